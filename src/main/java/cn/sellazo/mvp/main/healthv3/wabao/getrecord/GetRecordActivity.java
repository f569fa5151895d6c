/*
 * Screen that shows a paged list of records with pull-to-refresh and an empty-state view. It owns
 * the layout and the title bar, and hands the list behaviour to GetRecordPresenter. The presenter
 * reaches the refresh layout, the list and the empty view only through the GetRecordView getters,
 * which return the fields bound from the layout.
 */
package cn.sellazo.mvp.main.healthv3.wabao.getrecord;

import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class GetRecordActivity extends BaseActivity<GetRecordPresenter> implements GetRecordView {
    @InjectView(R.id.rflRecord)
    RefreshLayout rflRecord;
    @InjectView(R.id.lvRecord)
    ListView lvRecord;
    @InjectView(R.id.activity_data_null)
    NullDataView activity_data_null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_healthv3_wabao_record_get;
    }

    @Override
    protected void inject(InitParams initParams) {
        // The presenter's onStart2 reads all three views through the getters at once, so the bound
        // fields must already be set before this method runs.
        this.presenter = new GetRecordPresenter(this, this);
        this.presenter.onStart2();
    }

    @Override
    protected void initViews() {
        TitleBar.create(rootView)
                .setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("中奖记录", getResources().getColor(R.color.blank));
    }

    @Override
    protected void initListeners() {
        TitleBar.getLeftImage().setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View v) {
        // Only the title bar's left image is handled; clicks on any other id do nothing.
        switch (v.getId()) {
            case R.id.title_leftImage:
                AppManager.getInstance().finishActivity();
                break;
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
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
        return activity_data_null;
    }

}
