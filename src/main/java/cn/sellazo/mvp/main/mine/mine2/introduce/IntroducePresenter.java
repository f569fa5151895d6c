/*
 * Drives a user's home page: it inflates a profile header into the view's list, wires the refresh,
 * paging and click listeners, and fills both the header and an article adapter from paged query
 * results. Requests go out through netManager with messageHandler as the reply target, and
 * processMessage switches on msg.what to update views, show toasts or open share panels. RxBus
 * subscriptions, all held in one CompositeSubscription, either reload the page or patch comment
 * and like counts in place, and initData releases them. The fields pageNo, introduceBean,
 * selectedPosition, shareType and requestCode carry state from the action that starts a request to
 * the handler branch that finishes it.
 */
package cn.sellazo.mvp.main.mine.mine2.introduce;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.listener.ItemClickListener;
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
import cn.sellazo.mvp.main.mine.gsystem.model.GetIntegralBean;
import cn.sellazo.mvp.main.mine.mine2.introduce.adapter.CircleAdapter;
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
import com.umeng.socialize.media.UMWeb;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter of a user's home page: profile header, article list, follow and share actions.
 */

public class IntroducePresenter extends BasePresenter<IntroduceView> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener, ItemClickListener, RefreshLayout.LoadingListener {

    /**
     * Holds the three RxBus subscriptions made in onStart2 so initData can drop them together.
     * Once a CompositeSubscription is unsubscribed, it unsubscribes anything added to it later, so
     * it cannot be reused after initData.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Header widgets are looked up in initHeaderView and stay null until it has run, so every
     * method that touches them depends on onStart2 having called it first.
     */
    private TextView nicknameText, registerDateText, reduceText, beforeWeightText, afterWeightText, introductionText, attentButton;
    private ImageView headerImage, vipImage, fatBeforeImage, fatAfterImage, fatBeforeImage2, fatAfterImage2;
    private ImageView sexImage, introductionImage, backgroundImage;
    private LinearLayout shareLayout, personLayout;
    private TextView standardWeightText, ageText, heightText, locationText, gradeText;
    /**
     * These package-private containers and cards get their sizes in initHeaderView, because their
     * heights come from a computed item width rather than from the layout file.
     */
    RelativeLayout fatBeforeLayout;
    CardView fatBeforeCard;
    RelativeLayout fatAfterLayout;
    CardView fatAfterCard;

    private LinearLayout coursesLayout, interviewsLayout;
    private MyListView coursesListView, interviewsListView;

    /**
     * Shown instead of backgroundImage when the profile has a video path. The page-one branch of
     * processMessage switches the visibility of the two views.
     */
    private JCVideoPlayerStandard videoPlayer;

    /**
     * Inflated once and added as the list's header view. This shifts every ListView position by
     * one, which the AdapterView onItemClick has to undo.
     */
    private View headerView;

    /**
     * The id of the profile being shown, read from the intent extra "userId". It is compared with
     * the session user id to decide on own-page behaviour: hiding the follow button, allowing
     * background changes and opening the information editor.
     */
    private String userId;

    /**
     * Holds the articles shown below the header. It is the list that the event handlers, the like
     * toggle, delete, share and report all index into.
     */
    private CircleAdapter articleAdapter;

    /**
     * Created lazily on the first page-one result that has courses or interviews, then reused on
     * later refreshes with new data set into them.
     */
    private CoursesAdapter coursesAdapter;
    private InterviewsAdapter interviewsAdapter;

    /**
     * Stays null until the first successful page-one response. initDialog and the person-layout
     * click check for null, so those actions do nothing before the profile has loaded.
     */
    private IntroduceBean introduceBean;

    /**
     * A one-based page index. onRefresh resets it to 1 and onLoading increments it. The result
     * branch steps it back when a later page fails, so the next load asks for the same page again.
     */
    private int pageNo = 1;

    /**
     * Remembers the article index when a share, report or delete starts. The share-link and report
     * reply branches read it back later, because the handler message does not carry the position.
     */
    private int selectedPosition;

    /**
     * Set to "5" for an article share and "7" for a home share. shareListener sends it with the
     * points request after a share completes.
     */
    private String shareType;

    /**
     * Chooses the upload endpoint in uploadImage. Within this class only REQUEST_BACKGROUND is
     * ever assigned to requestCode, in onClick.
     */
    private static final int REQUEST_HEADER = 17,
            REQUEST_BACKGROUND = 16;

    private int requestCode;

