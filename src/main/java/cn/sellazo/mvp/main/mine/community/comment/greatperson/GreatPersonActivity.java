/*
 * Screen that lists the users who liked an article. The activity supplies only the layout, the
 * title bar and the three list views, and leaves loading, paging and row taps to its presenter. It
 * hands itself to the presenter as the view interface, and the presenter reaches the refresh
 * layout, list and empty view through the getters below.
 */
package cn.sellazo.mvp.main.mine.community.comment.greatperson;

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

/**
 * 点赞的人的
 */

public class GreatPersonActivity extends BaseActivity<GreatPersonPresenter> implements GreatPersonView2 {

    @InjectView(R.id.activity_main_mine2_friend_refreshLayout)
    RefreshLayout activity_main_mine2_friend_refreshLayout;
    @InjectView(R.id.activity_main_mine2_friend_lv)
    ListView activity_main_mine2_friend_lv;
    @InjectView(R.id.activity_data_null)
    NullDataView activity_data_null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_mine2_friend;
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    protected void initViews() {
        TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back).setCenterText("点赞的人", getResources().getColor(R.color.blank));
    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.title_leftImage:
                // Only the title bar's back image is handled here; clicks on any other id do
                // nothing.
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @Override
    protected void initListeners() {
        // Relies on the title bar created in initViews, which supplies the left image.
        TitleBar.getLeftImage().setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void inject(InitParams initParams) {
        presenter = new GreatPersonPresenter(this, this);
        // onStart2 reads the bound views through the getters and starts the first load, so the
        // views must already be bound when this runs.
        presenter.onStart2();
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return activity_main_mine2_friend_refreshLayout;
    }

    @Override
    public ListView getListView() {
        return activity_main_mine2_friend_lv;
    }

    @Override
    public NullDataView getNullDataView() {
        return activity_data_null;
    }
}
