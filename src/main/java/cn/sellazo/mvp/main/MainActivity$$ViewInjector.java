/*
 * Binds MainActivity's layout views to its fields and releases them again. inject looks up the
 * four navigation tabs and the pager by resource id through the ButterKnife finder and casts each
 * one to its widget type. reset sets the same five fields to null.
 */
package cn.sellazo.mvp.main;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.NavigationChild;
import cn.sellazo.framework.widget.viewpager.NoFlingViewPager;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.MainActivity target, Object source) {
    // findRequiredView fails when source has no view with this id, and the quoted field name is
    // what the failure reports.
    target.tab_zero = (NavigationChild) finder.findRequiredView(source, R.id.tab_zero, "field 'tab_zero'");
    target.tab_first = (NavigationChild) finder.findRequiredView(source, R.id.tab_first, "field 'tab_first'");
    target.tab_second = (NavigationChild) finder.findRequiredView(source, R.id.tab_second, "field 'tab_second'");
    target.tab_four = (NavigationChild) finder.findRequiredView(source, R.id.tab_four, "field 'tab_four'");
    target.activity_main_fragment_contain = (NoFlingViewPager) finder.findRequiredView(source, R.id.activity_main_fragment_contain, "field 'activity_main_fragment_contain'");
  }

  public static void reset(cn.sellazo.mvp.main.MainActivity target) {
    target.tab_zero = null;
    target.tab_first = null;
    target.tab_second = null;
    target.tab_four = null;
    target.activity_main_fragment_contain = null;
  }
}
