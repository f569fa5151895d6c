/*
 * Drives the fans list. It pages a fan query 15 items at a time, fills FanAdapter from the replies
 * and lets each row toggle its follow state. Pull-to-refresh resets page to 1 and load-more raises
 * it. Replies come back to processMessage through messageHandler, where 403 is read as the fan
 * list and 400 and 402 as follow results. page and position are shared between the request methods
 * and that handler, so each reply is applied to whichever page or row was last set.
 */
package cn.sellazo.mvp.main.mine.mine2.fan;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.mine.mine2.fan.adapter.FanAdapter;
import cn.sellazo.mvp.main.mine.mine2.friend.model.FriendArray;
import cn.sellazo.mvp.main.mine.mine2.friend.model.FriendBean;
import cn.sellazo.mvp.main.mine.mine2.introduce.IntroduceActivity;

public class FanPresenter extends BasePresenter<FanView> implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, RefreshLayout.LoadingListener {

    private FanAdapter adapter;
    /**
     * Page number of the last fan query sent. A value of 1 means the reply replaces the list
     * instead of being appended to it.
     */
    private int        page     = 1;
    /**
     * Index of the row whose follow state was last toggled. Follow replies update this row.
     */
    private int        position = 0;

    public FanPresenter(Context context, FanView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        // The adapter is created here, so processMessage relies on onStart2 having run before any
        // reply arrives.
        view.initDialog().setOnRefreshListener(this);
        view.initDialog().setOnLoadingListener(this);
        view.getListView2().setOnItemClickListener(this);
        adapter = new FanAdapter(context, this);
        view.getListView2().setAdapter(adapter);
    }

    /**
     * Sends an unfollow when the row's isFollow is "1" and a follow otherwise, both for the row's
     * followId. index must be a valid row of the adapter's data, and that data must be non-null.
     */
    public void toggleFollow(final int index) {
        position = index;
        final String followId = adapter.getData().get(index).getFollowId();
        if ("1".equals(adapter.getData().get(index).getIsFollow())) {
            showDialog("关注取消中...");
            // The request is sent 1000 ms later while the dialog is shown. The followId is read
            // when the tap happens, not when the runnable runs.
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    netManager.appintegralremoveUserFollow(AppConfig.UserSession.getUserId(), followId, messageHandler);
                }
            }, 1000);
        } else {
            showDialog("关注中...");
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    netManager.appintegralfollowUser(AppConfig.UserSession.getUserId(), followId, messageHandler);
                }
            }, 1000);
        }
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case 400:
                // A null obj is treated as a network failure. Otherwise a "200" code marks the row
                // at position as not followed and redraws the list.
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    BaseBeanNoT bean = (BaseBeanNoT) msg.obj;
                    if ("200".equals(bean.getCode())) {
                        adapter.getData().get(position).setIsFollow("0");
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(bean.getMessage());
                    }
                }
                break;

            // Mirror of 400: on success the row at position is marked as followed.
            case 402:
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    BaseBeanNoT bean = (BaseBeanNoT) msg.obj;
                    if ("200".equals(bean.getCode())) {
                        adapter.getData().get(position).setIsFollow("1");
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(bean.getMessage());
                    }
                }
                break;

            case 403:
                // Both spinners stop first, because this reply may answer either a refresh or a
                // load-more.
                view.initDialog().setRefreshing(false);
                view.initDialog().setLoading(false);
                if (msg.obj == null) {
                    if (page == 1) {
                        adapter.setData(null);
                        view.getNullDataView().setType(NullDataView.TYPE.NET).show();
                    } else {
                        // A failed load-more steps page back, so the next load-more asks for the
                        // same page again. For example, if page 3 fails, page becomes 2 and the
                        // next onLoading sends 3 again.
                        page--;
                        showToast("网络异常");
                    }
                } else {
                    BaseBean<FriendArray> bean = (BaseBean<FriendArray>) msg.obj;
                    if ("200".equals(bean.getCode())) {
                        view.getNullDataView().hide();
                        if (page == 1) {
                            adapter.setData(bean.getData().getArray());
                        } else {
                            adapter.addData(bean.getData().getArray());
                        }
                    } else if ("402".equals(bean.getCode())) {
                        if (page == 1) {
                            adapter.setData(null);
                            view.getNullDataView().setType(NullDataView.TYPE.MY_FAN).show();
                        }
                    } else if (page == 1) {
                        adapter.setData(null);
                        view.getNullDataView().setMessage(bean.getMessage()).show();
                    } else {
                        page--;
                        showToast(bean.getMessage());
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Clears the loading state and resets page to 1, so the reply replaces the list through
        // setData.
        view.initDialog().setLoading(false);
        page = 1;
        netManager.appintegralfollowqueryFans(page + "", "15", AppConfig.UserSession.getUserId(), messageHandler);
    }

    @Override
    public void onLoading() {
        // page is raised before the request, so a failed reply has to undo the increment in
        // processMessage.
        page++;
        netManager.appintegralfollowqueryFans(page + "", "15", AppConfig.UserSession.getUserId(), messageHandler);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtils.log("点击" + position);
        // The bound check ignores clicks on positions past the data. Otherwise it opens the
        // profile of the row's followId.
        if (adapter != null && adapter.getData().size() > position) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", adapter.getData().get(position).getFollowId());
            jumpTo(IntroduceActivity.class, bundle, AnimaType.LEFT);
        }
    }

    @Override
    public void initExtras() {
        super.initExtras();
        // Shows the refresh spinner and loads page 1 at once, because no pull gesture triggers
        // this first query.
        view.initDialog().showRefreshing();
        onRefresh();
    }
}
