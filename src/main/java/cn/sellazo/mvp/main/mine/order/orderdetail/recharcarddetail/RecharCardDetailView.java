/*
 * Exposes the order detail texts, the operation row and its three action buttons, so the presenter
 * can set text and visibility without reaching into the activity's fields.
 */
package cn.sellazo.mvp.main.mine.order.orderdetail.recharcarddetail;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;

public interface RecharCardDetailView extends BaseView{
    TextView getOrderNoView();

    TextView getStatusView();

    TextView getPhoneView();

    TextView getNameView();

    LinearLayout getOperateLayout();

    Button getCancelButton();

    Button getBuyAgainButton();

    Button getPayButton();
}
