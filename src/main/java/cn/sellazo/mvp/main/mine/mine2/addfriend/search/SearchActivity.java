/*
 * Search result screen with a list and an empty-state view. inject builds SearchPresenter and
 * exposes both views to it through SearchView. The title bar's back image closes the screen
 * through AppManager.
 */
package cn.sellazo.mvp.main.mine.mine2.addfriend.search;

import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.widget.NullDataView;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchView{


    @InjectView(R.id.activity_main_mine2_adddfriend_serchresult_lv)
    ListView activity_main_mine2_adddfriend_serchresult_lv;

    @InjectView(R.id.activity_data_null)
    NullDataView activity_data_null;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_mine2_addfriend_searchresult;
    }

    @Override
    protected void inject(InitParams params) {
        // onStart2 attaches the adapter and the item click listener to the list, so the list must
        // already be bound when inject runs.
        presenter = new SearchPresenter(this,this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        TitleBar
                .create(rootView)
                .setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("搜索结果", getResources().getColor(R.color.blank));
    }

    @Override
    protected void initListeners() {
        // Only the back image is listened to here; list row clicks go to the presenter.
        TitleBar.getLeftImage().setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View v) {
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
    public ListView getListView() {
        return activity_main_mine2_adddfriend_serchresult_lv;
    }

    @Override
    public NullDataView getNullDataView() {
        return activity_data_null;
    }
}
