/*
 * Widgets the all-records presenter reaches through its screen: the refresh layout, the list and
 * the empty-state view.
 */
package cn.sellazo.mvp.main.healthv3.wabao.allrecord;

import android.widget.ListView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public interface AllRecordView extends BaseView {
    RefreshLayout getRefreshLayout();

    ListView getListView();

    NullDataView getNullDataView();
}
