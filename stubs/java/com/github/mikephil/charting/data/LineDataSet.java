/* Stand-in for MPAndroidChart 3.0.x (JitPack only, not served by any registry): only the members this app calls,
   one line's points and look. Sizes are in dp. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one line's points and look, which LineChart reads through ILineDataSet. Unlike the
 * library, nothing here draws the label or value text or reads the axis dependency, and only the
 * linear and cubic modes exist.
 */
public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private final List<Entry> values;
    private final String label;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private int color = Color.rgb(140, 234, 255);
    private int circleColor = color;
    private int circleHoleColor = Color.WHITE;
    /**
     * The library's default line width is 2.5 dp, not 1.
     */
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private boolean drawFilled;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 9f;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<Entry>() : values;
        this.label = label;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) { axisDependency = dependency; }
    public void setColor(int color) { this.color = color; }
    public void setCircleColor(int color) { circleColor = color; }
    public void setLineWidth(float width) { lineWidth = width; }
    public void setCircleRadius(float radius) { circleRadius = radius; }
    public void setDrawFilled(boolean enabled) { drawFilled = enabled; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    public void setCircleColorHole(int color) { circleHoleColor = color; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public void setMode(Mode mode) { this.mode = mode; }

    @Override public List<Entry> getValues() { return values; }
    @Override public int getColor() { return color; }
    @Override public float getLineWidth() { return lineWidth; }
    @Override public boolean isDrawCirclesEnabled() { return drawCircles; }
    @Override public int getCircleColor() { return circleColor; }
    @Override public float getCircleRadius() { return circleRadius; }
    @Override public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
    @Override public int getCircleHoleColor() { return circleHoleColor; }
    @Override public boolean isDrawFilledEnabled() { return drawFilled; }
    @Override public boolean isCubic() { return mode == Mode.CUBIC_BEZIER; }
}
