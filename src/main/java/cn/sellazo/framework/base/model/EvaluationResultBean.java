/*
 * Maps one body-composition evaluation both to the ORMLite table "evaluation" and to Gson JSON,
 * with one float per measure and, for many measures, a Max and Min pair beside it. Each persisted
 * field names its column explicitly; fields marked @Expose are the ones Gson keeps when it is
 * built to honour that annotation, so id and dataId stay in the database only. lbm, fatLevel and
 * isSelect have no column and exist only in memory. Two getters compute instead of reading a
 * field: getLbm derives its value from sw, and getFatLevel passes stored and given values to i and
 * returns its aD() result.
 */
package cn.sellazo.framework.base.model;

import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.landatia.sdk.ble.i;

/**
 * The table name and every columnName are fixed strings, so renaming a Java field keeps its
 * column, while changing a columnName would no longer match the column of a table that already
 * exists.
 */
@DatabaseTable(tableName = "evaluation")
public class EvaluationResultBean extends SerModel {

  // 数据ID
  @DatabaseField(generatedId = true)
  private int id;
  // 设备类型
  @Expose
  @DatabaseField(columnName = "deviceType")
  private int deviceType = 0;
  // 1.BMI指数
  @Expose
  @DatabaseField(columnName = "bmi")
  private float bmi;
  /**
   * bmiMax and bmiMin sit beside bmi as its range values; like every float in this class they read
   * 0 until set, so an unset range is 0 to 0.
   */
  @Expose
  @DatabaseField(columnName = "bmiMax")
  private float bmiMax;
  @Expose
  @DatabaseField(columnName = "bmiMin")
  private float bmiMin;
  // 2.基础代谢
  @Expose
  @DatabaseField(columnName = "bmr")
  private float bmr;
  // 3.身体年龄
  @Expose
  @DatabaseField(columnName = "bodyAge")
  private float bodyAge;
  // 骨骼肌重
  @Expose
  @DatabaseField(columnName = "boneMuscleWeight")
  private float boneMuscleWeight;
  /**
   * Nothing in this class checks that a Min is below its Max or that the measured value falls
   * between them; any such comparison belongs to the code reading these fields.
   */
  @Expose
  @DatabaseField(columnName = "boneMuscleWeightMax")
  private float boneMuscleWeightMax;
  // 18 骨骼肌重最小正常范围值
  @Expose
  @DatabaseField(columnName = "boneMuscleWeightMin")
  private float boneMuscleWeightMin;
  // 17 骨量 (KG)
  @Expose
  @DatabaseField(columnName = "boneWeight")
  private float boneWeight;
  /**
   * Pairs with boneWeightMin and boneWeight; all three are persisted and exposed together, so
   * adding a new range measure needs the same two annotations on each of its fields.
   */
  @Expose
  @DatabaseField(columnName = "boneWeightMax")
  private float boneWeightMax;
  @Expose
  @DatabaseField(columnName = "boneWeightMin")
  private float boneWeightMin;
  // 数据ID
  @DatabaseField(columnName = "dataId")
  private int dataId;
  // 控制脂肪
  @Expose
  @DatabaseField(columnName = "fatControl")
  private float fatControl;
  // 10.去脂体重
  @Expose
  @DatabaseField(columnName = "fatFreeBodyWeight")
  private float fatFreeBodyWeight;
  /**
   * This fat-free value is stored as its own column and is not the one getLbm returns; getLbm
   * computes from sw instead.
   */
  @Expose
  @DatabaseField(columnName = "fatFreeBodyWeightMax")
  private float fatFreeBodyWeightMax;
  // 最小值
  @Expose
  @DatabaseField(columnName = "fatFreeBodyWeightMin")
  private float fatFreeBodyWeightMin;
  // 12.体脂率
  @Expose
  @DatabaseField(columnName = "fatPercentage")
  private float fatPercentage;
  /**
   * The percentage range is stored in the same float units as fatPercentage; the class does no
   * scaling between fractions and percents.
   */
  @Expose
  @DatabaseField(columnName = "fatPercentageMax")
  private float fatPercentageMax;
  // 最小值
  @Expose
  @DatabaseField(columnName = "fatPercentageMin")
  private float fatPercentageMin;
  // 14. 脂肪重
  @Expose
  @DatabaseField(columnName = "fatWeight")
  private float fatWeight;
  /**
   * Together with fatWeightMin this gives the range for fatWeight, following the same value, Max
   * and Min pattern as the other measures.
   */
  @Expose
  @DatabaseField(columnName = "fatWeightMax")
  private float fatWeightMax;
  // 最小值
  @Expose
  @DatabaseField(columnName = "fatWeightMin")
  private float fatWeightMin;
  // 目标体重
  @Expose
  @DatabaseField(columnName = "goalWeight")
  private float goalWeight;
  // 肝脂肪浸润
  @Expose
  @DatabaseField(columnName = "hepaticAdiposeInfiltration")
  private float hepaticAdiposeInfiltration;
  // 左下肢骨生成
  @Expose
  @DatabaseField(columnName = "leftLowerExtremityBone")
  private float leftLowerExtremityBone;
  // 左下肢脂肪生成
  @Expose
  @DatabaseField(columnName = "leftLowerExtremityFat")
  private float leftLowerExtremityFat;
  // 左下肢肌肉生成
  @Expose
  @DatabaseField(columnName = "leftLowerExtremityMuscle")
  private float leftLowerExtremityMuscle;
  // 左上肢骨生成
  @Expose
  @DatabaseField(columnName = "leftUpperExtremityBone")
  private float leftUpperExtremityBone;
  // 左上肢脂肪生成
  @Expose
  @DatabaseField(columnName = "leftUpperExtremityFat")
  private float leftUpperExtremityFat;
  // 左上肢肌肉生成
  @Expose
  @DatabaseField(columnName = "leftUpperExtremityMuscle")
  private float leftUpperExtremityMuscle;
  // 肌肉量
  @Expose
  @DatabaseField(columnName = "m_smm")
  private float m_smm;
  // 肌肉控制
  @Expose
  @DatabaseField(columnName = "muscleControl")
  private float muscleControl;
  // 16 骨骼肌 (KG)
  @Expose
  @DatabaseField(columnName = "muscleWeight")
  private float muscleWeight;
  /**
   * muscleWeight and its range are separate columns from m_smm, so the two values can differ and
   * are set independently.
   */
  @Expose
  @DatabaseField(columnName = "muscleWeightMax")
  private float muscleWeightMax;
  // 最小值
  @Expose
  @DatabaseField(columnName = "muscleWeightMin")
  private float muscleWeightMin;
  // 8.肥胖度
  @Expose
  @DatabaseField(columnName = "obesity")
  private float obesity;
  // 蛋白质重
  @Expose
  @DatabaseField(columnName = "proteinWeight")
  private float proteinWeight;
  /**
   * proteinWeight gets a range pair while obesity just above has none; only measures listed with
   * Max and Min carry a range.
   */
  @Expose
  @DatabaseField(columnName = "proteinWeightMax")
  private float proteinWeightMax;
  // 最小值
  @Expose
  @DatabaseField(columnName = "proteinWeightMin")
  private float proteinWeightMin;
  // 右下肢骨生成
  @Expose
  @DatabaseField(columnName = "rightLowerExtremityBone")
  private float rightLowerExtremityBone;
  // 右下肢脂肪生成
  @Expose
  @DatabaseField(columnName = "rightLowerExtremityFat")
  private float rightLowerExtremityFat;
  // 右下肢肌肉生成
  @Expose
  @DatabaseField(columnName = "rightLowerExtremityMuscle")
  private float rightLowerExtremityMuscle;
  // 右上肢骨生成
  @Expose
  @DatabaseField(columnName = "rightUpperExtremityBone")
  private float rightUpperExtremityBone;
  // 右上肢脂肪生成
  @Expose
  @DatabaseField(columnName = "rightUpperExtremityFat")
  private float rightUpperExtremityFat;
  // 右上肢肌肉生成
  @Expose
  @DatabaseField(columnName = "rightUpperExtremityMuscle")
  private float rightUpperExtremityMuscle;
  // 健康评分
  @Expose
  @DatabaseField(columnName = "score")
  private float score;

