/*
 * Displays one body-composition evaluation and prepares it for sharing. The presenter passes an
 * EvaluatBean to showEvaluation, which fills two parallel sets of views: the on-screen report, and
 * a copy whose ids contain "share". It also rebuilds the share text. Tapping one of the nine
 * indicator rows calls a show…Detail method, which toggles one of three detail panels and sets up
 * its ruler, and then showExplain, which fills that panel's title, icon, description and value.
 * Shared state is the last bean in evaluat, the open row's view id in selectedIndex, the share
 * text buffer, and pendingAction, which tells the storage-permission callback which presenter
 * share call to make.
 */
package cn.sellazo.mvp.main.healthv2.healthreport;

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
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.NumberUtils;
import cn.sellazo.framework.utils.permission.PermissionCallback2;
import cn.sellazo.framework.utils.permission.PermissionUtil;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.framework.widget.image.CircleImageView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.healthv2.healthreport.view.ProgressView;
import cn.sellazo.mvp.main.healthv2.model.EvaluatBean;
import cn.sellazo.mvp.main.healthv3.view.WeightCircleView;

import com.umeng.socialize.UMShareAPI;

/**
 * Acts as the HealthReportView that the presenter drives: the presenter is created in inject with
 * this activity, pushes data through showEvaluation, and reads views back through the getter
 * overrides. Every detail and explain method dereferences evaluat, so those methods only work
 * after showEvaluation has stored a bean.
 */
public class HealthReportActivity extends BaseActivity<HealthReportPresenter> implements HealthReportView {
    /**
     * Report-side header texts. Each has a twin bound to a share id below, and showEvaluation
     * writes identical text into both so the shareable copy mirrors what the user sees on screen.
     */
    @InjectView(R.id.activity_weight_report_height)
    TextView activity_weight_report_height;
    @InjectView(R.id.activity_weight_report_age)
    TextView activity_weight_report_age;
    @InjectView(R.id.activity_weight_report_jcdx_age)
    TextView activity_weight_report_jcdx_age;

