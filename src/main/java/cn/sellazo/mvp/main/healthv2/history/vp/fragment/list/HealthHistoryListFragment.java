/*
 * Compares two body-composition records picked from a history list, filling paired value and level
 * views for both, and routes title-bar actions and sharing to a presenter. initViews creates the
 * presenter, and the presenter reaches the list through getRefreshLayout and
 * getExpandableListView. The presenter passes the chosen records to hasEvaluats, which sorts them
 * by timestamp, writes date, difference and per-metric views, and records the fat loss in fatLoss,
 * which getAnimationAlpha hands back. showLoading starts a storage-permission request whose
 * granted result leads to shareToCommunity, and hideLoading triggers the same shareSelected call
 * as the share button.
 */
package cn.sellazo.mvp.main.healthv2.history.vp.fragment.list;

import android.text.Html;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseFragment;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.db.comparator.TimeStampComparator;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.NumberUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.date.DateUtil;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.framework.utils.permission.PermissionCallback2;
import cn.sellazo.framework.utils.permission.PermissionUtil;
import cn.sellazo.framework.utils.json.GsonUtils;
import cn.sellazo.framework.widget.image.CircleImageView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.healthv2.model.EvaluatBean;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 体脂数据列表
 */
public class HealthHistoryListFragment extends BaseFragment<HealthHistoryListPresenter> implements EvaluatListView {
    @InjectView(R.id.activity_main_healthv2_history_refreshLayout)
    RefreshLayout activity_main_healthv2_history_refreshLayout;
    @InjectView(R.id.activity_main_healthv2_history_lv)
    ExpandableListView activity_main_healthv2_history_lv;
    @InjectView(R.id.title_leftImage)
    ImageView title_leftImage;
    @InjectView(R.id.title_centerText)
    TextView title_centerText;
    @InjectView(R.id.ivDaKa)
    ImageView ivDaKa;
    @InjectView(R.id.ivShare)
    ImageView ivShare;
    /**
     * tvDay, tvLoseFat and tvLoseWeight receive HTML-styled text built in hasEvaluats.
     */
    @InjectView(R.id.tvDay)
    TextView tvDay;
    @InjectView(R.id.tvLoseFat)
    TextView tvLoseFat;
    @InjectView(R.id.tvLoseWeight)
    TextView tvLoseWeight;
    /**
     * ivEwm is the view returned by getHeaderImage.
     */
    @InjectView(R.id.ivEwm)
    ImageView ivEwm;

    @InjectView(R.id.sivAge1)
    ImageView sivAge1;

    @InjectView(R.id.sivAge2)
    ImageView sivAge2;

    @InjectView(R.id.stvAge1)
    TextView stvAge1;

    @InjectView(R.id.stvAge2)
    TextView stvAge2;

    /**
     * Each siv TextView shows a level label on a colored background, and the matching stv TextView
     * shows the number. Suffix 1 is the first sorted record and suffix 2 is the second.
     */
    @InjectView(R.id.sivInFat2)
    TextView sivInFat2;

    @InjectView(R.id.sivInFat1)
    TextView sivInFat1;

    @InjectView(R.id.sivWater2)
    TextView sivWater2;

    @InjectView(R.id.sivWater1)
    TextView sivWater1;

    @InjectView(R.id.sivJCDX2)
    TextView sivJCDX2;

    @InjectView(R.id.sivJCDX1)
    TextView sivJCDX1;

    @InjectView(R.id.sivSkeletalMuscleMuscle2)
    TextView sivSkeletalMuscleMuscle2;

    @InjectView(R.id.sivSkeletalMuscleMuscle1)
    TextView sivSkeletalMuscleMuscle1;

    @InjectView(R.id.sivSkeletalMuscle2)
    TextView sivSkeletalMuscle2;

    @InjectView(R.id.sivSkeletalMuscle1)
    TextView sivSkeletalMuscle1;

    @InjectView(R.id.sivProtein2)
    TextView sivProtein2;

    @InjectView(R.id.sivProtein1)
    TextView sivProtein1;

    @InjectView(R.id.sivBMI2)
    TextView sivBMI2;