  // 瘦体重
  @Expose
  @DatabaseField(columnName = "sw")
  private float sw;
  /**
   * swMax and swMin bound sw, the value getLbm converts, but getLbm uses sw alone and ignores this
   * range.
   */
  @Expose
  @DatabaseField(columnName = "swMax")
  private float swMax;
  // 最小值
  @Expose
  @DatabaseField(columnName = "swMin")
  private float swMin;

  /**
   * The timestamp is a long, stored and serialised exactly as the setter receives it; this class
   * assigns it no value, so it is 0 until set.
   */
  @Expose
  @DatabaseField(columnName = "timeStamp")
  private long timeStamp;
  /**
   * The three trunkLimb values are exposed and persisted like the per-limb fields above but carry
   * no comment on their unit; their values pass through unchanged.
   */
  @Expose
  @DatabaseField(columnName = "trunkLimbBone")
  private float trunkLimbBone;
  @Expose
  @DatabaseField(columnName = "trunkLimbFat")
  private float trunkLimbFat;
  @Expose
  @DatabaseField(columnName = "trunkLimbMuscle")
  private float trunkLimbMuscle;
  // 用户ID
  @Expose
  @DatabaseField(columnName = "userId")
  private String userId;
  // 子用户ID
  @Expose
  @DatabaseField(columnName = "subUserId")
  private String subUserId;
  // 内脏脂肪率
  @Expose
  @DatabaseField(columnName = "visceralFatPercentage")
  private float visceralFatPercentage;
  // 含水率
  @Expose
  @DatabaseField(columnName = "waterPercentage")
  private float waterPercentage;
  // 含水重
  @Expose
  @DatabaseField(columnName = "waterWeight")
  private float waterWeight;
  /**
   * waterWeight and its range are not used by getFatLevel, which takes waterPercentage instead.
   */
  @Expose
  @DatabaseField(columnName = "waterWeightMax")
  private float waterWeightMax;
  // 最小值
  @Expose
  @DatabaseField(columnName = "waterWeightMin")
  private float waterWeightMin;
  // 体重
  @Expose
  @DatabaseField(columnName = "weight")
  private float weight;
  // 体重控制
  @Expose
  @DatabaseField(columnName = "weightControl")
  private float weightControl;
  // 6.腰臀比
  @Expose
  @DatabaseField(columnName = "whr")
  private float whr;
  /**
   * The waist-to-hip range follows the same pattern: zero until set and never checked against whr
   * here.
   */
  @Expose
  @DatabaseField(columnName = "whrMax")
  private float whrMax;
  // 最小值
  @Expose
  @DatabaseField(columnName = "whrMin")
  private float whrMin;

