/*
 * Holds one body evaluation record, mapped to the "evaluation" table by ORMLite and, through
 * @Expose, to JSON by Gson. Measurements, reference bounds and level labels are kept as strings
 * exactly as stored or received, and timeStamp is a long in epoch milliseconds. The time getters
 * keep timeStamp in step with createTime. A group of percentage getters at the end parses the
 * string weights on every call and divides them by either the body weight or the standard weight.
 * Callers must fill in those numeric strings before they ask for any percentage.
 */
package cn.sellazo.mvp.main.healthv2.model;

import cn.sellazo.framework.base.model.SerModel;
import cn.sellazo.framework.utils.date.DateUtil;
import cn.sellazo.framework.utils.NumberUtils;
import cn.sellazo.framework.utils.StringUtils;

import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 体检报告
 */
@DatabaseTable(tableName = "evaluation")
public class EvaluatBean extends SerModel {

    @DatabaseField(generatedId = true)
    private int id;

    @Expose
    @DatabaseField(columnName = "DataId")
    private String DataId;

    /**
     * For every persisted field the column name equals the field name, and the JSON key does too,
     * so renaming a field changes both the column it reads and the key it parses.
     */
    @Expose
    @DatabaseField(columnName = "score")
    private String score;
    @Expose
    @DatabaseField(columnName = "warn")
    private String warn;
    @Expose
    @DatabaseField(columnName = "normal")
    private String normal;
    @Expose
    @DatabaseField(columnName = "ranking")
    private String ranking;
    @Expose
    @DatabaseField(columnName = "percent")
    private String percent;
    @Expose
    @DatabaseField(columnName = "serious")
    private String serious;
    @Expose
    @DatabaseField(columnName = "createTime")
    private String createTime;
    /**
     * Epoch milliseconds; 0 stands for "not yet known" and makes getTimeStamp derive the value
     * from createTime.
     */
    @Expose
    @DatabaseField(columnName = "timeStamp")
    private long timeStamp;

    @Expose
    @DatabaseField(columnName = "bmi")
    private String bmi;//BMI 身体质量指数，体重与身高的二次方的商

    @Expose
    @DatabaseField(columnName = "bmiLevel")
    private String bmiLevel;

    /**
     * Body weight as a numeric string; it is the divisor for the four current-value percentage
     * getters at the end of the class.
     */
    @Expose
    @DatabaseField(columnName = "weight")
    private String weight;

    @Expose
    @DatabaseField(columnName = "weightLevel")
    private String weightLevel;  //体重水平

    /**
     * Numeric string used as the divisor for all eight Max and Min percentage getters, in place of
     * weight.
     */
    @Expose
    @DatabaseField(columnName = "standardWeight")
    private String standardWeight;

    @Expose
    @DatabaseField(columnName = "lbm")
    private String lbm;

    @Expose
    @DatabaseField(columnName = "fatControl")
    private String fatControl;

    @Expose
    @DatabaseField(columnName = "weightControl")
    private String weightControl;

    @Expose
    @DatabaseField(columnName = "age")
    private String age;//年龄

    @Expose
    @DatabaseField(columnName = "height")
    private String height;//身高

    @Expose
    @DatabaseField(columnName = "lastWeight")
    private String lastWeight;//上次体重

    @Expose
    @DatabaseField(columnName = "boneWeightMax")
    private String boneWeightMax;//骨量/kg

    @Expose
    @DatabaseField(columnName = "boneWeightMin")
    private String boneWeightMin;//骨量/kg

    @Expose
    @DatabaseField(columnName = "fatWeightMax")
    private String fatWeightMax;//脂肪/kg

    @Expose
    @DatabaseField(columnName = "fatWeightMin")
    private String fatWeightMin;//脂肪/kg

    /**
     * The Max and Min strings for muscle, protein, skeletal muscle and water feed the bound
     * percentage getters below; the bone and fat bounds are only stored and returned.
     */
    @Expose
    @DatabaseField(columnName = "muscleWeightMax")
    private String muscleWeightMax;//肌肉/kg

