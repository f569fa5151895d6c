/*
 * Lets the presenter set the title and reach the refresh layout, list and empty-state view that
 * the activity provides.
 */
package cn.sellazo.mvp.main.msg.msgdetils;

import android.widget.ListView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public interface MsgDetilsView extends BaseView {

    void setTitleText(String msg);
    RefreshLayout getRefreshLayout();
    ListView getListView();
    NullDataView getNullDataView();
}
