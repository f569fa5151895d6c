/*
 * Views the day presenter needs from its fragment: the calendar widget, the record list and the
 * month title.
 */
package cn.sellazo.mvp.main.healthv2.history.vp.fragment;

import android.widget.ExpandableListView;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;

import com.codbking.calendar.CalendarDateView;

public interface HealthHistoryDayView extends BaseView {
    CalendarDateView getCalendarDateView();

    public ExpandableListView getExpandListView();

    public TextView getTitleView();
}
