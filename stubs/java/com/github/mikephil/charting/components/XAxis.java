/* Stand-in for MPAndroidChart 3.0.x (JitPack only, not served by any registry): only the members this app calls,
   the x axis. Labels are drawn below the chart. */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) { this.position = position; }
}