    @InjectView(R.id.sivBMI1)
    TextView sivBMI1;

    @InjectView(R.id.sivMuscle2)
    TextView sivMuscle2;

    @InjectView(R.id.sivMuscle1)
    TextView sivMuscle1;

    @InjectView(R.id.sivFatWeight2)
    TextView sivFatWeight2;

    @InjectView(R.id.sivFatWeight1)
    TextView sivFatWeight1;

    @InjectView(R.id.sivTizhi2)
    TextView sivTizhi2;

    @InjectView(R.id.sivTizhi1)
    TextView sivTizhi1;

    @InjectView(R.id.sivFatLevel2)
    TextView sivFatLevel2;

    @InjectView(R.id.sivFatLevel1)
    TextView sivFatLevel1;

    @InjectView(R.id.sivWeight2)
    TextView sivWeight2;

    @InjectView(R.id.sivWeight1)
    TextView sivWeight1;

    @InjectView(R.id.s_logo)
    ImageView sLogo;

    @InjectView(R.id.stvInFat2)
    TextView stvInFat2;

    @InjectView(R.id.stvInFat1)
    TextView stvInFat1;

    @InjectView(R.id.stvJCDX2)
    TextView stvJCDX2;

    @InjectView(R.id.stvJCDX1)
    TextView stvJCDX1;

    @InjectView(R.id.stvSkeletalMuscleMuscle2)
    TextView stvSkeletalMuscleMuscle2;

    @InjectView(R.id.stvSkeletalMuscleMuscle1)
    TextView stvSkeletalMuscleMuscle1;

    @InjectView(R.id.stvSkeletalMuscle2)
    TextView stvSkeletalMuscle2;

    @InjectView(R.id.stvSkeletalMuscle1)
    TextView stvSkeletalMuscle1;

    @InjectView(R.id.stvMuscle2)
    TextView stvMuscle2;

    @InjectView(R.id.stvMuscle1)
    TextView stvMuscle1;

    @InjectView(R.id.stvProtein2)
    TextView stvProtein2;

    @InjectView(R.id.stvProtein1)
    TextView stvProtein1;

    @InjectView(R.id.stvWater2)
    TextView stvWater2;

    @InjectView(R.id.stvWater1)
    TextView stvWater1;

    @InjectView(R.id.stvFatWeight2)
    TextView stvFatWeight2;

    @InjectView(R.id.stvFatWeight1)
    TextView stvFatWeight1;

    @InjectView(R.id.stvBMI2)
    TextView stvBMI2;

    @InjectView(R.id.stvBMI1)
    TextView stvBMI1;

    @InjectView(R.id.stvFatLevel2)
    TextView stvFatLevel2;

    @InjectView(R.id.stvFatLevel1)
    TextView stvFatLevel1;

    @InjectView(R.id.stvTizhi2)
    TextView stvTizhi2;

    @InjectView(R.id.stvTizhi1)
    TextView stvTizhi1;

    @InjectView(R.id.stvWeight2)
    TextView stvWeight2;

    @InjectView(R.id.stvWeight1)
    TextView stvWeight1;

    @InjectView(R.id.stvTestTime2)
    TextView stvTestTime2;

    @InjectView(R.id.stvTestTime1)
    TextView stvTestTime1;

    @InjectView(R.id.stvTime)
    TextView stvTime;

    @InjectView(R.id.stvName)
    TextView stvName;

    @InjectView(R.id.sivSex)
    ImageView sivSex;

    /**
     * Filled in initExtras from the session's avatar URLs.
     */
    @InjectView(R.id.sivHeader)
    CircleImageView sivHeader;

    /**
     * Handed out by getEmptyView.
     */
    @InjectView(R.id.sShareLayout)
    LinearLayout sShareLayout;

    @InjectView(R.id.sSv)
    ScrollView sSv;
    /**
     * Rounded fat-weight drop from the first sorted record to the second, or 0 when fat weight
     * rose. It is read through getAnimationAlpha.
     */
    private float fatLoss = 0.0f;

    @Override
    public void showLoading() {
        // Request code 256 is the one code permissionCallback acts on, so changing it here means
        // changing the case there too.
        PermissionUtil.request(getActivity(), PermissionUtil.STORAGE, 256, permissionCallback);
    }

