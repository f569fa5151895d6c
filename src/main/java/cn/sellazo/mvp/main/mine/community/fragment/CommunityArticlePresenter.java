/*
 * Drives a paged article list: it loads pages of 15 through netManager, fills the ArticleAdapter
 * it creates in onStart2, and handles likes, follows, deletes, reports and shares started from the
 * list. Every request passes messageHandler, and processMessage dispatches each reply on msg.what.
 * The replies read the shared fields page, position, article and sharedArticle, which the method
 * that sent the request set, so those fields must not change between a request and its reply. Two
 * event-bus subscriptions keep flags and counts in step with changes posted from elsewhere, and
 * initData releases them. onStart2 must run first, since the list methods and the replies read the
 * adapter it creates.
 */
package cn.sellazo.mvp.main.mine.community.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.listener.ItemClickListener;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.framework.rxbus.RxBus;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.InputCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.utils.toast.ToastUtils;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.mine.community.comment.CommentActivity;
import cn.sellazo.mvp.main.mine.community.comment.model.CommentNumEvent;
import cn.sellazo.mvp.main.mine.community.fragment.adapter.ArticleAdapter;
import cn.sellazo.mvp.main.mine.community.fragment.adapter.model.ShareUrl;
import cn.sellazo.mvp.main.mine.community.fragment.model.ArticleArray;
import cn.sellazo.mvp.main.mine.community.fragment.model.ArticleBean;
import cn.sellazo.mvp.main.mine.community.fragment.model.ReportArray;
import cn.sellazo.mvp.main.mine.gsystem.model.GetIntegralBean;
import cn.sellazo.mvp.main.mine.mine2.introduce.IntroduceActivity;
import cn.sellazo.mvp.main.viewpic.ViewPicActivitiy;
import cn.sellazo.mvp.main.viewpic.model.PicBean;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.f;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Registers itself as the refresh, load-more, list-click and adapter item-click listener, so one
 * instance receives every list event.
 */
public class CommunityArticlePresenter extends BasePresenter<CommunityArticleView> implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener, ItemClickListener, RefreshLayout.LoadingListener {
    /**
     * Holds both event-bus subscriptions made in onStart2. initData unsubscribes it, and in RxJava
     * 1 a composite that has been unsubscribed also unsubscribes anything added to it later.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * One-based number of the last page requested. onLoading raises it before the request, and a
     * failed later page lowers it again, so it tracks the last page actually shown.
     */
    private int page = 1;
    /**
     * Created in onStart2. Every list action and every reply indexes into its article list.
     */
    private ArticleAdapter adapter;
    /**
     * The bean whose follow state toggleFollow last changed. The follow and unfollow replies match
     * articles by its user id.
     */
    private ArticleBean article;
    /**
     * Index of the article most recently used by the menu, like or share. The report response
     * reads it later, so it must still point at that article when it arrives.
     */
    private int position;
    /**
     * The article chosen by the last share action. The share-link response reads it.
     */
    private ArticleBean sharedArticle;

