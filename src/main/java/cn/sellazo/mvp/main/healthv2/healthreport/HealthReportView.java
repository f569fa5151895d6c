/*
 * Contract for the health-report screen. The implementing screen hands out its widgets: the top
 * and bottom layouts, two scroll views, the refresh layout, the back and share icons, and the
 * title, score, level, icon, description and time views. It also renders an EvaluatBean, shows or
 * hides a progress indicator and supplies the report id.
 */
package cn.sellazo.mvp.main.healthv2.healthreport;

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

public interface HealthReportView extends BaseView{


    void showEvaluation(EvaluatBean evaluatBean);

    LinearLayout getLayoutTop();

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
