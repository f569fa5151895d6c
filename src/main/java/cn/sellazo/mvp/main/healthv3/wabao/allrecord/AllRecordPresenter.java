/*
 * Drives the all-records list: it registers itself as the refresh, load-more and item-click
 * listener, installs the adapter, and requests pages whose replies come back as message 566.
 * onRefresh and onLoading set pageNo before asking for that page, and the reply handler reads the
 * same field to choose between replacing and appending rows, so each reply is handled by the page
 * last requested. Every reply stops both spinners.
 */
package cn.sellazo.mvp.main.healthv3.wabao.allrecord;

import android.content.Context;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.healthv3.wabao.allrecord.adapter.AllRecordAdaoter;
import cn.sellazo.mvp.main.healthv3.wabao.allrecord.model.RecordArray;

/**
 * Loads records for one id, 15 per request. pageNo is the page most recently requested, 0 after a failure cleared the list.
 */
public class AllRecordPresenter extends BasePresenter<AllRecordView> implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, RefreshLayout.LoadingListener {
    private AllRecordAdaoter adapter;
    private String periodGoodId;
    private int pageNo = 1;

    public AllRecordPresenter(Context context, AllRecordView allRecordView) {
        super(context, allRecordView);
    }

    @Override
    public void onStart2() {
        periodGoodId = intent.getStringExtra("periodGoodID");
        view.getRefreshLayout().setOnRefreshListener(this);
        view.getRefreshLayout().setOnLoadingListener(this);
        adapter = new AllRecordAdaoter(context);
        view.getListView().setAdapter(adapter);
        view.getListView().setOnItemClickListener(this);
        // The spinner is shown by hand because onRefresh is called directly here, not by a pull
        // gesture.
        view.getRefreshLayout().showRefreshing();
        onRefresh();
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case 566:
                view.getRefreshLayout().setRefreshing(false);
                view.getRefreshLayout().setLoading(false);
                // With no reply at all, the list empties and the network state shows. With pageNo
                // at 0, the next load-more asks for page 1, and that reply replaces the rows
                // rather than appending.
                if (msg.obj == null) {
                    pageNo = 0;
                    view.getNullDataView().setType(NullDataView.TYPE.NET).show();
                    adapter.setRecords(null);
                } else {
                    BaseBean baseBean = (BaseBean) msg.obj;
                    if ("200".equals(baseBean.getCode())) {
                        view.getNullDataView().hide();
                        RecordArray recordArray = (RecordArray) baseBean.getData();
                        // Page 1 replaces the rows. After pages 1 and 2 are shown (up to 30 rows),
                        // a refresh resets pageNo to 1 and its reply discards page 2.
                        if (pageNo == 1) {
                            adapter.setRecords(recordArray.getArray());
                        } else {
                            adapter.addRecords(recordArray.getArray());
                        }
                    } else if ("402".equals(baseBean.getCode())) {
                        if (pageNo == 1) {
                            view.getNullDataView().setType(NullDataView.TYPE.WABAO_RECORD).show();
                            adapter.setRecords(null);
                        }
                    } else {
                        pageNo = 0;
                        view.getNullDataView().setMessage(baseBean.getMessage()).show();
                        adapter.setRecords(null);
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        netManager.appqueryEffectivePeriodGoodDetail(periodGoodId, pageNo + "", "15", messageHandler);
    }

    @Override
    public void onLoading() {
        // Raised before the request so that the reply is handled as the page just asked for.
        pageNo++;
        netManager.appqueryEffectivePeriodGoodDetail(periodGoodId, pageNo + "", "15", messageHandler);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
