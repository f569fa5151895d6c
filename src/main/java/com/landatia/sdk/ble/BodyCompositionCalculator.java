/*
 * Computes body-composition figures from a height in centimetres, a weight in kilograms, an age, a
 * fractional ratio and a gender code, all fixed by the constructor. Masses come from weight times
 * the ratio or a derived fat fraction, and reference values come from quadratic formulas in
 * height; BMI and BMR use the usual formulas. Gender 1 picks one formula set and threshold table,
 * and any other value picks the other. Classifiers map these figures to integer bands, and four
 * partial scores combine into one score that also adjusts the age. Nothing is cached, so every
 * getter recomputes from the fields and calls can come in any order.
 */
package com.landatia.sdk.ble;

public class BodyCompositionCalculator implements BodyMetrics {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    private final double refRatioA = 1.19;
    private final double scoreCapA = 90.0;
    private final double scoreCapB = 90.0;
    private final double fatMaxBase = 73.0;
    private final double scoreRangeB = 30.0;
    private final double scoreRangeC = 40.0;
    private final double refRatioB = 18.1;
    private final double scoreCapC = 90.0;
    private final double refRatioC = 5.9;
    private final double scoreCapD = 90.0;
    private final double refRatioD = 1.15;
    private final double scoreCapE = 90.0;
    private final double scoreCapF = 90.0;
    private final double scoreBaseD = 69.0;
    private final double scoreRangeD = 20.0;
    private final double scoreRangeE = 35.0;
    private final double refRatioE = 15.9;
    private final double scoreCapG = 90.0;
    private final double refRatioF = 5.5;
    private final double scoreCapH = 90.0;
    private final int categoryOne = 1;
    private final int categoryTwo = 2;
    private final int categoryThree = 3;
    private final int categoryFour = 4;
    private final int stateOne = 1;
    private final int stateTwo = 2;
    private final int stateThree = 3;
    private final int stateFour = 4;
    private final int stateFive = 5;
    private final int stateSix = 6;
    private final int gradeOne = 1;
    private final int gradeTwo = 2;
    private final int gradeThree = 3;
    private final int gradeFour = 4;
    private final int gradeFive = 5;
    private final int gradeSix = 6;
    private final int gradeSeven = 7;
    private final int gradeEight = 8;
    private final int gradeNine = 9;
    /**
     * Only the constructor assigns these five fields, so every derived value stays consistent for
     * the life of the instance.
     */
    private int age;
    private int gender;
    private double heightCm;
    private double ratio;
    private double weightKg;

    /**
     * No input is checked: a zero weight turns every division by weight into infinity or NaN, and
     * the ratio is taken as a fraction, as the 0.54 to 0.66 bands in classifyRatio show.
     */
    public BodyCompositionCalculator(double height, double weight, int age, double ratio, int gender) {
        this.heightCm = height;
        this.weightKg = weight;
        this.age = age;
        this.ratio = ratio;
        this.gender = gender;
    }

    public double getGenderBound() {
        // Only gender 1 takes the lower estimate; 0, 2 or any other code falls through to the
        // upper estimate.
        return this.gender == 1 ? getLowerEstimate() : getUpperEstimate();
    }

    public double getLowRatio() {
        return this.gender == 1 ? 0.1d : 0.18d;
    }

    public double getHighRatio() {
        return this.gender == 1 ? 0.2d : 0.28d;
    }

    @Override
    public double getLowerEstimate() {
        // Worked example with ratio 0.55 and weight 70: 0.55 / 0.7381 is about 0.7452, so 1 −
        // 0.7452 + 0.6 / 70 − 0.01 gives about 0.2534.
        return (1.0d - (this.ratio / 0.7381d)) + (0.6d / this.weightKg) - 0.01d;
    }

    @Override
    public double getUpperEstimate() {
        // Always exactly 0.02 above getLowerEstimate; with the same example this gives about
        // 0.2734.
        return (1.0d - (this.ratio / 0.7381d)) + (0.6d / this.weightKg) + 0.01d;
    }

