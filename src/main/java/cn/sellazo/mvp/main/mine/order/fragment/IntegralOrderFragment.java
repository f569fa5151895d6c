/*
 * One page of the order list. It holds the order type set by the activity and keeps it across
 * state save and restore. It creates IntegralOrderFragmentPresenter in initViews and exposes its
 * views to that presenter, which does all the loading and list handling.
 */
package cn.sellazo.mvp.main.mine.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseFragment;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class IntegralOrderFragment extends BaseFragment<IntegralOrderFragmentPresenter> implements  IntegralOrderFragmentView {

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
    private int orderType = 0 ;

    private static final String KEY_ORDER_TYPE = "orderType";

    /**
     * Must be set before the views are created, because initViews starts the first load with this
     * type; a fragment rebuilt by the system gets the value back in onCreate instead.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // When the key is missing, the current value is kept, which is 0 on a fragment the
            // system recreated.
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
        // The presenter's getters read injected views, so it is created only here; onStart2 wires
        // the list and starts the first load.
        presenter = new IntegralOrderFragmentPresenter(getActivity() , this);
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

    /**
     * Shows the refresh spinner and loads page 1 again for this fragment's order type.
     */
    public void reload() {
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
        return orderType;
    }

    @Override
    public NullDataView getNullDataView() {
        return activity_data_null;
    }
}
