/*
 * Contract between IntegralOrderDetailPresenter and its screen. The presenter gets each widget
 * through these getters and sets the text, the visibility and the list adapter itself, so an
 * implementation only returns its bound views.
 */
package cn.sellazo.mvp.main.mine.order.orderdetail;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.OrderTimerView;
import cn.sellazo.framework.widget.listview.MyListView;

public interface IntegralOrderDetailView extends BaseView{

    MyListView getListView();
    TextView getReceiverText();
    TextView getPhoneText();
    TextView getAddressText();
    TextView getCreateTimeText();
    TextView getPaymentTypeText();


    /**
     * The presenter only ever hides this view.
     */
    OrderTimerView getTimerView();

    TextView getProductPriceText();
    TextView getPayableAmountText();
    TextView getPayableAmountTypeText();
    RelativeLayout getOperateLayout();
    Button getCancelButton();
    Button getBuyAgainButton();
    Button getPayButton();
    Button getReceiveButton();
    TextView getLogContentText();
    TextView getLogTimeText();
    LinearLayout getLogLayout();
    LinearLayout getAddressLayout();

}