    public double getGenderWeightBound() {
        return this.gender == 1 ? getLowerWeight() : getUpperWeight();
    }

    public double getLowRatioWeight() {
        return getLowRatio() * this.weightKg;
    }

    public double getHighRatioWeight() {
        return getHighRatio() * this.weightKg;
    }

    @Override
    public double getLowerWeight() {
        // Turns the fraction into kilograms, for example 70 × 0.2534 ≈ 17.74.
        return this.weightKg * getLowerEstimate();
    }

    @Override
    public double getUpperWeight() {
        return this.weightKg * getUpperEstimate();
    }

    @Override
    public double getRatioWeight() {
        // For example 70 × 0.55 = 38.5.
        return this.weightKg * this.ratio;
    }

    @Override
    public double getLeanMassEstimate() {
        // Divides the ratio weight by 0.78 and then subtracts a gender constant, for example 38.5
        // / 0.78 ≈ 49.36, giving 48.96 for gender 1 and 47.86 otherwise.
        return this.gender == 1 ? (getRatioWeight() / 0.78d) - 0.4d : (getRatioWeight() / 0.78d) - 1.5d;
    }

    public double getBaseLowerLimit() {
        return getBaseEstimate() * 0.9d;
    }

    public double getBaseUpperLimit() {
        return getBaseEstimate() * 1.1d;
    }

    @Override
    public double getDifference() {
        // Lean mass estimate minus ratio weight, for example 48.96 − 38.5 = 10.46; gender enters
        // only through the lean mass estimate.
        return this.gender == 1 ? getLeanMassEstimate() - getRatioWeight() : getLeanMassEstimate() - getRatioWeight();
    }

    public double getUpperLimit() {
        return 0.1705d * this.weightKg;
    }

    public double getLowerLimit() {
        return 0.1395d * this.weightKg;
    }

    public double getDifferenceRatio() {
        // Continuing the example, 10.46 / 70 ≈ 0.1494.
        return getDifference() / this.weightKg;
    }

    public double getGenderResidual() {
        return this.gender == 1 ? getResidualA() : getResidualB();
    }

    public double getUpperBandB() {
        return 0.055d * this.weightKg;
    }

    public double getLowerBandB() {
        return 0.045d * this.weightKg;
    }

    public int classifyResidual() {
        // The residual is taken as a fraction of weight, so the 0.045 and 0.055 cut points match
        // getLowerBandB and getUpperBandB; the example gives (70 − 17.74 − 48.96) / 70 ≈ 0.0471,
        // which is band 2.
        double genderResidual = getGenderResidual() / this.weightKg;
        return genderResidual < 0.045d ? 1 : (genderResidual >= 0.045d && genderResidual <= 0.055d) ? 2 : 3;
    }

    public int classifyRatio() {
        // Both 0.54 and 0.66 fall in band 2, and NaN falls to 3; a ratio of 0.55 gives 2.
        return this.ratio < 0.54d ? 1 : (this.ratio >= 0.54d && this.ratio <= 0.66d) ? 2 : 3;
    }

    public int classifyDifferenceRatio() {
        double differenceRatio = getDifferenceRatio();
        // The cut points are the same fractions used by getLowerLimit and getUpperLimit, so 0.1494
        // from the example gives band 2.
        return differenceRatio < 0.1395d ? 1 : (differenceRatio >= 0.1395d && differenceRatio <= 0.1705d) ? 2 : 3;
    }

    @Override
    public double getResidualA() {
        // Residual A subtracts the mass from the lower estimate and residual B the mass from the
        // upper one, so B is always 0.02 × weight smaller.
        return (this.weightKg - getLowerWeight()) - getLeanMassEstimate();
    }

    @Override
    public double getResidualB() {
        return (this.weightKg - getUpperWeight()) - getLeanMassEstimate();
    }

    @Override
    public double getScaledLeanMass() {
        return getLeanMassEstimate() * 0.7135d;
    }

