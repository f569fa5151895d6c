/*
 * One page of the mall order list. The fragment creates an OrderFragmentPresenter in initViews and
 * gives it the refresh layout, list, empty-data view and order type; the presenter then drives
 * loading and display. setOrderType must be called before the page is created. The type survives
 * recreation by being written to the saved-instance Bundle and read back in onCreate.
 */
package cn.sellazo.mvp.main.shop.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseFragment;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

/**
 * 商城订单列表的一页，orderType 决定请求的订单状态
 */
public class OrderFragment extends BaseFragment<OrderFragmentPresenter> implements OrderFragmentView {

    @InjectView(R.id.activity_shop_order_fragment_refreshLayout)
    RefreshLayout activity_shop_order_fragment_refreshLayout;
    @InjectView(R.id.activity_shop_order_fragment_lv)
    ListView activity_shop_order_fragment_lv;
    @InjectView(R.id.activity_data_null)
    NullDataView activity_data_null;

    /**
     *  1:全部
     *  2:待付款
     *  3:待收货
     *  4:已完成
     *  5:已取消
     */
    private int orderType = 0;

    private static final String KEY_ORDER_TYPE = "orderType";

    /** 要在页面创建前设置，首次加载时读取 **/
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // After recreation the saved type replaces the current one. If the key is missing, the
            // value already set through setOrderType is kept.
            orderType = savedInstanceState.getInt(KEY_ORDER_TYPE, orderType);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_ORDER_TYPE, orderType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_order_fragment;
    }

    @Override
    protected void initViews() {
        // onStart2 immediately reads the refresh layout and list view through this fragment's
        // getters, so those views must already be bound at this point.
        presenter = new OrderFragmentPresenter(getActivity(), this);
        presenter.onStart2();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initExtras() {
    }

    @Override
    protected void onClickEvent(View v) {
    }

    /** 从第1页重新加载 **/
    public void refreshData() {
        presenter.initDialog();
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return activity_shop_order_fragment_refreshLayout;
    }

    @Override
    public ListView getListView() {
        return activity_shop_order_fragment_lv;
    }

    @Override
    public int getOrderType() {
        // Returns 0 unless the type was set. The presenter maps only 1 to 5 to a status, so 0
        // leaves the status filter at its initial empty value, the same value that type 1 uses.
        return orderType;
    }

    @Override
    public NullDataView getNullDataView() {
        return activity_data_null;
    }
}
