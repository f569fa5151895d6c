/*
 * Binds the five settings-screen views onto the activity's package-private fields, and clears them
 * again. inject looks up each id through the ButterKnife finder against the given source and casts
 * the result to CardView or TextView. reset sets the same fields to null, so the activity stops
 * holding the views.
 */
package cn.sellazo.mvp.main.mine.mine2.setting;

import android.support.v7.widget.CardView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class SettingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.mine2.setting.SettingActivity target, Object source) {
    // findRequiredView fails instead of returning null when the id is missing from the source
    // layout, so every field is non-null once inject returns.
    target.activity_main_mine2_setting_psw = (CardView) finder.findRequiredView(source, R.id.activity_main_mine2_setting_psw, "field 'activity_main_mine2_setting_psw'");
    target.activity_main_mine2_setting_clearcache = (CardView) finder.findRequiredView(source, R.id.activity_main_mine2_setting_clearcache, "field 'activity_main_mine2_setting_clearcache'");
    target.activity_main_mine2_setting_aboutUs = (CardView) finder.findRequiredView(source, R.id.activity_main_mine2_setting_aboutUs, "field 'activity_main_mine2_setting_aboutUs'");
    target.activity_main_mine2_setting_tvLogout = (TextView) finder.findRequiredView(source, R.id.activity_main_mine2_setting_tvLogout, "field 'activity_main_mine2_setting_tvLogout'");
    target.activity_main_mine2_setting_cache = (TextView) finder.findRequiredView(source, R.id.activity_main_mine2_setting_cache, "field 'activity_main_mine2_setting_cache'");
  }

  public static void reset(cn.sellazo.mvp.main.mine.mine2.setting.SettingActivity target) {
    // This must list the same fields as inject, because any field left out here keeps its view
    // reference.
    target.activity_main_mine2_setting_psw = null;
    target.activity_main_mine2_setting_clearcache = null;
    target.activity_main_mine2_setting_aboutUs = null;
    target.activity_main_mine2_setting_tvLogout = null;
    target.activity_main_mine2_setting_cache = null;
  }
}
