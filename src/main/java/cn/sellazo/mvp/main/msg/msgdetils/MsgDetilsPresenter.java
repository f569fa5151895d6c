/*
 * Drives a paged message-detail list whose kind comes from the id of the NewMsgBean passed under
 * "msg": 1 selects the system adapter, 2 the logistics adapter, 3 the latest-message adapter.
 * onStart2 sets the adapter and listeners and starts the first refresh. onRefresh and onLoading
 * request pages of 15 through netManager, and processMessage applies each reply to the adapter and
 * the empty-state view. pageIndex is shared: refresh resets it, load-more raises it before
 * requesting, and a null reply for a later page lowers it.
 */
package cn.sellazo.mvp.main.msg.msgdetils;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.msg.adapter.MsgAdapter;
import cn.sellazo.mvp.main.msg.model.MsgArray;
import cn.sellazo.mvp.main.msg.model.MsgBean;
import cn.sellazo.mvp.main.msg.model.NewMsgBean;
import cn.sellazo.mvp.main.msg.msgdetils.adapter.SystemMsgDetilsAdapter;
import cn.sellazo.mvp.main.msg.msgdetils.adapter.TransMsgDetilsAdapter;
import cn.sellazo.mvp.main.msg.msgdetils.model.SystemMsgDetilsArray;
import cn.sellazo.mvp.main.msg.msgdetils.model.SystemMsgDetilsBean;
import cn.sellazo.mvp.main.msg.msgdetils.model.TransMsgDetilsArray;
import cn.sellazo.mvp.main.msg.msgdetils.model.TransMsgDetilsBean;
import cn.sellazo.mvp.main.msg.msgdetils.systemmsgdetils.ISystemMsgDetilsActivity;
import cn.sellazo.mvp.webview.WebViewActivity;
import cn.sellazo.mvp.webview.kefu.KefuActivity;

