/*
 * Binds the profile activity's view fields to views from its layout and clears them again. inject
 * looks up each id through the ButterKnife Finder against the given source, casts the result to
 * the field's declared type and stores it on the target. reset sets the same 24 fields back to
 * null. Both methods list the same fields in the same order, so every field bound by inject is
 * also cleared by reset, and the activity's annotated fields must match both lists.
 */
package cn.sellazo.mvp.main.mine.mine2.introduce.information;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;

/**
 * Holds only static methods and no state; the target activity is passed into each call.
 */
public class UserInformationActivity$$ViewInjector {

  /**
   * Each lookup uses findRequiredView, so a layout that lacks one of these ids makes the call fail
   * at that line and leaves the later fields unassigned; the quoted string names the field in the
   * resulting error. The casts follow the field types, so an id whose view has a different class
   * throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final UserInformationActivity target, Object source) {
    // The before and after images each have a second copy with the suffix 2. All four are bound
    // separately, and the activity maps each pair to one photo type.
    target.activity_main_mine2_intrduce_information_fatBefore = (ImageView) finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_fatBefore, "field 'activity_main_mine2_intrduce_information_fatBefore'");
    target.activity_main_mine2_intrduce_information_fatAfter = (ImageView) finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_fatAfter, "field 'activity_main_mine2_intrduce_information_fatAfter'");
    target.activity_main_mine2_intrduce_information_fatBefore2 = (ImageView) finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_fatBefore2, "field 'activity_main_mine2_intrduce_information_fatBefore2'");
    target.activity_main_mine2_intrduce_information_fatAfter2 = (ImageView) finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_fatAfter2, "field 'activity_main_mine2_intrduce_information_fatAfter2'");
    // The card whose id ends in plain cv gets its own field, separate from the per-item cards such
    // as introdution_cv that are bound just after it.
    target.activity_main_mine2_intrduce_information_cv = (CardView) finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_cv, "field 'activity_main_mine2_intrduce_information_cv'");
    target.activity_main_mine2_intrduce_information_introdution_cv = (CardView) finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_introdution_cv, "field 'activity_main_mine2_intrduce_information_introdution_cv'");
    target.activity_main_mine2_intrduce_information_introdution = (TextView) finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_introdution, "field 'activity_main_mine2_intrduce_information_introdution'");
    // Each text value, such as the nickname here, follows its card, and the activity attaches the
    // click listener to the card rather than to the text.
    target.activity_main_mine2_intrduce_information_ninkName_cv = (CardView) finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_ninkName_cv, "field 'activity_main_mine2_intrduce_information_ninkName_cv'");
    target.activity_main_mine2_intrduce_information_ninkName = (TextView) finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_ninkName, "field 'activity_main_mine2_intrduce_information_ninkName'");
    target.activity_main_mine2_intrduce_information_sex_cv = (CardView) finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_sex_cv, "field 'activity_main_mine2_intrduce_information_sex_cv'");
    target.activity_main_mine2_intrduce_information_sex = (TextView) finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_sex, "field 'activity_main_mine2_intrduce_information_sex'");
    target.activity_main_mine2_intrduce_information_age_cv = (CardView) finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_age_cv, "field 'activity_main_mine2_intrduce_information_age_cv'");
    target.activity_main_mine2_intrduce_information_age = (TextView) finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_age, "field 'activity_main_mine2_intrduce_information_age'");
    target.activity_main_mine2_intrduce_information_height_cv = (CardView) finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_height_cv, "field 'activity_main_mine2_intrduce_information_height_cv'");
    target.activity_main_mine2_intrduce_information_height = (TextView) finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_height, "field 'activity_main_mine2_intrduce_information_height'");
    // The header image is bound here, but the activity attaches no click listener to it.
    target.activity_main_mine2_intrduce_information_header = (ImageView) finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_header, "field 'activity_main_mine2_intrduce_information_header'");
    // The _re and _cv views for the before and after photos get no listeners; the activity only
    // hands them out through its getters.
    target.activity_main_mine2_intrduce_information_fatBefore_re = (RelativeLayout) finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_fatBefore_re, "field 'activity_main_mine2_intrduce_information_fatBefore_re'");
    target.activity_main_mine2_intrduce_information_fatBefore_cv = (CardView) finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_fatBefore_cv, "field 'activity_main_mine2_intrduce_information_fatBefore_cv'");
    target.activity_main_mine2_intrduce_information_fatAfter_re = (RelativeLayout) finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_fatAfter_re, "field 'activity_main_mine2_intrduce_information_fatAfter_re'");
    target.activity_main_mine2_intrduce_information_fatAfter_cv = (CardView) finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_information_fatAfter_cv, "field 'activity_main_mine2_intrduce_information_fatAfter_cv'");
    // These four ids use setting_ rather than intrduce_information_ in their names, but they are
    // looked up in the same source as the rest, so the activity's layout must contain them.
    target.activity_main_mine2_setting_clearcache = (CardView) finder.findRequiredView(source, R.id.activity_main_mine2_setting_clearcache, "field 'activity_main_mine2_setting_clearcache'");
    target.activity_main_mine2_setting_aboutUs = (CardView) finder.findRequiredView(source, R.id.activity_main_mine2_setting_aboutUs, "field 'activity_main_mine2_setting_aboutUs'");
    target.activity_main_mine2_setting_tvLogout = (TextView) finder.findRequiredView(source, R.id.activity_main_mine2_setting_tvLogout, "field 'activity_main_mine2_setting_tvLogout'");
    target.activity_main_mine2_setting_cache = (TextView) finder.findRequiredView(source, R.id.activity_main_mine2_setting_cache, "field 'activity_main_mine2_setting_cache'");
  }

  /**
   * Sets each field back to null so the target no longer holds the views. It does not remove
   * listeners already set on them, and after this the activity's getters return null.
   */
  public static void reset(UserInformationActivity target) {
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
