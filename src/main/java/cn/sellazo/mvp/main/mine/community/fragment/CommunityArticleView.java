/*
 * Exposes the pull-to-refresh layout, the article list and the empty-state view that the article
 * presenter drives.
 */
package cn.sellazo.mvp.main.mine.community.fragment;

import android.widget.ListView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public interface CommunityArticleView extends BaseView {

    RefreshLayout getRefreshLayout();
    ListView getListView();
    NullDataView getNullDataView();
}
