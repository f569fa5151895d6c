/*
 * Drives the followed-users list. onStart2 attaches the refresh, load-more and item-click
 * listeners and installs a FriendAdapter, initExtras starts the first load, and processMessage
 * applies each reply to the adapter and the empty-state view. Pull-down and pull-up both request
 * 15 rows through messageHandler. The shared page counter tells processMessage whether to replace
 * the rows or append to them. A cancel stores its row in pendingPosition, and the row is removed
 * when a successful reply arrives.
 */
package cn.sellazo.mvp.main.mine.mine2.friend;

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
import cn.sellazo.mvp.main.mine.mine2.friend.adapter.FriendAdapter;
import cn.sellazo.mvp.main.mine.mine2.friend.model.FriendArray;
import cn.sellazo.mvp.main.mine.mine2.friend.model.FriendBean;
import cn.sellazo.mvp.main.mine.mine2.introduce.IntroduceActivity;

/**
 * 我的关注
 */
public class FriendPresenter extends BasePresenter<FriendView> implements SwipeRefreshLayout.OnRefreshListener
        , AdapterView.OnItemClickListener, RefreshLayout.LoadingListener
{
    //页数
    private int page = 1;

    /**
     * Created in onStart2. processMessage and cancelFollow use it without a null check, so
     * onStart2 must run before any reply or click arrives.
     */
    private FriendAdapter adapter;

    /**
     * Index of the row to drop once a cancel reply with code 200 arrives; each cancelFollow call
     * overwrites it, so it holds only the latest clicked row.
     */
    private int pendingPosition = 0;//取消关注的

    public FriendPresenter(Context context, FriendView view)
    {
        super(context, view);
    }


    @Override
    public void onStart2()
    {
        view.getRefreshLayout().setOnRefreshListener(this);
        view.getRefreshLayout().setOnLoadingListener(this);
        view.getListView().setOnItemClickListener(this);
        adapter = new FriendAdapter(context, this);
        view.getListView().setAdapter(adapter);
    }

    /**
     * 取消关注
     * @param position
     */
    public void cancelFollow(final int position)
    {
        this.pendingPosition = position;
        showDialog("关注取消中...");
        // The request goes out one second after the dialog shows. The row index is turned into a
        // followId when the click happens, not when the runnable runs.
        final String followId = adapter.getFriends().get(position).getFollowId();
        messageHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                netManager.appintegralremoveUserFollow(AppConfig.UserSession.getUserId(), followId, messageHandler);
            }
        }, 1000);
    }


    @Override
    protected void processMessage(Message msg)
    {
        switch (msg.what)
        {
            // Replies cast to BaseBean<FriendArray> are handled here. Both refresh indicators are
            // stopped first, so every outcome below, including the early returns, leaves the list
            // idle.
            case 393:
                //关注列表
                view.getRefreshLayout().setRefreshing(false);
                view.getRefreshLayout().setLoading(false);
                //网络异常情况
                if (msg.obj == null)
                {
                    // A null obj on a later page moves page back by one, so the next pull-up asks
                    // for that page again. For example, with pages 1 and 2 shown, a failed request
                    // for page 3 sets page back to 2 and the rows stay as they were.
                    if (page > 1)
                    {
                        page--;
                        showToast("网络异常");
                        return;
                    }
                    adapter.setFriends(null);
                    view.getNullDataView().setType(NullDataView.TYPE.NET).show();
                    return;
                }

                //2.请求起始页时：刷新成功，否则显示错误提示
                BaseBean<FriendArray> baseBean = (BaseBean<FriendArray>) msg.obj;
                //2.请求非起始页时：刷新成功，否则显示错误提示
                if ("200".equals(baseBean.getCode()))
                {
                    view.getNullDataView().hide();
                    // Because onRefresh sets page to 1, a pull-down replaces the rows with the
                    // returned array, while a pull-up appends to the list the adapter already
                    // holds.
                    if (page == 1)//当请求起始页面
                    {
                        adapter.setFriends(baseBean.getData().getArray());
                    } else
                    {//非起始页
                        adapter.addFriends(baseBean.getData().getArray());
                    }
                } else if ("402".equals(baseBean.getCode()))
                {//没有数据
                    // Code 402 is treated as no data. On page 1 the list is cleared and the empty
                    // view is shown; on a later page the rows and the page counter are left as
                    // they are.
                    if (page == 1)//当请求起始页面
                    {
                        adapter.setFriends(null);
                        view.getNullDataView().setType(NullDataView.TYPE.MY_FRIEND).show();
                    }
                } else
                {//显示错误信息的
                    // Any other code splits by page the same way a null reply does, but shows the
                    // server's message instead of a fixed text.
                    if (page > 1)
                    {
                        page--;
                        showToast(baseBean.getMessage());
                        break;
                    }
                    adapter.setFriends(null);
                    view.getNullDataView().setMessage(baseBean.getMessage()).show();
                }
                break;
            case 400:
                //取消关注
                //网络异常情况
                if (msg.obj == null)
                {
                    showToast("网络异常");
                    return;
                }
                BaseBeanNoT response = (BaseBeanNoT) msg.obj;
                if ("200".equals(response.getCode()))
                {
                    // Removes the row saved by cancelFollow; removeFriend ignores an index past
                    // the end of the list.
                    adapter.removeFriend(pendingPosition);
                } else
                {
                    showToast(response.getMessage());
                }
                break;
            default:
                break;
        }
    }


    /**
     * 下拉刷新回调此方法
     */
    @Override
    public void onRefresh()
    {
        // A pull-down stops any pull-up indicator that is still running, and resetting page to 1
        // makes the reply replace the list.
        view.getRefreshLayout().setLoading(false);
        page = 1;
        netManager.appintegralqueryUserFollow(page + "", "15", AppConfig.UserSession.getUserId(), messageHandler);
    }

    /**
     * 上拉加载回调此方法
     */
    @Override
    public void onLoading()
    {
        page++;
        netManager.appintegralqueryUserFollow(page + "", "15", AppConfig.UserSession.getUserId(), messageHandler);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        LogUtils.log("点击" + position);//跳转
        if (adapter != null)
            if (adapter.getFriends().size() > position)
            {
                Bundle bundle = new Bundle();
                bundle.putString("userId", adapter.getFriends().get(position).getFollowId());
                jumpTo(IntroduceActivity.class, bundle, AnimaType.LEFT);
            }
    }

    @Override
    public void initExtras()
    {
        super.initExtras();
        view.getRefreshLayout().showRefreshing();
        onRefresh();
    }
}
