/*
 * Drives a paged list of the current user's articles. onStart2 wires the view's refresh layout and
 * list to this presenter, creates the adapter and loads page 1; netManager requests then return
 * through processMessage, which branches on msg.what. Row actions (more, like, share, picture,
 * author) enter through public methods. The like, share and more taps store the row index in
 * position, and a share also stores the article in sharedArticle, so that a later reply can find
 * its target. RxBus events either reload the list or patch one row in place. onStart2 must run
 * before anything else, since it creates the adapter that every other method reads.
 */
package cn.sellazo.mvp.main.mine.mine2.msg;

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
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.InputCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.utils.toast.ToastUtils;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.mine.community.comment.CommentActivity;
import cn.sellazo.mvp.main.mine.community.comment.model.CommentNumEvent;
import cn.sellazo.mvp.main.mine.community.fragment.adapter.model.ShareUrl;
import cn.sellazo.mvp.main.mine.community.fragment.model.ArticleArray;
import cn.sellazo.mvp.main.mine.community.fragment.model.ArticleBean;
import cn.sellazo.mvp.main.mine.community.fragment.model.ReportArray;
import cn.sellazo.mvp.main.mine.gsystem.model.GetIntegralBean;
import cn.sellazo.mvp.main.mine.mine2.introduce.IntroduceActivity;
import cn.sellazo.mvp.main.mine.mine2.msg.circle.CircleAdapter;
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
 * Serves as the refresh, load-more and both item-click listeners for its own view; both
 * onItemClick overloads lead to the same comment screen.
 */
public class MyMsgPresenter extends BasePresenter<MsgView> implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener,ItemClickListener,RefreshLayout.LoadingListener {

    /**
     * Holds the two RxBus subscriptions made in onStart2; initData unsubscribes all of them at
     * once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Created in onStart2; every row action reads and edits its article list by index.
     */
    private CircleAdapter adapter; //数据适配器

    /**
     * Sent as the page number, with a fixed page size of "15".
     */
    private int page = 1; //页码

