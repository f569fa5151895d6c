/*
 * Binds the calendar page's back image, calendar widget, expandable list and title text to the
 * layout views with matching ids, and clears them again.
 */
package cn.sellazo.mvp.main.healthv2.history.vp.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;

import com.codbking.calendar.CalendarDateView;

public class HealthHistoryDayFragment$$ViewInjector {
  /**
   * Each lookup fails through the finder when the id is missing from source, naming the field in
   * the quoted text; a view of another class fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.healthv2.history.vp.fragment.HealthHistoryDayFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_leftImage, "field 'title_leftImage'");
    target.title_leftImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.activity_main_healthv2_history_calendarDateView, "field 'activity_main_healthv2_history_calendarDateView'");
    target.activity_main_healthv2_history_calendarDateView = (CalendarDateView) view;
    view = finder.findRequiredView(source, R.id.activity_main_healthv2_history_lv, "field 'activity_main_healthv2_history_lv'");
    target.activity_main_healthv2_history_lv = (ExpandableListView) view;
    view = finder.findRequiredView(source, R.id.activity_main_healthv2_history_title, "field 'activity_main_healthv2_history_title'");
    target.activity_main_healthv2_history_title = (TextView) view;
  }

  /**
   * Clears all four references so the fragment holds no views after unbinding.
   */
  public static void reset(cn.sellazo.mvp.main.healthv2.history.vp.fragment.HealthHistoryDayFragment target) {
    target.title_leftImage = null;
    target.activity_main_healthv2_history_calendarDateView = null;
    target.activity_main_healthv2_history_lv = null;
    target.activity_main_healthv2_history_title = null;
  }
}
