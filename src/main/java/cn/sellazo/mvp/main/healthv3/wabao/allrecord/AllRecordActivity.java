/*
 * Screen that lists every record for one item and acts as the view side of a presenter pair.
 * inject builds the presenter and at once runs its onStart2, which reads the intent, hooks up the
 * list and starts the first load through the three getters below, so the injected widgets must
 * already be bound by then. The only click it handles is the title bar's left image, which closes
 * the screen.
 */
package cn.sellazo.mvp.main.healthv3.wabao.allrecord;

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

public class AllRecordActivity extends BaseActivity<AllRecordPresenter> implements AllRecordView{
    @InjectView(R.id.rflRecord)
    RefreshLayout rflRecord;
    @InjectView(R.id.lvRecord)
    ListView lvRecord;
    @InjectView(R.id.activity_data_null)
    NullDataView activity_data_null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_healthv3_wabao_record_all;
    }

    @Override
    protected void inject(InitParams initParams) {
        presenter = new AllRecordPresenter(this,this);
        // Loading starts here, since initData is empty and nothing else in this class sends the
        // first request.
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        TitleBar.create(rootView)
                .setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("所有参赛记录",getResources().getColor(R.color.blank));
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
        switch (v.getId()){
            case R.id.title_leftImage:
                AppManager.getInstance().finishCurrentActivity();
                break;
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        // Returns false, unlike the detail screen, so this screen is not skipped.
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
