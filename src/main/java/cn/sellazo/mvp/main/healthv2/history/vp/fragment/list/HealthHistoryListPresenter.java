/*
 * Runs the evaluation history list: paged loading with pull-to-refresh and load-more, deleting a
 * record after confirmation, and sharing two selected records as an image. It also handles a
 * community check-in built from the first and last shared evaluations. Each request goes through
 * netManager with messageHandler, and processMessage handles the reply by its what code: 304 list
 * page, 294 delete, 336 user info, 386 share points, 576 shared evaluations. pageIndex,
 * deletePosition, balanceBean and shareEvaluatBean carry state from a request to its reply.
 * onStart2 has to run before the other methods, since it creates the adapter they use and starts
 * the first load.
 */
package cn.sellazo.mvp.main.healthv2.history.vp.fragment.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;
import android.widget.ExpandableListView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.framework.utils.DensityUtils;
import cn.sellazo.framework.utils.FileUtils;
import cn.sellazo.framework.utils.BitmapUtils;
import cn.sellazo.framework.utils.SpUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.toast.ToastUtils;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.framework.utils.photo.PhotoUtils;
import cn.sellazo.framework.widget.popup.SharePopupWindow;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.healthv2.history.adapter2.HistoryListAdapter;
import cn.sellazo.mvp.main.healthv2.history.adapter2.SelectLimitListener;
import cn.sellazo.mvp.main.healthv2.history.vp.fragment.list.model.ShareEvaluatBean;
import cn.sellazo.mvp.main.healthv2.model.EvaluatBean;
import cn.sellazo.mvp.main.healthv2.model.EvaluatBeanArray;
import cn.sellazo.mvp.main.mine.community.commit.CommitActivity;
import cn.sellazo.mvp.main.mine.gsystem.model.GetIntegralBean;
import cn.sellazo.mvp.main.model.BalanceBean;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

