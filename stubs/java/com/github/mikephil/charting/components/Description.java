/* Stand-in for MPAndroidChart 3.0.x (JitPack only, not served by any registry): only the members this app calls,
   the description label (kept as a switch; LineChart draws no description). */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
