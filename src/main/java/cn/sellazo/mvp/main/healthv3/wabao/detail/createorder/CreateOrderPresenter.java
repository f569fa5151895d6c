/*
 * Drives the order confirmation for a single product: it prices the order, finds a delivery
 * address and submits the order. onStart2 reads the product from the launching intent, shows the
 * total, and listens on the RxBus for addresses until the form leaves the window. initExtras asks
 * for the default address, chooseAddress opens the address screen and submitOrder sends the order.
 * Replies come back through messageHandler to processMessage, which shows an address, prompts for
 * one, or moves on to the payment page. selectedAddress is shared by all of these and gates
 * ordering.
 */
package cn.sellazo.mvp.main.healthv3.wabao.detail.createorder;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.rxbus.RxBus;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.NumberUtils;
import cn.sellazo.framework.utils.NumberUtils2;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.mvp.main.healthv3.wabao.detail.model.ProductDetailBean;
import cn.sellazo.mvp.main.mine.address.AddressActivity;
import cn.sellazo.mvp.main.mine.address.model.AddressShopBean;
import cn.sellazo.mvp.main.shop.createorder.model.CreateOrderBean;
import cn.sellazo.mvp.webview.mixwebview.MixWebViewActivity;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CreateOrderPresenter extends BasePresenter<CreateOrderView> {
    /**
     * The address the order will ship to, set only by showAddress; while it is null, submitOrder
     * refuses to send.
     */
    private AddressShopBean     selectedAddress;
    private ProductDetailBean   product;
    /**
     * True from a reply with no default address until the user answers the prompt, so initExtras
     * does not ask again meanwhile.
     */
    private boolean             hasNoDefaultAddress = false;

    public CreateOrderPresenter(Context context, CreateOrderView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        product = (ProductDetailBean) intent.getSerializableExtra("productBean");

        // Unit price times quantity: for example, goodunit 12.5 and quantity 3 give 37.5, which
        // formatAmount renders after the yuan sign. The quantity must be an integer string or
        // parseInt throws.
        view.getPriceView().setText("¥" + NumberUtils.formatAmount(NumberUtils2.parseNumber(product.getGoodunit()) * Integer.parseInt(product.getQuantity())));

        // Any AddressShopBean posted on the bus replaces the shown address, whichever screen
        // posted it.
        final Subscription addressSubscription = RxBus.getInstance().toObservable(AddressShopBean.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleAddress((AddressShopBean) o);
                    }

                    public void handleAddress(AddressShopBean addressBean) {
                        LogUtils.log("onNext");
                        showAddress(addressBean);
                    }
                });
        // The address listener lives as long as the form's views stay in the window.
        view.getRootView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // After detach the subscription ends and the listener removes itself, so a form
                // attached again gets no further address events.
                addressSubscription.unsubscribe();
                v.removeOnAttachStateChangeListener(this);
            }
        });
    }

    private void showAddress(AddressShopBean addressBean) {
        selectedAddress = addressBean;

        view.getRootView().setVisibility(View.VISIBLE);
        view.getReceiverView().setText(addressBean.getReceiver());
        view.getPhoneView().setText(StringUtils.formatPhone(addressBean.getPhone()));
        // The parts are joined with no separators, so province, city, county and street run
        // together as one line.
        view.getAddressView().setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getCounty() + addressBean.getAddr());
    }

    public void chooseAddress() {
        Bundle bundle = new Bundle();
        bundle.putInt("addresstype", 1);
        if (selectedAddress != null) {
            // The current address id goes along when one is chosen; getId must hold an integer
            // string for parseInt.
            bundle.putInt("addressId", Integer.parseInt(selectedAddress.getId()));
        }
        jumpTo(AddressActivity.class, bundle, AnimaType.LEFT);
    }

    @Override
    public void initExtras() {
        super.initExtras();
        // Fetches the default address only when none is chosen and no prompt is pending, so a
        // later call keeps a chosen address.
        if (selectedAddress == null && !hasNoDefaultAddress) {
            showDialog("获取地址中...");
            netManager.getDefaultAddress(AppConfig.UserSession.getUserId(), messageHandler);
        }
    }

    public void submitOrder() {
        if (selectedAddress == null) {
            showToast("请选择收货地址");
            return;
        }
        showDialog("下单中...");
        // Sends the product id, user id, quantity and the chosen address id.
        netManager.appOrdersavePeriodOrder(
                product.getId(),
                AppConfig.UserSession.getUserId(),
                product.getQuantity(),
                selectedAddress.getId(),
                messageHandler);
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            // Reads the reply as an address: code 200 shows it, 402 prompts the user to set one,
            // and any other code shows the server message. A null obj only shows a toast.
            case 276:
                if (msg.obj == null) {
                    showToast("网络异常");
                    break;
                }
                BaseBean baseBean = (BaseBean) msg.obj;
                if (baseBean.getCode().equals("200")) {
                    showAddress((AddressShopBean) baseBean.getData());
                } else if (baseBean.getCode().equals("402")) {
                    hasNoDefaultAddress = true;
                    ShopDialogs.getInstance().showConfirmDialogWithCancel(context, "提示", "您还没有默认的收货地址，请设置收货地址", false, "取消", "确定", new DialogCallback() {
                        @Override
                        public void onConfirm() {
                            // Both answers clear the flag; confirming opens the address screen,
                            // and cancelling closes the order screen.
                            hasNoDefaultAddress = false;
                            chooseAddress();
                        }

                        @Override
                        public void onCancel() {
                            hasNoDefaultAddress = false;
                            AppManager.getInstance().finishCurrent();
                        }
                    });
                    break;
                } else {
                    showToast(baseBean.getMessage());
                }
                break;
            // Reads the reply as a created order. On code 200 it passes the order number and
            // payable amount, with fixed flags, to the payment web page, then closes this form.
            case 568:
                if (msg.obj == null) {
                    showToast("网络异常");
                    break;
                }
                BaseBean baseBean1 = (BaseBean) msg.obj;
                if (baseBean1.getCode().equals("200")) {
                    Bundle extra = new Bundle();
                    extra.putInt("mixtype", 1);
                    extra.putString("orderNo", ((CreateOrderBean) baseBean1.getData()).getOrderNo());
                    // 支付金额
                    extra.putString("payableAmount", ((CreateOrderBean) baseBean1.getData()).getPayableAmount());
                    extra.putString("opt", "4");
                    // 订单类型
                    extra.putString("orderType", "6");
                    // 支付标识
                    extra.putString("payFlag", "1");
                    // 积分
                    extra.putString("integral", "2");
                    jumpTo(MixWebViewActivity.class, extra, AnimaType.LEFT);
                    AppManager.getInstance().finishCurrent();
                } else {
                    showToast(baseBean1.getMessage());
                }
                break;
            default:
                break;
        }
    }
}
