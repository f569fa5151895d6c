/*
 * Binds every view field that HealthHistoryListFragment declares to the view found under its
 * layout id in a given source, and later clears those fields. inject must run once the fragment's
 * layout exists in the source, because each lookup goes through findRequiredView, which fails when
 * the id is absent. The quoted string in each call only names the field for that failure message.
 * reset drops every reference again, so the fragment keeps no views after its view hierarchy is
 * gone. Both methods are static and hold no state of their own, so the field list in each must
 * match the fragment's declarations.
 */
package cn.sellazo.mvp.main.healthv2.history.vp.fragment.list;

import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.image.CircleImageView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

/**
 * Only static members; the fragment's fields reach it by direct assignment, so they need package
 * or wider access and must keep the names used here.
 */
public class HealthHistoryListFragment$$ViewInjector {
  /**
   * The finder decides how ids are searched within source; target is the fragment whose fields are
   * filled. Each cast must match the real view type in the layout, or a ClassCastException is
   * thrown. The first failing lookup stops the method and leaves the fields after it unassigned.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.healthv2.history.vp.fragment.list.HealthHistoryListFragment target, Object source) {
    // The scroll view and linear layout come first; the fragment hands the layout out through
    // getEmptyView.
    target.sSv = (ScrollView) finder.findRequiredView(source, R.id.sSv, "field 'sSv'");
    target.sShareLayout = (LinearLayout) finder.findRequiredView(source, R.id.sShareLayout, "field 'sShareLayout'");
    // The header is a CircleImageView; the fragment loads the user's avatar into it.
    target.sivHeader = (CircleImageView) finder.findRequiredView(source, R.id.sivHeader, "field 'sivHeader'");
    target.sivSex = (ImageView) finder.findRequiredView(source, R.id.sivSex, "field 'sivSex'");
    target.stvName = (TextView) finder.findRequiredView(source, R.id.stvName, "field 'stvName'");
    target.stvTime = (TextView) finder.findRequiredView(source, R.id.stvTime, "field 'stvTime'");
    // From here on the stv fields come in pairs: suffix 1 receives values from the first sorted
    // record, suffix 2 from the second.
    target.stvTestTime1 = (TextView) finder.findRequiredView(source, R.id.stvTestTime1, "field 'stvTestTime1'");
    target.stvTestTime2 = (TextView) finder.findRequiredView(source, R.id.stvTestTime2, "field 'stvTestTime2'");
    target.stvWeight1 = (TextView) finder.findRequiredView(source, R.id.stvWeight1, "field 'stvWeight1'");
    target.stvWeight2 = (TextView) finder.findRequiredView(source, R.id.stvWeight2, "field 'stvWeight2'");
    target.stvTizhi1 = (TextView) finder.findRequiredView(source, R.id.stvTizhi1, "field 'stvTizhi1'");
    target.stvTizhi2 = (TextView) finder.findRequiredView(source, R.id.stvTizhi2, "field 'stvTizhi2'");
    target.stvFatLevel1 = (TextView) finder.findRequiredView(source, R.id.stvFatLevel1, "field 'stvFatLevel1'");
    target.stvFatLevel2 = (TextView) finder.findRequiredView(source, R.id.stvFatLevel2, "field 'stvFatLevel2'");
    target.stvBMI1 = (TextView) finder.findRequiredView(source, R.id.stvBMI1, "field 'stvBMI1'");
    target.stvBMI2 = (TextView) finder.findRequiredView(source, R.id.stvBMI2, "field 'stvBMI2'");
    target.stvFatWeight1 = (TextView) finder.findRequiredView(source, R.id.stvFatWeight1, "field 'stvFatWeight1'");
    target.stvFatWeight2 = (TextView) finder.findRequiredView(source, R.id.stvFatWeight2, "field 'stvFatWeight2'");
    target.stvWater1 = (TextView) finder.findRequiredView(source, R.id.stvWater1, "field 'stvWater1'");
    target.stvWater2 = (TextView) finder.findRequiredView(source, R.id.stvWater2, "field 'stvWater2'");
    target.stvProtein1 = (TextView) finder.findRequiredView(source, R.id.stvProtein1, "field 'stvProtein1'");
    target.stvProtein2 = (TextView) finder.findRequiredView(source, R.id.stvProtein2, "field 'stvProtein2'");
    target.stvMuscle1 = (TextView) finder.findRequiredView(source, R.id.stvMuscle1, "field 'stvMuscle1'");
    target.stvMuscle2 = (TextView) finder.findRequiredView(source, R.id.stvMuscle2, "field 'stvMuscle2'");
    target.stvSkeletalMuscle1 = (TextView) finder.findRequiredView(source, R.id.stvSkeletalMuscle1, "field 'stvSkeletalMuscle1'");
    target.stvSkeletalMuscle2 = (TextView) finder.findRequiredView(source, R.id.stvSkeletalMuscle2, "field 'stvSkeletalMuscle2'");
    target.stvSkeletalMuscleMuscle1 = (TextView) finder.findRequiredView(source, R.id.stvSkeletalMuscleMuscle1, "field 'stvSkeletalMuscleMuscle1'");
    target.stvSkeletalMuscleMuscle2 = (TextView) finder.findRequiredView(source, R.id.stvSkeletalMuscleMuscle2, "field 'stvSkeletalMuscleMuscle2'");
    target.stvJCDX1 = (TextView) finder.findRequiredView(source, R.id.stvJCDX1, "field 'stvJCDX1'");
    target.stvJCDX2 = (TextView) finder.findRequiredView(source, R.id.stvJCDX2, "field 'stvJCDX2'");
    target.stvInFat1 = (TextView) finder.findRequiredView(source, R.id.stvInFat1, "field 'stvInFat1'");
    target.stvInFat2 = (TextView) finder.findRequiredView(source, R.id.stvInFat2, "field 'stvInFat2'");
    // The layout id is s_logo, but the field is called sLogo; the description string uses the
    // field name.
    target.sLogo = (ImageView) finder.findRequiredView(source, R.id.s_logo, "field 'sLogo'");
    // These siv fields are cast to TextView, despite the image-like prefix. The fragment declares
    // them TextView and sets label text and backgrounds on them, so the casts have to stay
    // TextView.
    target.sivWeight1 = (TextView) finder.findRequiredView(source, R.id.sivWeight1, "field 'sivWeight1'");
    target.sivWeight2 = (TextView) finder.findRequiredView(source, R.id.sivWeight2, "field 'sivWeight2'");
    target.sivFatLevel1 = (TextView) finder.findRequiredView(source, R.id.sivFatLevel1, "field 'sivFatLevel1'");
    target.sivFatLevel2 = (TextView) finder.findRequiredView(source, R.id.sivFatLevel2, "field 'sivFatLevel2'");
    target.sivTizhi1 = (TextView) finder.findRequiredView(source, R.id.sivTizhi1, "field 'sivTizhi1'");
    target.sivTizhi2 = (TextView) finder.findRequiredView(source, R.id.sivTizhi2, "field 'sivTizhi2'");
    target.sivFatWeight1 = (TextView) finder.findRequiredView(source, R.id.sivFatWeight1, "field 'sivFatWeight1'");
    target.sivFatWeight2 = (TextView) finder.findRequiredView(source, R.id.sivFatWeight2, "field 'sivFatWeight2'");
    target.sivMuscle1 = (TextView) finder.findRequiredView(source, R.id.sivMuscle1, "field 'sivMuscle1'");
    target.sivMuscle2 = (TextView) finder.findRequiredView(source, R.id.sivMuscle2, "field 'sivMuscle2'");
    target.sivBMI1 = (TextView) finder.findRequiredView(source, R.id.sivBMI1, "field 'sivBMI1'");
    target.sivBMI2 = (TextView) finder.findRequiredView(source, R.id.sivBMI2, "field 'sivBMI2'");
    target.sivProtein1 = (TextView) finder.findRequiredView(source, R.id.sivProtein1, "field 'sivProtein1'");
    target.sivProtein2 = (TextView) finder.findRequiredView(source, R.id.sivProtein2, "field 'sivProtein2'");
    target.sivSkeletalMuscle1 = (TextView) finder.findRequiredView(source, R.id.sivSkeletalMuscle1, "field 'sivSkeletalMuscle1'");
    target.sivSkeletalMuscle2 = (TextView) finder.findRequiredView(source, R.id.sivSkeletalMuscle2, "field 'sivSkeletalMuscle2'");
    target.sivSkeletalMuscleMuscle1 = (TextView) finder.findRequiredView(source, R.id.sivSkeletalMuscleMuscle1, "field 'sivSkeletalMuscleMuscle1'");
    target.sivSkeletalMuscleMuscle2 = (TextView) finder.findRequiredView(source, R.id.sivSkeletalMuscleMuscle2, "field 'sivSkeletalMuscleMuscle2'");
    target.sivJCDX1 = (TextView) finder.findRequiredView(source, R.id.sivJCDX1, "field 'sivJCDX1'");
    target.sivJCDX2 = (TextView) finder.findRequiredView(source, R.id.sivJCDX2, "field 'sivJCDX2'");
    target.sivWater1 = (TextView) finder.findRequiredView(source, R.id.sivWater1, "field 'sivWater1'");
    target.sivWater2 = (TextView) finder.findRequiredView(source, R.id.sivWater2, "field 'sivWater2'");
    target.sivInFat1 = (TextView) finder.findRequiredView(source, R.id.sivInFat1, "field 'sivInFat1'");
    target.sivInFat2 = (TextView) finder.findRequiredView(source, R.id.sivInFat2, "field 'sivInFat2'");
    // In the age pairs, stvAge1/2 are TextViews, while sivAge1/2 are ImageViews, unlike the other
    // siv fields.
    target.stvAge1 = (TextView) finder.findRequiredView(source, R.id.stvAge1, "field 'stvAge1'");
    target.sivAge1 = (ImageView) finder.findRequiredView(source, R.id.sivAge1, "field 'sivAge1'");
    target.stvAge2 = (TextView) finder.findRequiredView(source, R.id.stvAge2, "field 'stvAge2'");
    target.sivAge2 = (ImageView) finder.findRequiredView(source, R.id.sivAge2, "field 'sivAge2'");
    // The summary views receive HTML-styled day, fat and weight differences in the fragment's
    // hasEvaluats.
    target.tvDay = (TextView) finder.findRequiredView(source, R.id.tvDay, "field 'tvDay'");
    target.tvLoseFat = (TextView) finder.findRequiredView(source, R.id.tvLoseFat, "field 'tvLoseFat'");
    target.tvLoseWeight = (TextView) finder.findRequiredView(source, R.id.tvLoseWeight, "field 'tvLoseWeight'");
    target.ivEwm = (ImageView) finder.findRequiredView(source, R.id.ivEwm, "field 'ivEwm'");
    // The refresh layout and the expandable list are the views the fragment exposes through
    // getRefreshLayout and getExpandableListView.
    target.activity_main_healthv2_history_refreshLayout = (RefreshLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_refreshLayout, "field 'activity_main_healthv2_history_refreshLayout'");
    target.activity_main_healthv2_history_lv = (ExpandableListView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_lv, "field 'activity_main_healthv2_history_lv'");
    // The title bar and action views get click listeners in the fragment's initData, which
    // therefore needs them already bound here.
    target.title_leftImage = (ImageView) finder.findRequiredView(source, R.id.title_leftImage, "field 'title_leftImage'");
    target.title_centerText = (TextView) finder.findRequiredView(source, R.id.title_centerText, "field 'title_centerText'");
    target.ivDaKa = (ImageView) finder.findRequiredView(source, R.id.ivDaKa, "field 'ivDaKa'");
    target.ivShare = (ImageView) finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'");
  }

  /**
   * Sets every field that inject assigns back to null, with no lookups. Any field added to inject
   * must also be added here, or the fragment would keep a view alive after its view is destroyed.
   */
  public static void reset(cn.sellazo.mvp.main.healthv2.history.vp.fragment.list.HealthHistoryListFragment target) {
    target.sSv = null;
    target.sShareLayout = null;
    target.sivHeader = null;
    target.sivSex = null;
    target.stvName = null;
    target.stvTime = null;
    target.stvTestTime1 = null;
    target.stvTestTime2 = null;
    target.stvWeight1 = null;
    target.stvWeight2 = null;
    target.stvTizhi1 = null;
    target.stvTizhi2 = null;
    target.stvFatLevel1 = null;
    target.stvFatLevel2 = null;
    target.stvBMI1 = null;
    target.stvBMI2 = null;
    target.stvFatWeight1 = null;
    target.stvFatWeight2 = null;
    target.stvWater1 = null;
    target.stvWater2 = null;
    target.stvProtein1 = null;
    target.stvProtein2 = null;
    target.stvMuscle1 = null;
    target.stvMuscle2 = null;
    target.stvSkeletalMuscle1 = null;
    target.stvSkeletalMuscle2 = null;
    target.stvSkeletalMuscleMuscle1 = null;
    target.stvSkeletalMuscleMuscle2 = null;
    target.stvJCDX1 = null;
    target.stvJCDX2 = null;
    target.stvInFat1 = null;
    target.stvInFat2 = null;
    target.sLogo = null;
    target.sivWeight1 = null;
    target.sivWeight2 = null;
    target.sivFatLevel1 = null;
    target.sivFatLevel2 = null;
    target.sivTizhi1 = null;
    target.sivTizhi2 = null;
    target.sivFatWeight1 = null;
    target.sivFatWeight2 = null;
    target.sivMuscle1 = null;
    target.sivMuscle2 = null;
    target.sivBMI1 = null;
    target.sivBMI2 = null;
    target.sivProtein1 = null;
    target.sivProtein2 = null;
    target.sivSkeletalMuscle1 = null;
    target.sivSkeletalMuscle2 = null;
    target.sivSkeletalMuscleMuscle1 = null;
    target.sivSkeletalMuscleMuscle2 = null;
    target.sivJCDX1 = null;
    target.sivJCDX2 = null;
    target.sivWater1 = null;
    target.sivWater2 = null;
    target.sivInFat1 = null;
    target.sivInFat2 = null;
    target.stvAge1 = null;
    target.sivAge1 = null;
    target.stvAge2 = null;
    target.sivAge2 = null;
    target.tvDay = null;
    target.tvLoseFat = null;
    target.tvLoseWeight = null;
    target.ivEwm = null;
    // The list views are cleared too, so getRefreshLayout and getExpandableListView return null
    // after reset.
    target.activity_main_healthv2_history_refreshLayout = null;
    target.activity_main_healthv2_history_lv = null;
    target.title_leftImage = null;
    target.title_centerText = null;
    target.ivDaKa = null;
    target.ivShare = null;
  }
}
