/*
 * Lets the presenter reach the fragment's refresh layout, article list and empty-state view
 * without knowing the fragment class.
 */
package cn.sellazo.mvp.main.mine.community.fragment.hot;

import android.widget.ListView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public interface HotFragmentView extends BaseView {
    RefreshLayout getRefreshLayout();
    ListView getListView();
    NullDataView getEmptyView();
}
