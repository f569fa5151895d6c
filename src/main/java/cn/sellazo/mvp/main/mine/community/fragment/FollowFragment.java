/*
 * Fragment for a community article list. It supplies its layout and exposes the injected refresh
 * layout, list view and empty-data view through the CommunityArticleView getters, while a
 * presenter does the list work.
 */
package cn.sellazo.mvp.main.mine.community.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseFragment;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class FollowFragment extends BaseFragment<CommunityArticlePresenter> implements CommunityArticleView{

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
        // The presenter is created here and receives this fragment as its view, so reload and the
        // presenter's use of the getters depend on initViews having run first.
        presenter = new CommunityArticlePresenter(getActivity(),this);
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
     * Delegates to the presenter's initDialog; the fragment does no loading of its own.
     */
    public void reload() {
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
    public NullDataView getNullDataView() {
        return activity_data_null;
    }

}
