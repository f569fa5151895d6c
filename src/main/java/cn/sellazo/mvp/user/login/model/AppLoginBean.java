/*
 * Holds one user's profile and session values as strings, an optional body measurement in
 * mBodyInfo and a nested list of entries of the same type. Its only logic, getEvaLuationResult,
 * parses the measurement together with height, sex and birthday, feeds them to
 * BodyCompositionCalculator and copies the calculator's figures into a new EvaluationResultBean.
 * The fields that method reads must be set before it is called. Body fields that fail to parse
 * make it return null. Height or sex that fail to parse throw instead.
 */
package cn.sellazo.mvp.user.login.model;

import cn.sellazo.framework.base.model.BodyInfoBean;
import cn.sellazo.framework.base.model.EvaluationResultBean;
import cn.sellazo.framework.base.model.SerModel;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.date.DateUtil;

import com.landatia.sdk.ble.BodyCompositionCalculator;

import java.util.List;

public class AppLoginBean extends SerModel {

    private String phone;
    private String nickName;
    /**
     * Parsed with Integer.parseInt in getEvaLuationResult, so it must hold numeric text when that
     * method runs.
     */
    private String sex;
    private String token;
    private String headimgurl;
    /**
     * Height as text. getEvaLuationResult parses it with Double.parseDouble, so it must be a plain
     * number such as "170" by then.
     */
    private String heigth;
    /**
     * Turned into an age in whole years through DateUtil.parseDate and DateUtil.getYearsSince
     * before the calculator is built.
     */
    private String birthday;
    private String userName;
    private String userId;
    /**
     * Copied into the result's userId, while this bean's userId goes to subUserId, so the two ids
     * cross over in the result.
     */
    private String parentId;
    private String id;
    /**
     * Public and also reachable through getmBodyInfo and setmBodyInfo. When it is null,
     * getEvaLuationResult runs the calculator on its built-in water, visceral and weight defaults.
     */
    public BodyInfoBean mBodyInfo;
    public String isOwner;
    private String grade; // 用户等级id
    private String gradeName; // 用户等级名称
    private String userType;
    private String isAttest;
    /**
     * Nested entries of the same type. getEvaLuationResult does not read them.
     */
    private List<AppLoginBean> child;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getIsAttest() {
        return isAttest;
    }

    public void setIsAttest(String isAttest) {
        this.isAttest = isAttest;
    }

    public BodyInfoBean getmBodyInfo() {
        return mBodyInfo;
    }

    public void setmBodyInfo(BodyInfoBean mBodyInfo) {
        this.mBodyInfo = mBodyInfo;
    }

