/*
 * Drives the message list. onStart2 builds the adapters, attaches newMsgAdapter and this
 * presenter's listeners, shows the spinner and requests the list. Refresh and load-more both call
 * netManager.getMsgList with messageHandler. The reply arrives in processMessage as what 577,
 * which stops both indicators and then either shows the network-error empty view or fills the
 * adapter. Tapping a row opens one of two screens, chosen by the message id.
 */
package cn.sellazo.mvp.main.msg;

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
import cn.sellazo.mvp.main.msg.adapter.MsgAdapter;
import cn.sellazo.mvp.main.msg.adapter.NewMsgAdapter;
import cn.sellazo.mvp.main.msg.model.NewMsgArray;
import cn.sellazo.mvp.main.msg.model.NewMsgBean;
import cn.sellazo.mvp.main.msg.msgdetils.MsgDetilsActivity;
import cn.sellazo.mvp.webview.kefu.KefuActivity;

public class MsgPresenter extends BasePresenter<MsgView> implements SwipeRefreshLayout.OnRefreshListener ,AdapterView.OnItemClickListener
    , RefreshLayout.LoadingListener{

    private MsgAdapter msgAdapter;
    private NewMsgAdapter newMsgAdapter;

    private int page=1;

    public MsgPresenter(Context context, MsgView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        msgAdapter=new MsgAdapter(context);
        newMsgAdapter=new NewMsgAdapter(context);
        // newMsgAdapter is the adapter set on the list, so every row and every getItemAtPosition
        // result is a NewMsgBean.
        view.getListView().setAdapter(newMsgAdapter);
        view.getListView().setOnItemClickListener(this);

        view.getRefreshLayout().setOnLoadingListener(this);
        view.getRefreshLayout().setOnRefreshListener(this);
        // showRefreshing only turns the spinner on; the direct onRefresh call below is what sends
        // the first request.
        view.getRefreshLayout().showRefreshing();
        onRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The cast holds because the list is backed by newMsgAdapter. The bean travels to the next
        // screen under the bundle key "msg".
        NewMsgBean msgBean= (NewMsgBean) adapterView.getItemAtPosition(i);
        Bundle bundle=new Bundle();
        bundle.putSerializable("msg",msgBean);
        //4 客服
        if (msgBean.getId()==4){
            jumpTo(KefuActivity.class,bundle, AnimaType.LEFT);
        }else {
            jumpTo(MsgDetilsActivity.class,bundle, AnimaType.LEFT);
        }

    }

    @Override
    public void onRefresh() {
        // Clears any load-more state before the request, since both paths end in the same 577
        // reply.
        view.getRefreshLayout().setLoading(false);
        netManager.getMsgList(messageHandler);
    }

    @Override
    public void onLoading() {
        // Sends the same request as refresh with no paging value, and the reply goes through
        // setItems, so a load-more replaces the list instead of appending to it.
        netManager.getMsgList(messageHandler);
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what){
            case 577: {
                // Both indicators are stopped first, whatever the outcome, so neither stays
                // spinning after a failed or non-200 reply.
                view.getRefreshLayout().setRefreshing(false);
                view.getRefreshLayout().setLoading(false);
                // A null payload is treated as a network failure: the list is emptied and the
                // NET-type empty view is shown.
                if (msg.obj == null) {
                    newMsgAdapter.setItems(null);
                    view.getNullDataView().setType(NullDataView.TYPE.NET).show();
                    break;
                }
                BaseBean baseBean = (BaseBean) msg.obj;
                // Only code "200" updates the screen. Any other code leaves the current rows and
                // empty-view state as they were.
                if ("200".equals(baseBean.getCode())) {
                    view.getNullDataView().hide();
                    NewMsgArray responseBean = (NewMsgArray) baseBean.getData();
                    newMsgAdapter.setItems(responseBean.getArray());
                }

                break;

            }
        }
    }

}
