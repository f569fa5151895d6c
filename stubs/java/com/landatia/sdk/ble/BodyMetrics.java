/* Stand-in for the Landatia scale BLE SDK (com.landatia.sdk.ble, proprietary and obfuscated, not served by any
   registry): BodyMetrics is the interface of the body-composition calculator, declaring exactly the methods the
   app's BodyCompositionCalculator overrides. */
package com.landatia.sdk.ble;

public interface BodyMetrics {
    double getLowerEstimate();
    double getUpperEstimate();
    double getLowerWeight();
    double getUpperWeight();
    double getRatioWeight();
    double getLeanMassEstimate();
    double getDifference();
    double getResidualA();
    double getResidualB();
    double getScaledLeanMass();
    double getBmrMale();
    double getBmrFemale();
    double getBmi();
    double getNonFatMass();
    double getPredictedMale();
    double getPredictedFemale();
    double getAdjustedMale();
    double getAdjustedFemale();
    double getDeviationMale();
    double getDeviationFemale();
    double getBaseMale();
    double getBaseFemale();
    double getShortfallMale();
    double getShortfallFemale();
    double getLowerRatioMass();
    double getUpperRatioMass();
    double getMinMass();
    double getMaxMass();
    double getMinBand();
    double getMaxBand();
    double getMaleLowerLimit();
    double getMaleUpperLimit();
    double getFemaleLowerLimit();
    double getFemaleUpperLimit();
    double getTenPercentMass();
    double getTwentyPercentMass();
    double getEighteenPercentMass();
    double getTwentyEightPercentMass();
    double getMaleBaseLower();
    double getMaleBaseUpper();
    double getFemaleBaseLower();
    double getFemaleBaseUpper();
    double getMaleScoreA();
    double getMaleScoreB();
    double getFemaleScoreA();
    double getFemaleScoreB();
    int classifyLevel(double value);
    int getCategoryA();
    int getCategoryB();
    int classifyRatioA(double value);
    int classifyRatioB(double value);
    int classifyBodyTypeA(double fatRatio, double bmi, double low, double high);
    int classifyBodyTypeB(double fatRatio, double bmi, double low, double high);
    double getScoreA();
    double getScoreB();
    int getAdjustedAge();
    int classifyBinA(double value);
    int classifyBinB(double value);
}