    public String getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(String isOwner) {
        this.isOwner = isOwner;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeigth() {
        return heigth;
    }

    public void setHeigth(String heigth) {
        this.heigth = heigth;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }


    public List<AppLoginBean> getChild() {
        return child;
    }

    public void setChild(List<AppLoginBean> child) {
        this.child = child;
    }

    /**
     * 转换为评测实体，身体数据无法解析时返回 null
     */
    public EvaluationResultBean getEvaLuationResult() {
        EvaluationResultBean result = new EvaluationResultBean();
        // These defaults are used only when mBodyInfo is null: water as the fraction 0.56,
        // visceral 5.5 and weight 1. The calculator then runs on them as if they were measured.
        float water = 0.56f;
        float visceral = 5.5f;
        float weight = 1;
        // Integer division truncates, so 12345 ms gives 12 rather than 12.345. This marks when the
        // method ran, not when the body data was taken.
        long date = System.currentTimeMillis() / 1000; // 毫秒转秒
        if (mBodyInfo != null) {
            try {
                // mWater is a percentage, so 56 becomes 0.56, the same fraction form as the
                // default. This fraction goes both to the calculator and to waterPercentage.
                water = (Float.valueOf(mBodyInfo.mWater)) / 100f;
                visceral = Float.valueOf(mBodyInfo.mVisceralFat);
                weight = Float.valueOf(mBodyInfo.mWeight);
                LogUtils.log("water" + water + "visceral" + visceral + "weight" + weight + "gender" + sex + "birthday" + birthday + "height" + heigth);
            } catch (Exception e) {
                e.printStackTrace();
                // The three fields are assigned one after another, so a failure part way would
                // leave a mix of parsed and default values. Returning here drops that mix instead
                // of building a result from it.
                return null;
            }
        }
        // 生成计算实体，并将计算出的数值设置到评测实体中

        int age = DateUtil.getYearsSince(DateUtil.parseDate(birthday));
        // Height and sex are parsed outside the try, so a non-numeric heigth or sex throws
        // NumberFormatException to the caller rather than producing null. weight is either the
        // parsed value or the default 1.
        BodyCompositionCalculator bodyIndex = new BodyCompositionCalculator(Double.parseDouble(heigth), weight, age, water, Integer.parseInt(sex));
        result.setUserId(parentId);
        result.setSubUserId(userId);
        result.setFatWeight((float) bodyIndex.getGenderWeightBound());
        result.setFatControl((float) bodyIndex.getDeviationValue());
        result.setFatWeightMin((float) bodyIndex.getLowRatioWeight());
        result.setFatWeightMax((float) bodyIndex.getHighRatioWeight());
        result.setFatPercentage((float) bodyIndex.getGenderBound());
        result.setFatPercentageMin((float) bodyIndex.getLowRatio());
        result.setFatPercentageMax((float) bodyIndex.getHighRatio());
        // Weight, water and visceral values are stored as measured or defaulted. The other figures
        // come from the calculator and are narrowed from double to float.
        result.setWeight(weight);
        result.setWeightControl((float) bodyIndex.getNonFatMass());
        result.setSw((float) bodyIndex.getPredictedValue());
        result.setSwMin((float) bodyIndex.getPredictedLower());
        result.setSwMax((float) bodyIndex.getPredictedUpper());
        result.setWaterPercentage(water);
        result.setWaterWeightMax((float) bodyIndex.getUpperRatio());
        result.setWaterWeightMin((float) bodyIndex.getLowerRatio());
        result.setWaterWeightMin((float) bodyIndex.getLowerRatioMass());
        result.setWaterWeightMax((float) bodyIndex.getUpperRatioMass());
        result.setWaterWeight((float) bodyIndex.getRatioWeight());
        result.setBoneWeight((float) bodyIndex.getGenderResidual());
        result.setBoneWeightMax((float) bodyIndex.getUpperBandB());
        result.setBoneWeightMin((float) bodyIndex.getLowerBandB());
        result.setMuscleWeight((float) bodyIndex.getLeanMassEstimate());
        result.setMuscleControl((float) bodyIndex.getShortfall());
        result.setM_smm((float) bodyIndex.getBaseEstimate());
        result.setMuscleWeightMax((float) bodyIndex.getBaseUpperLimit());
        result.setMuscleWeightMin((float) bodyIndex.getBaseLowerLimit());
        result.setProteinWeight((float) bodyIndex.getDifference());
        result.setProteinWeightMax((float) bodyIndex.getUpperLimit());
        result.setProteinWeightMin((float) bodyIndex.getLowerLimit());
        result.setBoneMuscleWeight((float) bodyIndex.getScaledLeanMass());
        result.setBoneMuscleWeightMax((float) bodyIndex.getScaledBaseA());
        result.setBoneMuscleWeightMin((float) bodyIndex.getScaledBaseB());
        result.setVisceralFatPercentage(visceral);
        result.setScore((float) bodyIndex.getScore());
        result.setBodyAge(bodyIndex.getAdjustedAge());
        result.setBmi((float) bodyIndex.getBmi());
        // The BMI bounds are fixed at 18.5 to 24 and are not taken from the calculator, so they
        // are the same for every user.
        result.setBmiMax(24);
        result.setBmiMin(18.5f);
        result.setBmr((float) bodyIndex.getBmrEstimate());
        result.setTimeStamp(date);
        result.setObesity(bodyIndex.getCategoryFromRatio());
        return result;
    }

}
