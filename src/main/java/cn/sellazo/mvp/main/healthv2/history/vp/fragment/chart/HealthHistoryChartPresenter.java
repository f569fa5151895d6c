/*
 * Loads a year of body-composition evaluations for the current sub-user and plots one metric per
 * chart in the view's five line charts. onStart2 fixes the window from 365 days ago to today,
 * styles every chart, and starts the trend query, whose reply reaches processMessage as what 368.
 * A successful, non-empty reply is drawn by drawLine once per chart, with codes 0 to 4 picking
 * getBmi, getFatPercentage, getFatWeight, getWaterWeight and getBoneMuscleWeight. Any other
 * outcome clears all five charts. drawLine rewrites the shared evaluatBeans list and the xLabels
 * field that the x-axis formatter reads.
 */
package cn.sellazo.mvp.main.healthv2.history.vp.fragment.chart;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;

import cn.sellazo.R;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.db.comparator.TimeStampComparator;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.date.DateUtil;
import cn.sellazo.mvp.main.healthv2.model.EvaluatBean;
import cn.sellazo.mvp.main.healthv2.model.EvaluatBeanArray;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class HealthHistoryChartPresenter extends BasePresenter<HealthHistoryChartView> {
    /**
     * Today as yyyy-MM-dd; it is set first in onStart2 because initStartDate derives startDate
     * from it.
     */
    private String today;
    private String startDate;
    /**
     * One date label per point index, replaced on each drawLine call. Each chart's formatter reads
     * this field when it draws, and all five calls build the same labels from the same
     * deduplicated list.
     */
    private ArrayList<String> xLabels;
    /**
     * The latest trend reply, deduplicated and sorted in place by drawLine, or null when there is
     * nothing to plot.
     */
    private ArrayList<EvaluatBean> evaluatBeans;

    public HealthHistoryChartPresenter(Context context,
                                       HealthHistoryChartView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        today = DateUtil.getNowWithPattern("yyyy-MM-dd");
        initStartDate();

        // All five charts get the same static styling.
        styleChart(view.getChart01());
        styleChart(view.getChart02());
        styleChart(view.getChart03());
        styleChart(view.getChart04());
        styleChart(view.getChart05());
        netManager.appqueryEvaluatTrend(AppConfig.UserSession.getSubId(), startDate, today, messageHandler);
    }

    /**
     * Steps back 365 days from today's date and formats the result with the same pattern, so both
     * query dates share one format.
     */
    private void initStartDate() {

        Date date = DateUtil.parseDate(today);
        Date dayAgoDate = DateUtil.addToDate(date, Calendar.DATE, -365);
        startDate = DateUtil.formatDateWith(dayAgoDate, "yyyy-MM-dd");
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case 368:
                // A null reply object is treated as a network failure, and the charts are cleared
                // so no older lines stay on screen.
                if (msg.obj == null) {
                    // 网络异常
                    evaluatBeans = null;
                    view.getChart01().clear();
                    view.getChart02().clear();
                    view.getChart03().clear();
                    view.getChart04().clear();
                    view.getChart05().clear();
                    showToast("网络异常");
                } else {
                    BaseBean bean = (BaseBean) msg.obj;
                    if ("200".equals(bean.getCode())) {
                        // The array is kept in the field and passed to each drawLine call. The
                        // first call deduplicates and sorts it in place, so the later calls
                        // receive the already reduced list.
                        evaluatBeans = (ArrayList<EvaluatBean>) ((EvaluatBeanArray) bean.getData()).getArray();
                        if (evaluatBeans != null && evaluatBeans.size() > 0) {
                            drawLine(evaluatBeans, 0, view.getChart01());
                            drawLine(evaluatBeans, 1, view.getChart02());
                            drawLine(evaluatBeans, 2, view.getChart03());
                            drawLine(evaluatBeans, 3, view.getChart04());
                            drawLine(evaluatBeans, 4, view.getChart05());
                        } else {
                            evaluatBeans = null;
                            view.getChart01().clear();
                            view.getChart02().clear();
                            view.getChart03().clear();
                            view.getChart04().clear();
                            view.getChart05().clear();
                        }
                    } else {
                        // A code other than "200" clears the charts the same way as an empty
                        // result.
                        evaluatBeans = null;
                        view.getChart01().clear();
                        view.getChart02().clear();
                        view.getChart03().clear();
                        view.getChart04().clear();
                        view.getChart05().clear();
                    }
                }
                break;
        }
    }

    /**
     * Static look shared by all five charts. It sets no data, so each chart shows the no-data text
     * until drawLine fills it or after processMessage clears it.
     */
    private void styleChart(LineChart lineChart) {
        lineChart.setNoDataText("数据过少,无法显示图表");
        lineChart.setNoDataTextColor(context.getResources().getColor(R.color.c999999));
        //设置边框
        lineChart.setDrawBorders(false);
        // no description text
        lineChart.getDescription().setEnabled(false);
        // disable touch gestures
        lineChart.setTouchEnabled(false);
        //是否能缩放
        lineChart.setScaleEnabled(false);
        // disable dragging
        lineChart.setDragEnabled(false);

        lineChart.setDrawGridBackground(false);
        lineChart.setGridBackgroundColor(Color.TRANSPARENT);
        //设置滑动阻力
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        lineChart.setHighlightPerDragEnabled(true);
        //是否能放大放小
        lineChart.setPinchZoom(false);
        //设置不能双击放大
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setBackgroundColor(Color.WHITE);
        //动画
        lineChart.animateX(450);
        //底部标签
        Legend l = lineChart.getLegend();
        l.setEnabled(false);

        lineChart.getAxisRight().setEnabled(false);
    }

    /**
     * Plots one metric from the evaluations into lineChart, choosing the getter by code. The x
     * value of each point is its position after sorting, not a date, so points are evenly spaced
     * however far apart their dates are.
     */
    private void drawLine(ArrayList<EvaluatBean> evaluatBeans, int code, LineChart lineChart) {
        // 按日期去重
        Map<String, EvaluatBean> filter = new HashMap();
        for (int i = 0; i < evaluatBeans.size(); i++) {
            // MM.dd
            String ts = DateUtil.formatDateWith(DateUtil.parseDate(evaluatBeans.get(i).getCreateTime()), "MM.dd");
            // A later bean overwrites an earlier one with the same month and day, so one
            // evaluation per day survives. The key holds no year, so the same day in different
            // years also collapses into one.
            filter.put(ts, evaluatBeans.get(i));

        }
        // 清空，去重后在排序画图
        Collection<EvaluatBean> ii = filter.values();
        // The caller's list is replaced in place with the survivors, which leaves the field
        // deduplicated for the other charts.
        evaluatBeans.clear();
        evaluatBeans.addAll(ii);

        // HashMap values come back in no set order, so sorting with TimeStampComparator is what
        // puts the points into a fixed sequence.
        Collections.sort(evaluatBeans, new TimeStampComparator());

        float value = 0f;
        // Start values that any real reading replaces, so the first point sets both max and min.
        float max = -Integer.MAX_VALUE;
        float min = Integer.MAX_VALUE;
        xLabels = new ArrayList<>();

        ArrayList<Entry> values = new ArrayList<Entry>();
        for (int i = 0; i < evaluatBeans.size(); i++) {
            EvaluatBean bean = evaluatBeans.get(i);
            xLabels.add(DateUtil.formatDateWith(DateUtil.parseDate(bean.getCreateTime()), "MM.dd"));
            switch (code) {
                case 0:
                    // parseFloat throws on a null or non-numeric string, and nothing in this
                    // method catches it.
                    value = Float.parseFloat(bean.getBmi());
                    values.add(new Entry(i, value));
                    break;
                case 1:
                    value = Float.parseFloat(bean.getFatPercentage());
                    LogUtils.log(value + "====" + i);
                    values.add(new Entry(i, value));
                    break;
                case 2:
                    value = Float.parseFloat(bean.getFatWeight());
                    values.add(new Entry(i, value));
                    break;
                case 3:
                    value = Float.parseFloat(bean.getWaterWeight());
                    values.add(new Entry(i, value));
                    break;
                case 4:
                    value = Float.parseFloat(bean.getBoneMuscleWeight());
                    values.add(new Entry(i, value));
                    break;

            }
            // Tracks the range for the left axis. Example: readings 22.1, 21.5 and 23.0 give max
            // 23.0 and min 21.5.
            if (value > max) {
                max = value;
            }
            if (value < min) {
                min = value;
            }
        }

        // 设置边线
        XAxis xl = lineChart.getXAxis();
        xl.setDrawAxisLine(false);
        // 设置标签在底部显示
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setAxisMinimum(0f);
        xl.setGranularity(1f);
        xl.setAxisLineColor(context.getResources().getColor(R.color.c999999));
        xl.setTextSize(11f);
        xl.setTextColor(context.getResources().getColor(R.color.c999999));
        xl.setDrawGridLines(false);
        // Maps an axis value to the label at that index by truncating it to int. An index outside
        // xLabels returns an empty string because the exception is swallowed.
        xl.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String iv = "";
                try {
                    iv += xLabels.get((int) value);
                } catch (Exception e) {
                }
                return iv;
            }
        });

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisLineColor(context.getResources().getColor(R.color.c999999));
        leftAxis.setTextColor(context.getResources().getColor(R.color.c999999));
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        // Adds half a unit of padding on each side. The earlier example gives an axis from 21.0 to
        // 23.5, and a single reading of 22.0 gives 21.5 to 22.5.
        leftAxis.setAxisMaximum(max + 0.5f);
        leftAxis.setAxisMinimum(min - 0.5f);

        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            lineChart.clear();
        }
        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(values, "");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(context.getResources().getColor(R.color.cff6634));
        set1.setCircleColor(context.getResources().getColor(R.color.cff6634));
        //线宽
        set1.setLineWidth(2f);
        //圆圈半径
        set1.setCircleRadius(4f);
        set1.setDrawFilled(false);
        set1.setDrawCircles(false);
        set1.setDrawCircleHole(true);
        set1.setCircleColorHole(Color.WHITE);

        set1.setValueTextColor(context.getResources().getColor(R.color.cff6634));
        set1.setValueTextSize(10f);
        // 控制线条贝塞尔效果模式
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets

        // create a data object with the datasets
        LineData data = new LineData(dataSets);
        // Value labels are drawn in a transparent color, so no numbers are visible at the points.
        data.setValueTextColor(Color.TRANSPARENT);
        data.setValueTextSize(9f);


        lineChart.setData(data);
        lineChart.invalidate();
    }

}