    public double getScaledBaseA() {
        return this.gender == 1 ? getBaseEstimate() * 0.8250000000000001d : getBaseEstimate() * 0.8250000000000001d;
    }

    public double getScaledBaseB() {
        return this.gender == 1 ? getBaseEstimate() * 0.675d : getBaseEstimate() * 0.675d;
    }

    public double getBmrEstimate() {
        return this.gender == 1 ? getBmrMale() : getBmrFemale();
    }

    // Mifflin-St Jeor basal metabolic rate
    @Override
    public double getBmrMale() {
        return (10.0d * this.weightKg) + (6.25d * this.heightCm) - (this.age * 5.0d) + 5.0d;
    }

    @Override
    public double getBmrFemale() {
        // Same terms as the male form except that the constant is −161 instead of +5.
        return (10.0d * this.weightKg) + (6.25d * this.heightCm) - (5.0d * this.age) - 161.0d;
    }

    @Override
    public double getBmi() {
        // The height is converted to metres inside the expression, evaluated left to right as ((h
        // / 100) × h) / 100; 175 cm and 70 kg give 70 / 3.0625 ≈ 22.86.
        return this.weightKg / (this.heightCm / 100.0d * this.heightCm / 100.0d);
    }

    @Override
    public double getNonFatMass() {
        // Subtracts the height-based predicted value, not a fat mass, so the result does not
        // depend on the ratio.
        return this.weightKg - getPredictedValue();
    }

    public double getPredictedValue() {
        return this.gender == 1 ? getPredictedMale() : getPredictedFemale();
    }

    public double getPredictedUpper() {
        return getPredictedValue() * 1.1d;
    }

    public double getPredictedLower() {
        return getPredictedValue() * 0.9d;
    }

    @Override
    public double getPredictedMale() {
        // For 175 cm: 0.00452 × 30625 − 0.55564 × 175 + 26.3657 ≈ 138.43 − 97.24 + 26.37 ≈ 67.55.
        return (0.00452d * this.heightCm * this.heightCm) - (0.55564d * this.heightCm) + 26.3657d;
    }

    @Override
    public double getPredictedFemale() {
        return (0.00465d * this.heightCm * this.heightCm) - (0.5998d * this.heightCm) + 29.99886d;
    }

    public double getAdjustedPrediction() {
        return this.gender == 1 ? getAdjustedMale() : getAdjustedFemale();
    }

    @Override
    public double getAdjustedMale() {
        // Continuing the example, (67.55 + 0.5684) / 0.9463 ≈ 71.99.
        return (getPredictedMale() + 0.5684d) / 0.9463d;
    }

    @Override
    public double getAdjustedFemale() {
        return (getPredictedFemale() + 0.5684d) / 0.9463d;
    }

    public double getDeviationValue() {
        return this.gender == 1 ? getDeviationMale() : getDeviationFemale();
    }

    @Override
    public double getDeviationMale() {
        // Above 20 percent of weight, the result is the negative distance to 15 percent; below 10
        // percent, it is the positive distance to 10 percent; otherwise it is 0. With weight 70
        // and a lower weight of 17.74 this gives 10.5 − 17.74 = −7.24.
        if (getLowerWeight() > this.weightKg * 0.2d) {
            return (this.weightKg * 0.15d) - getLowerWeight();
        }
        return getLowerWeight() < this.weightKg * 0.1d ? (this.weightKg * 0.1d) - getLowerWeight() : 0.0d;
    }

    @Override
    public double getDeviationFemale() {
        // Same shape as the male rule, but with 28 percent, 23 percent and 18 percent of weight in
        // place of 20, 15 and 10.
        if (getUpperWeight() > this.weightKg * 0.28d) {
            return (this.weightKg * 0.23d) - getUpperWeight();
        }
        return getUpperWeight() < this.weightKg * 0.18d ? (this.weightKg * 0.18d) - getUpperWeight() : 0.0d;
    }

