/*
 * Copies views out of an inflated Android layout into fields of a HealthReportActivity, and later
 * clears those fields again. inject resolves each resource id through the ButterKnife Finder,
 * casts the result to the field's declared type and stores it straight into the activity. reset
 * writes null into the same fields without touching any view. The two methods share no state of
 * their own; all state lives in the target activity, so inject must run while the layout is
 * attached and reset only after the fields are no longer needed.
 */
package cn.sellazo.mvp.main.healthv2.healthreport2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.image.CircleImageView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.healthv2.healthreport.view.ProgressView;

/**
 * Holds no fields and is never instantiated by the code shown; both methods are static and work
 * only on the activity passed in. Because they assign target's fields directly, every field named
 * here must be visible from this package. Making any of them private, or moving the activity to
 * another package, would stop this class from compiling. Renaming a field in the activity needs
 * the matching edit both here and in reset.
 */
public class HealthReportActivity$$ViewInjector {
  /**
   * Runs one required lookup per field, top to bottom, with no branches and no return value. The
   * Finder decides how to search source, so the caller must pick the Finder that matches what
   * source is. Each id must already be present in the hierarchy when this runs, for example after
   * the activity has set its content view. If a lookup or a cast fails partway, the exception
   * leaves the method at once: earlier fields keep their new views and later fields keep whatever
   * they held before.
   */
  public static void inject(ButterKnife.Finder finder, final HealthReportActivity target, Object source) {
    // ssv and sv share the ScrollView type but use separate ids, so the layout needs two distinct
    // scroll containers. A cast like this one throws ClassCastException if the id belongs to some
    // other view class. The text in the third argument is used only in the failure message for a
    // missing view; it has no effect on which view is found.
    target.ssv = (ScrollView) finder.findRequiredView(source, R.id.ssv, "field 'ssv'");
    target.sv = (ScrollView) finder.findRequiredView(source, R.id.sv, "field 'sv'");
    // sShareLayout must be a LinearLayout or one of its subclasses; any other ViewGroup at that id
    // fails the cast. ivEwm is cast to ImageView, and subclasses such as ImageButton pass that
    // cast too. Both lookups search the same source as every other line, so their ids must live in
    // the one hierarchy passed to inject.
    target.sShareLayout = (LinearLayout) finder.findRequiredView(source, R.id.sShareLayout, "field 'sShareLayout'");
    target.ivEwm = (ImageView) finder.findRequiredView(source, R.id.ivEwm, "field 'ivEwm'");
    // RefreshLayout is the app's own widget from cn.sellazo.framework. A layout that swaps it for
    // another refresh container fails at this cast.
    target.activity_main_healthv2_history_report_refreshLayout = (RefreshLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_refreshLayout, "field 'activity_main_healthv2_history_report_refreshLayout'");
    // CircleImageView is the app's own widget from cn.sellazo.framework.widget.image. The cast
    // only succeeds if the layout declares that class, or a subclass of it, at this id. A plain
    // ImageView in the XML would throw ClassCastException here, even though both fields below it
    // hold ImageView.
    target.civHeader = (CircleImageView) finder.findRequiredView(source, R.id.civHeader, "field 'civHeader'");
    target.sex = (ImageView) finder.findRequiredView(source, R.id.sex, "field 'sex'");
    // Casting to TextView also accepts its subclasses, such as Button or EditText, so these fields
    // tell little about the exact widget in the layout. They only require that each id resolves to
    // some TextView. The header block from civHeader to activity_weight_report_jcdx_age is paired
    // one for one with the share_ block that follows.
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    // The four activity_weight_report_ fields are looked up one by one by id. Their order here has
    // no effect on the result, because each lookup is independent of the others. Reordering these
    // lines changes only which missing id is reported first when the layout is incomplete.
    target.activity_weight_report_height = (TextView) finder.findRequiredView(source, R.id.activity_weight_report_height, "field 'activity_weight_report_height'");
    target.activity_weight_report_jcdx = (TextView) finder.findRequiredView(source, R.id.activity_weight_report_jcdx, "field 'activity_weight_report_jcdx'");
    target.activity_weight_report_age = (TextView) finder.findRequiredView(source, R.id.activity_weight_report_age, "field 'activity_weight_report_age'");
    target.activity_weight_report_jcdx_age = (TextView) finder.findRequiredView(source, R.id.activity_weight_report_jcdx_age, "field 'activity_weight_report_jcdx_age'");
    // This block repeats the header fields above under share_ ids and activity_weight_share_ ids.
    // Since every id differs from its report counterpart, the two copies are separate views in one
    // hierarchy. If both copies used the same id, findViewById would return the first match it
    // finds in the tree, and both fields would point at one view.
    target.share_civHeader = (CircleImageView) finder.findRequiredView(source, R.id.share_civHeader, "field 'share_civHeader'");
    target.share_sex = (ImageView) finder.findRequiredView(source, R.id.share_sex, "field 'share_sex'");
    target.share_tvName = (TextView) finder.findRequiredView(source, R.id.share_tvName, "field 'share_tvName'");
    target.activity_weight_share_height = (TextView) finder.findRequiredView(source, R.id.activity_weight_share_height, "field 'activity_weight_share_height'");
    target.activity_weight_share_jcdx = (TextView) finder.findRequiredView(source, R.id.activity_weight_share_jcdx, "field 'activity_weight_share_jcdx'");
    target.activity_weight_share_age = (TextView) finder.findRequiredView(source, R.id.activity_weight_share_age, "field 'activity_weight_share_age'");
    target.activity_weight_share_jcdx_age = (TextView) finder.findRequiredView(source, R.id.activity_weight_share_jcdx_age, "field 'activity_weight_share_jcdx_age'");
    // The body status text is bound twice: once under a report id and once under a share id on the
    // next line. Changing the type of one of them in the layout needs a matching change to both
    // the field and this cast, or inject fails before any later field is assigned.
    target.activity_main_healthv2_history_report_tvBodyStatus = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_tvBodyStatus, "field 'activity_main_healthv2_history_report_tvBodyStatus'");
    target.activity_main_healthv2_history_share_tvBodyStatus = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_share_tvBodyStatus, "field 'activity_main_healthv2_history_share_tvBodyStatus'");
    // From here to the neizhi_status line, each of nine name stems (bmi, zhifang, tizhilv,
    // danbaizhi, guzhong, water, jirou, gugeji, neizhi) gets two TextViews: a plain one and one
    // ending in _status. The pairs always sit next to each other, so adding a stem means adding
    // both its lines here and both its nulling lines in reset.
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
    // This block repeats the nine value and _status pairs above, with history_share instead of
    // history_report in every id. The stems appear in the same order as in the report block. For
    // example, history_report_bmi pairs with history_share_bmi and history_report_neizhi_status
    // pairs with history_share_neizhi_status.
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
    // Only the report side gets a LinearLayout per stem, ending in _ll; the share block has no
    // matching containers. All nine are cast to LinearLayout, so wrapping any of those rows in a
    // different ViewGroup subclass in the layout would throw at its line here.
    target.activity_main_healthv2_history_report_bmi_ll = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_bmi_ll, "field 'activity_main_healthv2_history_report_bmi_ll'");
    target.activity_main_healthv2_history_report_zhifang_ll = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_zhifang_ll, "field 'activity_main_healthv2_history_report_zhifang_ll'");
    target.activity_main_healthv2_history_report_tizhilv_ll = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_tizhilv_ll, "field 'activity_main_healthv2_history_report_tizhilv_ll'");
    target.activity_main_healthv2_history_report_danbaizhi_ll = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_danbaizhi_ll, "field 'activity_main_healthv2_history_report_danbaizhi_ll'");
    target.activity_main_healthv2_history_report_guzhong_ll = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_guzhong_ll, "field 'activity_main_healthv2_history_report_guzhong_ll'");
    target.activity_main_healthv2_history_report_water_ll = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_water_ll, "field 'activity_main_healthv2_history_report_water_ll'");
    target.activity_main_healthv2_history_report_jirou_ll = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_jirou_ll, "field 'activity_main_healthv2_history_report_jirou_ll'");
    target.activity_main_healthv2_history_report_gugeji_ll = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_gugeji_ll, "field 'activity_main_healthv2_history_report_gugeji_ll'");
    target.activity_main_healthv2_history_report_neizhi_ll = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_neizhi_ll, "field 'activity_main_healthv2_history_report_neizhi_ll'");
    // This starts the first of three panels. Each panel has seven views: img, type, value,
    // centent, status_img, status_type and status_centent. Panels two and three repeat the same
    // seven names with the suffix 2 or 3, so a field added to one panel is not bound in the others
    // unless its lines are repeated there as well.
    target.activity_main_healthv2_history_report_explain_img = (ImageView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_img, "field 'activity_main_healthv2_history_report_explain_img'");
    target.activity_main_healthv2_history_report_explain_type = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_type, "field 'activity_main_healthv2_history_report_explain_type'");
    target.activity_main_healthv2_history_report_explain_value = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_value, "field 'activity_main_healthv2_history_report_explain_value'");
    target.activity_main_healthv2_history_report_explain_centent = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_centent, "field 'activity_main_healthv2_history_report_explain_centent'");
    target.activity_main_healthv2_history_report_explain_status_img = (ImageView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_status_img, "field 'activity_main_healthv2_history_report_explain_status_img'");
    target.activity_main_healthv2_history_report_explain_status_type = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_status_type, "field 'activity_main_healthv2_history_report_explain_status_type'");
    target.activity_main_healthv2_history_report_explain_status_centent = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_status_centent, "field 'activity_main_healthv2_history_report_explain_status_centent'");
    // Each panel is followed by a detail group: a LinearLayout, two text views named Low and High,
    // a ProgressView, and three more text views. The groups use the prefixes ll, 22 and 33, and
    // within a group only the prefix changes. For example, lltvNormal, 22tvNormal and 33tvNormal
    // are three separate lookups with three separate ids.
    target.activity_main_healthv2_history_llDetailed = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_llDetailed, "field 'activity_main_healthv2_history_llDetailed'");
    target.activity_main_healthv2_history_lltvLow = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_lltvLow, "field 'activity_main_healthv2_history_lltvLow'");
    target.activity_main_healthv2_history_lltvHigh = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_lltvHigh, "field 'activity_main_healthv2_history_lltvHigh'");
    // ProgressView comes from the healthreport.view package rather than this activity's
    // healthreport2 package, so a change to that class affects every screen that uses it. The
    // layout must declare that exact class, or a subclass of it, at each of the three progress2
    // ids, or the cast throws.
    target.activity_main_healthv2_history_llprogress2 = (ProgressView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_llprogress2, "field 'activity_main_healthv2_history_llprogress2'");
    target.activity_main_healthv2_history_lltvTooLow = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_lltvTooLow, "field 'activity_main_healthv2_history_lltvTooLow'");
    target.activity_main_healthv2_history_lltvNormal = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_lltvNormal, "field 'activity_main_healthv2_history_lltvNormal'");
    target.activity_main_healthv2_history_lltvTooHigh = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_lltvTooHigh, "field 'activity_main_healthv2_history_lltvTooHigh'");
    // The second panel mirrors the first, with suffix 2 on every id and field. Its lines keep the
    // order of the first panel. That order has no effect on which views are found, but it does
    // decide which missing id is reported first.
    target.activity_main_healthv2_history_report_explain_img2 = (ImageView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_img2, "field 'activity_main_healthv2_history_report_explain_img2'");
    target.activity_main_healthv2_history_report_explain_type2 = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_type2, "field 'activity_main_healthv2_history_report_explain_type2'");
    target.activity_main_healthv2_history_report_explain_value2 = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_value2, "field 'activity_main_healthv2_history_report_explain_value2'");
    target.activity_main_healthv2_history_report_explain_centent2 = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_centent2, "field 'activity_main_healthv2_history_report_explain_centent2'");
    target.activity_main_healthv2_history_report_explain_status_img2 = (ImageView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_status_img2, "field 'activity_main_healthv2_history_report_explain_status_img2'");
    target.activity_main_healthv2_history_report_explain_status_type2 = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_status_type2, "field 'activity_main_healthv2_history_report_explain_status_type2'");
    target.activity_main_healthv2_history_report_explain_status_centent2 = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_status_centent2, "field 'activity_main_healthv2_history_report_explain_status_centent2'");
    // The 22 detail group mirrors the ll group above it. Because the group prefix sits in the
    // middle of each name rather than at the end, a search for a single suffix such as tvLow finds
    // all three groups. Any edit meant for only one group should use its prefix.
    target.activity_main_healthv2_history_22Detailed = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_22Detailed, "field 'activity_main_healthv2_history_22Detailed'");
    target.activity_main_healthv2_history_22tvLow = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_22tvLow, "field 'activity_main_healthv2_history_22tvLow'");
    target.activity_main_healthv2_history_22tvHigh = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_22tvHigh, "field 'activity_main_healthv2_history_22tvHigh'");
    target.activity_main_healthv2_history_22progress2 = (ProgressView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_22progress2, "field 'activity_main_healthv2_history_22progress2'");
    target.activity_main_healthv2_history_22tvTooLow = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_22tvTooLow, "field 'activity_main_healthv2_history_22tvTooLow'");
    target.activity_main_healthv2_history_22tvNormal = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_22tvNormal, "field 'activity_main_healthv2_history_22tvNormal'");
    target.activity_main_healthv2_history_22tvTooHigh = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_22tvTooHigh, "field 'activity_main_healthv2_history_22tvTooHigh'");
    // The third panel repeats the seven explain views with suffix 3, in the same order as panels
    // one and two. As with the others, each id needs exactly one line here and one nulling line in
    // reset.
    target.activity_main_healthv2_history_report_explain_img3 = (ImageView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_img3, "field 'activity_main_healthv2_history_report_explain_img3'");
    target.activity_main_healthv2_history_report_explain_type3 = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_type3, "field 'activity_main_healthv2_history_report_explain_type3'");
    target.activity_main_healthv2_history_report_explain_value3 = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_value3, "field 'activity_main_healthv2_history_report_explain_value3'");
    target.activity_main_healthv2_history_report_explain_centent3 = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_centent3, "field 'activity_main_healthv2_history_report_explain_centent3'");
    target.activity_main_healthv2_history_report_explain_status_img3 = (ImageView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_status_img3, "field 'activity_main_healthv2_history_report_explain_status_img3'");
    target.activity_main_healthv2_history_report_explain_status_type3 = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_status_type3, "field 'activity_main_healthv2_history_report_explain_status_type3'");
    target.activity_main_healthv2_history_report_explain_status_centent3 = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_explain_status_centent3, "field 'activity_main_healthv2_history_report_explain_status_centent3'");
    // The 33 detail group is the last of the three and completes the panel set. After it, the
    // method binds only the two share containers and the target_ text views.
    target.activity_main_healthv2_history_33Detailed = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_33Detailed, "field 'activity_main_healthv2_history_33Detailed'");
    target.activity_main_healthv2_history_33tvLow = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_33tvLow, "field 'activity_main_healthv2_history_33tvLow'");
    target.activity_main_healthv2_history_33tvHigh = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_33tvHigh, "field 'activity_main_healthv2_history_33tvHigh'");
    target.activity_main_healthv2_history_33progress2 = (ProgressView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_33progress2, "field 'activity_main_healthv2_history_33progress2'");
    target.activity_main_healthv2_history_33tvTooLow = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_33tvTooLow, "field 'activity_main_healthv2_history_33tvTooLow'");
    target.activity_main_healthv2_history_33tvNormal = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_33tvNormal, "field 'activity_main_healthv2_history_33tvNormal'");
    target.activity_main_healthv2_history_33tvTooHigh = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_history_33tvTooHigh, "field 'activity_main_healthv2_history_33tvTooHigh'");
    // Both share containers are cast to LinearLayout. They sit apart from sShareLayout, which was
    // bound near the top of this method, and use ids of their own.
    target.activity_main_healthv2_history_report_share_lin = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_share_lin, "field 'activity_main_healthv2_history_report_share_lin'");
    target.activity_main_healthv2_history_report_share_topview = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_report_share_topview, "field 'activity_main_healthv2_history_report_share_topview'");
    // Four stems (weight, fatPercentage, fat, visceralFatPercentage) each get three TextViews on
    // the report side: one ending in _control, one ending in _curr, and one with no suffix. The
    // _report part sits in the middle of each id, as in target_fat_report_curr, so the bare name
    // is the third member of each triple.
    target.target_weight_report_control = (TextView) finder.findRequiredView(source, R.id.target_weight_report_control, "field 'target_weight_report_control'");
    target.target_weight_report_curr = (TextView) finder.findRequiredView(source, R.id.target_weight_report_curr, "field 'target_weight_report_curr'");
    target.target_weight_report = (TextView) finder.findRequiredView(source, R.id.target_weight_report, "field 'target_weight_report'");
    target.target_fatPercentage_report_control = (TextView) finder.findRequiredView(source, R.id.target_fatPercentage_report_control, "field 'target_fatPercentage_report_control'");
    target.target_fatPercentage_report_curr = (TextView) finder.findRequiredView(source, R.id.target_fatPercentage_report_curr, "field 'target_fatPercentage_report_curr'");
    target.target_fatPercentage_report = (TextView) finder.findRequiredView(source, R.id.target_fatPercentage_report, "field 'target_fatPercentage_report'");
    target.target_fat_report_control = (TextView) finder.findRequiredView(source, R.id.target_fat_report_control, "field 'target_fat_report_control'");
    target.target_fat_report_curr = (TextView) finder.findRequiredView(source, R.id.target_fat_report_curr, "field 'target_fat_report_curr'");
    target.target_fat_report = (TextView) finder.findRequiredView(source, R.id.target_fat_report, "field 'target_fat_report'");
    target.target_visceralFatPercentage_report_control = (TextView) finder.findRequiredView(source, R.id.target_visceralFatPercentage_report_control, "field 'target_visceralFatPercentage_report_control'");
    target.target_visceralFatPercentage_report_curr = (TextView) finder.findRequiredView(source, R.id.target_visceralFatPercentage_report_curr, "field 'target_visceralFatPercentage_report_curr'");
    target.target_visceralFatPercentage_report = (TextView) finder.findRequiredView(source, R.id.target_visceralFatPercentage_report, "field 'target_visceralFatPercentage_report'");
    // There is a single tips view per side. It follows the four report triples, and
    // target_share_control_tips plays the same role after the share triples below.
    target.target_report_control_tips = (TextView) finder.findRequiredView(source, R.id.target_report_control_tips, "field 'target_report_control_tips'");
    // The share triples repeat the report triples with _share in place of _report, for the same
    // four stems in the same order. Keeping the two sides in step lets a maintainer check them
    // line by line against each other.
    target.target_weight_share_control = (TextView) finder.findRequiredView(source, R.id.target_weight_share_control, "field 'target_weight_share_control'");
    target.target_weight_share_curr = (TextView) finder.findRequiredView(source, R.id.target_weight_share_curr, "field 'target_weight_share_curr'");
    target.target_weight_share = (TextView) finder.findRequiredView(source, R.id.target_weight_share, "field 'target_weight_share'");
    target.target_fatPercentage_share_control = (TextView) finder.findRequiredView(source, R.id.target_fatPercentage_share_control, "field 'target_fatPercentage_share_control'");
    target.target_fatPercentage_share_curr = (TextView) finder.findRequiredView(source, R.id.target_fatPercentage_share_curr, "field 'target_fatPercentage_share_curr'");
    target.target_fatPercentage_share = (TextView) finder.findRequiredView(source, R.id.target_fatPercentage_share, "field 'target_fatPercentage_share'");
    target.target_fat_share_control = (TextView) finder.findRequiredView(source, R.id.target_fat_share_control, "field 'target_fat_share_control'");
    target.target_fat_share_curr = (TextView) finder.findRequiredView(source, R.id.target_fat_share_curr, "field 'target_fat_share_curr'");
    target.target_fat_share = (TextView) finder.findRequiredView(source, R.id.target_fat_share, "field 'target_fat_share'");
    target.target_visceralFatPercentage_share_control = (TextView) finder.findRequiredView(source, R.id.target_visceralFatPercentage_share_control, "field 'target_visceralFatPercentage_share_control'");
    target.target_visceralFatPercentage_share_curr = (TextView) finder.findRequiredView(source, R.id.target_visceralFatPercentage_share_curr, "field 'target_visceralFatPercentage_share_curr'");
    target.target_visceralFatPercentage_share = (TextView) finder.findRequiredView(source, R.id.target_visceralFatPercentage_share, "field 'target_visceralFatPercentage_share'");
    // This is the last lookup. The method has assigned every field only if execution gets past
    // this line. There is no cleanup on failure, so a caller that catches an exception from inject
    // cannot assume any particular field is set.
    target.target_share_control_tips = (TextView) finder.findRequiredView(source, R.id.target_share_control_tips, "field 'target_share_control_tips'");
  }

  /**
   * Needs no Finder and no source, because it only writes null; it performs no view lookups and
   * nothing on screen changes. Once it has run, any code that dereferences one of these fields
   * gets a NullPointerException until inject runs again. A null target fails on the first
   * assignment below.
   */
  public static void reset(HealthReportActivity target) {
    // Clears the fields in the same order inject assigns them, one line per field. This makes it
    // easy to check that both lists stay in step when a field is added or removed. A field bound
    // in inject but left out here keeps its view reference after reset.
    target.ssv = null;
    target.sv = null;
    target.sShareLayout = null;
    target.ivEwm = null;
    // This is the RefreshLayout field that inject assigns on the line after its cast note. Nulling
    // it only drops the activity's reference to the view; the widget itself is not stopped or
    // detached by this line.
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
    // The nine _ll containers are cleared together here, just as they are bound together in
    // inject. There are still no share counterparts, matching the report-only lookups above.
    target.activity_main_healthv2_history_report_bmi_ll = null;
    target.activity_main_healthv2_history_report_zhifang_ll = null;
    target.activity_main_healthv2_history_report_tizhilv_ll = null;
    target.activity_main_healthv2_history_report_danbaizhi_ll = null;
    target.activity_main_healthv2_history_report_guzhong_ll = null;
    target.activity_main_healthv2_history_report_water_ll = null;
    target.activity_main_healthv2_history_report_jirou_ll = null;
    target.activity_main_healthv2_history_report_gugeji_ll = null;
    target.activity_main_healthv2_history_report_neizhi_ll = null;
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
    // The two share containers are cleared next, before the report and share target_ text views.
    // This follows their position in inject.
    target.activity_main_healthv2_history_report_share_lin = null;
    target.activity_main_healthv2_history_report_share_topview = null;
    // The target_ triples and tips views are cleared last, report side first, then share side.
    // This mirrors the order of the final block of inject.
    target.target_weight_report_control = null;
    target.target_weight_report_curr = null;
    target.target_weight_report = null;
    target.target_fatPercentage_report_control = null;
    target.target_fatPercentage_report_curr = null;
    target.target_fatPercentage_report = null;
    target.target_fat_report_control = null;
    target.target_fat_report_curr = null;
    target.target_fat_report = null;
    target.target_visceralFatPercentage_report_control = null;
    target.target_visceralFatPercentage_report_curr = null;
    target.target_visceralFatPercentage_report = null;
    target.target_report_control_tips = null;
    target.target_weight_share_control = null;
    target.target_weight_share_curr = null;
    target.target_weight_share = null;
    target.target_fatPercentage_share_control = null;
    target.target_fatPercentage_share_curr = null;
    target.target_fatPercentage_share = null;
    target.target_fat_share_control = null;
    target.target_fat_share_curr = null;
    target.target_fat_share = null;
    target.target_visceralFatPercentage_share_control = null;
    target.target_visceralFatPercentage_share_curr = null;
    target.target_visceralFatPercentage_share = null;
    // This is the last field inject assigns. Once it is null, the activity holds none of the
    // references that inject set up.
    target.target_share_control_tips = null;
  }
}
