/*
 * Loads one integral order by the order number in the intent, fills the detail screen from the
 * reply and runs the order actions offered there. onStart2 attaches the list adapter, subscribes
 * to IntegralOrderBean events on RxBus and sends the first query. Query replies arrive in
 * processMessage as code 388, which resets the action area and rebuilds it from the order's type
 * and status. Successful replies with codes 518 and 520 post the current order on RxBus, and the
 * subscription turns that into a fresh query, so each action reloads the whole screen. initData
 * cancels the subscription.
 */
package cn.sellazo.mvp.main.mine.order.orderdetail;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.framework.rxbus.RxBus;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.mvp.main.mine.order.fragment.model.IntegralOrderArray;
import cn.sellazo.mvp.main.mine.order.fragment.model.IntegralOrderBean;
import cn.sellazo.mvp.main.mine.order.fragment.model.IntegralOrderProductBean;
import cn.sellazo.mvp.main.mine.order.orderdetail.adapter.IntegralOrderDetailAdapter;
import cn.sellazo.mvp.main.mine.shopintegral.productdetail.ProductDetailActivity;
import cn.sellazo.mvp.webview.mixwebview.MixWebViewActivity;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 积分订单详情Presenter
 */

public class IntegralOrderDetailPresenter extends BasePresenter<IntegralOrderDetailView> {
    private IntegralOrderDetailAdapter adapter;
    /**
     * The first order of the last successful query, or null until one arrives. Every action method
     * except initDialog dereferences it.
     */
    private IntegralOrderBean orderBean;
    /**
     * Read once from the intent in onStart2 and used for every query, including refreshes.
     */
    private String orderNo;
    /**
     * Kept so that initData can unsubscribe from RxBus.
     */
    private Subscription subscription;

    public IntegralOrderDetailPresenter(Context context, IntegralOrderDetailView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        // If the extra is missing, orderNo stays null and that null is sent with each query.
        orderNo = intent.getStringExtra("orderNo");

        showDialog("加载中...");
        adapter = new IntegralOrderDetailAdapter(context);
        // The adapter is attached before any data arrives; processMessage later hands it the order
        // list.
        view.getListView().setAdapter(adapter);

        //订单刷新
        subscription = RxBus.getInstance()
                .toObservable(IntegralOrderBean.class)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object object) {
                refreshOrder((IntegralOrderBean) object);
            }

