/*
 * Hosts the health history screen: three buttons choose between list, calendar and chart pages
 * shown in a pager that the presenter fills. A button click asks the presenter to move the pager.
 * The presenter's page listener then calls selectMode, which records currentMode and restyles the
 * buttons, so the highlight follows the page actually shown, whether it was reached by click or by
 * swipe. The presenter reads the fragment manager from this activity, so fragmentManager must be
 * set before presenter.onStart2 runs.
 */
package cn.sellazo.mvp.main.healthv2.history.vp;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.widget.viewpager.NoFlingViewPager;

import com.umeng.socialize.UMShareAPI;

public class HealthHistoryContainerActivity extends BaseActivity<HealthHistoryContainerPresenter> implements HealthHistoryContainerView {
    @InjectView(R.id.activity_main_healthv2_history_calendarMode)
    Button activity_main_healthv2_history_calendarMode;//日历记录
    @InjectView(R.id.activity_main_healthv2_history_listMode)
    Button activity_main_healthv2_history_listMode;//列表记录
    @InjectView(R.id.activity_main_healthv2_history_ChartMode)
    Button activity_main_healthv2_history_ChartMode;//趋势图记录
    @InjectView(R.id.activity_main_healthv2_history_contain)
    NoFlingViewPager activity_main_healthv2_history_contain;
    /**
     * Null until initViews; the presenter hands it to its fragment adapter.
     */
    private FragmentManager fragmentManager;
    // 1 = list, 2 = calendar, 3 = chart
    private int currentMode = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_healthv2_history_vp;
    }

    @Override
    protected void inject(InitParams initParams) {
        // The activity serves as both the Context and the view the presenter talks to.
        presenter = new HealthHistoryContainerPresenter(this, this);
    }

    @Override
    protected void initViews() {
        fragmentManager = getSupportFragmentManager();
        // Runs after fragmentManager is assigned, because onStart2 builds the fragment adapter
        // from getHistoryFragmentManager.
        presenter.onStart2();
    }

    @Override
    protected void initListeners() {
        activity_main_healthv2_history_calendarMode.setOnClickListener(this);
        activity_main_healthv2_history_listMode.setOnClickListener(this);
        activity_main_healthv2_history_ChartMode.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View view) {
        // Mode numbers are 1-based and presenter.selectPage subtracts one for the pager; a click
        // on the mode already shown is ignored. Example: calendar clicked while currentMode is 1
        // gives selectPage(2), then pager item 1, then selectMode(2).
        switch (view.getId()) {
            case R.id.activity_main_healthv2_history_listMode:
                if (currentMode != 1) {
                    presenter.selectPage(1);
                }
                break;
            case R.id.activity_main_healthv2_history_calendarMode:
                if (currentMode != 2) {
                    presenter.selectPage(2);
                }
                break;
            case R.id.activity_main_healthv2_history_ChartMode:
                if (currentMode != 3) {
                    presenter.selectPage(3);
                }
                break;
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    public Button getCalendarModeButton() {
        return activity_main_healthv2_history_calendarMode;
    }

    @Override
    public Button getListModeButton() {
        return activity_main_healthv2_history_listMode;
    }

    @Override
    public Button getChartModeButton() {
        return activity_main_healthv2_history_ChartMode;
    }

    @Override
    public NoFlingViewPager getContainer() {
        return activity_main_healthv2_history_contain;
    }

    @Override
    public FragmentManager getHistoryFragmentManager() {
        return fragmentManager;
    }

    @Override
    public void selectMode(int position) {
        updateModeButtons(position);
    }

    /**
     * The button whose number equals position gets the yellow background and white text, and the
     * other two get the white background and the blank color; a value outside 1 to 3 still sets
     * currentMode but highlights none.
     */
    private void updateModeButtons(int position) {
        currentMode = position;
        activity_main_healthv2_history_listMode.setBackgroundResource(position == 1 ? R.drawable.yellow_no_arc_view : R.drawable.white_no_arc_view);
        activity_main_healthv2_history_listMode.setTextColor(position == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.blank));
        activity_main_healthv2_history_calendarMode.setBackgroundResource(position == 2 ? R.drawable.yellow_no_arc_view : R.drawable.white_no_arc_view);
        activity_main_healthv2_history_calendarMode.setTextColor(position == 2 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.blank));
        activity_main_healthv2_history_ChartMode.setBackgroundResource(position == 3 ? R.drawable.yellow_no_arc_view : R.drawable.white_no_arc_view);
        activity_main_healthv2_history_ChartMode.setTextColor(position == 3 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.blank));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng share API, which needs it to finish share flows that
        // return through this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
