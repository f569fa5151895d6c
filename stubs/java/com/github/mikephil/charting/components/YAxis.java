/* Stand-in for MPAndroidChart 3.0.x (JitPack only, not served by any registry): only the members this app calls, a
   y axis. Every data set is drawn against the left axis. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT }
}
