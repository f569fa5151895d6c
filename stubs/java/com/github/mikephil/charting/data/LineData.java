/* Stand-in for MPAndroidChart 3.0.x (JitPack only, not served by any registry): only the members this app calls,
   the data sets of one chart. Value labels are not drawn, so the value text settings are only passed on. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<ILineDataSet>() : dataSets;
    }

    public int getDataSetCount() { return dataSets.size(); }

    public List<ILineDataSet> getDataSets() { return dataSets; }

    public void setValueTextColor(int color) {
        for (ILineDataSet set : dataSets) if (set instanceof LineDataSet) ((LineDataSet) set).setValueTextColor(color);
    }

    public void setValueTextSize(float size) {
        for (ILineDataSet set : dataSets) if (set instanceof LineDataSet) ((LineDataSet) set).setValueTextSize(size);
    }
}