    public CommunityArticlePresenter(Context context, CommunityArticleView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        view.getRefreshLayout().setOnRefreshListener(this);
        view.getRefreshLayout().setOnLoadingListener(this);
        view.getListView().setOnItemClickListener(this);
        adapter = new ArticleAdapter(context, this);
        adapter.setItemClickListener(this);
        view.getListView().setAdapter(adapter);
        // Any ArticleBean posted on the bus, whatever its content, triggers a full reload from
        // page 1.
        subscriptions.add(RxBus.getDefault().toObservable(ArticleBean.class).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                handleArticleEvent((ArticleBean) o);
            }

            public void handleArticleEvent(ArticleBean dataChange) {
                initDialog();
            }
        }));
        // Comment-number events patch the loaded list in place instead of reloading: type 1
        // adjusts a comment count, type 2 flips a like, and type 3 flips the follow flag of one
        // author.
        subscriptions.add(RxBus.getDefault().toObservable(CommentNumEvent.class).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                handleCommentNumEvent((CommentNumEvent) o);
            }

            public void handleCommentNumEvent(CommentNumEvent dataChange) {
                if (dataChange.getType() == 1) {
                    // Types 1 and 2 only patch lists of at most 200 articles; longer lists are
                    // left unchanged.
                    if (adapter.getArticles() != null && adapter.getArticles().size() > 0) {
                        if (adapter.getArticles().size() <= 200) {
                            for (int i = 0; i < adapter.getArticles().size(); i++) {
                                // Matches by article id and stops at the first hit.
                                if (adapter.getArticles().get(i).getId().equals(dataChange.getId())) {
                                    try {
                                        ArticleBean artic = adapter.getArticles().get(i);
                                        // Counts are strings, so this parses the count, adds one
                                        // when the status is true or subtracts one otherwise, and
                                        // writes it back; for example, "7" with status true
                                        // becomes "8". A count that does not parse ends the search
                                        // with no change.
                                        artic.setCommentnum("" + (Integer.parseInt(adapter.getArticles().get(i).getCommentnum()) + (dataChange.isStatus() ? 1 : -1)));
                                        adapter.notifyDataSetChanged();
                                        break;
                                    } catch (Exception e) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else if (dataChange.getType() == 2) {
                    if (adapter.getArticles() != null && adapter.getArticles().size() > 0) {
                        if (adapter.getArticles().size() <= 200) {
                            for (int i = 0; i < adapter.getArticles().size(); i++) {
                                if (adapter.getArticles().get(i).getId().equals(dataChange.getId())) {
                                    try {
                                        // Flips the like flag between "1" and "0", then moves the
                                        // like count the same way, so "0" with count "4" becomes
                                        // "1" with "5".
                                        adapter.getArticles().get(i).setIsFabulous(adapter.getArticles().get(i).getIsFabulous().equals("1") ? "0" : "1");
                                        if (adapter.getArticles().get(i).getIsFabulous().equals("1")) {
                                            adapter.getArticles().get(i).setGreatnum("" + (Integer.parseInt(adapter.getArticles().get(i).getGreatnum()) + 1));
                                        } else {
                                            adapter.getArticles().get(i).setGreatnum("" + (Integer.parseInt(adapter.getArticles().get(i).getGreatnum()) - 1));
                                        }
                                        adapter.notifyDataSetChanged();
                                        break;
                                    } catch (Exception e) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else if (dataChange.getType() == 3) {
                    LogUtils.log("消息来了dataChange.getType() == 3");
                    if (adapter.getArticles() != null && adapter.getArticles().size() > 0) {
                        if (adapter.getArticles().size() <= 200) {
                            for (int i = 0; i < adapter.getArticles().size(); i++) {
                                // For type 3 the event id is compared with each author's user id,
                                // not with the article id. Every article by that author is
                                // flipped, not only the first one.
                                boolean sameUser = adapter.getArticles().get(i).getUserId().equals(dataChange.getId());
                                try {
                                    if (sameUser) {
                                        adapter.getArticles().get(i).setIsFollow("1".equals(adapter.getArticles().get(i).getIsFollow()) ? "0" : "1");
                                    }
                                } catch (Exception e) {

                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // When the list holds more than 200 articles, type 3 reloads the whole
                            // list instead of patching it.
                            initDialog();
                        }
                    }
                }
            }
        }));
    }

    /**
     * Shows the refresh spinner before starting the page-1 reload; the article-list reply stops
     * it.
     */
    public void initDialog() {
        view.getRefreshLayout().showRefreshing();
        onRefresh();
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case 386:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                // Shows the server message together with the awarded points when the reply carries
                // data. A success with no data shows nothing.
                BaseBean base = (BaseBean) msg.obj;
                if ("200".equals(base.getCode())) {
                    if(base.getData()!=null){
                        ToastUtils.show(context,base.getMessage(), Html.fromHtml("积分 <font color='#ffa126'>+ "+((GetIntegralBean)base.getData()).getIntegral()+" </font>"));
                    }


                } else {
                    showToast(base.getMessage());
                }
                break;
            //查询文章
            case 392:
                // Both spinners stop before any branch runs, so no outcome leaves them running.
                view.getRefreshLayout().setRefreshing(false);
                view.getRefreshLayout().setLoading(false);
                // A failed first-page load clears the list and shows the network empty view.
                if (msg.obj == null) {
                    // A failed later page rolls page back and keeps the loaded list, so the next
                    // load-more asks for the same page again; page 3 failing leaves page at 2.
                    if (page > 1) {
                        page -= 1;
                        showToast("网络异常");
                        return;
                    }
                    adapter.setArticles(null);
                    view.getNullDataView().setType(NullDataView.TYPE.NET).show();
                    return;
                }
                BaseBean<ArticleArray> ba = (BaseBean) msg.obj;
                if ("200".equals(ba.getCode())) {
                    view.getNullDataView().hide();
                    // Every article in the reply gets follow flag "1" before it reaches the
                    // adapter, whatever the server sent.
                    for (int i = 0; i < ba.getData().getArray().size(); i++) {
                        ba.getData().getArray().get(i).setIsFollow("1");
                    }
                    // Page 1 replaces the list; later pages are appended to it.
                    if (page == 1) {
                        adapter.setArticles(ba.getData().getArray());
                    } else {
                        adapter.appendArticles(ba.getData().getArray());
                    }
                } else if("402".equals(ba.getCode())){
                    // On page 1 this clears the list and shows the follow-article empty view. On a
                    // later page nothing changes, and page keeps its raised value.
                    if (page == 1) {
                        adapter.setArticles(null);
                        view.getNullDataView().setType(NullDataView.TYPE.FOLLOWARTIC).show();
                    }
                }else {
                    // Other error codes follow the same rule as a network failure, but the server
                    // message is shown.
                    if (page > 1) {
                        page -= 1;
                        showToast(ba.getMessage());
                        return;
                    }
                    adapter.setArticles(null);
                    view.getNullDataView().setMessage(ba.getMessage()).show();
                }
                break;
            //关注
            case 391:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBeanNoT base9 = (BaseBeanNoT) msg.obj;
                if ("200".equals(base9.getCode())) {
                    // Marks every loaded article by the same author as followed, not only the
                    // tapped one, because one author can appear in many rows.
                    for (int i = 0; i < adapter.getArticles().size(); i++) {
                        if (adapter.getArticles().get(i).getUserId().equals(article.getUserId())) {
                            adapter.getArticles().get(i).setIsFollow("1");
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(base9.getMessage());
                }
                break;
            //取消关注
            case 400:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBeanNoT base2 = (BaseBeanNoT) msg.obj;
                if ("200".equals(base2.getCode())) {
                    // Same matching as the follow reply, with flag "0".
                    for (int i = 0; i < adapter.getArticles().size(); i++) {
                        if (adapter.getArticles().get(i).getUserId().equals(article.getUserId())) {
                            adapter.getArticles().get(i).setIsFollow("0");
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(base2.getMessage());
                }
                break;
            case 406:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBeanNoT base3 = (BaseBeanNoT) msg.obj;
                // Both outcomes show the server message.
                if ("200".equals(base3.getCode())) {
                    showToast(base3.getMessage());
                } else {
                    showToast(base3.getMessage());
                }
                break;
            //获得文章举报类型
            case 547:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBean<ReportArray> base4 = (BaseBean) msg.obj;
                if ("200".equals(base4.getCode())) {
                    // Lists the report reasons. The chosen reason is sent with the article at
                    // position, so position must still hold the index that showArticleMenu stored
                    // when the user confirms.
                    ShopDialogs.getInstance().showReportDialog(context, "举报原因：", base4.getData().getArray(), true, "取消", "确认举报", new InputCallback() {
                        @Override
                        public void onInput(String result) {
                            netManager.appintegralupdateIsreported(AppConfig.UserSession.getUserId(), adapter.getArticles().get(position).getId(), result, messageHandler);
                        }
                    });
                } else {
                    showToast(base4.getMessage());
                }
                break;

            case 521:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBeanNoT base5 = (BaseBeanNoT) msg.obj;
                // Only failures are reported; a success stays silent.
                if (!"200".equals(base5.getCode())) {
                    showToast(base5.getMessage());
                }
                break;

            case 531:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBean<ShareUrl> base6 = (BaseBean) msg.obj;
                if ("200".equals(base6.getCode())) {
                    // All share content comes from sharedArticle, which shareArticle set before
                    // requesting the link.
                    f umWeb = new f(base6.getData().getUrl());
                    umWeb.b(sharedArticle.getNickName());
                    if (!StringUtils.isEmpty(sharedArticle.getHeadimgurl())) {
                        umWeb.a(new UMImage(context, sharedArticle.getHeadimgurl()));
                    }
                    umWeb.a(StringUtils.isEmpty(sharedArticle.getContent()) ? " " : sharedArticle.getContent());
                    // Opens the share panel limited to three platforms; shareListener handles the
                    // outcome.
                    new ShareAction(initListeners()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ).withMedia(umWeb).setCallback(shareListener).open();
                } else {
                    showToast(base6.getMessage());
                }
                break;

            case 407:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBean base7 = (BaseBean) msg.obj;
                if ("200".equals(base7.getCode())) {
                    if(base7.getData()!=null){
                        // Same handling as the first case in this switch.
                        ToastUtils.show(context,base7.getMessage(), Html.fromHtml("积分 <font color='#ffa126'>+ "+((GetIntegralBean)base7.getData()).getIntegral()+" </font>"));
                    }
                } else {
                    showToast(base7.getMessage());
                }
                break;

        }
    }

    //文章菜单
    public void showArticleMenu(final int position) {
        // The article's own author gets a delete confirmation. Anyone else gets the report flow,
        // which first loads the report reasons and continues in their reply handler.
        this.position = position;
        if (AppConfig.UserSession.getUserId().equals(adapter.getArticles().get(position).getUserId())) {
            ShopDialogs.getInstance().showConfirmDialogWithCancel(context, "提示", "确认删除文章?", true, "取消", "确定", new DialogCallback() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    //删除文章
                    netManager.appintegraldeleteArticle(AppConfig.UserSession.getUserId(), adapter.getArticles().get(position).getId(), messageHandler);
                    // The row is removed right after the request is sent, without waiting for its
                    // reply, and every later row's index drops by one.
                    adapter.getArticles().remove(position);
                    adapter.notifyDataSetChanged();
                }
            });

        } else {
            showDialog("加载中...");
            netManager.appintegralgetReportType(messageHandler);
        }
    }

    /**
     * Stores bean for the reply handler. It then sends follow or unfollow after a one-second delay
     * on messageHandler while the progress dialog shows.
     */
    public void toggleFollow(final ArticleBean bean) {
        this.article = bean;
        if ("1".equals(bean.getIsFollow())) {
            showDialog("关注取消中...");
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //取消关注
                    netManager.appintegralremoveUserFollow(AppConfig.UserSession.getUserId(), bean.getUserId(), messageHandler);
                }
            }, 1000);

        } else {
            showDialog("关注中...");

            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Follow also sends the article id; unfollow sends only the two user ids.
                    netManager.appintegralattentUser(AppConfig.UserSession.getUserId(), bean.getUserId(), bean.getId(), messageHandler);
                }
            }, 1000);
        }
    }

    /**
     * Sends the flipped like flag, then applies the same flip and count change locally without
     * waiting for the reply; "1" with count "10" becomes "0" with "9". No try guards the parse
     * here, so a count that is not an integer throws NumberFormatException.
     */
    public void toggleFabulous(int position) {
        this.position = position;
        netManager.appintegralupdateIsFabulous(AppConfig.UserSession.getUserId(),
                adapter.getArticles().get(position).getId(), "", adapter.getArticles().get(position).getIsFabulous().equals("1") ? "0" : "1", messageHandler);

        adapter.getArticles().get(this.position).setIsFabulous(adapter.getArticles().get(this.position).getIsFabulous().equals("1") ? "0" : "1");
        if (adapter.getArticles().get(this.position).getIsFabulous().equals("1")) {
            adapter.getArticles().get(this.position).setGreatnum("" + (Integer.parseInt(adapter.getArticles().get(this.position).getGreatnum()) + 1));
        } else {
            adapter.getArticles().get(this.position).setGreatnum("" + (Integer.parseInt(adapter.getArticles().get(this.position).getGreatnum()) - 1));
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Opens the picture viewer at the tapped index, with the full URL list wrapped in a PicBean.
     */
    public void showPictures(int position, List<String> picUtls) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        PicBean bean = new PicBean();
        bean.setPicUrl(picUtls);
        bundle.putSerializable("data", bean);
        jumpTo(ViewPicActivitiy.class, bundle, AnimaType.UP);
    }

    /**
     * Opens the profile screen for the given user id.
     */
    public void openIntroduce(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        jumpTo(IntroduceActivity.class, bundle, AnimaType.LEFT);
    }

    /**
     * Keeps the article in sharedArticle, so the share-link reply builds the share from this bean
     * even if the list changes in the meantime.
     */
    public void shareArticle(int i) {
        this.position = i;
        sharedArticle = adapter.getArticles().get(i);
        showDialog("请稍后...");
        netManager.appintegralshareArticleLink(AppConfig.UserSession.getUserId(), adapter.getArticles().get(i).getId(), messageHandler);
    }

    @Override
    public void onRefresh() {
        // Stops any load-more in progress, resets to page 1 and requests 15 articles; the reply
        // replaces the whole list.
        view.getRefreshLayout().setLoading(false);
        page = 1;
        netManager.appintegralqueryAllArticleByUserId(page + "", "15", AppConfig.UserSession.getUserId(), messageHandler);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both click paths check the index against the current list size before opening the
        // comment screen with that article.
        if (adapter.getArticles() != null && adapter.getArticles().size() > position) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("article", adapter.getArticles().get(position));
            jumpTo(CommentActivity.class, bundle, AnimaType.LEFT);
        }
    }

    @Override
    public void onLoading() {
        // Raises page before the request; the reply handler lowers it again if the load fails.
        page += 1;
        netManager.appintegralqueryAllArticleByUserId(page + "", "15", AppConfig.UserSession.getUserId(), messageHandler);

    }

    @Override
    public void onItemClick(int position) {
        // Same guard and target as the list-click handler above, for taps reported by the adapter.
        if (adapter.getArticles() != null && adapter.getArticles().size() > position) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("article", adapter.getArticles().get(position));
            jumpTo(CommentActivity.class, bundle, AnimaType.LEFT);
        }
    }

    /**
     * After a successful share, asks the server to award points; start, error and cancel do
     * nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享积分
            netManager.appgrowthsystemgainPoints(AppConfig.UserSession.getUserId(), "5", messageHandler);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };



    @Override
    public void initData() {
        // Releases the bus listeners before delegating to the base class.
        subscriptions.unsubscribe();
        super.initData();
    }
}
