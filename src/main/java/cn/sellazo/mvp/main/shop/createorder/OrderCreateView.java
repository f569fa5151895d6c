/*
 * Defines the views that OrderCreatePresenter reads and fills: address text, product list, price
 * fields and the content container.
 */
package cn.sellazo.mvp.main.shop.createorder;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.listview.MyListView;

/**
 * 确认订单页面的视图接口
 */
public interface OrderCreateView extends BaseView {
    TextView getReceiverView();

    TextView getPhoneView();

    TextView getAddressView();

    /**
     * The list that the presenter attaches its ProductListAdapter to.
     */
    MyListView getProductListView();

    TextView getPriceView();

    TextView getFreightView();

    TextView getProductTotalPrice();

    TextView getPromotPrice();

    /**
     * The container that is made visible once an address has been shown.
     */
    LinearLayout getRootView();
}