            // The posted order is ignored: the refresh always re-queries by orderNo. Any
            // IntegralOrderBean posted on RxBus, from this presenter or elsewhere, therefore
            // reloads this screen.
            private void refreshOrder(IntegralOrderBean order) {
                showDialog("刷新中...");
                netManager.appintegralqueryIntegrationOrderItem(orderNo, messageHandler);
            }
        });

        // Initial load; the reply comes back through messageHandler to processMessage.
        netManager.appintegralqueryIntegrationOrderItem(orderNo,messageHandler);
    }

    /**
     * Opens the web screen with mixtype 15 and the order number. It needs only orderNo, so it
     * works even before orderBean is loaded.
     */
    public void initDialog(){
        Bundle bundle = new Bundle();
        bundle.putInt("mixtype", 15);
        bundle.putString("orderNo", orderNo);
        jumpTo(MixWebViewActivity.class, bundle, AnimaType.LEFT);
    }

    /**
     * Takes the product number from the first item of the order's item list. processMessage makes
     * this button visible only for status "10", after orderBean is set.
     */
    public void openProductDetail(){
        Bundle bundle = new Bundle();
        bundle.putString("productNo", ((IntegralOrderProductBean)orderBean.getItemJson().get(0)).getProductNo());
        jumpTo(ProductDetailActivity.class, bundle, AnimaType.LEFT);
    }

    /**
     * Asks for confirmation first. Only onConfirm sends the receipt request, with the session user
     * id, the order number and the session name; cancelling does nothing.
     */
    public void confirmReceipt(){
        ShopDialogs.getInstance().showConfirmDialog(context,"提示","确认收货？", new DialogCallback() {
            @Override
            public void onCancel() {
            }
            @Override
            public void onConfirm() {
                showDialog("收货确认中...");
                netManager.appintegralconfirmReceiptIntegral(AppConfig.UserSession.getUserId(),
                        orderBean.getOrderNo(),
                        AppConfig.UserSession.getName(), messageHandler);
            }
        });
    }

    public void cancelOrder(){
        ShopDialogs.getInstance().showConfirmDialog(context,"提示","确认取消订单？", new DialogCallback() {
            @Override
            public void onCancel() {
            }
            @Override
            public void onConfirm() {
                //取消订单
                showDialog("取消订单中...");
                // Same flow as confirmReceipt, but this request takes the order number before the
                // user id.
                netManager.appintegralcancelOrderDelivery(orderBean.getOrderNo(),
                        AppConfig.UserSession.getUserId(),
                        AppConfig.UserSession.getName(), messageHandler);
            }
        });
    }

    /**
     * 付款
     */
    public void payOrder() {
        // Passes the order number and the raw payableAmount string to the web screen with mixtype
        // 1 and fixed opt, orderType and payFlag values.
        Bundle bundle = new Bundle();
        bundle.putInt("mixtype", 1);

        // 支付订单号
        bundle.putString("orderNo", orderBean.getOrderNo());
        // 订单总价格
        bundle.putString("payableAmount", orderBean.getPayableAmount());
        bundle.putString("opt", "1");
        bundle.putString("orderType", "5");
        bundle.putString("payFlag", "0");
        jumpTo(MixWebViewActivity.class, bundle, AnimaType.LEFT);
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case 388://查询订单信息
                // A null payload is treated as a network failure: a toast is shown and nothing
                // else changes.
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }

                BaseBean baseBean = (BaseBean) msg.obj;
                if ("200".equals(baseBean.getCode())) {
                    // Every action control, the address block and the log row are hidden first. A
                    // reload after a status change therefore never leaves buttons from the
                    // previous status visible.
                    hideActionButtons();

                    adapter.setOrders(((IntegralOrderArray)baseBean.getData()).getArray());
                    // The adapter lists the whole array, but only its first order drives the
                    // header, prices and buttons, so the array is expected to hold at least one
                    // order.
                    orderBean = ((IntegralOrderArray)baseBean.getData()).getArray().get(0);

                    // Address and consignee are shown only for orderType "1". For that type the
                    // log row also appears when the status is not "1" and the client description
                    // is non-empty.
                    if("1".equals(orderBean.getOrderType())){
                        view.getAddressLayout().setVisibility(View.VISIBLE);
                        view.getReceiverText().setText(orderBean.getConsigneeName());
                        view.getPhoneText().setText(StringUtils.formatPhone(orderBean.getConsigneePhone()));
                        view.getAddressText().setText(orderBean.getConsigneeAddress());

                        if(!orderBean.getStatus().equals("1")
                                && !StringUtils.isEmpty(orderBean.getClientDescription())){//物流状态
                            view.getLogLayout().setVisibility(View.VISIBLE);
                            view.getLogContentText().setText(orderBean.getClientDescription());// 物流信息
                            view.getLogTimeText().setText(orderBean.getOperationTime());// 物流信息
                        }
                    }

                    view.getCreateTimeText().setText("下单时间：" + orderBean.getCreateTime());//下单时间

                    // Statuses "0", "1" and "2" label the amount as still to pay and hide the
                    // payment method. Any other status shows the method and the paid label only
                    // when paymentTypeId is non-empty and not "0".
                    if(orderBean.getStatus().equals("1")
                            || orderBean.getStatus().equals("2")
                            || orderBean.getStatus().equals("0")){
                        view.getPayableAmountTypeText().setText("需付款：");
                        view.getPaymentTypeText().setVisibility(View.GONE);



                    }else {
                        if(StringUtils.isEmpty(orderBean.getPaymentTypeId())
                                || "0".equals(orderBean.getPaymentTypeId())){

                            view.getPaymentTypeText().setVisibility(View.GONE);
                        }else {
                            view.getPayableAmountTypeText().setText("已付款：");
                            view.getPaymentTypeText().setVisibility(View.VISIBLE);
                            view.getPaymentTypeText().setText("支付方式：" + orderBean.getPaymentTypeId());//支付方式
                        }
                    }

                    // Example: integral 500 with payableAmount "0" shows "500积分" in both fields,
                    // while payableAmount "12.50" shows "500积分+￥12.50" in both. The check compares
                    // the exact string "0", so "0.00" takes the mixed branch.
                    if("0".equals(orderBean.getPayableAmount())){//全积分
                        view.getProductPriceText().setText(orderBean.getIntegral() + "积分");//商品价格
                        view.getPayableAmountText().setText(orderBean.getIntegral() + "积分");
                    }else {
                        view.getPayableAmountText().setText(orderBean.getIntegral() + "积分+￥" + orderBean.getPayableAmount());
                        view.getProductPriceText().setText(orderBean.getIntegral() + "积分+￥" + orderBean.getPayableAmount());//商品价格
                    }

                    // Buttons appear only for status "1" (cancel and pay), status "3" with
                    // operateStatus "4" (receive) and status "10" (buy again). Status "2", status
                    // "0" and any other value keep the area hidden after the reset above.
                    if(orderBean.getStatus().equals("1")){//待付款
                        view.getOperateLayout().setVisibility(View.VISIBLE);
                        view.getCancelButton().setVisibility(View.VISIBLE);
                        view.getPayButton().setVisibility(View.VISIBLE);

                    }else if(orderBean.getStatus().equals("2")){

                    }else if(orderBean.getStatus().equals("3")){//待收货
                        if(orderBean.getOperateStatus().equals("4")){
                            view.getOperateLayout().setVisibility(View.VISIBLE);
                            view.getReceiveButton().setVisibility(View.VISIBLE);
                        }

                    }else if(orderBean.getStatus().equals("10")){
                        view.getOperateLayout().setVisibility(View.VISIBLE);
                        view.getBuyAgainButton().setVisibility(View.VISIBLE);

                    }else if(orderBean.getStatus().equals("0")){

                    }

                } else {
                    // A non-200 code shows the server message and leaves the previous display as
                    // it was.
                    showToast(baseBean.getMessage());
                }
                break;

            // Cases 518 and 520 handle the two action replies the same way. On success a loading
            // dialog is shown and orderBean is posted on RxBus, which the subscription from
            // onStart2 turns into a new query by orderNo.
            case 518:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }

                BaseBeanNoT baseBeanNoT1 = (BaseBeanNoT) msg.obj;
                if ("200".equals(baseBeanNoT1.getCode())) {
                    showDialog("加载中...");
                    RxBus.getInstance().post(orderBean);

                } else {
                    showToast(baseBeanNoT1.getMessage());
                }
                break;

            case 520:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }

                BaseBeanNoT baseBeanNoT2 = (BaseBeanNoT) msg.obj;
                if ("200".equals(baseBeanNoT2.getCode())) {
                    showDialog("加载中...");
                    RxBus.getInstance().post(orderBean);

                } else {
                    showToast(baseBeanNoT2.getMessage());
                }
                break;
        }
    }

    /**
     * Resets the screen to no actions, no address block and no log row. The timer view is hidden
     * here, and nothing in this presenter shows it again.
     */
    private void hideActionButtons(){
        view.getOperateLayout().setVisibility(View.GONE);
        view.getCancelButton().setVisibility(View.GONE);
        view.getPayButton().setVisibility(View.GONE);
        view.getBuyAgainButton().setVisibility(View.GONE);
        view.getTimerView().setVisibility(View.GONE);
        view.getReceiveButton().setVisibility(View.GONE);

        view.getAddressLayout().setVisibility(View.GONE);
        view.getLogLayout().setVisibility(View.GONE);
    }

    /**
     * Unsubscribes from RxBus before the base handling, so refresh events stop reaching this
     * presenter and its view. subscription is null if onStart2 never ran, which is why it is
     * checked first.
     */
    @Override
    public void initData() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.initData();
    }
}
