/*
 * Drives a paged list of records. onStart2 wires refresh, load-more and item-click listeners to
 * the view, attaches a RecordAdapter and triggers the first refresh. onRefresh and onLoading send
 * the same request with the current pageNo and a page size of 15. processMessage handles the reply
 * on message code 565: it replaces the list for page 1, appends it for later pages, and otherwise
 * switches the empty-state view. pageNo is the state shared by request and reply, and a reply is
 * read by whatever pageNo holds when it arrives.
 */
package cn.sellazo.mvp.main.healthv3.wabao.fragment.record;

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
import cn.sellazo.mvp.main.healthv3.wabao.allrecord.AllRecordActivity;
import cn.sellazo.mvp.main.healthv3.wabao.fragment.record.adapter.RecordAdapter;
import cn.sellazo.mvp.main.healthv3.wabao.model.WaBaoRecordArray;

public class RecordPresenter extends BasePresenter<RecordView> implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, RefreshLayout.LoadingListener {

    private RecordAdapter adapter;
    /**
     * Page requested most recently; 1 means the reply replaces the list and larger values append
     * to it. It is set to 0 after a failure, so the next onLoading asks for page 1 again.
     */
    private int pageNo = 1;

    public RecordPresenter(Context context, RecordView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        view.getRefreshLayout().setOnRefreshListener(this);
        view.getRefreshLayout().setOnLoadingListener(this);

        adapter = new RecordAdapter(context, this);
        view.getListView().setAdapter(adapter);
        view.getListView().setOnItemClickListener(this);
        // Shows the spinner before the first request; processMessage turns it off when the reply
        // arrives.
        view.getRefreshLayout().showRefreshing();
        onRefresh();
    }

    public void openRecordDetail(int position) {
        Bundle bundle = new Bundle();
        // position indexes the adapter's current list, so this reads the item shown in that row
        // and passes its id to AllRecordActivity under the key periodGoodID.
        bundle.putString("periodGoodID", adapter.getData().get(position).getPeriodGoodID());
        jumpTo(AllRecordActivity.class, bundle, AnimaType.LEFT);
    }

    @Override
    protected void processMessage(Message message) {
        switch (message.what) {
            case 565:
            {
                // Both indicators are stopped first, so every reply, failures included, ends the
                // refresh or load-more state.
                view.getRefreshLayout().setRefreshing(false);
                view.getRefreshLayout().setLoading(false);
                // A null reply is treated as a network failure: the list is cleared and pageNo
                // drops to 0, so a following onLoading requests page 1 and replaces the list.
                if (message.obj == null) {
                    view.getNullDataView().setType(NullDataView.TYPE.NET).show();
                    adapter.setData(null);
                    pageNo = 0;
                    break;
                }
                BaseBean baseBean = (BaseBean)message.obj;
                if ("200".equals(baseBean.getCode())) {
                    view.getNullDataView().hide();
                    WaBaoRecordArray array = (WaBaoRecordArray)baseBean.getData();
                    if (pageNo == 1) {
                        adapter.setData(array.getArray());
                    } else {
                        adapter.addData(array.getArray());
                    }
                } else if ("402".equals(baseBean.getCode())){
                    if (pageNo==1) {
                        view.getNullDataView().setType(NullDataView.TYPE.WABAO_RECORD).show();
                        adapter.setData(null);
                    }
                    if (pageNo > 1) pageNo--;
                } else {
                    // Any other code shows the server's message and resets the list and pageNo the
                    // same way a network failure does.
                    view.getNullDataView().setMessage(baseBean.getMessage()).show();
                    adapter.setData(null);
                    pageNo = 0;
                }
                break;
            }
        }
    }


    @Override
    public void onRefresh() {
        pageNo = 1;
        netManager.appqueryOrderEffectivePeriodGoodDetail(AppConfig.UserSession.getUserId(), "" + pageNo, "15", messageHandler);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onLoading() {
        // Incremented before the request, so the reply arrives with pageNo above 1 and is appended
        // to the list.
        pageNo++;
        netManager.appqueryOrderEffectivePeriodGoodDetail(AppConfig.UserSession.getUserId(), "" + pageNo, "15", messageHandler);
    }
}
