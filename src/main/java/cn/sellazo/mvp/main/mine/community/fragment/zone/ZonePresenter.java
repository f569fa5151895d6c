/*
 * Drives a user's zone page: a header with profile details, weight figures, before and after
 * photos, courses and interviews sits above a paged, refreshable article list. onStart2 wires the
 * listeners, builds the header through bindViews, installs the article adapter and subscribes to
 * three bus events that either reload page 1 or patch comment and like counts in place. Requests
 * go out through netManager with messageHandler, and every reply comes back through the single
 * switch in processMessage, keyed by msg.what. page, selectedPosition, sharedArticle and
 * pointsType are written before a request and read when its reply or callback arrives, so each
 * must be set before the call that depends on it.
 */
package cn.sellazo.mvp.main.mine.community.fragment.zone;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.listener.ItemClickListener;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.framework.rxbus.RxBus;
import cn.sellazo.framework.utils.DensityUtils;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.NumberUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.InputCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.framework.utils.toast.ToastUtils;
import cn.sellazo.framework.widget.listview.MyListView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.mine.community.comment.CommentActivity;
import cn.sellazo.mvp.main.mine.community.comment.model.CommentNumEvent;
import cn.sellazo.mvp.main.mine.community.fragment.adapter.model.ShareUrl;
import cn.sellazo.mvp.main.mine.community.fragment.model.ArticleBean;
import cn.sellazo.mvp.main.mine.community.fragment.model.ReportArray;
import cn.sellazo.mvp.main.mine.community.fragment.zone.adapter.ZoneAdapter;
import cn.sellazo.mvp.main.mine.gsystem.model.GetIntegralBean;
import cn.sellazo.mvp.main.mine.mine2.introduce.adapter.CoursesAdapter;
import cn.sellazo.mvp.main.mine.mine2.introduce.adapter.InterviewsAdapter;
import cn.sellazo.mvp.main.mine.mine2.introduce.information.UserInformationActivity;
import cn.sellazo.mvp.main.mine.mine2.introduce.model.IntroduceBean;
import cn.sellazo.mvp.main.mine.mine2.introduce.model.IntroduceData;
import cn.sellazo.mvp.main.model.UpdatePicBean;
import cn.sellazo.mvp.main.viewpic.ViewPicActivitiy;
import cn.sellazo.mvp.main.viewpic.model.PicBean;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.f;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ZonePresenter extends BasePresenter<ZoneView> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener, ItemClickListener, RefreshLayout.LoadingListener {
    /**
     * Holds the three bus subscriptions made in onStart2 so that initData can end them together.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private ImageView headerImage, vipImage, fatBeforeImage, fatAfterImage, fatBeforeImage2, fatAfterImage2, sexImage, introductionImage, bgImage;
    private JCVideoPlayerStandard videoPlayer;//视频播发
    private TextView nicknameText, attentButton, registerDateText, reduceText, beforeWeightText, afterWeightText, introductionText, standardWeightText, ageText, heightText, locationText, gradeText;
    private LinearLayout shareLayout, personLayout, coursesLayout, interviewsLayout;
    private MyListView coursesList, interviewsList;
    private View headerView;
    /**
     * Chooses which upload getImagePath sends; it starts at 0, which takes the background-image
     * branch, and onClick sets it to BG_IMAGE_CODE.
     */
    private int pickType;
    private static final int BG_IMAGE_CODE = 16;
    private static final int HEAD_IMAGE_CODE = 17;
    /**
     * 1-based page of the article list: onRefresh resets it to 1, onLoading increments it before
     * requesting, and the list reply steps it back when a later page fails, so the next load asks
     * for the same page again.
     */
    private int page = 1;
    RelativeLayout fatBeforeLayout, fatAfterLayout;
    CardView fatBeforeCard, fatAfterCard;
    /**
     * Profile taken from the page 1 reply; it stays null until the first successful load, which
     * onClick checks before opening the information screen.
     */
    private IntroduceBean introduceBean;
    private ZoneAdapter articleAdapter;
    /**
     * Sent with the points request when a share completes; shareArticle sets it before the share
     * starts.
     */
    private String pointsType;
    private CoursesAdapter coursesAdapter;
    private InterviewsAdapter interviewsAdapter;
    /**
     * Id of the user whose zone is shown, read from the session in onStart2 and sent with every
     * list request.
     */
    private String ownerUserId;
    /**
     * List index of the article whose menu or share was last used; the report dialog reads it when
     * the report types arrive, after the menu call has returned.
     */
    private int selectedPosition;
    /**
     * The article chosen by the last share action. The share-link response reads it.
     */
    private ArticleBean sharedArticle;


    public ZonePresenter(Context context, ZoneView view) {
        super(context, view);
    }

    /**
     * Must run before the list is used: it sets listeners, lets bindViews add the header, then
     * sets the adapter, so the header goes in before setAdapter as older ListView versions
     * require.
     */
    @Override
    public void onStart2() {
        view.getBackButton().setVisibility(View.GONE);
        view.getShareButton().setVisibility(View.GONE);
        ownerUserId = AppConfig.UserSession.getUserId();
        view.getRefreshLayout().setOnRefreshListener(this);
        view.getRefreshLayout().setOnLoadingListener(this);
        view.getListView().setOnItemClickListener(this);
        bindViews();
        articleAdapter = new ZoneAdapter(context, this);
        articleAdapter.setOnItemClickListener(this);
        view.getListView().setAdapter(articleAdapter);
        //收到事件后重新加载
        subscriptions.add(RxBus.getInstance().toObservable(IntroduceBean.class).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                handleIntroduce((IntroduceBean) o);
            }

            public void handleIntroduce(IntroduceBean introduceBean) {
                view.getRefreshLayout().showRefreshing();
                onRefresh();
            }
        }));
        //收到事件后重新加载
        subscriptions.add(RxBus.getInstance().toObservable(ArticleBean.class).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                handleArticle((ArticleBean) o);
            }

            public void handleArticle(ArticleBean articleBean1) {
                view.getRefreshLayout().showRefreshing();
                onRefresh();
            }
        }));
        //评论数或点赞状态变化
        subscriptions.add(RxBus.getInstance().toObservable(CommentNumEvent.class).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                handleCommentNum((CommentNumEvent) o);
            }

            public void handleCommentNum(CommentNumEvent event) {
                // Type 1 moves the comment count of the first article with a matching id by one:
                // status true adds and false subtracts, so "7" becomes "8" or "6".
                if (event.getType() == 1) {
                    // Only lists of 1 to 200 items are scanned; an empty, null or longer list is
                    // left as it is.
                    if (articleAdapter.getItems() != null && articleAdapter.getItems().size() > 0 && articleAdapter.getItems().size() <= 200) {
                        for (int i = 0; i < articleAdapter.getItems().size(); i++) {
                            if (articleAdapter.getItems().get(i).getId().equals(event.getId())) {
                                // A non-numeric count makes parseInt throw; the catch skips the
                                // update and the refresh for that event.
                                try {
                                    ArticleBean staffListBean = articleAdapter.getItems().get(i);
                                    staffListBean.setCommentnum(Integer.parseInt(articleAdapter.getItems().get(i).getCommentnum()) + (event.isStatus() ? 1 : -1) + "");
                                    articleAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    ;
                                }
                                break;
                            }
                        }
                    }
                } else if (event.getType() == 2) {
                    if (articleAdapter.getItems() != null && articleAdapter.getItems().size() > 0 && articleAdapter.getItems().size() <= 200) {
                        for (int i = 0; i < articleAdapter.getItems().size(); i++) {
                            if (articleAdapter.getItems().get(i).getId().equals(event.getId())) {
                                try {
                                    articleAdapter.getItems().get(i).setIsFabulous(articleAdapter.getItems().get(i).getIsFabulous().equals("1") ? "0" : "1");
                                    if (articleAdapter.getItems().get(i).getIsFabulous().equals("1")) {
                                        articleAdapter.getItems().get(i).setGreatnum(Integer.parseInt(articleAdapter.getItems().get(i).getGreatnum()) + 1 + "");
                                    } else {
                                        articleAdapter.getItems().get(i).setGreatnum(Integer.parseInt(articleAdapter.getItems().get(i).getGreatnum()) - 1 + "");
                                    }
                                    articleAdapter.notifyDataSetChanged();
                                } catch (Exception e) {

                                }
                                break;
                            }
                        }
                    }
                }
            }
        }));
    }

    /**
     * Inflates the header with no parent, looks up its views, sizes the before and after photo
     * cards and adds the header to the list. Only bgImage and personLayout get click listeners
     * here.
     */
    private void bindViews() {
        headerView = LayoutInflater.from(context).inflate(R.layout.activity_main_mine2_intrduce_top, null);
        nicknameText = (TextView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_nikename);
        registerDateText = (TextView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_registerDate);
        reduceText = (TextView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_reduce);
        beforeWeightText = (TextView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_beforeWeight);
        afterWeightText = (TextView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_afterWeight);
        introductionText = (TextView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_introduction);
        attentButton = (TextView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_nikename_attentUser);
        headerImage = (ImageView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_header);// 显示头像

        vipImage = (ImageView) headerView.findViewById(R.id.vip_img);//是否是vip
        fatBeforeImage = (ImageView) headerView.findViewById(R.id.activity_main_mine2_intrduce_information_fatBefore);// 显示减肥前照片
        fatAfterImage = (ImageView) headerView.findViewById(R.id.activity_main_mine2_intrduce_information_fatAfter);// 显示减肥后照片
        fatBeforeImage2 = (ImageView) headerView.findViewById(R.id.activity_main_mine2_intrduce_information_fatBefore2);// 显示减肥前照片
        fatAfterImage2 = (ImageView) headerView.findViewById(R.id.activity_main_mine2_intrduce_information_fatAfter2);// 显示减肥后照片
        sexImage = (ImageView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_sex_img);//性别
        introductionImage = (ImageView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_introduction_img);//简介编辑
        bgImage = (ImageView) headerView.findViewById(R.id.activity_mian_mine2_introduce_top_bg_img);//背景图片
        shareLayout = (LinearLayout) headerView.findViewById(R.id.activity_main_mines_introduce_top_share_ll);
        personLayout = (LinearLayout) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_person_ll);//头像及昵称点击进入个人介绍页面
        fatBeforeLayout = (RelativeLayout) headerView.findViewById(R.id.activity_main_mine2_intrduce_information_fatBefore_re);//依据计算
        fatAfterLayout = (RelativeLayout) headerView.findViewById(R.id.activity_main_mine2_intrduce_information_fatAfter_re);
        fatBeforeCard = (CardView) headerView.findViewById(R.id.activity_main_mine2_intrduce_information_fatBefore_cv);//依据计算
        fatAfterCard = (CardView) headerView.findViewById(R.id.activity_main_mine2_intrduce_information_fatAfter_cv);
        coursesList = (MyListView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_courses_lv);//课程列表
        coursesLayout = (LinearLayout) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_courses_ll);//是否显示课程控件
        interviewsLayout = (LinearLayout) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_interviews_ll);//是否显示访谈控件
        interviewsList = (MyListView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_interviews_lv);//访谈列表
        standardWeightText = (TextView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_standardWeight);
        ageText = (TextView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_age);
        heightText = (TextView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_height);
        locationText = (TextView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_location);
        gradeText = (TextView) headerView.findViewById(R.id.activity_community_circle_fatstar_grade);
        videoPlayer = (JCVideoPlayerStandard) headerView.findViewById(R.id.activity_mian_mine2_introduce_top_bg_video);//视频控件

        bgImage.setOnClickListener(this);
        personLayout.setOnClickListener(this);
        //动态计算RelativeLayout的height和参数
        int height = calculateItemWidth(50, 437, 680, 2);
        LogUtils.log("height==" + height);
        buildRelativeParams(LayoutParams.MATCH_PARENT, height, fatBeforeCard);
        buildRelativeParams(LayoutParams.MATCH_PARENT, height, fatAfterCard);

        // Each wrapping RelativeLayout is 10dp taller than its card and has weight 1; with a 300px
        // card at density 3 the wrapper is 330px.
        LinearLayout.LayoutParams linearParams = buildLinearParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 10) + height, null);
        linearParams.weight = 1;
        // The before wrapper has 15dp left and 10dp right margins and the after wrapper the
        // reverse, giving 15dp at the outer edges and 20dp between them when laid side by side.
        linearParams.setMargins(DensityUtils.dpToPx(context, 15), 0, DensityUtils.dpToPx(context, 10), 0);
        fatBeforeLayout.setLayoutParams(linearParams);

        LinearLayout.LayoutParams linearParams2 = buildLinearParams(LayoutParams.MATCH_PARENT, height + DensityUtils.dpToPx(context, 10), null);
        linearParams2.weight = 1;
        linearParams2.setMargins(DensityUtils.dpToPx(context, 10), 0, DensityUtils.dpToPx(context, 15), 0);
        fatAfterLayout.setLayoutParams(linearParams2);
        // The header becomes ListView position 0, so article i sits at position i + 1; onItemClick
        // undoes this offset.
        view.getListView().addHeaderView(headerView);
    }

    /**
     * Shows the spinner and loads page 1, the same path the bus handlers take.
     */
    public void initDialog() {
        view.getRefreshLayout().showRefreshing();
        onRefresh();
    }

    //预览图片
    public void showPicViewer(int position, List<String> pics) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        PicBean picBean = new PicBean();
        picBean.setPicUrl(pics);
        bundle.putSerializable("data", picBean);
        jumpTo(ViewPicActivitiy.class, bundle, AnimaType.UP);
    }

    //点赞
    public void toggleFabulous(int position) {
        LogUtils.log(position + "======");
        netManager.appintegralupdateIsFabulous(AppConfig.UserSession.getUserId(), articleAdapter.getItems().get(position).getId(), "", articleAdapter.getItems().get(position).getIsFabulous().equals("1") ? "0" : "1", messageHandler);
        articleAdapter.getItems().get(position).setIsFabulous(articleAdapter.getItems().get(position).getIsFabulous().equals("1") ? "0" : "1");
        if (articleAdapter.getItems().get(position).getIsFabulous().equals("1")) {
            articleAdapter.getItems().get(position).setGreatnum(Integer.parseInt(articleAdapter.getItems().get(position).getGreatnum()) + 1 + "");
        } else {
            articleAdapter.getItems().get(position).setGreatnum(Integer.parseInt(articleAdapter.getItems().get(position).getGreatnum()) - 1 + "");
        }
        articleAdapter.notifyDataSetChanged();
    }

    //删除文章或者举报文章
    public void onArticleMenu(int position) {
        selectedPosition = position;
        if (AppConfig.UserSession.getUserId().equals(articleAdapter.getItems().get(position).getUserId())) {
            ShopDialogs.getInstance().showConfirmDialogWithCancel(context, "提示", "确认删除文章?", true, "取消", "确定", new DialogCallback() {
                @Override
                public void onConfirm() {
                    // The item is removed locally right after the request is sent, so the list
                    // changes whatever the reply says. The index used is the one passed to
                    // onArticleMenu, read when confirm is tapped.
                    netManager.appintegraldeleteArticle(AppConfig.UserSession.getUserId(), articleAdapter.getItems().get(position).getId(), messageHandler);
                    articleAdapter.getItems().remove(position);
                    articleAdapter.notifyDataSetChanged();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            showDialog("加载中...");
            netManager.appintegralgetReportType(messageHandler);
        }
    }

    //分享文章
    public void shareArticle(int position) {
        pointsType = "5";//分享积分类型
        selectedPosition = position;
        sharedArticle = articleAdapter.getItems().get(position);
        showDialog("请稍后...");
        netManager.appintegralshareArticleLink(AppConfig.UserSession.getUserId(), articleAdapter.getItems().get(position).getId(), messageHandler);
    }

    /**
     * Dispatches each reply by msg.what. In most cases a null msg.obj means no usable result and
     * shows a network error toast; the list reply instead ends its indicators and adjusts page.
     * Values not listed are ignored.
     */
    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            // A 200 reply with data shows the awarded points in orange; a 200 reply without data
            // shows nothing, and any other code shows the server message.
            case 386:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBean integralBean = (BaseBean) msg.obj;
                if ("200".equals(integralBean.getCode())) {
                    if (integralBean.getData() != null) {
                        ToastUtils.show(context, integralBean.getMessage(), Html.fromHtml("积分 <font color='#ffa126'>+ " + ((GetIntegralBean) integralBean.getData()).getIntegral() + " </font>"));
                    }
                } else {
                    showToast(integralBean.getMessage());
                }
                break;
            //查看个人动态
            case 408:
                view.getRefreshLayout().setRefreshing(false);
                view.getRefreshLayout().setLoading(false);
                if (msg.obj == null) {
                    // A null result on page 1 clears the list. On a later page the page steps
                    // back and the loaded list is kept. Refresh and loading indicators are
                    // stopped first, so they end in every branch.
                    if (page > 1) {
                        page--;
                        showToast("网络异常");
                        return;
                    }
                    articleAdapter.setItems((List<ArticleBean>) null);
                    return;
                }
                BaseBean userListBean = (BaseBean) msg.obj;
                if ("200".equals(userListBean.getCode())) {
                    // Page 1 fills the header from getArticle and replaces the list; a later page
                    // only appends getArray to what is loaded.
                    if (page == 1) {
                        introduceBean = ((IntroduceData) userListBean.getData()).getArticle();
                        articleAdapter.setVipFlag(introduceBean.getIsVip());
                        if (introduceBean.getCourses() != null && introduceBean.getCourses().size() > 0) {
                            coursesLayout.setVisibility(View.VISIBLE);
                            // The adapters are created once and reused; each page 1 load hands
                            // them fresh lists and attaches them again.
                            if (coursesAdapter == null) {
                                coursesAdapter = new CoursesAdapter(context);
                            }
                            coursesAdapter.setCourses(introduceBean.getCourses());
                            coursesList.setAdapter(coursesAdapter);
                        } else {
                            coursesLayout.setVisibility(View.GONE);
                        }
                        if (introduceBean.getInterviews() != null && introduceBean.getInterviews().size() > 0) {
                            interviewsLayout.setVisibility(View.VISIBLE);
                            if (interviewsAdapter == null) {
                                // The avatar URL is passed only when this adapter is first
                                // created, so later loads do not change it.
                                interviewsAdapter = new InterviewsAdapter(context, ((IntroduceData) userListBean.getData()).getArticle().getHeadimgurl());
                            }
                            interviewsAdapter.setInterviews(introduceBean.getInterviews());
                            interviewsList.setAdapter(interviewsAdapter);
                        } else {
                            interviewsLayout.setVisibility(View.GONE);
                        }
                        gradeText.setText(introduceBean.getGradeName());
                        nicknameText.setText(((IntroduceData) userListBean.getData()).getArticle().getNickName());
                        sexImage.setVisibility(View.VISIBLE);
                        if ("1".equals(introduceBean.getIsVip())) {
                            vipImage.setVisibility(View.VISIBLE);
                        } else {
                            vipImage.setVisibility(View.GONE);
                        }
                        if ("1".equals(introduceBean.getSex())) {
                            sexImage.setImageResource(R.mipmap.icon_integral_man);
                        } else {
                            sexImage.setImageResource(R.mipmap.icon_integral_wumen);
                        }
                        ageText.setText(introduceBean.getAge() + "岁");
                        heightText.setText(introduceBean.getHeigth() + "cm");
                        locationText.setText(StringUtils.isEmpty(introduceBean.getLocation()) ? "" : introduceBean.getLocation());
                        // The owner's own zone hides the follow button and shows the intro edit
                        // icon; another user's zone shows the follow button, styled as following
                        // when isFollow is "1" and as a follow prompt otherwise.
                        if (ownerUserId.equals(AppConfig.UserSession.getUserId())) {
                            attentButton.setVisibility(View.GONE);
                            introductionImage.setVisibility(View.VISIBLE);
                        } else {
                            attentButton.setVisibility(View.VISIBLE);
                            introductionImage.setVisibility(View.GONE);
                            if (introduceBean.getIsFollow().equals("1")) {
                                attentButton.setTextColor(context.getResources().getColor(R.color.text_gray_color));
                                attentButton.setBackgroundResource(R.drawable.bg_unattent_view);
                                attentButton.setText("取消关注");
                            } else {
                                attentButton.setTextColor(context.getResources().getColor(R.color.enterprise_color));
                                attentButton.setBackgroundResource(R.drawable.bg_attent_view);
                                attentButton.setText("+关注");
                            }
                        }
                        ImageLoader.loadImage(((IntroduceData) userListBean.getData()).getArticle().getHeadimgurl(), headerImage, R.mipmap.ic_default_header);
                        registerDateText.setText(((IntroduceData) userListBean.getData()).getArticle().getRegisterDate());
                        // Difference of the rounded before and after weights: 80.0 and 72.5 give
                        // 7.5. An empty or non-numeric weight makes parseFloat throw here, before
                        // the list is set.
                        double reduceWeight = NumberUtils.roundDecimal(Float.parseFloat(((IntroduceData) userListBean.getData()).getArticle().getBeforeWeight())) - NumberUtils.roundDecimal(Float.parseFloat(((IntroduceData) userListBean.getData()).getArticle().getAfterWeight()));
                        // With no video path the background image is shown, the star background
                        // for VIP users and the normal one otherwise, both falling back to the
                        // bundled zone image; with a path the player replaces the image.
                        if (StringUtils.isEmpty(introduceBean.getVideoPath())) {
                            bgImage.setVisibility(View.VISIBLE);
                            videoPlayer.setVisibility(View.GONE);
                            if ("1".equals(introduceBean.getIsVip())) {
                                ImageLoader.displayImage(((IntroduceData) userListBean.getData()).getArticle().getStarBackGround(), bgImage, R.mipmap.icon_integral_zone_bg);
                            } else {
                                ImageLoader.displayImage(((IntroduceData) userListBean.getData()).getArticle().getBackGroundImg(), bgImage, R.mipmap.icon_integral_zone_bg);
                            }
                        } else {
                            bgImage.setVisibility(View.GONE);
                            videoPlayer.setVisibility(View.VISIBLE);
                            // The catch covers setUp, the substring (a path shorter than 5
                            // characters throws there) and the thumbnail load; any failure shows a
                            // toast and leaves the player visible.
                            try {
                                videoPlayer.setUp(introduceBean.getVideoPath(), 0, "");
                                if (introduceBean.getVideoPath().substring(0, 5).equals("https")) {
                                    videoPlayer.setUp(introduceBean.getVideoPath(), 1, "");
                                } else {
                                    videoPlayer.setUp(introduceBean.getVideoPath(), 1, "");
                                }
                                ImageLoader.displayImage(introduceBean.getVideoImg(), videoPlayer.thumbImageView);
                            } catch (Exception e) {
                                ToastUtils.show("播放错误!");
                            }
                        }

                        standardWeightText.setText(Html.fromHtml("您的最佳体重为<font color='#1aad18'> " + NumberUtils.formatDecimal(Double.parseDouble(((IntroduceData) userListBean.getData()).getArticle().getStandardWeight())) + " </font>kg，继续加油！"));
                        // A zero or negative difference, i.e. no loss or a gain such as 70 to 72,
                        // shows "0.0".
                        reduceText.setText(reduceWeight <= 0 ? "0.0" : NumberUtils.formatDecimal(reduceWeight));
                        beforeWeightText.setText(((IntroduceData) userListBean.getData()).getArticle().getBeforeWeight() + "kg");
                        afterWeightText.setText(((IntroduceData) userListBean.getData()).getArticle().getAfterWeight() + "kg");
                        // An empty introduction shows the placeholder text; otherwise the text
                        // gets the "简介：" prefix.
                        introductionText.setText(StringUtils.isEmpty(((IntroduceData) userListBean.getData()).getArticle().getIntroduction()) ? "暂无简介" : "简介：" + ((IntroduceData) userListBean.getData()).getArticle().getIntroduction());

                        //减肥前照片显示
                        if (StringUtils.isEmpty(introduceBean.getFatBefore())) {
                            fatBeforeImage.setVisibility(View.VISIBLE);
                            fatBeforeImage2.setVisibility(View.GONE);
                            if ("1".equals(introduceBean.getSex())) {
                                fatBeforeImage.setImageResource(R.mipmap.icon_integral_before_man);
                            } else {
                                fatBeforeImage.setImageResource(R.mipmap.icon_integral_before);
                            }
                        } else {
                            fatBeforeImage2.setVisibility(View.VISIBLE);
                            fatBeforeImage.setVisibility(View.GONE);
                            ImageLoader.displayImage(((IntroduceData) userListBean.getData()).getArticle().getFatBefore(), fatBeforeImage2, "1".equals(introduceBean.getSex()) ? R.mipmap.icon_integral_before_man : R.mipmap.icon_integral_before);
                        }
                        //减肥后照片显示
                        if (StringUtils.isEmpty(introduceBean.getFatAfter())) {
                            fatAfterImage.setVisibility(View.VISIBLE);
                            fatAfterImage2.setVisibility(View.GONE);
                            if ("1".equals(introduceBean.getSex())) {
                                fatAfterImage.setImageResource(R.mipmap.icon_integral_after_man);
                            } else {
                                fatAfterImage.setImageResource(R.mipmap.icon_integral_after);
                            }
                        } else {
                            fatAfterImage2.setVisibility(View.VISIBLE);
                            fatAfterImage.setVisibility(View.GONE);
                            ImageLoader.displayImage(((IntroduceData) userListBean.getData()).getArticle().getFatAfter(), fatAfterImage2, "1".equals(introduceBean.getSex()) ? R.mipmap.icon_integral_after_man : R.mipmap.icon_integral_after);
                        }

                        // setItems replaces the whole list, so a refresh drops any pages appended
                        // before.
                        articleAdapter.setItems(((IntroduceData) userListBean.getData()).getArray());
                    } else {
                        articleAdapter.appendItems(((IntroduceData) userListBean.getData()).getArray());
                    }
                } else if ("402".equals(userListBean.getCode())) {
                    if (page == 1) {
                        articleAdapter.setItems((List<ArticleBean>) null);
                    }
                } else {
                    showToast(userListBean.getMessage());
                    // Any code other than 200 or 402 shows the server message. On page 1 it
                    // empties the list; on a later page the page steps back and the list is kept.
                    if (page > 1) {
                        page--;
                    } else {
                        articleAdapter.setItems((List<ArticleBean>) null);
                    }
                }
                break;
            // Both codes show the same toast; the article was already removed from the list when
            // the request was sent.
            case 406:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBeanNoT deleteArticle = (BaseBeanNoT) msg.obj;
                if ("200".equals(deleteArticle.getCode())) {
                    showToast(deleteArticle.getMessage());
                } else {
                    showToast(deleteArticle.getMessage());
                }
                break;
            //上传背景图片成功
            case 516:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBean imageBean = (BaseBean) msg.obj;
                // On success the new image URL, read through getHeadimgurl, is loaded into bgImage
                // one second later via messageHandler.
                if ("200".equals(imageBean.getCode())) {
                    messageHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ImageLoader.displayImage(((UpdatePicBean) imageBean.getData()).getHeadimgurl(), bgImage, R.mipmap.icon_integral_zone_bg);
                        }
                    }, 1000);
                } else {
                    showToast(imageBean.getMessage());
                }
                break;
            // Only a failing code shows a message; success stays silent because the report dialog
            // already showed its success toast before sending.
            case 521:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBeanNoT reportBean = (BaseBeanNoT) msg.obj;
                if (!"200".equals(reportBean.getCode())) {
                    showToast(reportBean.getMessage());
                }
                break;
            //分享
            case 531:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                // The nickname, avatar and content come from sharedArticle, which shareArticle
                // set before sending the request.
                BaseBean shareArticleBean = (BaseBean) msg.obj;
                if ("200".equals(shareArticleBean.getCode())) {
                    f web = new f(((ShareUrl) shareArticleBean.getData()).getUrl());
                    // The stored article stays the one chosen, even if the list changed since
                    // the menu was opened.
                    web.b(sharedArticle.getNickName());
                    if (!StringUtils.isEmpty(sharedArticle.getHeadimgurl())) {
                        web.a(new UMImage(context, sharedArticle.getHeadimgurl()));
                    }
                    web.a(StringUtils.isEmpty(sharedArticle.getContent()) ? " " : sharedArticle.getContent());//描述
                    // The sheet offers three targets; a completed share reaches
                    // shareListener.onResult, which asks for points of type pointsType.
                    new ShareAction(initListeners()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).open();
                } else {
                    showToast(shareArticleBean.getMessage());
                }
                break;

            //举报类型接口
            case 547:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBean reportType = (BaseBean) msg.obj;
                if ("200".equals(reportType.getCode())) {
                    ShopDialogs.getInstance().showReportDialog(context, "举报原因：", ((ReportArray) reportType.getData()).getArray(), true, "取消", "确认举报", new InputCallback() {
                        @Override
                        public void onInput(String text) {
                            showToast("举报成功!");
                            netManager.appintegralupdateIsreported(AppConfig.UserSession.getUserId(), articleAdapter.getItems().get(selectedPosition).getId(), text, messageHandler);
                        }
                    });
                } else {
                    showToast(reportType.getMessage());
                }
                break;
            // Same handling as the points reply: a 200 with data shows the awarded points, any
            // other code the server message.
            case 407:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBean addGreatBean = (BaseBean) msg.obj;
                if ("200".equals(addGreatBean.getCode())) {
                    if (addGreatBean.getData() != null) {
                        ToastUtils.show(context, addGreatBean.getMessage(), Html.fromHtml("积分 <font color='#ffa126'>+ " + ((GetIntegralBean) addGreatBean.getData()).getIntegral() + " </font>"));
                    }
                } else {
                    showToast(addGreatBean.getMessage());
                }
                break;
        }
    }

    /**
     * Stops any load-more indicator, resets page to 1 and asks for 15 items of the owner's
     * articles; the reply arrives in processMessage.
     */
    @Override
    public void onRefresh() {
        view.getRefreshLayout().setLoading(false);
        page = 1;
        netManager.appintegralqueryUserHome(page + "", "15", ownerUserId, messageHandler);
    }

    /**
     * Increments first so the request names the next page, e.g. page 2 sends "3"; a failed reply
     * steps it back.
     */
    @Override
    public void onLoading() {
        page++;
        netManager.appintegralqueryUserHome(page + "", "15", ownerUserId, messageHandler);
    }

    /**
     * A background tap works only on the owner's own zone: it sets pickType and asks the view to
     * show its picker, and getImagePath later reads pickType. The person row opens the information
     * screen only once a profile has loaded and only for the owner's zone.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_mian_mine2_introduce_top_bg_img:
                if (ownerUserId.equals(AppConfig.UserSession.getUserId())) {
                    pickType = BG_IMAGE_CODE;
                    view.initDialog();
                }
                break;
            case R.id.activity_main_mine2_intrduce_top_person_ll:
                LogUtils.log("点击");
                if (introduceBean != null && ownerUserId.equals(AppConfig.UserSession.getUserId())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("introduceBean", introduceBean);
                    jumpTo(UserInformationActivity.class, bundle, AnimaType.LEFT);
                }
                break;
        }
    }


    /**
     * Reads the chosen path from the view: an empty path or one that is not a regular file shows a
     * toast and sends nothing; otherwise it shows the upload dialog and picks the avatar or
     * background upload by pickType.
     */
    public void getImagePath() {
        if (!StringUtils.isEmpty(view.getImagePath())) {
            File imageFile = new File(view.getImagePath());
            if (imageFile.isFile()) {
                showDialog("上传图片中...");
                if (pickType == HEAD_IMAGE_CODE) {
                    netManager.appuploadHeadImg(AppConfig.UserSession.getUserId(), imageFile, messageHandler);
                } else {
                    netManager.appintegraluploadBackGroundImg(AppConfig.UserSession.getUserId(), imageFile, messageHandler);
                }
            } else {
                showToast("图片选取异常");
            }
        } else {
            showToast("图片地址为空");
        }
    }

    @Override
    protected void showDialog(String msg) {
        super.showDialog(msg);
    }

    /**
     * ListView positions include the header at 0, which is ignored; position p maps to article p -
     * 1, and size >= p keeps that index in range, so with 3 articles position 3 opens index 2.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtils.log(position + "===position");
        if (articleAdapter.getItems() != null && articleAdapter.getItems().size() >= position) {
            if (position != 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("article", articleAdapter.getItems().get(position - 1));
                jumpTo(CommentActivity.class, bundle, AnimaType.LEFT);
            }
        }
    }

    /**
     * The adapter's own callback passes an item index with no header offset, so it needs position
     * < size.
     */
    @Override
    public void onItemClick(int position) {
        if (articleAdapter.getItems() != null && articleAdapter.getItems().size() > position) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("article", articleAdapter.getItems().get(position));
            jumpTo(CommentActivity.class, bundle, AnimaType.LEFT);
        }
    }

    @Override
    protected void showToast(String msg) {
        super.showToast(msg);
    }

    /**
     * 分享回调，调用积分算法
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            netManager.appgrowthsystemgainPoints(AppConfig.UserSession.getUserId(), pointsType, messageHandler);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }

    };


    /**
     * Ends all three bus subscriptions before the base call; in RxJava 1 a CompositeSubscription
     * stays unsubscribed, so anything added to it later is unsubscribed at once and this presenter
     * gets no further bus events.
     */
    @Override
    public void initData() {
        subscriptions.unsubscribe();
        super.initData();
    }
}
