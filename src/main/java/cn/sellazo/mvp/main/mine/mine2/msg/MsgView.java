/*
 * Exposes MsgActivity's refresh layout, list view and empty-data view so that a presenter can use
 * them without depending on the activity class.
 */
package cn.sellazo.mvp.main.mine.mine2.msg;

import android.widget.ListView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public interface MsgView extends BaseView {

    RefreshLayout getRefreshLayout();

    ListView getListView();

    NullDataView getNullDataView();
}
