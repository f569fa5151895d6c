/* Stand-in for MPAndroidChart 3.0.x (JitPack only, not served by any registry): only the members this app calls.
   LineChart is a plain View that draws its LineData in onDraw: the left y axis with labels and grid lines, the
   x-axis labels below, each data set as a straight or cubic line with optional fill and circles, and the no-data
   text when there is nothing to draw. Touch, drag and zoom settings are kept but the chart is static. */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Draws the LineData in onDraw as a fixed picture, unlike the library's LineChart, which is a
 * ViewGroup that also handles touch, drag, zoom and highlighting. Here the touch, scale, drag,
 * pinch, double-tap, highlight and friction setters only store a value that nothing reads, and the
 * legend, the description and the right axis are never drawn.
 */
public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private LineData data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean drawBorders;
    private boolean drawGridBackground;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean touchEnabled = true, scaleEnabled = true, dragEnabled = true, pinchZoom, doubleTapToZoom = true,
            highlightPerDrag = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private float phaseX = 1f;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setNoDataText(String text) { noDataText = text; }
    public void setNoDataTextColor(int color) { noDataTextColor = color; }
    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }
    public Description getDescription() { return description; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDrag = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoom = enabled; }
    public void setGridBackgroundColor(int color) { gridBackgroundColor = color; }
    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }
    public Legend getLegend() { return legend; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public XAxis getXAxis() { return xAxis; }
    public LineData getData() { return data; }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void clear() {
        data = null;
        invalidate();
    }

    /** Reveals the lines from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                phaseX = (Float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                for (Entry e : set.getValues()) {
                    xMin = Math.min(xMin, e.getX()); xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY()); yMax = Math.max(yMax, e.getY());
                }
            }
        }
        if (xMin > xMax) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        if (xAxis.getAxisMinimum() != null) xMin = xAxis.getAxisMinimum();
        if (xAxis.getAxisMaximum() != null) xMax = xAxis.getAxisMaximum();
        if (axisLeft.getAxisMinimum() != null) yMin = axisLeft.getAxisMinimum();
        if (axisLeft.getAxisMaximum() != null) yMax = axisLeft.getAxisMaximum();
        if (xMax <= xMin) xMax = xMin + 1;
        if (yMax <= yMin) { yMin -= 1; yMax += 1; }

        float[] yLabels = steps(yMin, yMax, 6, axisLeft.getGranularity());
        paint.setTextSize(axisLeft.getTextSize() * density);
        float labelWidth = 0;
        for (float v : yLabels) labelWidth = Math.max(labelWidth, paint.measureText(label(axisLeft, v)));
        float pad = 8 * density;
        RectF r = new RectF(getPaddingLeft() + pad + (axisLeft.isEnabled() ? labelWidth + pad : 0), getPaddingTop() + pad,
                getWidth() - getPaddingRight() - pad,
                getHeight() - getPaddingBottom() - pad - (xAxis.isEnabled() ? xAxis.getTextSize() * density + pad : 0));
        if (r.width() <= 0 || r.height() <= 0) return;
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(r, paint);
        }

        paint.setStrokeWidth(Math.max(1f, density / 2));
        if (axisLeft.isEnabled()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            for (float v : yLabels) {
                float y = r.bottom - (v - yMin) / (yMax - yMin) * r.height();
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.rgb(220, 220, 220));
                    canvas.drawLine(r.left, y, r.right, y, paint);
                }
                paint.setColor(axisLeft.getTextColor());
                canvas.drawText(label(axisLeft, v), r.left - pad, y + paint.getTextSize() / 3, paint);
            }
            if (axisLeft.isDrawAxisLineEnabled()) {
                paint.setColor(axisLeft.getAxisLineColor());
                canvas.drawLine(r.left, r.top, r.left, r.bottom, paint);
            }
        }
        if (xAxis.isEnabled()) {
            paint.setTextSize(xAxis.getTextSize() * density);
            paint.setTextAlign(Paint.Align.CENTER);
            for (float v : steps(xMin, xMax, 6, xAxis.getGranularity())) {
                float x = r.left + (v - xMin) / (xMax - xMin) * r.width();
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.rgb(220, 220, 220));
                    canvas.drawLine(x, r.top, x, r.bottom, paint);
                }
                paint.setColor(xAxis.getTextColor());
                canvas.drawText(label(xAxis, v), x, r.bottom + pad + paint.getTextSize(), paint);
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setColor(xAxis.getAxisLineColor());
                canvas.drawLine(r.left, r.bottom, r.right, r.bottom, paint);
            }
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            canvas.drawRect(r, paint);
        }

        canvas.save();
        canvas.clipRect(0, 0, r.left + phaseX * r.width() + pad, getHeight());
        // Every set is scaled against the data's combined bounds and the left axis's fixed minimum
        // and maximum, whatever axis it depends on. The library plots a set that depends on the
        // right axis against that axis. No value labels are drawn here, although the library draws
        // them.
        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> values = set.getValues();
            if (values.isEmpty()) continue;
            float[] px = new float[values.size()], py = new float[values.size()];
            for (int i = 0; i < px.length; i++) {
                px[i] = r.left + (values.get(i).getX() - xMin) / (xMax - xMin) * r.width();
                py[i] = r.bottom - (values.get(i).getY() - yMin) / (yMax - yMin) * r.height();
            }
            Path path = new Path();
            path.moveTo(px[0], py[0]);
            for (int i = 1; i < px.length; i++) {
                if (set.isCubic()) {
                    int p = Math.max(i - 2, 0), n = Math.min(i + 1, px.length - 1);
                    float k = 0.2f;
                    path.cubicTo(px[i - 1] + (px[i] - px[p]) * k, py[i - 1] + (py[i] - py[p]) * k,
                            px[i] - (px[n] - px[i - 1]) * k, py[i] - (py[n] - py[i - 1]) * k, px[i], py[i]);
                } else {
                    path.lineTo(px[i], py[i]);
                }
            }
            // The fill uses the line colour at a fixed alpha of 60. The library uses a separate
            // fill colour and fill alpha for this.
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(px[px.length - 1], r.bottom);
                fill.lineTo(px[0], r.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                paint.setAlpha(60);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, paint);
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < px.length; i++) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(px[i], py[i], set.getCircleRadius() * density, paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(px[i], py[i], set.getCircleRadius() * density / 2, paint);
                    }
                }
            }
        }
        canvas.restore();
        paint.setStyle(Paint.Style.FILL);
    }

    /** Label values from min to max: about count of them, on multiples of the step, at least granularity apart. */
    private static float[] steps(float min, float max, int count, float granularity) {
        double raw = (max - min) / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = Math.ceil(raw / magnitude) * magnitude;
        if (granularity > 0 && step < granularity) step = granularity;
        double first = Math.ceil(min / step) * step;
        int n = (int) Math.floor((max - first) / step + 1e-6) + 1;
        float[] out = new float[Math.max(n, 0)];
        for (int i = 0; i < out.length; i++) out[i] = (float) (first + i * step);
        return out;
    }

    private static String label(AxisBase axis, float value) {
        if (axis.getValueFormatter() != null) return axis.getValueFormatter().getFormattedValue(value, axis);
        return new DecimalFormat("#.#").format(value);
    }
}
