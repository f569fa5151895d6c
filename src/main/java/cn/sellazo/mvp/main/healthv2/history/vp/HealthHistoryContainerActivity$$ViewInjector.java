/*
 * Binds the container activity's three mode buttons and its pager to the layout views with
 * matching ids, and clears those bindings again.
 */
package cn.sellazo.mvp.main.healthv2.history.vp;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.viewpager.NoFlingViewPager;

public class HealthHistoryContainerActivity$$ViewInjector {
  /**
   * Looks up each view by id in source through the finder, which fails when the id is absent; the
   * quoted text names the field in that failure. Each result is cast to the field's type, so a
   * layout view of another class throws ClassCastException here.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.healthv2.history.vp.HealthHistoryContainerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_main_healthv2_history_calendarMode, "field 'activity_main_healthv2_history_calendarMode'");
    target.activity_main_healthv2_history_calendarMode = (Button) view;
    view = finder.findRequiredView(source, R.id.activity_main_healthv2_history_listMode, "field 'activity_main_healthv2_history_listMode'");
    target.activity_main_healthv2_history_listMode = (Button) view;
    view = finder.findRequiredView(source, R.id.activity_main_healthv2_history_ChartMode, "field 'activity_main_healthv2_history_ChartMode'");
    target.activity_main_healthv2_history_ChartMode = (Button) view;
    view = finder.findRequiredView(source, R.id.activity_main_healthv2_history_contain, "field 'activity_main_healthv2_history_contain'");
    target.activity_main_healthv2_history_contain = (NoFlingViewPager) view;
  }

  /**
   * Drops all four references so the activity no longer points at views after unbinding.
   */
  public static void reset(cn.sellazo.mvp.main.healthv2.history.vp.HealthHistoryContainerActivity target) {
    target.activity_main_healthv2_history_calendarMode = null;
    target.activity_main_healthv2_history_listMode = null;
    target.activity_main_healthv2_history_ChartMode = null;
    target.activity_main_healthv2_history_contain = null;
  }
}
