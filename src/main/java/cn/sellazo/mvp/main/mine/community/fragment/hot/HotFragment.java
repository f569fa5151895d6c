/*
 * Shows the hot article feed: its layout supplies a refresh layout, a list and an empty view,
 * which are bound to the three fields and handed out through the HotFragmentView getters. All
 * behaviour lives in the presenter, which initViews creates and starts; the other lifecycle hooks
 * do nothing.
 */
package cn.sellazo.mvp.main.mine.community.fragment.hot;

import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseFragment;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class HotFragment extends BaseFragment<HotFragmentPresenter> implements HotFragmentView {

    @InjectView(R.id.activity_community_circle_refreshLayout)
    RefreshLayout activity_community_circle_refreshLayout;
    @InjectView(R.id.activity_community_circle_lv)
    ListView activity_community_circle_lv;
    @InjectView(R.id.activity_data_null)
    NullDataView activity_data_null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_circle;
    }

    @Override
    protected void initViews() {
        presenter = new HotFragmentPresenter(getActivity(), this);
        // onStart2 attaches listeners, the header and the adapter to the bound views and then
        // loads page 1, so it needs the views already in place.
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

    /**
     * Shows the spinner and reloads from page 1; presenter is set only in initViews, so this must
     * not run before it.
     */
    public void refresh() {
        presenter.initDialog();
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return activity_community_circle_refreshLayout;
    }

    @Override
    public ListView getListView() {
        return activity_community_circle_lv;
    }

    @Override
    public NullDataView getEmptyView() {
        return activity_data_null;
    }
}
