/*
 * Binds the widgets of HealthReportActivity's layout to that activity's fields, and later clears
 * them again. inject asks a ButterKnife.Finder for each resource id on the given source, casts
 * what it gets to the field's declared widget type and stores it on the target. reset writes null
 * into each of those same fields. Neither method keeps any state of its own; everything lives in
 * the target's fields. So inject must run once the views exist in the source and before any code
 * reads the fields, and reset must run after the last read. The layout holds two parallel sets of
 * widgets, one named "report" and one named "share", and each set is bound field by field.
 */
package cn.sellazo.mvp.main.healthv2.healthreport;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.image.CircleImageView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.healthv2.healthreport.view.ProgressView;
import cn.sellazo.mvp.main.healthv3.view.WeightCircleView;

// Generated code from Butter Knife. Do not modify!
public class HealthReportActivity$$ViewInjector
{
  /**
   * The Finder hides what kind of object source is, so the same lookup code works whatever source
   * holds the layout. findRequiredView does not return null for a missing id. It throws an
   * IllegalStateException, and the quoted "field '...'" text only names the field in that message.
   * So when inject returns normally, every field below is non-null. The cast after each lookup
   * throws a ClassCastException if the layout puts a different widget class under that id. The 115
   * assignments run in order, so an exception partway through leaves the earlier fields bound and
   * the later ones holding whatever they held before.
   */
  public static void inject(final ButterKnife.Finder finder, final HealthReportActivity target, Object source)
  {
    // ssv and sv are looked up under two separate ids even though both are ScrollView, so each id
    // must exist in the layout on its own. sShareLayout is the LinearLayout bound from the "share"
    // side. ivEwm is only known here as an ImageView under its own id.
    target.ssv = (ScrollView) finder.findRequiredView(source, R.id.ssv, "field 'ssv'");
    target.sv = (ScrollView) finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sShareLayout = (LinearLayout) finder.findRequiredView(source, R.id.sShareLayout, "field 'sShareLayout'");
    target.ivEwm = (ImageView) finder.findRequiredView(source, R.id.ivEwm, "field 'ivEwm'");
    // The field type is the app's RefreshLayout widget, so the view under this id must be that
    // class or a subclass. A plain layout here fails the cast even if the id is present.
    target.activity_main_healthv2_history_report_refreshLayout = (RefreshLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_refreshLayout, "field 'activity_main_healthv2_history_report_refreshLayout'");
    // Header block of the report side. It binds a CircleImageView, an ImageView named sex and a
    // TextView for the name, followed by four TextViews whose names come in pairs: height and
    // jcdx, then age and jcdx_age. The pairing follows the names only; nothing here ties the
    // values together.
    target.civHeader = (CircleImageView) finder.findRequiredView(source, R.id.civHeader, "field 'civHeader'");
    target.sex = (ImageView) finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.activity_weight_report_height = (TextView) finder.findRequiredView(source, R.id.activity_weight_report_height, "field 'activity_weight_report_height'");
    target.activity_weight_report_jcdx = (TextView) finder.findRequiredView(source, R.id.activity_weight_report_jcdx, "field 'activity_weight_report_jcdx'");
    target.activity_weight_report_age = (TextView) finder.findRequiredView(source, R.id.activity_weight_report_age, "field 'activity_weight_report_age'");
    target.activity_weight_report_jcdx_age = (TextView) finder.findRequiredView(source, R.id.activity_weight_report_jcdx_age, "field 'activity_weight_report_jcdx_age'");
    // These seven lines mirror the report header above one for one: share_civHeader, share_sex and
    // share_tvName, then the four activity_weight_share_* text views. A caller that fills one
    // header and not the other leaves the two copies showing different content, because nothing in
    // this class links them.
    target.share_civHeader = (CircleImageView) finder.findRequiredView(source, R.id.share_civHeader, "field 'share_civHeader'");
    target.share_sex = (ImageView) finder.findRequiredView(source, R.id.share_sex, "field 'share_sex'");
    target.share_tvName = (TextView) finder.findRequiredView(source, R.id.share_tvName, "field 'share_tvName'");
    target.activity_weight_share_height = (TextView) finder.findRequiredView(source, R.id.activity_weight_share_height, "field 'activity_weight_share_height'");
    target.activity_weight_share_jcdx = (TextView) finder.findRequiredView(source, R.id.activity_weight_share_jcdx, "field 'activity_weight_share_jcdx'");
    target.activity_weight_share_age = (TextView) finder.findRequiredView(source, R.id.activity_weight_share_age, "field 'activity_weight_share_age'");
    target.activity_weight_share_jcdx_age = (TextView) finder.findRequiredView(source, R.id.activity_weight_share_jcdx_age, "field 'activity_weight_share_jcdx_age'");
    // One body-status TextView for the report side and one for the share side are bound next to
    // each other. They are the only pair in this method where report and share fields sit
    // adjacent, instead of in separate blocks.
    target.activity_main_healthv2_history_report_tvBodyStatus = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_tvBodyStatus, "field 'activity_main_healthv2_history_report_tvBodyStatus'");
    target.activity_main_healthv2_history_share_tvBodyStatus = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_share_tvBodyStatus, "field 'activity_main_healthv2_history_share_tvBodyStatus'");
    target.activity_main_healthv2_history_report_bmi = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_bmi, "field 'activity_main_healthv2_history_report_bmi'");
    target.activity_main_healthv2_history_report_bmi_status = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_bmi_status, "field 'activity_main_healthv2_history_report_bmi_status'");
    target.activity_main_healthv2_history_report_zhifang = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_zhifang, "field 'activity_main_healthv2_history_report_zhifang'");
    target.activity_main_healthv2_history_report_zhifang_status = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_zhifang_status, "field 'activity_main_healthv2_history_report_zhifang_status'");
    target.activity_main_healthv2_history_report_tizhilv = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_tizhilv, "field 'activity_main_healthv2_history_report_tizhilv'");
    target.activity_main_healthv2_history_report_tizhilv_status = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_tizhilv_status, "field 'activity_main_healthv2_history_report_tizhilv_status'");
    target.activity_main_healthv2_history_report_danbaizhi = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_danbaizhi, "field 'activity_main_healthv2_history_report_danbaizhi'");
    target.activity_main_healthv2_history_report_danbaizhi_status = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_danbaizhi_status, "field 'activity_main_healthv2_history_report_danbaizhi_status'");
    target.activity_main_healthv2_history_report_guzhong = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_guzhong, "field 'activity_main_healthv2_history_report_guzhong'");
    target.activity_main_healthv2_history_report_guzhong_status = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_guzhong_status, "field 'activity_main_healthv2_history_report_guzhong_status'");
    target.activity_main_healthv2_history_report_water = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_water, "field 'activity_main_healthv2_history_report_water'");
    target.activity_main_healthv2_history_report_water_status = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_water_status, "field 'activity_main_healthv2_history_report_water_status'");
    target.activity_main_healthv2_history_report_jirou = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_jirou, "field 'activity_main_healthv2_history_report_jirou'");
    target.activity_main_healthv2_history_report_jirou_status = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_jirou_status, "field 'activity_main_healthv2_history_report_jirou_status'");
    target.activity_main_healthv2_history_report_gugeji = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_gugeji, "field 'activity_main_healthv2_history_report_gugeji'");
    target.activity_main_healthv2_history_report_gugeji_status = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_gugeji_status, "field 'activity_main_healthv2_history_report_gugeji_status'");
    target.activity_main_healthv2_history_report_neizhi = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_neizhi, "field 'activity_main_healthv2_history_report_neizhi'");
    target.activity_main_healthv2_history_report_neizhi_status = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_neizhi_status, "field 'activity_main_healthv2_history_report_neizhi_status'");
    target.activity_main_healthv2_history_share_bmi = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_share_bmi, "field 'activity_main_healthv2_history_share_bmi'");
    target.activity_main_healthv2_history_share_bmi_status = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_share_bmi_status, "field 'activity_main_healthv2_history_share_bmi_status'");
    target.activity_main_healthv2_history_share_zhifang = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_share_zhifang, "field 'activity_main_healthv2_history_share_zhifang'");
    target.activity_main_healthv2_history_share_zhifang_status = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_share_zhifang_status, "field 'activity_main_healthv2_history_share_zhifang_status'");
    target.activity_main_healthv2_history_share_tizhilv = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_share_tizhilv, "field 'activity_main_healthv2_history_share_tizhilv'");
    target.activity_main_healthv2_history_share_tizhilv_status = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_share_tizhilv_status, "field 'activity_main_healthv2_history_share_tizhilv_status'");
    target.activity_main_healthv2_history_share_danbaizhi = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_share_danbaizhi, "field 'activity_main_healthv2_history_share_danbaizhi'");
    target.activity_main_healthv2_history_share_danbaizhi_status = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_share_danbaizhi_status, "field 'activity_main_healthv2_history_share_danbaizhi_status'");
    target.activity_main_healthv2_history_share_guzhong = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_share_guzhong, "field 'activity_main_healthv2_history_share_guzhong'");
    target.activity_main_healthv2_history_share_guzhong_status = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_share_guzhong_status, "field 'activity_main_healthv2_history_share_guzhong_status'");
    target.activity_main_healthv2_history_share_water = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_share_water, "field 'activity_main_healthv2_history_share_water'");
    target.activity_main_healthv2_history_share_water_status = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_share_water_status, "field 'activity_main_healthv2_history_share_water_status'");
    target.activity_main_healthv2_history_share_jirou = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_share_jirou, "field 'activity_main_healthv2_history_share_jirou'");
    target.activity_main_healthv2_history_share_jirou_status = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_share_jirou_status, "field 'activity_main_healthv2_history_share_jirou_status'");
    target.activity_main_healthv2_history_share_gugeji = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_share_gugeji, "field 'activity_main_healthv2_history_share_gugeji'");
    target.activity_main_healthv2_history_share_gugeji_status = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_share_gugeji_status, "field 'activity_main_healthv2_history_share_gugeji_status'");
    target.activity_main_healthv2_history_share_neizhi = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_share_neizhi, "field 'activity_main_healthv2_history_share_neizhi'");
    target.activity_main_healthv2_history_share_neizhi_status = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_share_neizhi_status, "field 'activity_main_healthv2_history_share_neizhi_status'");
    // Nine LinearLayouts follow, each named after one of the nine report measurements with an _ll
    // suffix. They are typed as containers rather than text, so each id must sit on a LinearLayout
    // in the layout. The share side has no matching _ll fields in this class.
    target.activity_main_healthv2_history_report_bmi_ll = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_bmi_ll, "field 'activity_main_healthv2_history_report_bmi_ll'");
    target.activity_main_healthv2_history_report_zhifang_ll = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_zhifang_ll, "field 'activity_main_healthv2_history_report_zhifang_ll'");
    target.activity_main_healthv2_history_report_tizhilv_ll = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_tizhilv_ll, "field 'activity_main_healthv2_history_report_tizhilv_ll'");
    target.activity_main_healthv2_history_report_danbaizhi_ll = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_danbaizhi_ll, "field 'activity_main_healthv2_history_report_danbaizhi_ll'");
    target.activity_main_healthv2_history_report_guzhong_ll = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_guzhong_ll, "field 'activity_main_healthv2_history_report_guzhong_ll'");
    target.activity_main_healthv2_history_report_water_ll = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_water_ll, "field 'activity_main_healthv2_history_report_water_ll'");
    target.activity_main_healthv2_history_report_jirou_ll = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_jirou_ll, "field 'activity_main_healthv2_history_report_jirou_ll'");
    target.activity_main_healthv2_history_report_gugeji_ll = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_gugeji_ll, "field 'activity_main_healthv2_history_report_gugeji_ll'");
    target.activity_main_healthv2_history_report_neizhi_ll = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_neizhi_ll, "field 'activity_main_healthv2_history_report_neizhi_ll'");
    // First explanation block. It binds an image, type, value and centent views, then a second
    // group of status image, status type and status centent. That is seven widgets of which two
    // are ImageViews. The ImageView/TextView split must match the layout exactly, or the casts
    // fail.
    target.activity_main_healthv2_history_report_explain_img = (ImageView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_img, "field 'activity_main_healthv2_history_report_explain_img'");
    target.activity_main_healthv2_history_report_explain_type = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_type, "field 'activity_main_healthv2_history_report_explain_type'");
    target.activity_main_healthv2_history_report_explain_value = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_value, "field 'activity_main_healthv2_history_report_explain_value'");
    target.activity_main_healthv2_history_report_explain_centent = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_centent, "field 'activity_main_healthv2_history_report_explain_centent'");
    target.activity_main_healthv2_history_report_explain_status_img = (ImageView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_status_img, "field 'activity_main_healthv2_history_report_explain_status_img'");
    target.activity_main_healthv2_history_report_explain_status_type = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_status_type, "field 'activity_main_healthv2_history_report_explain_status_type'");
    target.activity_main_healthv2_history_report_explain_status_centent = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_status_centent, "field 'activity_main_healthv2_history_report_explain_status_centent'");
    // The llDetailed container groups a low and a high label, a ProgressView named llprogress2,
    // and three labels named TooLow, Normal and TooHigh. ProgressView is an app class, so the view
    // under llprogress2 must be that class for the cast to succeed.
    target.activity_main_healthv2_history_llDetailed = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_llDetailed, "field 'activity_main_healthv2_history_llDetailed'");
    target.activity_main_healthv2_history_lltvLow = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_lltvLow, "field 'activity_main_healthv2_history_lltvLow'");
    target.activity_main_healthv2_history_lltvHigh = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_lltvHigh, "field 'activity_main_healthv2_history_lltvHigh'");
    target.activity_main_healthv2_history_llprogress2 = (ProgressView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_llprogress2, "field 'activity_main_healthv2_history_llprogress2'");
    target.activity_main_healthv2_history_lltvTooLow = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_lltvTooLow, "field 'activity_main_healthv2_history_lltvTooLow'");
    target.activity_main_healthv2_history_lltvNormal = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_lltvNormal, "field 'activity_main_healthv2_history_lltvNormal'");
    target.activity_main_healthv2_history_lltvTooHigh = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_lltvTooHigh, "field 'activity_main_healthv2_history_lltvTooHigh'");
    target.activity_main_healthv2_history_report_explain_img2 = (ImageView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_img2, "field 'activity_main_healthv2_history_report_explain_img2'");
    target.activity_main_healthv2_history_report_explain_type2 = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_type2, "field 'activity_main_healthv2_history_report_explain_type2'");
    target.activity_main_healthv2_history_report_explain_value2 = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_value2, "field 'activity_main_healthv2_history_report_explain_value2'");
    target.activity_main_healthv2_history_report_explain_centent2 = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_centent2, "field 'activity_main_healthv2_history_report_explain_centent2'");
    target.activity_main_healthv2_history_report_explain_status_img2 = (ImageView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_status_img2, "field 'activity_main_healthv2_history_report_explain_status_img2'");
    target.activity_main_healthv2_history_report_explain_status_type2 = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_status_type2, "field 'activity_main_healthv2_history_report_explain_status_type2'");
    target.activity_main_healthv2_history_report_explain_status_centent2 = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_status_centent2, "field 'activity_main_healthv2_history_report_explain_status_centent2'");
    target.activity_main_healthv2_history_22Detailed = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_22Detailed, "field 'activity_main_healthv2_history_22Detailed'");
    target.activity_main_healthv2_history_22tvLow = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_22tvLow, "field 'activity_main_healthv2_history_22tvLow'");
    target.activity_main_healthv2_history_22tvHigh = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_22tvHigh, "field 'activity_main_healthv2_history_22tvHigh'");
    target.activity_main_healthv2_history_22progress2 = (ProgressView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_22progress2, "field 'activity_main_healthv2_history_22progress2'");
    target.activity_main_healthv2_history_22tvTooLow = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_22tvTooLow, "field 'activity_main_healthv2_history_22tvTooLow'");
    target.activity_main_healthv2_history_22tvNormal = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_22tvNormal, "field 'activity_main_healthv2_history_22tvNormal'");
    target.activity_main_healthv2_history_22tvTooHigh = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_22tvTooHigh, "field 'activity_main_healthv2_history_22tvTooHigh'");
    // Third explanation block, marked by the suffix 3. It repeats the seven-widget shape once
    // more, so the three blocks can be filled by the same steps on different fields.
    target.activity_main_healthv2_history_report_explain_img3 = (ImageView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_img3, "field 'activity_main_healthv2_history_report_explain_img3'");
    target.activity_main_healthv2_history_report_explain_type3 = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_type3, "field 'activity_main_healthv2_history_report_explain_type3'");
    target.activity_main_healthv2_history_report_explain_value3 = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_value3, "field 'activity_main_healthv2_history_report_explain_value3'");
    target.activity_main_healthv2_history_report_explain_centent3 = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_centent3, "field 'activity_main_healthv2_history_report_explain_centent3'");
    target.activity_main_healthv2_history_report_explain_status_img3 = (ImageView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_status_img3, "field 'activity_main_healthv2_history_report_explain_status_img3'");
    target.activity_main_healthv2_history_report_explain_status_type3 = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_status_type3, "field 'activity_main_healthv2_history_report_explain_status_type3'");
    target.activity_main_healthv2_history_report_explain_status_centent3 = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_status_centent3, "field 'activity_main_healthv2_history_report_explain_status_centent3'");
    // The detail group for the third block uses the prefix 33. Together with the ll and 22 groups,
    // the layout needs three ProgressView instances under distinct ids.
    target.activity_main_healthv2_history_33Detailed = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_33Detailed, "field 'activity_main_healthv2_history_33Detailed'");
    target.activity_main_healthv2_history_33tvLow = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_33tvLow, "field 'activity_main_healthv2_history_33tvLow'");
    target.activity_main_healthv2_history_33tvHigh = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_33tvHigh, "field 'activity_main_healthv2_history_33tvHigh'");
    target.activity_main_healthv2_history_33progress2 = (ProgressView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_33progress2, "field 'activity_main_healthv2_history_33progress2'");
    target.activity_main_healthv2_history_33tvTooLow = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_33tvTooLow, "field 'activity_main_healthv2_history_33tvTooLow'");
    target.activity_main_healthv2_history_33tvNormal = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_33tvNormal, "field 'activity_main_healthv2_history_33tvNormal'");
    target.activity_main_healthv2_history_33tvTooHigh = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_33tvTooHigh, "field 'activity_main_healthv2_history_33tvTooHigh'");
    target.activity_main_healthv2_history_report_share_lin = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_share_lin, "field 'activity_main_healthv2_history_report_share_lin'");
    target.activity_main_healthv2_history_report_share_topview = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_share_topview, "field 'activity_main_healthv2_history_report_share_topview'");
    target.tvReportWeightSuccess = (TextView) finder.findRequiredView(source, R.id.tvReportWeightSuccess, "field 'tvReportWeightSuccess'");
    target.tvShareWeightSuccess = (TextView) finder.findRequiredView(source, R.id.tvShareWeightSuccess, "field 'tvShareWeightSuccess'");
    // wcvReportWeight is cast to the WeightCircleView class from the healthv3 package, while the
    // other custom widgets here come from healthv2 or the framework package. The layout must use
    // exactly that class under this id.
    target.wcvReportWeight = (WeightCircleView) finder.findRequiredView(source, R.id.wcvReportWeight, "field 'wcvReportWeight'");
    target.tvReportBmi = (TextView) finder.findRequiredView(source, R.id.tvReportBmi, "field 'tvReportBmi'");
    target.tvReportScore = (TextView) finder.findRequiredView(source, R.id.tvReportScore, "field 'tvReportScore'");
  }

  /**
   * reset undoes inject by writing null into each of the 115 fields, in the same order inject
   * filled them, so the target stops referring to the views. It does not touch source, and it
   * performs no lookups, so it cannot fail on a missing id or a wrong type. Once it returns, any
   * code that still reads these fields gets null, so it must run only after the last access.
   */
  public static void reset(HealthReportActivity target)
  {
    // The clearing order mirrors the lookup order in inject field for field. A field added to or
    // removed from inject needs the same change here, or the activity keeps a reference to that
    // view.
    target.ssv = null;
    target.sv = null;
    target.sShareLayout = null;
    target.ivEwm = null;
    target.activity_main_healthv2_history_report_refreshLayout = null;
    target.civHeader = null;
    target.sex = null;
    target.tvName = null;
    target.activity_weight_report_height = null;
    target.activity_weight_report_jcdx = null;
    target.activity_weight_report_age = null;
    target.activity_weight_report_jcdx_age = null;
    target.share_civHeader = null;
    target.share_sex = null;
    target.share_tvName = null;
    target.activity_weight_share_height = null;
    target.activity_weight_share_jcdx = null;
    target.activity_weight_share_age = null;
    target.activity_weight_share_jcdx_age = null;
    target.activity_main_healthv2_history_report_tvBodyStatus = null;
    target.activity_main_healthv2_history_share_tvBodyStatus = null;
    target.activity_main_healthv2_history_report_bmi = null;
    target.activity_main_healthv2_history_report_bmi_status = null;
    target.activity_main_healthv2_history_report_zhifang = null;
    target.activity_main_healthv2_history_report_zhifang_status = null;
    target.activity_main_healthv2_history_report_tizhilv = null;
    target.activity_main_healthv2_history_report_tizhilv_status = null;
    target.activity_main_healthv2_history_report_danbaizhi = null;
    target.activity_main_healthv2_history_report_danbaizhi_status = null;
    target.activity_main_healthv2_history_report_guzhong = null;
    target.activity_main_healthv2_history_report_guzhong_status = null;
    target.activity_main_healthv2_history_report_water = null;
    target.activity_main_healthv2_history_report_water_status = null;
    target.activity_main_healthv2_history_report_jirou = null;
    target.activity_main_healthv2_history_report_jirou_status = null;
    target.activity_main_healthv2_history_report_gugeji = null;
    target.activity_main_healthv2_history_report_gugeji_status = null;
    target.activity_main_healthv2_history_report_neizhi = null;
    target.activity_main_healthv2_history_report_neizhi_status = null;
    target.activity_main_healthv2_history_share_bmi = null;
    target.activity_main_healthv2_history_share_bmi_status = null;
    target.activity_main_healthv2_history_share_zhifang = null;
    target.activity_main_healthv2_history_share_zhifang_status = null;
    target.activity_main_healthv2_history_share_tizhilv = null;
    target.activity_main_healthv2_history_share_tizhilv_status = null;
    target.activity_main_healthv2_history_share_danbaizhi = null;
    target.activity_main_healthv2_history_share_danbaizhi_status = null;
    target.activity_main_healthv2_history_share_guzhong = null;
    target.activity_main_healthv2_history_share_guzhong_status = null;
    target.activity_main_healthv2_history_share_water = null;
    target.activity_main_healthv2_history_share_water_status = null;
    target.activity_main_healthv2_history_share_jirou = null;
    target.activity_main_healthv2_history_share_jirou_status = null;
    target.activity_main_healthv2_history_share_gugeji = null;
    target.activity_main_healthv2_history_share_gugeji_status = null;
    target.activity_main_healthv2_history_share_neizhi = null;
    target.activity_main_healthv2_history_share_neizhi_status = null;
    target.activity_main_healthv2_history_report_bmi_ll = null;
    target.activity_main_healthv2_history_report_zhifang_ll = null;
    target.activity_main_healthv2_history_report_tizhilv_ll = null;
    target.activity_main_healthv2_history_report_danbaizhi_ll = null;
    target.activity_main_healthv2_history_report_guzhong_ll = null;
    target.activity_main_healthv2_history_report_water_ll = null;
    target.activity_main_healthv2_history_report_jirou_ll = null;
    target.activity_main_healthv2_history_report_gugeji_ll = null;
    target.activity_main_healthv2_history_report_neizhi_ll = null;
    // The three explanation blocks and their ll, 22 and 33 detail groups are cleared in turn,
    // including the three ProgressView fields.
    target.activity_main_healthv2_history_report_explain_img = null;
    target.activity_main_healthv2_history_report_explain_type = null;
    target.activity_main_healthv2_history_report_explain_value = null;
    target.activity_main_healthv2_history_report_explain_centent = null;
    target.activity_main_healthv2_history_report_explain_status_img = null;
    target.activity_main_healthv2_history_report_explain_status_type = null;
    target.activity_main_healthv2_history_report_explain_status_centent = null;
    target.activity_main_healthv2_history_llDetailed = null;
    target.activity_main_healthv2_history_lltvLow = null;
    target.activity_main_healthv2_history_lltvHigh = null;
    target.activity_main_healthv2_history_llprogress2 = null;
    target.activity_main_healthv2_history_lltvTooLow = null;
    target.activity_main_healthv2_history_lltvNormal = null;
    target.activity_main_healthv2_history_lltvTooHigh = null;
    target.activity_main_healthv2_history_report_explain_img2 = null;
    target.activity_main_healthv2_history_report_explain_type2 = null;
    target.activity_main_healthv2_history_report_explain_value2 = null;
    target.activity_main_healthv2_history_report_explain_centent2 = null;
    target.activity_main_healthv2_history_report_explain_status_img2 = null;
    target.activity_main_healthv2_history_report_explain_status_type2 = null;
    target.activity_main_healthv2_history_report_explain_status_centent2 = null;
    target.activity_main_healthv2_history_22Detailed = null;
    target.activity_main_healthv2_history_22tvLow = null;
    target.activity_main_healthv2_history_22tvHigh = null;
    target.activity_main_healthv2_history_22progress2 = null;
    target.activity_main_healthv2_history_22tvTooLow = null;
    target.activity_main_healthv2_history_22tvNormal = null;
    target.activity_main_healthv2_history_22tvTooHigh = null;
    target.activity_main_healthv2_history_report_explain_img3 = null;
    target.activity_main_healthv2_history_report_explain_type3 = null;
    target.activity_main_healthv2_history_report_explain_value3 = null;
    target.activity_main_healthv2_history_report_explain_centent3 = null;
    target.activity_main_healthv2_history_report_explain_status_img3 = null;
    target.activity_main_healthv2_history_report_explain_status_type3 = null;
    target.activity_main_healthv2_history_report_explain_status_centent3 = null;
    target.activity_main_healthv2_history_33Detailed = null;
    target.activity_main_healthv2_history_33tvLow = null;
    target.activity_main_healthv2_history_33tvHigh = null;
    target.activity_main_healthv2_history_33progress2 = null;
    target.activity_main_healthv2_history_33tvTooLow = null;
    target.activity_main_healthv2_history_33tvNormal = null;
    target.activity_main_healthv2_history_33tvTooHigh = null;
    // The final fields cleared are the two share containers, the weight-success pair, the
    // WeightCircleView and the report BMI and score text views. This matches the tail of inject.
    target.activity_main_healthv2_history_report_share_lin = null;
    target.activity_main_healthv2_history_report_share_topview = null;
    target.tvReportWeightSuccess = null;
    target.tvShareWeightSuccess = null;
    target.wcvReportWeight = null;
    target.tvReportBmi = null;
    target.tvReportScore = null;
  }
}
