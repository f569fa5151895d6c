/*
 * Gives the order list presenter the fragment's refresh layout, list, empty-data view and order
 * type, which is 1 to 5, or 0 when never set.
 */
package cn.sellazo.mvp.main.mine.order.fragment;

import android.widget.ListView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

/**
 * Fragment视图
 */
public interface IntegralOrderFragmentView extends BaseView {
    public RefreshLayout getRefreshLayout();
    public ListView getListView();
    public int getOrderType();
    public NullDataView getNullDataView();
}
