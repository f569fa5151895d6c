/*
 * Drives the paged list: it registers itself for pull-to-refresh, load-more and item clicks, fills
 * a StarAdapter from server pages of 15, and chooses between the list and the empty-state view
 * from each reply. onRefresh and onLoading set the shared page counter and send the request; the
 * reply comes back as message 549 in processMessage, which uses that counter to replace or append
 * rows and to step it back when a later page fails.
 */
package cn.sellazo.mvp.main.mine.community.star;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.mine.community.star.adapter.StarAdapter;
import cn.sellazo.mvp.main.mine.community.star.model.StarArray;
import cn.sellazo.mvp.main.mine.community.star.model.StarBean;
import cn.sellazo.mvp.main.mine.mine2.introduce.IntroduceActivity;

public class StarPresenter extends BasePresenter<FatStarView>
                           implements SwipeRefreshLayout.OnRefreshListener,
                                      AdapterView.OnItemClickListener,
                                      RefreshLayout.LoadingListener {
    private StarAdapter adapter;
    /**
     * 1-based page of the request in flight; onRefresh resets it to 1 and onLoading raises it
     * before sending.
     */
    private int         page = 1;

    public StarPresenter(Context context,
                         FatStarView view) {
        super(context, view);
    }

    @Override public void onStart2() {
        view.getRefreshLayout().setOnRefreshListener(this);
        view.getRefreshLayout().setOnLoadingListener(this);
        view.getListView().setOnItemClickListener(this);
        adapter = new StarAdapter(context);
        view.getListView().setAdapter(adapter);
        // The first load calls onRefresh directly, so showRefreshing is what makes the spinner
        // visible for it.
        view.getRefreshLayout().showRefreshing();
        onRefresh();
    }

    @Override protected void processMessage(Message msg) {
        switch (msg.what) {
        // star list response
        case 549:
            // Both indicators stop first, whichever of refresh or load-more sent the request.
            view.getRefreshLayout().setRefreshing(false);
            view.getRefreshLayout().setLoading(false);
            if (null == msg.obj) {
                // A failed later page keeps the rows already shown and steps the counter back, so
                // the next load-more asks for the same page again: page 3 fails, page returns to
                // 2, and the next onLoading requests 3.
                if (page > 1) { page--; showToast("网络异常"); break; }
                adapter.setList(null);
                //网络异常
                view.getNullDataView().setType(NullDataView.TYPE.NET).show();
            } else {
                BaseBean bean = (BaseBean) msg.obj;
                if ("200".equals(bean.getCode())) {
                    view.getNullDataView().hide();
                    // Page 1 replaces the rows; any later page is appended to them.
                    if (page == 1) adapter.setList(((StarArray) bean.getData()).getArray());
                    else adapter.appendList(((StarArray) bean.getData()).getArray());
                } else if ("402".equals(bean.getCode())) {
                    // Code 402 on page 1 clears the list and shows the STAR empty type; on a later
                    // page the rows and the counter are left as they are.
                    if (page == 1) {
                        adapter.setList(null);
                        //没有数据
                        view.getNullDataView().setType(NullDataView.TYPE.STAR).show();
                    }
                } else {
                    // Any other code is handled like a failed reply: a later page rolls back and
                    // toasts the server message, page 1 shows it in the empty-state view.
                    if (page > 1) { page--; showToast(bean.getMessage()); break; }
                    adapter.setList(null);
                    //自定义
                    view.getNullDataView().setMessage(bean.getMessage()).show();
                }
            }
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Bundle bundle = new Bundle();
        // Position i indexes the adapter's list directly, and the clicked entry's userId is passed
        // to IntroduceActivity under the key userId.
        bundle.putString("userId", adapter.getList().get(i).getUserId());
        jumpTo(IntroduceActivity.class, bundle, AnimaType.LEFT);
    }

    @Override public void onRefresh() {
        // Any load-more in progress is cancelled before restarting from page 1.
        view.getRefreshLayout().setLoading(false);
        page = 1;
        netManager.appcirclequeryUserStarList(page + "", "15", messageHandler);
    }

    @Override public void onLoading() {
        // The counter moves before the request; processMessage moves it back if that page fails.
        page++;
        netManager.appcirclequeryUserStarList(page + "", "15", messageHandler);
    }
}