    @Expose
    @DatabaseField(columnName = "muscleWeightMin")
    private String muscleWeightMin;//肌肉/kg

    @Expose
    @DatabaseField(columnName = "waterWeightMax")
    private String waterWeightMax;//水分/kg

    @Expose
    @DatabaseField(columnName = "waterWeightMin")
    private String waterWeightMin;//水分/kg

    @Expose
    @DatabaseField(columnName = "boneMuscleWeightMax")
    private String boneMuscleWeightMax;//骨骼肌重量

    @Expose
    @DatabaseField(columnName = "boneMuscleWeightMin")
    private String boneMuscleWeightMin;//骨骼肌重量

    @Expose
    @DatabaseField(columnName = "proteinWeightMax")
    private String proteinWeightMax;//蛋白质重量

    @Expose
    @DatabaseField(columnName = "proteinWeightMin")
    private String proteinWeightMin;//蛋白质重量

    @Expose
    @DatabaseField(columnName = "boneMuscleLevel")
    private String boneMuscleLevel;//骨骼肌

    @Expose
    @DatabaseField(columnName = "proteinLevel")
    private String proteinLevel;   //蛋白质

    @Expose
    @DatabaseField(columnName = "waterLevel")
    private String waterLevel;    //水分

    @Expose
    @DatabaseField(columnName = "muscleLevel")
    private String muscleLevel;    //肌肉

    @Expose
    @DatabaseField(columnName = "fatWeightLevel")
    private String fatWeightLevel;    //脂肪

    @Expose
    @DatabaseField(columnName = "boneLevel")
    private String boneLevel;    //骨量

    @Expose
    @DatabaseField(columnName = "fatPercentageLevel")
    private String fatPercentageLevel;

    @Expose
    @DatabaseField(columnName = "visceralFatPercentageLevel")
    private String visceralFatPercentageLevel;//内脏脂肪 VFAL

    /**
     * Together with proteinWeight, muscleWeight and waterWeight, this is divided by weight in its
     * percentage getter.
     */
    @Expose
    @DatabaseField(columnName = "boneMuscleWeight")
    private String boneMuscleWeight;//人体骨骼肌重量（骨骼肌）

    @Expose
    @DatabaseField(columnName = "proteinWeight")
    private String proteinWeight;//人体蛋白质重量（蛋白质）

    @Expose
    @DatabaseField(columnName = "fatPercentage")
    private String fatPercentage;//人体脂肪百分比（%）

    @Expose
    @DatabaseField(columnName = "visceralFatPercentage")
    private String visceralFatPercentage;//人体内脏脂肪百分比（%）VFAL 内脏脂肪

    @Expose
    @DatabaseField(columnName = "fatWeight")
    private String fatWeight;

    @Expose
    @DatabaseField(columnName = "muscleWeight")
    private String muscleWeight;

    @Expose
    @DatabaseField(columnName = "waterWeight")
    private String waterWeight;

    @Expose
    @DatabaseField(columnName = "boneWeight")
    private String boneWeight;

    @Expose
    @DatabaseField(columnName = "fatPercentageMax")
    private String fatPercentageMax;

    @Expose
    @DatabaseField(columnName = "fatPercentageMin")
    private String fatPercentageMin;

    @Expose
    @DatabaseField(columnName = "waterPercentage")
    private String waterPercentage;//人体水分百分比（%）

    @Expose
    @DatabaseField(columnName = "bmr")
    private String bmr;//基础代谢 人体能量代谢（千卡）

    @Expose
    @DatabaseField(columnName = "bmrLevel")
    private String bmrLevel;//基础代谢 人体能量代谢（千卡）

    @Expose
    @DatabaseField(columnName = "bmrMin")
    private String bmrMin;//基础代谢 人体能量代谢（千卡）

    @Expose
    @DatabaseField(columnName = "bmrMax")
    private String bmrMax;//基础代谢 人体能量代谢（千卡）

    @Expose
    @DatabaseField(columnName = "bodyAge")
    private String bodyAge;//身体年龄（岁）

