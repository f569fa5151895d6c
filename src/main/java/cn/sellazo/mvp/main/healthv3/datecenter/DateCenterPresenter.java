/*
 * Fetches a year of body evaluation records for the current sub user and draws their weights as a
 * line chart. onStart2 fixes the date range, configures the chart from the view, and sends the
 * request with messageHandler. processMessage handles the reply under what 368. On a non-empty
 * success it calls drawChart, then passes the newest record to the view. On a null reply, a
 * non-200 code or an empty list, it clears the chart and the cached records. drawChart rewrites
 * evaluatBeans in place and replaces xLabels, which the x-axis formatter reads later.
 */
package cn.sellazo.mvp.main.healthv3.datecenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;

import cn.sellazo.R;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.config.AppConfig;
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
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

public class DateCenterPresenter extends BasePresenter<DateCenterView> {

    /**
     * Both are "yyyy-MM-dd" strings sent as the request bounds, and startDate is derived from
     * endDate.
     */
    private String startDate, endDate;
    /**
     * The last received records, deduplicated and sorted by drawChart. Null after any failed or
     * empty reply.
     */
    private ArrayList<EvaluatBean> evaluatBeans;
    /**
     * Holds one "MM.dd" label per chart entry, indexed by the entry's x value. It is rebuilt on
     * every drawChart.
     */
    private ArrayList<String> xLabels;
    public DateCenterPresenter(Context context, DateCenterView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        // Must be assigned before initDialog, which parses it.
        endDate = DateUtil.getNowWithPattern("yyyy-MM-dd");
        initDialog();

        // The chart is styled before any data is requested, so until a reply arrives it shows only
        // its no-data text.
        setupChart(view.getChart());

        netManager.appqueryEvaluatTrend(AppConfig.UserSession.getSubId(), startDate, endDate, messageHandler);

    }


