/* Stand-in for MPAndroidChart 3.0.x (JitPack only, not served by any registry): only the members this app calls,
   the legend (kept as a switch; LineChart draws no legend). */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
