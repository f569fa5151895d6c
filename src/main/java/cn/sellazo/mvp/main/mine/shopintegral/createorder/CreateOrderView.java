/*
 * Accessors the presenter uses to fill the order screen's address block, product list, points and
 * price lines, and pay summary.
 */
package cn.sellazo.mvp.main.mine.shopintegral.createorder;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.listview.MyListView;

/**
 * View for the order screen.
 */
public interface CreateOrderView extends BaseView {
    TextView getReceiverText();

    TextView getPhoneText();

    TextView getAddressText();

    LinearLayout getAddressLayout();

    MyListView getProductListView();

    TextView getIntegralText();

    TextView getPriceText();

    TextView getSubtotalText();

    TextView getDiscountText();

    TextView getTotalIntegralText();

    TextView getPayText();

}
