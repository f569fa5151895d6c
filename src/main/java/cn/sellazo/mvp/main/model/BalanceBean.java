/*
 * Holds a user's account summary as a SerModel: balance, grade, links, password and flag values
 * kept as strings, plus an int user type. Most members are plain getters and setters. The parent
 * and partner id getters lazily replace an empty value with "0" in the field itself. The balance
 * getter parses the stored string and reformats it through NumberUtils on every read.
 */
package cn.sellazo.mvp.main.model;

import cn.sellazo.framework.base.model.SerModel;
import cn.sellazo.framework.utils.NumberUtils;
import cn.sellazo.framework.utils.StringUtils;

public class BalanceBean extends SerModel {

    private String cardUrl;
    private String inviteUrl;
    private String tradePassword;
    private String partnerId;
    private String parentId;
    private String isHaveCard;
    /**
     * Flag-like values such as isHaveCard and isAttest are kept as raw strings, and nothing here
     * interprets them.
     */
    private String isAttest;
    private String userBalance;
    private String gradeName;
    private String grade;
    private String gradeImg;
    private String tourismIntegral;
    private String backgroundUrl;
    /**
     * The only primitive field, so it reads 0 when setUserType was never called.
     */
    private int userType;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getTourismIntegral() {
        return tourismIntegral;
    }

    public String getGradeImg() {
        return gradeImg;
    }

    public void setGradeImg(String gradeImg) {
        this.gradeImg = gradeImg;
    }

    public void setTourismIntegral(String tourismIntegral) {
        this.tourismIntegral = tourismIntegral;
    }

    public String getIsAttest() {
        return isAttest;
    }

    public void setIsAttest(String isAttest) {
        this.isAttest = isAttest;
    }

    public String getIsHaveCard() {
        return isHaveCard;
    }

    public void setIsHaveCard(String isHaveCard) {
        this.isHaveCard = isHaveCard;
    }

    public String getParentId() {
        // An empty parentId, as judged by StringUtils.isEmpty, is overwritten with "0" in the
        // field, so later reads return "0" without re-checking.
        if (StringUtils.isEmpty(parentId)){
            parentId="0";
        }
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getPartnerId() {
        // Same lazy default as getParentId: an empty partnerId becomes "0" and stays stored that
        // way.
        if (StringUtils.isEmpty(partnerId)){
            partnerId="0";
        }
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getTradePassword() {
        return tradePassword;
    }

    public void setTradePassword(String tradePassword) {
        this.tradePassword = tradePassword;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public String getCardUrl() {
        return cardUrl;
    }

    public void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getUserBalance() {
        // Parses on every call, so a null userBalance makes Double.parseDouble throw
        // NullPointerException, and a non-numeric string throws NumberFormatException.
        return NumberUtils.formatDecimal(Double.parseDouble(userBalance));
    }

    /**
     * Stores the raw string unchecked; parsing and formatting wait until getUserBalance is called.
     */
    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