    @Expose
    @DatabaseField(columnName = "userId")
    private String userId;

    @Expose
    @DatabaseField(columnName = "subUserId")
    private String subUserId;

    @Expose
    @DatabaseField(columnName = "bodyLevel")
    private String bodyLevel;//身体情况

    @Expose
    @DatabaseField(columnName = "userDays")
    private String userDays;//用户天数

    @Expose
    @DatabaseField(columnName = "subtractWeight")
    private String subtractWeight;//减重量

    private boolean isSelect = false;

    public String getUserDays() {
        return userDays;
    }

    public void setUserDays(String userDays) {
        this.userDays = userDays;
    }

    public String getSubtractWeight() {
        return subtractWeight;
    }

    public void setSubtractWeight(String subtractWeight) {
        this.subtractWeight = subtractWeight;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getStandardWeight() {
        return standardWeight;
    }

    public void setStandardWeight(String standardWeight) {
        this.standardWeight = standardWeight;
    }

    public String getLbm() {
        return lbm;
    }

    public void setLbm(String lbm) {
        this.lbm = lbm;
    }

    public String getFatControl() {
        return fatControl;
    }

    public void setFatControl(String fatControl) {
        this.fatControl = fatControl;
    }

    public String getWeightControl() {
        return weightControl;
    }

    public void setWeightControl(String weightControl) {
        this.weightControl = weightControl;
    }

    public String getLastWeight() {
        return lastWeight;
    }

    public void setLastWeight(String lastWeight) {
        this.lastWeight = lastWeight;
    }

    public String getBoneWeightMax() {
        return boneWeightMax;
    }

    public void setBoneWeightMax(String boneWeightMax) {
        this.boneWeightMax = boneWeightMax;
    }

    public String getBoneWeightMin() {
        return boneWeightMin;
    }

    public void setBoneWeightMin(String boneWeightMin) {
        this.boneWeightMin = boneWeightMin;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getBmrLevel() {
        return bmrLevel;
    }

    public void setBmrLevel(String bmrLevel) {
        this.bmrLevel = bmrLevel;
    }

    public String getBmrMin() {
        return bmrMin;
    }

    public void setBmrMin(String bmrMin) {
        this.bmrMin = bmrMin;
    }

    public String getBmrMax() {
        return bmrMax;
    }

    public void setBmrMax(String bmrMax) {
        this.bmrMax = bmrMax;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getBoneLevel() {
        return boneLevel;
    }

    public void setBoneLevel(String boneLevel) {
        this.boneLevel = boneLevel;
    }

    public String getBoneWeight() {
        return boneWeight;
    }

    public void setBoneWeight(String boneWeight) {
        this.boneWeight = boneWeight;
    }

    public String getFatPercentageMax() {
        return fatPercentageMax;
    }

    public void setFatPercentageMax(String fatPercentageMax) {
        this.fatPercentageMax = fatPercentageMax;
    }

    public String getFatPercentageMin() {
        return fatPercentageMin;
    }

    public void setFatPercentageMin(String fatPercentageMin) {
        this.fatPercentageMin = fatPercentageMin;
    }

    public String getBoneMuscleWeightMax() {
        return boneMuscleWeightMax;
    }

    public void setBoneMuscleWeightMax(String boneMuscleWeightMax) {
        this.boneMuscleWeightMax = boneMuscleWeightMax;
    }

    public String getBoneMuscleWeightMin() {
        return boneMuscleWeightMin;
    }

    public void setBoneMuscleWeightMin(String boneMuscleWeightMin) {
        this.boneMuscleWeightMin = boneMuscleWeightMin;
    }

    public String getFatWeightMax() {
        return fatWeightMax;
    }

    public void setFatWeightMax(String fatWeightMax) {
        this.fatWeightMax = fatWeightMax;
    }

    public String getFatWeightMin() {
        return fatWeightMin;
    }

    public void setFatWeightMin(String fatWeightMin) {
        this.fatWeightMin = fatWeightMin;
    }

    public String getMuscleWeightMax() {
        return muscleWeightMax;
    }

    public void setMuscleWeightMax(String muscleWeightMax) {
        this.muscleWeightMax = muscleWeightMax;
    }

    public String getMuscleWeightMin() {
        return muscleWeightMin;
    }

    public void setMuscleWeightMin(String muscleWeightMin) {
        this.muscleWeightMin = muscleWeightMin;
    }

    public String getWaterWeightMax() {
        return waterWeightMax;
    }

    public void setWaterWeightMax(String waterWeightMax) {
        this.waterWeightMax = waterWeightMax;
    }

    public String getWaterWeightMin() {
        return waterWeightMin;
    }

    public void setWaterWeightMin(String waterWeightMin) {
        this.waterWeightMin = waterWeightMin;
    }

    public String getProteinWeightMax() {
        return proteinWeightMax;
    }

    public void setProteinWeightMax(String proteinWeightMax) {
        this.proteinWeightMax = proteinWeightMax;
    }

    public String getProteinWeightMin() {
        return proteinWeightMin;
    }

    public void setProteinWeightMin(String proteinWeightMin) {
        this.proteinWeightMin = proteinWeightMin;
    }

    public String getWaterWeight() {
        return waterWeight;
    }

    public void setWaterWeight(String waterWeight) {
        this.waterWeight = waterWeight;
    }

    public String getProteinWeight() {
        return proteinWeight;
    }

    public void setProteinWeight(String proteinWeight) {
        this.proteinWeight = proteinWeight;
    }

    public String getMuscleWeight() {
        return muscleWeight;
    }

    public void setMuscleWeight(String muscleWeight) {
        this.muscleWeight = muscleWeight;
    }

    public String getBoneMuscleWeight() {
        return boneMuscleWeight;
    }

    public void setBoneMuscleWeight(String boneMuscleWeight) {
        this.boneMuscleWeight = boneMuscleWeight;
    }

    public String getVisceralFatPercentageLevel() {
        return visceralFatPercentageLevel;
    }

    public void setVisceralFatPercentageLevel(String visceralFatPercentageLevel) {
        this.visceralFatPercentageLevel = visceralFatPercentageLevel;
    }

    public String getFatPercentage() {
        return fatPercentage;
    }

    public void setFatPercentage(String fatPercentage) {
        this.fatPercentage = fatPercentage;
    }

    public String getProteinLevel() {
        return proteinLevel;
    }

    public void setProteinLevel(String proteinLevel) {
        this.proteinLevel = proteinLevel;
    }

    public String getBoneMuscleLevel() {
        return boneMuscleLevel;
    }

    public void setBoneMuscleLevel(String boneMuscleLevel) {
        this.boneMuscleLevel = boneMuscleLevel;
    }

    public String getWaterLevel() {
        return waterLevel;
    }

    public void setWaterLevel(String waterLevel) {
        this.waterLevel = waterLevel;
    }

    public String getMuscleLevel() {
        return muscleLevel;
    }

    public void setMuscleLevel(String muscleLevel) {
        this.muscleLevel = muscleLevel;
    }

    /**
     * Derives the timestamp on first use: while timeStamp is 0, createTime is parsed through
     * DateUtil and the result is stored, so later calls return the stored value without parsing
     * again. A non-zero value loaded from the table, from JSON or from setTimeStamp is returned
     * unchanged.
     */
    public long getTimeStamp() {
        if (timeStamp == 0) {
            timeStamp = DateUtil.toMillis(DateUtil.parseDate(createTime));
        }
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getFatWeight() {
        return fatWeight;
    }

    public void setFatWeight(String fatWeight) {
        this.fatWeight = fatWeight;
    }

    public String getFatPercentageLevel() {
        return fatPercentageLevel;
    }

    public void setFatPercentageLevel(String fatPercentageLevel) {
        this.fatPercentageLevel = fatPercentageLevel;
    }

    /**
     * Not a plain getter: each call recomputes timeStamp from createTime, replacing any value
     * given to setTimeStamp. When StringUtils.isEmpty reports createTime as empty, it resets
     * timeStamp to 0 instead. Call this after setTimeStamp only when the value derived from
     * createTime should win.
     */
    public String getCreateTime() {
        if (StringUtils.isEmpty(createTime)) {
            timeStamp = 0;
        } else {
            timeStamp = DateUtil.toMillis(DateUtil.parseDate(createTime));
        }

        return createTime;
    }

    /**
     * Setting createTime leaves timeStamp alone, so an earlier non-zero timeStamp is kept until
     * getCreateTime runs.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getVisceralFatPercentage() {
        return visceralFatPercentage;
    }

    public void setVisceralFatPercentage(String visceralFatPercentage) {
        this.visceralFatPercentage = visceralFatPercentage;
    }

    public String getWaterPercentage() {
        return waterPercentage;
    }

    public void setWaterPercentage(String waterPercentage) {
        this.waterPercentage = waterPercentage;
    }

    public String getWarn() {
        return warn;
    }

    public void setWarn(String warn) {
        this.warn = warn;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getNormal() {
        return normal;
    }

    public void setNormal(String normal) {
        this.normal = normal;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getBmiLevel() {
        return bmiLevel;
    }

    public void setBmiLevel(String bmiLevel) {
        this.bmiLevel = bmiLevel;
    }

    public String getFatWeightLevel() {
        return fatWeightLevel;
    }

    public void setFatWeightLevel(String fatWeightLevel) {
        this.fatWeightLevel = fatWeightLevel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDataId() {
        return DataId;
    }

    public void setDataId(String dataId) {
        DataId = dataId;
    }

    public String getBmr() {
        return bmr;
    }

    public void setBmr(String bmr) {
        this.bmr = bmr;
    }

    public String getBodyAge() {
        return bodyAge;
    }

    public void setBodyAge(String bodyAge) {
        this.bodyAge = bodyAge;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBodyLevel() {
        return bodyLevel;
    }

    public void setBodyLevel(String bodyLevel) {
        this.bodyLevel = bodyLevel;
    }

    public String getWeightLevel() {
        return weightLevel;
    }

    public void setWeightLevel(String weightLevel) {
        this.weightLevel = weightLevel;
    }

    public String getSubUserId() {
        return subUserId;
    }

    public void setSubUserId(String subUserId) {
        this.subUserId = subUserId;
    }

    public String getSerious() {
        return serious;
    }

    public void setSerious(String serious) {
        this.serious = serious;
    }


    /**
     * Latest results of the percentage getters below. They carry no annotations, so they are
     * neither saved nor serialized; each call overwrites one of them, and each holds 0.0 until its
     * getter has run.
     */
    private double muscleWeightPercentage;
    private double muscleWeightMaxPercentage;
    private double muscleWeightMinPercentage;
    private double proteinWeightPercentage;
    private double proteinWeightMaxPercentage;
    private double proteinWeightMinPercentage;
    private double boneMuscleWeightPercentage;
    private double boneMuscleWeightMaxPercentage;
    private double boneMuscleWeightMinPercentage;
    private double waterWeightPercentage;
    private double waterWeightMaxPercentage;
    private double waterWeightMinPercentage;

    /**
     * 肌肉比例
     */
    public double getMuscleWeightPercentage() {
        // Share of body weight: muscleWeight "30" and weight "60" give 30 * 100 / 60 = 50.0 before
        // NumberUtils.roundDecimal. Double.parseDouble throws NullPointerException on a null
        // string and NumberFormatException on non-numeric text. A weight of "0" gives Infinity, or
        // NaN when the numerator is also 0, rather than an exception.
        muscleWeightPercentage = NumberUtils.roundDecimal(Double.parseDouble(muscleWeight) * 100 / Double.parseDouble(weight));
        return muscleWeightPercentage;
    }

    public double getMuscleWeightMaxPercentage() {
        // The bound is scaled by standardWeight, not weight: muscleWeightMax "40" and
        // standardWeight "64" give 40 * 100 / 64 = 62.5 before rounding. The same parsing
        // exceptions and zero-divisor results apply.
        muscleWeightMaxPercentage = NumberUtils.roundDecimal(Double.parseDouble(muscleWeightMax) * 100 / Double.parseDouble(standardWeight));
        return muscleWeightMaxPercentage;
    }

    public double getMuscleWeightMinPercentage() {
        // muscleWeightMin "32" over standardWeight "64" gives 50.0, so with the example above the
        // muscle bounds span 50.0 to 62.5.
        muscleWeightMinPercentage = NumberUtils.roundDecimal(Double.parseDouble(muscleWeightMin) * 100 / Double.parseDouble(standardWeight));
        return muscleWeightMinPercentage;
    }

    public double getProteinWeightPercentage() {
        // proteinWeight "9" and weight "60" give 9 * 100 / 60 = 15.0 before rounding.
        proteinWeightPercentage = NumberUtils.roundDecimal(Double.parseDouble(proteinWeight) * 100 / Double.parseDouble(weight));
        return proteinWeightPercentage;
    }

    public double getProteinWeightMaxPercentage() {
        // Protein upper bound as a percentage of standardWeight: "12" over "64" gives 18.75 before
        // rounding.
        proteinWeightMaxPercentage = NumberUtils.roundDecimal(Double.parseDouble(proteinWeightMax) * 100 / Double.parseDouble(standardWeight));
        return proteinWeightMaxPercentage;
    }

    public double getProteinWeightMinPercentage() {
        // Protein lower bound over standardWeight: "8" over "64" gives 12.5.
        proteinWeightMinPercentage = NumberUtils.roundDecimal(Double.parseDouble(proteinWeightMin) * 100 / Double.parseDouble(standardWeight));
        return proteinWeightMinPercentage;
    }

    public double getBoneMuscleWeightPercentage() {
        // boneMuscleWeight "27" and weight "60" give 27 * 100 / 60 = 45.0.
        boneMuscleWeightPercentage = NumberUtils.roundDecimal(Double.parseDouble(boneMuscleWeight) * 100 / Double.parseDouble(weight));
        return boneMuscleWeightPercentage;
    }

    public double getBoneMuscleWeightMaxPercentage() {
        // Skeletal muscle upper bound over standardWeight: "32" over "64" gives 50.0.
        boneMuscleWeightMaxPercentage = NumberUtils.roundDecimal(Double.parseDouble(boneMuscleWeightMax) * 100 / Double.parseDouble(standardWeight));
        return boneMuscleWeightMaxPercentage;
    }

    public double getBoneMuscleWeightMinPercentage() {
        // Skeletal muscle lower bound over standardWeight: "24" over "64" gives 37.5.
        boneMuscleWeightMinPercentage = NumberUtils.roundDecimal(Double.parseDouble(boneMuscleWeightMin) * 100 / Double.parseDouble(standardWeight));
        return boneMuscleWeightMinPercentage;
    }

    public double getWaterWeightPercentage() {
        // waterWeight "33" and weight "60" give 33 * 100 / 60 = 55.0.
        waterWeightPercentage = NumberUtils.roundDecimal(Double.parseDouble(waterWeight) * 100 / Double.parseDouble(weight));
        return waterWeightPercentage;
    }

    public double getWaterWeightMaxPercentage() {
        // Water upper bound over standardWeight: "40" over "64" gives 62.5.
        waterWeightMaxPercentage = NumberUtils.roundDecimal(Double.parseDouble(waterWeightMax) * 100 / Double.parseDouble(standardWeight));
        return waterWeightMaxPercentage;
    }

    public double getWaterWeightMinPercentage() {
        // Water lower bound over standardWeight: "32" over "64" gives 50.0; a null or non-numeric
        // waterWeightMin throws, as in the other getters.
        waterWeightMinPercentage = NumberUtils.roundDecimal(Double.parseDouble(waterWeightMin) * 100 / Double.parseDouble(standardWeight));
        return waterWeightMinPercentage;
    }

}