    @InjectView(R.id.activity_weight_share_height)
    TextView activity_weight_share_height;
    @InjectView(R.id.activity_weight_share_age)
    TextView activity_weight_share_age;
    @InjectView(R.id.activity_weight_share_jcdx_age)
    TextView activity_weight_share_jcdx_age;
    @InjectView(R.id.activity_weight_share_jcdx)
    TextView activity_weight_share_jcdx;
    @InjectView(R.id.activity_weight_report_jcdx)
    TextView activity_weight_report_jcdx;
    /**
     * Receives the formatted current weight from showEvaluation; the BMI and score texts below are
     * filled the same way.
     */
    @InjectView(R.id.wcvReportWeight)
    WeightCircleView wcvReportWeight;
    @InjectView(R.id.tvReportBmi)
    TextView tvReportBmi;
    @InjectView(R.id.tvReportScore)
    TextView tvReportScore;
    /**
     * Name, gender icon and avatar come in report and share pairs, and initData sets both members
     * of each pair from the user session rather than from the evaluation bean.
     */
    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.share_tvName)
    TextView share_tvName;
    @InjectView(R.id.sex)
    ImageView sex;
    @InjectView(R.id.share_sex)
    ImageView share_sex;
    @InjectView(R.id.civHeader)
    CircleImageView civHeader;
    @InjectView(R.id.share_civHeader)
    CircleImageView share_civHeader;
    /**
     * Handed out by getImageViewBack, so any image the presenter places here lives on the share
     * layout side.
     */
    @InjectView(R.id.ivEwm)
    ImageView ivEwm;
    /**
     * sv is exposed through getScrollViewSecond, ssv through getScrollViewMain, and sShareLayout
     * through getLayoutTop; this activity only stores them and hands them out.
     */
    @InjectView(R.id.sv)
    ScrollView sv;

    @InjectView(R.id.sShareLayout)
    LinearLayout sShareLayout;
    /**
     * Last bean passed to showEvaluation and kept for later taps. showExplain, every show…Detail
     * method and updateBoneMuscleView read it, so it must be set before any of them runs; it stays
     * null until the first evaluation arrives.
     */
    private EvaluatBean evaluat;

    @InjectView(R.id.ssv)
    ScrollView ssv;

    /**
     * Receives the coloured HTML summary of total, serious, warning and normal counts; the share
     * twin receives identical text.
     */
    @InjectView(R.id.activity_main_healthv2_history_report_tvBodyStatus)
    TextView activity_main_healthv2_history_report_tvBodyStatus;
    @InjectView(R.id.activity_main_healthv2_history_share_tvBodyStatus)
    TextView activity_main_healthv2_history_share_tvBodyStatus;
    //点击展示的描述部分
    @InjectView(R.id.activity_main_healthv2_history_report_explain_img)
    ImageView activity_main_healthv2_history_report_explain_img;
    /**
     * The three explain panels differ only by suffix: the unsuffixed views serve explain ids 1 to
     * 3, suffix 2 serves ids 4 to 6, and suffix 3 serves ids 7 to 9. showExplain picks the panel
     * by that range.
     */
    @InjectView(R.id.activity_main_healthv2_history_report_explain_img2)
    ImageView activity_main_healthv2_history_report_explain_img2;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_img3)
    ImageView activity_main_healthv2_history_report_explain_img3;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_type)
    TextView activity_main_healthv2_history_report_explain_type;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_type2)
    TextView activity_main_healthv2_history_report_explain_type2;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_type3)
    TextView activity_main_healthv2_history_report_explain_type3;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_centent)
    TextView activity_main_healthv2_history_report_explain_centent;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_centent2)
    TextView activity_main_healthv2_history_report_explain_centent2;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_centent3)
    TextView activity_main_healthv2_history_report_explain_centent3;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_value)
    TextView activity_main_healthv2_history_report_explain_value;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_value2)
    TextView activity_main_healthv2_history_report_explain_value2;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_value3)
    TextView activity_main_healthv2_history_report_explain_value3;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_status_img)
    ImageView activity_main_healthv2_history_report_explain_status_img;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_status_img2)
    ImageView activity_main_healthv2_history_report_explain_status_img2;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_status_img3)
    ImageView activity_main_healthv2_history_report_explain_status_img3;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_status_type)
    TextView activity_main_healthv2_history_report_explain_status_type;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_status_type2)
    TextView activity_main_healthv2_history_report_explain_status_type2;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_status_type3)
    TextView activity_main_healthv2_history_report_explain_status_type3;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_status_centent)
    TextView activity_main_healthv2_history_report_explain_status_centent;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_status_centent2)
    TextView activity_main_healthv2_history_report_explain_status_centent2;
    @InjectView(R.id.activity_main_healthv2_history_report_explain_status_centent3)
    TextView activity_main_healthv2_history_report_explain_status_centent3;

    //体脂率
    @InjectView(R.id.activity_main_healthv2_history_report_tizhilv_ll)
    LinearLayout activity_main_healthv2_history_report_tizhilv_ll;
    /**
     * Each indicator has the same shape: a clickable _ll row registered in initListeners, a value
     * text, a status badge whose background and text encode the level, and share twins of the
     * value and badge.
     */
    @InjectView(R.id.activity_main_healthv2_history_report_tizhilv)
    TextView activity_main_healthv2_history_report_tizhilv;
    @InjectView(R.id.activity_main_healthv2_history_report_tizhilv_status)
    TextView activity_main_healthv2_history_report_tizhilv_status;
    @InjectView(R.id.activity_main_healthv2_history_share_tizhilv)
    TextView activity_main_healthv2_history_share_tizhilv;
    @InjectView(R.id.activity_main_healthv2_history_share_tizhilv_status)
    TextView activity_main_healthv2_history_share_tizhilv_status;
    //脂肪量
    @InjectView(R.id.activity_main_healthv2_history_report_zhifang_ll)
    LinearLayout activity_main_healthv2_history_report_zhifang_ll;
    @InjectView(R.id.activity_main_healthv2_history_report_zhifang)
    TextView activity_main_healthv2_history_report_zhifang;
    @InjectView(R.id.activity_main_healthv2_history_report_zhifang_status)
    TextView activity_main_healthv2_history_report_zhifang_status;
    @InjectView(R.id.activity_main_healthv2_history_share_zhifang)
    TextView activity_main_healthv2_history_share_zhifang;
    @InjectView(R.id.activity_main_healthv2_history_share_zhifang_status)
    TextView activity_main_healthv2_history_share_zhifang_status;
    //内脏脂肪
    @InjectView(R.id.activity_main_healthv2_history_report_neizhi_ll)
    LinearLayout activity_main_healthv2_history_report_neizhi_ll;
    @InjectView(R.id.activity_main_healthv2_history_report_neizhi)
    TextView activity_main_healthv2_history_report_neizhi;
    @InjectView(R.id.activity_main_healthv2_history_report_neizhi_status)
    TextView activity_main_healthv2_history_report_neizhi_status;
    @InjectView(R.id.activity_main_healthv2_history_share_neizhi)
    TextView activity_main_healthv2_history_share_neizhi;
    @InjectView(R.id.activity_main_healthv2_history_share_neizhi_status)
    TextView activity_main_healthv2_history_share_neizhi_status;
    //肌肉量
    @InjectView(R.id.activity_main_healthv2_history_report_jirou_ll)
    LinearLayout activity_main_healthv2_history_report_jirou_ll;
    @InjectView(R.id.activity_main_healthv2_history_report_jirou)
    TextView activity_main_healthv2_history_report_jirou;
    @InjectView(R.id.activity_main_healthv2_history_report_jirou_status)
    TextView activity_main_healthv2_history_report_jirou_status;
    @InjectView(R.id.activity_main_healthv2_history_share_jirou)
    TextView activity_main_healthv2_history_share_jirou;
    @InjectView(R.id.activity_main_healthv2_history_share_jirou_status)
    TextView activity_main_healthv2_history_share_jirou_status;
    //蛋白质
    @InjectView(R.id.activity_main_healthv2_history_report_danbaizhi_ll)
    LinearLayout activity_main_healthv2_history_report_danbaizhi_ll;
    @InjectView(R.id.activity_main_healthv2_history_report_danbaizhi)
    TextView activity_main_healthv2_history_report_danbaizhi;
    @InjectView(R.id.activity_main_healthv2_history_report_danbaizhi_status)
    TextView activity_main_healthv2_history_report_danbaizhi_status;
    @InjectView(R.id.activity_main_healthv2_history_share_danbaizhi)
    TextView activity_main_healthv2_history_share_danbaizhi;
    @InjectView(R.id.activity_main_healthv2_history_share_danbaizhi_status)
    TextView activity_main_healthv2_history_share_danbaizhi_status;
    //骨重
    @InjectView(R.id.activity_main_healthv2_history_report_guzhong_ll)
    LinearLayout activity_main_healthv2_history_report_guzhong_ll;
    @InjectView(R.id.activity_main_healthv2_history_report_guzhong)
    TextView activity_main_healthv2_history_report_guzhong;
    @InjectView(R.id.activity_main_healthv2_history_report_guzhong_status)
    TextView activity_main_healthv2_history_report_guzhong_status;
    @InjectView(R.id.activity_main_healthv2_history_share_guzhong)
    TextView activity_main_healthv2_history_share_guzhong;
    @InjectView(R.id.activity_main_healthv2_history_share_guzhong_status)
    TextView activity_main_healthv2_history_share_guzhong_status;
    //bmi
    @InjectView(R.id.activity_main_healthv2_history_report_bmi_ll)
    LinearLayout activity_main_healthv2_history_report_bmi_ll;
    @InjectView(R.id.activity_main_healthv2_history_report_bmi)
    TextView activity_main_healthv2_history_report_bmi;
    @InjectView(R.id.activity_main_healthv2_history_report_bmi_status)
    TextView activity_main_healthv2_history_report_bmi_status;
    @InjectView(R.id.activity_main_healthv2_history_share_bmi)
    TextView activity_main_healthv2_history_share_bmi;
    @InjectView(R.id.activity_main_healthv2_history_share_bmi_status)
    TextView activity_main_healthv2_history_share_bmi_status;
    //骨骼肌
    @InjectView(R.id.activity_main_healthv2_history_report_gugeji_ll)
    LinearLayout activity_main_healthv2_history_report_gugeji_ll;
    @InjectView(R.id.activity_main_healthv2_history_report_gugeji)
    TextView activity_main_healthv2_history_report_gugeji;
    @InjectView(R.id.activity_main_healthv2_history_report_gugeji_status)
    TextView activity_main_healthv2_history_report_gugeji_status;
    @InjectView(R.id.activity_main_healthv2_history_share_gugeji)
    TextView activity_main_healthv2_history_share_gugeji;
    @InjectView(R.id.activity_main_healthv2_history_share_gugeji_status)
    TextView activity_main_healthv2_history_share_gugeji_status;
    //水分
    @InjectView(R.id.activity_main_healthv2_history_report_water_ll)
    LinearLayout activity_main_healthv2_history_report_water_ll;
    @InjectView(R.id.activity_main_healthv2_history_report_water)
    TextView activity_main_healthv2_history_report_water;
    @InjectView(R.id.activity_main_healthv2_history_report_water_status)
    TextView activity_main_healthv2_history_report_water_status;
    @InjectView(R.id.activity_main_healthv2_history_share_water)
    TextView activity_main_healthv2_history_share_water;
    @InjectView(R.id.activity_main_healthv2_history_share_water_status)
    TextView activity_main_healthv2_history_share_water_status;
    //详细数据历史部分
    @InjectView(R.id.activity_main_healthv2_history_33Detailed)
    LinearLayout activity_main_healthv2_history_33Detailed;
    /**
     * Detail panel 33, shared by BMI, skeletal muscle and water; whichever of those rows was
     * tapped last decides its bounds, ruler colours and labels.
     */
    @InjectView(R.id.activity_main_healthv2_history_33tvHigh)
    TextView activity_main_healthv2_history_33tvHigh;
    @InjectView(R.id.activity_main_healthv2_history_33tvLow)
    TextView activity_main_healthv2_history_33tvLow;
    @InjectView(R.id.activity_main_healthv2_history_33progress2)
    ProgressView activity_main_healthv2_history_33progress2;
    @InjectView(R.id.activity_main_healthv2_history_33tvTooLow)
    TextView activity_main_healthv2_history_33tvTooLow;
    @InjectView(R.id.activity_main_healthv2_history_33tvNormal)
    TextView activity_main_healthv2_history_33tvNormal;
    @InjectView(R.id.activity_main_healthv2_history_33tvTooHigh)
    TextView activity_main_healthv2_history_33tvTooHigh;

    /**
     * Detail panel 22, shared by muscle, protein and bone. Its show…Detail methods pick the status
     * text by comparing the measured value with the bean's min and max instead of reading a level
     * code.
     */
    @InjectView(R.id.activity_main_healthv2_history_22Detailed)
    LinearLayout activity_main_healthv2_history_22Detailed;
    @InjectView(R.id.activity_main_healthv2_history_22tvHigh)
    TextView activity_main_healthv2_history_22tvHigh;
    @InjectView(R.id.activity_main_healthv2_history_22tvLow)
    TextView activity_main_healthv2_history_22tvLow;
    @InjectView(R.id.activity_main_healthv2_history_22progress2)
    ProgressView activity_main_healthv2_history_22progress2;
    @InjectView(R.id.activity_main_healthv2_history_22tvTooLow)
    TextView activity_main_healthv2_history_22tvTooLow;
    @InjectView(R.id.activity_main_healthv2_history_22tvNormal)
    TextView activity_main_healthv2_history_22tvNormal;
    @InjectView(R.id.activity_main_healthv2_history_22tvTooHigh)
    TextView activity_main_healthv2_history_22tvTooHigh;
    /**
     * Detail panel ll, shared by body-fat rate, fat mass and visceral fat. Opening any panel hides
     * the other two, so at most one detail panel is visible at a time.
     */
    @InjectView(R.id.activity_main_healthv2_history_llDetailed)
    LinearLayout activity_main_healthv2_history_llDetailed;
    @InjectView(R.id.activity_main_healthv2_history_lltvHigh)
    TextView activity_main_healthv2_history_lltvHigh;
    @InjectView(R.id.activity_main_healthv2_history_lltvLow)
    TextView activity_main_healthv2_history_lltvLow;
    @InjectView(R.id.activity_main_healthv2_history_llprogress2)
    ProgressView activity_main_healthv2_history_llprogress2;
    @InjectView(R.id.activity_main_healthv2_history_lltvTooLow)
    TextView activity_main_healthv2_history_lltvTooLow;
    @InjectView(R.id.activity_main_healthv2_history_lltvNormal)
    TextView activity_main_healthv2_history_lltvNormal;
    @InjectView(R.id.activity_main_healthv2_history_lltvTooHigh)
    TextView activity_main_healthv2_history_lltvTooHigh;

    /**
     * Exposed through getRefreshLayout; this class never touches it directly.
     */
    @InjectView(R.id.activity_main_healthv2_history_report_refreshLayout)
    RefreshLayout activity_main_healthv2_history_report_refreshLayout;

    /**
     * Both receive the same sentence comparing current weight with standard weight; see the
     * distance branches in showEvaluation.
     */
    @InjectView(R.id.tvShareWeightSuccess)
    TextView tvShareWeightSuccess;
    @InjectView(R.id.tvReportWeightSuccess)
    TextView tvReportWeightSuccess;

    /**
     * Tapping this row sets pendingAction to 1 and requests storage permission, so the community
     * share runs only from the permission callback.
     */
    @InjectView(R.id.activity_main_healthv2_history_report_share_lin)
    LinearLayout activity_main_healthv2_history_report_share_lin;

    /**
     * Returned by getBottomLayout for the presenter's use.
     */
    @InjectView(R.id.activity_main_healthv2_history_report_share_topview)
    LinearLayout activity_main_healthv2_history_report_share_topview;

    /**
     * Nine icons in the fixed indicator order body-fat rate, fat mass, visceral fat, muscle,
     * protein, bone, BMI, skeletal muscle, water. All the arrays below follow that order, and
     * showExplain indexes them with id - 1, so water (id 9) reads index 8.
     */
    private int[] explainIcons = new int[]{R.mipmap.icon_healthv2_tizhilv_green,
            R.mipmap.icon_healthv2_zhifang_green,
            R.mipmap.icon_healthv2_neizhi_green,
            R.mipmap.icon_healthv2_jirou_green,
            R.mipmap.icon_healthv2_danbaizhi_green,
            R.mipmap.icon_healthv2_guzhong_green,
            R.mipmap.icon_healthv2_bmi_green,
            R.mipmap.icon_healthv2_gugeji_green,
            R.mipmap.icon_healthv2_water_green
    };
    /**
     * Description string per indicator. showExplain writes it into the centent text of the panel
     * chosen for that id.
     */
    private int[] explainAttrs = new int[]{R.string.healthv2_report_tizhilv_attr,
            R.string.healthv2_report_zhifang_attr,
            R.string.healthv2_report_neizhi_attr,
            R.string.healthv2_report_jirou_attr,
            R.string.healthv2_report_danbaizhi_attr,
            R.string.healthv2_report_guzhong_attr,
            R.string.healthv2_report_bmi_attr,
            R.string.healthv2_report_gugeji_attr,
            R.string.healthv2_report_water_attr
    };
    /**
     * Low-range advice per indicator. The show…Detail methods index these three label arrays with
     * a fixed position, 0 for body-fat rate through 8 for water, matching the order of
     * explainIcons.
     */
    private int[] lowLabels = new int[]{
            R.string.healthv2_report_tizhilv_low,
            R.string.healthv2_report_zhifang_low,
            R.string.healthv2_report_neizhi_low,
            R.string.healthv2_report_jirou_low,
            R.string.healthv2_report_danbaizhi_low,
            R.string.healthv2_report_guzhong_low,
            R.string.healthv2_report_bmi_low,
            R.string.healthv2_report_gugeji_low,
            R.string.healthv2_report_water_low
    };
    /**
     * Normal-range advice. The visceral-fat detail uses normalLabels[2] for its lowest level,
     * because that indicator has no low state.
     */
    private int[] normalLabels = new int[]{
            R.string.healthv2_report_tizhilv_normal,
            R.string.healthv2_report_zhifang_normal,
            R.string.healthv2_report_neizhi_normal,
            R.string.healthv2_report_jirou_normal,
            R.string.healthv2_report_danbaizhi_normal,
            R.string.healthv2_report_guzhong_normal,
            R.string.healthv2_report_bmi_normal,
            R.string.healthv2_report_gugeji_normal,
            R.string.healthv2_report_water_normal
    };
    /**
     * High-range advice. Several levels share one entry: body-fat levels 3, 4 and 5 all show
     * highLabels[0].
     */
    private int[] highLabels = new int[]{
            R.string.healthv2_report_tizhilv_high,
            R.string.healthv2_report_zhifang_high,
            R.string.healthv2_report_neizhi_high,
            R.string.healthv2_report_jirou_high,
            R.string.healthv2_report_danbaizhi_high,
            R.string.healthv2_report_guzhong_high,
            R.string.healthv2_report_bmi_high,
            R.string.healthv2_report_gugeji_high,
            R.string.healthv2_report_water_high
    };

    /**
     * Titles shown on the explain panels, indexed with id - 1 like the resource arrays above.
     */
    private String[] indicatorNames = new String[]{
            "体脂率",
            "脂肪量",
            "内脏脂肪",
            "肌肉",
            "蛋白质",
            "骨量",
            "BMI",
            "骨骼肌",
            "水分"
    };
    /**
     * Parsed from the bean's warn, serious and normal strings in showEvaluation; their sum is the
     * total test count in the summary, for example 6 + 1 + 2 = 9.
     */
    private int warnCount = 0, normalCount = 0, seriousCount = 0;
    /**
     * Share message built by showEvaluation and updateWeightTip and returned by getReportId. It is
     * created lazily and cleared on each evaluation, so a refresh replaces the text instead of
     * appending a second copy.
     */
    private StringBuffer shareText;
    /**
     * Tells permissionCallback which share to start: 1 runs presenter.shareToCommunity and 2 runs
     * presenter.shareLayoutToCommunity. It is written just before each permission request, so the
     * latest request wins.
     */
    private int pendingAction;
    @Override
    protected int getLayoutId() {
        // Layout that must contain every id bound by the @InjectView fields above.
        return R.layout.activity_main_healthv2_history_report;
    }

    @Override
    protected void inject(InitParams params) {
        // Creates the presenter with this activity and starts it; onClickEvent, permissionCallback
        // and the share paths all call into this presenter field.
        presenter = new HealthReportPresenter(this, this);
        presenter.onStart2();
        levelColor1 = getResources().getColor(R.color.healthv2_bg_level1);
        levelColor2 = getResources().getColor(R.color.healthv2_bg_level2);
        levelColor3 = getResources().getColor(R.color.healthv2_bg_level3);
        levelColor4 = getResources().getColor(R.color.healthv2_bg_level4);
        levelColor5 = getResources().getColor(R.color.healthv2_bg_level5);
    }

    @Override
    protected void initViews() {
        // Configures the title bar; its left and right image views are fetched back through
        // TitleBar in initListeners and matched by title_leftImage and title_rightImage in
        // onClickEvent.
        TitleBar.create(rootView)
                .setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("体脂报告", getResources().getColor(R.color.blank))
                .setRightImageResource(R.mipmap.icon_healthv2_blank_share);
    }

    @Override
    protected void initListeners() {
        // Registers this activity as the click listener for the title images, the nine indicator
        // rows and the share row; each id registered here has a case in onClickEvent's switch.
        TitleBar.getLeftImage().setOnClickListener(this);
        TitleBar.getRightImage().setOnClickListener(this);
        activity_main_healthv2_history_report_bmi_ll.setOnClickListener(this);
        activity_main_healthv2_history_report_zhifang_ll.setOnClickListener(this);
        activity_main_healthv2_history_report_tizhilv_ll.setOnClickListener(this);
        activity_main_healthv2_history_report_danbaizhi_ll.setOnClickListener(this);
        activity_main_healthv2_history_report_guzhong_ll.setOnClickListener(this);
        activity_main_healthv2_history_report_water_ll.setOnClickListener(this);
        activity_main_healthv2_history_report_jirou_ll.setOnClickListener(this);
        activity_main_healthv2_history_report_gugeji_ll.setOnClickListener(this);
        activity_main_healthv2_history_report_neizhi_ll.setOnClickListener(this);
        activity_main_healthv2_history_report_share_lin.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // An empty head URL falls back to the default image for both avatars. Otherwise, when the
        // parent id equals the sub id the main account's head URL is loaded, and when they differ
        // the session's own head URL is loaded, each with the default image as placeholder.
        if (TextUtils.isEmpty((AppConfig.UserSession.getHeadUrl()))) {
            civHeader.setImageResource(R.mipmap.ic_default_header);
            share_civHeader.setImageResource(R.mipmap.ic_default_header);
        } else {
            // The parent id is dereferenced here, so it must be non-null whenever a head URL is
            // present.
            if (AppConfig.UserSession.getParentId().equals(AppConfig.UserSession.getSubId())) {
                ImageLoader.display(AppConfig.UserSession.getMainHeadUrl(), civHeader, R.mipmap.ic_default_header);
                ImageLoader.display(AppConfig.UserSession.getMainHeadUrl(), share_civHeader, R.mipmap.ic_default_header);
            } else {
                ImageLoader.display(AppConfig.UserSession.getHeadUrl(), civHeader, R.mipmap.ic_default_header);
                ImageLoader.display(AppConfig.UserSession.getHeadUrl(), share_civHeader, R.mipmap.ic_default_header);
            }
        }
        // Only the exact string "1" selects the male icon; any other value, including null, shows
        // the female icon.
        if ("1".equals(AppConfig.UserSession.getGender())) {
            sex.setImageResource(R.mipmap.icon_integral_man);
            share_sex.setImageResource(R.mipmap.icon_integral_man);
        } else {
            sex.setImageResource(R.mipmap.icon_integral_wumen);
            share_sex.setImageResource(R.mipmap.icon_integral_wumen);
        }
        // The nickname comes from the session, not from the evaluation, so it is set once here and
        // not refreshed by showEvaluation.
        tvName.setText(AppConfig.UserSession.getNickName());
        share_tvName.setText(AppConfig.UserSession.getNickName());


    }


    @Override
    protected void onClickEvent(View v) {
        // Each indicator case opens or toggles its detail panel first and then fills the explain
        // panel with the 1-based position used by the label arrays, for example the water row
        // calls showWaterDetail and then showExplain(9).
        switch (v.getId()) {
            case R.id.title_leftImage:
                AppManager.getInstance().finishActivity();
                break;
            // The share is not started directly. It waits for the storage-permission result, and
            // request code 256 is what permissionCallback listens for.
            case R.id.activity_main_healthv2_history_report_share_lin:
                pendingAction = 1;
                PermissionUtil.request(this, PermissionUtil.STORAGE, 256, permissionCallback);
                break;
            case R.id.activity_main_healthv2_history_report_tizhilv_ll:
                showFatDetail(v.getId());
                showExplain(1);
                break;
            case R.id.activity_main_healthv2_history_report_zhifang_ll:
                showFatWeightDetail(v.getId());
                showExplain(2);
                break;
            case R.id.activity_main_healthv2_history_report_neizhi_ll:
                showVisceralFatDetail(v.getId());
                showExplain(3);
                break;
            case R.id.activity_main_healthv2_history_report_jirou_ll:
                showMuscleDetail(v.getId());
                showExplain(4);
                break;
            case R.id.activity_main_healthv2_history_report_danbaizhi_ll:
                showProteinDetail(v.getId());
                showExplain(5);
                break;
            case R.id.activity_main_healthv2_history_report_guzhong_ll:
                showBoneDetail(v.getId());
                showExplain(6);
                break;
            case R.id.activity_main_healthv2_history_report_bmi_ll:
                showBmiDetail(v.getId());
                showExplain(7);
                break;
            case R.id.activity_main_healthv2_history_report_gugeji_ll:
                showBoneMuscleDetail(v.getId());
                showExplain(8);
                break;
            case R.id.activity_main_healthv2_history_report_water_ll:
                showWaterDetail(v.getId());
                showExplain(9);
                break;
            // The right title image opens the presenter's dialog, and that path leads back here
            // through hideProgress or showProgress.
            case R.id.title_rightImage:
                presenter.initDialog();
                break;
        }
    }
    
    /**
     * Receives permission results from PermissionUtil. Only code 256 is handled, and pendingAction
     * chooses between the two presenter share methods; any other value of pendingAction does
     * nothing.
     */
    private PermissionCallback2 permissionCallback = new PermissionCallback2() {
        @Override
        public void onPermissionResult(int requestCode) {
            switch (requestCode) {
                case 256:
                    if (pendingAction == 1) {
                        presenter.shareToCommunity();
                    } else if (pendingAction == 2) {
                        presenter.shareLayoutToCommunity();
                    }
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the system result to PermissionUtil, which reports back through
        // permissionCallback so the pending share can run.
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults, permissionCallback);
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    public LinearLayout getLayoutTop() {
        // The getters below let the presenter reach this activity's views through the
        // HealthReportView interface without knowing their ids.
        return sShareLayout;
    }

    @Override
    public ScrollView getScrollViewMain() {
        return ssv;
    }

    @Override
    public ImageView getImageViewBack() {
        return ivEwm;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return activity_main_healthv2_history_report_refreshLayout;
    }

    @Override
    public void showEvaluation(EvaluatBean entity) {
        // The buffer is created on first use and reused afterwards; clearing it at the start of
        // every call keeps repeated evaluations from stacking their messages.
        if (shareText==null) {
            shareText = new StringBuffer();
        }
        shareText.delete(0, shareText.length());
        // The bean is stored before any parsing, so later taps read the newest evaluation even if
        // a later parse in this method throws.
        evaluat = entity;
        // Integer.parseInt throws NumberFormatException if any count string is not a plain
        // integer, and in that case no report text is updated.
        warnCount = Integer.parseInt(entity.getWarn());
        seriousCount = Integer.parseInt(entity.getSerious());
        normalCount = Integer.parseInt(entity.getNormal());
        activity_weight_report_height.setText("身高：" + entity.getHeight() + "cm");
        activity_weight_report_age.setText("年龄：" + entity.getAge());
        // Body age and basal metabolic rate arrive as decimal strings; they are parsed as double
        // and rounded to an integer for display, for example a body age of 27.6 becomes 28 under
        // ordinary rounding.
        activity_weight_report_jcdx_age.setText("身体年龄：" + NumberUtils.roundToInt(Double.parseDouble(entity.getBodyAge())));
        activity_weight_report_jcdx.setText("基础代谢：" + NumberUtils.roundToInt(Double.parseDouble(entity.getBmr())));

        activity_weight_share_height.setText("身高：" + entity.getHeight() + "cm");
        activity_weight_share_age.setText("年龄：" + entity.getAge());
        activity_weight_share_jcdx_age.setText("身体年龄：" + NumberUtils.roundToInt(Double.parseDouble(entity.getBodyAge())));
        activity_weight_share_jcdx.setText("基础代谢：" + NumberUtils.roundToInt(Double.parseDouble(entity.getBmr())));
        // Weight, BMI and score are formatted through NumberUtils.formatDecimal, the same helper
        // the indicator rows use, so all these figures are formatted alike.
        wcvReportWeight.setWeight(NumberUtils.formatDecimal(Double.parseDouble(entity.getWeight())));
        tvReportBmi.setText(NumberUtils.formatDecimal(Double.parseDouble(entity.getBmi())));
        tvReportScore.setText(NumberUtils.formatDecimal(Double.parseDouble(entity.getScore())));
        // Order matters here. The fat-loss-day line is appended first, and updateWeightTip appends
        // its tip after it. When AppConfig.userDays is 0 the line is left out, and the share
        // text holds only the weight tip.
        shareText.append(AppConfig.userDays==0?"":("" +
                "「 减脂第"+AppConfig.userDays+"天」" +
                "您的分数为"
                + NumberUtils.formatDecimal(Double.parseDouble(entity.getScore())) + "分，" +
                "在社群中排名第" + entity.getRanking() + "位，" +
                "已超过社群内" + entity.getPercent() + "%的用户。\n"));
        // A positive difference means heavier than standard. For example, weight 65.0 and standard
        // 62.5 give 2.5, and the text reports 2.5 kg still to lose; weight 60.0 gives -2.5, and
        // Math.abs turns it into 2.5 kg lighter.
        double distance = Double.parseDouble(entity.getWeight()) - Double.parseDouble(entity.getStandardWeight());
        // This is an exact double comparison, so the best-weight sentence appears only when both
        // strings parse to the same value; 62.5 against 62.50 matches, but any tiny difference
        // goes to one of the other branches.
        if (distance == 0) {
            tvReportWeightSuccess.setText("您已是最佳体重，继续保持奥，不要懈怠，可以适当的犒劳一些自己吧！");
            tvShareWeightSuccess.setText("您已是最佳体重，继续保持奥，不要懈怠，可以适当的犒劳一些自己吧！");
        } else if (distance > 0) {
            tvReportWeightSuccess.setText("根据您的身体状况判断，您的体重为" + NumberUtils.formatDecimal(Double.parseDouble(entity.getWeight())) + "kg，距离最佳体重还差" + NumberUtils.formatDecimal(distance) + "kg，继续努力奥！");
            tvShareWeightSuccess.setText("根据您的身体状况判断，您的体重为" + NumberUtils.formatDecimal(Double.parseDouble(entity.getWeight())) + "kg，距离最佳体重还差" + NumberUtils.formatDecimal(distance) + "kg，继续努力奥！");
        } else if (distance < 0) {
            tvReportWeightSuccess.setText("根据您的身体状况判断，您的体重为" + NumberUtils.formatDecimal(Double.parseDouble(entity.getWeight())) + "kg，比最佳体重还要轻了" + NumberUtils.formatDecimal(Math.abs(distance)) + "kg，建议您进行适当的增肌奥！");
            tvShareWeightSuccess.setText("根据您的身体状况判断，您的体重为" + NumberUtils.formatDecimal(Double.parseDouble(entity.getWeight())) + "kg，比最佳体重还要轻了" + NumberUtils.formatDecimal(Math.abs(distance)) + "kg，建议您进行适当的增肌奥！");
        }
        // Builds the summary as HTML so each count gets its own colour. For example, normal 6,
        // serious 1 and warn 2 produce a total of 9 in blue, then 1 in red labelled as warnings, 2
        // in orange labelled as pre-warnings, and 6 in blue labelled as normal.
        StringBuilder sb = new StringBuilder();
        sb.append("本次");
        sb.append("<font color='#00aef7'>");
        sb.append((normalCount + seriousCount + warnCount));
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

        // Html.fromHtml turns the font tags into coloured spans. The same string is used for the
        // share twin so both summaries match.
        activity_main_healthv2_history_report_tvBodyStatus.setText(Html.fromHtml(sb.toString()));
        activity_main_healthv2_history_share_tvBodyStatus.setText(Html.fromHtml(sb.toString()));
        // Only updateWeightTip writes to shareText; the remaining update methods touch views only,
        // so they can run in any order among themselves.
        updateWeightTip(entity);
        updateBmiView(entity);
        updateBodyFatView(entity);
        updateProteinView(entity);
        updateBoneView(entity);
        updateWaterView(entity);
        updateFatMassView(entity);
        updateMuscleView(entity);
        updateBoneMuscleView(entity);
        updateVisceralFatView(entity);
    }


    /**
     * Chooses one of three sentences by comparing this weight with the last weight, and picks the
     * wording by the bean's weight level "1" to "5". An unchanged weight gives a
     * weight-and-body-fat summary, a rise gives a caution, and a fall gives advice or
     * encouragement.
     */
    private void updateWeightTip(EvaluatBean evaluatBean) {
        String shareTip = "";
        if (evaluatBean != null) {
            // Positive means heavier than last time. For example, weight 70.0 and last weight 71.2
            // give about -1.2, so the decrease branch runs and 0 - distance shows the positive
            // drop.
            double distance = Double.parseDouble(evaluatBean.getWeight()) - Double.parseDouble(evaluatBean.getLastWeight());
            String[] arrs;
            // getWeightLevel is dereferenced without a null check, so the bean must always carry a
            // level. A level outside "1" to "5" leaves shareTip empty.
            if (evaluatBean.getWeightLevel().equals("1")) {
                if (distance == 0) {
                    // Fat percentage is stored as a fraction and multiplied by 100 for display, so
                    // 0.25 is shown as 25 followed by %.
                    shareTip = "您的体重" + NumberUtils.formatDecimal(Double.parseDouble(evaluatBean.getWeight())) + "kg，体脂率" + NumberUtils.formatDecimal(Double.parseDouble(evaluatBean.getFatPercentage()) * 100) + "%，属于偏瘦身材，可以考虑补充营养，进行锻炼，毕竟过于消瘦也不好奥。";
                } else if (distance > 0) {
                    shareTip = "与上次相比，体重上升" + NumberUtils.formatDecimal(distance) + "kg，提醒您补充营养也要把握好尺度，不要被肥胖趁虚而入奥。";
                } else if (distance < 0) {
                    shareTip = "与上次相比，体重下降" + NumberUtils.formatDecimal(0 - distance) + "kg，建议您保证三餐必须的营养摄入，不要为了身材而不顾健康奥。";
                }
            } else if (evaluatBean.getWeightLevel().equals("2")) {
                if (distance == 0) {
                    shareTip = "您的体重" + NumberUtils.formatDecimal(Double.parseDouble(evaluatBean.getWeight())) + "kg，体脂率" + NumberUtils.formatDecimal(Double.parseDouble(evaluatBean.getFatPercentage()) * 100) + "%，属于标准身材，您的体型很标准，继续保持，如果您对自己有更高要求，可以运动锻炼，进行增肌塑形。";
                } else if (distance > 0) {
                    shareTip = "与上次相比，体重上升" + NumberUtils.formatDecimal(distance) + "kg，建议您注意饮食，不要被肥胖趁虚而入奥。";
                } else if (distance < 0) {
                    shareTip = "与上次相比，体重下降" + NumberUtils.formatDecimal(0 - distance) + "kg，建议您保证三餐必须的营养摄入，不要为了身材而不顾健康奥。";
                }
            } else if (evaluatBean.getWeightLevel().equals("3")) {
                if (distance == 0) {
                    shareTip = "您的体重" + NumberUtils.formatDecimal(Double.parseDouble(evaluatBean.getWeight())) + "kg，体脂率" + NumberUtils.formatDecimal(Double.parseDouble(evaluatBean.getFatPercentage()) * 100) + "%，属于偏胖人群，建议您每餐少油少盐，并进行适当运动以减轻身体负担。";
                } else if (distance > 0) {
                    shareTip = "与上次相比，体重上升" + NumberUtils.formatDecimal(distance) + "kg，建议您注意饮食，每餐少油少盐，并进行适当运动以减轻身体负担。";
                } else if (distance < 0) {
                    shareTip = "与上次相比，体重下降" + NumberUtils.formatDecimal(0 - distance) + "kg，继续加油，坚持下去你就会收获更好的自己。";
                }
            } else if (evaluatBean.getWeightLevel().equals("4")) {
                if (distance == 0) {
                    shareTip = "您的体重" + NumberUtils.formatDecimal(Double.parseDouble(evaluatBean.getWeight())) + "kg，体脂率" + NumberUtils.formatDecimal(Double.parseDouble(evaluatBean.getFatPercentage()) * 100) + "%，属于偏胖人群，建议您每餐少油少盐，并进行适当运动以减轻身体负担。";
                } else if (distance > 0) {
                    shareTip = "与上次相比，体重上升" + NumberUtils.formatDecimal(distance) + "kg，建议您注意饮食，每餐少油少盐，并进行适当运动以减轻身体负担。";
                } else if (distance < 0) {
                    shareTip = "与上次相比，体重下降" + NumberUtils.formatDecimal(0 - distance) + "kg，继续加油，坚持下去你就会收获更好的自己。";
                }
            } else if (evaluatBean.getWeightLevel().equals("5")) {
                if (distance == 0) {
                    shareTip = "您的体重" + NumberUtils.formatDecimal(Double.parseDouble(evaluatBean.getWeight())) + "kg，体脂率" + NumberUtils.formatDecimal(Double.parseDouble(evaluatBean.getFatPercentage()) * 100) + "%，属于超重人群，建议您每餐少油少盐，并进行适当运动以减轻身体负担。";
                } else if (distance > 0) {
                    shareTip = "与上次相比，体重上升" + NumberUtils.formatDecimal(distance) + "kg，建议您注意饮食，每餐少油少盐，并进行适当运动以减轻身体负担。";
                } else if (distance < 0) {
                    shareTip = "与上次相比，体重下降" + NumberUtils.formatDecimal(0 - distance) + "kg，继续加油，坚持下去你就会收获更好的自己。";
                }
            }
            // The tip is appended after whatever showEvaluation already put in the buffer. An
            // empty tip appends nothing, so the share text can end with the ranking line alone.
            shareText.append(shareTip);
            arrs = ("" + evaluatBean.getWeight()).split("\\.");
            if (arrs.length == 2) {
            } else if (arrs.length == 1) {
            }
        }
    }

    /**
     * A null bean shows a neutral placeholder: a level-2 background, "正常" and a zero value. With a
     * bean, levels "1" to "5" map to badge backgrounds level1 to level5 with matching words, so a
     * level-3 bean shows "偏高" on the level3 drawable.
     */
    private void updateBodyFatView(EvaluatBean evaluatBean) {
        String shareTip = "";
        if (evaluatBean == null) {
            activity_main_healthv2_history_report_tizhilv_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_share_tizhilv_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_report_tizhilv.setText(Html.fromHtml("体脂率(0.0<small>%</small>)"));
            activity_main_healthv2_history_share_tizhilv.setText(Html.fromHtml("体脂率(0.0<small>%</small>)"));
            activity_main_healthv2_history_report_tizhilv_status.setText("正常");
            activity_main_healthv2_history_share_tizhilv_status.setText("正常");

        } else {
            // An unmatched level leaves shareTip empty and keeps whatever background the badge had
            // before, so the badge text is blanked while its colour is left unchanged.
            if (evaluatBean.getFatPercentageLevel().equals("1")) {
                shareTip = "低";
                activity_main_healthv2_history_report_tizhilv_status.setBackgroundResource(R.drawable.bg_healthv2_level1);
                activity_main_healthv2_history_share_tizhilv_status.setBackgroundResource(R.drawable.bg_healthv2_level1);
            } else if (evaluatBean.getFatPercentageLevel().equals("2")) {
                shareTip = "正常";
                activity_main_healthv2_history_report_tizhilv_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
                activity_main_healthv2_history_share_tizhilv_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else if (evaluatBean.getFatPercentageLevel().equals("3")) {
                shareTip = "偏高";
                activity_main_healthv2_history_report_tizhilv_status.setBackgroundResource(R.drawable.bg_healthv2_level3);
                activity_main_healthv2_history_share_tizhilv_status.setBackgroundResource(R.drawable.bg_healthv2_level3);
            } else if (evaluatBean.getFatPercentageLevel().equals("4")) {
                shareTip = "高";
                activity_main_healthv2_history_report_tizhilv_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
                activity_main_healthv2_history_share_tizhilv_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
            } else if (evaluatBean.getFatPercentageLevel().equals("5")) {
                shareTip = "极高";
                activity_main_healthv2_history_report_tizhilv_status.setBackgroundResource(R.drawable.bg_healthv2_level5);
                activity_main_healthv2_history_share_tizhilv_status.setBackgroundResource(R.drawable.bg_healthv2_level5);
            }
            activity_main_healthv2_history_report_tizhilv_status.setText(shareTip);
            activity_main_healthv2_history_share_tizhilv_status.setText(shareTip);
            // The percentage is built inside HTML so the % sign renders smaller through the small
            // tag; the raw fraction is scaled by 100 first.
            activity_main_healthv2_history_report_tizhilv.setText(Html.fromHtml("体脂率(" + NumberUtils.formatDecimal(Double.parseDouble(evaluatBean.getFatPercentage()) * 100) + "<small>%</small>)"));
            activity_main_healthv2_history_share_tizhilv.setText(Html.fromHtml("体脂率(" + NumberUtils.formatDecimal(Double.parseDouble(evaluatBean.getFatPercentage()) * 100) + "<small>%</small>)"));
        }
    }

    /**
     * Uses the same five-level mapping as body-fat rate, but shows the fat mass in kg straight
     * from the bean without scaling.
     */
    private void updateFatMassView(EvaluatBean evaluatBean) {
        String shareTip = "";
        if (evaluatBean == null) {
            activity_main_healthv2_history_report_zhifang_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_share_zhifang_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_report_zhifang.setText(Html.fromHtml("脂肪量(0.0<small>kg</small>)"));
            activity_main_healthv2_history_share_zhifang.setText(Html.fromHtml("脂肪量(0.0<small>kg</small>)"));
            activity_main_healthv2_history_report_zhifang_status.setText("正常");
            activity_main_healthv2_history_share_zhifang_status.setText("正常");
        } else {
            if (evaluatBean.getFatWeightLevel().equals("1")) {
                shareTip = "低";
                activity_main_healthv2_history_report_zhifang_status.setBackgroundResource(R.drawable.bg_healthv2_level1);
                activity_main_healthv2_history_share_zhifang_status.setBackgroundResource(R.drawable.bg_healthv2_level1);
            } else if (evaluatBean.getFatWeightLevel().equals("2")) {
                shareTip = "正常";
                activity_main_healthv2_history_report_zhifang_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
                activity_main_healthv2_history_share_zhifang_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else if (evaluatBean.getFatWeightLevel().equals("3")) {
                shareTip = "偏高";
                activity_main_healthv2_history_report_zhifang_status.setBackgroundResource(R.drawable.bg_healthv2_level3);
                activity_main_healthv2_history_share_zhifang_status.setBackgroundResource(R.drawable.bg_healthv2_level3);
            } else if (evaluatBean.getFatWeightLevel().equals("4")) {
                shareTip = "高";
                activity_main_healthv2_history_report_zhifang_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
                activity_main_healthv2_history_share_zhifang_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
            } else if (evaluatBean.getFatWeightLevel().equals("5")) {
                shareTip = "极高";
                activity_main_healthv2_history_report_zhifang_status.setBackgroundResource(R.drawable.bg_healthv2_level5);
                activity_main_healthv2_history_share_zhifang_status.setBackgroundResource(R.drawable.bg_healthv2_level5);
            }
            activity_main_healthv2_history_share_zhifang_status.setText(shareTip);
            activity_main_healthv2_history_report_zhifang_status.setText(shareTip);
            activity_main_healthv2_history_report_zhifang.setText(Html.fromHtml("脂肪量(" + NumberUtils.formatDecimal(Double.parseDouble(evaluatBean.getFatWeight())) + "<small>kg</small>)"));
            activity_main_healthv2_history_share_zhifang.setText(Html.fromHtml("脂肪量(" + NumberUtils.formatDecimal(Double.parseDouble(evaluatBean.getFatWeight())) + "<small>kg</small>)"));
        }
    }


    /**
     * Visceral fat uses a shifted four-level scale: "1" means normal on the level2 drawable, and
     * "2", "3" and "4" step up through level3 to level5. There is no low state, which matches its
     * detail panel.
     */
    private void updateVisceralFatView(EvaluatBean evaluatBean) {
        String shareTip = "";
        if (evaluatBean == null) {
            activity_main_healthv2_history_report_neizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_share_neizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level2);

            activity_main_healthv2_history_report_neizhi.setText(Html.fromHtml("内脏脂肪(0.0)"));
            activity_main_healthv2_history_share_neizhi.setText(Html.fromHtml("内脏脂肪(0.0)"));

            activity_main_healthv2_history_report_neizhi_status.setText("正常");
            activity_main_healthv2_history_share_neizhi_status.setText("正常");
        } else {
            if (evaluatBean.getVisceralFatPercentageLevel().equals("1")) {
                shareTip = "正常";
                activity_main_healthv2_history_report_neizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
                activity_main_healthv2_history_share_neizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else if (evaluatBean.getVisceralFatPercentageLevel().equals("2")) {
                shareTip = "偏高";
                activity_main_healthv2_history_report_neizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level3);
                activity_main_healthv2_history_share_neizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level3);
            } else if (evaluatBean.getVisceralFatPercentageLevel().equals("3")) {
                shareTip = "高";
                activity_main_healthv2_history_report_neizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
                activity_main_healthv2_history_share_neizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
            } else if (evaluatBean.getVisceralFatPercentageLevel().equals("4")) {
                shareTip = "极高";
                activity_main_healthv2_history_report_neizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level5);
                activity_main_healthv2_history_share_neizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level5);
            }
            activity_main_healthv2_history_report_neizhi_status.setText(shareTip);
            activity_main_healthv2_history_share_neizhi_status.setText(shareTip);
            // Unlike the other rows this text is set as plain text without Html.fromHtml, because
            // it carries no unit markup.
            activity_main_healthv2_history_report_neizhi.setText("内脏脂肪(" + NumberUtils.formatDecimal(Double.parseDouble(evaluatBean.getVisceralFatPercentage()))+")");
            activity_main_healthv2_history_share_neizhi.setText("内脏脂肪(" + NumberUtils.formatDecimal(Double.parseDouble(evaluatBean.getVisceralFatPercentage()))+")");
        }
    }

    /**
     * Muscle uses a two-state badge: level "1" is normal on level2 and any other value is "低" on
     * level4, so a bean with a different muscle level code still renders.
     */
    private void updateMuscleView(EvaluatBean evaluatBean) {
        if (evaluatBean == null) {
            activity_main_healthv2_history_report_jirou_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_share_jirou_status.setBackgroundResource(R.drawable.bg_healthv2_level2);

            activity_main_healthv2_history_report_jirou.setText(Html.fromHtml("肌肉(0.0<small>%</small>)"));
            activity_main_healthv2_history_share_jirou.setText(Html.fromHtml("肌肉(0.0<small>%</small>)"));

            activity_main_healthv2_history_report_jirou_status.setText("正常");
            activity_main_healthv2_history_share_jirou_status.setText("正常");
        } else {
            String shareTip;
            if (evaluatBean.getMuscleLevel().equals("1")) {
                shareTip = "正常";
                activity_main_healthv2_history_report_jirou_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
                activity_main_healthv2_history_share_jirou_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else {
                shareTip = "低";
                activity_main_healthv2_history_report_jirou_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
                activity_main_healthv2_history_share_jirou_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
            }
            activity_main_healthv2_history_report_jirou_status.setText(shareTip);
            activity_main_healthv2_history_share_jirou_status.setText(shareTip);
            // The percentage getter is passed to formatDecimal directly, without parsing a string,
            // unlike the weight-based rows.
            activity_main_healthv2_history_report_jirou.setText(Html.fromHtml("肌肉(" + NumberUtils.formatDecimal(evaluatBean.getMuscleWeightPercentage()) + "<small>%</small>)"));
            activity_main_healthv2_history_share_jirou.setText(Html.fromHtml("肌肉(" + NumberUtils.formatDecimal(evaluatBean.getMuscleWeightPercentage()) + "<small>%</small>)"));
        }
    }

    /**
     * Same two-state badge as muscle: "1" is normal and every other protein level is low on the
     * level4 drawable.
     */
    private void updateProteinView(EvaluatBean evaluatBean) {
        if (evaluatBean == null) {
            activity_main_healthv2_history_report_danbaizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_share_danbaizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level2);

            activity_main_healthv2_history_report_danbaizhi.setText(Html.fromHtml("蛋白质(0.0<small>%</small>)"));
            activity_main_healthv2_history_share_danbaizhi.setText(Html.fromHtml("蛋白质(0.0<small>%</small>)"));

            activity_main_healthv2_history_report_danbaizhi_status.setText("正常");
            activity_main_healthv2_history_share_danbaizhi_status.setText("正常");
        } else {
            String shareTip;
            if (evaluatBean.getProteinLevel().equals("1")) {
                shareTip = "正常";
                activity_main_healthv2_history_report_danbaizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
                activity_main_healthv2_history_share_danbaizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else {
                shareTip = "低";
                activity_main_healthv2_history_report_danbaizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
                activity_main_healthv2_history_share_danbaizhi_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
            }
            activity_main_healthv2_history_report_danbaizhi_status.setText(shareTip);
            activity_main_healthv2_history_share_danbaizhi_status.setText(shareTip);
            activity_main_healthv2_history_report_danbaizhi.setText(Html.fromHtml("蛋白质(" + NumberUtils.formatDecimal(evaluatBean.getProteinWeightPercentage()) + "<small>%</small>)"));
            activity_main_healthv2_history_share_danbaizhi.setText(Html.fromHtml("蛋白质(" + NumberUtils.formatDecimal(evaluatBean.getProteinWeightPercentage()) + "<small>%</small>)"));

        }
    }

    /**
     * Bone uses the same two-state badge, with the bone weight shown in kg parsed from its string.
     */
    private void updateBoneView(EvaluatBean evaluatBean) {
        if (evaluatBean == null) {
            activity_main_healthv2_history_report_guzhong_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_share_guzhong_status.setBackgroundResource(R.drawable.bg_healthv2_level2);

            activity_main_healthv2_history_report_guzhong.setText(Html.fromHtml("骨量(0.0<small>kg</small>)"));
            activity_main_healthv2_history_share_guzhong.setText(Html.fromHtml("骨量(0.0<small>kg</small>)"));

            activity_main_healthv2_history_report_guzhong_status.setText("正常");
            activity_main_healthv2_history_share_guzhong_status.setText("正常");
        } else {
            String shareTip;
            if (evaluatBean.getBoneLevel().equals("1")) {
                shareTip = "正常";
                activity_main_healthv2_history_report_guzhong_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
                activity_main_healthv2_history_share_guzhong_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else {
                shareTip = "低";
                activity_main_healthv2_history_report_guzhong_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
                activity_main_healthv2_history_share_guzhong_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
            }
            activity_main_healthv2_history_report_guzhong_status.setText(shareTip);
            activity_main_healthv2_history_share_guzhong_status.setText(shareTip);
            activity_main_healthv2_history_report_guzhong.setText(Html.fromHtml("骨量(" + NumberUtils.formatDecimal(Double.parseDouble(evaluatBean.getBoneWeight()) ) + "<small>kg</small>)"));
            activity_main_healthv2_history_share_guzhong.setText(Html.fromHtml("骨量(" + NumberUtils.formatDecimal(Double.parseDouble(evaluatBean.getBoneWeight())) + "<small>kg</small>)"));
        }

    }

    /**
     * BMI has four levels and skips the level3 drawable: "3" shows "高" on level4 and "4" shows
     * "极高" on level5. The null placeholder shows "BMI(0)" without a decimal, unlike the other
     * rows.
     */
    private void updateBmiView(EvaluatBean evaluatBean) {
        String shareTip="";
        if (evaluatBean == null) {
            activity_main_healthv2_history_report_bmi_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_report_bmi.setText("BMI(0)");
            activity_main_healthv2_history_share_bmi_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_share_bmi.setText("BMI(0)");

            activity_main_healthv2_history_report_bmi_status.setText("正常");
            activity_main_healthv2_history_share_bmi_status.setText("正常");
        } else {
            if (evaluatBean.getBmiLevel().equals("1")) {
                shareTip = "低";
                activity_main_healthv2_history_report_bmi_status.setBackgroundResource(R.drawable.bg_healthv2_level1);
                activity_main_healthv2_history_share_bmi_status.setBackgroundResource(R.drawable.bg_healthv2_level1);
            } else if (evaluatBean.getBmiLevel().equals("2")) {
                shareTip = "正常";
                activity_main_healthv2_history_report_bmi_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
                activity_main_healthv2_history_share_bmi_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else if (evaluatBean.getBmiLevel().equals("3")) {
                shareTip = "高";
                activity_main_healthv2_history_report_bmi_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
                activity_main_healthv2_history_share_bmi_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
            } else if (evaluatBean.getBmiLevel().equals("4")) {
                shareTip = "极高";
                activity_main_healthv2_history_report_bmi_status.setBackgroundResource(R.drawable.bg_healthv2_level5);
                activity_main_healthv2_history_share_bmi_status.setBackgroundResource(R.drawable.bg_healthv2_level5);
            }
            activity_main_healthv2_history_report_bmi_status.setText(shareTip);
            activity_main_healthv2_history_share_bmi_status.setText(shareTip);
            activity_main_healthv2_history_report_bmi.setText("BMI(" + NumberUtils.formatDecimal(Double.parseDouble(evaluatBean.getBmi())) + ")");
            activity_main_healthv2_history_share_bmi.setText("BMI(" + NumberUtils.formatDecimal(Double.parseDouble(evaluatBean.getBmi())) + ")");
        }
    }

    /**
     * This method ignores its parameter and reads the evaluat field; showEvaluation assigns
     * evaluat before calling it, so in that path both refer to the same bean.
     */
    private void updateBoneMuscleView(EvaluatBean evaluatBean) {
        if (evaluat == null) {
            activity_main_healthv2_history_report_gugeji_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_share_gugeji_status.setBackgroundResource(R.drawable.bg_healthv2_level2);

            activity_main_healthv2_history_report_gugeji.setText(Html.fromHtml("骨骼肌(0.0<small>%</small>)"));
            activity_main_healthv2_history_share_gugeji.setText(Html.fromHtml("骨骼肌(0.0<small>%</small>)"));

            activity_main_healthv2_history_report_gugeji_status.setText("正常");
            activity_main_healthv2_history_share_gugeji_status.setText("正常");
        } else {
            String shareTip;
            // Two-state badge again: only skeletal-muscle level "1" counts as normal, and
            // everything else is low on the level4 drawable.
            if (evaluat.getBoneMuscleLevel().equals("1")) {
                shareTip = "正常";
                activity_main_healthv2_history_report_gugeji_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
                activity_main_healthv2_history_share_gugeji_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else {
                shareTip = "低";
                activity_main_healthv2_history_report_gugeji_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
                activity_main_healthv2_history_share_gugeji_status.setBackgroundResource(R.drawable.bg_healthv2_level4);
            }
            activity_main_healthv2_history_report_gugeji_status.setText(shareTip);
            activity_main_healthv2_history_share_gugeji_status.setText(shareTip);
            activity_main_healthv2_history_report_gugeji.setText(Html.fromHtml("骨骼肌(" + NumberUtils.formatDecimal(evaluat.getBoneMuscleWeightPercentage()) + "<small>%</small>)"));
            activity_main_healthv2_history_share_gugeji.setText(Html.fromHtml("骨骼肌(" + NumberUtils.formatDecimal(evaluat.getBoneMuscleWeightPercentage()) + "<small>%</small>)"));
        }
    }

    //水分率
    private void updateWaterView(EvaluatBean evaluatBean) {
        // Water has three levels, low, normal and somewhat high, on drawables level1 to level3; a
        // level outside "1" to "3" leaves the status text empty.
        String shareTip="";
        if (evaluatBean == null) {
            activity_main_healthv2_history_report_water_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_share_water_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            activity_main_healthv2_history_report_water.setText(Html.fromHtml("水分(0.0<small>%</small>)"));
            activity_main_healthv2_history_share_water.setText(Html.fromHtml("水分(0.0<small>%</small>)"));
            activity_main_healthv2_history_report_water_status.setText("正常");
            activity_main_healthv2_history_share_water_status.setText("正常");
        } else {
            if (evaluatBean.getWaterLevel().equals("1")) {
                shareTip = "低";
                activity_main_healthv2_history_report_water_status.setBackgroundResource(R.drawable.bg_healthv2_level1);
                activity_main_healthv2_history_share_water_status.setBackgroundResource(R.drawable.bg_healthv2_level1);
            } else if (evaluatBean.getWaterLevel().equals("2")) {
                shareTip = "正常";
                activity_main_healthv2_history_report_water_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
                activity_main_healthv2_history_share_water_status.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else if (evaluatBean.getWaterLevel().equals("3")) {
                shareTip = "偏高";
                activity_main_healthv2_history_report_water_status.setBackgroundResource(R.drawable.bg_healthv2_level3);
                activity_main_healthv2_history_share_water_status.setBackgroundResource(R.drawable.bg_healthv2_level3);
            }
            activity_main_healthv2_history_report_water_status.setText(shareTip);
            activity_main_healthv2_history_share_water_status.setText(shareTip);
            activity_main_healthv2_history_report_water.setText(Html.fromHtml("水分(" + NumberUtils.formatDecimal(evaluatBean.getWaterWeightPercentage()) + "<small>%</small>)"));
            activity_main_healthv2_history_share_water.setText(Html.fromHtml("水分(" + NumberUtils.formatDecimal(evaluatBean.getWaterWeightPercentage()) + "<small>%</small>)"));
        }
    }

    /**
     * The getters from here to getTextViewTime return views of the first explain panel, and
     * getTextViewTime is also what the ll-panel detail methods use to set their status advice.
     */
    @Override
    public ScrollView getScrollViewSecond() {
        return sv;
    }

    @Override
    public ImageView getImageViewShare() {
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
        return activity_main_healthv2_history_report_explain_status_img;
    }

    @Override
    public TextView getTextViewDesc() {
        return activity_main_healthv2_history_report_explain_status_type;
    }

    @Override
    public TextView getTextViewTime() {
        return activity_main_healthv2_history_report_explain_status_centent;
    }

    /**
     * Overridden view callback that records share action 1 and asks for storage permission; the
     * presenter share call happens only once permissionCallback receives code 256.
     */
    @Override
    public void hideProgress() {
        pendingAction = 1;
        PermissionUtil.request(this, PermissionUtil.STORAGE, 256, permissionCallback);
    }

    /**
     * Same flow as hideProgress, but it records share action 2, so the callback runs
     * shareLayoutToCommunity instead.
     */
    @Override
    public void showProgress() {
        pendingAction = 2;
        PermissionUtil.request(this, PermissionUtil.STORAGE, 256, permissionCallback);
    }

    @Override
    public LinearLayout getBottomLayout() {
        return activity_main_healthv2_history_report_share_topview;
    }

    /**
     * Returns the share message built during showEvaluation, that is the optional fat-loss-day
     * line followed by the weight tip.
     */
    @Override
    public String getReportId() {
        return shareText.toString();
    }

    /**
     * Takes a 1-based indicator id from 1 to 9. The id picks one of three explain panels, with ids
     * 1 to 3 going to the first, 4 to 6 to the second and 7 to 9 to the third, and the same id
     * minus one indexes the icon, description and name arrays. For example, id 5 fills panel 2
     * with explainIcons[4] and the protein name.
     */
    public void showExplain(int id) {
        if (id == 1 || id == 2 || id == 3) {
            // The same icon and name are written into both the header and the status row of the
            // panel, so both halves show the tapped indicator.
            activity_main_healthv2_history_report_explain_img.setImageResource(explainIcons[id - 1]);
            activity_main_healthv2_history_report_explain_status_img.setImageResource(explainIcons[id - 1]);
            activity_main_healthv2_history_report_explain_centent.setText(explainAttrs[id - 1]);
            activity_main_healthv2_history_report_explain_type.setText(indicatorNames[id - 1]);
            activity_main_healthv2_history_report_explain_status_type.setText(indicatorNames[id - 1]);
        }
        if (id == 4 || id == 5 || id == 6) {
            activity_main_healthv2_history_report_explain_img2.setImageResource(explainIcons[id - 1]);
            activity_main_healthv2_history_report_explain_status_img2.setImageResource(explainIcons[id - 1]);
            activity_main_healthv2_history_report_explain_centent2.setText(explainAttrs[id - 1]);
            activity_main_healthv2_history_report_explain_type2.setText(indicatorNames[id - 1]);
            activity_main_healthv2_history_report_explain_status_type2.setText(indicatorNames[id - 1]);
        }
        if (id == 7 || id == 8 || id == 9) {
            activity_main_healthv2_history_report_explain_img3.setImageResource(explainIcons[id - 1]);
            activity_main_healthv2_history_report_explain_status_img3.setImageResource(explainIcons[id - 1]);
            activity_main_healthv2_history_report_explain_centent3.setText(explainAttrs[id - 1]);
            activity_main_healthv2_history_report_explain_type3.setText(indicatorNames[id - 1]);
            activity_main_healthv2_history_report_explain_status_type3.setText(indicatorNames[id - 1]);
        }
        // The value shown here is not always the row's header value. Rows 4 to 9 show an absolute
        // weight in kg, such as muscle weight, while their row headers in the update methods show
        // percentages. Body-fat rate is scaled by 100, and visceral fat and BMI have no unit.
        switch (id) {
            case 1:
                //体脂率
                activity_main_healthv2_history_report_explain_value.setText(Html.fromHtml(NumberUtils.formatDecimal(Double.parseDouble(evaluat.getFatPercentage())*100) + "<small>%</small>"));
                break;
            case 2:
                activity_main_healthv2_history_report_explain_value.setText(Html.fromHtml(NumberUtils.formatDecimal(Double.parseDouble(evaluat.getFatWeight())) + "<small>kg</small>"));
                break;
            case 3:
                activity_main_healthv2_history_report_explain_value.setText(NumberUtils.formatDecimal(Double.parseDouble(evaluat.getVisceralFatPercentage())) + "");
                break;
            case 4:
                activity_main_healthv2_history_report_explain_value2.setText(Html.fromHtml(NumberUtils.formatDecimal(Double.parseDouble(evaluat.getMuscleWeight())) + "<small>kg</small>"));
                break;
            case 5:
                activity_main_healthv2_history_report_explain_value2.setText(Html.fromHtml(NumberUtils.formatDecimal(Double.parseDouble(evaluat.getProteinWeight())) + "<small>kg</small>"));
                break;
            case 6:
                activity_main_healthv2_history_report_explain_value2.setText(Html.fromHtml(NumberUtils.formatDecimal(Double.parseDouble(evaluat.getBoneWeight())) + "<small>kg</small>"));
                break;
            case 7:
                activity_main_healthv2_history_report_explain_value3.setText(NumberUtils.formatDecimal(Double.parseDouble(evaluat.getBmi())) + "");
                break;
            case 8:
                activity_main_healthv2_history_report_explain_value3.setText(Html.fromHtml(NumberUtils.formatDecimal(Double.parseDouble(evaluat.getBoneMuscleWeight())) + "<small>kg</small>"));
                break;
            case 9:
                activity_main_healthv2_history_report_explain_value3.setText(Html.fromHtml(NumberUtils.formatDecimal(Double.parseDouble(evaluat.getWaterWeight())) + "<small>kg</small>"));
                break;
            default:
                break;
        }
    }

    /**
     * Opens or closes the ll panel for the body-fat rate row. The label and bar ends are the
     * bean's min and max scaled by 100, and the status advice is chosen from the fat-percentage
     * level.
     */
    public void showFatDetail(int id) {
        // The other two panels are hidden first, so switching from, for example, the BMI row to
        // this one never leaves two detail panels open.
        activity_main_healthv2_history_22Detailed.setVisibility(View.GONE);
        activity_main_healthv2_history_33Detailed.setVisibility(View.GONE);

        // This is a toggle keyed by view id. Tapping the same row while its panel is visible hides
        // the panel and resets selectedIndex to 0. Tapping another row of the same panel keeps it
        // visible and just refills it. For example, tapping body-fat rate and then fat mass leaves
        // ll open, now showing fat mass.
        if (activity_main_healthv2_history_llDetailed.getVisibility() == View.VISIBLE && selectedIndex == id) {
            selectedIndex = 0;
            activity_main_healthv2_history_llDetailed.setVisibility(View.GONE);
        } else {
            selectedIndex = id;
            activity_main_healthv2_history_llDetailed.setVisibility(View.VISIBLE);
        }

        // The labels use percent, but setMinAndMaxAndCurr below gets the raw fractions, so all
        // three ruler values stay on the same fractional scale.
        activity_main_healthv2_history_lltvHigh.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluat.getFatPercentageMax()) * 100) + "%");
        activity_main_healthv2_history_lltvLow.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluat.getFatPercentageMin()) * 100) + "%");
        ProgressView progress = activity_main_healthv2_history_llprogress2;
        // Three ruler colours, which by the labels below correspond to the low, normal and high
        // segments in order.
        progress.setRuler("#f2b745", "#37d29e", "#e86c4a");
        progress.setMinAndMaxAndCurr(Float.parseFloat(evaluat.getFatPercentageMin()), Float.parseFloat(evaluat.getFatPercentageMax()), Float.parseFloat(evaluat.getFatPercentage()));//最小值 最大值 当前值

        activity_main_healthv2_history_lltvTooLow.setText("偏低");
        activity_main_healthv2_history_lltvNormal.setText("正常");
        activity_main_healthv2_history_lltvTooHigh.setText("偏高");

        // Levels 3, 4 and 5 all show highLabels[0]; an unmatched level leaves the previous advice
        // text in place.
        if (evaluat.getFatPercentageLevel().equals("1")) {
            getTextViewTime().setText(lowLabels[0]);
        } else if (evaluat.getFatPercentageLevel().equals("2")) {
            getTextViewTime().setText(normalLabels[0]);
        } else if (evaluat.getFatPercentageLevel().equals("3")) {
            getTextViewTime().setText(highLabels[0]);
        } else if (evaluat.getFatPercentageLevel().equals("4")) {
            getTextViewTime().setText(highLabels[0]);
        } else if (evaluat.getFatPercentageLevel().equals("5")) {
            getTextViewTime().setText(highLabels[0]);
        }
    }

    /**
     * Same toggle and ll panel as showFatDetail, but with fat-mass bounds in kg and advice at
     * label index 1; levels 3 to 5 again share the high advice.
     */
    public void showFatWeightDetail(int id) {
        activity_main_healthv2_history_22Detailed.setVisibility(View.GONE);
        activity_main_healthv2_history_33Detailed.setVisibility(View.GONE);

        if (activity_main_healthv2_history_llDetailed.getVisibility() == View.VISIBLE && selectedIndex == id) {
            selectedIndex = 0;
            activity_main_healthv2_history_llDetailed.setVisibility(View.GONE);
        } else {
            selectedIndex = id;
            activity_main_healthv2_history_llDetailed.setVisibility(View.VISIBLE);
        }

        activity_main_healthv2_history_lltvHigh.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluat.getFatWeightMax())) + "kg");
        activity_main_healthv2_history_lltvLow.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluat.getFatWeightMin())) + "kg");

        ProgressView progress = activity_main_healthv2_history_llprogress2;
        progress.setRuler("#f2b745", "#37d29e", "#e86c4a");
        progress.setMinAndMaxAndCurr(Float.parseFloat(evaluat.getFatWeightMin()), Float.parseFloat(evaluat.getFatWeightMax()), Float.parseFloat(evaluat.getFatWeight()));//最小值 最大值 当前值

        activity_main_healthv2_history_lltvTooLow.setText("偏低");
        activity_main_healthv2_history_lltvNormal.setText("正常");
        activity_main_healthv2_history_lltvTooHigh.setText("偏高");

        if (evaluat.getFatWeightLevel().equals("1")) {
            getTextViewTime().setText(lowLabels[1]);
        } else if (evaluat.getFatWeightLevel().equals("2")) {
            getTextViewTime().setText(normalLabels[1]);
        } else if (evaluat.getFatWeightLevel().equals("3")) {
            getTextViewTime().setText(highLabels[1]);
        } else if (evaluat.getFatWeightLevel().equals("4")) {
            getTextViewTime().setText(highLabels[1]);
        } else if (evaluat.getFatWeightLevel().equals("5")) {
            getTextViewTime().setText(highLabels[1]);
        }
    }

    /**
     * Visceral fat has no bounds in the bean, so this panel uses fixed numbers: the upper end is
     * 9, and the lower end is 6 for gender "1" and 4 for any other gender.
     */
    public void showVisceralFatDetail(int id) {
        activity_main_healthv2_history_22Detailed.setVisibility(View.GONE);
        activity_main_healthv2_history_33Detailed.setVisibility(View.GONE);

        if (activity_main_healthv2_history_llDetailed.getVisibility() == View.VISIBLE && selectedIndex == id) {
            selectedIndex = 0;
            activity_main_healthv2_history_llDetailed.setVisibility(View.GONE);
        } else {
            selectedIndex = id;
            activity_main_healthv2_history_llDetailed.setVisibility(View.VISIBLE);
        }

        activity_main_healthv2_history_lltvHigh.setText("9");
        activity_main_healthv2_history_lltvLow.setText("1".equals(AppConfig.UserSession.getGender()) ? "6" : "4");

        ProgressView progress = activity_main_healthv2_history_llprogress2;
        // The colour order differs from the other rulers. The first segment uses the normal colour
        // because visceral fat has no low state, and the three labels below are relabelled normal,
        // somewhat high and high.
        progress.setRuler("#37d29e", "#f2b745", "#e86c4a");
        progress.setMinAndMaxAndCurr("1".equals(AppConfig.UserSession.getGender()) ? 6.f : 4.f, 9.f, Float.parseFloat(evaluat.getVisceralFatPercentage()));//最小值 最大值 当前值

        activity_main_healthv2_history_lltvTooLow.setText("正常");
        activity_main_healthv2_history_lltvNormal.setText("偏高");
        activity_main_healthv2_history_lltvTooHigh.setText("高");

        // Level "1" shows normalLabels[2] and levels "2" to "4" all show highLabels[2]; no low
        // advice is ever used for this indicator.
        if (evaluat.getVisceralFatPercentageLevel().equals("1")) {
            getTextViewTime().setText(normalLabels[2]);
        } else if (evaluat.getVisceralFatPercentageLevel().equals("2")) {
            getTextViewTime().setText(highLabels[2]);
        } else if (evaluat.getVisceralFatPercentageLevel().equals("3")) {
            getTextViewTime().setText(highLabels[2]);
        } else if (evaluat.getVisceralFatPercentageLevel().equals("4")) {
            getTextViewTime().setText(highLabels[2]);
        }
    }

    /**
     * Opens or closes panel 22 for the muscle row, with the bean's muscle weight min and max as
     * the kg bounds.
     */
    public void showMuscleDetail(int id) {
        activity_main_healthv2_history_llDetailed.setVisibility(View.GONE);
        activity_main_healthv2_history_33Detailed.setVisibility(View.GONE);


        if (activity_main_healthv2_history_22Detailed.getVisibility() == View.VISIBLE && selectedIndex == id) {
            selectedIndex = 0;
            activity_main_healthv2_history_22Detailed.setVisibility(View.GONE);
        } else {
            selectedIndex = id;
            activity_main_healthv2_history_22Detailed.setVisibility(View.VISIBLE);
        }

        activity_main_healthv2_history_22tvHigh.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluat.getMuscleWeightMax())) + "kg");
        activity_main_healthv2_history_22tvLow.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluat.getMuscleWeightMin())) + "kg");

        ProgressView progress = activity_main_healthv2_history_22progress2;
        // The last two segments share the normal colour, so on this ruler a value above the
        // maximum is drawn like a normal one.
        progress.setRuler("#f2b745", "#37d29e", "#37d29e");
        progress.setMinAndMaxAndCurr(Float.parseFloat(evaluat.getMuscleWeightMin()), Float.parseFloat(evaluat.getMuscleWeightMax()), Float.parseFloat(evaluat.getMuscleWeight()));//最小值 最大值 当前值

        activity_main_healthv2_history_22tvTooLow.setText("偏低");
        activity_main_healthv2_history_22tvNormal.setText("正常");
        activity_main_healthv2_history_22tvTooHigh.setText("偏高");

        // Status advice comes from comparing values, not from the level code. For example, with
        // bounds 40 and 50 a muscle weight of 52 gets highLabels[3], 38 gets lowLabels[3], and 40
        // or 50 exactly count as normal because both comparisons are strict.
        if (Float.parseFloat(evaluat.getMuscleWeight()) > Float.parseFloat(evaluat.getMuscleWeightMax())) {
            activity_main_healthv2_history_report_explain_status_centent2.setText(highLabels[3]);
        } else if (Float.parseFloat(evaluat.getMuscleWeight()) < Float.parseFloat(evaluat.getMuscleWeightMin())) {
            activity_main_healthv2_history_report_explain_status_centent2.setText(lowLabels[3]);
        } else {
            activity_main_healthv2_history_report_explain_status_centent2.setText(normalLabels[3]);
        }
    }

    /**
     * Same flow as showMuscleDetail with protein weight and bounds; advice indices are 4 in each
     * label array, and the status text goes to the second panel's centent2 view.
     */
    public void showProteinDetail(int id) {
        activity_main_healthv2_history_llDetailed.setVisibility(View.GONE);
        activity_main_healthv2_history_33Detailed.setVisibility(View.GONE);


        if (activity_main_healthv2_history_22Detailed.getVisibility() == View.VISIBLE && selectedIndex == id) {
            selectedIndex = 0;
            activity_main_healthv2_history_22Detailed.setVisibility(View.GONE);
        } else {
            selectedIndex = id;
            activity_main_healthv2_history_22Detailed.setVisibility(View.VISIBLE);
        }
        activity_main_healthv2_history_22tvHigh.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluat.getProteinWeightMax())) + "kg");
        activity_main_healthv2_history_22tvLow.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluat.getProteinWeightMin())) + "kg");

        ProgressView progress = activity_main_healthv2_history_22progress2;
        progress.setRuler("#f2b745", "#37d29e", "#37d29e");
        progress.setMinAndMaxAndCurr(Float.parseFloat(evaluat.getProteinWeightMin()), Float.parseFloat(evaluat.getProteinWeightMax()), Float.parseFloat(evaluat.getProteinWeight()));//最小值 最大值 当前值

        activity_main_healthv2_history_22tvTooLow.setText("偏低");
        activity_main_healthv2_history_22tvNormal.setText("正常");
        activity_main_healthv2_history_22tvTooHigh.setText("偏高");

        // A protein weight equal to either bound falls through to normalLabels[4], since both
        // tests are strict inequalities.
        if (Float.parseFloat(evaluat.getProteinWeight()) > Float.parseFloat(evaluat.getProteinWeightMax())) {
            activity_main_healthv2_history_report_explain_status_centent2.setText(highLabels[4]);
        } else if (Float.parseFloat(evaluat.getProteinWeight()) < Float.parseFloat(evaluat.getProteinWeightMin())) {
            activity_main_healthv2_history_report_explain_status_centent2.setText(lowLabels[4]);
        } else {
            activity_main_healthv2_history_report_explain_status_centent2.setText(normalLabels[4]);
        }
    }

    /**
     * Same flow with bone weight; advice indices are 5, and the ruler again colours the high
     * segment like the normal one.
     */
    public void showBoneDetail(int id) {
        activity_main_healthv2_history_llDetailed.setVisibility(View.GONE);
        activity_main_healthv2_history_33Detailed.setVisibility(View.GONE);


        if (activity_main_healthv2_history_22Detailed.getVisibility() == View.VISIBLE && selectedIndex == id) {
            selectedIndex = 0;
            activity_main_healthv2_history_22Detailed.setVisibility(View.GONE);
        } else {
            selectedIndex = id;
            activity_main_healthv2_history_22Detailed.setVisibility(View.VISIBLE);
        }
        activity_main_healthv2_history_22tvHigh.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluat.getBoneWeightMax())) + "kg");
        activity_main_healthv2_history_22tvLow.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluat.getBoneWeightMin())) + "kg");

        ProgressView progress = activity_main_healthv2_history_22progress2;
        progress.setRuler("#f2b745", "#37d29e", "#37d29e");
        progress.setMinAndMaxAndCurr(Float.parseFloat(evaluat.getBoneWeightMin()), Float.parseFloat(evaluat.getBoneWeightMax()), Float.parseFloat(evaluat.getBoneWeight()));//最小值 最大值 当前值

        activity_main_healthv2_history_22tvTooLow.setText("偏低");
        activity_main_healthv2_history_22tvNormal.setText("正常");
        activity_main_healthv2_history_22tvTooHigh.setText("偏高");

        if (Float.parseFloat(evaluat.getBoneWeight()) > Float.parseFloat(evaluat.getBoneWeightMax())) {
            activity_main_healthv2_history_report_explain_status_centent2.setText(highLabels[5]);
        } else if (Float.parseFloat(evaluat.getBoneWeight()) < Float.parseFloat(evaluat.getBoneWeightMin())) {
            activity_main_healthv2_history_report_explain_status_centent2.setText(lowLabels[5]);
        } else {
            activity_main_healthv2_history_report_explain_status_centent2.setText(normalLabels[5]);
        }
    }

    /**
     * Opens or closes panel 33 for BMI. The bounds are not taken from the bean; they are fixed at
     * 18.5 and 25.0 for both the labels and the ruler.
     */
    public void showBmiDetail(int id) {
        activity_main_healthv2_history_llDetailed.setVisibility(View.GONE);
        activity_main_healthv2_history_22Detailed.setVisibility(View.GONE);

        if (activity_main_healthv2_history_33Detailed.getVisibility() == View.VISIBLE && selectedIndex == id) {
            selectedIndex = 0;
            activity_main_healthv2_history_33Detailed.setVisibility(View.GONE);
        } else {
            selectedIndex = id;
            activity_main_healthv2_history_33Detailed.setVisibility(View.VISIBLE);
        }
        activity_main_healthv2_history_33tvHigh.setText("25.0");
        activity_main_healthv2_history_33tvLow.setText("18.5");

        ProgressView progress = activity_main_healthv2_history_33progress2;
        progress.setRuler("#f2b745", "#37d29e", "#e86c4a");
        progress.setMinAndMaxAndCurr(18.5f, 25.0f, Float.parseFloat(evaluat.getBmi()));//最小值 最大值 当前值

        activity_main_healthv2_history_33tvTooLow.setText("低");
        activity_main_healthv2_history_33tvNormal.setText("正常");
        activity_main_healthv2_history_33tvTooHigh.setText("高");
        // Levels "3" and "4" both map to highLabels[6]. The status advice is written to the third
        // panel's centent3 view, since BMI is explain id 7.
        if (evaluat.getBmiLevel().equals("1")) {
            activity_main_healthv2_history_report_explain_status_centent3.setText(lowLabels[6]);
        } else if (evaluat.getBmiLevel().equals("2")) {
            activity_main_healthv2_history_report_explain_status_centent3.setText(normalLabels[6]);
        } else if (evaluat.getBmiLevel().equals("3")) {
            activity_main_healthv2_history_report_explain_status_centent3.setText(highLabels[6]);
        } else if (evaluat.getBmiLevel().equals("4")) {
            activity_main_healthv2_history_report_explain_status_centent3.setText(highLabels[6]);
        }
    }

    /**
     * Skeletal-muscle detail on panel 33. Its high and low labels carry no unit suffix, unlike the
     * kg labels on the other weight rulers.
     */
    public void showBoneMuscleDetail(int id) {
        activity_main_healthv2_history_llDetailed.setVisibility(View.GONE);
        activity_main_healthv2_history_22Detailed.setVisibility(View.GONE);


        if (activity_main_healthv2_history_33Detailed.getVisibility() == View.VISIBLE && selectedIndex == id) {
            selectedIndex = 0;
            activity_main_healthv2_history_33Detailed.setVisibility(View.GONE);
        } else {
            selectedIndex = id;
            activity_main_healthv2_history_33Detailed.setVisibility(View.VISIBLE);
        }
        activity_main_healthv2_history_33tvHigh.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluat.getBoneMuscleWeightMax())));
        activity_main_healthv2_history_33tvLow.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluat.getBoneMuscleWeightMin())));

        ProgressView progress = activity_main_healthv2_history_33progress2;
        progress.setRuler("#f2b745", "#37d29e", "#37d29e");
        progress.setMinAndMaxAndCurr(Float.parseFloat(evaluat.getBoneMuscleWeightMin()), Float.parseFloat(evaluat.getBoneMuscleWeightMax()), Float.parseFloat(evaluat.getBoneMuscleWeight()));//最小值 最大值 当前值

        activity_main_healthv2_history_33tvTooLow.setText("偏低");
        activity_main_healthv2_history_33tvNormal.setText("正常");
        activity_main_healthv2_history_33tvTooHigh.setText("偏高");

        // The comparison is strict on both sides, so a value equal to a bound counts as normal and
        // gets normalLabels[7].
        if (Float.parseFloat(evaluat.getBoneMuscleWeight()) > Float.parseFloat(evaluat.getBoneMuscleWeightMax())) {
            activity_main_healthv2_history_report_explain_status_centent3.setText(highLabels[7]);
        } else if (Float.parseFloat(evaluat.getBoneMuscleWeight()) < Float.parseFloat(evaluat.getBoneMuscleWeightMin())) {
            activity_main_healthv2_history_report_explain_status_centent3.setText(lowLabels[7]);
        } else {
            activity_main_healthv2_history_report_explain_status_centent3.setText(normalLabels[7]);
        }
    }

    /**
     * Water detail on panel 33 with bounds in kg. Its advice comes from the three-level water
     * code: "1" low, "2" normal, "3" high.
     */
    public void showWaterDetail(int id) {
        activity_main_healthv2_history_llDetailed.setVisibility(View.GONE);
        activity_main_healthv2_history_22Detailed.setVisibility(View.GONE);

        if (activity_main_healthv2_history_33Detailed.getVisibility() == View.VISIBLE && selectedIndex == id) {
            selectedIndex = 0;
            activity_main_healthv2_history_33Detailed.setVisibility(View.GONE);
        } else {
            selectedIndex = id;
            activity_main_healthv2_history_33Detailed.setVisibility(View.VISIBLE);
        }

        activity_main_healthv2_history_33tvHigh.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluat.getWaterWeightMax())) + "kg");
        activity_main_healthv2_history_33tvLow.setText(NumberUtils.formatDecimal(Float.parseFloat(evaluat.getWaterWeightMin())) + "kg");
        ProgressView progress = activity_main_healthv2_history_33progress2;
        // The high segment reuses the low colour, which matches the milder "偏高" label set just
        // below.
        progress.setRuler("#f2b745", "#37d29e", "#f2b745");
        progress.setMinAndMaxAndCurr(Float.parseFloat(evaluat.getWaterWeightMin()), Float.parseFloat(evaluat.getWaterWeightMax()), Float.parseFloat(evaluat.getWaterWeight()));//最小值 最大值 当前值

        activity_main_healthv2_history_33tvTooLow.setText("低");
        activity_main_healthv2_history_33tvNormal.setText("正常");
        activity_main_healthv2_history_33tvTooHigh.setText("偏高");
        if (evaluat.getWaterLevel().equals("1")) {
            activity_main_healthv2_history_report_explain_status_centent3.setText(lowLabels[8]);
        } else if (evaluat.getWaterLevel().equals("2")) {
            activity_main_healthv2_history_report_explain_status_centent3.setText(normalLabels[8]);
        } else if (evaluat.getWaterLevel().equals("3")) {
            activity_main_healthv2_history_report_explain_status_centent3.setText(highLabels[8]);
        }
    }


    private int levelColor1 = 0;
    private int levelColor2 = 0;
    private int levelColor3 = 0;
    private int levelColor4 = 0;
    private int levelColor5 = 0;
    // view id of the indicator whose detail panel is open, 0 when none
    private int selectedIndex = 0;
    /**
     * Calls the base implementation and then passes the result to the Umeng share API, which uses
     * activity results to finish a share flow started from this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
