/* Stand-in for the Landatia scale BLE SDK (com.landatia.sdk.ble, proprietary and obfuscated, not served by any
   registry): only the members this app calls. i is the fat-level calculator. The rule is this stand-in's own,
   worked out from the app: the fat fraction comes from the body-water fraction the same way as in
   BodyCompositionCalculator (1 - water / 0.7381 + 0.6 / weight, minus 0.01 for gender 1, plus 0.01 otherwise);
   without a usable water reading it falls back to the BMI estimate (1.2 BMI + 0.23 age - 10.8 male - 5.4) / 100.
   aD() ranks that fraction in the app's five levels (1 低, 2 正常, 3 偏高, 4 高, 5 极高) against the normal band 0.10-0.20
   for gender 1 (male) or 0.18-0.28 otherwise: below the band 1, in it 2, up to 5 points above 3, up to 10 points
   above 4, beyond 5. */
package com.landatia.sdk.ble;

public class i {
    private final double fat;
    private final int gender;

    /** height in cm, weight in kg, water as a fraction of weight (0.55), gender 1 = male. */
    public i(double height, float weight, int age, float water, int gender) {
        this.gender = gender;
        double byWater = 1.0 - water / 0.7381 + 0.6 / weight + (gender == 1 ? -0.01 : 0.01);
        if (water > 0 && weight > 0 && byWater > 0 && byWater < 0.7) {
            fat = byWater;
        } else {
            double m = height / 100.0;
            double bmi = m > 0 ? weight / (m * m) : 0;
            fat = (1.2 * bmi + 0.23 * age - 10.8 * (gender == 1 ? 1 : 0) - 5.4) / 100.0;
        }
    }

    /** Fat level 1 to 5. */
    public int aD() {
        double low = gender == 1 ? 0.10 : 0.18, high = gender == 1 ? 0.20 : 0.28;
        if (fat < low) return 1;
        if (fat <= high) return 2;
        if (fat <= high + 0.05) return 3;
        if (fat <= high + 0.10) return 4;
        return 5;
    }
}
