/*
 * Hosts the record list screen, whose layout holds a refresh layout, a list view and an
 * empty-state view. These are injected into fields and handed to RecordPresenter through the
 * RecordView getters. initViews creates the presenter and starts it at once, so all loading,
 * paging and empty-state handling lives in the presenter, and the other lifecycle hooks are left
 * empty.
 */
package cn.sellazo.mvp.main.healthv3.wabao.fragment.record;

import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseFragment;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class RecordFragment extends BaseFragment<RecordPresenter> implements RecordView{

    @InjectView(R.id.rflRecord)
    RefreshLayout rflRecord;
    @InjectView(R.id.lvRecord)
    ListView lvRecord;
    @InjectView(R.id.activity_data_null)
    NullDataView activity_data_null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_healthv3_wabao_record;
    }

    @Override
    protected void initViews() {
        // onStart2() uses the refresh layout and list view at once, so all three views must be bound
        // before initViews runs.
        presenter = new RecordPresenter(getActivity(), this);
        presenter.onStart2();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initExtras() {

    }

    @Override
    protected void onClickEvent(View view) {

    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return rflRecord;
    }

    @Override
    public ListView getListView() {
        return lvRecord;
    }

    @Override
    public NullDataView getNullDataView() {
        // Returned as is; the presenter switches this view between the network-error, empty-record
        // and server-message states.
        return activity_data_null;
    }
}