  // 细胞外水分
  @Expose
  @DatabaseField(columnName = "externalMoisture")
  private float externalMoisture;
  // 细胞内水分
  @Expose
  @DatabaseField(columnName = "internalMoisture")
  private float internalMoisture;
  // 水肿
  @Expose
  @DatabaseField(columnName = "edemaFactor")
  private float edemaFactor;
  // 去脂体重，读取时由瘦体重计算
  private float lbm;
  // 脂肪等级
  private int fatLevel;
  // 选择选项 不需要存储到数据库中
  private boolean isSelect = false;

  /**
   * Reads 0 on a new object; because the field is marked generatedId, the database assigns the key
   * on insert and ORMLite writes it back into this field.
   */
  public int getId() {
    return id;
  }

  /**
   * ORMLite updates and deletes rows by this key, so a hand-set id must match an existing row or
   * such operations miss it.
   */
  public void setId(int id) {
    this.id = id;
  }

  /**
   * deviceType starts at 0 through its field initialiser unless a caller or a loaded row sets
   * another value.
   */
  public int getDeviceType() {
    return deviceType;
  }

  public void setDeviceType(int deviceType) {
    this.deviceType = deviceType;
  }

  public float getBmi() {
    return bmi;
  }

  public void setBmi(float bmi) {
    this.bmi = bmi;
  }

  public float getBmiMax() {
    return bmiMax;
  }

  public void setBmiMax(float bmiMax) {
    this.bmiMax = bmiMax;
  }

  public float getBmiMin() {
    return bmiMin;
  }

  public void setBmiMin(float bmiMin) {
    this.bmiMin = bmiMin;
  }

  public float getBmr() {
    return bmr;
  }

  public void setBmr(float bmr) {
    this.bmr = bmr;
  }

  public float getBodyAge() {
    return bodyAge;
  }

  public void setBodyAge(float bodyAge) {
    this.bodyAge = bodyAge;
  }

  public float getBoneMuscleWeight() {
    return boneMuscleWeight;
  }

  public void setBoneMuscleWeight(float boneMuscleWeight) {
    this.boneMuscleWeight = boneMuscleWeight;
  }

  public float getBoneMuscleWeightMax() {
    return boneMuscleWeightMax;
  }

  public void setBoneMuscleWeightMax(float boneMuscleWeightMax) {
    this.boneMuscleWeightMax = boneMuscleWeightMax;
  }

  public float getBoneMuscleWeightMin() {
    return boneMuscleWeightMin;
  }