public class MsgDetilsPresenter extends BasePresenter<MsgDetilsView>
        implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, RefreshLayout.LoadingListener {
    /**
     * Set once in onStart2. Its id picks the adapter, the request in onRefresh and onLoading, and
     * the click target, so every other method needs onStart2 to have run first.
     */
    private NewMsgBean  msgBean;

    /**
     * Page currently shown or being fetched; at 1 a successful reply replaces the list instead of
     * appending.
     */
    private int pageIndex = 1;

    /**系统消息详情*/
    private SystemMsgDetilsAdapter systemAdapter;
    /**物流消息详情*/
    private TransMsgDetilsAdapter transAdapter;
    /**最新消息详情*/
    private MsgAdapter msgAdapter;

    public MsgDetilsPresenter(Context context, MsgDetilsView view) {
        super(context, view);

    }

    @Override
    public void onStart2() {

        // The launching intent must carry a NewMsgBean under "msg"; its title becomes the screen
        // title.
        msgBean = (NewMsgBean) intent.getSerializableExtra("msg");
        view.setTitleText(msgBean.getTitle());

        // Only one adapter is created. For any id other than 1 to 3 none is set on the list, and
        // all three adapter fields stay null.
        if (msgBean.getId() == 1){
        systemAdapter = new SystemMsgDetilsAdapter(context);
        view.getListView().setAdapter(systemAdapter);
        } else if (msgBean.getId() == 2){
            transAdapter = new TransMsgDetilsAdapter(context);
            view.getListView().setAdapter(transAdapter);
        }else if (msgBean.getId() == 3){
            msgAdapter = new MsgAdapter(context);
            view.getListView().setAdapter(msgAdapter);
        }

        view.getListView().setOnItemClickListener(this);
        view.getRefreshLayout().setOnLoadingListener(this);
        view.getRefreshLayout().setOnRefreshListener(this);

        //默认自动刷新数据
        view.getRefreshLayout().showRefreshing();
        // The spinner is shown and page 1 is requested directly, so data loads without a pull
        // gesture.
        onRefresh();

    }

    @Override
    protected void processMessage(Message msg) {
        // The 579 case casts its reply to SystemMsgDetilsArray, 580 to TransMsgDetilsArray and 357
        // to MsgArray. All three cases follow the same steps on their own adapter.
        switch (msg.what) {
            case 579:
                // Both spinners are stopped first, so neither a refresh nor a load-more keeps
                // spinning whatever the reply holds.
                view.getRefreshLayout().setRefreshing(false);
                view.getRefreshLayout().setLoading(false);
                // A null result on a later page steps pageIndex back and keeps the list; on the
                // first page it clears the list and shows the network-error empty view.
                if (msg.obj == null) {
                    // For example, a null reply while pageIndex is 3 sets it to 2, so the next
                    // onLoading asks for page 3 again.
                    if (pageIndex > 1) { pageIndex--; return; }
                    systemAdapter.setItems(null);
                    view.getNullDataView().setType(NullDataView.TYPE.NET).show();
                    return;
                }
                BaseBean<SystemMsgDetilsArray> listBaseBean = (BaseBean<SystemMsgDetilsArray>) msg.obj;
                // Codes are compared as strings. With "200" the empty view is hidden, and the data
                // replaces the list on page 1 or is appended on later pages.
                if ("200".equals(listBaseBean.getCode())) {
                    view.getNullDataView().hide();
                    if (pageIndex == 1) systemAdapter.setItems(listBaseBean.getData().getArray());
                else systemAdapter.appendItems(listBaseBean.getData().getArray());

                }else if ("402".equals(listBaseBean.getCode())) {
                    // A 402 on page 1 shows the message-type empty view and clears the list. On a
                    // later page it changes nothing and reaches the break, leaving pageIndex at
                    // the requested page.
                    if (pageIndex == 1) {
                        view.getNullDataView().setType(NullDataView.TYPE.MSG).show();
                        systemAdapter.setItems(null);
                    return;
                    }

                } else {
                    // Any other code shows the server's message in the empty view and clears the
                    // list, on every page.
                    view.getNullDataView().setMessage(listBaseBean.getMessage()).show();
                    systemAdapter.setItems(null);
                    return;
                }
                break;

            case 580:
                view.getRefreshLayout().setRefreshing(false);
                view.getRefreshLayout().setLoading(false);
                // Same handling as the 579 case, applied to the logistics adapter.
                if (msg.obj == null) {
                    if (pageIndex > 1) { pageIndex--; return; }
                    transAdapter.setItems(null);
                    view.getNullDataView().setType(NullDataView.TYPE.NET).show();
                    return;
                }
                BaseBean<TransMsgDetilsArray> listBaseBean1 = (BaseBean<TransMsgDetilsArray>) msg.obj;

                if ("200".equals(listBaseBean1.getCode())) {
                    view.getNullDataView().hide();
                    if (pageIndex == 1) transAdapter.setItems(listBaseBean1.getData().getArray());
                    else transAdapter.appendItems(listBaseBean1.getData().getArray());
                }else if ("402".equals(listBaseBean1.getCode())) {
                    if (pageIndex == 1) {
                        view.getNullDataView().setType(NullDataView.TYPE.MSG).show();
                        transAdapter.setItems(null);
                    return;
                    }
                } else {
                    view.getNullDataView().setMessage(listBaseBean1.getMessage()).show();
                    transAdapter.setItems(null);
                    return;
                }
                break;

            case 357:
                view.getRefreshLayout().setRefreshing(false);
                view.getRefreshLayout().setLoading(false);
                // Same handling again for the latest-message adapter, except later pages go
                // through its addItems.
                if (msg.obj == null) {
                    if (pageIndex > 1) { pageIndex--; return; }
                    msgAdapter.setItems(null);
                    view.getNullDataView().setType(NullDataView.TYPE.NET).show();
                    return;
                }
                BaseBean<MsgArray> listBaseBean2 = (BaseBean<MsgArray>) msg.obj;

                if ("200".equals(listBaseBean2.getCode())) {
                    view.getNullDataView().hide();
                    if (pageIndex == 1) msgAdapter.setItems(listBaseBean2.getData().getArray());
                    else msgAdapter.addItems(listBaseBean2.getData().getArray());
                }else if ("402".equals(listBaseBean2.getCode())) {
                    if (pageIndex == 1) {
                        view.getNullDataView().setType(NullDataView.TYPE.MSG).show();
                        msgAdapter.setItems(null);
                        return;
                    }
                } else {
                    view.getNullDataView().setMessage(listBaseBean2.getMessage()).show();
                    msgAdapter.setItems(null);
                    return;
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Here the parameter view is the clicked row and hides the presenter's view field. Each
        // cast relies on the adapter that onStart2 set for the same id.
        if (this.msgBean.getId() == 1){
        SystemMsgDetilsBean bean = (SystemMsgDetilsBean) parent.getItemAtPosition(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("msg", bean);
        bundle.putInt("flag", 9);
        // Opens the system detail screen with the bean under "msg" and flag 9. The other branches
        // use WebViewActivity with flag 8 or 0.
        jumpTo(ISystemMsgDetilsActivity.class, bundle, AnimaType.LEFT);
        } else if (this.msgBean.getId() == 2){
            TransMsgDetilsBean bean = (TransMsgDetilsBean) parent.getItemAtPosition(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("msg", bean);
            bundle.putInt("flag", 8);
            jumpTo(WebViewActivity.class, bundle, AnimaType.LEFT);
        }else if (this.msgBean.getId() == 3){
            MsgBean bean = (MsgBean) parent.getItemAtPosition(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("msg", bean);
            bundle.putInt("flag", 0);
            jumpTo(WebViewActivity.class, bundle, AnimaType.LEFT);
        } else {
            Bundle bundle = new Bundle();
            // Any id other than 1 to 3 opens KefuActivity with an empty bundle.
            jumpTo(KefuActivity.class, bundle, AnimaType.LEFT);
        }
    }

    @Override
    public void onRefresh() {
        // Page 1 and a cleared load-more state make the reply replace the whole list.
        pageIndex = 1;
        view.getRefreshLayout().setLoading(false);
        if (msgBean.getId() == 1){
            // Sends the session user id, category "1", the page and page size "15" as strings;
            // messageHandler receives the reply.
            netManager.getSysMsgDetilsList(AppConfig.UserSession.getUserId(), "1", pageIndex + "", "15", messageHandler);
        } else if (msgBean.getId() == 2){
            netManager.getMsgDetilsList(AppConfig.UserSession.getUserId(), "2", pageIndex + "", "15", messageHandler);
        }else if (msgBean.getId() == 3){
            // The latest-message request takes only page and size, with no user id.
            netManager.appqueryMsgList( pageIndex + "", "15", messageHandler);
        }
    }

    @Override
    public void onLoading() {
        // Raised before the request, so the first load-more after a refresh asks for page 2.
        // processMessage lowers it again if that reply is null.
        pageIndex++;
        if (msgBean.getId() == 1){
            netManager.getSysMsgDetilsList(AppConfig.UserSession.getUserId(), "1", pageIndex+"", "15", messageHandler);
        } else if (msgBean.getId() == 2){
            netManager.getMsgDetilsList(AppConfig.UserSession.getUserId(), "2", pageIndex+"", "15", messageHandler);
        }else if (msgBean.getId() == 3){
            netManager.appqueryMsgList(  pageIndex + "", "15", messageHandler);
        }
    }
}
