/*
 * Plain model for one record entry with a richer set of fields than RecordBean, mixing Strings,
 * numeric primitives and a nested WaBaoRecordWinningBean. It only stores values; no method
 * computes or checks anything.
 */
package cn.sellazo.mvp.main.healthv3.wabao.model;

import cn.sellazo.framework.base.model.SerModel;

public class WaBaoRecordBean extends SerModel {

    /**
     * userId, nickName, phone and headimgurl are plain Strings stored as given, and are null when
     * unset.
     */
    private String userId;
    private String nickName;
    private String phone;
    private String goodNo;
    private String goodName;
    private String periodGoodID;
    /**
     * payableAmount and goodunit are doubles, so their default when never set is 0.0, not null;
     * code cannot tell an unset amount from a real zero.
     */
    private double payableAmount;
    private String headimgurl;
    private String defPicture;
    private double goodunit;
    private String viceTitle;
    /**
     * alreadyBuyCount, minCount, quantitySum and sumCount are ints here, unlike ProduceBean's
     * String counts, and they default to 0 when never set.
     */
    private int alreadyBuyCount;
    private int minCount;
    private int quantitySum;
    /**
     * orderNo, dateNo and winningCode are Strings as in RecordBean, so both models can carry the
     * same values without conversion.
     */
    private String orderNo;
    private String dateNo;
    /**
     * iswinning is an int while isLottery is a String, so code reading them must compare a number
     * for one and a string for the other.
     */
    private int iswinning;
    private String winningCode;
    private String isLottery;
    private String createTime;
    /**
     * winningUser is a nested object that stays null unless set, so callers must null-check it
     * before reading from it.
     */
    private WaBaoRecordWinningBean winningUser;

    /**
     * sumCount is declared apart from the other counts but is an ordinary int field with the same
     * getter and setter pattern.
     */
    private int sumCount;

    /**
     * The getters and setters follow field order only loosely; each pair reads or writes exactly
     * its own field with no conversion.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public int getIswinning() {
        return iswinning;
    }

    public void setIswinning(int iswinning) {
        this.iswinning = iswinning;
    }

    public String getViceTitle() {
        return viceTitle;
    }

    public void setViceTitle(String viceTitle) {
        this.viceTitle = viceTitle;
    }

    public int getAlreadyBuyCount() {
        return alreadyBuyCount;
    }

    public void setAlreadyBuyCount(int alreadyBuyCount) {
        this.alreadyBuyCount = alreadyBuyCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public int getQuantitySum() {
        return quantitySum;
    }

    public void setQuantitySum(int quantitySum) {
        this.quantitySum = quantitySum;
    }

    public String getDateNo() {
        return dateNo;
    }

    public void setDateNo(String dateNo) {
        this.dateNo = dateNo;
    }

    public WaBaoRecordWinningBean getWinningUser() {
        return winningUser;
    }

    public void setWinningUser(WaBaoRecordWinningBean winningUser) {
        this.winningUser = winningUser;
    }

    public String getGoodNo() {
        return goodNo;
    }

    public void setGoodNo(String goodNo) {
        this.goodNo = goodNo;
    }

    public String getDefPicture() {
        return defPicture;
    }

    public void setDefPicture(String defPicture) {
        this.defPicture = defPicture;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public double getGoodunit() {
        return goodunit;
    }

    public void setGoodunit(double goodunit) {
        this.goodunit = goodunit;
    }

    public String getIsLottery() {
        return isLottery;
    }

    public void setIsLottery(String isLottery) {
        this.isLottery = isLottery;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getSumCount() {
        return sumCount;
    }

    public void setSumCount(int sumCount) {
        this.sumCount = sumCount;
    }

    public String getWinningCode() {
        return winningCode;
    }

    public void setWinningCode(String winningCode) {
        this.winningCode = winningCode;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getPeriodGoodID() {
        return periodGoodID;
    }

    public void setPeriodGoodID(String periodGoodID) {
        this.periodGoodID = periodGoodID;
    }
}
