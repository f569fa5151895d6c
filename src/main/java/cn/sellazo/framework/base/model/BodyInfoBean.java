/*
 * Holds one body reading (fat, water, bone, muscle, visceral fat, calorie, BMI, weight and a
 * date-time) as plain strings, with a getter and setter for each; nothing here parses or checks a
 * value.
 */
package cn.sellazo.framework.base.model;

public class BodyInfoBean extends SerModel {
	/**
	 * All nine fields are public and start as null; the explicit null on mWater matches the
	 * default every String field already gets. Setters store what they are given unchanged, null
	 * or empty included.
	 */
	public String mFat, mWater = null, mBone, mMuscle, mVisceralFat, mCalorie,
			mBmi, mWeight, mDateTime;

	public String getmFat() {
		return mFat;
	}

	public void setmFat(String fat) {
		this.mFat = fat;
	}

	public String getmWater() {
		return mWater;
	}

	public void setmWater(String water) {
		this.mWater = water;
	}

	public String getmBone() {
		return mBone;
	}

	public void setmBone(String bone) {
		this.mBone = bone;
	}

	public String getmMuscle() {
		return mMuscle;
	}

	public void setmMuscle(String muscle) {
		this.mMuscle = muscle;
	}

	public String getmVisceralFat() {
		return mVisceralFat;
	}

	public void setmVisceralFat(String visceralFat) {
		this.mVisceralFat = visceralFat;
	}

	public String getmCalorie() {
		return mCalorie;
	}

	public void setmCalorie(String calorie) {
		this.mCalorie = calorie;
	}

	public String getmBmi() {
		return mBmi;
	}

	public void setmBmi(String bmi) {
		this.mBmi = bmi;
	}

	public String getmWeight() {
		return mWeight;
	}

	public void setmWeight(String weight) {
		this.mWeight = weight;
	}

	public String getmDateTime() {
		return mDateTime;
	}

	public void setmDateTime(String datetime) {
		this.mDateTime = datetime;
	}
}