    public double getBaseEstimate() {
        return this.gender == 1 ? getBaseMale() : getBaseFemale();
    }

    @Override
    public double getBaseMale() {
        // For 175 cm: 0.00344 × 30625 − 0.37678 × 175 + 14.40021 ≈ 105.35 − 65.94 + 14.40 ≈ 53.81.
        return (0.00344d * this.heightCm * this.heightCm) - (0.37678d * this.heightCm) + 14.40021d;
    }

    @Override
    public double getBaseFemale() {
        return (0.00351d * this.heightCm * this.heightCm) - (0.4661d * this.heightCm) + 23.04821d;
    }

    public double getShortfall() {
        return this.gender == 1 ? getShortfallMale() : getShortfallFemale();
    }

    @Override
    public double getShortfallMale() {
        // Never negative; a lean mass of 48.96 against 53.81 gives 4.85.
        return getLeanMassEstimate() < getBaseMale() ? getBaseMale() - getLeanMassEstimate() : 0.0d;
    }

    @Override
    public double getShortfallFemale() {
        return getLeanMassEstimate() < getBaseFemale() ? getBaseFemale() - getLeanMassEstimate() : 0.0d;
    }

    @Override
    public double getLowerRatioMass() {
        return 0.54d * this.weightKg;
    }

    @Override
    public double getUpperRatioMass() {
        return 0.66d * this.weightKg;
    }

    public double getLowerRatio() {
        return 0.54d;
    }

    public double getUpperRatio() {
        return 0.66d;
    }

    /**
     * These give the same masses as getLowerLimit and getUpperLimit, and getMinBand and getMaxBand
     * match getLowerBandB and getUpperBandB.
     */
    @Override
    public double getMinMass() {
        return 0.1395d * this.weightKg;
    }

    @Override
    public double getMaxMass() {
        return 0.1705d * this.weightKg;
    }

    @Override
    public double getMinBand() {
        return 0.045d * this.weightKg;
    }

    @Override
    public double getMaxBand() {
        return 0.055d * this.weightKg;
    }

    @Override
    public double getMaleLowerLimit() {
        return getPredictedMale() * 0.9d;
    }

    @Override
    public double getMaleUpperLimit() {
        return getPredictedMale() * 1.1d;
    }

    @Override
    public double getFemaleLowerLimit() {
        return getPredictedFemale() * 0.9d;
    }

    @Override
    public double getFemaleUpperLimit() {
        return getPredictedFemale() * 1.1d;
    }

    @Override
    public double getTenPercentMass() {
        return 0.1d * this.weightKg;
    }

    @Override
    public double getTwentyPercentMass() {
        return 0.2d * this.weightKg;
    }

    @Override
    public double getEighteenPercentMass() {
        return 0.18d * this.weightKg;
    }

    @Override
    public double getTwentyEightPercentMass() {
        return 0.28d * this.weightKg;
    }

    @Override
    public double getMaleBaseLower() {
        return getBaseMale() * 0.9d;
    }

    @Override
    public double getMaleBaseUpper() {
        return getBaseMale() * 1.1d;
    }

    @Override
    public double getFemaleBaseLower() {
        return getBaseFemale() * 0.9d;
    }

    @Override
    public double getFemaleBaseUpper() {
        return getBaseFemale() * 1.1d;
    }

    @Override
    public double getMaleScoreA() {
        // The male products use the factor 0.82 and the female ones use 0.77; otherwise the four
        // methods share the 0.675 and 0.825 multipliers.
        return 0.675d * getBaseMale() * 0.82d;
    }

    @Override
    public double getMaleScoreB() {
        return 0.8250000000000001d * getBaseMale() * 0.82d;
    }

    @Override
    public double getFemaleScoreA() {
        return 0.675d * getBaseFemale() * 0.77d;
    }

    @Override
    public double getFemaleScoreB() {
        return 0.8250000000000001d * getBaseFemale() * 0.77d;
    }

