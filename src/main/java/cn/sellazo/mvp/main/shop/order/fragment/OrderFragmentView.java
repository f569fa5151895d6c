/*
 * Contract that OrderFragmentPresenter uses to reach the fragment's refresh layout, list view,
 * empty-data view and order type.
 */
package cn.sellazo.mvp.main.shop.order.fragment;

import android.widget.ListView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

/**
 * 商城订单列表页面View
 */
public interface OrderFragmentView extends BaseView {

    RefreshLayout getRefreshLayout();

    ListView getListView();

    /** 1:全部 2:待付款 3:待收货 4:已完成 5:已取消 **/
    int getOrderType();

    NullDataView getNullDataView();
}
