/*
 * Fills the history pager with list, calendar and chart fragments and listens for page changes.
 * Each selected page is reported back to the activity as a 1-based mode, and its fragment is told
 * to reload. Data therefore refreshes on every switch, whether by button or by swipe.
 */
package cn.sellazo.mvp.main.healthv2.history.vp;

import android.content.Context;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.common.FragmentAdapter;
import cn.sellazo.mvp.main.healthv2.history.vp.fragment.HealthHistoryDayFragment;
import cn.sellazo.mvp.main.healthv2.history.vp.fragment.chart.HealthHistoryChartFragment;
import cn.sellazo.mvp.main.healthv2.history.vp.fragment.list.HealthHistoryListFragment;

import java.util.ArrayList;

public class HealthHistoryContainerPresenter extends BasePresenter<HealthHistoryContainerView> implements ViewPager.OnPageChangeListener {
    private FragmentAdapter fragmentAdapter;
    private HealthHistoryListFragment listFragment;
    private HealthHistoryDayFragment dayFragment;
    private HealthHistoryChartFragment chartFragment;
    /**
     * Order fixes the pager indices: 0 list, 1 day calendar, 2 chart; onPageSelected and the
     * activity's mode numbers rely on it.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public HealthHistoryContainerPresenter(Context context, HealthHistoryContainerView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        view.getContainer().setFlingEnable(true);
        dayFragment = new HealthHistoryDayFragment();
        listFragment = new HealthHistoryListFragment();
        chartFragment = new HealthHistoryChartFragment();
        fragments.add(listFragment);
        fragments.add(dayFragment);
        fragments.add(chartFragment);
        // With a limit equal to the page count, all three fragments stay alive while switching.
        view.getContainer().setOffscreenPageLimit(fragments.size());
        fragmentAdapter = new FragmentAdapter(view.getHistoryFragmentManager(), fragments);
        view.getContainer().setAdapter(fragmentAdapter);
        // Item 0 is set before the listener is attached, so startup does not pass through
        // onPageSelected or reload any fragment.
        view.getContainer().setCurrentItem(0, false);
        view.getContainer().setOnPageChangeListener(this);
    }

    @Override
    protected void processMessage(Message msg) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Index 1, for example, becomes mode 2 and triggers refreshDay, which queries today's
        // records.
        view.selectMode(position + 1);
        if (position == 0) {
            listFragment.reload();
        } else if (position == 1) {
            dayFragment.refreshDay();
        } else if (position == 2) {
            chartFragment.reload();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void selectPage(int position) {
        // Maps mode 1 to 3 onto index 0 to 2 with a smooth scroll; onPageSelected then restyles
        // the buttons and reloads the page.
        view.getContainer().setCurrentItem(position - 1, true);
    }
}
