/*
 * Drives a paged article feed with a header, likes, follows, sharing, reporting, deletion and
 * video autoplay, working through the view's refresh layout, list and empty view. onStart2 wires
 * the listeners, adds the header, sets the adapter, subscribes to two RxBus event streams and
 * loads page 1. Requests are passed messageHandler, and their replies are handled in
 * processMessage by msg.what, which edits the adapter's list or shows a toast. The fields page,
 * position, selectedArticle and sharedArticle carry state from a request to its reply, so a reply
 * acts on whatever they hold when it arrives. initData cancels the bus subscriptions.
 */
package cn.sellazo.mvp.main.mine.community.fragment.hot;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.sellazo.R;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.listener.ItemClickListener;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.toast.ToastUtils;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.InputCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.rxbus.RxBus;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.mine.community.comment.CommentActivity;
import cn.sellazo.mvp.main.mine.community.comment.model.CommentNumEvent;
import cn.sellazo.mvp.main.mine.community.fragment.adapter.model.ShareUrl;
import cn.sellazo.mvp.main.mine.community.fragment.hot.adapter.ArticleAdapter;
import cn.sellazo.mvp.main.mine.community.fragment.model.ArticleArray;
import cn.sellazo.mvp.main.mine.community.fragment.model.ArticleBean;
import cn.sellazo.mvp.main.mine.community.fragment.model.ReportArray;
import cn.sellazo.mvp.main.mine.community.star.FatStarActivity;
import cn.sellazo.mvp.main.mine.gsystem.model.GetIntegralBean;
import cn.sellazo.mvp.main.mine.mine2.introduce.IntroduceActivity;
import cn.sellazo.mvp.main.viewpic.ViewPicActivitiy;
import cn.sellazo.mvp.main.viewpic.model.PicBean;
import cn.sellazo.mvp.webview.mixwebview.MixWebViewActivity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.f;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts as its own listener for pull-to-refresh, load-more, header clicks, list row clicks and
 * adapter item clicks, so all of those events land in this one object.
 */
public class HotFragmentPresenter extends BasePresenter<HotFragmentView> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,AdapterView.OnItemClickListener,ItemClickListener,RefreshLayout.LoadingListener{
    /**
     * Holds both RxBus subscriptions so initData can cancel them together.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Page of the feed last requested, starting at 1; onRefresh resets it, onLoading advances it
     * before requesting, and a failed later page steps it back.
     */
    private int page = 1;

    private ArticleAdapter articleAdapter;

    /**
     * Last video player examined by autoPlayVideo.
     */
    private JCVideoPlayerStandard videoPlayer;

    private AbsListView.OnScrollListener scrollListener;

    private int firstVisibleItem;
    /**
     * Both values come from the latest onScroll call; autoPlayVideo walks the first
     * visibleItemCount children of the list.
     */
    private int visibleItemCount;

    /**
     * Article whose author the last toggleFollow targeted; follow replies update every row by that
     * author.
     */
    private ArticleBean selectedArticle;

    /**
     * Inflated once in initHeaderView and added as the list's first row.
     */
    private View headerView;

    private RelativeLayout starLayout;
    private RelativeLayout knowledgeLayout;
    private ImageView bannerImage;

