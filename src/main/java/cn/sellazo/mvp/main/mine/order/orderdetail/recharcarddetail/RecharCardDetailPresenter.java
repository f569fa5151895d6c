/*
 * Loads one order by the number passed in the intent and drives RecharCardDetailView from the
 * reply. onStart2 shows a loading dialog, subscribes to IntegralOrderBean events on RxBus and
 * sends the first query. Every later event re-sends the same query, so posting the order after a
 * successful reply in case 518 or 520 refreshes this screen. processMessage handles the replies
 * delivered to messageHandler and stores the loaded order, which cancelOrder, payOrder and
 * gotoProductDetail then read. initData drops the RxBus subscription.
 */
package cn.sellazo.mvp.main.mine.order.orderdetail.recharcarddetail;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.framework.rxbus.RxBus;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.mvp.main.mine.order.fragment.model.IntegralOrderArray;
import cn.sellazo.mvp.main.mine.order.fragment.model.IntegralOrderBean;
import cn.sellazo.mvp.main.mine.shopintegral.productdetail.ProductDetailActivity;
import cn.sellazo.mvp.webview.kefu.KefuActivity;
import cn.sellazo.mvp.webview.mixwebview.MixWebViewActivity;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RecharCardDetailPresenter extends BasePresenter<RecharCardDetailView> {

    /**
     * Read once from the intent extra "orderNo" and reused by every query.
     */
    private String orderNo;
    /**
     * Null until case 388 handles a reply with code 200; the click actions that read it expect it
     * to be set.
     */
    private IntegralOrderBean order;
    private Subscription subscription;

    public RecharCardDetailPresenter(Context context, RecharCardDetailView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        orderNo = intent.getStringExtra("orderNo");

        showDialog("加载中...");

        // The posted bean is not read: whatever order is posted, the query is repeated for this
        // screen's orderNo.
        subscription = RxBus.getInstance().toObservable(IntegralOrderBean.class).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                queryOrderItem((IntegralOrderBean) o);
            }

            public void queryOrderItem(IntegralOrderBean bean) {
                netManager.appintegralqueryIntegrationOrderItem(orderNo, messageHandler);
            }
        });

        // First load; its reply is handled by processMessage.
        netManager.appintegralqueryIntegrationOrderItem(orderNo, messageHandler);
    }

    public void gotoProductDetail(){
        Bundle bundle = new Bundle();
        // Opens the product page for the first item of the loaded order.
        bundle.putString("productNo",order.getItemJson().get(0).getProductNo());
        jumpTo(ProductDetailActivity.class,bundle, AnimaType.LEFT);
    }

    public void cancelOrder() {
        // The cancel request, carrying the user id and name from AppConfig.UserSession, is sent
        // only from onConfirm; onCancel does nothing.
        ShopDialogs.getInstance().showConfirmDialog(context, "提示", "确认取消订单？", new DialogCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                showDialog("取消订单中...");

                netManager.appintegralcancelOrderDelivery(order.getOrderNo(), AppConfig.UserSession.getUserId(), AppConfig.UserSession.getName(), messageHandler);
            }
        });
    }

    public void payOrder() {
        //h5交易接口
        Bundle bundle = new Bundle();
        // Fixed extras passed unchanged to MixWebViewActivity, alongside the loaded order's number
        // and payable amount.
        bundle.putInt("mixtype", 1);
        bundle.putString("orderNo", order.getOrderNo());
        bundle.putString("payableAmount", order.getPayableAmount());
        bundle.putString("opt", "1");
        bundle.putString("orderType", "5");
        bundle.putString("payFlag", "0");

        jumpTo(MixWebViewActivity.class, bundle, AnimaType.LEFT);
    }

    public void contactKefu(){
        jumpTo(KefuActivity.class,null, AnimaType.LEFT);
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case 388:
                // A null obj is reported as a network error, and the method returns without
                // touching the view.
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }

                // The local order is the reply wrapper; this.order below is the field that
                // receives the first entry of its IntegralOrderArray.
                BaseBean order = (BaseBean) msg.obj;
                if ("200".equals(order.getCode())) {
                    // All operation controls are hidden first, so only those the current status
                    // turns back on stay visible. For example, status "1" shows the row with
                    // cancel and pay, "10" shows the row with buy again, and 2, 3 and 0 show none.
                    hideOperateButtons();

                    this.order = ((IntegralOrderArray) order.getData()).getArray().get(0);

                    view.getPhoneView().setText(this.order.getConsigneePhone());
                    view.getOrderNoView().setText(this.order.getOrderNo());
                    view.getNameView().setText(this.order.getItemJson().get(0).getProductName());

                    if (this.order.getStatus().equals("1")) {
                        view.getOperateLayout().setVisibility(View.VISIBLE);
                        view.getCancelButton().setVisibility(View.VISIBLE);
                        view.getPayButton().setVisibility(View.VISIBLE);

                        view.getStatusView().setText("待付款");

                    } else if (this.order.getStatus().equals("2")) {
                        view.getStatusView().setText("付款确认中");

                    } else if (this.order.getStatus().equals("3")) {
                        view.getStatusView().setText("待充值");

                    } else if (this.order.getStatus().equals("10")) {
                        view.getOperateLayout().setVisibility(View.VISIBLE);
                        view.getBuyAgainButton().setVisibility(View.VISIBLE);

                        view.getStatusView().setText("已完成");

                    } else if (this.order.getStatus().equals("0")) {
                        view.getStatusView().setText("已取消");
                    }
                } else {
                    showToast(order.getMessage());
                }
                break;
            case 518:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }

                // On success, the loading dialog is shown and the current order is posted on
                // RxBus. This presenter's own subscriber receives it and re-queries, and the new
                // reply in case 388 replaces the view state.
                BaseBeanNoT orderCancel = (BaseBeanNoT) msg.obj;
                if ("200".equals(orderCancel.getCode())) {
                    showDialog("加载中...");

                    RxBus.getInstance().post(this.order);
                } else {
                    showToast(orderCancel.getMessage());
                }
                break;
            case 520:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }

                // Same handling as case 518: success posts the order to trigger a fresh query.
                BaseBeanNoT orderConfirm = (BaseBeanNoT) msg.obj;
                if ("200".equals(orderConfirm.getCode())) {
                    showDialog("加载中...");

                    RxBus.getInstance().post(this.order);
                } else {
                    showToast(orderConfirm.getMessage());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hides the operation row and its three action buttons; the customer-service button's
     * visibility is not changed here.
     */
    private void hideOperateButtons() {
        view.getOperateLayout().setVisibility(View.GONE);
        view.getCancelButton().setVisibility(View.GONE);
        view.getPayButton().setVisibility(View.GONE);
        view.getBuyAgainButton().setVisibility(View.GONE);
    }

    /**
     * Unsubscribes from RxBus before the base handling runs; after that, posted orders no longer
     * trigger queries here.
     */
    @Override
    public void initData() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.initData();
    }
}
