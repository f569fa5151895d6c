/*
 * Shows one body-composition measurement twice, as a report page and as a parallel share page, and
 * lets the user open a scale for each of nine metrics. The presenter passes an EvaluatBean to
 * showEvaluation, which stores it in evaluation, rebuilds reportText and hands the data to the
 * target binders and the nine status binders; each binder writes the same figures into a report
 * view and its share twin. A tap on a metric row fills an explanation card through showExplain and
 * toggles one of three scale panels, and selectedDetail, shared by all three panels, makes a
 * second tap on the same row close it. Sharing and image capture both go through one
 * storage-permission request with code 256, and actionType, set just before the request, tells the
 * callback which presenter action to run. The HealthReportView getters hand the presenter the
 * layouts, scroll views and text views it works on, and getReportId hands it the accumulated
 * reportText.
 */
package cn.sellazo.mvp.main.healthv2.healthreport2;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.NumberUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.framework.utils.permission.PermissionCallback2;
import cn.sellazo.framework.utils.permission.PermissionUtil;
import cn.sellazo.framework.widget.image.CircleImageView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.healthv2.healthreport.HealthReportView;
import cn.sellazo.mvp.main.healthv2.healthreport.view.ProgressView;
import cn.sellazo.mvp.main.healthv2.model.EvaluatBean;

import com.umeng.socialize.UMShareAPI;

public class HealthReportActivity extends BaseActivity<HealthReportSharePresenter> implements HealthReportView {

