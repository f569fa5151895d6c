/*
 * Binds the five LineChart fields of HealthHistoryChartFragment to the views with matching ids,
 * and clears them again. inject has to run against the inflated layout before the presenter reads
 * the charts. reset nulls the same five fields so the fragment no longer holds those views.
 */
package cn.sellazo.mvp.main.healthv2.history.vp.fragment.chart;

import butterknife.ButterKnife;

import cn.sellazo.R;

import com.github.mikephil.charting.charts.LineChart;

public class HealthHistoryChartFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.healthv2.history.vp.fragment.chart.HealthHistoryChartFragment target, Object source) {
        // findRequiredView fails when the id is absent from the layout, and the string names the
        // field for that error.
        target.lc01 = (LineChart) finder.findRequiredView(source, R.id.lc01, "field 'lc01'");
        target.lc02 = (LineChart) finder.findRequiredView(source, R.id.lc02, "field 'lc02'");
        target.lc03 = (LineChart) finder.findRequiredView(source, R.id.lc03, "field 'lc03'");
        target.lc04 = (LineChart) finder.findRequiredView(source, R.id.lc04, "field 'lc04'");
        target.lc05 = (LineChart) finder.findRequiredView(source, R.id.lc05, "field 'lc05'");
    }

    public static void reset(cn.sellazo.mvp.main.healthv2.history.vp.fragment.chart.HealthHistoryChartFragment target) {
        target.lc01 = null;
        target.lc02 = null;
        target.lc03 = null;
        target.lc04 = null;
        target.lc05 = null;
    }
}