    @Override
    public int classifyLevel(double value) {
        // The range is inclusive at both ends; anything outside it, NaN included, returns 3.
        return (value >= 0.5d && value <= 14.0d) ? 2 : 3;
    }

    public int getGenderCategory() {
        return this.gender == 1 ? getCategoryA() : getCategoryB();
    }

    public int classifyCategoryByMode(float value, int mode) {
        // The float widens to double, and any mode other than 1 uses the B thresholds.
        return mode == 1 ? classifyCategoryA(value) : classifyCategoryB(value);
    }

    @Override
    public int getCategoryA() {
        // The final 0 is reached only for NaN, because every real number passes one of the three
        // tests; the example estimate 0.2534 returns 3.
        double lowerEstimate = getLowerEstimate();
        if (lowerEstimate >= 0.1d && lowerEstimate <= 0.2d) {
            return 2;
        }
        if (lowerEstimate < 0.1d) {
            return 1;
        }
        return lowerEstimate > 0.2d ? 3 : 0;
    }

    public int classifyCategoryA(double value) {
        if (value >= 0.1d && value <= 0.2d) {
            return 2;
        }
        if (value < 0.1d) {
            return 1;
        }
        return value > 0.2d ? 3 : 0;
    }

    @Override
    public int getCategoryB() {
        double upperEstimate = getUpperEstimate();
        // Same structure with the 0.18 to 0.28 band; the example upper estimate 0.2734 returns 2.
        if (upperEstimate >= 0.18d && upperEstimate <= 0.28d) {
            return 2;
        }
        if (upperEstimate < 0.18d) {
            return 1;
        }
        return upperEstimate > 0.28d ? 3 : 0;
    }

    public int classifyCategoryB(double value) {
        if (value >= 0.18d && value <= 0.28d) {
            return 2;
        }
        if (value < 0.18d) {
            return 1;
        }
        return value > 0.28d ? 3 : 0;
    }

    public int getCategoryFromRatio() {
        return this.gender == 1 ? classifyRatioA(getLowerEstimate()) : classifyRatioB(getUpperEstimate());
    }

    public int classifyByMode(int mode, double value) {
        return mode == 1 ? classifyRatioA(value) : classifyRatioB(value);
    }

    @Override
    public int classifyRatioA(double value) {
        // Bands are half-open, with each lower bound included; 0 is returned only for NaN, and
        // 0.2534 falls in band 4.
        if (value < 0.16d) {
            return 1;
        }
        if (value >= 0.16d && value < 0.2d) {
            return 2;
        }
        if (value >= 0.2d && value < 0.24d) {
            return 3;
        }
        if (value >= 0.24d && value < 0.28d) {
            return 4;
        }
        if (value >= 0.28d && value < 0.3d) {
            return 5;
        }
        if (value >= 0.3d) {
            return 6;
        }
        return 0;
    }

    @Override
    public int classifyRatioB(double value) {
        // The female cut points are uneven (0.04, 0.04, 0.03, 0.06 wide); 0.2734 falls in band 4.
        if (value < 0.18d) {
            return 1;
        }
        if (value >= 0.18d && value < 0.22d) {
            return 2;
        }
        if (value >= 0.22d && value < 0.26d) {
            return 3;
        }
        if (value >= 0.26d && value < 0.29d) {
            return 4;
        }
        if (value >= 0.29d && value < 0.35d) {
            return 5;
        }
        if (value >= 0.35d) {
            return 6;
        }
        return 0;
    }

    public int getBodyType() {
        // The fat bounds passed in differ by gender; in the example the fraction 0.2534 is at
        // least 0.2 and the BMI of 22.86 lies between 18.5 and 24, which gives 2.
        return this.gender == 1 ? classifyBodyTypeA(getLowerEstimate(), getBmi(), 0.1d, 0.2d) : classifyBodyTypeB(getUpperEstimate(), getBmi(), 0.2d, 0.3d);
    }