  public void setBoneMuscleWeightMin(float boneMuscleWeightMin) {
    this.boneMuscleWeightMin = boneMuscleWeightMin;
  }

  public float getBoneWeight() {
    return boneWeight;
  }

  public void setBoneWeight(float boneWeight) {
    this.boneWeight = boneWeight;
  }

  public float getBoneWeightMax() {
    return boneWeightMax;
  }

  public void setBoneWeightMax(float boneWeightMax) {
    this.boneWeightMax = boneWeightMax;
  }

  public float getBoneWeightMin() {
    return boneWeightMin;
  }

  public void setBoneWeightMin(float boneWeightMin) {
    this.boneWeightMin = boneWeightMin;
  }

  public int getDataId() {
    return dataId;
  }

  public void setDataId(int dataId) {
    this.dataId = dataId;
  }

  public float getFatControl() {
    return fatControl;
  }

  public void setFatControl(float fatControl) {
    this.fatControl = fatControl;
  }

  public float getFatFreeBodyWeight() {
    return fatFreeBodyWeight;
  }

  public void setFatFreeBodyWeight(float fatFreeBodyWeight) {
    this.fatFreeBodyWeight = fatFreeBodyWeight;
  }

  public float getFatFreeBodyWeightMax() {
    return fatFreeBodyWeightMax;
  }

  public void setFatFreeBodyWeightMax(float fatFreeBodyWeightMax) {
    this.fatFreeBodyWeightMax = fatFreeBodyWeightMax;
  }

  public float getFatFreeBodyWeightMin() {
    return fatFreeBodyWeightMin;
  }

  public void setFatFreeBodyWeightMin(float fatFreeBodyWeightMin) {
    this.fatFreeBodyWeightMin = fatFreeBodyWeightMin;
  }

  public float getFatPercentage() {
    return fatPercentage;
  }

  public void setFatPercentage(float fatPercentage) {
    this.fatPercentage = fatPercentage;
  }

  public float getFatPercentageMax() {
    return fatPercentageMax;
  }

  public void setFatPercentageMax(float fatPercentageMax) {
    this.fatPercentageMax = fatPercentageMax;
  }

  public float getFatPercentageMin() {
    return fatPercentageMin;
  }

  public void setFatPercentageMin(float fatPercentageMin) {
    this.fatPercentageMin = fatPercentageMin;
  }

  public float getFatWeight() {
    return fatWeight;
  }

  public void setFatWeight(float fatWeight) {
    this.fatWeight = fatWeight;
  }

  public float getFatWeightMax() {
    return fatWeightMax;
  }

  public void setFatWeightMax(float fatWeightMax) {
    this.fatWeightMax = fatWeightMax;
  }

  public float getFatWeightMin() {
    return fatWeightMin;
  }

  public void setFatWeightMin(float fatWeightMin) {
    this.fatWeightMin = fatWeightMin;
  }

  public float getGoalWeight() {
    return goalWeight;
  }

  public void setGoalWeight(float goalWeight) {
    this.goalWeight = goalWeight;
  }

  public float getHepaticAdiposeInfiltration() {
    return hepaticAdiposeInfiltration;
  }

  public void setHepaticAdiposeInfiltration(float hepaticAdiposeInfiltration) {
    this.hepaticAdiposeInfiltration = hepaticAdiposeInfiltration;
  }

  public float getLeftLowerExtremityBone() {
    return leftLowerExtremityBone;
  }

  public void setLeftLowerExtremityBone(float leftLowerExtremityBone) {
    this.leftLowerExtremityBone = leftLowerExtremityBone;
  }

  public float getLeftLowerExtremityFat() {
    return leftLowerExtremityFat;
  }

  public void setLeftLowerExtremityFat(float leftLowerExtremityFat) {
    this.leftLowerExtremityFat = leftLowerExtremityFat;
  }

  public float getLeftLowerExtremityMuscle() {
    return leftLowerExtremityMuscle;
  }

  public void setLeftLowerExtremityMuscle(float leftLowerExtremityMuscle) {
    this.leftLowerExtremityMuscle = leftLowerExtremityMuscle;
  }

  public float getLeftUpperExtremityBone() {
    return leftUpperExtremityBone;
  }

  public void setLeftUpperExtremityBone(float leftUpperExtremityBone) {
    this.leftUpperExtremityBone = leftUpperExtremityBone;
  }

  public float getLeftUpperExtremityFat() {
    return leftUpperExtremityFat;
  }

