/*
 * Calls the presenter makes on its screen: getChart returns the chart to draw on, and showEvaluat
 * displays the newest record.
 */
package cn.sellazo.mvp.main.healthv3.datecenter;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.mvp.main.healthv2.model.EvaluatBean;

import com.github.mikephil.charting.charts.LineChart;

public interface DateCenterView extends BaseView{
    LineChart getChart();
    void showEvaluat(EvaluatBean evaluatBean);
}
