/*
 * Drives a health evaluation report screen: it requests the evaluation record for the intent's
 * dataId, passes a successful result to the view and offers sharing of report images. Every
 * request passes messageHandler, so results are handled in processMessage by msg.what rather than
 * at the call site. On the first successful evaluation reply, intent data with a positive weight
 * loss leads to a before/after comparison layout being built into the view's bottom layout,
 * followed by a confirm dialog. initDialog and shareToCommunity share only with a successful
 * evaluation plus a cached per-user card URL or a loaded balance; otherwise they request the
 * missing data again.
 */
package cn.sellazo.mvp.main.healthv2.healthreport;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.db.comparator.TimeStampComparator;
import cn.sellazo.framework.utils.BitmapUtils;
import cn.sellazo.framework.utils.FileUtils;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.NumberUtils;
import cn.sellazo.framework.utils.SpUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.date.DateUtil;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.framework.utils.json.GsonUtils;
import cn.sellazo.framework.utils.toast.ToastUtils;
import cn.sellazo.framework.utils.photo.PhotoUtils;
import cn.sellazo.framework.widget.image.CircleImageView;
import cn.sellazo.mvp.main.healthv2.model.EvaluatBean;
import cn.sellazo.mvp.main.healthv2.model.EvaluatIntoBean;
import cn.sellazo.mvp.main.mine.community.commit.CommitActivity;
import cn.sellazo.mvp.main.mine.gsystem.model.GetIntegralBean;
import cn.sellazo.mvp.main.model.BalanceBean;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Registered as the refresh layout's listener in onStart2, so a pull-to-refresh gesture calls
 * onRefresh and re-queries the evaluation with the same dataId.
 */
