/*
 * Binds the 24 view fields of UserInformationActivity to views in its layout, and later clears
 * them. inject looks up each id through ButterKnife's Finder on the given source. It casts the
 * found View to the field's declared type and assigns it straight into the activity; this works
 * because those fields are package-private and this class is in the same package. reset sets every
 * one of those same fields back to null. inject must run once the layout holding these ids is in
 * place, and reset undoes exactly the fields inject filled.
 */
package cn.sellazo.mvp.main.mine.mine2.setting.information;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;

/**
 * Holds no state: both methods are static and touch only the target passed in, so one injector
 * serves any number of activity instances.
 */
public class UserInformationActivity$$ViewInjector {
  /**
   * The Finder decides how source is searched for each id. findRequiredView fails when an id is
   * absent and puts the quoted field description in its message, so a layout missing any of these
   * ids stops injection at that view, while fields already assigned stay set. Each cast must match
   * the widget in the layout: if the header id were a TextView in the XML, the ImageView cast
   * would throw ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.mine2.setting.information.UserInformationActivity target, Object source) {
    // One temporary reused for every lookup; it only carries a result from findRequiredView to the
    // cast and field assignment that follow.
    View view;
    view = finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_fatBefore, "field 'activity_main_mine2_intrduce_information_fatBefore'");
    target.activity_main_mine2_intrduce_information_fatBefore = (ImageView) view;
    view = finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_fatAfter, "field 'activity_main_mine2_intrduce_information_fatAfter'");
    target.activity_main_mine2_intrduce_information_fatAfter = (ImageView) view;
    view = finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_fatBefore2, "field 'activity_main_mine2_intrduce_information_fatBefore2'");
    target.activity_main_mine2_intrduce_information_fatBefore2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_fatAfter2, "field 'activity_main_mine2_intrduce_information_fatAfter2'");
    target.activity_main_mine2_intrduce_information_fatAfter2 = (ImageView) view;
    // This CardView is the card whose click makes the activity set photoType to 3 before asking
    // for permission.
    view = finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_cv, "field 'activity_main_mine2_intrduce_information_cv'");
    target.activity_main_mine2_intrduce_information_cv = (CardView) view;
    view = finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_introdution_cv, "field 'activity_main_mine2_intrduce_information_introdution_cv'");
    target.activity_main_mine2_intrduce_information_introdution_cv = (CardView) view;
    view = finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_introdution, "field 'activity_main_mine2_intrduce_information_introdution'");
    target.activity_main_mine2_intrduce_information_introdution = (TextView) view;
    // ninkName is used exactly as spelled in both the id and the field, so the layout id and the
    // activity field must keep this spelling together.
    view = finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_ninkName_cv, "field 'activity_main_mine2_intrduce_information_ninkName_cv'");
    target.activity_main_mine2_intrduce_information_ninkName_cv = (CardView) view;
    view = finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_ninkName, "field 'activity_main_mine2_intrduce_information_ninkName'");
    target.activity_main_mine2_intrduce_information_ninkName = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_sex_cv, "field 'activity_main_mine2_intrduce_information_sex_cv'");
    target.activity_main_mine2_intrduce_information_sex_cv = (CardView) view;
    view = finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_sex, "field 'activity_main_mine2_intrduce_information_sex'");
    target.activity_main_mine2_intrduce_information_sex = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_age_cv, "field 'activity_main_mine2_intrduce_information_age_cv'");
    target.activity_main_mine2_intrduce_information_age_cv = (CardView) view;
    view = finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_age, "field 'activity_main_mine2_intrduce_information_age'");
    target.activity_main_mine2_intrduce_information_age = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_height_cv, "field 'activity_main_mine2_intrduce_information_height_cv'");
    target.activity_main_mine2_intrduce_information_height_cv = (CardView) view;
    view = finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_height, "field 'activity_main_mine2_intrduce_information_height'");
    target.activity_main_mine2_intrduce_information_height = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_header, "field 'activity_main_mine2_intrduce_information_header'");
    target.activity_main_mine2_intrduce_information_header = (ImageView) view;
    // Across these bindings, fields ending in _re are cast to RelativeLayout and fields ending in
    // _cv to CardView. Changing a widget type in the layout means changing both the field type and
    // this cast.
    view = finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_fatBefore_re, "field 'activity_main_mine2_intrduce_information_fatBefore_re'");
    target.activity_main_mine2_intrduce_information_fatBefore_re = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_fatBefore_cv, "field 'activity_main_mine2_intrduce_information_fatBefore_cv'");
    target.activity_main_mine2_intrduce_information_fatBefore_cv = (CardView) view;
    view = finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_fatAfter_re, "field 'activity_main_mine2_intrduce_information_fatAfter_re'");
    target.activity_main_mine2_intrduce_information_fatAfter_re = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_fatAfter_cv, "field 'activity_main_mine2_intrduce_information_fatAfter_cv'");
    target.activity_main_mine2_intrduce_information_fatAfter_cv = (CardView) view;
    // The setting ids use a different prefix from the intrduce_information ids but are searched in
    // the same source, so the activity's layout must contain both groups.
    view = finder.findRequiredView(source, R.id.activity_main_mine2_setting_clearcache, "field 'activity_main_mine2_setting_clearcache'");
    target.activity_main_mine2_setting_clearcache = (CardView) view;
    view = finder.findRequiredView(source, R.id.activity_main_mine2_setting_aboutUs, "field 'activity_main_mine2_setting_aboutUs'");
    target.activity_main_mine2_setting_aboutUs = (CardView) view;
    view = finder.findRequiredView(source, R.id.activity_main_mine2_setting_tvLogout, "field 'activity_main_mine2_setting_tvLogout'");
    target.activity_main_mine2_setting_tvLogout = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_main_mine2_setting_cache, "field 'activity_main_mine2_setting_cache'");
    target.activity_main_mine2_setting_cache = (TextView) view;
  }

  /**
   * Nulls the same 24 fields, in the same order that inject filled them. It reads no views, so it
   * also works after an inject that failed partway. Afterwards every view getter in the activity
   * returns null, and calling initListeners again would throw NullPointerException.
   */
  public static void reset(cn.sellazo.mvp.main.mine.mine2.setting.information.UserInformationActivity target) {
    target.activity_main_mine2_intrduce_information_fatBefore = null;
    target.activity_main_mine2_intrduce_information_fatAfter = null;
    target.activity_main_mine2_intrduce_information_fatBefore2 = null;
    target.activity_main_mine2_intrduce_information_fatAfter2 = null;
    target.activity_main_mine2_intrduce_information_cv = null;
    target.activity_main_mine2_intrduce_information_introdution_cv = null;
    target.activity_main_mine2_intrduce_information_introdution = null;
    target.activity_main_mine2_intrduce_information_ninkName_cv = null;
    target.activity_main_mine2_intrduce_information_ninkName = null;
    target.activity_main_mine2_intrduce_information_sex_cv = null;
    target.activity_main_mine2_intrduce_information_sex = null;
    target.activity_main_mine2_intrduce_information_age_cv = null;
    target.activity_main_mine2_intrduce_information_age = null;
    target.activity_main_mine2_intrduce_information_height_cv = null;
    target.activity_main_mine2_intrduce_information_height = null;
    target.activity_main_mine2_intrduce_information_header = null;
    target.activity_main_mine2_intrduce_information_fatBefore_re = null;
    target.activity_main_mine2_intrduce_information_fatBefore_cv = null;
    target.activity_main_mine2_intrduce_information_fatAfter_re = null;
    target.activity_main_mine2_intrduce_information_fatAfter_cv = null;
    target.activity_main_mine2_setting_clearcache = null;
    target.activity_main_mine2_setting_aboutUs = null;
    target.activity_main_mine2_setting_tvLogout = null;
    target.activity_main_mine2_setting_cache = null;
  }
}