    /**
     * Returned to the presenter by getRefreshLayout; nothing in this class drives the refresh
     * itself.
     */
    @InjectView(R.id.activity_main_healthv2_history_report_refreshLayout)
    RefreshLayout activity_main_healthv2_history_report_refreshLayout;
    /**
     * Views of the first explanation card, filled by showExplain for types 1 to 3 (fat rate, fat
     * mass, visceral fat). The getters at the end of the class give the presenter this card's
     * image, name, value and title views.
     */
    @InjectView(R.id.activity_main_healthv2_history_report_explain_img)
    ImageView activity_main_healthv2_history_report_explain_img;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_centent)
    TextView activity_main_healthv2_history_report_explain_centent;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_type)
    TextView activity_main_healthv2_history_report_explain_type;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_value)
    TextView activity_main_healthv2_history_report_explain_value;
    /**
     * Second explanation card, filled by showExplain for types 4 to 6 (muscle, protein, bone); the
     * toggles of panel 22 write their verdict into the matching explain_status_centent2 view.
     */
    @InjectView(R.id.activity_main_healthv2_history_report_explain_centent2)
    TextView activity_main_healthv2_history_report_explain_centent2;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_img2)
    ImageView activity_main_healthv2_history_report_explain_img2;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_type2)
    TextView activity_main_healthv2_history_report_explain_type2;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_value2)
    TextView activity_main_healthv2_history_report_explain_value2;
    /**
     * Third explanation card, filled by showExplain for types 7 to 9 (BMI, skeletal muscle,
     * water); the toggles of panel 33 write their verdict into explain_status_centent3.
     */
    @InjectView(R.id.activity_main_healthv2_history_report_explain_centent3)
    TextView activity_main_healthv2_history_report_explain_centent3;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_img3)
    ImageView activity_main_healthv2_history_report_explain_img3;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_type3)
    TextView activity_main_healthv2_history_report_explain_type3;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_value3)
    TextView activity_main_healthv2_history_report_explain_value3;
    /**
     * Returned by getLayoutTop so the presenter can work on this layout.
     */
    @InjectView(R.id.sShareLayout)
    LinearLayout sShareLayout;
    /**
     * Report-page target block. For each metric the view without suffix shows the standard value,
     * _control the difference to it and _curr the current value; bindWeightTargets,
     * bindFatPercentageTargets, bindFatWeightTargets and bindVisceralFatTargets fill one such
     * triple per call.
     */
    @InjectView(R.id.target_weight_report)
    TextView target_weight_report;
    @InjectView(R.id.target_fatPercentage_report)
    TextView target_fatPercentage_report;
    @InjectView(R.id.target_fat_report)
    TextView target_fat_report;
    @InjectView(R.id.target_weight_report_control)
    TextView target_weight_report_control;
    @InjectView(R.id.target_fatPercentage_report_control)
    TextView target_fatPercentage_report_control;
    @InjectView(R.id.target_fat_report_control)
    TextView target_fat_report_control;
    @InjectView(R.id.target_weight_report_curr)
    TextView target_weight_report_curr;                  // 报告页，体重
    @InjectView(R.id.target_fatPercentage_report_curr)
    TextView target_fatPercentage_report_curr;           // 报告页，体脂率
    @InjectView(R.id.target_fat_report_curr)
    TextView target_fat_report_curr;                     // 报告页，脂肪量
    /**
     * Share-page copy of the target block, passed to the same binders as the report views so both
     * pages show the same standard, difference and current values.
     */
    @InjectView(R.id.target_weight_share)
    TextView target_weight_share;
    @InjectView(R.id.target_fatPercentage_share)
    TextView target_fatPercentage_share;
    @InjectView(R.id.target_fat_share)
    TextView target_fat_share;
    @InjectView(R.id.target_weight_share_control)
    TextView target_weight_share_control;                  // 分享页，体重
    @InjectView(R.id.target_fatPercentage_share_control)
    TextView target_fatPercentage_share_control;           // 分享页，体脂率
    @InjectView(R.id.target_fat_share_control)
    TextView target_fat_share_control;                     // 分享页，脂肪量
    @InjectView(R.id.target_weight_share_curr)
    TextView target_weight_share_curr;
    @InjectView(R.id.target_fatPercentage_share_curr)
    TextView target_fatPercentage_share_curr;
    @InjectView(R.id.target_fat_share_curr)
    TextView target_fat_share_curr;
    /**
     * Visceral-fat triple of the target block; bindVisceralFatTargets writes its values without a
     * unit, unlike the kg and percent values of the other rows.
     */
    @InjectView(R.id.target_visceralFatPercentage_report)
    TextView target_visceralFatPercentage_report;
    @InjectView(R.id.target_visceralFatPercentage_report_control)
    TextView target_visceralFatPercentage_report_control;
    @InjectView(R.id.target_visceralFatPercentage_report_curr)
    TextView target_visceralFatPercentage_report_curr;
    @InjectView(R.id.target_visceralFatPercentage_share)
    TextView target_visceralFatPercentage_share;
    @InjectView(R.id.target_visceralFatPercentage_share_control)
    TextView target_visceralFatPercentage_share_control;
    @InjectView(R.id.target_visceralFatPercentage_share_curr)
    TextView target_visceralFatPercentage_share_curr;
    /**
     * Tip lines of the report and share target blocks; only bindFatWeightTargets writes them,
     * clearing them first and setting text only when fat mass is above its target.
     */
    @InjectView(R.id.target_report_control_tips)
    TextView target_report_control_tips;
    @InjectView(R.id.target_share_control_tips)
    TextView target_share_control_tips;
    /**
     * Returned to the presenter by getImageViewBack.
     */
    @InjectView(R.id.ivEwm)
    ImageView ivEwm;

    /**
     * Nine clickable metric rows. initListeners registers each one, and onClickEvent maps each to
     * a toggle method and a showExplain type from 1 to 9.
     */
    @InjectView(R.id.activity_main_healthv2_history_report_bmi_ll)
    LinearLayout activity_main_healthv2_history_report_bmi_ll;
    @InjectView(R.id.activity_main_healthv2_history_report_zhifang_ll)
    LinearLayout activity_main_healthv2_history_report_zhifang_ll;
    @InjectView(R.id.activity_main_healthv2_history_report_neizhi_ll)
    LinearLayout activity_main_healthv2_history_report_neizhi_ll;
    @InjectView(R.id.activity_main_healthv2_history_report_tizhilv_ll)
    LinearLayout activity_main_healthv2_history_report_tizhilv_ll;
    @InjectView(R.id.activity_main_healthv2_history_report_jirou_ll)
    LinearLayout activity_main_healthv2_history_report_jirou_ll;
    @InjectView(R.id.activity_main_healthv2_history_report_danbaizhi_ll)
    LinearLayout activity_main_healthv2_history_report_danbaizhi_ll;
    @InjectView(R.id.activity_main_healthv2_history_report_guzhong_ll)
    LinearLayout activity_main_healthv2_history_report_guzhong_ll;
    @InjectView(R.id.activity_main_healthv2_history_report_gugeji_ll)
    LinearLayout activity_main_healthv2_history_report_gugeji_ll;
    @InjectView(R.id.activity_main_healthv2_history_report_water_ll)
    LinearLayout activity_main_healthv2_history_report_water_ll;

    /**
     * Receives the coloured HTML summary of the normal, warning and alert counts that
     * showEvaluation builds; the share view below gets the same text.
     */
    @InjectView(R.id.activity_main_healthv2_history_report_tvBodyStatus)
    TextView activity_main_healthv2_history_report_tvBodyStatus;     //本次测试中有XXX项警告,XXX正常
    @InjectView(R.id.activity_main_healthv2_history_share_tvBodyStatus)
    TextView activity_main_healthv2_history_share_tvBodyStatus;      //（分享页）本次测试中有XXX项警告,XXX正常

    /**
     * Avatar, name and gender views for both pages, filled from the user session in initData
     * rather than from the measurement.
     */
    @InjectView(R.id.civHeader)
    CircleImageView civHeader;              //头像
    @InjectView(R.id.tvName)
    TextView tvName;                        //姓名
    @InjectView(R.id.sex)
    ImageView sex;
    @InjectView(R.id.share_civHeader)
    CircleImageView share_civHeader;              //头像
    @InjectView(R.id.share_tvName)
    TextView share_tvName;
    @InjectView(R.id.share_sex)
    ImageView share_sex;
    /**
     * Current BMI number on the report page, written by bindBmiStatus.
     */
    @InjectView(R.id.activity_main_healthv2_history_report_bmi)
    TextView activity_main_healthv2_history_report_bmi;

    /**
     * Share row on the report page; a tap sets actionType to 1 and starts the storage-permission
     * request.
     */
    @InjectView(R.id.activity_main_healthv2_history_report_share_lin)
    LinearLayout activity_main_healthv2_history_report_share_lin;
    /**
     * Scale panel 22, used by muscle, protein and bone. Its ProgressView gets min, max and current
     * through setMinAndMaxAndCurr, tvLow and tvHigh show the bounds, and the three tv labels name
     * the segments.
     */
    @InjectView(R.id.activity_main_healthv2_history_22progress2)
    ProgressView activity_main_healthv2_history_22progress2;
    @InjectView(R.id.activity_main_healthv2_history_22tvTooLow)      //偏低
            TextView activity_main_healthv2_history_22tvTooLow;
    @InjectView(R.id.activity_main_healthv2_history_22tvNormal)      //正常
            TextView activity_main_healthv2_history_22tvNormal;
    @InjectView(R.id.activity_main_healthv2_history_22tvTooHigh)      //偏高
            TextView activity_main_healthv2_history_22tvTooHigh;
    @InjectView(R.id.activity_main_healthv2_history_22tvHigh)         //最高值
            TextView activity_main_healthv2_history_22tvHigh;
    @InjectView(R.id.activity_main_healthv2_history_22tvLow)          //最低值
            TextView activity_main_healthv2_history_22tvLow;
    @InjectView(R.id.activity_main_healthv2_history_22Detailed)
    LinearLayout activity_main_healthv2_history_22Detailed;                 //肌肉、蛋白质、骨量数轴
    /**
     * Scale panel 33, used by BMI, skeletal muscle and water, with the same parts as panel 22.
     */
    @InjectView(R.id.activity_main_healthv2_history_33progress2)
    ProgressView activity_main_healthv2_history_33progress2;
    @InjectView(R.id.activity_main_healthv2_history_33tvTooLow)
    TextView activity_main_healthv2_history_33tvTooLow;
    @InjectView(R.id.activity_main_healthv2_history_33tvNormal)
    TextView activity_main_healthv2_history_33tvNormal;
    @InjectView(R.id.activity_main_healthv2_history_33tvTooHigh)
    TextView activity_main_healthv2_history_33tvTooHigh;
    @InjectView(R.id.activity_main_healthv2_history_33tvHigh)
    TextView activity_main_healthv2_history_33tvHigh;
    @InjectView(R.id.activity_main_healthv2_history_33tvLow)
    TextView activity_main_healthv2_history_33tvLow;
    @InjectView(R.id.activity_main_healthv2_history_33Detailed)
    LinearLayout activity_main_healthv2_history_33Detailed;                 //BMI、骨骼肌、水分数轴
    /**
     * Scale panel ll, used by fat rate, fat mass and visceral fat; its verdict text goes to the
     * view returned by getTextViewTime.
     */
    @InjectView(R.id.activity_main_healthv2_history_llprogress2)
    ProgressView activity_main_healthv2_history_llprogress2;
    @InjectView(R.id.activity_main_healthv2_history_lltvTooLow)
    TextView activity_main_healthv2_history_lltvTooLow;
    @InjectView(R.id.activity_main_healthv2_history_lltvNormal)
    TextView activity_main_healthv2_history_lltvNormal;
    @InjectView(R.id.activity_main_healthv2_history_lltvTooHigh)
    TextView activity_main_healthv2_history_lltvTooHigh;
    @InjectView(R.id.activity_main_healthv2_history_lltvHigh)
    TextView activity_main_healthv2_history_lltvHigh;
    @InjectView(R.id.activity_main_healthv2_history_lltvLow)
    TextView activity_main_healthv2_history_lltvLow;
    @InjectView(R.id.activity_main_healthv2_history_llDetailed)
    LinearLayout activity_main_healthv2_history_llDetailed;                 //体脂率、脂肪量、内脏脂肪数轴

    /**
     * sv is returned by getScrollViewSecond and ssv by getScrollViewMain; this class only hands
     * them to the presenter.
     */
    @InjectView(R.id.sv)
    ScrollView sv;
    @InjectView(R.id.ssv)
    ScrollView ssv;

    /**
     * Height, age, body age and metabolism lines of the report page, with share twins below; all
     * are written in showEvaluation.
     */
    @InjectView(R.id.activity_weight_report_height)
    TextView activity_weight_report_height;
    @InjectView(R.id.activity_weight_report_age)
    TextView activity_weight_report_age;
    @InjectView(R.id.activity_weight_share_age)
    TextView activity_weight_share_age;
    @InjectView(R.id.activity_weight_share_height)
    TextView activity_weight_share_height;

    /**
     * Body-age and metabolism lines; showEvaluation parses their values as doubles and reformats
     * them, while height and age are shown as received.
     */
    @InjectView(R.id.activity_weight_report_jcdx_age)
    TextView activity_weight_report_jcdx_age;
    @InjectView(R.id.activity_weight_report_jcdx)
    TextView activity_weight_report_jcdx;
    @InjectView(R.id.activity_weight_share_jcdx_age)
    TextView activity_weight_share_jcdx_age;
    @InjectView(R.id.activity_weight_share_jcdx)
    TextView activity_weight_share_jcdx;

    // 描述图片
    @InjectView(R.id.activity_main_healthv2_history_report_explain_status_img)
    ImageView activity_main_healthv2_history_report_explain_status_img;

    // 体脂率、内脂脂肪状态
    @InjectView(R.id.activity_main_healthv2_history_report_tizhilv)
    TextView activity_main_healthv2_history_report_tizhilv;
    /**
     * Each metric row has a value view and a _status badge; the matching bind*Status method sets
     * the badge text and its level background together.
     */
    @InjectView(R.id.activity_main_healthv2_history_report_tizhilv_status)
    TextView activity_main_healthv2_history_report_tizhilv_status;
    @InjectView(R.id.activity_main_healthv2_history_report_neizhi)
    TextView activity_main_healthv2_history_report_neizhi;
    @InjectView(R.id.activity_main_healthv2_history_report_neizhi_status)
    TextView activity_main_healthv2_history_report_neizhi_status;
    // 体脂重量，肌肉重量
    @InjectView(R.id.activity_main_healthv2_history_report_zhifang)
    TextView activity_main_healthv2_history_report_zhifang;
    /**
     * Fat-mass and muscle rows of the report page; bindBodyFatMassStatus shows fat mass in kg and
     * bindMuscleStatus shows muscle as a percentage.
     */
    @InjectView(R.id.activity_main_healthv2_history_report_zhifang_status)
    TextView activity_main_healthv2_history_report_zhifang_status;
    @InjectView(R.id.activity_main_healthv2_history_report_jirou)
    TextView activity_main_healthv2_history_report_jirou;
    @InjectView(R.id.activity_main_healthv2_history_report_jirou_status)
    TextView activity_main_healthv2_history_report_jirou_status;
    // 蛋白质，骨重量
    @InjectView(R.id.activity_main_healthv2_history_report_danbaizhi)
    TextView activity_main_healthv2_history_report_danbaizhi;
    /**
     * Protein and bone rows; protein is shown as a percentage and bone as a weight in kg.
     */
    @InjectView(R.id.activity_main_healthv2_history_report_danbaizhi_status)
    TextView activity_main_healthv2_history_report_danbaizhi_status;
    @InjectView(R.id.activity_main_healthv2_history_report_guzhong)
    TextView activity_main_healthv2_history_report_guzhong;
    @InjectView(R.id.activity_main_healthv2_history_report_guzhong_status)
    TextView activity_main_healthv2_history_report_guzhong_status;
    // 骨骼肌，水分
    @InjectView(R.id.activity_main_healthv2_history_report_gugeji)
    TextView activity_main_healthv2_history_report_gugeji;
    /**
     * Skeletal-muscle and water rows, both shown as percentages.
     */
    @InjectView(R.id.activity_main_healthv2_history_report_gugeji_status)
    TextView activity_main_healthv2_history_report_gugeji_status;
    @InjectView(R.id.activity_main_healthv2_history_report_water)
    TextView activity_main_healthv2_history_report_water;
    @InjectView(R.id.activity_main_healthv2_history_report_water_status)
    TextView activity_main_healthv2_history_report_water_status;
    // bmi
    @InjectView(R.id.activity_main_healthv2_history_report_bmi_status)
    TextView activity_main_healthv2_history_report_bmi_status;

    // 描述类型
    @InjectView(R.id.activity_main_healthv2_history_report_explain_status_type)
    TextView activity_main_healthv2_history_report_explain_status_type;
    /**
     * Status text of the first card; getTextViewTime returns this view and the three toggles of
     * panel ll write their verdict into it.
     */
    @InjectView(R.id.activity_main_healthv2_history_report_explain_status_centent)
    TextView activity_main_healthv2_history_report_explain_status_centent;
    // 描述图片
    @InjectView(R.id.activity_main_healthv2_history_report_explain_status_img2)
    ImageView activity_main_healthv2_history_report_explain_status_img2;
    /**
     * Status image, name and text of the second and third cards; showExplain sets the image and
     * name, the panel toggles set the text.
     */
    @InjectView(R.id.activity_main_healthv2_history_report_explain_status_type2)
    TextView activity_main_healthv2_history_report_explain_status_type2;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_status_centent2)
    TextView activity_main_healthv2_history_report_explain_status_centent2;
    // 描述图片
    @InjectView(R.id.activity_main_healthv2_history_report_explain_status_img3)
    ImageView activity_main_healthv2_history_report_explain_status_img3;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_status_type3)
    TextView activity_main_healthv2_history_report_explain_status_type3;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_status_centent3)
    TextView activity_main_healthv2_history_report_explain_status_centent3;

    /**
     * Share-page twins of the status rows; every bind*Status method writes them with the same text
     * and background as the report rows.
     */
    @InjectView(R.id.activity_main_healthv2_history_share_tizhilv)
    TextView activity_main_healthv2_history_share_tizhilv;
    @InjectView(R.id.activity_main_healthv2_history_share_tizhilv_status)
    TextView activity_main_healthv2_history_share_tizhilv_status;
    @InjectView(R.id.activity_main_healthv2_history_share_neizhi)
    TextView activity_main_healthv2_history_share_neizhi;
    @InjectView(R.id.activity_main_healthv2_history_share_neizhi_status)
    TextView activity_main_healthv2_history_share_neizhi_status;
    // 体脂重量，肌肉重量
    @InjectView(R.id.activity_main_healthv2_history_share_zhifang)
    TextView activity_main_healthv2_history_share_zhifang;
    /**
     * Share-page fat-mass and muscle rows, filled together with the report rows.
     */
    @InjectView(R.id.activity_main_healthv2_history_share_zhifang_status)
    TextView activity_main_healthv2_history_share_zhifang_status;
    @InjectView(R.id.activity_main_healthv2_history_share_jirou)
    TextView activity_main_healthv2_history_share_jirou;
    @InjectView(R.id.activity_main_healthv2_history_share_jirou_status)
    TextView activity_main_healthv2_history_share_jirou_status;
    // 蛋白质，骨重量
    @InjectView(R.id.activity_main_healthv2_history_share_danbaizhi)
    TextView activity_main_healthv2_history_share_danbaizhi;
    /**
     * Share-page protein and bone rows.
     */
    @InjectView(R.id.activity_main_healthv2_history_share_danbaizhi_status)
    TextView activity_main_healthv2_history_share_danbaizhi_status;
    @InjectView(R.id.activity_main_healthv2_history_share_guzhong)
    TextView activity_main_healthv2_history_share_guzhong;
    @InjectView(R.id.activity_main_healthv2_history_share_guzhong_status)
    TextView activity_main_healthv2_history_share_guzhong_status;
    // 骨骼肌，水分
    @InjectView(R.id.activity_main_healthv2_history_share_gugeji)
    TextView activity_main_healthv2_history_share_gugeji;
    /**
     * Share-page skeletal-muscle and water rows.
     */
    @InjectView(R.id.activity_main_healthv2_history_share_gugeji_status)
    TextView activity_main_healthv2_history_share_gugeji_status;
    @InjectView(R.id.activity_main_healthv2_history_share_water)
    TextView activity_main_healthv2_history_share_water;
    @InjectView(R.id.activity_main_healthv2_history_share_water_status)
    TextView activity_main_healthv2_history_share_water_status;
    // bmi
    @InjectView(R.id.activity_main_healthv2_history_share_bmi)
    TextView activity_main_healthv2_history_share_bmi;
    /**
     * Share-page BMI badge; bindBmiStatus gives it the same level text and background as the
     * report badge.
     */
    @InjectView(R.id.activity_main_healthv2_history_share_bmi_status)
    TextView activity_main_healthv2_history_share_bmi_status;


    @Override
    protected int getLayoutId() {
        // The layout that holds every view id used by the @InjectView fields above.
        return R.layout.activity_main_healthv2_history_report_v2;
    }

    /**
     * The presenter is created before onStart2 so that its callbacks have a target. The level
     * colours are read when showEvaluation binds data, so they have to be loaded before that
     * happens.
     */
    @Override
    protected void inject(InitParams params) {
        // The activity is passed twice to the presenter; the permission callback later casts
        // presenter to HealthReportSharePresenter, so the type created here is the one it expects.
        presenter = new HealthReportSharePresenter(this, this);

        presenter.onStart2();

        // Level colours 1 to 5 are read from resources here; the target binders use them to tint
        // the current-value text, and until this runs the fields hold only their declared
        // defaults.
        colorLevel1 = getResources().getColor(R.color.healthv2_bg_level1);
        colorLevel2 = getResources().getColor(R.color.healthv2_bg_level2);
        colorLevel3 = getResources().getColor(R.color.healthv2_bg_level3);
        colorLevel4 = getResources().getColor(R.color.healthv2_bg_level4);
        colorLevel5 = getResources().getColor(R.color.healthv2_bg_level5);
    }

    @Override
    protected void initViews() {
        // Title bar with the back image on the left, the centred title 体脂报告 (body fat report) and
        // a share icon on the right; these two images become click targets in initListeners.
        TitleBar.create(rootView)
                .setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("体脂报告", getResources().getColor(R.color.blank))
                .setRightImageResource(R.mipmap.icon_healthv2_blank_share);

    }

    @Override
    protected void initListeners() {
        // The left and right title images use this activity as listener; onClickEvent closes the
        // screen for the left one and opens the presenter's dialog for the right one.
        TitleBar.getLeftImage().setOnClickListener(this);
        TitleBar.getRightImage().setOnClickListener(this);

        // All nine metric rows share this activity as listener, and onClickEvent tells them apart
        // by view id.
        activity_main_healthv2_history_report_bmi_ll.setOnClickListener(this);
        activity_main_healthv2_history_report_zhifang_ll.setOnClickListener(this);
        activity_main_healthv2_history_report_tizhilv_ll.setOnClickListener(this);
        activity_main_healthv2_history_report_danbaizhi_ll.setOnClickListener(this);
        activity_main_healthv2_history_report_guzhong_ll.setOnClickListener(this);
        activity_main_healthv2_history_report_water_ll.setOnClickListener(this);
        activity_main_healthv2_history_report_jirou_ll.setOnClickListener(this);
        activity_main_healthv2_history_report_gugeji_ll.setOnClickListener(this);
        activity_main_healthv2_history_report_neizhi_ll.setOnClickListener(this);

        // The share row also goes through onClickEvent, where it sets actionType before requesting
        // permission.
        activity_main_healthv2_history_report_share_lin.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        // 头像

        if(TextUtils.isEmpty(AppConfig.UserSession.getHeadUrl())){
            // With no head URL both avatars get the default image.
            civHeader.setImageResource(R.mipmap.ic_default_header);
            share_civHeader.setImageResource(R.mipmap.ic_default_header);
        }else{
            // With a head URL, the main account's URL is used when parent and sub ids are equal,
            // and the sub user's own URL when they differ; the default image is passed as the
            // fallback in both cases.
            if(AppConfig.UserSession.getParentId().equals(AppConfig.UserSession.getSubId())){
                ImageLoader.display(AppConfig.UserSession.getMainHeadUrl(), civHeader, R.mipmap.ic_default_header);
                ImageLoader.display(AppConfig.UserSession.getMainHeadUrl(),share_civHeader, R.mipmap.ic_default_header);
            }else {
                ImageLoader.display(AppConfig.UserSession.getHeadUrl(), civHeader, R.mipmap.ic_default_header);
                ImageLoader.display(AppConfig.UserSession.getHeadUrl(),share_civHeader, R.mipmap.ic_default_header);
            }
        }

        // Only the exact string "1" selects the male icon; any other value, null included, selects
        // the other icon on both pages.
        if("1".equals(AppConfig.UserSession.getGender())){
            sex.setImageResource(R.mipmap.icon_integral_man);
            share_sex.setImageResource(R.mipmap.icon_integral_man);
        }else{
            sex.setImageResource(R.mipmap.icon_integral_wumen);
            share_sex.setImageResource(R.mipmap.icon_integral_wumen);
        }
        // 姓名
        tvName.setText(AppConfig.UserSession.getNickName());
        // The nickname comes from the session and is shown on both pages.
        share_tvName.setText(AppConfig.UserSession.getNickName());
    }

    /**
     * Must be set before PermissionUtil.request, because the permission callback reads it to
     * choose between sharing (1) and capturing the share layout (2).
     */
    private int actionType; // 1分享,2生成图片

    @Override
    protected void onClickEvent(View v) {
        // Row clicks pass the row's own view id to the toggle, where it becomes selectedDetail,
        // then call showExplain with the metric's 1-based position in the explain arrays.
        switch (v.getId()) {
            case R.id.title_leftImage:
                // Closing goes through AppManager instead of calling finish on this activity.
                AppManager.getInstance().finishActivity();
                break;

            case R.id.activity_main_healthv2_history_report_share_lin:   //分享
                actionType = 1;
                // Request code 256 is the value the callback switches on; every permission request
                // in this class uses the same code and relies on actionType to tell the actions
                // apart.
                PermissionUtil.request(HealthReportActivity.this, PermissionUtil.STORAGE, 256, permissionCallback);
                break;

            // Types 1 to 3 open or close panel ll and fill the first explanation card.
            case R.id.activity_main_healthv2_history_report_tizhilv_ll:  //体脂率
                toggleFatPercentageDetail(R.id.activity_main_healthv2_history_report_tizhilv_ll);
                showExplain(1);
                break;
            case R.id.activity_main_healthv2_history_report_zhifang_ll:  //脂肪量
                toggleFatWeightDetail(R.id.activity_main_healthv2_history_report_zhifang_ll);
                showExplain(2);
                break;
            case R.id.activity_main_healthv2_history_report_neizhi_ll:   //内脏脂肪
                toggleVisceralFatDetail(R.id.activity_main_healthv2_history_report_neizhi_ll);
                showExplain(3);
                break;
            // Types 4 to 6 open or close panel 22 and fill the second card.
            case R.id.activity_main_healthv2_history_report_jirou_ll:    //肌肉
                toggleMuscleDetail(R.id.activity_main_healthv2_history_report_jirou_ll);
                showExplain(4);
                break;
            case R.id.activity_main_healthv2_history_report_danbaizhi_ll:  //蛋白质
                toggleProteinDetail(R.id.activity_main_healthv2_history_report_danbaizhi_ll);
                showExplain(5);
                break;
            case R.id.activity_main_healthv2_history_report_guzhong_ll:  //骨量
                toggleBoneDetail(R.id.activity_main_healthv2_history_report_guzhong_ll);
                showExplain(6);
                break;
            // Types 7 to 9 open or close panel 33 and fill the third card.
            case R.id.activity_main_healthv2_history_report_bmi_ll:  //BMI
                toggleBmiDetail(R.id.activity_main_healthv2_history_report_bmi_ll);
                showExplain(7);
                break;
            case R.id.activity_main_healthv2_history_report_gugeji_ll:  //骨骼肌
                toggleBoneMuscleDetail(R.id.activity_main_healthv2_history_report_gugeji_ll);
                showExplain(8);
                break;
            case R.id.activity_main_healthv2_history_report_water_ll:  //水分
                toggleWaterDetail(R.id.activity_main_healthv2_history_report_water_ll);
                showExplain(9);
                break;

            case R.id.title_rightImage:
                // The title-bar share icon opens the presenter's dialog instead of requesting
                // permission directly.
                presenter.initDialog();
                break;

        }
    }

    /**
     * 权限申请回调
     */
    private PermissionCallback2 permissionCallback = new PermissionCallback2() {
        @Override
        public void onPermissionResult(int requestCode) {
            // Only request code 256 is handled; other codes are ignored. actionType 1 runs
            // shareCommit and 2 runs captureShareLayout, while any other value, such as the
            // initial 0, runs nothing.
            switch (requestCode) {
                case 256:
                    if (actionType == 1) {
                        ((HealthReportSharePresenter) presenter).shareCommit();
                    } else if (actionType == 2) {
                        ((HealthReportSharePresenter) presenter).captureShareLayout();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Forwards the system result so PermissionUtil can call permissionCallback. Without this,
     * sharing never starts after the permission prompt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults, permissionCallback);
    }

    @Override
    protected boolean isSkipStatistics() {
        // Returning false means this screen is not excluded from statistics.
        return false;
    }

    @Override
    public LinearLayout getLayoutTop() {
        // The presenter receives sShareLayout as its top layout.
        return sShareLayout;
    }

    @Override
    public ScrollView getScrollViewMain() {
        // ssv is the scroll view reported as main; sv is returned separately by
        // getScrollViewSecond.
        return ssv;
    }

    @Override
    public ImageView getImageViewBack() {
        // ivEwm is the image view the presenter gets as the back image.
        return ivEwm;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        // The refresh layout is only exposed here; the presenter decides what to do with it.
        return activity_main_healthv2_history_report_refreshLayout;
    }

    /**
     * Latest bean passed to showEvaluation. showExplain, every toggle method and
     * bindBoneMuscleStatus read this field, so each of them needs showEvaluation to have run
     * first.
     */
    private EvaluatBean evaluation;

    /**
     * 等级1对应的字体颜色
     */
    private int colorLevel1 = 0x000000;
    /**
     * 等级2对应的字体颜色
     */
    private int colorLevel2 = 0x000000;
    /**
     * 等级3对应的字体颜色
     */
    private int colorLevel3 = 0x000000;
    /**
     * 等级4对应的字体颜色
     */
    private int colorLevel4 = 0x000000;
    /**
     * 等级5对应的字体颜色
     */
    private int colorLevel5 = 0x000000;

    @Override
    public void showEvaluation(EvaluatBean evaluatData) {
        // reportText is created on first use and emptied on every call, so a second showEvaluation
        // replaces the text returned by getReportId instead of adding to it.
        if (reportText == null) {
            reportText = new StringBuffer();
        }
        reportText.delete(0, reportText.length());

        // Stored before any binder runs because bindBoneMuscleStatus and the later click handlers
        // read this field rather than the argument.
        evaluation = evaluatData;

        // The three counts arrive as strings; a value that is not an integer makes parseInt throw
        // NumberFormatException, which ends the call before any view is written.
        warnCount = Integer.parseInt(evaluatData.getWarn());
        seriousCount = Integer.parseInt(evaluatData.getSerious());
        normalCount = Integer.parseInt(evaluatData.getNormal());

        // 身高，年龄，身体年龄，基础代谢(测试页面，分享页面)
        activity_weight_report_height.setText("身高：" + evaluatData.getHeight() + "cm");
        activity_weight_report_age.setText("年龄：" + evaluatData.getAge());
        activity_weight_report_jcdx_age.setText("身体年龄：" + NumberUtils.formatDecimal(Double.parseDouble(evaluatData.getBodyAge())));
        activity_weight_report_jcdx.setText("基础代谢：" + NumberUtils.formatDecimal(Double.parseDouble(evaluatData.getBmr())));
        activity_weight_share_height.setText("身高：" + evaluatData.getHeight() + "cm");
        activity_weight_share_age.setText("年龄：" + evaluatData.getAge());
        activity_weight_share_jcdx_age.setText("身体年龄：" + NumberUtils.formatDecimal(Double.parseDouble(evaluatData.getBodyAge())));
        activity_weight_share_jcdx.setText("基础代谢：" + NumberUtils.formatDecimal(Double.parseDouble(evaluatData.getBmr())));

        // 分数、减脂天数，与评语合并
        reportText.append(AppConfig.userDays == 0 ? "" : "「 减脂第" + AppConfig.userDays + "天」您的分数为" + NumberUtils.formatDecimal(Double.parseDouble(evaluatData.getScore())) + "分，在社群中排名第" + evaluatData.getRanking() + "位，已超过社群内" + evaluatData.getPercent() + "%的用户。\n");

        // Font tags wrap each number so Html.fromHtml colours them. The total is the sum of the
        // three counts: normal 6, serious 1, warn 2 reads 本次9项测试中有1项警告,2项预警,6项正常. seriousCount
        // fills the 警告 slot and warnCount the 预警 slot.
        StringBuilder sb = new StringBuilder();
        sb.append("本次");
        sb.append("<font color='#00aef7'>");
        sb.append((normalCount + seriousCount +warnCount));
        sb.append("</font>");
        sb.append("项测试中有");
        sb.append("<font color='#fe0000'>");
        sb.append(seriousCount);
        sb.append("</font>");
        sb.append("项警告,");
        sb.append("<font color='#ffa126'>");
        sb.append(warnCount);
        sb.append("</font>");
        sb.append("项预警,");
        sb.append("<font color='#00aef7'>");
        sb.append(normalCount);
        sb.append("</font>");
        sb.append("项正常");

        // Report and share pages get the same spanned summary from one HTML string.
        activity_main_healthv2_history_report_tvBodyStatus.setText(Html.fromHtml(sb.toString()));
        activity_main_healthv2_history_share_tvBodyStatus.setText(Html.fromHtml(sb.toString()));

        // 目标值
        bindWeightTargets(evaluatData, target_weight_report, target_weight_report_control, target_weight_report_curr);
        bindWeightTargets(evaluatData, target_weight_share, target_weight_share_control, target_weight_share_curr);
        bindFatPercentageTargets(evaluatData, target_fatPercentage_report, target_fatPercentage_report_control, target_fatPercentage_report_curr);
        bindFatPercentageTargets(evaluatData, target_fatPercentage_share, target_fatPercentage_share_control, target_fatPercentage_share_curr);
        bindFatWeightTargets(evaluatData, target_fat_report, target_fat_report_control, target_fat_report_curr,target_report_control_tips);
        bindFatWeightTargets(evaluatData, target_fat_share, target_fat_share_control, target_fat_share_curr,target_share_control_tips);
        bindVisceralFatTargets(evaluatData, target_visceralFatPercentage_report, target_visceralFatPercentage_report_control, target_visceralFatPercentage_report_curr);
        bindVisceralFatTargets(evaluatData, target_visceralFatPercentage_share, target_visceralFatPercentage_share_control, target_visceralFatPercentage_share_curr);

        // 各细项属性的状态
        buildAdviceText(evaluatData);
        bindBmiStatus(evaluatData);
        bindBodyFatRateStatus(evaluatData);
        bindProteinStatus(evaluatData);
        bindBoneStatus(evaluatData);
        bindWaterStatus(evaluatData);
        bindBodyFatMassStatus(evaluatData);
        bindMuscleStatus(evaluatData);
        bindBoneMuscleStatus(evaluatData);
        bindVisceralFatStatus(evaluatData);
    }

    /**
     * 重量目标值
     *
     * @param evaluatData     评估测量数据
     * @param targetText      标准体重值
     * @param targetControl   标准体重差
     * @param targetThreshold 当前体重
     */
    private void bindWeightTargets(EvaluatBean evaluatData, TextView targetText, TextView targetControl, TextView targetThreshold) {
        // All three views start at the level-2 colour so a view reused from an earlier call keeps
        // no old tint; below, only the current-value view is recoloured by level.
        targetText.setTextColor(colorLevel2);
        targetControl.setTextColor(colorLevel2);
        targetThreshold.setTextColor(colorLevel2);
        // Only the standard weight is checked for emptiness; the measured weight and weight level
        // are read without a check of their own.
        if (evaluatData != null && !StringUtils.isEmpty(evaluatData.getStandardWeight())) {
            // Levels "1" to "5" map to colorLevel1 to colorLevel5; any other level leaves the
            // current value at colorLevel2.
            if (evaluatData.getWeightLevel().equals("1")) {
                targetThreshold.setTextColor(colorLevel1);
            } else if (evaluatData.getWeightLevel().equals("2")) {
                targetThreshold.setTextColor(colorLevel2);
            } else if (evaluatData.getWeightLevel().equals("3")) {
                targetThreshold.setTextColor(colorLevel3);
            } else if (evaluatData.getWeightLevel().equals("4")) {
                targetThreshold.setTextColor(colorLevel4);
            } else if (evaluatData.getWeightLevel().equals("5")) {
                targetThreshold.setTextColor(colorLevel5);
            }

            double standaarWeight = Double.parseDouble(evaluatData.getStandardWeight());
            double currWeight = Double.parseDouble(evaluatData.getWeight());
            // A difference is shown only when the current weight is above standard, as a negative
            // amount to lose: standard 60 and current 65.5 give weightVariance 5.5, shown as a
            // minus sign before the formatted 5.5 and a small kg. Equal or lower weight both show
            // 0.0kg.
            if(standaarWeight <currWeight){
                double weightVariance = currWeight -standaarWeight;
                targetControl.setText(Html.fromHtml("-"+NumberUtils.formatDecimal(weightVariance) + "<small>kg</small>"));
            }else if(standaarWeight == currWeight){
                targetControl.setText(Html.fromHtml("0.0" + "<small>kg</small>"));
            }else {
                targetControl.setText(Html.fromHtml("" + "0.0" + "<small>kg</small>"));
            }

            // Standard and current weights are parsed and reformatted, with kg made smaller
            // through the small tag.
            targetText.setText(Html.fromHtml(NumberUtils.formatDecimal(Double.parseDouble(evaluatData.getStandardWeight())) + "<small>kg</small>"));
            targetThreshold.setText(Html.fromHtml(NumberUtils.formatDecimal(Double.parseDouble(evaluatData.getWeight())) + "<small>kg</small>"));
        } else {
            // Without a bean or a standard weight all three views show 0.0kg.
            targetText.setText(Html.fromHtml("0.0" + "<small>kg</small>"));
            targetControl.setText(Html.fromHtml("0.0" + "<small>kg</small>"));
            targetThreshold.setText(Html.fromHtml("0.0" + "<small>kg</small>"));
        }
    }

    /**
     * 体脂百分比目标值
     *
     * @param evaluatData     评估测量数据
     * @param targetText      标准体脂率
     * @param targetControl   体脂率差
     * @param targetThreshold 当前体脂率
     */
    private void bindFatPercentageTargets(EvaluatBean evaluatData, TextView targetText, TextView targetControl, TextView targetThreshold) {
        targetText.setTextColor(colorLevel2);
        targetControl.setTextColor(colorLevel2);
        targetThreshold.setTextColor(colorLevel2);
        // Only the fat percentage is checked for emptiness; the range bounds and the level are
        // read without their own check.
        if (evaluatData != null && !StringUtils.isEmpty(evaluatData.getFatPercentage())) {

            // Same level-to-colour mapping as the weight targets, driven by the fat-percentage
            // level.
            if (evaluatData.getFatPercentageLevel().equals("1")) {
                targetThreshold.setTextColor(colorLevel1);
            } else if (evaluatData.getFatPercentageLevel().equals("2")) {
                targetThreshold.setTextColor(colorLevel2);
            } else if (evaluatData.getFatPercentageLevel().equals("3")) {
                targetThreshold.setTextColor(colorLevel3);
            } else if (evaluatData.getFatPercentageLevel().equals("4")) {
                targetThreshold.setTextColor(colorLevel4);
            } else if (evaluatData.getFatPercentageLevel().equals("5")) {
                targetThreshold.setTextColor(colorLevel5);
            }

            // The target is the midpoint of the normal range, and all values are fractions scaled
            // by 100 for display. Example: min 0.10 and max 0.20 give midValue 0.15, shown as 15%;
            // current 0.22 gives differValue about 0.07, shown as minus 7%, with any
            // floating-point remainder left to formatDecimal.
            double    midValue   = (Double.parseDouble(evaluatData.getFatPercentageMin()) + Double.parseDouble(evaluatData.getFatPercentageMax())) / 2;
            double  currentValue = Double.parseDouble(evaluatData.getFatPercentage());
            if(currentValue> midValue){
                double differValue = currentValue - midValue;
                targetControl.setText(Html.fromHtml("-"+NumberUtils.formatDecimal(differValue*100) + "<small>%</small>"));
            }else{
                targetControl.setText(Html.fromHtml("" + "0.0" + "<small>%</small>"));
            }

            targetText.setText(Html.fromHtml(NumberUtils.formatDecimal(midValue*100) + "<small>%</small>"));
            targetThreshold.setText(Html.fromHtml(NumberUtils.formatDecimal(Double.parseDouble(evaluatData.getFatPercentage())*100) + "<small>%</small>"));
        } else {
            // Without a bean or fat percentage all three views show 0.0%.
            targetText.setText(Html.fromHtml("0.0" + "<small>%</small>"));
            targetControl.setText(Html.fromHtml("0.0" + "<small>%</small>"));
            targetThreshold.setText(Html.fromHtml("0.0" + "<small>%</small>"));
        }
    }

    /**
     * 脂肪重量目标值
     *
     * @param evaluatData     评估测量数据
     * @param targetText      标准脂肪量
     * @param targetControl   脂肪量差
     * @param targetThreshold 当前脂肪量
     * @param targetTips      目标温馨提示
     */
    private void bindFatWeightTargets(EvaluatBean evaluatData, TextView targetText, TextView targetControl, TextView targetThreshold, TextView targetTips) {
        targetText.setTextColor(colorLevel2);
        targetControl.setTextColor(colorLevel2);
        targetThreshold.setTextColor(colorLevel2);
        // The tip is cleared first and only set to 减脂 (reduce fat) when fat mass is above target,
        // so a tip from a previous call does not remain.
        targetTips.setText("");
        // Needs both the standard weight and the fat percentage to be present; the range bounds
        // and the fat weight are parsed without separate checks.
        if (evaluatData != null && !StringUtils.isEmpty(evaluatData.getStandardWeight()) && !StringUtils.isEmpty(evaluatData.getFatPercentage())) {

            // Target fat mass is the standard weight times the midpoint of the fat-rate range,
            // written as the average of min times standard and max times standard. Example: min
            // 0.10, max 0.20, standard 60 gives (6 + 12) / 2 = 9 kg.
            double min = Double.parseDouble(evaluatData.getFatPercentageMin());
            double max = Double.parseDouble(evaluatData.getFatPercentageMax());
            double standaard = Double.parseDouble(evaluatData.getStandardWeight());
            double values =  (min * standaard + max * standaard)/2;

            double weightNum = Double.parseDouble(evaluatData.getFatWeight());
            // The current value's colour follows the fat-weight level, again from colorLevel1 to
            // colorLevel5.
            if (evaluatData.getFatWeightLevel().equals("1")) {
                targetThreshold.setTextColor(colorLevel1);
            } else if (evaluatData.getFatWeightLevel().equals("2")) {
                targetThreshold.setTextColor(colorLevel2);
            } else if (evaluatData.getFatWeightLevel().equals("3")) {
                targetThreshold.setTextColor(colorLevel3);
            } else if (evaluatData.getFatWeightLevel().equals("4")) {
                targetThreshold.setTextColor(colorLevel4);
            } else if (evaluatData.getFatWeightLevel().equals("5")) {
                targetThreshold.setTextColor(colorLevel5);
            }

            // Against that 9 kg target, a fat weight of 12 gives temp 3, shown as minus 3kg with
            // the 减脂 tip; at or under target the difference reads 0.0kg.
            if(weightNum >values){
                double temp = weightNum - values;
                targetControl.setText(Html.fromHtml("-"+NumberUtils.formatDecimal(temp) + "<small>kg</small>"));
                targetTips.setText("减脂");
            }else{
                targetControl.setText(Html.fromHtml("0.0" + "<small>kg</small>"));
            }

            // The target is set as plain text, so its kg is not made smaller like the other
            // values.
            targetText.setText(NumberUtils.formatDecimal(values) + "kg");
            targetThreshold.setText(Html.fromHtml(NumberUtils.formatDecimal(weightNum) + "<small>kg</small>"));
        } else {
            // Without a bean, standard weight or fat percentage, all three views show 0.0kg and
            // the tip stays empty.
            targetText.setText(Html.fromHtml("0.0" + "<small>kg</small>"));
            targetControl.setText(Html.fromHtml("0.0" + "<small>kg</small>"));
            targetThreshold.setText(Html.fromHtml("0.0" + "<small>kg</small>"));
        }
    }

    /**
     * 内脏脂肪目标值
     *
     * @param evaluatData     评估测量数据
     * @param targetText      标准内脏脂肪
     * @param targetControl   内脏脂肪差
     * @param targetThreshold 当前内脏脂肪
     */
    private void bindVisceralFatTargets(EvaluatBean evaluatData, TextView targetText, TextView targetControl, TextView targetThreshold) {
        targetText.setTextColor(colorLevel2);
        targetControl.setTextColor(colorLevel2);
        targetThreshold.setTextColor(colorLevel2);
        // The level colours are shifted by one compared with the other binders: level 1 uses
        // colorLevel2 and level 4 colorLevel5, matching the four-step scale of
        // bindVisceralFatStatus.
        if (evaluatData != null && !StringUtils.isEmpty(evaluatData.getVisceralFatPercentage())) {
            if (evaluatData.getVisceralFatPercentageLevel().equals("1")) {
                targetThreshold.setTextColor(colorLevel2);
            } else if (evaluatData.getVisceralFatPercentageLevel().equals("2")) {
                targetThreshold.setTextColor(colorLevel3);
            } else if (evaluatData.getVisceralFatPercentageLevel().equals("3")) {
                targetThreshold.setTextColor(colorLevel4);
            } else if (evaluatData.getVisceralFatPercentageLevel().equals("4")) {
                targetThreshold.setTextColor(colorLevel5);
            }

            // The target is a fixed ceiling chosen by gender: 6.0 when the session gender is "1",
            // otherwise 4.0, the same numbers toggleVisceralFatDetail puts at the low end of its
            // scale.
            double maxInt;
            if ("1".equals(AppConfig.UserSession.getGender())) {
                maxInt = 6.0;
            } else {
                maxInt = 4.0;
            }

            double targetIntValue = Double.parseDouble(evaluatData.getVisceralFatPercentage());
            // A value of 8 with gender "1" gives differenceInt 2, shown as minus 2 after
            // formatting; at or below the ceiling the difference reads 0.0. Visceral values are
            // shown without a unit.
            if(maxInt< targetIntValue){
                double differenceInt = targetIntValue - maxInt;
                targetControl.setText("-" + NumberUtils.formatDecimal(differenceInt));
            }else{
                targetControl.setText("0.0");
            }

            // The ceiling is turned into text by string concatenation of the double, so it shows
            // as 6.0 or 4.0 without going through formatDecimal.
            targetText.setText(""+maxInt);
            targetThreshold.setText("" + NumberUtils.formatDecimal(targetIntValue));
        } else {
            // Without a bean or visceral value all three views show 0.0.
            targetText.setText("0.0");
            targetControl.setText("0.0");
            targetThreshold.setText("0.0");
        }
    }

    /**
     * 生成建议内容
     *
     * @param param 评估测量数据
     */
    private void buildAdviceText(EvaluatBean param) {
        // Picks one sentence from the weight level and the change since the last measurement, then
        // appends it to reportText behind the score line written by showEvaluation.
        String text = "";
        if (param != null) {

            // value is current weight minus last weight. Only an exact 0 picks the summary
            // sentence with weight and fat rate; a positive value reports a gain, and a negative
            // one a loss using 0 - value. Example: weight 70.5 and last 71.0 give -0.5, so the
            // loss sentence reports 0.5kg.
            double value = (Double.parseDouble(param.getWeight()) - Double.parseDouble(param.getLastWeight()));
            // Levels 1 and 2 share the loss sentence, levels 3 and 4 share all three sentences,
            // and level 5 differs from them only in the summary wording. A level outside 1 to 5
            // leaves text empty, so an empty string is appended.
            if (param.getWeightLevel().equals("1")) {
                if (value == 0) {
                    // The summary sentence shows the fat percentage scaled from a fraction to
                    // percent, as the status rows do.
                    text = "您的体重" + NumberUtils.formatDecimal(Double.parseDouble(param.getWeight())) + "kg，体脂率" + NumberUtils.formatDecimal(Double.parseDouble(param.getFatPercentage())*100) + "%，属于偏瘦身材，可以考虑补充营养，进行锻炼，毕竟过于消瘦也不好奥。";
                } else if (value > 0) {
                    text = "与上次相比，体重上升" + NumberUtils.formatDecimal(value) + "kg，提醒您补充营养也要把握好尺度，不要被肥胖趁虚而入奥。";
                } else if (value < 0) {
                    text = "与上次相比，体重下降" + NumberUtils.formatDecimal(0 - value) + "kg，建议您保证三餐必须的营养摄入，不要为了身材而不顾健康奥。";
                }
            } else if (param.getWeightLevel().equals("2")) {
                if (value == 0) {
                    text = "您的体重" + NumberUtils.formatDecimal(Double.parseDouble(param.getWeight())) + "kg，体脂率" + NumberUtils.formatDecimal(Double.parseDouble(param.getFatPercentage())*100) + "%，属于标准身材，您的体型很标准，继续保持，如果您对自己有更高要求，可以运动锻炼，进行增肌塑形。";
                } else if (value > 0) {
                    text = "与上次相比，体重上升" + NumberUtils.formatDecimal(value) + "kg，建议您注意饮食，不要被肥胖趁虚而入奥。";
                } else if (value < 0) {
                    text = "与上次相比，体重下降" + NumberUtils.formatDecimal(0 - value) + "kg，建议您保证三餐必须的营养摄入，不要为了身材而不顾健康奥。";
                }
            } else if (param.getWeightLevel().equals("3")) {
                if (value == 0) {
                    text = "您的体重" + NumberUtils.formatDecimal(Double.parseDouble(param.getWeight())) + "kg，体脂率" + NumberUtils.formatDecimal(Double.parseDouble(param.getFatPercentage())*100) + "%，属于偏胖人群，建议您每餐少油少盐，并进行适当运动以减轻身体负担。";
                } else if (value > 0) {
                    text = "与上次相比，体重上升" + NumberUtils.formatDecimal(value) + "kg，建议您注意饮食，每餐少油少盐，并进行适当运动以减轻身体负担。";
                } else if (value < 0) {
                    text = "与上次相比，体重下降" + NumberUtils.formatDecimal(0 - value) + "kg，继续加油，坚持下去你就会收获更好的自己。";
                }
            } else if (param.getWeightLevel().equals("4")) {
                if (value == 0) {
                    text = "您的体重" + NumberUtils.formatDecimal(Double.parseDouble(param.getWeight())) + "kg，体脂率" + NumberUtils.formatDecimal(Double.parseDouble(param.getFatPercentage())*100) + "%，属于偏胖人群，建议您每餐少油少盐，并进行适当运动以减轻身体负担。";
                } else if (value > 0) {
                    text = "与上次相比，体重上升" + NumberUtils.formatDecimal(value) + "kg，建议您注意饮食，每餐少油少盐，并进行适当运动以减轻身体负担。";
                } else if (value < 0) {
                    text = "与上次相比，体重下降" + NumberUtils.formatDecimal(0 - value) + "kg，继续加油，坚持下去你就会收获更好的自己。";
                }
            } else if (param.getWeightLevel().equals("5")) {
                if (value == 0) {
                    text = "您的体重" + NumberUtils.formatDecimal(Double.parseDouble(param.getWeight())) + "kg，体脂率" + NumberUtils.formatDecimal(Double.parseDouble(param.getFatPercentage())*100) + "%，属于超重人群，建议您每餐少油少盐，并进行适当运动以减轻身体负担。";
                } else if (value > 0) {
                    text = "与上次相比，体重上升" + NumberUtils.formatDecimal(value) + "kg，建议您注意饮食，每餐少油少盐，并进行适当运动以减轻身体负担。";
                } else if (value < 0) {
                    text = "与上次相比，体重下降" + NumberUtils.formatDecimal(0 - value) + "kg，继续加油，坚持下去你就会收获更好的自己。";
                }
            }

            // Appended rather than set, so getReportId returns the score line and this advice as
            // one string.
            reportText.append(text);

            String string = param.getWeight()+"";
            String strs[] = string.split("\\.");

            if(strs.length == 2){

            }else if(strs.length == 1){

            }

        }
    }

    /**
     * 体脂率状态
     *
     * @param explain 评估测量数据
     */
    private void bindBodyFatRateStatus(EvaluatBean explain) {

        // Stays empty when the level matches none of 1 to 5; then the badge text is cleared while
        // its background keeps whatever it had before.
        String body_percent ="";
        if (explain == null) {
            // A null bean shows 0.0% with a normal badge on both pages.
            activity_main_healthv2_history_report_tizhilv_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_share_tizhilv_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_report_tizhilv.setText(Html.fromHtml("0.0" + "<small>%</small>"));
            activity_main_healthv2_history_share_tizhilv.setText(Html.fromHtml("0.0" + "<small>%</small>"));

            activity_main_healthv2_history_report_tizhilv_status.setText("正常");
            activity_main_healthv2_history_share_tizhilv_status.setText("正常");
        } else {

            // Five levels map to 低, 正常, 偏高, 高, 极高 with backgrounds bg_healthv2_level1 to level5,
            // the same scheme bindBodyFatMassStatus uses.
            if (explain.getFatPercentageLevel().equals("1")) {
                body_percent = "低";
                activity_main_healthv2_history_report_tizhilv_status.setBackgroundResource(R.drawable.bg_healthv2_level1);
                activity_main_healthv2_history_share_tizhilv_status.setBackgroundResource(R.drawable.bg_healthv2_level1);
            } else if (explain.getFatPercentageLevel().equals("2")) {
                body_percent = "正常";
                activity_main_healthv2_history_report_tizhilv_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
                activity_main_healthv2_history_share_tizhilv_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else if (explain.getFatPercentageLevel().equals("3")) {
                body_percent = "偏高";
                activity_main_healthv2_history_report_tizhilv_status.setBackgroundResource(R.drawable.bg_healthv2_level3);
                activity_main_healthv2_history_share_tizhilv_status.setBackgroundResource(R.drawable.bg_healthv2_level3);
            } else if (explain.getFatPercentageLevel().equals("4")) {
                body_percent = "高";
                activity_main_healthv2_history_report_tizhilv_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
                activity_main_healthv2_history_share_tizhilv_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
            } else if (explain.getFatPercentageLevel().equals("5")) {
                body_percent = "极高";
                activity_main_healthv2_history_report_tizhilv_status.setBackgroundResource(R.drawable.bg_healthv2_level5);
                activity_main_healthv2_history_share_tizhilv_status.setBackgroundResource(R.drawable.bg_healthv2_level5);
            }
            activity_main_healthv2_history_report_tizhilv_status.setText(body_percent);
            activity_main_healthv2_history_share_tizhilv_status.setText(body_percent);
            // The fat percentage is a fraction scaled by 100 for display, so 0.225 becomes the
            // formatted 22.5 followed by a small percent sign.
            activity_main_healthv2_history_report_tizhilv.setText(Html.fromHtml(NumberUtils.formatDecimal(Double.parseDouble(explain.getFatPercentage())*100) + "<small>%</small>"));
            activity_main_healthv2_history_share_tizhilv.setText(Html.fromHtml(NumberUtils.formatDecimal(Double.parseDouble(explain.getFatPercentage())*100) + "<small>%</small>"));
        }
    }

    /**
     * 体脂重量状态
     *
     * @param explain 评估测量数据
     */
    private void bindBodyFatMassStatus(EvaluatBean explain) {
        String body_percent ="";
        // A null bean shows 0.0kg with a normal badge on both pages.
        if (explain == null) {
            activity_main_healthv2_history_report_zhifang_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_share_zhifang_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_report_zhifang.setText(Html.fromHtml("0.0" + "<small>kg</small>"));
            activity_main_healthv2_history_share_zhifang.setText(Html.fromHtml("0.0" + "<small>kg</small>"));
            activity_main_healthv2_history_report_zhifang_status.setText("正常");
            activity_main_healthv2_history_share_zhifang_status.setText("正常");
        } else {

            // Same five-level text and background mapping as the fat rate, driven by the
            // fat-weight level.
            if (explain.getFatWeightLevel().equals("1")) {
                body_percent = "低";
                activity_main_healthv2_history_report_zhifang_status.setBackgroundResource(R.drawable.bg_healthv2_level1);
                activity_main_healthv2_history_share_zhifang_status.setBackgroundResource(R.drawable.bg_healthv2_level1);
            } else if (explain.getFatWeightLevel().equals("2")) {
                body_percent = "正常";
                activity_main_healthv2_history_report_zhifang_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
                activity_main_healthv2_history_share_zhifang_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else if (explain.getFatWeightLevel().equals("3")) {
                body_percent = "偏高";
                activity_main_healthv2_history_report_zhifang_status.setBackgroundResource(R.drawable.bg_healthv2_level3);
                activity_main_healthv2_history_share_zhifang_status.setBackgroundResource(R.drawable.bg_healthv2_level3);
            } else if (explain.getFatWeightLevel().equals("4")) {
                body_percent = "高";
                activity_main_healthv2_history_report_zhifang_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
                activity_main_healthv2_history_share_zhifang_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
            } else if (explain.getFatWeightLevel().equals("5")) {
                body_percent = "极高";
                activity_main_healthv2_history_report_zhifang_status.setBackgroundResource(R.drawable.bg_healthv2_level5);
                activity_main_healthv2_history_share_zhifang_status.setBackgroundResource(R.drawable.bg_healthv2_level5);
            }
            activity_main_healthv2_history_share_zhifang_status.setText(body_percent);
            activity_main_healthv2_history_report_zhifang_status.setText(body_percent);
            // Fat mass is shown in kg without scaling.
            activity_main_healthv2_history_report_zhifang.setText(Html.fromHtml(NumberUtils.formatDecimal(Double.parseDouble(explain.getFatWeight())) + "<small>kg</small>"));
            activity_main_healthv2_history_share_zhifang.setText(Html.fromHtml(NumberUtils.formatDecimal(Double.parseDouble(explain.getFatWeight())) + "<small>kg</small>"));
        }
    }

    /**
     * 内脏脂肪状态
     *
     * @param explain 评估测量数据
     */
    private void bindVisceralFatStatus(EvaluatBean explain) {

        String level = "";
        if (explain == null) {
            // A null bean shows a normal badge; the report value reads 0.0 and the share value 0.
            activity_main_healthv2_history_report_neizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_share_neizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_report_neizhi.setText(Html.fromHtml("0.0"));
            activity_main_healthv2_history_share_neizhi.setText(Html.fromHtml("0"));

            activity_main_healthv2_history_report_neizhi_status.setText("正常");
            activity_main_healthv2_history_share_neizhi_status.setText("正常");
        } else {

            // Four levels only: level 1 is 正常 on the level-2 background, and levels 2 to 4 step
            // through 偏高, 高, 极高 on backgrounds level3 to level5. Any other value leaves the badge
            // text empty.
            if (explain.getVisceralFatPercentageLevel().equals("1")) {
                level = "正常";
                activity_main_healthv2_history_report_neizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
                activity_main_healthv2_history_share_neizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else if (explain.getVisceralFatPercentageLevel().equals("2")) {
                level = "偏高";
                activity_main_healthv2_history_report_neizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level3);
                activity_main_healthv2_history_share_neizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level3);
            } else if (explain.getVisceralFatPercentageLevel().equals("3")) {
                level = "高";
                activity_main_healthv2_history_report_neizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
                activity_main_healthv2_history_share_neizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
            } else if (explain.getVisceralFatPercentageLevel().equals("4")) {
                level = "极高";
                activity_main_healthv2_history_report_neizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level5);
                activity_main_healthv2_history_share_neizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level5);
            }

            activity_main_healthv2_history_report_neizhi_status.setText(level);
            activity_main_healthv2_history_share_neizhi_status.setText(level);
            // The visceral value is shown without a unit, like the visceral target.
            activity_main_healthv2_history_report_neizhi.setText("" + NumberUtils.formatDecimal(Double.parseDouble(explain.getVisceralFatPercentage())) + "");
            activity_main_healthv2_history_share_neizhi.setText("" + NumberUtils.formatDecimal(Double.parseDouble(explain.getVisceralFatPercentage())) + "");
        }
    }

    /**
     * 肌肉重状态
     *
     * @param explain 评估测量数据
     */
    private void bindMuscleStatus(EvaluatBean explain) {
        String level = "";
        if (explain == null) {
            // A null bean shows 0.0% with a normal badge on both pages.
            activity_main_healthv2_history_report_jirou_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_share_jirou_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_report_jirou.setText(Html.fromHtml("0.0" + "<small>%</small>"));
            activity_main_healthv2_history_share_jirou.setText(Html.fromHtml("0.0" + "<small>%</small>"));
            activity_main_healthv2_history_report_jirou_status.setText("正常");
            activity_main_healthv2_history_share_jirou_status.setText("正常");
        } else {

            // Two states only: "1" is 正常 on the level-2 background, and every other value, unknown
            // ones included, is 低 on the level-4 background.
            if (explain.getMuscleLevel().equals("1")) {
                level = "正常";
                activity_main_healthv2_history_report_jirou_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
                activity_main_healthv2_history_share_jirou_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else  {
                level = "低";
                activity_main_healthv2_history_report_jirou_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
                activity_main_healthv2_history_share_jirou_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
            }

            activity_main_healthv2_history_report_jirou_status.setText(level);
            activity_main_healthv2_history_share_jirou_status.setText(level);
            // The percentage getter is passed to formatDecimal directly, unlike the string fields
            // that are parsed with Double.parseDouble first.
            activity_main_healthv2_history_report_jirou.setText(Html.fromHtml(NumberUtils.formatDecimal(explain.getMuscleWeightPercentage()) + "<small>%</small>"));
            activity_main_healthv2_history_share_jirou.setText(Html.fromHtml(NumberUtils.formatDecimal(explain.getMuscleWeightPercentage()) + "<small>%</small>"));
        }
    }

    /**
     * 蛋白质状态
     *
     * @param explain 评估测量数据
     */
    private void bindProteinStatus(EvaluatBean explain) {
        String level = "";
        if (explain == null) {
            // A null bean shows 0.0% with a normal badge on both pages.
            activity_main_healthv2_history_report_danbaizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_share_danbaizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_report_danbaizhi.setText(Html.fromHtml("0.0" + "<small>%</small>"));
            activity_main_healthv2_history_share_danbaizhi.setText(Html.fromHtml("0.0" + "<small>%</small>"));
            activity_main_healthv2_history_report_danbaizhi_status.setText("正常");
            activity_main_healthv2_history_share_danbaizhi_status.setText("正常");
        } else {

            // Same two-state rule as muscle, driven by the protein level.
            if (explain.getProteinLevel().equals("1")) {
                level = "正常";
                activity_main_healthv2_history_report_danbaizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
                activity_main_healthv2_history_share_danbaizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else  {
                level = "低";
                activity_main_healthv2_history_report_danbaizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
                activity_main_healthv2_history_share_danbaizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
            }

            activity_main_healthv2_history_report_danbaizhi_status.setText(level);
            activity_main_healthv2_history_share_danbaizhi_status.setText(level);
            // Protein is shown as a percentage from its percentage getter, while showExplain shows
            // protein as a weight in kg.
            activity_main_healthv2_history_report_danbaizhi.setText(Html.fromHtml(NumberUtils.formatDecimal(explain.getProteinWeightPercentage()) + "<small>%</small>"));
            activity_main_healthv2_history_share_danbaizhi.setText(Html.fromHtml(NumberUtils.formatDecimal(explain.getProteinWeightPercentage()) + "<small>%</small>"));
        }
    }

    /**
     * 骨量状态
     *
     * @param explain 评估测量数据
     */
    private void bindBoneStatus(EvaluatBean explain) {
        String level = "";
        if (explain == null) {
            // A null bean shows 0.0kg with a normal badge on both pages.
            activity_main_healthv2_history_report_guzhong_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_share_guzhong_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_report_guzhong.setText(Html.fromHtml("0.0" + "<small>kg</small>"));
            activity_main_healthv2_history_share_guzhong.setText(Html.fromHtml("0.0" + "<small>kg</small>"));

            activity_main_healthv2_history_report_guzhong_status.setText("正常");
            activity_main_healthv2_history_share_guzhong_status.setText("正常");
        } else {

            // Same two-state rule as muscle, driven by the bone level.
            if (explain.getBoneLevel().equals("1")) {
                level = "正常";
                activity_main_healthv2_history_report_guzhong_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
                activity_main_healthv2_history_share_guzhong_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else  {
                level = "低";
                activity_main_healthv2_history_report_guzhong_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
                activity_main_healthv2_history_share_guzhong_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
            }

            activity_main_healthv2_history_report_guzhong_status.setText(level);
            activity_main_healthv2_history_share_guzhong_status.setText(level);
            // Bone is shown as a weight in kg, parsed from its string.
            activity_main_healthv2_history_report_guzhong.setText(Html.fromHtml(NumberUtils.formatDecimal(Double.parseDouble(explain.getBoneWeight())) + "<small>kg</small>"));
            activity_main_healthv2_history_share_guzhong.setText(Html.fromHtml(NumberUtils.formatDecimal(Double.parseDouble(explain.getBoneWeight())) + "<small>kg</small>"));
        }
    }

    /**
     *  BMI状态
     *
     * @param explain    评估测量数据
     */
    private void bindBmiStatus(EvaluatBean explain) {
        String level = "";
        if (explain == null) {
            // A null bean shows 0 with a normal badge on both pages.
            activity_main_healthv2_history_report_bmi_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_report_bmi.setText("" + 0 + "");
            activity_main_healthv2_history_share_bmi_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_share_bmi.setText("" + 0 + "");

            activity_main_healthv2_history_report_bmi_status.setText("正常");
            activity_main_healthv2_history_share_bmi_status.setText("正常");
        } else {

            // Four levels: 低 on background level1, 正常 on level2, 高 on level4 and 极高 on level5; the
            // level-3 background is not used for BMI, and an unknown level leaves the text empty.
            if (explain.getBmiLevel().equals("1")) {
                level = "低";
                activity_main_healthv2_history_report_bmi_status.setBackgroundResource(R.drawable.bg_healthv2_level1);
                activity_main_healthv2_history_share_bmi_status.setBackgroundResource(R.drawable.bg_healthv2_level1);
            } else if (explain.getBmiLevel().equals("2")) {
                level = "正常";
                activity_main_healthv2_history_report_bmi_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
                activity_main_healthv2_history_share_bmi_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else if (explain.getBmiLevel().equals("3")) {
                level = "高";
                activity_main_healthv2_history_report_bmi_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
                activity_main_healthv2_history_share_bmi_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
            } else if (explain.getBmiLevel().equals("4")) {
                level = "极高";
                activity_main_healthv2_history_report_bmi_status.setBackgroundResource(R.drawable.bg_healthv2_level5);
                activity_main_healthv2_history_share_bmi_status.setBackgroundResource(R.drawable.bg_healthv2_level5);
            }

            activity_main_healthv2_history_report_bmi_status.setText(level);
            activity_main_healthv2_history_share_bmi_status.setText(level);
            // BMI is shown without a unit on both pages.
            activity_main_healthv2_history_report_bmi.setText("" + NumberUtils.formatDecimal(Double.parseDouble(explain.getBmi())) + "");
            activity_main_healthv2_history_share_bmi.setText("" + NumberUtils.formatDecimal(Double.parseDouble(explain.getBmi())) + "");
        }
    }

    /**
     * 骨骼肌状态
     *
     * @param explain 评估测量数据
     */
    private void bindBoneMuscleStatus(EvaluatBean explain) {


        String level = "";
        // This binder checks and reads the evaluation field instead of its argument;
        // showEvaluation assigns the field before calling it, so in that call both refer to the
        // same bean.
        if (evaluation == null) {
            activity_main_healthv2_history_report_gugeji_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_share_gugeji_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_report_gugeji.setText(Html.fromHtml("0.0" + "<small>%</small>"));
            activity_main_healthv2_history_share_gugeji.setText(Html.fromHtml("0.0" + "<small>%</small>"));

            activity_main_healthv2_history_report_gugeji_status.setText("正常");
            activity_main_healthv2_history_share_gugeji_status.setText("正常");
        } else {

            // Same two-state rule as muscle: "1" is 正常, anything else 低 on the level-4 background.
            if (evaluation.getBoneMuscleLevel().equals("1")) {
                level = "正常";
                activity_main_healthv2_history_report_gugeji_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
                activity_main_healthv2_history_share_gugeji_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else {
                level = "低";
                activity_main_healthv2_history_report_gugeji_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
                activity_main_healthv2_history_share_gugeji_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
            }

            activity_main_healthv2_history_report_gugeji_status.setText(level);
            activity_main_healthv2_history_share_gugeji_status.setText(level);
            // Skeletal muscle is shown as a percentage from its percentage getter, while
            // showExplain shows it as a weight in kg.
            activity_main_healthv2_history_report_gugeji.setText(Html.fromHtml(NumberUtils.formatDecimal(evaluation.getBoneMuscleWeightPercentage()) + "<small>%</small>"));
            activity_main_healthv2_history_share_gugeji.setText(Html.fromHtml(NumberUtils.formatDecimal(evaluation.getBoneMuscleWeightPercentage()) + "<small>%</small>"));
        }
    }

    /**
     * 水分状态
     *
     * @param explain 评估测量数据
     */
    private void bindWaterStatus(EvaluatBean explain) {
        String level = "";
        if (explain == null) {
            // A null bean shows 0.0% with a normal badge on both pages.
            activity_main_healthv2_history_report_water_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_share_water_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_report_water.setText(Html.fromHtml("0.0" + "<small>%</small>"));
            activity_main_healthv2_history_share_water.setText(Html.fromHtml("0.0" + "<small>%</small>"));
            activity_main_healthv2_history_report_water_status.setText("正常");
            activity_main_healthv2_history_share_water_status.setText("正常");
        } else {

            // Three levels: 低 on background level1, 正常 on level2 and 偏高 on level3; any other value
            // leaves the badge text empty.
            if (explain.getWaterLevel().equals("1")) {
                level = "低";
                activity_main_healthv2_history_report_water_status.setBackgroundResource(R.drawable.bg_healthv2_level1);
                activity_main_healthv2_history_share_water_status.setBackgroundResource(R.drawable.bg_healthv2_level1);
            } else if (explain.getWaterLevel().equals("2")) {
                level = "正常";
                activity_main_healthv2_history_report_water_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
                activity_main_healthv2_history_share_water_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else if (explain.getWaterLevel().equals("3")) {
                level = "偏高";
                activity_main_healthv2_history_report_water_status.setBackgroundResource(R.drawable.bg_healthv2_level3);
                activity_main_healthv2_history_share_water_status.setBackgroundResource(R.drawable.bg_healthv2_level3);
            }

            activity_main_healthv2_history_report_water_status.setText(level);
            activity_main_healthv2_history_share_water_status.setText(level);
            // Water is shown as a percentage here and as a weight in kg in showExplain.
            activity_main_healthv2_history_report_water.setText(Html.fromHtml(NumberUtils.formatDecimal(explain.getWaterWeightPercentage()) + "<small>%</small>"));
            activity_main_healthv2_history_share_water.setText(Html.fromHtml(NumberUtils.formatDecimal(explain.getWaterWeightPercentage()) + "<small>%</small>"));
        }
    }

    /**
     * Built by showEvaluation and buildAdviceText and returned by getReportId; it is null until
     * the first showEvaluation creates it.
     */
    private StringBuffer reportText;
    /**
     * The five lookup arrays are indexed by showExplain type minus 1, in the order fat rate, fat
     * mass, visceral fat, muscle, protein, bone, BMI, skeletal muscle, water. The toggle methods
     * use the same indexes into the label arrays, so adding or reordering a metric means changing
     * all five arrays together.
     */
    private String[] explainNames = {"体脂率", "脂肪量", "内脏脂肪", "肌肉", "蛋白质", "骨量", "BMI", "骨骼肌", "水分"};
    /**
     * The three counters are parsed from the bean in showEvaluation and only feed the summary
     * line.
     */
    private int warnCount = 0; // 预警总数
    private int normalCount = 0; // 正常总数
    private int seriousCount = 0; // 警告总数

    /**
     * Icons shown in both the image and the status image of an explanation card.
     */
    private int[] explainIcons = {R.mipmap.icon_healthv2_tizhilv_green, R.mipmap.icon_healthv2_zhifang_green, R.mipmap.icon_healthv2_neizhi_green, R.mipmap.icon_healthv2_jirou_green, R.mipmap.icon_healthv2_danbaizhi_green, R.mipmap.icon_healthv2_guzhong_green, R.mipmap.icon_healthv2_bmi_green, R.mipmap.icon_healthv2_gugeji_green, R.mipmap.icon_healthv2_water_green};
    private int[] explainTitles = {R.string.healthv2_report_tizhilv_attr, R.string.healthv2_report_zhifang_attr, R.string.healthv2_report_neizhi_attr, R.string.healthv2_report_jirou_attr, R.string.healthv2_report_danbaizhi_attr, R.string.healthv2_report_guzhong_attr, R.string.healthv2_report_bmi_attr, R.string.healthv2_report_gugeji_attr, R.string.healthv2_report_water_attr};
    /**
     * Verdict strings for below, inside and above the normal range, picked by the toggle methods
     * at the metric's index.
     */
    private int[] lowLabels = {R.string.healthv2_report_tizhilv_low, R.string.healthv2_report_zhifang_low, R.string.healthv2_report_neizhi_low, R.string.healthv2_report_jirou_low, R.string.healthv2_report_danbaizhi_low, R.string.healthv2_report_guzhong_low, R.string.healthv2_report_bmi_low, R.string.healthv2_report_gugeji_low, R.string.healthv2_report_water_low};
    private int[] normalLabels = {R.string.healthv2_report_tizhilv_normal, R.string.healthv2_report_zhifang_normal, R.string.healthv2_report_neizhi_normal, R.string.healthv2_report_jirou_normal, R.string.healthv2_report_danbaizhi_normal, R.string.healthv2_report_guzhong_normal, R.string.healthv2_report_bmi_normal, R.string.healthv2_report_gugeji_normal, R.string.healthv2_report_water_normal};
    private int[] highLabels = {R.string.healthv2_report_tizhilv_high, R.string.healthv2_report_zhifang_high, R.string.healthv2_report_neizhi_high, R.string.healthv2_report_jirou_high, R.string.healthv2_report_danbaizhi_high, R.string.healthv2_report_guzhong_high, R.string.healthv2_report_bmi_high, R.string.healthv2_report_gugeji_high, R.string.healthv2_report_water_high};

    /**
     * Fills one of three explanation cards from the shared arrays and then writes the metric's
     * current value. Example: type 5 falls in the second block, so index 4 gives the protein icon,
     * title string and the name 蛋白质, and case 5 writes protein weight in kg. A type outside 1 to 9
     * changes nothing, and since values come from evaluation, a prior showEvaluation is needed.
     */
    public void showExplain(int type) {
        if (type == 1 || type == 2 || type == 3) {
            activity_main_healthv2_history_report_explain_img.setImageResource(explainIcons[type - 1]);
            activity_main_healthv2_history_report_explain_status_img.setImageResource(explainIcons[type - 1]);
            activity_main_healthv2_history_report_explain_centent.setText(explainTitles[type - 1]);
            activity_main_healthv2_history_report_explain_type.setText(explainNames[type - 1]);
            activity_main_healthv2_history_report_explain_status_type.setText(explainNames[type - 1]);
        }
        if (type == 4 || type == 5 || type == 6) {
            activity_main_healthv2_history_report_explain_img2.setImageResource(explainIcons[type - 1]);
            activity_main_healthv2_history_report_explain_status_img2.setImageResource(explainIcons[type - 1]);
            activity_main_healthv2_history_report_explain_centent2.setText(explainTitles[type - 1]);
            activity_main_healthv2_history_report_explain_type2.setText(explainNames[type - 1]);
            activity_main_healthv2_history_report_explain_status_type2.setText(explainNames[type - 1]);
        }
        if (type == 7 || type == 8 || type == 9) {
            activity_main_healthv2_history_report_explain_img3.setImageResource(explainIcons[type - 1]);
            activity_main_healthv2_history_report_explain_status_img3.setImageResource(explainIcons[type - 1]);
            activity_main_healthv2_history_report_explain_centent3.setText(explainTitles[type - 1]);
            activity_main_healthv2_history_report_explain_type3.setText(explainNames[type - 1]);
            activity_main_healthv2_history_report_explain_status_type3.setText(explainNames[type - 1]);
        }
        // Some units differ from the status rows: muscle, protein, skeletal muscle and water show
        // weights in kg here, while their rows show percentages.
        switch (type) {
            case 1:
                // Fat rate is a fraction scaled to percent, as in its status row.
                activity_main_healthv2_history_report_explain_value.setText(Html.fromHtml(NumberUtils.formatDecimal(Double.parseDouble(evaluation.getFatPercentage())*100) + "<small>%</small>"));
                break;
            case 2:
                activity_main_healthv2_history_report_explain_value.setText(Html.fromHtml(NumberUtils.formatDecimal(Double.parseDouble(evaluation.getFatWeight())) + "<small>kg</small>"));
                break;
            case 3:
                // Visceral fat and BMI are shown without a unit, matching their rows.
                activity_main_healthv2_history_report_explain_value.setText("" + NumberUtils.formatDecimal(Double.parseDouble(evaluation.getVisceralFatPercentage())) + "");
                break;
            case 4:
                activity_main_healthv2_history_report_explain_value2.setText(Html.fromHtml(NumberUtils.formatDecimal(Double.parseDouble(evaluation.getMuscleWeight())) + "<small>kg</small>"));
                break;
            case 5:
                activity_main_healthv2_history_report_explain_value2.setText(Html.fromHtml(NumberUtils.formatDecimal(Double.parseDouble(evaluation.getProteinWeight())) + "<small>kg</small>"));
                break;
            case 6:
                activity_main_healthv2_history_report_explain_value2.setText(Html.fromHtml(NumberUtils.formatDecimal(Double.parseDouble(evaluation.getBoneWeight())) + "<small>kg</small>"));
                break;
            case 7:
                activity_main_healthv2_history_report_explain_value3.setText("" + NumberUtils.formatDecimal(Double.parseDouble(evaluation.getBmi())) + "");
                break;
            case 8:
                activity_main_healthv2_history_report_explain_value3.setText(Html.fromHtml(NumberUtils.formatDecimal(Double.parseDouble(evaluation.getBoneMuscleWeight())) + "<small>kg</small>"));
                break;
            case 9:
                activity_main_healthv2_history_report_explain_value3.setText(Html.fromHtml(NumberUtils.formatDecimal(Double.parseDouble(evaluation.getWaterWeight())) + "<small>kg</small>"));
                break;
        }
    }

    /**
     * 当前选择的详情
     */
    private int selectedDetail = 0;

    /**
     * 体脂率详情
     *
     * @param type 详情类型
     */
    public void toggleFatPercentageDetail(int type) {
        // The other two panels are hidden first, so at most one scale panel is open.
        // selectedDetail holds the tapped row's view id: a tap on the row whose panel is open
        // closes it and resets selectedDetail to 0, while a tap on another row of the same panel
        // keeps it open with that row's scale.
        activity_main_healthv2_history_22Detailed.setVisibility(View.GONE);
        activity_main_healthv2_history_33Detailed.setVisibility(View.GONE);
        // Example: tap fat rate and panel ll opens with selectedDetail set to its id; tap fat mass
        // and the panel stays open showing fat mass; tap fat mass again and the panel closes.
        if (activity_main_healthv2_history_llDetailed.getVisibility() == View.VISIBLE && selectedDetail == type) {
            selectedDetail = 0;
            activity_main_healthv2_history_llDetailed.setVisibility(View.GONE);
        } else {
            selectedDetail = type;
            activity_main_healthv2_history_llDetailed.setVisibility(View.VISIBLE);
        }


        // Labels show the range bounds scaled to percent, while the ProgressView gets the raw
        // fractions; both come from the same min and max strings. The scale content is refreshed
        // even when the tap closes the panel.
        activity_main_healthv2_history_lltvHigh.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluation.getFatPercentageMax())*100) + "%");
        activity_main_healthv2_history_lltvLow.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluation.getFatPercentageMin())*100) + "%");
        // The three colour strings passed to setRuler go with the 偏低, 正常, 偏高 labels set below; the
        // visceral scale passes the same strings in another order.
        activity_main_healthv2_history_llprogress2
                .setRuler("#f2b745", "#37d29e", "#e86c4a");
        activity_main_healthv2_history_llprogress2.setMinAndMaxAndCurr(Float.parseFloat(evaluation.getFatPercentageMin()), Float.parseFloat(evaluation.getFatPercentageMax()), Float.parseFloat(evaluation.getFatPercentage()));
        activity_main_healthv2_history_lltvTooLow.setText("偏低");
        activity_main_healthv2_history_lltvNormal.setText("正常");
        activity_main_healthv2_history_lltvTooHigh.setText("偏高");
        // The verdict goes to the view returned by getTextViewTime. Levels 3, 4 and 5 all use the
        // high label, and an unknown level leaves the previous text in place.
        if (evaluation.getFatPercentageLevel().equals("1")) {
            getTextViewTime().setText(lowLabels[0]);
        } else if (evaluation.getFatPercentageLevel().equals("2")) {
            getTextViewTime().setText(normalLabels[0]);
        } else if (evaluation.getFatPercentageLevel().equals("3")) {
            getTextViewTime().setText(highLabels[0]);
        } else if (evaluation.getFatPercentageLevel().equals("4")) {
            getTextViewTime().setText(highLabels[0]);
        } else if (evaluation.getFatPercentageLevel().equals("5")) {
            getTextViewTime().setText(highLabels[0]);
        }
    }

    /**
     * 脂肪重量详情
     *
     * @param type 详情类型
     */
    public void toggleFatWeightDetail(int type) {
        activity_main_healthv2_history_22Detailed.setVisibility(View.GONE);
        activity_main_healthv2_history_33Detailed.setVisibility(View.GONE);
        if (activity_main_healthv2_history_llDetailed.getVisibility() == View.VISIBLE && selectedDetail == type) {
            selectedDetail = 0;
            activity_main_healthv2_history_llDetailed.setVisibility(View.GONE);
        } else {
            selectedDetail = type;
            activity_main_healthv2_history_llDetailed.setVisibility(View.VISIBLE);
        }
        // Same panel as fat rate, but the bounds are kg values used unscaled for both the labels
        // and the scale.
        activity_main_healthv2_history_lltvHigh.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluation.getFatWeightMax())) + "kg");
        activity_main_healthv2_history_lltvLow.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluation.getFatWeightMin())) + "kg");
        activity_main_healthv2_history_llprogress2
                .setRuler("#f2b745", "#37d29e", "#e86c4a");
        activity_main_healthv2_history_llprogress2.setMinAndMaxAndCurr(Float.parseFloat(evaluation.getFatWeightMin()), Float.parseFloat(evaluation.getFatWeightMax()), Float.parseFloat(evaluation.getFatWeight()));
        activity_main_healthv2_history_lltvTooLow.setText("偏低");
        activity_main_healthv2_history_lltvNormal.setText("正常");
        activity_main_healthv2_history_lltvTooHigh.setText("偏高");
        // Same level-to-label rule as fat rate, using index 1 of the label arrays.
        if (evaluation.getFatWeightLevel().equals("1")) {
            getTextViewTime().setText(lowLabels[1]);
        } else if (evaluation.getFatWeightLevel().equals("2")) {
            getTextViewTime().setText(normalLabels[1]);
        } else if (evaluation.getFatWeightLevel().equals("3")) {
            getTextViewTime().setText(highLabels[1]);
        } else if (evaluation.getFatWeightLevel().equals("4")) {
            getTextViewTime().setText(highLabels[1]);
        } else if (evaluation.getFatWeightLevel().equals("5")) {
            getTextViewTime().setText(highLabels[1]);
        }
    }

    /**
     * 内脏脂肪详情
     *
     * @param type 详情类型
     */
    public void toggleVisceralFatDetail(int type) {
        activity_main_healthv2_history_22Detailed.setVisibility(View.GONE);
        activity_main_healthv2_history_33Detailed.setVisibility(View.GONE);
        if (activity_main_healthv2_history_llDetailed.getVisibility() == View.VISIBLE && selectedDetail == type) {
            selectedDetail = 0;
            activity_main_healthv2_history_llDetailed.setVisibility(View.GONE);
        } else {
            selectedDetail = type;
            activity_main_healthv2_history_llDetailed.setVisibility(View.VISIBLE);
        }

        // Lower bound 6 for gender "1", otherwise 4; the upper bound is fixed at 9. evaluateText
        // and maxInt carry the same number, one shown as the label and one parsed for the scale.
        String maxInt = "";
        String evaluateText = "";
        if ("1".equals(AppConfig.UserSession.getGender())) {
            evaluateText = "6";
            maxInt = "6";
        } else {
            evaluateText = "4";
            maxInt = "4";
        }
        activity_main_healthv2_history_lltvHigh.setText("9");
        activity_main_healthv2_history_lltvLow.setText(evaluateText);
        // The colour strings come in another order than on the other scales, and the labels read
        // 正常, 偏高, 高, one step higher than elsewhere, since no low segment is shown for visceral
        // fat.
        activity_main_healthv2_history_llprogress2
                .setRuler("#37d29e", "#f2b745", "#e86c4a");
        activity_main_healthv2_history_llprogress2.setMinAndMaxAndCurr(Float.parseFloat(maxInt), 9f, Float.parseFloat(evaluation.getVisceralFatPercentage()));
        activity_main_healthv2_history_lltvTooLow.setText("正常");
        activity_main_healthv2_history_lltvNormal.setText("偏高");
        activity_main_healthv2_history_lltvTooHigh.setText("高");
        // Level 1 gives the normal label and levels 2 to 4 the high label; the low label at index
        // 2 is never used here.
        if (evaluation.getVisceralFatPercentageLevel().equals("1")) {
            getTextViewTime().setText(normalLabels[2]);
        } else if (evaluation.getVisceralFatPercentageLevel().equals("2")) {
            getTextViewTime().setText(highLabels[2]);
        } else if (evaluation.getVisceralFatPercentageLevel().equals("3")) {
            getTextViewTime().setText(highLabels[2]);
        } else if (evaluation.getVisceralFatPercentageLevel().equals("4")) {
            getTextViewTime().setText(highLabels[2]);
        }
    }

    /**
     * 肌肉详情
     *
     * @param type 详情类型
     */
    public void toggleMuscleDetail(int type) {
        // Panel 22 for muscle, protein and bone, with the same open and close rule on
        // selectedDetail as panel ll.
        activity_main_healthv2_history_llDetailed.setVisibility(View.GONE);
        activity_main_healthv2_history_33Detailed.setVisibility(View.GONE);
        if (activity_main_healthv2_history_22Detailed.getVisibility() == View.VISIBLE && selectedDetail == type) {
            selectedDetail = 0;
            activity_main_healthv2_history_22Detailed.setVisibility(View.GONE);
        } else {
            selectedDetail = type;
            activity_main_healthv2_history_22Detailed.setVisibility(View.VISIBLE);
        }
        // Muscle bounds are shown in kg and passed unscaled to the scale together with the current
        // muscle weight.
        activity_main_healthv2_history_22tvHigh.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluation.getMuscleWeightMax())) + "kg");
        activity_main_healthv2_history_22tvLow.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluation.getMuscleWeightMin())) + "kg");
        // The same colour string is passed for the second and third segments of this scale.
        activity_main_healthv2_history_22progress2
                .setRuler("#f2b745", "#37d29e", "#37d29e");
        activity_main_healthv2_history_22progress2.setMinAndMaxAndCurr(Float.parseFloat(evaluation.getMuscleWeightMin()), Float.parseFloat(evaluation.getMuscleWeightMax()), Float.parseFloat(evaluation.getMuscleWeight()));
        activity_main_healthv2_history_22tvTooLow.setText("偏低");
        activity_main_healthv2_history_22tvNormal.setText("正常");
        activity_main_healthv2_history_22tvTooHigh.setText("偏高");
        // The verdict comes from comparing the parsed weight to the bounds rather than from the
        // muscle level, and goes to the second card's status text. Example: min 40, max 50 and
        // weight 52 pick highLabels[3]; a weight equal to a bound counts as normal.
        if (Float.parseFloat(evaluation.getMuscleWeight()) > Float.parseFloat(evaluation.getMuscleWeightMax())) {
            activity_main_healthv2_history_report_explain_status_centent2.setText(highLabels[3]);
        } else if (Float.parseFloat(evaluation.getMuscleWeight()) < Float.parseFloat(evaluation.getMuscleWeightMin())) {
            activity_main_healthv2_history_report_explain_status_centent2.setText(lowLabels[3]);
        } else {
            activity_main_healthv2_history_report_explain_status_centent2.setText(normalLabels[3]);
        }
    }

    /**
     * 蛋白质详情
     *
     * @param type 详情类型
     */
    public void toggleProteinDetail(int type) {
        activity_main_healthv2_history_llDetailed.setVisibility(View.GONE);
        activity_main_healthv2_history_33Detailed.setVisibility(View.GONE);
        if (activity_main_healthv2_history_22Detailed.getVisibility() == View.VISIBLE && selectedDetail == type) {
            selectedDetail = 0;
            activity_main_healthv2_history_22Detailed.setVisibility(View.GONE);
        } else {
            selectedDetail = type;
            activity_main_healthv2_history_22Detailed.setVisibility(View.VISIBLE);
        }
        // Same layout as muscle with protein weight bounds in kg; the verdict at index 4 uses the
        // same bound comparison.
        activity_main_healthv2_history_22tvHigh.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluation.getProteinWeightMax())) + "kg");
        activity_main_healthv2_history_22tvLow.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluation.getProteinWeightMin())) + "kg");

        activity_main_healthv2_history_22progress2
                .setRuler("#f2b745", "#37d29e", "#37d29e");
        activity_main_healthv2_history_22progress2.setMinAndMaxAndCurr(Float.parseFloat(evaluation.getProteinWeightMin()), Float.parseFloat(evaluation.getProteinWeightMax()), Float.parseFloat(evaluation.getProteinWeight()));
        activity_main_healthv2_history_22tvTooLow.setText("偏低");
        activity_main_healthv2_history_22tvNormal.setText("正常");
        activity_main_healthv2_history_22tvTooHigh.setText("偏高");
        if (Float.parseFloat(evaluation.getProteinWeight()) > Float.parseFloat(evaluation.getProteinWeightMax())) {
            activity_main_healthv2_history_report_explain_status_centent2.setText(highLabels[4]);
        } else if (Float.parseFloat(evaluation.getProteinWeight()) < Float.parseFloat(evaluation.getProteinWeightMin())) {
            activity_main_healthv2_history_report_explain_status_centent2.setText(lowLabels[4]);
        } else {
            activity_main_healthv2_history_report_explain_status_centent2.setText(normalLabels[4]);
        }
    }

    /**
     * 骨量详情
     *
     * @param type 详情类型
     */
    public void toggleBoneDetail(int type) {
        activity_main_healthv2_history_llDetailed.setVisibility(View.GONE);
        activity_main_healthv2_history_33Detailed.setVisibility(View.GONE);
        if (activity_main_healthv2_history_22Detailed.getVisibility() == View.VISIBLE && selectedDetail == type) {
            selectedDetail = 0;
            activity_main_healthv2_history_22Detailed.setVisibility(View.GONE);
        } else {
            selectedDetail = type;
            activity_main_healthv2_history_22Detailed.setVisibility(View.VISIBLE);
        }
        // Bone weight bounds in kg; the verdict at index 5 comes from comparing bone weight with
        // them.
        activity_main_healthv2_history_22tvHigh.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluation.getBoneWeightMax())) + "kg");
        activity_main_healthv2_history_22tvLow.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluation.getBoneWeightMin())) + "kg");

        activity_main_healthv2_history_22progress2
                .setRuler("#f2b745", "#37d29e", "#37d29e");
        activity_main_healthv2_history_22progress2.setMinAndMaxAndCurr(Float.parseFloat(evaluation.getBoneWeightMin()), Float.parseFloat(evaluation.getBoneWeightMax()), Float.parseFloat(evaluation.getBoneWeight()));
        activity_main_healthv2_history_22tvTooLow.setText("偏低");
        activity_main_healthv2_history_22tvNormal.setText("正常");
        activity_main_healthv2_history_22tvTooHigh.setText("偏高");
        if (Float.parseFloat(evaluation.getBoneWeight()) > Float.parseFloat(evaluation.getBoneWeightMax())) {
            activity_main_healthv2_history_report_explain_status_centent2.setText(highLabels[5]);
        } else if (Float.parseFloat(evaluation.getBoneWeight()) < Float.parseFloat(evaluation.getBoneWeightMin())) {
            activity_main_healthv2_history_report_explain_status_centent2.setText(lowLabels[5]);
        } else {
            activity_main_healthv2_history_report_explain_status_centent2.setText(normalLabels[5]);
        }
    }

    /**
     * BMI详情
     *
     * @param type 详情类型
     */
    public void toggleBmiDetail(int type) {
        // Panel 33 for BMI, skeletal muscle and water, with the same open and close rule on
        // selectedDetail.
        activity_main_healthv2_history_llDetailed.setVisibility(View.GONE);
        activity_main_healthv2_history_22Detailed.setVisibility(View.GONE);
        if (activity_main_healthv2_history_33Detailed.getVisibility() == View.VISIBLE && selectedDetail == type) {
            selectedDetail = 0;
            activity_main_healthv2_history_33Detailed.setVisibility(View.GONE);
        } else {
            selectedDetail = type;
            activity_main_healthv2_history_33Detailed.setVisibility(View.VISIBLE);
        }
        // BMI uses a fixed range of 18.5 to 25 for both labels and scale, not bounds from the
        // bean.
        activity_main_healthv2_history_33tvHigh.setText("25.0");
        activity_main_healthv2_history_33tvLow.setText("18.5");
        activity_main_healthv2_history_33progress2
                .setRuler("#f2b745", "#37d29e", "#e86c4a");
        activity_main_healthv2_history_33progress2.setMinAndMaxAndCurr(18.5f, 25f, Float.parseFloat(evaluation.getBmi()));
        activity_main_healthv2_history_33tvTooLow.setText("低");
        activity_main_healthv2_history_33tvNormal.setText("正常");
        activity_main_healthv2_history_33tvTooHigh.setText("高");
        // Levels 3 and 4 both use the high label, written to the third card's status text; an
        // unknown level leaves the previous text.
        if (evaluation.getBmiLevel().equals("1")) {
            activity_main_healthv2_history_report_explain_status_centent3.setText(lowLabels[6]);
        } else if (evaluation.getBmiLevel().equals("2")) {
            activity_main_healthv2_history_report_explain_status_centent3.setText(normalLabels[6]);
        } else if (evaluation.getBmiLevel().equals("3")) {
            activity_main_healthv2_history_report_explain_status_centent3.setText(highLabels[6]);
        } else if (evaluation.getBmiLevel().equals("4")) {
            activity_main_healthv2_history_report_explain_status_centent3.setText(highLabels[6]);
        }
    }

    /**
     * 骨骼肌详情
     *
     * @param type 详情类型
     */
    public void toggleBoneMuscleDetail(int type) {
        activity_main_healthv2_history_llDetailed.setVisibility(View.GONE);
        activity_main_healthv2_history_22Detailed.setVisibility(View.GONE);
        if (activity_main_healthv2_history_33Detailed.getVisibility() == View.VISIBLE && selectedDetail == type) {
            selectedDetail = 0;
            activity_main_healthv2_history_33Detailed.setVisibility(View.GONE);
        } else {
            selectedDetail = type;
            activity_main_healthv2_history_33Detailed.setVisibility(View.VISIBLE);
        }
        // Skeletal-muscle bounds are shown without a unit, unlike the kg labels of the other
        // weight scales.
        activity_main_healthv2_history_33tvHigh.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluation.getBoneMuscleWeightMax())));
        activity_main_healthv2_history_33tvLow.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluation.getBoneMuscleWeightMin())));
        activity_main_healthv2_history_33progress2
                .setRuler("#f2b745", "#37d29e", "#37d29e");
        activity_main_healthv2_history_33progress2.setMinAndMaxAndCurr(Float.parseFloat(evaluation.getBoneMuscleWeightMin()), Float.parseFloat(evaluation.getBoneMuscleWeightMax()), Float.parseFloat(evaluation.getBoneMuscleWeight()));
        activity_main_healthv2_history_33tvTooLow.setText("偏低");
        activity_main_healthv2_history_33tvNormal.setText("正常");
        activity_main_healthv2_history_33tvTooHigh.setText("偏高");
        // Verdict by comparing skeletal-muscle weight with its bounds at index 7, as in the muscle
        // panel.
        if (Float.parseFloat(evaluation.getBoneMuscleWeight()) > Float.parseFloat(evaluation.getBoneMuscleWeightMax())) {
            activity_main_healthv2_history_report_explain_status_centent3.setText(highLabels[7]);
        } else if (Float.parseFloat(evaluation.getBoneMuscleWeight()) < Float.parseFloat(evaluation.getBoneMuscleWeightMin())) {
            activity_main_healthv2_history_report_explain_status_centent3.setText(lowLabels[7]);
        } else {
            activity_main_healthv2_history_report_explain_status_centent3.setText(normalLabels[7]);
        }
    }

    /**
     * 水分详情
     *
     * @param type 详情类型
     */
    public void toggleWaterDetail(int type) {
        activity_main_healthv2_history_llDetailed.setVisibility(View.GONE);
        activity_main_healthv2_history_22Detailed.setVisibility(View.GONE);
        if (activity_main_healthv2_history_33Detailed.getVisibility() == View.VISIBLE && selectedDetail == type) {
            selectedDetail = 0;
            activity_main_healthv2_history_33Detailed.setVisibility(View.GONE);
        } else {
            selectedDetail = type;
            activity_main_healthv2_history_33Detailed.setVisibility(View.VISIBLE);
        }
        // Water bounds are shown in kg and passed to the scale with the current water weight.
        activity_main_healthv2_history_33tvHigh.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluation.getWaterWeightMax())) + "kg");
        activity_main_healthv2_history_33tvLow.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluation.getWaterWeightMin())) + "kg");
        // The first and third colour strings are the same on this scale.
        activity_main_healthv2_history_33progress2
                .setRuler("#f2b745", "#37d29e", "#f2b745");
        activity_main_healthv2_history_33progress2.setMinAndMaxAndCurr(Float.parseFloat(evaluation.getWaterWeightMin()), Float.parseFloat(evaluation.getWaterWeightMax()), Float.parseFloat(evaluation.getWaterWeight()));
        activity_main_healthv2_history_33tvTooLow.setText("低");
        activity_main_healthv2_history_33tvNormal.setText("正常");
        activity_main_healthv2_history_33tvTooHigh.setText("偏高");
        // The verdict follows the water level: 1 low, 2 normal, 3 high at index 8; any other level
        // leaves the previous text.
        if (evaluation.getWaterLevel().equals("1")) {
            activity_main_healthv2_history_report_explain_status_centent3.setText(lowLabels[8]);
        } else if (evaluation.getWaterLevel().equals("2")) {
            activity_main_healthv2_history_report_explain_status_centent3.setText(normalLabels[8]);
        } else if (evaluation.getWaterLevel().equals("3")) {
            activity_main_healthv2_history_report_explain_status_centent3.setText(highLabels[8]);
        }

    }


    @Override
    public ScrollView getScrollViewSecond() {
        // sv is returned as the second scroll view.
        return sv;
    }

    @Override
    public ImageView getImageViewShare() {
        // These getters give the presenter parts of the first explanation card: its image, name,
        // value and title text.
        return activity_main_healthv2_history_report_explain_img;
    }

    @Override
    public TextView getTextViewTitle() {
        return activity_main_healthv2_history_report_explain_type;
    }

    @Override
    public TextView getTextViewScore() {
        return activity_main_healthv2_history_report_explain_value;
    }

    @Override
    public TextView getTextViewLevel() {
        return activity_main_healthv2_history_report_explain_centent;
    }

    @Override
    public ImageView getImageViewIcon() {
        // The first card's status image and status name, which showExplain sets for types 1 to 3.
        return activity_main_healthv2_history_report_explain_status_img;
    }

    @Override
    public TextView getTextViewDesc() {
        return activity_main_healthv2_history_report_explain_status_type;
    }

    @Override
    public TextView getTextViewTime() {
        // The first card's status text; the three panel-ll toggles write their verdicts through
        // this getter, so changing its return value moves those verdicts too.
        return activity_main_healthv2_history_report_explain_status_centent;
    }

    /**
     * 申请权限后分享
     */
    @Override
    public void hideProgress() {
        // Sets actionType 1 before the request, so the callback runs shareCommit; it uses the same
        // request code 256 as the share row.
        actionType = 1;
        PermissionUtil.request(HealthReportActivity.this, PermissionUtil.STORAGE, 256, permissionCallback);
    }

    /**
     * 申请权限后生成图片
     */
    @Override
    public void showProgress() {
        // actionType 2 makes the callback run captureShareLayout once storage permission is
        // available.
        actionType = 2;
        PermissionUtil.request(HealthReportActivity.this, PermissionUtil.STORAGE, 256, permissionCallback);
    }

    /**
     * Returned as the bottom layout by getBottomLayout.
     */
    @InjectView(R.id.activity_main_healthv2_history_report_share_topview)
    LinearLayout activity_main_healthv2_history_report_share_topview;

    @Override
    public LinearLayout getBottomLayout() {
        return activity_main_healthv2_history_report_share_topview;
    }

    @Override
    public String getReportId() {
        // Returns the report text, not an id: the score line and advice built by the last
        // showEvaluation, which is also where reportText is created.
        return reportText.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the share SDK after the base class has seen it, so a share
        // started from the presenter receives its result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);//分享
    }

}
