/*
 * Gives the trend presenter the five line charts it styles, fills and clears, one getter per
 * chart.
 */
package cn.sellazo.mvp.main.healthv2.history.vp.fragment.chart;

import cn.sellazo.framework.base.BaseView;

import com.github.mikephil.charting.charts.LineChart;

public interface HealthHistoryChartView extends BaseView {
    LineChart getChart01();

    LineChart getChart02();

    LineChart getChart03();

    LineChart getChart04();

    LineChart getChart05();
}
