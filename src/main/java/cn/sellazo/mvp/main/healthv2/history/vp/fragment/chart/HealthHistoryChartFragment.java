/*
 * Hosts the trend screen's five line charts and hands them to HealthHistoryChartPresenter through
 * the HealthHistoryChartView getters. The charts come from the @InjectView fields, the presenter
 * is built and started in initViews, and the title bar's back image closes the current activity.
 */
package cn.sellazo.mvp.main.healthv2.history.vp.fragment.chart;

import android.view.View;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseFragment;
import cn.sellazo.framework.utils.TitleBar;

import com.github.mikephil.charting.charts.LineChart;

/**
 * 身体指标
 */
public class HealthHistoryChartFragment extends BaseFragment<HealthHistoryChartPresenter> implements HealthHistoryChartView {
    @InjectView(R.id.lc01)
    LineChart lc01;

    @InjectView(R.id.lc02)
    LineChart lc02;

    @InjectView(R.id.lc03)
    LineChart lc03;

    @InjectView(R.id.lc04)
    LineChart lc04;

    @InjectView(R.id.lc05)
    LineChart lc05;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_healthv2_history_chart;
    }

    @Override
    protected void initViews() {
        // The presenter is created here, before onStart2() styles the charts and requests the
        // trend data.
        presenter = new HealthHistoryChartPresenter(getActivity(), this);
        presenter.onStart2();
    }

    @Override
    protected void initExtras() {

    }

    @Override
    protected void initListeners() {
        TitleBar.create(rootView)
                .setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("趋势图", getResources().getColor(R.color.blank));
    }

    @Override
    protected void initData() {
        // Sends the back image's clicks to onClickEvent; it relies on the title bar set up in
        // initListeners.
        TitleBar.getLeftImage().setOnClickListener(this);
    }

    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.title_leftImage:
                // Back finishes the current activity through AppManager, which takes this fragment
                // with it.
                AppManager.getInstance().finishActivity();
                break;
        }
    }

    public void reload() {

    }

    /**
     * The presenter reaches the charts only through these getters, so they return usable charts
     * only after injection has filled the fields.
     */
    @Override
    public LineChart getChart01() {
        return lc01;
    }

    @Override
    public LineChart getChart02() {
        return lc02;
    }

    @Override
    public LineChart getChart03() {
        return lc03;
    }

    @Override
    public LineChart getChart04() {
        return lc04;
    }

    @Override
    public LineChart getChart05() {
        return lc05;
    }
}
