/*
 * Declares what the message screen's presenter can reach on its view: the refresh layout, the
 * message list and the empty-data view.
 */
package cn.sellazo.mvp.main.msg;

import android.widget.ListView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

/**
 * 消息页面的View接口：刷新布局、消息列表和空数据视图
 */
public interface MsgView extends BaseView {
    RefreshLayout getRefreshLayout();
    ListView getListView();
    NullDataView getNullDataView();
}