    // start date is one year before the end date
    private void initDialog() {
        // Parses and reformats with the same pattern as endDate, so both bounds reach the request
        // in one format.
        startDate = DateUtil.formatDateWith(DateUtil.addToDate(DateUtil.parseDate(endDate),5,-365),"yyyy-MM-dd");
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case 368:
                // A null reply is treated as a network failure: the chart is cleared and a
                // "network error" toast is shown. No other failure path shows a toast.
                if (msg.obj == null) {
                    evaluatBeans = null;
                    view.getChart().clear();
                    showToast("网络异常");
                    return;
                }
                BaseBean baseBean = (BaseBean) msg.obj;
                // The code is compared as the string "200". Any other code clears the chart
                // silently.
                if ("200".equals(baseBean.getCode())) {
                    EvaluatBeanArray evaluatBeanArray = (EvaluatBeanArray) baseBean.getData();
                    // Unchecked cast: the array returned by getArray must really be an ArrayList,
                    // or this line throws.
                    evaluatBeans = (ArrayList<EvaluatBean>) evaluatBeanArray.getArray();

                    if (evaluatBeans != null && evaluatBeans.size() > 0){
                        // drawChart dedupes and re-sorts evaluatBeans in place, oldest first, so the
                        // last record after that sort is the latest.
                        drawChart(evaluatBeans, 5, view.getChart());
                        view.showEvaluat(evaluatBeans.get(evaluatBeans.size() - 1));
                    }else{
                        evaluatBeans = null;
                        view.getChart().clear();
                    }
                } else {
                    evaluatBeans = null;
                    view.getChart().clear();
                }

                break;
        }

    }

    /**
     * Configures the chart once: no-data text in grey, all touch, drag, scale and zoom gestures
     * off, and the description, legend and right axis hidden. Only the left axis remains for
     * drawChart to scale.
     */
    private void setupChart(LineChart lcWeight) {
        //带背景颜色 无数据显示
        lcWeight.setNoDataText("数据过少,无法显示图表");//没有数据时显示的文字
        lcWeight.setNoDataTextColor(context.getResources().getColor(R.color.c999999)); //no data color

        lcWeight.setDrawBorders(false);//在折线图上添加边框
        lcWeight.setTouchEnabled(false);//设置是否可以触摸
        lcWeight.setDragDecelerationFrictionCoef(0.9f);//拖拽衰减速度 值 0 - 1
        lcWeight.setDragEnabled(false);//是否可以拖拽
        lcWeight.setScaleEnabled(false);//是否可以缩放 x和y轴
        lcWeight.setDrawGridBackground(false); //是否显示表格颜色
        lcWeight.setDoubleTapToZoomEnabled(false);//双击放大
        lcWeight.getDescription().setEnabled(false);//去掉右下角文字说明
        lcWeight.setGridBackgroundColor(Color.TRANSPARENT);//表格的的颜色
        lcWeight.setHighlightPerDragEnabled(true); //能否拖拽高亮线(数据点与坐标的提示线)
        lcWeight.setPinchZoom(false);//设置x轴和y轴能否同时缩放
        lcWeight.setBackgroundColor(Color.WHITE);  // 设置背景
        lcWeight.animateX(450);
        Legend l = lcWeight.getLegend();
        l.setEnabled(false);
        lcWeight.getAxisRight().setEnabled(false);

    }

    //图表
    private void drawChart(ArrayList<EvaluatBean> list, int mode, LineChart chart) {

        // Deduplicates by day. The key is the record's "MM.dd" date, so a later record in the list
        // overwrites an earlier one from the same day. Because the key has no year, records on the
        // same month and day in different years also collapse into one.
        HashMap<String, EvaluatBean> hashMap = new HashMap<String, EvaluatBean>();
        for (int i = 0; i<list.size(); i++){
            hashMap.put(DateUtil.formatDateWith(DateUtil.parseDate(list.get(i).getCreateTime()),"MM.dd"), list.get(i));
        }
        Collection<EvaluatBean> values = hashMap.values();
        // The caller's list is refilled in place, which is why the caller can read its last
        // element after this returns.
        list.clear();
        list.addAll(values);
        // HashMap values come out in no fixed order, and each point's x position is its list
        // index, so this sort is what puts the line in time order.
        Collections.sort(list, new TimeStampComparator());
        xLabels = new ArrayList<>();
        ArrayList<Entry> entries = new ArrayList<Entry>();
        // val keeps its previous value across iterations. For a mode outside 0 to 5, no entry is
        // added, but the stale val still feeds the min and max.
        float val = 0;
        // The start values are on either side of any real reading, so the first point sets both
        // maxTemp and minTemp.
        float maxTemp = -Integer.MAX_VALUE;
        float minTemp = Integer.MAX_VALUE;


        for (int i = 0; i < list.size(); i++) {
            EvaluatBean temperature = list.get(i);
            xLabels.add(DateUtil.formatDateWith(DateUtil.parseDate(temperature.getCreateTime()),"MM.dd"));
            // The mode picks the plotted field: 0 BMI, 1 fat percentage, 2 fat weight, 3 water
            // weight, 4 bone-muscle weight, 5 weight. The only caller passes 5. A non-numeric
            // value makes parseFloat throw and stops the drawing.
            switch (mode) {
                case 0:
                    val = Float.parseFloat(temperature.getBmi());
                    entries.add(new Entry(i, val));
                    break;
                case 1:
                    val = Float.parseFloat(temperature.getFatPercentage());
                    LogUtils.log(val + "====" +i);
                    entries.add(new Entry(i, val));
                    break;
                case 2:
                    val = Float.parseFloat(temperature.getFatWeight());
                    entries.add(new Entry(i, val));
                    break;
                case 3:
                    val = Float.parseFloat(temperature.getWaterWeight());
                    entries.add(new Entry(i, val));
                    break;
                case 4:
                    val = Float.parseFloat(temperature.getBoneMuscleWeight());
                    entries.add(new Entry(i, val));
                    break;
                case 5:
                    val = Float.parseFloat(temperature.getWeight());
                    entries.add(new Entry(i, val));
                    break;
            }
            if (val > maxTemp) {
                maxTemp = val;
            }
            if (val < minTemp) {
                minTemp = val;
            }
        }



        /**
         * 设置x轴属性。
         */
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴显示位置
        xAxis.setAxisMinimum(0f);//设置X轴这个坐标的起点值，无论具体数据中最小值是多少，反正Lable就显示这么多
        xAxis.setGranularity(1f);//设置最小间隔，防止当放大时，出现重复标签。
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.c999999));//坐标轴颜色
        xAxis.setTextSize(11f);//轴上小标签的字体大小
        xAxis.setTextColor(context.getResources().getColor(R.color.c999999));
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Turns an axis value into its date label by truncating it to an index into
                // xLabels. An index outside the list is caught and yields an empty label. For
                // example, 3 points give labels for 0, 1 and 2, and nothing for 3.
                String msg = "";
                try {
                    msg = "" + xLabels.get((int) value);
                } catch (Exception e) {
                }
                return msg;
            }
        });

        /**
         * 设置左边Y轴，
         * 默认情况下，右边还有一条Y轴
         */
        YAxis yAxis = chart.getAxisLeft();//获取左边轴
        yAxis.setDrawAxisLine(false);
        yAxis.setAxisLineColor(context.getResources().getColor(R.color.c999999));
        yAxis.setTextColor(context.getResources().getColor(R.color.c999999));
        yAxis.setDrawGridLines(true);
        yAxis.setGranularityEnabled(true);
        // Pads the y range by 0.5 on each side. Weights 59.8, 61.0 and 60.2 give an axis from 59.3
        // to 61.5. A single record gives a band 1.0 wide around its value.
        yAxis.setAxisMaximum(maxTemp + 0.5F);
        yAxis.setAxisMinimum(minTemp - 0.5F);


        // Removes data left from an earlier draw before the new data set is attached.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {

            chart.clear();
        }

        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setColor(context.getResources().getColor(R.color.cff6634));//线条颜色
        lineDataSet.setCircleColor(context.getResources().getColor(R.color.cff6634));//坐标圆圈颜色
        lineDataSet.setLineWidth(2f);//设置线宽
        lineDataSet.setCircleRadius(4f);//设置焦点圆心的大小
        lineDataSet.setDrawFilled(false);//设置折线图填充
        lineDataSet.setDrawCircles(false);//是否显示坐标点的小圆圈
        lineDataSet.setDrawCircleHole(true);//是否显示坐标点的小圆圈中心是空的
        lineDataSet.setCircleColorHole(Color.WHITE);
        lineDataSet.setValueTextColor(context.getResources().getColor(R.color.cff6634));//文字颜色
        lineDataSet.setValueTextSize(10f);//设置坐标字体大小
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);//折线图的模式，圆滑曲线

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(lineDataSet);

        LineData data = new LineData(dataSets);
        // Transparent value text keeps the numbers beside the points from showing.
        data.setValueTextColor(Color.TRANSPARENT);//对 LineDataSet 中点上数据的设置
        data.setValueTextSize(9f);
        chart.setData(data);
        // Redraws the chart with the new data and the axis settings made above.
        chart.invalidate();
    }
}
