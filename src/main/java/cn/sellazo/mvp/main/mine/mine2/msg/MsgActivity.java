/*
 * Shows a list screen under a title bar with a back arrow and a centred title. inject builds
 * MyMsgPresenter with the activity as Context and view, and starts it with onStart2. The presenter
 * then reaches the list, refresh layout and empty-data view through the MsgView getters. The back
 * arrow is the only view this screen registers a click on, and tapping it finishes the current
 * activity.
 */
package cn.sellazo.mvp.main.mine.mine2.msg;

import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseAppCompatActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class MsgActivity extends BaseAppCompatActivity<MyMsgPresenter> implements MsgView {
    @InjectView(R.id.activity_community_circle_lv)
    ListView activity_community_circle_lv;
    @InjectView(R.id.activity_community_circle_refreshLayout)
    RefreshLayout activity_community_circle_refreshLayout;
    @InjectView(R.id.activity_data_null)
    NullDataView activity_data_null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_msg;
    }

    @Override
    protected void inject(InitParams param) {
        presenter = new MyMsgPresenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        TitleBar.create(rootView)
                .setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("我的动态", getResources().getColor(R.color.blank));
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
        // Only title_leftImage is handled, and any other id that reaches here is ignored.
        switch (v.getId()) {
            case R.id.title_leftImage:
                AppManager.getInstance().finishCurrentActivity();
                break;
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    /**
     * The three getters return the bound fields, which are null again once the injector's reset
     * has run.
     */
    @Override
    public RefreshLayout getRefreshLayout() {
        return activity_community_circle_refreshLayout;
    }

    @Override
    public ListView getListView() {
        return activity_community_circle_lv;
    }

    @Override
    public NullDataView getNullDataView() {
        return activity_data_null;
    }

}