public class HealthReportPresenter extends BasePresenter<HealthReportView>
        implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned before its code is checked, so it holds the latest reply even when that reply
     * failed; initDialog and shareToCommunity test both non-null and code "200" before sharing.
     */
    private BaseBean<EvaluatBean> evaluatResponse;// 评测数据返回对象
    /**
     * Cleared on the first successful evaluation reply, so showFatLossDialog, and through it
     * buildShareView, run at most once per presenter even when later refreshes succeed.
     */
    private boolean firstLoad = true;
    /**
     * Set only by a successful user-info reply; it stays null when the card URL came from the
     * SpUtils cache, which is why the share checks accept either source.
     */
    private BalanceBean balance;
    /**
     * Read from the intent extra "dataId" in onStart2; null if the extra is absent, and passed
     * unchanged to every evaluation query.
     */
    private String dataId;
    /**
     * Optional comparison data from the intent extra "evaluat_data"; when absent it stays null and
     * showFatLossDialog returns at once.
     */
    private EvaluatIntoBean evaluatData;

    public HealthReportPresenter(Context context, HealthReportView view) {
        super(context, view);
    }

    /**
     * Reads the intent extras, wires the refresh layout and starts both loads. The listener is set
     * before onRefresh so later pulls reach this presenter, and showRefreshing runs before the
     * first request so the spinner covers it until the evaluation reply stops it.
     */
    @Override
    public void onStart2() {
        dataId = intent.getStringExtra("dataId");

        // The extra is fetched twice, once to test and once to cast; without it evaluatData keeps
        // its null default.
        if (intent.getSerializableExtra("evaluat_data")!=null){
            evaluatData = (EvaluatIntoBean) intent.getSerializableExtra("evaluat_data");

        }
        LogUtils.log("dataId====" + dataId);

        view.getRefreshLayout().setOnRefreshListener(this);
        view.getRefreshLayout().setLoadEnable(false);
        view.getRefreshLayout().showRefreshing();
        // A stored card URL for this user id is displayed straight away; only an empty cache
        // triggers the user-info request, whose reply fills the cache and the image. R.mipmap.ewm
        // is passed to ImageLoader in both paths.
        if (StringUtils.isEmpty(SpUtils.getString2(context, AppConfig.UserSession.getUserId() + "cardUrl", ""))) {
            netManager.appgetUserInfo(messageHandler);
        } else {
            ImageLoader.displayImage(SpUtils.getString2(context, AppConfig.UserSession.getUserId() + "cardUrl", "")
                    , view.getImageViewBack(), R.mipmap.ewm);
        }
        onRefresh();
    }

    /**
     * Queries the evaluation for dataId and the session's sub id; runs once from onStart2 and
     * again on each pull-to-refresh, and its result is handled as message 297.
     */
    @Override
    public void onRefresh() {
        netManager.appqueryEvaluatInfo(dataId, AppConfig.UserSession.getSubId(), messageHandler);
    }

    /**
     * Dispatches network replies by msg.what. A null msg.obj shows a network-error toast and
     * returns; a reply whose code is not the string "200" shows the server's message. Any msg.what
     * not listed falls through and is ignored.
     */
    @Override
    protected void processMessage(Message msg) {
        BaseBean response;
        switch (msg.what) {
            case 297:// 评测数据
                // The spinner is stopped before the null check so it also stops when the request
                // failed.
                view.getRefreshLayout().setRefreshing(false);
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                // Stored before the code check, so a failed reply replaces an earlier successful
                // one and makes the share methods re-request the evaluation.
                evaluatResponse = (BaseBean) msg.obj;
                if ("200".equals(evaluatResponse.getCode())) {
                    // firstLoad is cleared before showFatLossDialog runs, so even if building the
                    // comparison throws, later successful refreshes do not try again.
                    if(firstLoad){
                        firstLoad = false;

                        showFatLossDialog();
                    }
                    // The view receives the data before both scroll views are made visible.
                    view.showEvaluation((EvaluatBean) evaluatResponse.getData());
                    view.getScrollViewMain().setVisibility(View.VISIBLE);
                    view.getScrollViewSecond().setVisibility(View.VISIBLE);
                } else {
                    showToast(evaluatResponse.getMessage());
                }

                break;
            // Reply to the user-info request sent from onStart2, initDialog or shareToCommunity.
            // On success the card URL is cached under the user id plus "cardUrl" and displayed, so
            // the next share attempt passes the card check without another request.
            case 336:// 用户信息
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                response = (BaseBean) msg.obj;
                if ("200".equals(response.getCode())) {
                    balance = (BalanceBean) response.getData();

                    SpUtils.putString2(context, AppConfig.UserSession.getUserId() + "cardUrl", balance.getCardUrl());
                    ImageLoader.displayImage(balance.getCardUrl(), view.getImageViewBack(), R.mipmap.ewm);
                } else {
                    showToast(response.getMessage());
                }
                break;
            // Reply to the points request sent from shareListener.onResult. A successful reply
            // with data shows a toast whose second text is an HTML span, e.g. integral 5 gives "积分
            // + 5" in the highlight colour; a successful reply without data shows nothing.
            case 386:// 获取积分
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                response = (BaseBean) msg.obj;
                if ("200".equals(response.getCode())) {
                    if (response.getData() != null) {
                        ToastUtils.show(context, response.getMessage(), (Html.fromHtml("积分 <font color='#ffa126'>+ " + ((GetIntegralBean) response.getData()).getIntegral() + " </font>")));
                    }
                } else {
                    showToast(response.getMessage());
                }
                break;
        }
    }

    /**
     * 分享结果回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        // Runs after a share reports success and requests points with the value "8"; the reply
        // arrives as message 386.
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            netManager.appgrowthsystemgainPoints(AppConfig.UserSession.getUserId(), "8", messageHandler);
        }

        // Concatenating with "" turns a null error message into the text "null" instead of
        // throwing.
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            HealthReportPresenter.this.showToast("" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };


    /**
     * Opens the share board only when both a successful evaluation and card data exist. Without
     * the evaluation it re-requests it; with the evaluation but neither a cached card URL nor
     * balance it re-requests user info. Those replies are handled in processMessage and do not
     * open the board, so sharing must be triggered again.
     */
    public void initDialog() {
        if (evaluatResponse != null && "200".equals(evaluatResponse.getCode())) {
            if (StringUtils.isEmpty(SpUtils.getString2(context,
                    AppConfig.UserSession.getUserId() + "cardUrl", "")) && balance == null) {
                showDialog("数据加载异常，正在为您重新获取邀请码...");
                netManager.appgetUserInfo(messageHandler);
            } else {
                // Any exception from capturing the layout or opening the board becomes a generic
                // toast instead of propagating.
                try {
                    openShareBoard();
                } catch (Exception e) {
                    showToast("分享出现异常，请退出重试!");
                }
            }
        } else {
            showDialog("数据加载异常，正在为您重新获取评测数据...");
            netManager.appqueryEvaluatInfo(dataId, AppConfig.UserSession.getSubId(), messageHandler);
        }
    }

    /**
     * 进入分享面板
     */
    private void openShareBoard() {
        // view.getLayoutTop() is drawn into a bitmap at this moment, so the shared image shows
        // whatever the layout holds when sharing starts. Only the three listed SHARE_MEDIA targets
        // are offered, and results go to shareListener.
        new ShareAction(initListeners())
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .withMedia(new UMImage(context, StringUtils.viewToBitmap(view.getLayoutTop())))
                .setCallback(shareListener)
                .open();
    }

    /**
     * Uses the same data checks and re-request branches as initDialog, but instead of the share
     * board it renders the top layout to an image file and opens CommitActivity with its path,
     * share_type "8" and the view's report id as description_content.
     */
    public void shareToCommunity() {
        if (evaluatResponse != null && "200".equals(evaluatResponse.getCode())) {
            if (StringUtils.isEmpty(SpUtils.getString2(context,
                    AppConfig.UserSession.getUserId() + "cardUrl", "")) && balance == null) {
                showDialog("数据加载异常，正在为您重新获取邀请码...");
                netManager.appgetUserInfo(messageHandler);
            } else {
                try {
                    // createFileName sits in the outer try, so its failure gives the generic
                    // toast; failures while saving or jumping hit the inner catch, which logs,
                    // toasts and deletes PhotoUtils' cache directory.
                    String path = PhotoUtils.createFileName();
                    try {
                        // Compression quality is 100. The file lands at getPicDir() + path,
                        // which is the path handed to CommitActivity.
                        PhotoUtils.saveBitmap(BitmapUtils.compress(StringUtils.viewToBitmap(view.getLayoutTop()), 100),
                                PhotoUtils.getPicDir(),
                                path);
                        String outterPicPath = PhotoUtils.getPicDir() + path;
                        Bundle bundle = new Bundle();
                        bundle.putString("outterPicPath", outterPicPath);
                        bundle.putString("share_type", "8");
                        bundle.putString("description_content", view.getReportId());
                        jumpTo(CommitActivity.class, bundle, AnimaType.LEFT);
                    } catch (Exception e) {
                        LogUtils.log(e.toString() + "分享异常");
                        showToast("分享异常！");
                        FileUtils.delete(PhotoUtils.getCacheDir(), true);
                    }
                } catch (Exception e) {
                    showToast("分享出现异常，请退出重试!");
                }
            }
        } else {
            showDialog("数据加载异常，正在为您重新获取评测数据...");
            netManager.appqueryEvaluatInfo(dataId, AppConfig.UserSession.getSubId(), messageHandler);
        }
    }

    /**
     * Shares the comparison layout rather than the top layout and performs no data check, so it
     * depends on buildShareView having filled shareLayout first; the log line records whether it
     * exists. File naming, saving and error handling match shareToCommunity.
     */
    public void shareLayoutToCommunity() {
        try {
            String path = PhotoUtils.createFileName();
            try {
                LogUtils.log(shareLayout == null ? "sShareLayout == null" : "sShareLayout != null");
                PhotoUtils.saveBitmap(BitmapUtils.compress(StringUtils.viewToBitmap(shareLayout), 100),
                        PhotoUtils.getPicDir(),
                        path);
                String outterPicPath = PhotoUtils.getPicDir() + path;
                Bundle bundle = new Bundle();
                bundle.putString("outterPicPath", outterPicPath);
                bundle.putString("share_type", "8");
                // The description is empty when AppConfig.userDays is 0; otherwise, e.g. userDays
                // 12, it reads "「 减肥第12天」".
                bundle.putString("description_content", AppConfig.userDays==0?"":"「 减肥第"+AppConfig.userDays+"天」");
                jumpTo(CommitActivity.class, bundle, AnimaType.LEFT);
            } catch (Exception e) {
                LogUtils.log(e.toString() + "分享异常");
                showToast("分享异常！");
                FileUtils.delete(PhotoUtils.getCacheDir(), true);
            }
        } catch (Exception e) {
            showToast("分享出现异常，请退出重试!");
        }
    }

    /**
     * Views of the comparison layout, looked up in buildShareView; all stay null until it runs
     * with two non-null records.
     */
    ScrollView scrollView;
    LinearLayout shareLayout;
    CircleImageView headerImage;
    ImageView sexImage;
    TextView nameText;
    TextView timeText;
    TextView testTime1Text;

    TextView testTime2Text;
    TextView weight1Text;
    TextView weight2Text;

    TextView bodyType1Text;
    TextView bodyType2Text;

    TextView fatLevel1Text;
    TextView fatLevel2Text;

    TextView bmi1Text;
    TextView bmi2Text;

    TextView fatWeight1Text;
    TextView fatWeight2Text;
    TextView waterValue1;
    TextView waterValue2;
    TextView proteinValue1;
    TextView proteinValue2;
    TextView muscleValue1;
    TextView muscleValue2;
    TextView skeletalMuscleValue1;
    TextView skeletalMuscleValue2;
    TextView skeletalMuscleMuscleValue1;
    TextView skeletalMuscleMuscleValue2;
    TextView jcdxValue1;
    TextView jcdxValue2;
    TextView inFatValue1;
    TextView inFatValue2;
    ImageView logoImage;

    /**
     * Each side view carries the level label of the value beside it and a level background; suffix
     * 1 is the record at index 0 after sorting in fillCompareRows, suffix 2 the one at index 1.
     */
    TextView sideWeight1;
    TextView sideWeight2;

    TextView sideFatLevel1;
    TextView sideFatLevel2;

    TextView sideBodyType1;
    TextView sideBodyType2;

    TextView sideFatWeight1;
    TextView sideFatWeight2;

    TextView sideMuscle1;
    TextView sideMuscle2;

    TextView sideBmi1;
    TextView sideBmi2;

    TextView sideProtein1;
    TextView sideProtein2;

    TextView sideSkeletalMuscle1;
    TextView sideSkeletalMuscle2;

    TextView sideSkeletalMuscleMuscle1;
    TextView sideSkeletalMuscleMuscle2;


    TextView sideJcdx1;
    TextView sideJcdx2;


    TextView sideWater1;
    TextView sideWater2;

    TextView sideInFat1;
    TextView sideInFat2;
    TextView ageText1;
    ImageView ageImage1;
    TextView ageText2;
    ImageView ageImage2;
    TextView dayText;
    TextView loseFatText;
    TextView loseWeightText;
    ImageView qrImage;

    /**
     * Root of the inflated comparison layout; it is appended to the view's bottom layout, and
     * shareLayout inside it is what shareLayoutToCommunity draws.
     */
    private View shareView;

    /**
     * Inflates the comparison layout, binds every field view, fills the header with the session
     * user's avatar, gender icon, nickname and current time, fills the two-record rows, then
     * appends the layout to the view's bottom layout. If either record is null it returns before
     * inflating, leaving every view field null. Each call inflates and appends a new copy; its
     * only caller is showFatLossDialog.
     */
    private void buildShareView(EvaluatBean firstBean,EvaluatBean nowBean){
        if(firstBean==null || nowBean==null){
            return;
        }
        LogUtils.log("开始绘制页面");
        // Inflated with a null parent, so the layout has no parent until addView at the end of
        // this method.
        shareView = LayoutInflater.from(context).inflate(R.layout.activity_main_healthv2_history_list_share2, null);
        scrollView = (ScrollView) shareView.findViewById(R.id.sSv);
        shareLayout = (LinearLayout) shareView.findViewById(R.id.sShareLayout);
        headerImage = (CircleImageView) shareView.findViewById(R.id.sivHeader);
        sexImage = (ImageView) shareView.findViewById(R.id.sivSex);
        nameText = (TextView) shareView.findViewById(R.id.stvName);
        timeText = (TextView) shareView.findViewById(R.id.stvTime);
        testTime1Text = (TextView) shareView.findViewById(R.id.stvTestTime1);
        testTime2Text = (TextView) shareView.findViewById(R.id.stvTestTime2);
        weight1Text = (TextView) shareView.findViewById(R.id.stvWeight1);
        weight2Text = (TextView) shareView.findViewById(R.id.stvWeight2);

        bodyType1Text = (TextView) shareView.findViewById(R.id.stvTizhi1);
        bodyType2Text = (TextView) shareView.findViewById(R.id.stvTizhi2);

        fatLevel1Text = (TextView) shareView.findViewById(R.id.stvFatLevel1);
        fatLevel2Text = (TextView) shareView.findViewById(R.id.stvFatLevel2);

        bmi1Text = (TextView) shareView.findViewById(R.id.stvBMI1);
        bmi2Text = (TextView) shareView.findViewById(R.id.stvBMI2);

        fatWeight1Text = (TextView) shareView.findViewById(R.id.stvFatWeight1);
        fatWeight2Text = (TextView) shareView.findViewById(R.id.stvFatWeight2);

        waterValue1 = (TextView) shareView.findViewById(R.id.stvWater1);
        waterValue2 = (TextView) shareView.findViewById(R.id.stvWater2);
        proteinValue1 = (TextView) shareView.findViewById(R.id.stvProtein1);
        proteinValue2 = (TextView) shareView.findViewById(R.id.stvProtein2);
        muscleValue1 = (TextView) shareView.findViewById(R.id.stvMuscle1);
        muscleValue2 = (TextView) shareView.findViewById(R.id.stvMuscle2);
        skeletalMuscleValue1 = (TextView) shareView.findViewById(R.id.stvSkeletalMuscle1);
        skeletalMuscleValue2 = (TextView) shareView.findViewById(R.id.stvSkeletalMuscle2);
        skeletalMuscleMuscleValue1 = (TextView) shareView.findViewById(R.id.stvSkeletalMuscleMuscle1);
        skeletalMuscleMuscleValue2 = (TextView) shareView.findViewById(R.id.stvSkeletalMuscleMuscle2);
        inFatValue1 = (TextView) shareView.findViewById(R.id.stvInFat1);
        inFatValue2 = (TextView) shareView.findViewById(R.id.stvInFat2);
        logoImage = (ImageView) shareView.findViewById(R.id.s_logo);
        sideWeight1 = (TextView) shareView.findViewById(R.id.sivWeight1);
        sideWeight2 = (TextView) shareView.findViewById(R.id.sivWeight2);
        sideFatLevel1 = (TextView) shareView.findViewById(R.id.sivFatLevel1);
        sideFatLevel2 = (TextView) shareView.findViewById(R.id.sivFatLevel2);
        sideBodyType1 = (TextView) shareView.findViewById(R.id.sivTizhi1);
        sideBodyType2 = (TextView) shareView.findViewById(R.id.sivTizhi2);
        sideFatWeight1 = (TextView) shareView.findViewById(R.id.sivFatWeight1);
        sideFatWeight2 = (TextView) shareView.findViewById(R.id.sivFatWeight2);
        sideMuscle1 = (TextView) shareView.findViewById(R.id.sivMuscle1);
        sideMuscle2 = (TextView) shareView.findViewById(R.id.sivMuscle2);
        sideBmi1 = (TextView) shareView.findViewById(R.id.sivBMI1);
        sideBmi2 = (TextView) shareView.findViewById(R.id.sivBMI2);
        sideProtein1 = (TextView) shareView.findViewById(R.id.sivProtein1);
        sideProtein2 = (TextView) shareView.findViewById(R.id.sivProtein2);
        sideSkeletalMuscle1 = (TextView) shareView.findViewById(R.id.sivSkeletalMuscle1);
        sideSkeletalMuscle2 = (TextView) shareView.findViewById(R.id.sivSkeletalMuscle2);
        sideSkeletalMuscleMuscle1 = (TextView) shareView.findViewById(R.id.sivSkeletalMuscleMuscle1);
        sideSkeletalMuscleMuscle2 = (TextView) shareView.findViewById(R.id.sivSkeletalMuscleMuscle2);
        sideWater1 = (TextView) shareView.findViewById(R.id.sivWater1);
        sideWater2 = (TextView) shareView.findViewById(R.id.sivWater2);
        sideInFat1 = (TextView) shareView.findViewById(R.id.sivInFat1);
        sideInFat2 = (TextView) shareView.findViewById(R.id.sivInFat2);


        jcdxValue1 = (TextView) shareView.findViewById(R.id.stvJCDX1);
        jcdxValue2 = (TextView) shareView.findViewById(R.id.stvJCDX2);

        sideJcdx1 = (TextView) shareView.findViewById(R.id.sivJCDX1);
        sideJcdx2 = (TextView) shareView.findViewById(R.id.sivJCDX2);

        ageText1 = (TextView) shareView.findViewById(R.id.stvAge1);
        ageImage1 = (ImageView) shareView.findViewById(R.id.sivAge1);

        ageImage2 = (ImageView) shareView.findViewById(R.id.sivAge2);
        ageText2 = (TextView) shareView.findViewById(R.id.stvAge2);
        dayText = (TextView)shareView.findViewById(R.id.tvDay);
        loseFatText = (TextView)shareView.findViewById(R.id.tvLoseFat);
        qrImage= (ImageView)shareView.findViewById(R.id.ivEwm);
        loseWeightText = (TextView)shareView.findViewById(R.id.tvLoseWeight);

        // With no avatar URL the default header is used; otherwise the main account's avatar is
        // chosen when the session's parent id equals its sub id, and the session head URL in every
        // other case. getParentId must not return null here.
        if(StringUtils.isEmpty(AppConfig.UserSession.getHeadUrl())){
            headerImage.setImageResource(R.mipmap.ic_default_header);
        }else{
            if (AppConfig.UserSession.getParentId().equals(AppConfig.UserSession.getSubId())) {
                ImageLoader.displayImage(AppConfig.UserSession.getMainHeadUrl(), headerImage, R.mipmap.ic_default_header);
            } else {
                ImageLoader.displayImage(AppConfig.UserSession.getHeadUrl(), headerImage, R.mipmap.ic_default_header);
            }
        }

        // Only the gender string "1" selects the man icon; any other value, including null,
        // selects the other icon.
        if ("1".equals(AppConfig.UserSession.getGender())) {
            sexImage.setImageResource(R.mipmap.icon_integral_man);
        } else {
            sexImage.setImageResource(R.mipmap.icon_integral_wumen);
        }
        nameText.setText(AppConfig.UserSession.getNickName());
        // The current time from DateUtil is parsed back to a date and shown as month, day, hour
        // and minute.
        timeText.setText("生成时间："+DateUtil.formatDateWith(DateUtil.parseDate(DateUtil.getNowDateTime()),"MM月dd日 HH:mm"));


        // Exactly two records go in here, which fillCompareRows requires.
        ArrayList<EvaluatBean> mqualitys = new ArrayList<EvaluatBean>();
        mqualitys.add(firstBean);
        mqualitys.add(nowBean);
        this.fillCompareRows(mqualitys);

        view.getBottomLayout().addView(shareView);
    }

    /**
     * 填充列表
     */
    private boolean fillCompareRows(ArrayList<EvaluatBean> beanList) {
        // Returns false and fills nothing unless exactly two records are given; copying to an
        // array means the sort does not reorder the caller's list.
        if (beanList.size() != 2) {
            return false;
        }
        EvaluatBean[] beans = beanList.toArray(new EvaluatBean[0]);
        LogUtils.log(GsonUtils.toJson2(beans));
        // Everything below reads index 0 as the earlier record, so each difference is index 0
        // minus index 1 and a positive value means a drop.
        Arrays.sort(beans, new TimeStampComparator());
        //默认第一个为较早日期，第二个为较晚日期

        testTime1Text.setText(DateUtil.formatDate(DateUtil.parseDate(beans[0].getCreateTime())));
        testTime2Text.setText(DateUtil.formatDate(DateUtil.parseDate(beans[1].getCreateTime())));
        //计算天数
        dayText.setText(Html.fromHtml("<big><b><tt><font color='#ff5363'>"
                + DateUtil.daysBetween(DateUtil.parseDate(beans[0].getCreateTime()),DateUtil.parseDate(beans[1].getCreateTime()))
                + "</font></tt></b></big><small>天</small>"));
        // setWeightLevel writes each record's weight and weight-level label; unlike the other
        // setters it has no null check.
        setWeightLevel(beans[0], weight1Text, fatLevel1Text,sideWeight1,sideFatLevel1);
        setWeightLevel(beans[1], weight2Text, fatLevel2Text, sideWeight2,sideFatLevel2);
        // A difference of zero or more is shown as a loss under 减脂. Otherwise it is shown under 增脂
        // and every "-" in the assembled markup is removed so the amount reads positive: 20.5 kg
        // then 21.3 kg gives -0.8, shown as 0.8. Float.parseFloat throws on a null or non-numeric
        // fat weight.
        if (Float.parseFloat(beans[0].getFatWeight())-Float.parseFloat(beans[1].getFatWeight())>=0){
            loseFatText.setText(Html.fromHtml( "<small>减脂</small>"+"<big><b><tt><font color='#ff5363'> "
                    +NumberUtils.roundDecimal(Float.parseFloat(beans[0].getFatWeight())-Float.parseFloat(beans[1].getFatWeight()))
                    +"</font></tt></b></big><small>kg</small>"));
        }else {
            loseFatText.setText(Html.fromHtml(("<small>增脂</small>"+"<big><b><tt><font color='#ff5363'> "
                    +NumberUtils.roundDecimal(Float.parseFloat(beans[0].getFatWeight())-Float.parseFloat(beans[1].getFatWeight()))
                    +"</font></tt></b></big><small>kg</small>").replace("-","")));
        }
        // Weight follows the same rule: 70 then 68.5 gives 1.5 under 减重, while 68.5 then 70 gives
        // -1.5, shown as 1.5 under 增重.
        if (Float.parseFloat(beans[0].getWeight())-Float.parseFloat(beans[1].getWeight())>=0){
            loseWeightText.setText(Html.fromHtml("<small>减重</small>"+"<big><b><tt><font color='#ff5363'> "
                    +NumberUtils.roundDecimal(Float.parseFloat(beans[0].getWeight())-Float.parseFloat(beans[1].getWeight()))
                    +"</font></tt></b></big><small>kg</small>"));
        }else{
            loseWeightText.setText(Html.fromHtml(("<small>增重</small>"+"<big><b><tt><font color='#ff5363'> "
                    +NumberUtils.roundDecimal(Float.parseFloat(beans[0].getWeight())-Float.parseFloat(beans[1].getWeight()))
                    +"</font></tt></b></big><small>kg</small>").replace("-","")));
        }
        //体年龄
        setBodyAge(beans[0], ageText1);
        setBodyAge(beans[1], ageText2);
        // Basal rate value and level for each record; each following pair fills one metric row,
        // earlier record first.
        setBmr(beans[0], jcdxValue1,sideJcdx1);
        setBmr(beans[1], jcdxValue2,sideJcdx2);
        //肥胖等级
        setFatPercentage(beans[0], bodyType1Text,sideBodyType1);
        setFatPercentage(beans[1], bodyType2Text,sideBodyType2);
        //脂肪重量
        setFatWeight(beans[0], fatWeight1Text,sideFatWeight1);
        setFatWeight(beans[1], fatWeight2Text,sideFatWeight2);
        //肌肉等级
        setMuscle(beans[0], muscleValue1 ,sideMuscle1);
        setMuscle(beans[1], muscleValue2,sideMuscle2);
        //Bmi等级
        setBmi(beans[0], bmi1Text,sideBmi1);
        setBmi(beans[1], bmi2Text,sideBmi2);
        //蛋白质等级
        setProtein(beans[0], proteinValue1,sideProtein1);
        setProtein(beans[1], proteinValue2,sideProtein2);
        //骨骼肌
        setBone(beans[0], skeletalMuscleValue1,sideSkeletalMuscle1);
        setBone(beans[1], skeletalMuscleValue2,sideSkeletalMuscle2);
        setBoneMuscle(beans[0], skeletalMuscleMuscleValue1,sideSkeletalMuscleMuscle1);
        setBoneMuscle(beans[1], skeletalMuscleMuscleValue2,sideSkeletalMuscleMuscle2);

        //水
        setWater(beans[0], waterValue1,sideWater1);
        setWater(beans[1], waterValue2,sideWater2);
        //内脏脂肪
        setVisceralFat(beans[0], inFatValue1,sideInFat1);
        setVisceralFat(beans[1], inFatValue2,sideInFat2);

        return true;
    }

    /**
     * Parses the body-age string and rounds it to an integer; a null bean leaves the text
     * unchanged and a non-numeric age throws.
     */
    private void setBodyAge(EvaluatBean bean, TextView ageText) {
        if (bean != null) {
            ageText.setText(NumberUtils.roundToInt(Double.parseDouble(bean.getBodyAge()))+"");
        }
    }

    /**
     * Maps BMR level "1", "2", "3" to normal, low and high with their backgrounds; any other level
     * clears the label and leaves the background unchanged. The value is shown rounded to an
     * integer.
     */
    private void setBmr(EvaluatBean bean, TextView jcdzText,TextView sideInfo) {
        if (bean != null) {
            String info = "";
            if (bean.getBmrLevel().equals("1")) {
                info = "正常";
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level2);
            } else if (bean.getBmrLevel().equals("2")) {
                info = "低";
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level4);
            }   else if (bean.getBmrLevel().equals("3")) {
                info = "高";
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level5);
            }
            jcdzText.setText(NumberUtils.roundToInt(Double.parseDouble(bean.getBmr()))+"");
            sideInfo.setText(info);
        }
    }
    /**
     * Maps weight levels "1" to "5" to a label and the matching background on both side views; "3"
     * and "4" share the label 偏胖 but keep distinct backgrounds. The weight goes to weightText and
     * the label to fatWeightText and both side views. An unknown level gives an empty label with
     * backgrounds unchanged.
     */
    private void setWeightLevel(EvaluatBean bean, TextView weightText, TextView fatWeightText, TextView weightText2, TextView fatWeightText2) {
        String info = "";
        if (bean.getWeightLevel().equals("1")) {
            info = "偏瘦";
            weightText2.setBackgroundResource(R.drawable.bg_healthv2_level1);
            fatWeightText2.setBackgroundResource(R.drawable.bg_healthv2_level1);
        } else if (bean.getWeightLevel().equals("2")) {
            info = "标准";
            weightText2.setBackgroundResource( R.drawable.bg_healthv2_level2);
            fatWeightText2.setBackgroundResource(R.drawable.bg_healthv2_level2);
        } else if (bean.getWeightLevel().equals("3")) {
            info = "偏胖";
            weightText2.setBackgroundResource( R.drawable.bg_healthv2_level3);
            fatWeightText2.setBackgroundResource( R.drawable.bg_healthv2_level3);
        } else if (bean.getWeightLevel().equals("4")) {
            info = "偏胖";
            weightText2.setBackgroundResource(R.drawable.bg_healthv2_level4);
            fatWeightText2.setBackgroundResource(R.drawable.bg_healthv2_level4);
        } else if (bean.getWeightLevel().equals("5")) {
            info = "超重";
            weightText2.setBackgroundResource(R.drawable.bg_healthv2_level5);
            fatWeightText2.setBackgroundResource(R.drawable.bg_healthv2_level5);
        }
        // getWeight returns a string here, so a null weight would be shown as the text "null".
        weightText.setText(bean.getWeight()+"");
        fatWeightText.setText(info);
        weightText2.setText(info);
        fatWeightText2.setText(info);
    }

    /**
     * 计算体脂率等级
     */
    private void setFatPercentage(EvaluatBean bean, TextView fatPercentageText,TextView sideInfo) {
        if (bean != null) {
            String info = "";
            // Five levels map to 低, 正常, 偏高, 高 and 极高 with backgrounds level1 to level5; any other
            // value gives an empty label and keeps the background.
            if (bean.getFatPercentageLevel().equals("1")) {
                info = "低";
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level1);
            } else if (bean.getFatPercentageLevel().equals("2")) {
               info = "正常";
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level2);
            }   else if (bean.getFatPercentageLevel().equals("3")) {
                info = "偏高";
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level3);
            }   else if (bean.getFatPercentageLevel().equals("4")) {
                info = "高";
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level4);
            }   else if (bean.getFatPercentageLevel().equals("5")) {
                info = "极高";
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level5);
            }
            // The stored fraction is multiplied by 100 before formatting, e.g. 0.235 becomes 23.5.
            fatPercentageText.setText(NumberUtils.formatDecimal(Double.parseDouble(bean.getFatPercentage()) * 100)+"");
            sideInfo.setText(info);
        }
    }

    /**
     * Same five-level mapping as setFatPercentage, applied to the fat-weight level; the weight
     * itself is parsed and formatted without scaling.
     */
    private void setFatWeight(EvaluatBean bean, TextView fatWeight,TextView sideInfo) {
        if (bean != null) {
            String info = "";
            if (bean.getFatWeightLevel().equals("1")) {
                info = "低";
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level1);
            } else if (bean.getFatWeightLevel().equals("2")) {
                info = "正常";
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level2);
            }else if (bean.getFatWeightLevel().equals("3")) {
                info = "偏高";
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level3);
            }   else if (bean.getFatWeightLevel().equals("4")) {
                info = "高";
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level4);
            }   else if (bean.getFatWeightLevel().equals("5")) {
                info = "极高";
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level5);
            }
            fatWeight.setText(NumberUtils.formatDecimal(Double.parseDouble(bean.getFatWeight())));
            sideInfo.setText(info);
        }
    }

    /**
     * Two states only: level "1" is normal with the level2 background, every other value,
     * including an empty string, is low with level4. A null level throws.
     */
    private void setMuscle(EvaluatBean bean, TextView muscle,TextView sideInfo) {
        if (bean != null) {
            String info = "";
            info = bean.getMuscleLevel().equals("1") ? "正常" : "低";

            if (bean.getMuscleLevel().equals("1")){
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level2);
            }else {
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level4);
            }
            muscle.setText(NumberUtils.formatDecimal(bean.getMuscleWeightPercentage()));
            sideInfo.setText(info);
        }
    }

    /**
     * Four levels: "1" low, "2" normal, "3" high, "4" very high; "3" uses the level4 background
     * and no level uses level3.
     */
    private void setBmi(EvaluatBean bean, TextView BMI,TextView sideInfo) {
        if (bean != null) {
            String info ="";
            if (bean.getBmiLevel().equals("1")) {
                info = "低";
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level1);
            } else if (bean.getBmiLevel().equals("2")) {
                info = "正常";
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level2);
            }   else if (bean.getBmiLevel().equals("3")) {
                info = "高";
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level4);
            }   else if (bean.getBmiLevel().equals("4")) {
                info = "极高";
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level5);
            }
            BMI.setText(NumberUtils.formatDecimal(Double.parseDouble(bean.getBmi())));
            sideInfo.setText(info);
        }
    }

    /**
     * Same two-state mapping as setMuscle, applied to the protein level and percentage.
     */
    private void setProtein(EvaluatBean bean, TextView protein,TextView sideInfo) {
        if (bean != null) {
            String info;
            info = bean.getProteinLevel().equals("1") ? "正常" : "低";

            if (bean.getProteinLevel().equals("1")){
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level2);
            }else {
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level4);
            }
            protein.setText(NumberUtils.formatDecimal(bean.getProteinWeightPercentage()));
            sideInfo.setText(info);
        }
    }

    /**
     * Same two-state mapping on the bone level; here the value is a string parsed with
     * Double.parseDouble before formatting.
     */
    private void setBone(EvaluatBean bean, TextView bone,TextView sideInfo) {
        if (bean != null) {
            String info;
            info = bean.getBoneLevel().equals("1") ? "正常" : "低";

            if (bean.getBoneLevel().equals("1")){
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level2);
            }else {
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level4);
            }
            bone.setText(NumberUtils.formatDecimal(Double.parseDouble(bean.getBoneWeight())));
            sideInfo.setText(info);
        }
    }

    /**
     * Same two-state mapping on the bone-muscle level, with its percentage passed to formatDecimal
     * as returned.
     */
    private void setBoneMuscle(EvaluatBean bean, TextView boneMuscle,TextView sideInfo) {
        if (bean != null) {
            String info;
            info = bean.getBoneMuscleLevel().equals("1") ? "正常" : "低";

            if (bean.getBoneMuscleLevel().equals("1")){
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level2);
            }else {
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level4);
            }
            boneMuscle.setText(NumberUtils.formatDecimal(bean.getBoneMuscleWeightPercentage()));
            sideInfo.setText(info);
        }
    }



    /**
     * Three levels: "1" low, "2" normal, "3" somewhat high (偏高); other values give an empty label
     * and keep the background.
     */
    private void setWater(EvaluatBean bean, TextView water,TextView sideInfo) {
        if (bean != null) {
            String info = "";
            if (bean.getWaterLevel().equals("1")) {
                info = "低";
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level1);
            }
            else if (bean.getWaterLevel().equals("2")) {
                info ="正常";
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level2);
            }   else if (bean.getWaterLevel().equals("3")) {
                info = "偏高";
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level3);
            }
            water.setText(NumberUtils.formatDecimal(bean.getWaterWeightPercentage()));
            sideInfo.setText(info);
        }
    }

    /**
     * Four levels starting at normal: "1" 正常, "2" 偏高, "3" 高, "4" 极高, with backgrounds level2 to
     * level5; no level maps to low.
     */
    private void setVisceralFat(EvaluatBean bean, TextView visceralFat,TextView sideInfo) {
        if (bean != null) {
            String info = "";
            if (bean.getVisceralFatPercentageLevel().equals("1")) {
                info = "正常";
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level2);
            } else if (bean.getVisceralFatPercentageLevel().equals("2")) {
                info = "偏高";
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level3);
            }   else if (bean.getVisceralFatPercentageLevel().equals("3")) {
                info = "高";
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level4);
            }   else if (bean.getVisceralFatPercentageLevel().equals("4")) {
                info = "极高";
                sideInfo.setBackgroundResource( R.drawable.bg_healthv2_level5);
            }
            visceralFat.setText(NumberUtils.formatDecimal(Double.parseDouble(bean.getVisceralFatPercentage()))+"");
            sideInfo.setText(info);
        }
    }



    /**
     * Proceeds only when intent comparison data exists and its subtract-max-weight is non-empty
     * and parses to more than zero; otherwise it returns without building anything. The comparison
     * layout is built before the dialog opens, so shareLayout exists by the time the user
     * responds.
     */
    private void showFatLossDialog(){
        if (evaluatData==null){
            return;
        }
        if (StringUtils.isEmpty(evaluatData.getSubtractMaxWeight())){
            return;
        }
        if (Double.parseDouble(evaluatData.getSubtractMaxWeight())>0){
            final EvaluatBean first = evaluatData.getFirst();
            final EvaluatBean now = evaluatData.getNow();
            buildShareView(first,now);
            // The message shows the amount doubled, e.g. 2.5 is shown as 5 斤; a non-numeric value
            // would already have thrown at the greater-than-zero check.
            ShopDialogs.getInstance().showConfirmDialogWithCancel(context
                    , "提示"
                    , "恭喜您，已减" + NumberUtils.formatDecimal(Double.parseDouble(evaluatData.getSubtractMaxWeight()) * 2) + "斤，发条动态向各位减脂同道分享自己的变化吧！记录数据，超越自己。"
                    , false
                    , "取消", "确定", new DialogCallback() {
                        @Override
                        public void onCancel() {
                        }

                        // Acts on the captured records: a missing first with a present now hides
                        // the view's progress, both present shows it, and a missing now does
                        // nothing. Cancelling does nothing.
                        @Override
                        public void onConfirm() {
                            if (first == null && now != null)
                                view.hideProgress();
                            else if (first != null && now != null)
                                view.showProgress();
                        }
                    });


        }
    }

}