    @Override
    public void hideLoading() {
        // Same call as a tap on ivShare, with the fragment's root view.
        presenter.shareSelected(rootView);
    }

    @Override
    public float getAnimationAlpha() {
        // Returns the last value hasEvaluats stored, 0 before any comparison.
        return fatLoss;
    }

    /**
     * Runs shareToCommunity for request code 256 only; any other code is ignored.
     */
    private PermissionCallback2 permissionCallback = new PermissionCallback2() {
        @Override
        public void onPermissionResult(int requestCode) {
            switch (requestCode) {
                case 256:
                    presenter.shareToCommunity();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system result with the same callback, so a granted code 256 reaches
        // shareToCommunity.
        PermissionUtil.onRequestPermissionsResult(getActivity(),requestCode, permissions, grantResults, permissionCallback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_healthv2_history_list;
    }

    @Override
    protected void initViews() {
        // The presenter is created here; the click, share and reload methods dereference it and
        // rely on this having run.
        presenter = new HealthHistoryListPresenter(getActivity(), this);
        presenter.onStart2();

    }

    @Override
    protected void initListeners() {
        // Sets the back icon and the centered title text and color; the text reads body-fat trend.
        title_leftImage.setImageResource(R.mipmap.img_blank_back);
        title_centerText.setText("体脂趋势");
        title_centerText.setTextColor(getResources().getColor(R.color.blank));
    }

    @Override
    protected void initData() {

        // The fragment is the listener for all three views, and these three ids are the ones
        // onClickEvent handles.
        title_leftImage.setOnClickListener(this);
        ivDaKa.setOnClickListener(this);
        ivShare.setOnClickListener(this);
    }

    /**
     * An empty head URL gives the default avatar. Otherwise, when the parent id equals the sub id,
     * the main head URL is shown, and if not, the head URL. The emptiness test looks only at the
     * head URL, even in the branch that loads the main one. The generation time is the current
     * date-time, parsed and reformatted as month, day, hour and minute.
     */
    @Override
    protected void initExtras() {
        // 设置头像
        if (StringUtils.isEmpty(AppConfig.UserSession.getHeadUrl())) {
            sivHeader.setImageResource(R.mipmap.ic_default_header);
        } else if (AppConfig.UserSession.getParentId().equals(AppConfig.UserSession.getSubId())) {
            ImageLoader.display(AppConfig.UserSession.getMainHeadUrl(), sivHeader,
                    R.mipmap.ic_default_header);
        } else {
            ImageLoader.display(AppConfig.UserSession.getHeadUrl(), sivHeader,
                    R.mipmap.ic_default_header);
        }
        // 设置性别
        if ("1".equals(AppConfig.UserSession.getGender())) {
            // Only gender "1" picks the male icon; any other value, null included, picks the other
            // icon, since "1".equals(null) is false.
            sivSex.setImageResource(R.mipmap.icon_integral_man);
        } else {
            sivSex.setImageResource(R.mipmap.icon_integral_wumen);
        }
        // 设置昵称
        stvName.setText(AppConfig.UserSession.getNickName());
        // 设置生成时间
        stvTime.setText("生成时间：" + DateUtil.formatDateWith(DateUtil.parseDate(DateUtil.getNowDateTime()), "MM月dd日 HH:mm"));
    }

    @Override
    protected void onClickEvent(View v) {
        // Back pops through AppManager, ivDaKa checks in, ivShare shares the root view; other ids
        // do nothing.
        switch (v.getId()) {
            case R.id.title_leftImage:
                AppManager.getInstance().back();
                break;
            case R.id.ivDaKa:
                presenter.checkIn();
                break;
            case R.id.ivShare:
                presenter.shareSelected(rootView);
                break;
            default:
                break;
        }
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return activity_main_healthv2_history_refreshLayout;
    }

    @Override
    public ExpandableListView getExpandableListView() {
        return activity_main_healthv2_history_lv;
    }

    /**
     * Maps weight level "1" to "5" onto one label and one background, applied to both status
     * views. Levels 3 and 4 share the same label but get different backgrounds. Any other level
     * leaves the label empty and the backgrounds unchanged. tvFat gets the same label as the
     * status views, and a null level throws NullPointerException.
     */
    private void setWeight(EvaluatBean e1, TextView tvWeight, TextView tvFat, TextView sWeightStatus, TextView sWeightStatus2) {
        String text = "";
        if (e1.getWeightLevel().equals("1")) {
            text = "偏瘦";
            sWeightStatus.setBackgroundResource(R.drawable.bg_healthv2_level1);
            sWeightStatus2.setBackgroundResource(R.drawable.bg_healthv2_level1);
        } else if (e1.getWeightLevel().equals("2")) {
            text = "标准";
            sWeightStatus.setBackgroundResource(R.drawable.bg_healthv2_level2);
            sWeightStatus2.setBackgroundResource(R.drawable.bg_healthv2_level2);

        } else if (e1.getWeightLevel().equals("3")) {
            text = "偏胖";
            sWeightStatus.setBackgroundResource(R.drawable.bg_healthv2_level3);
            sWeightStatus2.setBackgroundResource(R.drawable.bg_healthv2_level3);
        } else if (e1.getWeightLevel().equals("4")) {
            text = "偏胖";
            sWeightStatus.setBackgroundResource(R.drawable.bg_healthv2_level4);
            sWeightStatus2.setBackgroundResource(R.drawable.bg_healthv2_level4);
        } else if (e1.getWeightLevel().equals("5")) {
            text = "超重";
            sWeightStatus.setBackgroundResource(R.drawable.bg_healthv2_level5);
            sWeightStatus2.setBackgroundResource(R.drawable.bg_healthv2_level5);
        }
        // The raw weight string is shown unformatted, unlike the other metrics.
        tvWeight.setText(e1.getWeight() + "");
        tvFat.setText(text);
        sWeightStatus.setText(text);
        sWeightStatus2.setText(text);
    }

    @Override
    public boolean hasEvaluats(ArrayList<EvaluatBean> evaluats) {
        // Needs exactly two records; any other count shows a toast asking for two and returns
        // false with no view changed.
        if (evaluats.size() != 2) {
            presenter.showToast("请选择2条数据");
            return false;
        }

        // Sorting a copy leaves the caller's list order untouched.
        EvaluatBean[] speedTest = evaluats.toArray(new EvaluatBean[0]);
        LogUtils.log(GsonUtils.toJson2(speedTest));
        // The comparator's order decides which record is 1 and which is 2; every difference below
        // is index 0 minus index 1.
        Arrays.sort(speedTest, new TimeStampComparator());
        stvTestTime1.setText(DateUtil.formatDate(DateUtil.parseDate(speedTest[0].getCreateTime())));
        stvTestTime2.setText(DateUtil.formatDate(DateUtil.parseDate(speedTest[1].getCreateTime())));
        // Whole-day count between the two creation times, shown large with a small suffix meaning
        // days.
        tvDay.setText(Html.fromHtml("<big><b><tt><font color='#ff5363'>"
                + DateUtil.daysBetween(DateUtil.parseDate(speedTest[0].getCreateTime()),
                DateUtil.parseDate(speedTest[1].getCreateTime())) + "</font></tt></b></big><small>天</small>"));

        // 体重 体脂率 体脂量等级
        setWeight(speedTest[0], stvWeight1, stvFatLevel1, sivWeight1, sivFatLevel1);
        // The fat-level views receive the weight-level label, since setWeight writes its label to
        // its third argument.
        setWeight(speedTest[1], stvWeight2, stvFatLevel2, sivWeight2, sivFatLevel2);

        // 减脂量
        if ((Double.parseDouble(NumberUtils.formatDecimal(Double.parseDouble(speedTest[0].getFatWeight())))
                - Double.parseDouble(NumberUtils.formatDecimal(Double.parseDouble(speedTest[1].getFatWeight())))) >= 0) {
            // Each fat weight is formatted, parsed back, then subtracted, so the difference uses
            // the displayed precision. For example, 20.5 and 19.0 give 1.5, shown after the
            // fat-loss label and stored in fatLoss.
            fatLoss = (float) NumberUtils.roundDecimal(Double.parseDouble(NumberUtils.formatDecimal(Double.parseDouble(speedTest[0].getFatWeight())))
                    - Double.parseDouble(NumberUtils.formatDecimal(Double.parseDouble(speedTest[1].getFatWeight()))));
            tvLoseFat.setText(Html.fromHtml("<small>减脂</small><big><b><tt><font color='#ff5363'> "
                    + (fatLoss) + "</font></tt></b></big><small>kg</small>"));
        } else {
            // Fat gain resets fatLoss to 0. With 19.0 then 20.5 the difference is -1.5, and
            // replace strips the minus sign, so the gain label shows 1.5; the markup itself
            // contains no other hyphen.
            fatLoss = 0.0f;
            tvLoseFat.setText(Html.fromHtml(("<small>增脂</small><big><b><tt><font color='#ff5363'> "
                    + NumberUtils.roundDecimal(Double.parseDouble(NumberUtils.formatDecimal(Double.parseDouble(speedTest[0].getFatWeight())))
                    - Double.parseDouble(NumberUtils.formatDecimal(Double.parseDouble(speedTest[1].getFatWeight()))))
                    + "</font></tt></b></big><small>kg</small>").replace("-", "")));
        }
        // 减重量
        if (Float.parseFloat(speedTest[0].getWeight()) - Float.parseFloat(speedTest[1].getWeight()) >= 0) {
            // A zero difference counts as a loss, since the test is >= 0. Weights are parsed as
            // float without the formatDecimal step used for fat.
            tvLoseWeight.setText(Html.fromHtml("<small>减重</small><big><b><tt><font color='#ff5363'> "
                    + NumberUtils.roundDecimal(Float.parseFloat(speedTest[0].getWeight()) - Float.parseFloat(speedTest[1].getWeight())) + "</font></tt></b></big><small>kg</small>"));
        } else {
            // The same sign stripping as for fat gain: 60 then 61.5 gives -1.5, shown as 1.5 after
            // the gain label.
            tvLoseWeight.setText(Html.fromHtml(("<small>增重</small><big><b><tt><font color='#ff5363'> "
                    + NumberUtils.roundDecimal(Float.parseFloat(speedTest[0].getWeight()) - Float.parseFloat(speedTest[1].getWeight())) + "</font></tt></b></big><small>kg</small>").replace("-", "")));
        }
        // 身体年龄
        setBodyAge(speedTest[0], stvAge1);
        // Each helper below skips its views when the record is null, and a null level string
        // throws.
        setBodyAge(speedTest[1], stvAge2);

        // 基础代谢
        setBmr(speedTest[0], stvJCDX1, sivJCDX1);
        setBmr(speedTest[1], stvJCDX2, sivJCDX2);

        // 脂肪比
        setFatPercentage(speedTest[0], stvTizhi1, sivTizhi1);
        setFatPercentage(speedTest[1], stvTizhi2, sivTizhi2);

        // 脂肪重量
        setFatWeight(speedTest[0], stvFatWeight1, sivFatWeight1);
        setFatWeight(speedTest[1], stvFatWeight2, sivFatWeight2);

        // 肌肉含量
        setMuscle(speedTest[0], stvMuscle1, sivMuscle1);
        setMuscle(speedTest[1], stvMuscle2, sivMuscle2);

        // 身体质量指数
        setBmi(speedTest[0], stvBMI1, sivBMI1);
        setBmi(speedTest[1], stvBMI2, sivBMI2);

        // 蛋白质
        setProtein(speedTest[0], stvProtein1, sivProtein1);
        setProtein(speedTest[1], stvProtein2, sivProtein2);

        // 骨骼重量
        setBoneWeight(speedTest[0], stvSkeletalMuscle1, sivSkeletalMuscle1);
        setBoneWeight(speedTest[1], stvSkeletalMuscle2, sivSkeletalMuscle2);

        // 骨骼肌肉率
        setBoneMuscle(speedTest[0], stvSkeletalMuscleMuscle1, sivSkeletalMuscleMuscle1);
        setBoneMuscle(speedTest[1], stvSkeletalMuscleMuscle2, sivSkeletalMuscleMuscle2);

        // 水分率
        setWater(speedTest[0], stvWater1, sivWater1);
        setWater(speedTest[1], stvWater2, sivWater2);

        // 内脏脂肪等级
        setVisceralFat(speedTest[0], stvInFat1, sivInFat1);
        setVisceralFat(speedTest[1], stvInFat2, sivInFat2);
        // True means both records were accepted and all views written.
        return true;
    }

    /**
     * Body age is rounded to a whole number and has no level label.
     */
    private void setBodyAge(EvaluatBean eb, TextView tvText) {
        if (eb != null) {
            tvText.setText("" + NumberUtils.roundToInt(Double.parseDouble(eb.getBodyAge())));
        }
    }

    /**
     * Level "1" is normal on the level2 background, "2" low on level4, "3" high on level5. Any
     * other value leaves an empty label and the background as it was. The value is rounded to an
     * integer.
     */
    private void setBmr(EvaluatBean eb, TextView tvText, TextView sivText) {
        String lText = "";
        if (eb != null) {
            if (eb.getBmrLevel().equals("1")) {
                lText = "正常";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else if (eb.getBmrLevel().equals("2")) {
                lText = "低";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level4);
            } else if (eb.getBmrLevel().equals("3")) {
                lText = "高";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level5);
            }
            tvText.setText("" + NumberUtils.roundToInt(Double.parseDouble(eb.getBmr())));
            sivText.setText(lText);
        }
    }

    /**
     * Five levels, each on its own numbered background. The stored value is a fraction multiplied
     * by 100, so 0.235 becomes 23.5 before formatDecimal.
     */
    private void setFatPercentage(EvaluatBean eb, TextView tvText, TextView sivText) {
        String lText = "";
        if (eb != null) {
            if (eb.getFatPercentageLevel().equals("1")) {
                lText = "低";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level1);
            } else if (eb.getFatPercentageLevel().equals("2")) {
                lText = "正常";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else if (eb.getFatPercentageLevel().equals("3")) {
                lText = "偏高";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level3);
            } else if (eb.getFatPercentageLevel().equals("4")) {
                lText = "高";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level4);
            } else if (eb.getFatPercentageLevel().equals("5")) {
                lText = "极高";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level5);
            }
            tvText.setText(NumberUtils.formatDecimal(Double.parseDouble(eb.getFatPercentage()) * 100));
            sivText.setText(lText);
        }
    }

    /**
     * Same five-level mapping as fat percentage; the fat weight is formatted without scaling.
     */
    private void setFatWeight(EvaluatBean eb, TextView tvText, TextView sivText) {
        String lText = "";
        if (eb != null) {
            if (eb.getFatWeightLevel().equals("1")) {
                lText = "低";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level1);
            } else if (eb.getFatWeightLevel().equals("2")) {
                lText = "正常";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else if (eb.getFatWeightLevel().equals("3")) {
                lText = "偏高";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level3);
            } else if (eb.getFatWeightLevel().equals("4")) {
                lText = "高";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level4);
            } else if (eb.getFatWeightLevel().equals("5")) {
                lText = "极高";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level5);
            }
            tvText.setText(NumberUtils.formatDecimal(Double.parseDouble(eb.getFatWeight())));
            sivText.setText(lText);
        }
    }

    /**
     * Only "1" is normal; every other value, including an empty one, shows low on level4. The
     * percentage goes to formatDecimal without parsing, so its getter returns a number, not a
     * string.
     */
    private void setMuscle(EvaluatBean eb, TextView tvText, TextView sivText) {
        String lText = "";
        if (eb != null) {
            if (eb.getMuscleLevel().equals("1")) {
                lText = "正常";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else {
                lText = "低";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level4);
            }
            tvText.setText(NumberUtils.formatDecimal(eb.getMuscleWeightPercentage()));
            sivText.setText(lText);
        }
    }

    /**
     * Four levels; level 3 shows high on the level4 background, and level 4 very high on level5.
     */
    private void setBmi(EvaluatBean eb, TextView tvText, TextView sivText) {
        String lText = "";
        if (eb != null) {
            if (eb.getBmiLevel().equals("1")) {
                lText = "低";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level1);
            } else if (eb.getBmiLevel().equals("2")) {
                lText = "正常";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else if (eb.getBmiLevel().equals("3")) {
                lText = "高";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level4);
            } else if (eb.getBmiLevel().equals("4")) {
                lText = "极高";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level5);
            }
            tvText.setText(NumberUtils.formatDecimal(Double.parseDouble(eb.getBmi())));
            sivText.setText(lText);
        }
    }

    /**
     * Two-way: "1" is normal, anything else is low, as in setMuscle.
     */
    private void setProtein(EvaluatBean eb, TextView tvText, TextView sivText) {
        String lText = "";
        if (eb != null) {
            if (eb.getProteinLevel().equals("1")) {
                lText = "正常";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else {
                lText = "低";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level4);
            }
            tvText.setText(NumberUtils.formatDecimal(eb.getProteinWeightPercentage()));
            sivText.setText(lText);
        }
    }

    /**
     * Bone weight fills the skeletal-muscle pair of views. Only "1" is normal, anything else low.
     */
    private void setBoneWeight(EvaluatBean eb, TextView tvText, TextView sivText) {
        String lText = "";
        if (eb != null) {
            if (eb.getBoneLevel().equals("1")) {
                lText = "正常";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else {
                lText = "低";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level4);
            }
            tvText.setText(NumberUtils.formatDecimal(Double.parseDouble(eb.getBoneWeight())));
            sivText.setText(lText);
        }
    }

    /**
     * Fills the skeletal-muscle-muscle pair; the percentage getter returns a number passed
     * straight to formatDecimal.
     */
    private void setBoneMuscle(EvaluatBean eb, TextView tvText, TextView sivText) {
        String lText = "";
        if (eb != null) {
            if (eb.getBoneMuscleLevel().equals("1")) {
                lText = "正常";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else {
                lText = "低";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level4);
            }
            tvText.setText(NumberUtils.formatDecimal(eb.getBoneMuscleWeightPercentage()));
            sivText.setText(lText);
        }
    }

    /**
     * Three levels only; a value such as "4" leaves the label empty and the background unchanged.
     */
    private void setWater(EvaluatBean eb, TextView tvText, TextView sivText) {
        String lText = "";
        if (eb != null) {
            if (eb.getWaterLevel().equals("1")) {
                lText = "低";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level1);
            } else if (eb.getWaterLevel().equals("2")) {
                lText = "正常";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else if (eb.getWaterLevel().equals("3")) {
                lText = "偏高";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level3);
            }
            tvText.setText(NumberUtils.formatDecimal(eb.getWaterWeightPercentage()));
            sivText.setText(lText);
        }
    }

    /**
     * Four levels starting at the level2 background; level "1" is normal and "4" very high.
     */
    private void setVisceralFat(EvaluatBean eb, TextView tvText, TextView sivText) {
        String lText = "";
        if (eb != null) {
            if (eb.getVisceralFatPercentageLevel().equals("1")) {
                lText = "正常";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level2);
            } else if (eb.getVisceralFatPercentageLevel().equals("2")) {
                lText = "偏高";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level3);
            } else if (eb.getVisceralFatPercentageLevel().equals("3")) {
                lText = "高";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level4);
            } else if (eb.getVisceralFatPercentageLevel().equals("4")) {
                lText = "极高";
                sivText.setBackgroundResource(R.drawable.bg_healthv2_level5);
            }
            tvText.setText("" + NumberUtils.formatDecimal(Double.parseDouble(eb.getVisceralFatPercentage())));
            sivText.setText(lText);
        }
    }

    //刷新数据
    public void reload() {
        // Delegates to the presenter; requires initViews to have created it.
        presenter.refreshData();
    }

    @Override
    public ImageView getHeaderImage() {
        // Returns ivEwm, not the avatar view sivHeader.
        return ivEwm;
    }

    @Override
    public LinearLayout getEmptyView() {
        // Returns the share layout, not a dedicated empty-state view.
        return  sShareLayout;
    }
}