    public IntroducePresenter(Context context, IntroduceView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        userId = intent.getStringExtra("userId");
        view.getRefreshLayout().setOnRefreshListener(this);
        view.getRefreshLayout().setOnLoadingListener(this);
        view.getListView().setOnItemClickListener(this);

        // Starts the refresh spinner for the first load. The page-result branch of processMessage
        // stops it again on every outcome, including a null reply.
        view.getRefreshLayout().showRefreshing();

        initHeaderView();
        initEmpty();

        articleAdapter = new CircleAdapter(context,this);
        articleAdapter.setItemClickListener(this);
        view.getListView().setAdapter(articleAdapter);

        onRefresh();

        // Any IntroduceBean posted on the bus reloads the page from page one. The event's contents
        // are ignored, so the new profile data always comes from a fresh query.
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

        // A posted ArticleBean also triggers a full page-one reload rather than inserting the
        // article, so a new or edited article shows up in server order.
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

            public void handleArticle(ArticleBean articleBean) {
                view.getRefreshLayout().showRefreshing();
                onRefresh();
            }
        }));

        // Patches counts on one article in place instead of reloading. Type 1 changes the comment
        // count and type 2 flips the like state. Any other type is ignored here, including type 3,
        // which this class posts itself when a follow state changes.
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
                // The comment count is stored as a string and shifted by one: an event with status
                // true turns "12" into "13", and status false turns it into "11".
                if (event.getType() == 1) {
                    // Only lists with between 1 and 200 entries are scanned. Outside that range
                    // the event is dropped and the count is left unchanged.
                    if (articleAdapter.getArticles() != null &&
                            articleAdapter.getArticles().size() > 0
                            && articleAdapter.getArticles().size() <= 200) {
                        for (int i = 0; i < articleAdapter.getArticles().size(); i++) {
                            // Articles are matched by id, and break stops at the first match, so a
                            // duplicated id only updates its first occurrence.
                            if (articleAdapter.getArticles().get(i).getId().equals(
                                    event.getId())) {
                                // A count that is not a number makes parseInt throw. The catch
                                // leaves that article unchanged and stops the scan without
                                // refreshing the list.
                                try {
                                    articleAdapter.getArticles().get(i).setCommentnum(
                                            (
                                                    Integer.parseInt(articleAdapter.getArticles().get(i).getCommentnum())
                                                            + (
                                                            event.isStatus() ?
                                                                    1 : -1)) + "");
                                    articleAdapter.notifyDataSetChanged();
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            }
                        }
                    }
                } else if (event.getType() == 2) {
                    if (articleAdapter.getArticles() != null &&
                            articleAdapter.getArticles().size() > 0
                            && articleAdapter.getArticles().size() <= 200) {
                        for (int i = 0; i < articleAdapter.getArticles().size(); i++) {
                            if (articleAdapter.getArticles().get(i).getId().equals(
                                    event.getId())) {
                                try {
                                    // Flips "1" to "0". Any other value, including "0", becomes
                                    // "1", and the like count is then adjusted to match the new
                                    // state.
                                    articleAdapter.getArticles().get(i).setIsFabulous(articleAdapter.getArticles().get(i).getIsFabulous().equals("1") ?
                                            "0" : "1");

                                    // The count follows the new state: going from "0" to liked
                                    // turns a greatnum of "5" into "6", and going back turns it
                                    // into "4".
                                    if (articleAdapter.getArticles().get(i).getIsFabulous().equals("1")) {
                                        articleAdapter.getArticles().get(i).setGreatnum((Integer.parseInt(articleAdapter.getArticles().get(i).getGreatnum()) + 1) + "");
                                    } else {
                                        articleAdapter.getArticles().get(i).setGreatnum((Integer.parseInt(articleAdapter.getArticles().get(i).getGreatnum()) - 1) + "");
                                    }
                                    articleAdapter.notifyDataSetChanged();
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }));
    }

    /**
     * Builds the header: it looks up every widget, attaches click listeners to the follow button,
     * the background image and the person layout, sizes the before and after photo blocks, and
     * then adds the header to the list.
     */
    private void initHeaderView() {
        // Inflating with a null parent means the root's layout_ attributes are not applied. The
        // ListView supplies its own layout params when the view is added as a header.
        headerView = LayoutInflater.from(context).inflate(R.layout.activity_main_mine2_intrduce_top, null);

        nicknameText = (TextView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_nikename);
        registerDateText = (TextView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_registerDate);
        reduceText = (TextView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_reduce);
        beforeWeightText = (TextView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_beforeWeight);
        afterWeightText = (TextView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_afterWeight);
        introductionText = (TextView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_introduction);

        attentButton = (TextView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_nikename_attentUser);
        headerImage = (ImageView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_header);
        vipImage = (ImageView) headerView.findViewById(R.id.vip_img);
        fatBeforeImage = (ImageView) headerView.findViewById(R.id.activity_main_mine2_intrduce_information_fatBefore);
        fatAfterImage = (ImageView) headerView.findViewById(R.id.activity_main_mine2_intrduce_information_fatAfter);
        fatBeforeImage2 = (ImageView) headerView.findViewById(R.id.activity_main_mine2_intrduce_information_fatBefore2);
        fatAfterImage2 = (ImageView) headerView.findViewById(R.id.activity_main_mine2_intrduce_information_fatAfter2);

        sexImage = (ImageView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_sex_img);
        introductionImage = (ImageView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_introduction_img);
        backgroundImage = (ImageView) headerView.findViewById(R.id.activity_mian_mine2_introduce_top_bg_img);

        shareLayout = (LinearLayout) headerView.findViewById(R.id.activity_main_mines_introduce_top_share_ll);
        personLayout = (LinearLayout) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_person_ll);
        fatBeforeLayout = (RelativeLayout) headerView.findViewById(R.id.activity_main_mine2_intrduce_information_fatBefore_re);
        fatAfterLayout = (RelativeLayout) headerView.findViewById(R.id.activity_main_mine2_intrduce_information_fatAfter_re);
        fatBeforeCard = (CardView) headerView.findViewById(R.id.activity_main_mine2_intrduce_information_fatBefore_cv);
        fatAfterCard = (CardView) headerView.findViewById(R.id.activity_main_mine2_intrduce_information_fatAfter_cv);

        coursesListView = (MyListView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_courses_lv);
        coursesLayout = (LinearLayout) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_courses_ll);

        interviewsLayout = (LinearLayout) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_interviews_ll);
        interviewsListView = (MyListView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_interviews_lv);

        standardWeightText = (TextView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_standardWeight);
        ageText = (TextView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_age);
        heightText = (TextView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_height);
        locationText = (TextView) headerView.findViewById(R.id.activity_main_mine2_intrduce_top_location);
        gradeText = (TextView) headerView.findViewById(R.id.activity_community_circle_fatstar_grade);

        videoPlayer = (JCVideoPlayerStandard) headerView.findViewById(R.id.activity_mian_mine2_introduce_top_bg_video);

        // Only these three views route to onClick, and its switch matches exactly their ids.
        attentButton.setOnClickListener(this);
        backgroundImage.setOnClickListener(this);
        personLayout.setOnClickListener(this);

        // The resulting value sets the height of both photo cards, and the same value plus 10dp
        // sets the height of their containers.
        int itemWidth = calculateItemWidth(50, 437, 680, 2);

        LogUtils.log("height==" + itemWidth);

        buildRelativeParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemWidth, fatBeforeCard);
        buildRelativeParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemWidth, fatAfterCard);

        // Both containers get weight 1 inside their parent LinearLayout, and their margins are
        // mirrored: 15dp on the outer side and 10dp on the inner side. This leaves 20dp between
        // the before and after blocks.
        LinearLayout.LayoutParams layoutParams = buildLinearParams(LinearLayout.LayoutParams.MATCH_PARENT, itemWidth +
                DensityUtils.dip2px(context, 10), null);
        layoutParams.weight = 1;
        layoutParams.setMargins(DensityUtils.dip2px(context, 15), 0, DensityUtils.dip2px(context, 10), 0);
        fatBeforeLayout.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams1 = buildLinearParams(LinearLayout.LayoutParams.MATCH_PARENT, itemWidth +
                DensityUtils.dip2px(context, 10), null);
        layoutParams1.weight = 1;
        layoutParams1.setMargins(DensityUtils.dip2px(context, 10), 0, DensityUtils.dip2px(context, 15), 0);
        fatAfterLayout.setLayoutParams(layoutParams1);

        // The header becomes list position 0, which is why the AdapterView click handler subtracts
        // one to reach an article index.
        view.getListView().addHeaderView(headerView);
    }

    private void initEmpty() {

    }


    /**
     * Packs the start position and the URL list into a PicBean under the key "data", then opens
     * the picture viewer. It is public so code holding this presenter can open images.
     */
    public void openPictureViewer(int currentItem, List<String> urls) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", currentItem);
        PicBean picBean = new PicBean();
        picBean.setPicUrl(urls);
        bundle.putSerializable("data", picBean);
        jumpTo(ViewPicActivitiy.class, bundle, AnimaType.UP);
    }

    /**
     * Updates the screen before the server answers. The request carries the opposite of the
     * current state, and then the local flag and count are flipped without waiting for the reply.
     * For example, an unliked article with 3 likes shows as liked with 4 at once.
     */
    public void toggleFabulous(int currentItem) {
        LogUtils.log(currentItem + "======");
        netManager.appintegralupdateIsFabulous(AppConfig.UserSession.getUserId(), articleAdapter.getArticles().get(currentItem).getId(), "", articleAdapter.getArticles().get(currentItem).getIsFabulous().equals("1") ?
                "0" : "1", messageHandler);

        articleAdapter.getArticles().get(currentItem).setIsFabulous(articleAdapter.getArticles().get(currentItem).getIsFabulous().equals("1") ?
                "0" : "1");

        if (articleAdapter.getArticles().get(currentItem).getIsFabulous().equals("1")) {
            articleAdapter.getArticles().get(currentItem).setGreatnum((Integer.parseInt(articleAdapter.getArticles().get(currentItem).getGreatnum()) + 1) + "");
        } else {
            articleAdapter.getArticles().get(currentItem).setGreatnum((Integer.parseInt(articleAdapter.getArticles().get(currentItem).getGreatnum()) - 1) + "");
        }
        articleAdapter.notifyDataSetChanged();
    }

    /**
     * Toggles following based on introduceBean.isFollow. A progress dialog appears and the request
     * is posted with a 1000 ms delay on messageHandler. The handler branches that set isFollow to
     * "0" or "1" restyle the button when a reply arrives.
     */
    public void initDialog() {
        if (introduceBean != null) {
            if ("1".equals(introduceBean.getIsFollow())) {
                showDialog("关注取消中...");
                messageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        netManager.appintegralremoveUserFollow(AppConfig.UserSession.getUserId(), userId, messageHandler);
                    }
                }, 1000);
            } else {
                showDialog("关注中...");
                messageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        netManager.appintegralfollowUser(AppConfig.UserSession.getUserId(), userId, messageHandler);
                    }
                }, 1000);
            }
        }
    }

    /**
     * For the session user's own article this offers deletion. Otherwise it requests the report
     * types, and the branch that receives a ReportArray opens the report dialog for
     * selectedPosition.
     */
    public void showArticleOptions(final int currentItem) {
        selectedPosition = currentItem;
        if (AppConfig.UserSession.getUserId().equals(articleAdapter.getArticles().get(currentItem).getUserId())) {
            ShopDialogs.getInstance().showConfirmDialogWithCancel(context, "提示", "确认删除文章?", true, "取消", "确定", new DialogCallback() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    // The delete request is sent and the row is removed locally right away, using
                    // the position captured when the dialog opened. The reply is not awaited
                    // before the list changes.
                    netManager.appintegraldeleteArticle(AppConfig.UserSession.getUserId(),
                            articleAdapter.getArticles().get(currentItem).getId(), messageHandler);

                    articleAdapter.getArticles().remove(currentItem);
                    articleAdapter.notifyDataSetChanged();
                }

            });
        } else {
            showDialog("加载中...");
            netManager.appintegralgetReportType(messageHandler);
        }
    }

    /**
     * Sets shareType to "7" before requesting the home link. The reply branch builds the share
     * card from introduceBean, so the profile must already be loaded.
     */
    public void shareHome() {
        shareType = "7";
        showDialog("请稍后...");
        netManager.appintegralshareHomeLink(userId, messageHandler);
    }

    /**
     * Saves the article index and shareType "5" before the link request, because the reply branch
     * reads the title, thumbnail and description from articleAdapter at selectedPosition.
     */
    public void shareArticle(int currentItem) {
        shareType = "5";
        selectedPosition = currentItem;
        showDialog("请稍后...");
        netManager.appintegralshareArticleLink(AppConfig.UserSession.getUserId(), articleAdapter.getArticles().get(currentItem).getId(), messageHandler);
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            // On success the UpdatePicBean's headimgurl is loaded into backgroundImage after a
            // 1000 ms delay, with the default zone background as placeholder.
            case 516:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }

                final BaseBean result4 = (BaseBean) msg.obj;

                if ("200".equals(result4.getCode())) {
                    messageHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ImageLoader.loadImage(((UpdatePicBean) result4.getData()).getHeadimgurl(), backgroundImage,
                                    R.mipmap.icon_integral_zone_bg);
                        }
                    }, 1000);
                } else {
                    showToast(result4.getMessage());
                }
                break;
            // In this branch a null reply clears the article list rather than showing a toast. A
            // non-null reply only shows a success or error toast.
            case 391:
                if (msg.obj == null) {
                    articleAdapter.setArticles((List<ArticleBean>) null);
                } else {
                    BaseBeanNoT result1 = (BaseBeanNoT) msg.obj;

                    if ("200".equals(result1.getCode())) {
                        showToast("关注成功！");
                    } else {
                        showToast(result1.getMessage());
                    }
                }
                break;
            // On success the profile is marked not followed and the button returns to the follow
            // style. A type 3 CommentNumEvent carrying the profile's user id is posted so other
            // screens can react. This class's own subscriber ignores type 3.
            case 400:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }

                BaseBeanNoT result3 = (BaseBeanNoT) msg.obj;

                if ("200".equals(result3.getCode())) {

                    introduceBean.setIsFollow("0");

                    attentButton.setTextColor(context.getResources().getColor(R.color.enterprise_color));
                    attentButton.setBackgroundResource(R.drawable.bg_attent_view);
                    attentButton.setText("+关注");

                    CommentNumEvent commentNumEvent = new CommentNumEvent(introduceBean.getUserId());
                    commentNumEvent.setType(3);
                    RxBus.getInstance().post(commentNumEvent);
                } else {
                    showToast(result3.getMessage());
                }

                break;
            // Mirror of the branch above: on success isFollow becomes "1", the button takes the
            // grey unfollow style, and the same type 3 event is posted.
            case 402:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }

                BaseBeanNoT result5 = (BaseBeanNoT) msg.obj;

                if ("200".equals(result5.getCode())) {

                    introduceBean.setIsFollow("1");

                    attentButton.setTextColor(context.getResources().getColor(R.color.text_gray_color));
                    attentButton.setBackgroundResource(R.drawable.bg_unattent_view);
                    attentButton.setText("取消关注");

                    CommentNumEvent commentNumEvent = new CommentNumEvent(introduceBean.getUserId());
                    commentNumEvent.setType(3);
                    RxBus.getInstance().post(commentNumEvent);
                } else {
                    showToast(result5.getMessage());
                }
                break;
            // Handles a page of results. Both spinners stop first, whatever the outcome. A null
            // reply clears the list on page one. On a later page it rolls pageNo back, so if page
            // 3 fails, pageNo drops to 2 and the next onLoading asks for page 3 again.
            case 408:

                view.getRefreshLayout().setRefreshing(false);
                view.getRefreshLayout().setLoading(false);

                if (msg.obj == null) {
                    if (pageNo == 1) {
                        articleAdapter.setArticles((List<ArticleBean>) null);
                    } else {
                        pageNo--;
                        showToast("网络异常");
                    }
                } else {
                    BaseBean<IntroduceData> result6 = (BaseBean<IntroduceData>) msg.obj;

                    // Page one rebuilds the whole header from the returned profile and replaces
                    // the article list. Any later page only appends its articles.
                    if ("200".equals(result6.getCode())) {
                        if (pageNo == 1) {
                            view.getShareImageView().setVisibility(View.VISIBLE);
                            // Stored for later use by the follow toggle, the home share, the
                            // follow-reply branches and the information screen opened from the
                            // person layout.
                            introduceBean = result6.getData().getArticle();

                            articleAdapter.setVipFlag(introduceBean.getIsVip());
                            if (introduceBean.getCourses() != null && introduceBean.getCourses().size() > 0) {
                                coursesLayout.setVisibility(View.VISIBLE);

                                // The interviews adapter receives the header image URL only when
                                // it is created, so later refreshes keep the URL from the first
                                // load.
                                if (coursesAdapter == null) {
                                    coursesAdapter = new CoursesAdapter(context);
                                }
                                coursesAdapter.setCourses(introduceBean.getCourses());
                                coursesListView.setAdapter(coursesAdapter);
                            } else {
                                coursesLayout.setVisibility(View.GONE);
                            }

                            if (introduceBean.getInterviews() != null && introduceBean.getInterviews().size() > 0) {
                                interviewsLayout.setVisibility(View.VISIBLE);

                                if (interviewsAdapter == null) {
                                    interviewsAdapter = new InterviewsAdapter(context, result6.getData().getArticle().getHeadimgurl());
                                }
                                interviewsAdapter.setInterviews(introduceBean.getInterviews());
                                interviewsListView.setAdapter(interviewsAdapter);
                            } else {
                                interviewsLayout.setVisibility(View.GONE);
                            }

                            gradeText.setText(introduceBean.getGradeName());

                            nicknameText.setText(result6.getData().getArticle().getNickName());
                            sexImage.setVisibility(View.VISIBLE);

                            if ("1".equals(introduceBean.getIsVip())) {
                                vipImage.setVisibility(View.VISIBLE);
                            } else {
                                vipImage.setVisibility(View.GONE);
                            }
                            if (introduceBean.getSex().equals("1")) {
                                sexImage.setImageResource(R.mipmap.icon_integral_man);
                            } else {
                                sexImage.setImageResource(R.mipmap.icon_integral_wumen);
                            }

                            ageText.setText(introduceBean.getAge() + "岁");
                            heightText.setText(introduceBean.getHeigth() + "cm");
                            locationText.setText(StringUtils.isEmpty(introduceBean.getLocation()) ? "" : introduceBean.getLocation());

                            // On one's own page the follow button is hidden and introductionImage
                            // is shown. For other users the button reflects isFollow.
                            if (userId.equals(AppConfig.UserSession.getUserId())) {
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

                            ImageLoader.loadImage(result6.getData().getArticle().getHeadimgurl(), headerImage,
                                    R.mipmap.ic_default_header);

                            registerDateText.setText(result6.getData().getArticle().getRegisterDate());

                            // The weight lost is the rounded before weight minus the rounded after
                            // weight. For example, 80.0 and 72.5 give 7.5. parseFloat throws if
                            // either string is not numeric.
                            double reduce = NumberUtils.roundDecimal(Float.parseFloat(result6.getData().getArticle().getBeforeWeight())) -
                                    NumberUtils.roundDecimal(Float.parseFloat(result6.getData().getArticle().getAfterWeight()));

                            // With no video path, the background image is shown: VIP users get the
                            // star background and others get the normal one. Otherwise the video
                            // player is set up with its thumbnail, and any exception from setup
                            // shows a toast.
                            if (StringUtils.isEmpty(introduceBean.getVideoPath())) {
                                backgroundImage.setVisibility(View.VISIBLE);
                                videoPlayer.setVisibility(View.GONE);
                                if ("1".equals(introduceBean.getIsVip())) {
                                    ImageLoader.loadImage(result6.getData().getArticle().getStarBackGround(), backgroundImage,
                                            R.mipmap.icon_integral_zone_bg);
                                } else {
                                    ImageLoader.loadImage(result6.getData().getArticle().getBackGroundImg(), backgroundImage,
                                            R.mipmap.icon_integral_zone_bg);
                                }
                            } else {
                                backgroundImage.setVisibility(View.GONE);
                                videoPlayer.setVisibility(View.VISIBLE);
                                try {
                                    videoPlayer.setUp(introduceBean.getVideoPath(),
                                            1, "");
                                    ImageLoader.loadImage(introduceBean.getVideoImg(), videoPlayer.thumbImageView);
                                } catch (Exception e) {
                                    ToastUtils.show("播放错误!");
                                }
                            }
                            // The standard weight is parsed as a double, formatted, and wrapped in
                            // a green font tag that Html.fromHtml renders inside the sentence.
                            standardWeightText.setText(Html.fromHtml("您的最佳体重为<font color='#1aad18'> " + NumberUtils.formatDecimal(Double.parseDouble(result6.getData().getArticle().getStandardWeight())) +
                                    " </font>kg，继续加油！"));
                            // A gain or no change, meaning reduce is 0 or less, is shown as "0.0"
                            // rather than as a negative loss.
                            reduceText.setText(reduce <= 0 ? "0.0" : NumberUtils.formatDecimal(reduce));
                            beforeWeightText.setText(result6.getData().getArticle().getBeforeWeight() + "kg");
                            afterWeightText.setText(result6.getData().getArticle().getAfterWeight() + "kg");
                            // An empty introduction shows placeholder text. Otherwise the
                            // introduction is prefixed with a label.
                            introductionText.setText(StringUtils.isEmpty(result6.getData().getArticle().getIntroduction()) ? "暂无简介" : "简介：" + result6.getData().getArticle().getIntroduction());


                            // With no before photo, fatBeforeImage shows a placeholder chosen by
                            // sex ("1" picks the male image). With a URL, fatBeforeImage2 loads it
                            // and uses the same placeholder while loading.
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

                                ImageLoader.loadImage(result6.getData().getArticle().getFatBefore()
                                        , fatBeforeImage2, "1".equals(introduceBean.getSex()) ? R.mipmap.icon_integral_before_man : R.mipmap.icon_integral_before);
                            }

                            // Same choice for the after photo: a placeholder chosen by sex in
                            // fatAfterImage, or the URL loaded into fatAfterImage2.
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

                                ImageLoader.loadImage(result6.getData().getArticle().getFatAfter()
                                        , fatAfterImage2, "1".equals(introduceBean.getSex()) ? R.mipmap.icon_integral_after_man : R.mipmap.icon_integral_after);
                            }

                            articleAdapter.setArticles(result6.getData().getArray());
                        } else {
                            articleAdapter.appendArticles(result6.getData().getArray());
                        }
                    } else if ("402".equals(result6.getCode())) {
                        if (pageNo == 1) {
                            articleAdapter.setArticles((List<ArticleBean>) null);
                        }
                    } else {
                        showToast(result6.getMessage());
                        if (pageNo == 1) {
                            articleAdapter.setArticles((List<ArticleBean>) null);
                        } else {
                            pageNo--;
                        }
                    }
                }

                break;
            // Builds a share card for the article at selectedPosition from the returned URL. The
            // thumbnail is added only when the avatar URL is non-empty, and empty content becomes
            // a single space. The panel offers WeChat, WeChat Moments and QQ.
            case 531:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }

                BaseBean<ShareUrl> result8 = (BaseBean<ShareUrl>) msg.obj;

                if ("200".equals(result8.getCode())) {

                    UMWeb web = new UMWeb(result8.getData().getUrl());
                    web.setTitle(articleAdapter.getArticles().get(selectedPosition).getNickName());
                    if (!StringUtils.isEmpty(articleAdapter.getArticles().get(selectedPosition).getHeadimgurl())) {
                        web.setThumb(new UMImage(context, articleAdapter.getArticles().get(selectedPosition).getHeadimgurl()));
                    }
                    web.setDescription(StringUtils.isEmpty(articleAdapter.getArticles().get(selectedPosition).getContent()) ? " " : articleAdapter.getArticles().get(selectedPosition).getContent());
                    new ShareAction(initListeners()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                            .withMedia(web)
                            .setCallback(shareListener)
                            .open();
                } else {
                    showToast(result8.getMessage());
                }
                break;
            // Builds the home-page share card from introduceBean's nickname and avatar, with a
            // fixed description, then opens the same three-platform panel.
            case 532:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }

                BaseBean<ShareUrl> result9 = (BaseBean<ShareUrl>) msg.obj;

                if ("200".equals(result9.getCode())) {

                    UMWeb web1 = new UMWeb(result9.getData().getUrl());
                    web1.setTitle(introduceBean.getNickName());
                    if (!StringUtils.isEmpty(introduceBean.getHeadimgurl())) {
                        web1.setThumb(new UMImage(context, introduceBean.getHeadimgurl()));
                    }
                    web1.setDescription("轻体宝是专注于健康减脂技术的品牌，这项技术结合“能量负平衡、低升糖、营养均衡”的三大减脂原理，为脂肪超标的人群制定有针对性的、定制化的健康管理方案，同时轻体宝在减脂过程中采用智能化设备和云平台的远程监控，实现一年365天无缝隙的检测体脂情况，达到有效、及时的体脂管理目的。科学减脂理念，让每一个都享受健康生活。");
                    new ShareAction(initListeners()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                            .withMedia(web1)
                            .setCallback(shareListener)
                            .open();
                } else {
                    showToast(result9.getMessage());
                }
                break;
            // On success it opens a report dialog listing the returned reasons. Confirming shows a
            // toast and sends the chosen reason for the article at selectedPosition.
            case 547:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }

                BaseBean<ReportArray> result10 = (BaseBean<ReportArray>) msg.obj;

                if ("200".equals(result10.getCode())) {
                    ShopDialogs.getInstance().showReportDialog(context, "举报原因：",
                            result10.getData().getArray(), true, "取消", "确认举报"
                            , new InputCallback() {
                                @Override
                                public void onInput(String string) {
                                    showToast("举报成功!");
                                    netManager.appintegralupdateIsreported(AppConfig.UserSession.getUserId(),
                                            articleAdapter.getArticles().get(selectedPosition).getId(), string, messageHandler);
                                }
                            });
                } else {
                    showToast(result10.getMessage());
                }
                break;
            // A successful reply with data shows the message with the points earned in orange. A
            // successful reply without data shows nothing.
            case 386:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }

                BaseBean<GetIntegralBean> result11 = (BaseBean<GetIntegralBean>) msg.obj;

                if ("200".equals(result11.getCode())) {
                    if (result11.getData() != null) {
                        ToastUtils.show(context, result11.getMessage(),
                                Html.fromHtml("积分 <font color='#ffa126'>+ " + result11.getData().getIntegral() + " </font>"));
                    }
                } else {
                    showToast(result11.getMessage());
                }
                break;
            // The server message is shown whether or not the code is "200".
            case 406:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }

                BaseBeanNoT result12 = (BaseBeanNoT) msg.obj;

                if ("200".equals(result12.getCode())) {
                    showToast(result12.getMessage());
                } else {
                    showToast(result12.getMessage());
                }
                break;
            // Only failures are surfaced here; a "200" reply shows nothing.
            case 521:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }

                BaseBeanNoT result7 = (BaseBeanNoT) msg.obj;

                if (!"200".equals(result7.getCode())) {
                    showToast(result7.getMessage());
                }
                break;
            // Same handling as the points branch above: the earned points are shown on success,
            // and the server message on failure.
            case 407:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }

                BaseBean<GetIntegralBean> result13 = (BaseBean<GetIntegralBean>) msg.obj;

                if ("200".equals(result13.getCode())) {
                    if (result13.getData() != null) {
                        ToastUtils.show(context, result13.getMessage(),
                                Html.fromHtml("积分 <font color='#ffa126'>+ " + result13.getData().getIntegral() + " </font>"));
                    }
                } else {
                    showToast(result13.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        view.getRefreshLayout().setLoading(false);
        pageNo = 1;
        netManager.appintegralqueryUserHome(pageNo + "", "15", userId, messageHandler);
    }

    @Override
    public void onLoading() {
        // The page number is advanced before the request and is stepped back if it fails. The
        // next refresh resets it.
        pageNo++;
        netManager.appintegralqueryUserHome(pageNo + "", "15", userId, messageHandler);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_main_mine2_intrduce_top_nikename_attentUser:
                initDialog();
                break;
            case R.id.activity_mian_mine2_introduce_top_bg_img:
                // Changing the background is only allowed on one's own page. requestCode is set
                // before the permission request, so that uploadImage later picks the background
                // endpoint.
                if (userId.equals(AppConfig.UserSession.getUserId())) {
                    this.requestCode = REQUEST_BACKGROUND;
                    view.requestPhotoPermission();
                }
                break;
            case R.id.activity_main_mine2_intrduce_top_person_ll:
                LogUtils.log("点击");
                // The information screen opens only on one's own page and only after the profile
                // has loaded. It receives the current introduceBean.
                if (introduceBean != null && userId.equals(AppConfig.UserSession.getUserId())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("introduceBean", introduceBean);
                    jumpTo(UserInformationActivity.class, bundle, AnimaType.LEFT);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only a completed share acts: it requests points for the current shareType. Start, error and
     * cancel do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            netManager.appgrowthsystemgainPoints(AppConfig.UserSession.getUserId(), shareType, messageHandler);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Expects view.getImageName() to return a path to a regular file. requestCode chooses the
     * endpoint: REQUEST_HEADER uploads a head image, and any other value, including the unset
     * default 0, uploads a background.
     */
    public void uploadImage() {
        if (!StringUtils.isEmpty(view.getImageName())) {
            File file = new File(view.getImageName());
            if (file.isFile()) {
                showDialog("上传图片中...");
                if (requestCode == REQUEST_HEADER) {
                    netManager.appuploadHeadImg(AppConfig.UserSession.getUserId(), file, messageHandler);
                } else {
                    netManager.appintegraluploadBackGroundImg(AppConfig.UserSession.getUserId(), file, messageHandler);
                }
            } else {
                showToast("图片选取异常");
            }
        } else {
            showToast("图片地址为空");
        }

    }

    /**
     * Both overrides only delegate to BasePresenter, which widens nothing but lets the anonymous
     * listeners in this class call them.
     */
    @Override
    protected void showToast(String msg) {
        super.showToast(msg);
    }

    @Override
    protected void showDialog(String msg) {
        super.showDialog(msg);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        LogUtils.log(i + "===position");
        if (articleAdapter.getArticles() != null && articleAdapter.getArticles().size() >= i) {
            if (i != 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("article", articleAdapter.getArticles().get(i - 1));
                jumpTo(CommentActivity.class, bundle, AnimaType.LEFT);
            }
        }
    }

    @Override
    public void onItemClick(int currentItem) {
        if (articleAdapter.getArticles() != null && articleAdapter.getArticles().size() > currentItem) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("article", articleAdapter.getArticles().get(currentItem));
            jumpTo(CommentActivity.class, bundle, AnimaType.LEFT);
        }
    }

    @Override
    public void initData() {
        subscriptions.unsubscribe();
        super.initData();
    }
}
