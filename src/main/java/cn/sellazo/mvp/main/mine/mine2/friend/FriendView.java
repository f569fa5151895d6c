/*
 * Gives FriendPresenter the refresh layout, the list and the empty-state view it updates, while
 * FriendActivity supplies the actual widgets.
 */
package cn.sellazo.mvp.main.mine.mine2.friend;

import android.widget.ListView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

/**
 * 我的关注view
 *  */

public interface FriendView extends BaseView
{
    RefreshLayout getRefreshLayout();

    ListView getListView();

    NullDataView getNullDataView();
}
