/*
 * Loads the users who liked one article, fifteen per page, into the list and opens a user's
 * profile when a row is tapped. onStart2 reads the article id from the launching intent, registers
 * this presenter for pull-to-refresh, load-more and item taps, attaches the adapter and starts the
 * first load. Each request goes to the network manager with the message handler, and its reply
 * comes back to processMessage as message 533. The page field is shared between the request
 * methods and the reply handling: it decides whether a reply replaces or extends the list, and it
 * is stepped back when a later page fails.
 */
package cn.sellazo.mvp.main.mine.community.comment.greatperson;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.mine.community.comment.greatperson.adapter.GreatPersonAdapter;
import cn.sellazo.mvp.main.mine.community.comment.model.GreatPersonArray;
import cn.sellazo.mvp.main.mine.mine2.introduce.IntroduceActivity;

public class GreatPersonPresenter extends BasePresenter<GreatPersonView2> implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, RefreshLayout.LoadingListener {


    private String articleId;
    private GreatPersonAdapter adapter;
    /**
     * Is 1 after a refresh. onLoading raises it before each request, so it already holds the page
     * that the pending reply belongs to.
     */
    private int page = 1;



    public GreatPersonPresenter(Context context, GreatPersonView2 view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        // Null if the intent has no such extra, and it is sent as is with every request.
        articleId = intent.getStringExtra("articleId");
        view.getRefreshLayout().setOnRefreshListener(this);
        view.getRefreshLayout().setOnLoadingListener(this);
        view.getListView().setOnItemClickListener(this);

        // Shows the spinner before the first request, and the 533 reply turns it off.
        view.getRefreshLayout().showRefreshing();
        adapter = new GreatPersonAdapter(context);
        view.getListView().setAdapter(adapter);
        onRefresh();
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case 533:  //积分,点赞的人
                // Both indicators stop for every reply, whether it came from a refresh or a
                // load-more.
                view.getRefreshLayout().setRefreshing(false);
                view.getRefreshLayout().setLoading(false);
                // A null result on page 1 is shown as a network error, with the list emptied. On
                // later pages, the page number is stepped back and the rows already loaded are kept.
                if (msg.obj == null) {
                    if (page > 1) {
                        page -= 1;
                    } else {
                        adapter.setItems(null);
                        view.getNullDataView().setType(NullDataView.TYPE.NET).show();
                    }
                } else {
                    BaseBean baseBean = (BaseBean) msg.obj;
                    if ("200".equals(baseBean.getCode())) {
                        view.getNullDataView().hide();
                        if (page == 1) {
                            adapter.setItems(((GreatPersonArray) baseBean.getData()).getArray());
                        } else {
                            adapter.addItems(((GreatPersonArray) baseBean.getData()).getArray());
                        }
                    } else if ("402".equals(baseBean.getCode())) {
                        if (page == 1) {
                            adapter.setItems(null);
                            view.getNullDataView().setType(NullDataView.TYPE.GREAT_PERSON).show();
                        }
                    } else {
                        // Any other code on page 1 clears the list and shows the server's message.
                        // On later pages, the page number is stepped back, the rows already loaded
                        // are kept and the message is shown as a toast.
                        if (page > 1) {
                            page -= 1;
                            showToast(baseBean.getMessage());
                        } else {
                            adapter.setItems(null);
                            view.getNullDataView().setMessage(baseBean.getMessage()).show();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Stops any load-more indicator and restarts from page 1, whose reply replaces the list.
        view.getRefreshLayout().setLoading(false);
        page = 1;
        // The page and the size of 15 are sent as strings, together with the session user id and
        // the article id.
        netManager.appintegralqueryGreatPerson(page + "",  "15",
                AppConfig.UserSession.getUserId(),articleId, messageHandler);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        LogUtils.log("点击"+i);
        // The tap index must fall inside the current rows before the user id is read from the
        // adapter.
        if (adapter != null && adapter.getItems().size() > i) {
            Bundle bundle = new Bundle();
            bundle.putString("userId",adapter.getItems().get(i).getUserId());// 用于查看该用户的动态
            jumpTo(IntroduceActivity.class, bundle, BasePresenter.AnimaType.LEFT);
        }
    }

    @Override
    public void onLoading() {
        // Raised before the request so that the reply is appended. If page 2 fails, the handler
        // sets it back to 1, and the next load asks for page 2 again.
        page += 1;
        netManager.appintegralqueryGreatPerson(page + "",  "15",
                AppConfig.UserSession.getUserId(),articleId, messageHandler);
    }
}
