/*
 * Contract the container presenter uses to reach the activity's buttons, pager and fragment
 * manager, and to report the selected mode back.
 */
package cn.sellazo.mvp.main.healthv2.history.vp;

import android.support.v4.app.FragmentManager;
import android.widget.Button;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.viewpager.NoFlingViewPager;

public interface HealthHistoryContainerView extends BaseView {
    public Button getCalendarModeButton();

    public Button getListModeButton();

    public Button getChartModeButton();

    public NoFlingViewPager getContainer();

    public FragmentManager getHistoryFragmentManager();

    /**
     * Takes the 1-based mode: 1 list, 2 calendar, 3 chart.
     */
    public void selectMode(int position);
}