    public int classifyBodyType(double fatRatio, double bmi, double low, double high) {
        return this.gender == 1 ? classifyBodyTypeA(fatRatio, bmi, low, high) : classifyBodyTypeB(fatRatio, bmi, low, high);
    }

    public int getBmiCategory() {
        // Above 28, or NaN, returns 3 while 25 to 28 returns 4, so the codes are not in BMI order;
        // a BMI of 22.86 gives 2.
        return getBmi() < 18.5d ? 1 : (getBmi() >= 18.5d && getBmi() < 25.0d) ? 2 : (getBmi() >= 25.0d && getBmi() <= 28.0d) ? 4 : 3;
    }

    // Grid of fat ratio (below low / between / above high) against BMI (<18.5, 18.5-24, >=24)
    @Override
    public int classifyBodyTypeA(double fatRatio, double bmi, double low, double high) {
        // Codes 1 to 3 are high fat, 4 to 6 middle fat and 7 to 9 low fat, each rising with the
        // BMI column; 0 is returned only for NaN, and a BMI of exactly 24 already counts as the
        // top column.
        if (fatRatio < low && bmi < 18.5d) {
            return 7;
        }
        if (fatRatio >= low && fatRatio < high && bmi < 18.5d) {
            return 4;
        }
        if (fatRatio >= high && bmi < 18.5d) {
            return 1;
        }
        if (fatRatio < low && bmi >= 18.5d && bmi < 24.0d) {
            return 8;
        }
        if (fatRatio >= low && fatRatio < high && bmi >= 18.5d && bmi < 24.0d) {
            return 5;
        }
        if (fatRatio >= high && bmi >= 18.5d && bmi < 24.0d) {
            return 2;
        }
        if (fatRatio < low && bmi >= 24.0d) {
            return 9;
        }
        if (fatRatio >= low && fatRatio < high && bmi >= 24.0d) {
            return 6;
        }
        if (fatRatio >= high && bmi >= 24.0d) {
            return 3;
        }
        return 0;
    }

    @Override
    public int classifyBodyTypeB(double fatRatio, double bmi, double low, double high) {
        // Identical grid to classifyBodyTypeA; only the low and high bounds that callers pass make
        // the genders differ.
        if (fatRatio < low && bmi < 18.5d) {
            return 7;
        }
        if (fatRatio >= low && fatRatio < high && bmi < 18.5d) {
            return 4;
        }
        if (fatRatio >= high && bmi < 18.5d) {
            return 1;
        }
        if (fatRatio < low && bmi >= 18.5d && bmi < 24.0d) {
            return 8;
        }
        if (fatRatio >= low && fatRatio < high && bmi >= 18.5d && bmi < 24.0d) {
            return 5;
        }
        if (fatRatio >= high && bmi >= 18.5d && bmi < 24.0d) {
            return 2;
        }
        if (fatRatio < low && bmi >= 24.0d) {
            return 9;
        }
        if (fatRatio >= low && fatRatio < high && bmi >= 24.0d) {
            return 6;
        }
        if (fatRatio >= high && bmi >= 24.0d) {
            return 3;
        }
        return 0;
    }

    public double getScore() {
        return this.gender == 1 ? getScoreA() : getScoreB();
    }

