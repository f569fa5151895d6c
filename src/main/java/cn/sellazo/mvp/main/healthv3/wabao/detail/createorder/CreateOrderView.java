/*
 * Lets the order presenter read and fill the form's receiver, phone, address and price texts and
 * its root layout.
 */
package cn.sellazo.mvp.main.healthv3.wabao.detail.createorder;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;

public interface CreateOrderView extends BaseView {
    public TextView getReceiverView();
    public TextView getPhoneView();
    public TextView getAddressView();
    public TextView getPriceView();
    public LinearLayout getRootView();
}