public class HealthHistoryListPresenter extends BasePresenter<EvaluatListView>
        implements SwipeRefreshLayout.OnRefreshListener, ExpandableListView.OnGroupExpandListener,
        RefreshLayout.LoadingListener, SelectLimitListener {
    /**
     * Built on the first share and reused afterwards, so it keeps the anchor view passed that
     * first time.
     */
    private SharePopupWindow sharePopup;
    private HistoryListAdapter adapter;
    /**
     * One-based page of the list, with 15 records per page. onRefresh resets it, onLoading
     * advances it, and the 304 reply reads it to choose between replacing and appending.
     */
    private int pageIndex = 1;
    /**
     * The row chosen in deleteRecord; it is removed from the adapter only when the 294 reply
     * succeeds.
     */
    private int deletePosition;
    /**
     * User info from the 336 reply; shareSelected treats a non-null value as having the card URL.
     */
    private BalanceBean balanceBean;
    /**
     * Cached after the first successful 576 reply, so later check-ins show it without a new
     * request.
     */
    private ShareEvaluatBean shareEvaluatBean;

    public HealthHistoryListPresenter(Context context, EvaluatListView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        view.getRefreshLayout().setOnRefreshListener(this);
        view.getRefreshLayout().setOnLoadingListener(this);
        view.getExpandableListView().setOnGroupExpandListener(this);

        // The card image URL is cached per user under the user id plus "cardUrl". When none is
        // stored, user info is requested, and the 336 reply stores and shows it.
        if (StringUtils.isEmpty(SpUtils.getString2(context, AppConfig.UserSession.getUserId() + "cardUrl", ""))) {
            // 空获取
            netManager.appgetUserInfo(messageHandler);
        } else {
            ImageLoader.displayImage(SpUtils.getString2(context, AppConfig.UserSession.getUserId() + "cardUrl", ""),
                    view.getHeaderImage(), R.mipmap.ewm);
        }

        // 获取数据
        adapter = new HistoryListAdapter(context, this);
        adapter.setOnSelectLimitListener(this);
        view.getExpandableListView().setAdapter(adapter);
        // Puts the group indicator near the right edge, from 60 dp to 30 dp in from the screen
        // width. On a 1080 px screen at 3 px per dp that spans 900 to 990 px.
        view.getExpandableListView().setIndicatorBounds(AppConfig.screenWidth - DensityUtils.dip2px(context, 60.0F),
                AppConfig.screenWidth - DensityUtils.dip2px(context, 30.0F));///右侧间距
        refreshData();
    }

    /**
     * Shows the refresh spinner, then loads page 1 through onRefresh as a pull would.
     */
    public void refreshData() {
        view.getRefreshLayout().showRefreshing();
        onRefresh();
    }

    /**
     * Shares only when exactly two records are selected. Without a cached card URL or loaded user
     * info, it requests user info again instead, so the user has to tap again after the reply. An
     * exception while the view takes the pair becomes a toast.
     */
    public void shareSelected(View anchorView) {
        if (adapter.getSelectedBeans() == null ||
                adapter.getSelectedBeans().size() != 2) {
            showToast("请选择2条数据");
        } else {
            if (StringUtils.isEmpty(SpUtils.getString2(context, AppConfig.UserSession.getUserId() + "cardUrl", ""))
                    && balanceBean == null) {
                // 空获取
                showDialog("数据加载异常，正在为您重新获取邀请码...");
                netManager.appgetUserInfo(messageHandler);
            } else {
                try {
                    if (view.hasEvaluats(adapter.getSelectedBeans())) {
                        showShareDialog(anchorView);
                    }
                } catch (Exception e) {
                    showToast("分享出现异常，请退出重试!");
                }
            }
        }
    }

    /**
     * 社区打卡
     */
    public void checkIn() {
        showDialog("打卡中...");
        // The cached shared evaluations are reused when present. Otherwise the 576 reply caches
        // them and then shows the result.
        if (shareEvaluatBean != null) {
            showCheckInResult();
        } else {
            netManager.appqueryShareEvaluatList(AppConfig.UserSession.getSubId(), messageHandler);
        }
    }

    /**
     * The view gets the first and last shared evaluations as its pair. Running the rest through
     * messageHandler.postDelayed leaves them on screen for 1500 ms before loading is shown and
     * initViews runs.
     */
    private void showCheckInResult() {
        ArrayList<EvaluatBean> sharedQueenList = new ArrayList<>();
        sharedQueenList.add(shareEvaluatBean.getFirst());
        sharedQueenList.add(shareEvaluatBean.getLast());
        view.hasEvaluats(sharedQueenList);
        // 展示后过n毫秒，执行下面的操作
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.showLoading();
                initViews();
            }
        }, 1500);
    }

    /**
     * Position 1 shares to SHARE_MEDIA.WEIXIN and position 2 to WEIXIN_CIRCLE. Both share a bitmap
     * of view.getEmptyView() and both check that WEIXIN is installed. Position 5 only shows
     * loading, and other positions do nothing.
     */
    private void showShareDialog(View anchorView) {
        if (sharePopup == null) {
            sharePopup = new SharePopupWindow(initListeners(), anchorView, new SharePopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    switch (position) {
                        // 列别 1、微信，2、朋友圈
                        case 1:
                            if (UMShareAPI.get(initListeners()).isInstall(initListeners(), SHARE_MEDIA.WEIXIN)) {
                                new ShareAction(initListeners()).setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(new UMImage(initListeners(), StringUtils.viewToBitmap(view.getEmptyView())))
                                        .setCallback(shareCallback).share();
                            } else {
                                showToast("请下载安装微信");
                            }
                            break;
                        case 2:
                            if (UMShareAPI.get(initListeners()).isInstall(initListeners(), SHARE_MEDIA.WEIXIN)) {
                                new ShareAction(initListeners()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withMedia(new UMImage(initListeners(), StringUtils.viewToBitmap(view.getEmptyView())))
                                        .setCallback(shareCallback).share();
                            } else {
                                showToast("请下载安装微信");
                            }
                            break;
                        case 5:
                            view.showLoading();
                            break;
                    }
                }
            });
        }
        sharePopup.show();
    }

    /**
     * A successful share requests points with type "8", and the 386 reply shows how many were
     * gained. Errors show the throwable's message.
     */
    private UMShareListener shareCallback = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // 分享成功后领取积分
            netManager.appgrowthsystemgainPoints(AppConfig.UserSession.getUserId(),
                    "8", messageHandler);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            showToast("" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    public void shareToCommunity() {
        // Saves the rendered view as a file and passes its path to CommitActivity. If any step
        // fails, FileUtils.delete is called on the cache directory.
        final String fn = PhotoUtils.createFileName();
        try {
            Bitmap bitmap = BitmapUtils.compress(
                    StringUtils.viewToBitmap(view.getEmptyView()), 100);
            PhotoUtils.saveBitmap(bitmap, PhotoUtils.getPicDir(), fn);
            String path = PhotoUtils.getPicDir() + fn;
            Bundle extrabundle = new Bundle();
            extrabundle.putString("outterPicPath", path);
            extrabundle.putString("share_type", "8");
            // Left empty when AppConfig.userDays is 0; otherwise the text carries the day count
            // and the value from view.getAnimationAlpha().
            extrabundle.putString("description_content",
                    AppConfig.userDays == 0 ? ""
                            : ("「 减脂第" + AppConfig.userDays + "天 」减脂" +
                            view.getAnimationAlpha() +
                            "kg。坚持，遇见更好的自己。"));
            jumpTo(CommitActivity.class, extrabundle, AnimaType.LEFT);
        } catch (Exception e) {
            showToast("分享异常！");
            FileUtils.delete(PhotoUtils.getCacheDir(), true);
        }
    }

    /**
     * Does nothing when the list is empty. The data id is read from the adapter when the user
     * confirms, and the row is removed later at deletePosition once the 294 reply succeeds.
     */
    public void deleteRecord(final int position) {
        if (adapter == null || adapter.getBeans() == null || adapter.getBeans().size() == 0) {
            return;
        }
        deletePosition = position;
        ShopDialogs.getInstance().showConfirmDialogWithCancel(context
                , "提示", "确认删除此条记录?", true, "取消", "确定", new DialogCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        showDialog("删除中...");
                        netManager.appdeleteEvaluatData(AppConfig.UserSession.getSubId(),
                                adapter.getBeans().get(position).getDataId(), messageHandler);
                    }
                });
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case 304:
                // Both the refresh and load-more indicators stop on every 304 reply, whatever its
                // outcome.
                view.getRefreshLayout().setRefreshing(false);
                view.getRefreshLayout().setLoading(false);
                if (msg.obj == null) {
                    // 网络异常
                    showToast("网络异常");
                    // A network failure empties the list on page 1. On a later page the page
                    // index steps back so the same page is requested again.
                    if (pageIndex == 1) {
                        adapter.setData((List<EvaluatBean>) null);
                    } else {
                        pageIndex--;
                    }
                } else {
                    BaseBean bean = (BaseBean) msg.obj;
                    if ("200".equals(bean.getCode())) {
                        if (pageIndex == 1) {
                            adapter.setData(((EvaluatBeanArray) bean.getData()).getArray());
                        } else {
                            adapter.appendData(((EvaluatBeanArray) bean.getData()).getArray());
                        }
                    } else {
                        // A non-200 code empties the list on page 1, and on later pages means
                        // there is nothing more. pageIndex is not stepped back here, so the next
                        // load-more asks for the page after it.
                        if (pageIndex == 1) {
                            adapter.setData((List<EvaluatBean>) null);
                        } else {
                            showToast("暂无更多数据");
                        }
                    }
                }
                break;
            case 294:
                if (msg.obj == null) {
                    // 网络异常
                    showToast("网络异常");
                } else {
                    BaseBeanNoT bean = (BaseBeanNoT) msg.obj;
                    if ("200".equals(bean.getCode())) {
                        // The row at deletePosition is dropped locally rather than reloading the
                        // page.
                        adapter.getBeans().remove(deletePosition);
                        adapter.clearSelected();
                    } else {
                        showToast(bean.getMessage());
                    }
                }
                break;
            case 336:
                if (msg.obj == null) {
                    // 网络异常
                    showToast("网络异常");
                } else {
                    BaseBean bean = (BaseBean) msg.obj;
                    if ("200".equals(bean.getCode())) {
                        // Caches the card URL for this user, so later starts display it without a
                        // request.
                        balanceBean = (BalanceBean) bean.getData();
                        SpUtils.putString2(context, AppConfig.UserSession.getUserId() + "cardUrl", balanceBean.getCardUrl());
                        ImageLoader.displayImage(balanceBean.getCardUrl(), view.getHeaderImage(), R.mipmap.ewm);
                    } else {
                        showToast(bean.getMessage());
                    }
                }
                break;
            case 386:
                if (msg.obj == null) {
                    // 网络异常
                    showToast("网络异常");
                } else {
                    BaseBean bean = (BaseBean) msg.obj;
                    if ("200".equals(bean.getCode())) {
                        // The toast shows the server message with the gained integral highlighted;
                        // a 200 reply without data shows nothing.
                        if (bean.getData() != null) {
                            // + 积分
                            ToastUtils.show(context, bean.getMessage(),
                                    Html.fromHtml("积分 <font color='#ffa126'>+ " + ((GetIntegralBean) bean.getData()).getIntegral() + " </font>"));
                        }
                    } else {
                        showToast(bean.getMessage());
                    }
                }
                break;
            case 576:
                if (msg.obj == null) {
                    // 网络异常
                    showToast("网络异常");
                } else {
                    BaseBean bean = (BaseBean) msg.obj;
                    if ("200".equals(bean.getCode())) {
                        // Check-in needs both the first and the last evaluation. If either is
                        // missing, nothing is cached and a later check-in asks the server again.
                        if (bean.getData() != null &&
                                ((ShareEvaluatBean) bean.getData()).getFirst() != null &&
                                ((ShareEvaluatBean) bean.getData()).getLast() != null) {

                            shareEvaluatBean = (ShareEvaluatBean) bean.getData();
                            showCheckInResult();
                        } else {
                            showToast("暂无打卡");
                        }
                    } else {
                        showToast(bean.getMessage());
                    }
                }
                break;
        }
    }

    /**
     * Pull-to-refresh and refreshData both land here; resetting pageIndex makes the 304 reply
     * replace the list instead of appending.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        view.getRefreshLayout().setLoading(false);
        netManager.appqueryEvaluatList(AppConfig.UserSession.getSubId(), pageIndex+"", "15", messageHandler);
    }

    /**
     * The index is advanced before the request, and a network failure on that page steps it back
     * in processMessage.
     */
    @Override
    public void onLoading() {
        pageIndex++;
        netManager.appqueryEvaluatList(AppConfig.UserSession.getSubId(), pageIndex+"", "15", messageHandler);
    }

    /**
     * Keeps one group open at a time by collapsing all the others, then selects the expanded group
     * so it scrolls into view.
     */
    @Override
    public void onGroupExpand(int groupPosition) {
        int groupCount = view.getExpandableListView().getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            if (i != groupPosition) {
                view.getExpandableListView().collapseGroup(i);//关闭其他分组
            }
        }
        view.getExpandableListView().setSelection(groupPosition);
    }

    @Override
    protected void showToast(String message) {
        super.showToast(message);
    }

    /**
     * Called by the adapter through the SelectLimitListener that onStart2 registers; it hides the
     * view's loading state.
     */
    @Override
    public void onTwoSelected() {
        view.hideLoading();
    }
}
