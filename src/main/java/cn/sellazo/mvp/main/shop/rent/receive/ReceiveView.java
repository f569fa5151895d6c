/*
 * Gives the presenter the receive screen's views: the address block with its receiver, phone and
 * address text, plus the product picture, name, prices and quantity.
 */
package cn.sellazo.mvp.main.shop.rent.receive;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;

public interface ReceiveView extends BaseView {
    LinearLayout getRootLayout();
    TextView getReceiverView();
    TextView getPhoneView();
    TextView getAddressView();
    TextView getPriceView();
    ImageView getProductImageView();
    TextView getProductNameView();
    TextView getProductPriceView();
    TextView getQuantityView();
}