    // Weighted sum of four partial scores, each partial and the total capped at 100
    @Override
    public double getScoreA() {
        // The lean figure stays a plain ratio while the other three become percentages of weight;
        // the example gives 48.96 / 53.81 ≈ 0.910, 25.34, 14.94 and 4.71.
        double leanMassEstimate = getLeanMassEstimate() / getBaseMale();
        double lowerWeight = (getLowerWeight() / this.weightKg) * 100.0d;
        double difference = (getDifference() / this.weightKg) * 100.0d;
        double resid = (getResidualA() / this.weightKg) * 100.0d;
        double fatScore;
        // Fat score peaks at 90 when fat is exactly 15 percent and falls linearly on either side.
        // For example, 12 percent gives (2 / 5) * 17 + 73 = 79.8, and 35 percent gives 40.
        if (lowerWeight < 10.0d) {
            fatScore = (lowerWeight / 10.0d) * 73.0d;
        } else if (lowerWeight >= 10.0d && lowerWeight <= 20.0d) {
            fatScore = lowerWeight == 15.0d ? 90.0d : (((lowerWeight < 15.0d ? lowerWeight - 10.0d : 20.0d - lowerWeight) / 5.0d) * 17.0d) + 73.0d;
        } else if (lowerWeight > 20.0d && lowerWeight <= 35.0d) {
            // For 25.34 percent: (35 − 25.34) / 15 × 40 + 40 ≈ 65.76, falling to 40 at 35 percent.
            fatScore = (((35.0d - lowerWeight) / 15.0d) * 40.0d) + 40.0d;
        } else {
            // Beyond 35 percent the score drops by 40 for every further 35 points and is held at 0
            // from 70 percent onward.
            double excess = ((lowerWeight - 35.0d) / 35.0d) * 40.0d;
            fatScore = excess >= 40.0d ? 0.0d : 40.0d - excess;
        }
        // Each partial is scaled so that reaching the reference value gives 90: the example gives
        // 0.910 / 1.19 × 90 ≈ 68.8, 14.94 / 18.1 × 90 ≈ 74.3 and 4.71 / 5.9 × 90 ≈ 71.9; only an
        // upper cap is applied.
        double leanScore = (leanMassEstimate / 1.19d) * 90.0d;
        double differenceScore = (difference / 18.1d) * 90.0d;
        double residualScore = (resid / 5.9d) * 90.0d;
        if (leanScore > 100.0d) {
            leanScore = 100.0d;
        }
        if (differenceScore > 100.0d) {
            differenceScore = 100.0d;
        }
        if (residualScore > 100.0d) {
            residualScore = 100.0d;
        }
        // The weights sum to 1; the example gives 39.46 + 6.88 + 14.86 + 7.19 ≈ 68.4.
        double total = (0.6d * fatScore) + (0.1d * leanScore) + (0.2d * differenceScore) + (0.1d * residualScore);
        if (total > 100.0d) {
            return 100.0d;
        }
        return total;
    }

    @Override
    public double getScoreB() {
        // The female scoring has the same shape, with the fat peak at 23 percent, band edges at
        // 18, 28 and 43, and slopes built on 69, 20 and 35.
        double leanMassEstimate = getLeanMassEstimate() / getBaseFemale();
        double upperWeight = (getUpperWeight() / this.weightKg) * 100.0d;
        double difference = (getDifference() / this.weightKg) * 100.0d;
        double resid = (getResidualB() / this.weightKg) * 100.0d;
        double fatScore;
        if (upperWeight < 18.0d) {
            fatScore = (upperWeight / 18.0d) * 69.0d;
        } else if (upperWeight >= 18.0d && upperWeight <= 28.0d) {
            // For example, 20 percent gives (2 / 5) × 20 + 69 = 77.
            fatScore = upperWeight == 23.0d ? 90.0d : (((upperWeight < 23.0d ? upperWeight - 18.0d : 28.0d - upperWeight) / 5.0d) * 20.0d) + 69.0d;
        } else if (upperWeight > 28.0d && upperWeight <= 43.0d) {
            fatScore = (((43.0d - upperWeight) / 15.0d) * 35.0d) + 35.0d;
        } else {
            double excess = ((upperWeight - 43.0d) / 43.0d) * 35.0d;
            fatScore = excess >= 35.0d ? 0.0d : 35.0d - excess;
        }
        double leanScore = (leanMassEstimate / 1.15d) * 90.0d;
        double differenceScore = (difference / 15.9d) * 90.0d;
        double residualScore = (resid / 5.5d) * 90.0d;
        if (leanScore > 100.0d) {
            leanScore = 100.0d;
        }
        if (differenceScore > 100.0d) {
            differenceScore = 100.0d;
        }
        if (residualScore > 100.0d) {
            residualScore = 100.0d;
        }
        double total = (0.6d * fatScore) + (0.1d * leanScore) + (0.2d * differenceScore) + (0.1d * residualScore);
        if (total > 100.0d) {
            return 100.0d;
        }
        return total;
    }