    public HotFragmentPresenter(Context context, HotFragmentView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {

        // Refresh, load-more and row clicks all come back to this presenter.
        view.getRefreshLayout().setOnRefreshListener(this);
        view.getRefreshLayout().setOnLoadingListener(this);
        view.getListView().setOnItemClickListener(this);

        // The header is added before setAdapter, since older Android versions reject addHeaderView
        // once an adapter is set; it also shifts list positions by one, which onItemClick undoes.
        initHeaderView();

        // The adapter receives this presenter, and setListener routes its item clicks to
        // onItemClick(int).
        articleAdapter = new ArticleAdapter(context, this);
        articleAdapter.setListener(this);
        view.getListView().setAdapter(articleAdapter);

        // Any ArticleBean posted on the bus reloads the whole feed from page 1; the event's
        // contents are not read.
        subscriptions.add(RxBus.getInstance().toObservable(ArticleBean.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleArticle((ArticleBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    public void handleArticle(ArticleBean mArticleBean) {
                        initDialog();
                    }}));

        //评论数量、点赞、关注状态变化
        subscriptions.add(RxBus.getInstance().toObservable(CommentNumEvent.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleCommentNum((CommentNumEvent)o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    public void handleCommentNum(CommentNumEvent event) {
                        // Type 1 moves the matching article's comment count by one: with status
                        // true, "12" becomes "13", otherwise "11".
                        if(event.getType()==1){//评论数量
                            // Lists of more than 200 articles are left unchanged for types 1 and
                            // 2.
                            if (articleAdapter.getArticles() != null && articleAdapter.getArticles().size() > 0 &&articleAdapter.getArticles().size() <= 200) {
                                for (int i = 0; i < articleAdapter.getArticles().size(); i++) {
                                    // Stops at the first article with the event id; a count that
                                    // does not parse as an int throws, and the catch just ends the
                                    // loop without refreshing the list.
                                    if (articleAdapter.getArticles().get(i).getId().equals(event.getId())) {
                                        try {
                                            ArticleBean bean = articleAdapter.getArticles().get(i);
                                            bean.setCommentnum(Integer.parseInt(articleAdapter.getArticles().get(i).getCommentnum())+(event.isStatus() ? 1:-1)+"");
                                            articleAdapter.notifyDataSetChanged();
                                            break;
                                        } catch (Exception e) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }else if(event.getType()==2){
                            if (articleAdapter.getArticles() != null && articleAdapter.getArticles().size() > 0 &&articleAdapter.getArticles().size() <= 200) {
                                for (int i = 0; i < articleAdapter.getArticles().size(); i++) {
                                    if (articleAdapter.getArticles().get(i).getId().equals(event.getId())) {
                                        try {
                                            // Type 2 flips the matching article's like flag and
                                            // moves its like count the same way, e.g. "0" with "8"
                                            // likes becomes "1" with "9".
                                            articleAdapter.getArticles().get(i).setIsFabulous(articleAdapter.getArticles().get(i).getIsFabulous().equals("1")?"0":"1");
                                            if( articleAdapter.getArticles().get(i).getIsFabulous().equals("1")){
                                                articleAdapter.getArticles().get(i).setGreatnum(Integer.parseInt(articleAdapter.getArticles().get(i).getGreatnum())+1+"");
                                            }else{
                                                articleAdapter.getArticles().get(i).setGreatnum(Integer.parseInt(articleAdapter.getArticles().get(i).getGreatnum())-1+"");
                                            }
                                            articleAdapter.notifyDataSetChanged();
                                            break;
                                        } catch (Exception e) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }else if(event.getType()==3){
                            if (articleAdapter.getArticles() != null && articleAdapter.getArticles().size() > 0) {
                                if (articleAdapter.getArticles().size() <=200) {
                                    for (int i = 0; i < articleAdapter.getArticles().size(); i++) {
                                        // Type 3 flips the follow flag on every article whose
                                        // author id equals the event id, not just the first, then
                                        // refreshes the list once.
                                        boolean isSame = articleAdapter.getArticles().get(i).getUserId().equals(event.getId());
                                        try {
                                            if (isSame) {
                                                articleAdapter.getArticles().get(i).setIsFollow("1".equals(articleAdapter.getArticles().get(i).getIsFollow())?"0":"1");
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                    articleAdapter.notifyDataSetChanged();
                                }else{
                                    // Above 200 articles, a follow change reloads the feed from
                                    // page 1 instead of editing rows in place.
                                    initDialog();
                                }
                            }
                        }
                    }
                }));

        // The first load starts last, once listeners, adapter and subscriptions exist, so its
        // reply finds the adapter set.
        initDialog();
    }

    private void initHeaderView() {
        // Inflated with no parent and then added as a list header; the two layouts open screens
        // through onClick and the banner gets a fixed image.
        headerView = LayoutInflater.from(context).inflate(R.layout.activity_community_circle_top,null);
        starLayout = (RelativeLayout)headerView.findViewById(R.id.activity_community_circle_star_re);
        knowledgeLayout = (RelativeLayout)headerView.findViewById(R.id.activity_community_circle_knowdge_re);
        bannerImage = (ImageView)headerView.findViewById(R.id.activity_community_circle_top_banner);

        starLayout.setOnClickListener(this);
        knowledgeLayout.setOnClickListener(this);

        view.getListView().addHeaderView(headerView);

        bannerImage.setImageResource(R.mipmap.icon_community_banner2);
    }

    /**
     * Shows the refresh spinner and then calls onRefresh directly, so the fragment, bus events and
     * large follow changes all get the same page-1 reload the pull gesture gives.
     */
    public void initDialog() {
        view.getRefreshLayout().showRefreshing();
        onRefresh();
    }

    //关注取消关注
    public void toggleFollow(final ArticleBean article) {
        selectedArticle = article;
        // A current follow flag of "1" means unfollow; both branches show a dialog and send their
        // request one second later on messageHandler, and the reply sets the flag in
        // processMessage.
        if ("1".equals(article.getIsFollow())){
            showDialog("关注取消中...");
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    netManager.appintegralremoveUserFollow(AppConfig.UserSession.getUserId(), article.getUserId(), messageHandler);
                }
            }, 1000);
        }else {
            showDialog("关注中...");
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    netManager.appintegralattentUser(AppConfig.UserSession.getUserId(), article.getUserId(), article.getId(), messageHandler);
                }
            }, 1000);
        }
    }

    //点击转发
    public void shareArticle(final int position){
        // The 531 reply fills the share content from sharedArticle, stored here, so the chosen
        // article is shared even if the list changes before the reply arrives.
        this.position = position;
        sharedArticle = articleAdapter.getArticles().get(position);
        showDialog("请稍后...");
        netManager.appintegralshareArticleLink(AppConfig.UserSession.getUserId(),articleAdapter.getArticles().get(position).getId(),messageHandler);
    }

    //显示文章菜单
    public void showArticleMenu(final int index) {
        this.position = index;
        // Own articles get a delete confirmation; for anyone else's, the report reasons are
        // fetched and their reply opens the report dialog.
        if(AppConfig.UserSession.getUserId().equals(articleAdapter.getArticles().get(index).getUserId())){
            ShopDialogs.getInstance().showConfirmDialogWithCancel(context, "提示", "确认删除文章?", true, "取消", "确定", new DialogCallback() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    // The delete request reads the id before the row is removed, and the row goes
                    // from the list without waiting for the reply; index is the one captured when
                    // the menu opened.
                    netManager.appintegraldeleteArticle(AppConfig.UserSession.getUserId(),articleAdapter.getArticles().get(index).getId(),messageHandler);
                    articleAdapter.getArticles().remove(index);
                    articleAdapter.notifyDataSetChanged();
                }
            });
        }else{
            showDialog("加载中...");
            netManager.appintegralgetReportType(messageHandler);
        }
    }

    public void toggleFabulous(int position) {
        this.position = position;
        // Sends the flipped like value first, then applies the same flip locally without waiting:
        // "1" with greatnum "8" becomes "0" with "7". greatnum must parse as an int, or the
        // exception leaves this method after the request has already gone out.
        netManager.appintegralupdateIsFabulous(AppConfig.UserSession.getUserId(),articleAdapter.getArticles().get(position).getId(),"",articleAdapter.getArticles().get(position).getIsFabulous().equals("1")?"0":"1",messageHandler);

        articleAdapter.getArticles().get(this.position).setIsFabulous(articleAdapter.getArticles().get(this.position).getIsFabulous().equals("1")?"0":"1");
        if( articleAdapter.getArticles().get(this.position).getIsFabulous().equals("1")){
            articleAdapter.getArticles().get(position).setGreatnum(Integer.parseInt(articleAdapter.getArticles().get(position).getGreatnum())+1+"");
        }else{
            articleAdapter.getArticles().get(position).setGreatnum(Integer.parseInt(articleAdapter.getArticles().get(position).getGreatnum())-1+"");
        }

        articleAdapter.notifyDataSetChanged();
    }

    public void openUserIntro(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId",userId);
        jumpTo(IntroduceActivity.class, bundle, BasePresenter.AnimaType.LEFT);
    }

    /**
     * index is the picture to start on; the whole URL list travels inside a PicBean under "data".
     */
    public void openPicViewer(int index, List<String> picUrls) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", index);
        PicBean bean = new PicBean();
        bean.setPicUrl(picUrls);
        bundle.putSerializable("data", bean);
        jumpTo(ViewPicActivitiy.class, bundle, BasePresenter.AnimaType.UP);
    }

    /**
     * Last item index touched by share, menu or like. Reply 547 reads it when it arrives, not
     * when its request was sent.
     */
    private int position;
    /**
     * The article chosen by the last share action. The share-link response reads it.
     */
    private ArticleBean sharedArticle;

    /**
     * A null msg.obj is treated as a network error, and a code of "200" in the reply bean as
     * success.
     */
    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case 389: //文章列表
                // The refresh and load-more indicators both stop for any list reply, success or
                // not.
                view.getRefreshLayout().setRefreshing(false);
                view.getRefreshLayout().setLoading(false);
                if (msg.obj == null){
                    // A failed later page steps page back, e.g. a failed load of page 3 leaves
                    // page at 2, so the next load-more asks for 3 again, and the rows already
                    // shown stay.
                    if (page > 1) {
                        page--;
                        showToast("网络异常");
                        return;
                    }
                    // Page 1 with no reply clears the list and shows the NET empty view.
                    articleAdapter.setArticles(null);
                    view.getEmptyView().setType(NullDataView.TYPE.NET).show();
                    return;
                }
                BaseBean baseBean = (BaseBean)msg.obj;
                if("200".equals(baseBean.getCode())){
                    view.getEmptyView().hide();
                    // Page 1 replaces the list; later pages append to it.
                    if(page==1) {
                        // Registered once the list is laid out, after RefreshLayout set its own
                        // scroll listener, which this one passes the scroll on to.
                        initScrollListener();
                        articleAdapter.setArticles(((ArticleArray) baseBean.getData())
                                .getArray());
                    }else
                        articleAdapter.appendArticles(((ArticleArray) baseBean.getData()).getArray());
                }else if ("402".equals(baseBean.getCode())) {
                    // "402" on page 1 clears the list and shows the HOTARTIC empty view; on later
                    // pages nothing changes and page keeps its advanced value.
                    if (page == 1) {
                            articleAdapter.setArticles(null);
                            view.getEmptyView().setType(NullDataView.TYPE.HOTARTIC).show();
                    }
                }else{
                    if (page > 1) {
                        page--;
                        showToast(baseBean.getMessage());
                        return;
                    }
                    // Any other code on page 1 clears the list and shows the server message in
                    // the empty view.
                    articleAdapter.setArticles(null);
                    view.getEmptyView().setMessage(baseBean.getMessage()).show();
                }
                break;
            case 391: //关注
                if (msg.obj == null){
                    showToast("网络异常");
                    return;
                }
                BaseBeanNoT baseBeanNoT = (BaseBeanNoT)msg.obj;
                if("200".equals(baseBeanNoT.getCode())){

                    // Marks every listed article by that author as followed, since one author can
                    // have several rows.
                    for(int i = 0 ; i<articleAdapter.getArticles().size();i++){
                        if(articleAdapter.getArticles().get(i).getUserId().equals(selectedArticle.getUserId())){
                            articleAdapter.getArticles().get(i).setIsFollow("1");
                        }
                    }

                    articleAdapter.notifyDataSetChanged();

                }else{
                    showToast(baseBeanNoT.getMessage());
                }
                break;
            case 400: //取消关注
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBeanNoT baseBeanNoT1 = (BaseBeanNoT)msg.obj;
                if("200".equals(baseBeanNoT1.getCode())){

                    // Clears the follow flag on all of that author's rows.
                    for(int i = 0 ; i<articleAdapter.getArticles().size();i++){
                        if(articleAdapter.getArticles().get(i).getUserId().equals(selectedArticle.getUserId())){
                            articleAdapter.getArticles().get(i).setIsFollow("0");
                        }
                    }

                    articleAdapter.notifyDataSetChanged();

                }else{
                    showToast(baseBeanNoT1.getMessage());
                }
                break;
            case 386:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBean integralBean = (BaseBean) msg.obj;
                // On success with data, shows the server message together with the points read
                // from GetIntegralBean; success without data shows nothing.
                if("200".equals(integralBean.getCode())){
                    if(integralBean.getData()!=null)
                        ToastUtils.show(context,integralBean.getMessage(), Html.fromHtml("积分 <font color='#ffa126'>+ "+((GetIntegralBean) integralBean.getData()).getIntegral()+" </font>"));
                }else {
                    showToast(integralBean.getMessage());
                }
                break;
            case 407:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBean integralBean4 = (BaseBean) msg.obj;
                // Handled the same way as the branch above: points toast on success with data,
                // server message otherwise.
                if("200".equals(integralBean4.getCode())){
                    if(integralBean4.getData()!=null)
                        ToastUtils.show(context,integralBean4.getMessage(), Html.fromHtml("积分 <font color='#ffa126'>+ "+((GetIntegralBean) integralBean4.getData()).getIntegral()+" </font>"));
                }else {
                    showToast(integralBean4.getMessage());
                }
                break;
            case 521:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBeanNoT baseBeanNoT2 = (BaseBeanNoT)msg.obj;
                // Success is silent; only failures show the server message.
                if("200".equals(baseBeanNoT2.getCode())){
                }else{
                    showToast(baseBeanNoT2.getMessage());
                }
                break;
            case 406:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBeanNoT baseBeanNoT3 = (BaseBeanNoT)msg.obj;
                // The server message is shown whether or not the code is "200".
                if("200".equals(baseBeanNoT3.getCode())){
                    showToast(baseBeanNoT3.getMessage());
                }else{
                    showToast(baseBeanNoT3.getMessage());
                }
                break;
            case 531: //分享链接
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBean baseBean2 = (BaseBean) msg.obj;
                if("200".equals(baseBean2.getCode())){
                    f web = new f(((ShareUrl)baseBean2.getData()).getUrl());
                    web.b(sharedArticle.getNickName());
                    // The head image is attached only when its URL is non-empty, and empty content
                    // is replaced by a single space.
                    if(!StringUtils.isEmpty(sharedArticle.getHeadimgurl()))
                        web.a(new UMImage(context, sharedArticle.getHeadimgurl()));
                    web.a(StringUtils.isEmpty(sharedArticle.getContent())?" ":sharedArticle.getContent());
                    // Opens the share panel for the three listed platforms; a finished share
                    // reaches shareListener.onResult, which requests points.
                    new ShareAction(initListeners()).setDisplayList(
                            SHARE_MEDIA.WEIXIN,
                            SHARE_MEDIA.WEIXIN_CIRCLE,
                            SHARE_MEDIA.QQ
                    ).withMedia(web).setCallback(shareListener).open();

                }else{
                    showToast(baseBean2.getMessage());
                }
                break;

            case 547: //举报类型
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBean baseBean4 = (BaseBean) msg.obj;
                if("200".equals(baseBean4.getCode())){
                    // The chosen reason is sent for the article at position as read when the user
                    // confirms, and the success toast appears before that request goes out.
                    ShopDialogs.getInstance().showReportDialog(context, "举报原因：", ((ReportArray) baseBean4.getData()).getArray(), true, "取消", "确认举报", new InputCallback() {
                        @Override
                        public void onInput(String reportype) {
                            showToast("举报成功!");
                            netManager.appintegralupdateIsreported(AppConfig.UserSession.getUserId(),articleAdapter.getArticles().get(position).getId(),reportype,messageHandler);
                        }
                    });
                } else{
                    showToast(baseBean4.getMessage());
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Loading is cleared and page reset to 1 before requesting, so the next list reply
        // replaces the list rather than appending.
        view.getRefreshLayout().setLoading(false);
        page = 1;
        netManager.appintegralqueryAllArticle(page+"","15",AppConfig.UserSession.getUserId(), messageHandler);
    }

    @Override
    public void onLoading() {
        // page is advanced before the request; processMessage steps it back if that page fails.
        page++;
        netManager.appintegralqueryAllArticle(page+"","15",AppConfig.UserSession.getUserId(), messageHandler);
    }

    @Override
    public void onClick(View v) {
        // Only the knowledge branch uses the bundle, passing mixtype 16; the star screen opens
        // with no extras.
        Bundle bundle = new Bundle();
        switch (v.getId()){
            case R.id.activity_community_circle_star_re:{
                jumpTo(FatStarActivity.class, null, BasePresenter.AnimaType.LEFT);
            }break;
            case R.id.activity_community_circle_knowdge_re:{
                bundle.putInt("mixtype", 16);
                jumpTo(MixWebViewActivity.class,bundle, BasePresenter.AnimaType.LEFT);
            }break;
        }
    }

    /**
     * Only a finished share requests points; start, error and cancel do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions count the header as 0, so position 0 is ignored and row 3 maps to
        // article index 2; a position equal to the list size is allowed because it maps to the
        // last article.
        if (articleAdapter.getArticles() == null || articleAdapter.getArticles().size() < position || position == 0) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("article",articleAdapter.getArticles().get(position-1));
        jumpTo(CommentActivity.class, bundle, BasePresenter.AnimaType.LEFT);
    }

    @Override
    public void onItemClick(int position) {
        // Adapter positions have no header offset, so they are used as indexes directly and must
        // be below the list size.
        if (articleAdapter.getArticles() == null || articleAdapter.getArticles().size() <= position) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("article",articleAdapter.getArticles().get(position));
        jumpTo(CommentActivity.class, bundle, BasePresenter.AnimaType.LEFT);
    }

    private void initScrollListener(){
        // A new listener replaces the old one on each page-1 load.
        scrollListener = new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the idle state tries autoplay; touch scroll falls through to the fling case
                // and both just break.
                switch (scrollState) {
                    case SCROLL_STATE_TOUCH_SCROLL:
                        //Fling ，手指拨动列表快速滑动
                    case SCROLL_STATE_FLING:
                        break;
                    case SCROLL_STATE_IDLE:
                        autoPlayVideo(view);
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                HotFragmentPresenter.this.view.getRefreshLayout().onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

                // The first visible row is recorded when it changes, and the visible count on
                // every call.
                if (HotFragmentPresenter.this.firstVisibleItem != firstVisibleItem){
                    HotFragmentPresenter.this.firstVisibleItem = firstVisibleItem;
                }
                HotFragmentPresenter.this.visibleItemCount = visibleItemCount;
            }
        };
        view.getListView().setOnScrollListener(scrollListener);
    }

    //播放第一个视频条目，没有视频时释放所有视频
    private void autoPlayVideo(AbsListView view){
        for (int i = 0; i < visibleItemCount; i++) {
            // Rows without a video view are skipped.
            if (view==null||view.getChildAt(i) == null || view.getChildAt(i).findViewById(R.id.activity_community_circle_item_video_view) == null) {
                continue;
            }
            videoPlayer = (JCVideoPlayerStandard) view.getChildAt(i).findViewById(R.id.activity_community_circle_item_video_view);
            Rect rect = new Rect();
            videoPlayer.getLocalVisibleRect(rect);
            int height = videoPlayer.getHeight();
            // Plays only when the player's visible rect covers its full height, and only from
            // currentState 0 or 7.
            if (rect.top == 0 && rect.bottom == height) {
                if (videoPlayer.currentState == 0 || videoPlayer.currentState == 7) {
                    videoPlayer.startButton.performClick();
                }
            }
            // Stops at the first row holding a video, whether or not it started playing, so later
            // videos in view are never tried; release happens only when no visible row has a
            // video.
            return;
        }
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void initData() {
        // Cancels both bus subscriptions before the base behaviour runs; once unsubscribed, the
        // composite cancels anything added to it later at once.
        subscriptions.unsubscribe();
        super.initData();
    }
}