    public MyMsgPresenter(Context context, MsgView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        // Registered before the first onRefresh below, so that pull and load-more gestures reach
        // this presenter from the start.
        view.getRefreshLayout().setOnRefreshListener(this);
        view.getRefreshLayout().setOnLoadingListener(this);
        view.getListView().setOnItemClickListener(this);

        adapter = new CircleAdapter(context, MyMsgPresenter.this);
        // The adapter's own item click callback also lands here, in onItemClick(int).
        adapter.setItemClickListener(this);
        view.getListView().setAdapter(adapter);

        // Any ArticleBean posted on the bus, whatever its content, shows the spinner and reloads
        // from page 1 rather than patching a row.
        subscriptions.add(RxBus.getInstance().observe(ArticleBean.class).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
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

            /**
             * 文章有变动时重新刷新列表
             * @param event
             */
            public void handleArticleEvent(ArticleBean event) {
                ((MsgView) view).getRefreshLayout().showRefreshing();
                onRefresh();
            }
        }));

        // Unlike article events, comment events patch a single row in place, matched by id, and
        // leave the rest of the list and the page number alone.
        subscriptions.add(RxBus.getInstance().observe(CommentNumEvent.class).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                handleCommentEvent((CommentNumEvent) o);
            }

            /**
             * 同步列表中对应文章的评论数（type 1）或点赞状态（type 2）
             * @param event
             */
            public void handleCommentEvent(CommentNumEvent event) {
                // Type 1 moves the matching row's comment count by one: up when status is true,
                // down otherwise. For example, "7" with status true becomes "8". Types other than
                // 1 and 2 are ignored.
                if (event.getType() == 1) {
                    // The scan runs only when the list is non-empty and holds at most 200 rows,
                    // and it stops at the first row whose id matches.
                    if (adapter.getArticles() != null && adapter.getArticles().size() > 0
                            && adapter.getArticles().size() <= 200) {
                        for (int i = 0; i < adapter.getArticles().size(); i++) {
                            if (adapter.getArticles().get(i).getId().equals(event.getId())) {
                                try {
                                    ArticleBean bean = adapter.getArticles().get(i);
                                    // A count that is not an integer makes parseInt throw; the
                                    // catch then leaves the row unchanged and skips the redraw,
                                    // and the break still ends the scan.
                                    bean.setCommentnum((Integer.parseInt(adapter.getArticles().get(i).getCommentnum())
                                            + (event.isStatus() ? 1 : -1)) + "");
                                    adapter.notifyDataSetChanged();
                                } catch (Exception e) {

                                }
                                break;
                            }
                        }
                    }
                } else if (event.getType() == 2) {
                    if (adapter.getArticles() != null && adapter.getArticles().size() > 0
                            && adapter.getArticles().size() <= 200) {
                        for (int i = 0; i < adapter.getArticles().size(); i++) {
                            if (adapter.getArticles().get(i).getId().equals(event.getId())) {
                                try {
                                    // Type 2 flips isFabulous. "1" becomes "0", and any other
                                    // value becomes "1".
                                    adapter.getArticles().get(i).setIsFabulous(adapter.getArticles().get(i)
                                            .getIsFabulous().equals("1") ? "0" : "1");
                                    // The flag after the flip sets the direction. For example, "0"
                                    // with 5 likes becomes "1" with 6, and "1" with 6 becomes "0"
                                    // with 5.
                                    if (adapter.getArticles().get(i)
                                            .getIsFabulous().equals("1")) {
                                        adapter.getArticles().get(i).setGreatnum(
                                                Integer.parseInt(adapter.getArticles().get(i).getGreatnum())
                                                        + 1 + "");
                                    } else {
                                        adapter.getArticles().get(i).setGreatnum(
                                                Integer.parseInt(adapter.getArticles().get(i).getGreatnum())
                                                        - 1 + "");
                                    }
                                    adapter.notifyDataSetChanged();
                                } catch (Exception e) {

                                }
                                break;
                            }
                        }
                    }
                }
            }
        }));

        //进入页面自动刷新
        view.getRefreshLayout().showRefreshing();
        // onRefresh only sends the request, so the spinner is shown first by hand; it stops when
        // the reply reaches processMessage.
        onRefresh();

    }

    /**
     * Index of the article that the last more, like or share tap targeted. The report reply in
     * processMessage reads this field when it arrives, so it uses whatever index was stored last.
     */
    private int position;
    /**
     * The article chosen by the last share action. The share-link response reads it.
     */
    private ArticleBean sharedArticle;

    /**
     * An article whose userId equals the session user offers deletion. Any other article starts
     * the report flow, and the report reply later reads the position stored here.
     */
    public void onMoreClick(final int position) {
        this.position = position;
        if (AppConfig.UserSession.getUserId().equals(adapter.getArticles().get(position).getUserId())) {
            ShopDialogs.getInstance().showConfirmDialogWithCancel(context,
                    "提示",
                    "确认删除文章?",
                    true,
                    "取消",
                    "确定",
                    new DialogCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            // The id is read while the index still points at the article. The row
                            // is then removed at once, without waiting for the reply, and later
                            // rows shift up by one.
                            netManager.appintegraldeleteArticle(AppConfig.UserSession.getUserId(),
                                    adapter.getArticles().get(position).getId(), messageHandler);
                            adapter.getArticles().remove(position);
                            adapter.notifyDataSetChanged();
                        }
                    });
        } else {
            // The loading dialog covers the wait until the report reasons arrive.
            showDialog("加载中...");
            netManager.appintegralgetReportType(messageHandler);
        }
    }

    /**
     * Works optimistically. The request carries the opposite of the current flag, and the row is
     * flipped and recounted at once, before any reply. For example, flag "1" with 10 likes sends
     * "0" and shows "0" with 9.
     */
    public void toggleLike(int position) {
        this.position = position;
        netManager.appintegralupdateIsFabulous(AppConfig.UserSession.getUserId(), adapter.getArticles().get(position).getId(),
                "",
                adapter.getArticles().get(position).getIsFabulous().equals("1") ? "0" : "1", messageHandler);
        // The flip uses the same rule as the request, so the row shows what was sent.
        adapter.getArticles().get(this.position).setIsFabulous(adapter.getArticles().get(this.position)
                .getIsFabulous().equals("1") ? "0" : "1");
        // The flag after the flip decides whether greatnum rises or falls. A greatnum that is not
        // an integer makes parseInt throw here, since this method has no catch.
        if (adapter.getArticles().get(this.position)
                .getIsFabulous().equals("1")) {
            adapter.getArticles().get(this.position).setGreatnum(
                    Integer.parseInt(adapter.getArticles().get(this.position).getGreatnum())
                            + 1 + "");
        } else {
            adapter.getArticles().get(this.position).setGreatnum(
                    Integer.parseInt(adapter.getArticles().get(this.position).getGreatnum())
                            - 1 + "");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The index and the whole url list are passed together under "position" and "data", so
     * ViewPicActivitiy receives both.
     */
    public void showPicture(int position, List<String> urls) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        PicBean bean = new PicBean();
        bean.setPicUrl(urls);
        bundle.putSerializable("data", bean);
        jumpTo(ViewPicActivitiy.class, bundle, AnimaType.UP);
    }

    /**
     * Opens the author's intro screen, passing only the user id under "userId".
     */
    public void openUserIntro(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        jumpTo(IntroduceActivity.class, bundle, AnimaType.LEFT);
    }

    /**
     * Only the link request is sent here. The share sheet is built in processMessage once a "200"
     * link reply arrives.
     */
    public void shareArticle(int position) {
        this.position = position;
        sharedArticle = adapter.getArticles().get(position);
        showDialog("请稍后...");
        netManager.appintegralshareArticleLink(AppConfig.UserSession.getUserId(),
                adapter.getArticles().get(position).getId(),
                messageHandler);
    }

    /**
     * Only a completed share has an effect: it calls appgrowthsystemgainPoints with "4" as its
     * second argument. Start, error and cancel are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            netManager.appgrowthsystemgainPoints(AppConfig.UserSession.getUserId(), "4", messageHandler);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Branches on msg.what. In every case a null obj is treated as a network problem, and most
     * cases show the server's message when the code is not "200".
     */
    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            //获取文章
            case 529:
                // One handler serves both refresh and load-more, so both indicators are stopped,
                // whichever gesture sent the request.
                view.getRefreshLayout().setRefreshing(false);
                view.getRefreshLayout().setLoading(false);
                // A null reply on page 1 clears the list and shows the network view. On a later
                // page the loaded rows stay and page steps back so the next load-more asks again.
                if (msg.obj == null) {
                    if (page > 1) {
                        page--;
                        showToast("网络异常");
                    } else {
                        adapter.setArticles((List<ArticleBean>) null);
                        view.getNullDataView().setType(NullDataView.TYPE.NET).show();
                    }
                } else {
                    BaseBean<ArticleArray> bean = (BaseBean<ArticleArray>) msg.obj;
                    if ("200".equals(bean.getCode())) {
                        view.getNullDataView().hide();
                        // page still holds the value sent with the request, so 1 replaces the list
                        // and any higher page appends to it.
                        if (page == 1) {
                            adapter.setArticles(bean.getData().getArray());
                        } else {
                            adapter.addArticles(bean.getData().getArray());
                        }
                    } else if ("402".equals(bean.getCode())) {
                        // A "402" code empties the list and shows the message-type empty view only
                        // on page 1. On a later page the rows stay, and page is not stepped back.
                        if (page == 1) {
                            adapter.setArticles((List<ArticleBean>) null);
                            view.getNullDataView().setType(NullDataView.TYPE.MSG).show();
                        }
                    } else {
                        // Any other code on page 1 clears the list and shows the server's message.
                        // On a later page the loaded rows stay, page steps back and the message is
                        // shown as a toast.
                        if (page > 1) {
                            page--;
                            showToast(bean.getMessage());
                        } else {
                            adapter.setArticles((List<ArticleBean>) null);
                            view.getNullDataView().setMessage(bean.getMessage()).show();
                        }
                    }
                }
                break;
            // Only a failure is visible here; a "200" reply with this what is silent.
            case 521:
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    BaseBeanNoT bean = (BaseBeanNoT) msg.obj;
                    if (!"200".equals(bean.getCode())) {
                        showToast(bean.getMessage());
                    }
                }
                break;
            // The server's message is toasted whatever the code.
            case 406:
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    BaseBeanNoT bean = (BaseBeanNoT) msg.obj;
                    if ("200".equals(bean.getCode())) {
                        showToast(bean.getMessage());
                    } else {
                        showToast(bean.getMessage());
                    }
                }
                break;
            case 407:
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    BaseBean<GetIntegralBean> bean = (BaseBean<GetIntegralBean>) msg.obj;
                    // A "200" reply shows the gained integral in a toast with the "+ n" part
                    // colored; for example, an integral of 5 shows "积分 + 5". A "200" reply with
                    // null data shows nothing.
                    if ("200".equals(bean.getCode())) {
                        if (bean.getData() != null) {
                            ToastUtils.show(context, bean.getMessage(), Html.fromHtml("积分 <font color='#ffa126'>+ "
                                    + bean.getData().getIntegral() + " </font>"));
                        }
                    } else {
                        showToast(bean.getMessage());
                    }
                }
                break;
            // The shared link comes from the reply, while title, thumbnail and description come
            // from sharedArticle.
            case 531:
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    BaseBean<ShareUrl> bean = (BaseBean<ShareUrl>) msg.obj;
                    if ("200".equals(bean.getCode())) {
                        f web = new f(bean.getData().getUrl());
                        // These fields come from sharedArticle, stored when the share started, even
                        // if the list changed since.
                        web.b(sharedArticle.getNickName());//标题
                        web.a(new UMImage(context, sharedArticle.getHeadimgurl()));//缩略图
                        // An empty content is replaced by a single space rather than passed as
                        // empty.
                        web.a(StringUtils.isEmpty(sharedArticle.getContent()) ? " "
                                : sharedArticle.getContent());//描述
                        // Three targets are offered, and the outcome goes to shareListener, so
                        // only a completed share reaches the points request.
                        new ShareAction(initListeners()).setDisplayList(
                                SHARE_MEDIA.WEIXIN,
                                SHARE_MEDIA.WEIXIN_CIRCLE,
                                SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).open();
                    } else {
                        showToast(bean.getMessage());
                    }
                }
                break;
            case 547:
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    BaseBean<ReportArray> bean = (BaseBean<ReportArray>) msg.obj;
                    if ("200".equals(bean.getCode())) {
                        // The dialog lists the reasons from the reply. Confirming sends the
                        // entered content for the article at the stored position.
                        ShopDialogs.getInstance().showReportDialog(context,
                                "举报原因：",
                                bean.getData().getArray(),
                                true,
                                "取消",
                                "确认举报",
                                new InputCallback() {
                                    @Override
                                    public void onInput(String content) {
                                        // The success toast appears as soon as the user confirms,
                                        // before the report request is sent.
                                        showToast("举报成功!");
                                        netManager.appintegralupdateIsreported(AppConfig.UserSession.getUserId(),
                                                adapter.getArticles().get(MyMsgPresenter.this.position).getId(),
                                                content, messageHandler);
                                    }
                                });
                    } else {
                        showToast(bean.getMessage());
                    }
                }
                break;
        }
    }

    /**
     * Pull-to-refresh, the article bus event and the first load all come through here. It clears
     * any load-more indicator, resets page to 1 and asks for 15 rows for the current user.
     */
    @Override
    public void onRefresh() {
        // Stopping load-more here keeps only the refresh indicator running while page 1 loads.
        view.getRefreshLayout().setLoading(false);
        page = 1;
        netManager.appintegralqueryMyMsg(page + "", "15", AppConfig.UserSession.getUserId(), messageHandler);
    }

    @Override
    public void onLoading() {
        // Page moves forward before the request is sent. onRefresh resets it to 1, and a failed
        // load-more steps it back by one.
        page++;
        netManager.appintegralqueryMyMsg(page + "", "15", AppConfig.UserSession.getUserId(), messageHandler);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap on an index past the list end, for example after a failed page 1 cleared the list,
        // returns without navigating.
        if (adapter.getArticles() == null || adapter.getArticles().size() <= position) {
            return;
        }
        Bundle b = new Bundle();
        // The whole ArticleBean is passed to CommentActivity, so that screen starts from the row
        // as currently shown.
        b.putSerializable("article", adapter.getArticles().get(position));
        jumpTo(CommentActivity.class, b, AnimaType.LEFT);
    }

    @Override
    public void onItemClick(int position) {
        // Same guard and navigation as the AdapterView overload, for taps reported by the adapter
        // itself.
        if (adapter.getArticles() == null || adapter.getArticles().size() <= position) {
            return;
        }
        Bundle b = new Bundle();
        b.putSerializable("article", adapter.getArticles().get(position));
        jumpTo(CommentActivity.class, b, AnimaType.LEFT);
    }

    @Override
    public void initData() {
        // The bus subscriptions are cut before the base class runs its own initData, so neither
        // event handler touches the adapter afterwards.
        subscriptions.unsubscribe();
        super.initData();
    }
}
