/*
 * Drives the record list. onStart2 wires the refresh and loading listeners and an adapter onto the
 * view, then starts a first-page request. onRefresh and onLoading send the same request for pages
 * of 15 and differ only in how they set pageIndex. processMessage then reads pageIndex to decide
 * whether a reply replaces or extends the adapter's list, so pageIndex is the state shared between
 * request and reply.
 */
package cn.sellazo.mvp.main.healthv3.wabao.getrecord;

import android.content.Context;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.healthv3.wabao.getrecord.adapter.GetRecordAdapter;
import cn.sellazo.mvp.main.healthv3.wabao.getrecord.model.GetRecordArray;

public class GetRecordPresenter extends BasePresenter<GetRecordView>
        implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener, RefreshLayout.LoadingListener {

    private GetRecordAdapter adapter;
    /**
     * Page being requested; 1 means the reply replaces the list, and any other value appends to
     * it.
     */
    private int pageIndex = 1;


    public GetRecordPresenter(Context context, GetRecordView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        view.getRefreshLayout().setOnRefreshListener(this);
        view.getRefreshLayout().setOnLoadingListener(this);
        adapter = new GetRecordAdapter(context);
        view.getListView().setAdapter(adapter);
        view.getListView().setOnItemClickListener(this);
        view.getRefreshLayout().showRefreshing();
        onRefresh();
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            // Both spinners are stopped first, whatever the outcome, so a failed or empty reply
            // does not leave the list stuck refreshing or loading.
            case 567:
                view.getRefreshLayout().setRefreshing(false);
                view.getRefreshLayout().setLoading(false);
                if (msg.obj == null) {
                    view.getNullDataView().setType(NullDataView.TYPE.NET).show();
                    adapter.setRecords(null);
                    // A null reply clears the list and sets pageIndex to 0. A following onLoading
                    // then asks for page 1 again, and its reply replaces the list rather than
                    // appending to it.
                    pageIndex = 0;
                    break;
                }

                BaseBean dataBaseBean = (BaseBean) msg.obj;
                if ("200".equals(dataBaseBean.getCode())) {
                    view.getNullDataView().hide();
                    if (pageIndex == 1) {
                        adapter.setRecords(((GetRecordArray) dataBaseBean.getData()).getArray());
                    } else {
                        adapter.addRecords(((GetRecordArray) dataBaseBean.getData()).getArray());
                    }
                } else if ("402".equals(dataBaseBean.getCode())) {
                    // Code 402 on page 1 shows the dedicated empty view. On later pages nothing
                    // changes, so the rows already loaded stay visible.
                    if (pageIndex == 1) {
                        view.getNullDataView().setType(NullDataView.TYPE.WABAO_GET_RECORD).show();
                        adapter.setRecords(null);
                    }
                } else {
                    view.getNullDataView().setMessage(dataBaseBean.getMessage()).show();
                    adapter.setRecords(null);
                    pageIndex = 0;
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;

        netManager.appqueryPeriodOrderWinning(AppConfig.UserSession.getUserId(),
                pageIndex + "", "15", messageHandler);
    }

    @Override
    public void onLoading() {
        pageIndex++;
        netManager.appqueryPeriodOrderWinning(AppConfig.UserSession.getUserId(),
                pageIndex + "", "15", messageHandler);
    }

}