  public void setLeftUpperExtremityFat(float leftUpperExtremityFat) {
    this.leftUpperExtremityFat = leftUpperExtremityFat;
  }

  public float getLeftUpperExtremityMuscle() {
    return leftUpperExtremityMuscle;
  }

  public void setLeftUpperExtremityMuscle(float leftUpperExtremityMuscle) {
    this.leftUpperExtremityMuscle = leftUpperExtremityMuscle;
  }

  /**
   * The accessor names keep the underscore of the field, m_smm, and the column name is the same
   * string.
   */
  public float getM_smm() {
    return m_smm;
  }

  public void setM_smm(float m_smm) {
    this.m_smm = m_smm;
  }

  public float getMuscleControl() {
    return muscleControl;
  }

  public void setMuscleControl(float muscleControl) {
    this.muscleControl = muscleControl;
  }

  public float getMuscleWeight() {
    return muscleWeight;
  }

  public void setMuscleWeight(float muscleWeight) {
    this.muscleWeight = muscleWeight;
  }

  public float getMuscleWeightMax() {
    return muscleWeightMax;
  }

  public void setMuscleWeightMax(float muscleWeightMax) {
    this.muscleWeightMax = muscleWeightMax;
  }

  public float getMuscleWeightMin() {
    return muscleWeightMin;
  }

  public void setMuscleWeightMin(float muscleWeightMin) {
    this.muscleWeightMin = muscleWeightMin;
  }

  public float getProteinWeight() {
    return proteinWeight;
  }

  public void setProteinWeight(float proteinWeight) {
    this.proteinWeight = proteinWeight;
  }

  public float getProteinWeightMax() {
    return proteinWeightMax;
  }

  public void setProteinWeightMax(float proteinWeightMax) {
    this.proteinWeightMax = proteinWeightMax;
  }

  public float getProteinWeightMin() {
    return proteinWeightMin;
  }

  public void setProteinWeightMin(float proteinWeightMin) {
    this.proteinWeightMin = proteinWeightMin;
  }

  public float getRightLowerExtremityBone() {
    return rightLowerExtremityBone;
  }

  public void setRightLowerExtremityBone(float rightLowerExtremityBone) {
    this.rightLowerExtremityBone = rightLowerExtremityBone;
  }

  public float getRightLowerExtremityFat() {
    return rightLowerExtremityFat;
  }

  public void setRightLowerExtremityFat(float rightLowerExtremityFat) {
    this.rightLowerExtremityFat = rightLowerExtremityFat;
  }

  public float getRightLowerExtremityMuscle() {
    return rightLowerExtremityMuscle;
  }

  public void setRightLowerExtremityMuscle(float rightLowerExtremityMuscle) {
    this.rightLowerExtremityMuscle = rightLowerExtremityMuscle;
  }

  public float getRightUpperExtremityBone() {
    return rightUpperExtremityBone;
  }

  public void setRightUpperExtremityBone(float rightUpperExtremityBone) {
    this.rightUpperExtremityBone = rightUpperExtremityBone;
  }

  public float getRightUpperExtremityFat() {
    return rightUpperExtremityFat;
  }

  public void setRightUpperExtremityFat(float rightUpperExtremityFat) {
    this.rightUpperExtremityFat = rightUpperExtremityFat;
  }

  public float getRightUpperExtremityMuscle() {
    return rightUpperExtremityMuscle;
  }

  public void setRightUpperExtremityMuscle(float rightUpperExtremityMuscle) {
    this.rightUpperExtremityMuscle = rightUpperExtremityMuscle;
  }

  public float getScore() {
    return score;
  }

  public void setScore(float score) {
    this.score = score;
  }

  /**
   * getLbm reads sw through this getter, so any change to how sw is returned also changes getLbm.
   */
  public float getSw() {
    return sw;
  }

  public void setSw(float sw) {
    this.sw = sw;
  }

  public float getSwMax() {
    return swMax;
  }

  public void setSwMax(float swMax) {
    this.swMax = swMax;
  }

  public float getSwMin() {
    return swMin;
  }

  public void setSwMin(float swMin) {
    this.swMin = swMin;
  }

  /**
   * Returns the long unchanged; no time zone or unit conversion is applied here.
   */
  public long getTimeStamp() {
    return timeStamp;
  }

  public void setTimeStamp(long timeStamp) {
    this.timeStamp = timeStamp;
  }

  public float getTrunkLimbBone() {
    return trunkLimbBone;
  }

  public void setTrunkLimbBone(float trunkLimbBone) {
    this.trunkLimbBone = trunkLimbBone;
  }

