/*
 * Calendar page of the history pager: it exposes its calendar, list and title views to its
 * presenter, which loads one day's records. The container presenter calls refreshDay whenever this
 * page is selected, and the back image closes the screen.
 */
package cn.sellazo.mvp.main.healthv2.history.vp.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseFragment;

import com.codbking.calendar.CalendarDateView;

public class HealthHistoryDayFragment extends BaseFragment<HealthHistoryDayPresenter> implements HealthHistoryDayView {
    @InjectView(R.id.title_leftImage)
    ImageView title_leftImage;
    @InjectView(R.id.activity_main_healthv2_history_calendarDateView)
    CalendarDateView activity_main_healthv2_history_calendarDateView;
    @InjectView(R.id.activity_main_healthv2_history_lv)
    ExpandableListView activity_main_healthv2_history_lv;
    @InjectView(R.id.activity_main_healthv2_history_title)
    TextView activity_main_healthv2_history_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_healthv2_history;
    }

    @Override
    protected void initViews() {
        // The presenter exists only from here on; calling refreshDay before initViews would
        // dereference a null presenter.
        presenter = new HealthHistoryDayPresenter(getActivity(), this);
        presenter.onStart2();
    }

    @Override
    protected void initListeners() {
        // Only the back image has a click listener here; calendar taps are handled by the
        // presenter's item listener.
        title_leftImage.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initExtras() {

    }

    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.title_leftImage:
                // Asks AppManager to finish the current activity rather than removing this
                // fragment.
                AppManager.getInstance().finishCurrent();
                break;
        }
    }

    @Override
    public CalendarDateView getCalendarDateView() {
        return activity_main_healthv2_history_calendarDateView;
    }

    @Override
    public ExpandableListView getExpandListView() {
        return activity_main_healthv2_history_lv;
    }

    @Override
    public TextView getTitleView() {
        return activity_main_healthv2_history_title;
    }

    /**
     * Reloads today's records, not the day last tapped in the calendar.
     */
    public void refreshDay() {
        presenter.initDialog();
    }
}
