/*
 * Same screen contract as HealthReportView except that the top layout getter is named
 * getTopLayout. The screen exposes its layouts, scroll views, refresh layout, icons and text
 * views, renders an EvaluatBean, shows or hides progress and supplies the report id.
 */
package cn.sellazo.mvp.main.healthv2.healthreport2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.healthv2.model.EvaluatBean;

/**
 * 健康指数 View
 */
public interface HealthReport2View extends BaseView{


    void showEvaluation(EvaluatBean evaluatBean);

    LinearLayout getTopLayout();

    ScrollView getScrollViewMain();

    ImageView getImageViewBack();

    RefreshLayout getRefreshLayout();

    ScrollView getScrollViewSecond();

    ImageView getImageViewShare();

    TextView getTextViewTitle();

    TextView getTextViewScore();

    TextView getTextViewLevel();

    ImageView getImageViewIcon();

    TextView getTextViewDesc();

    TextView getTextViewTime();

    void hideProgress();

    void showProgress();

    LinearLayout getBottomLayout();

    String  getReportId();
}