  public float getTrunkLimbFat() {
    return trunkLimbFat;
  }

  public void setTrunkLimbFat(float trunkLimbFat) {
    this.trunkLimbFat = trunkLimbFat;
  }

  public float getTrunkLimbMuscle() {
    return trunkLimbMuscle;
  }

  public void setTrunkLimbMuscle(float trunkLimbMuscle) {
    this.trunkLimbMuscle = trunkLimbMuscle;
  }

  /**
   * userId is a String and may be null; it is stored and serialised as given, with no lookup of
   * any user.
   */
  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  /**
   * subUserId sits alongside userId with the same rules: any String, null included, is kept as is.
   */
  public String getSubUserId() {
    return subUserId;
  }

  public void setSubUserId(String subUserId) {
    this.subUserId = subUserId;
  }

  public float getVisceralFatPercentage() {
    return visceralFatPercentage;
  }

  public void setVisceralFatPercentage(float visceralFatPercentage) {
    this.visceralFatPercentage = visceralFatPercentage;
  }

  /**
   * getFatLevel reads this value through the getter and passes it to i as the fourth argument.
   */
  public float getWaterPercentage() {
    return waterPercentage;
  }

  public void setWaterPercentage(float waterPercentage) {
    this.waterPercentage = waterPercentage;
  }

  public float getWaterWeight() {
    return waterWeight;
  }

  public void setWaterWeight(float waterWeight) {
    this.waterWeight = waterWeight;
  }

  public float getWaterWeightMax() {
    return waterWeightMax;
  }

  public void setWaterWeightMax(float waterWeightMax) {
    this.waterWeightMax = waterWeightMax;
  }

  public float getWaterWeightMin() {
    return waterWeightMin;
  }

  public void setWaterWeightMin(float waterWeightMin) {
    this.waterWeightMin = waterWeightMin;
  }

  /**
   * getFatLevel passes this stored weight, not a parameter, so weight must be set before calling
   * it.
   */
  public float getWeight() {
    return weight;
  }

  public void setWeight(float weight) {
    this.weight = weight;
  }

  public float getWeightControl() {
    return weightControl;
  }

  public void setWeightControl(float weightControl) {
    this.weightControl = weightControl;
  }

  public float getWhr() {
    return whr;
  }

  public void setWhr(float whr) {
    this.whr = whr;
  }

  public float getWhrMax() {
    return whrMax;
  }

  public void setWhrMax(float whrMax) {
    this.whrMax = whrMax;
  }

  public float getWhrMin() {
    return whrMin;
  }

  public void setWhrMin(float whrMin) {
    this.whrMin = whrMin;
  }

  public float getExternalMoisture() {
    return externalMoisture;
  }

  public void setExternalMoisture(float externalMoisture) {
    this.externalMoisture = externalMoisture;
  }

  public float getInternalMoisture() {
    return internalMoisture;
  }

  public void setInternalMoisture(float internalMoisture) {
    this.internalMoisture = internalMoisture;
  }

  public float getEdemaFactor() {
    return edemaFactor;
  }

  public void setEdemaFactor(float edemaFactor) {
    this.edemaFactor = edemaFactor;
  }

  public float getObesity() {
    return obesity;
  }

  public void setObesity(float obesity) {
    this.obesity = obesity;
  }

  /**
   * Computed on every call from sw as (sw + 0.5684) / 0.9463, the sum and division done in double
   * and then cast to float; for sw = 50 this is 50.5684 / 0.9463, about 53.44, and sw = 0 still
   * gives about 0.60, so an unset sw yields a small positive result instead of 0.
   */
  public float getLbm() {
    return (float) ((getSw() + 0.5684) / 0.9463);
  }

  public void setLbm(float lbm) {
    this.lbm = lbm;
  }

  /**
   * Builds a new i from height, the stored weight, age, the stored water percentage and gender, in
   * that order, and returns its aD() result; height, age and gender come only from the caller
   * because this class stores none of them.
   */
  public int getFatLevel(double height, int age, int gender) {
    i c = new i(height, getWeight(), age, getWaterPercentage(), gender);
    return c.aD();
  }


  public void setFatLevel(int fatLevel) {
    this.fatLevel = fatLevel;
  }

  public boolean isSelect() {
    return isSelect;
  }

  /**
   * The setter is named setSelect rather than setIsSelect, so code that finds properties by name
   * matches it as select.
   */
  public void setSelect(boolean select) {
    isSelect = select;
  }
}
