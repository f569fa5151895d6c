/*
 * Contract the presenter uses to reach the screen's refresh layout, list and empty-state view
 * without depending on the activity class.
 */
package cn.sellazo.mvp.main.healthv3.wabao.getrecord;

import android.widget.ListView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public interface GetRecordView extends BaseView {

    RefreshLayout getRefreshLayout();

    ListView getListView();

    NullDataView getNullDataView();
}