    // Scales the age by the score and keeps it within five years of the real age
    @Override
    public int getAdjustedAge() {
        // Scores from 75 to 80 inclusive leave the age unchanged; a lower score raises it and a
        // higher one lowers it, and the cast truncates toward zero. Age 40 with a score of 68.4
        // gives 40 / 0.912 ≈ 43.86, which becomes 43.
        int adjusted = this.age;
        double score = getScore();
        if (score > 80.0d) {
            adjusted = (int) (this.age / (score / 80.0d));
        } else if (score < 75.0d) {
            adjusted = (int) (this.age / (score / 75.0d));
        }
        // Caps the change at five years either way, so a zero score, whose infinite quotient casts
        // to Integer.MAX_VALUE, still returns the age plus 5.
        return adjusted - this.age > 5 ? this.age + 5 : adjusted - this.age < -5 ? this.age - 5 : adjusted;
    }

    public static int getTargetValue(float value, int mode) {
        // Mode 1 uses breakpoints at 70, 80 and 90, and any other mode uses 55, 60 and 65; each
        // breakpoint belongs to the higher step, so 75 in mode 1 gives 2370.
        return mode == 1 ? value < 70.0f ? 2030 : (value >= 70.0f && value < 80.0f) ? 2370 : (value >= 80.0f && value < 90.0f) ? 2710 : 3050
                : value < 55.0f ? 1520 : (value >= 55.0f && value < 60.0f) ? 1680 : (value >= 60.0f && value < 65.0f) ? 1830 : 1980;
    }

    @Override
    public int classifyBinA(double value) {
        // Ten half-open bins with each lower bound included; −1 is returned only for NaN, and 15.0
        // falls in bin 4.
        if (value < 10.0d) {
            return 0;
        }
        if (10.0d <= value && value < 11.9d) {
            return 1;
        }
        if (11.9d <= value && value < 13.6d) {
            return 2;
        }
        if (13.6d <= value && value < 14.9d) {
            return 3;
        }
        if (14.9d <= value && value < 16.55d) {
            return 4;
        }
        if (16.55d <= value && value < 16.8d) {
            return 5;
        }
        if (16.8d <= value && value < 17.7d) {
            return 6;
        }
        if (17.7d <= value && value < 19.3d) {
            return 7;
        }
        if (19.3d <= value && value < 22.0d) {
            return 8;
        }
        if (value >= 22.0d) {
            return 9;
        }
        return -1;
    }

    @Override
    public int classifyBinB(double value) {
        // Same layout as classifyBinA with higher cut points; 15.0 falls in bin 3.
        if (value < 10.6d) {
            return 0;
        }
        if (10.6d <= value && value < 13.0d) {
            return 1;
        }
        if (13.0d <= value && value < 14.7d) {
            return 2;
        }
        if (14.7d <= value && value < 16.1d) {
            return 3;
        }
        if (16.1d <= value && value < 17.45d) {
            return 4;
        }
        if (17.45d <= value && value < 18.4d) {
            return 5;
        }
        if (18.4d <= value && value < 20.1d) {
            return 6;
        }
        if (20.1d <= value && value < 22.0d) {
            return 7;
        }
        if (22.0d <= value && value < 24.9d) {
            return 8;
        }
        if (value >= 24.9d) {
            return 9;
        }
        return -1;
    }

    public int classifyBinByGender(double value) {
        return this.gender == 1 ? classifyBinA(value) : classifyBinB(value);
    }

    public String formatBin(double value) {
        // The bin is multiplied as a float and then concatenated, so bin 4 gives "40.0" and NaN
        // gives "-10.0".
        return "" + (classifyBinByGender(value) * 10.0f);
    }
}
