/*
 * Runs the address-based receive step for a rented item: onStart2 fills the product summary from
 * the "rentBean" extra and subscribes to AddressShopBean events on RxBus, initExtras fetches the
 * default address when none is set, and submitOrder places the order with the chosen address. Each
 * address, from the bus or from the default-address reply, goes through showAddress, which stores
 * it in addressBean. processMessage handles the address and order replies; a created order opens
 * the payment web page and finishes this screen. initData cancels the bus subscription.
 */
package cn.sellazo.mvp.main.shop.rent.receive;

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
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.mine.address.AddressActivity;
import cn.sellazo.mvp.main.mine.address.model.AddressShopBean;
import cn.sellazo.mvp.main.shop.createorder.model.CreateOrderBean;
import cn.sellazo.mvp.main.shop.rent.model.RentingBean;
import cn.sellazo.mvp.webview.mixwebview.MixWebViewActivity;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ReceivePresenter extends BasePresenter<ReceiveView> {
    /**
     * Read in onStart2; submitOrder sends its product number, price, warehouse number and
     * isAddress.
     */
    private RentingBean rentingBean;
    /**
     * Null until showAddress runs; it gates submitOrder, stops the fetch in initExtras, and its id
     * is passed to the address picker.
     */
    private AddressShopBean addressBean;
    // true while the "no default address" dialog is showing, so it is not requested again
    private boolean awaitingAddressDialog = false;
    /**
     * Held so initData can cancel the bus subscription made in onStart2.
     */
    private Subscription subscription;

    public ReceivePresenter(Context context, ReceiveView baseView) {
        super(context, baseView);
    }

    @Override
    public void onStart2() {
        rentingBean = (RentingBean) intent.getSerializableExtra("rentBean");
        // The price appears twice, here and with a full-width yen sign in the product row below;
        // the quantity is fixed at one, matching the "1" submitOrder sends.
        view.getPriceView().setText("¥" + rentingBean.getProductPrice());
        ImageLoader.loadImage(rentingBean.getDefPicture(), view.getProductImageView());
        view.getProductNameView().setText(rentingBean.getProductName());
        view.getProductPriceView().setText("￥" + rentingBean.getProductPrice());
        view.getQuantityView().setText("x1");
        // Receive the address picked on the address screen
        subscription = RxBus.getInstance()
                .observe(AddressShopBean.class)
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
                        onAddress((AddressShopBean) o);

                    }

                    public void onAddress(AddressShopBean addressBean) {
                        LogUtils.log("onNext");
                        showAddress(addressBean);
                    }
                });
    }

    private void showAddress(AddressShopBean bean) {
        addressBean = bean;
        view.getRootLayout().setVisibility(View.VISIBLE);
        view.getReceiverView().setText(bean.getReceiver());
        view.getPhoneView().setText(StringUtils.formatPhone(bean.getPhone()));
        // The parts are joined with no separator, e.g. "Zhejiang", "Hangzhou", "Xihu", "No. 1 Rd"
        // shows as "ZhejiangHangzhouXihuNo. 1 Rd".
        view.getAddressView().setText(bean.getProvince() + bean.getCity() + bean.getCounty() + bean.getAddr());
    }

    public void initDialog() {
        Bundle bundle = new Bundle();
        bundle.putInt("addresstype", 1);
        if (null != addressBean) {
            // The id is a string parsed with Integer.parseInt, which throws NumberFormatException
            // if it is not a decimal integer; with no address yet, no id is passed.
            bundle.putInt("addressId", Integer.parseInt(addressBean.getId()));
        }
        jumpTo(AddressActivity.class, bundle, AnimaType.LEFT);
    }

    @Override
    public void initExtras() {
        super.initExtras();
        // Skips the fetch once an address is known, and while the no-default dialog waits for an
        // answer.
        if (null == addressBean && !awaitingAddressDialog) {
            showDialog("获取地址中...");
            netManager.getDefaultAddress(AppConfig.UserSession.getUserId(), messageHandler);
        }
    }

    public void submitOrder() {
        if (null == addressBean) {
            showToast("请选择收货地址");
        } else {
            showDialog("下单中...");
            // The product price fills two argument positions and the quantity is "1"; isAddress is
            // "1" when this screen was opened from RentDetailPresenter.confirmReceive.
            netManager.appsaveOrderTrial(AppConfig.UserSession.getUserId(), rentingBean.getProductNo(),
                    "1", addressBean.getId(), rentingBean.getProductPrice(), rentingBean.getProductPrice(),
                    rentingBean.getWarehouseNo(), rentingBean.getIsAddress(), messageHandler);
        }
    }


    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case 276:
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    BaseBean bean = (BaseBean) msg.obj;
                    if (bean.getCode().equals("200")) {
                        // Goes through showAddress like a bus event, so addressBean is set and
                        // later initExtras calls skip the fetch.
                        showAddress((AddressShopBean) bean.getData());
                    } else if (bean.getCode().equals("402")) {
                        // Set before the dialog shows and cleared in both callbacks; confirm opens
                        // the picker, cancel closes this screen.
                        awaitingAddressDialog = true;
                        ShopDialogs.getInstance()
                                .showConfirmDialogWithCancel(context, "提示", "您还没有默认的收货地址，请设置收货地址",
                                        false, "取消", "确定", new DialogCallback() {
                                            @Override
                                            public void onConfirm() {
                                                awaitingAddressDialog = false;
                                                initDialog();
                                            }

                                            @Override
                                            public void onCancel() {
                                                awaitingAddressDialog = false;
                                                AppManager.getInstance().finishCurrent();
                                            }
                                        });
                    } else {
                        showToast(bean.getMessage());
                    }
                }
                break;
            case 553:
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    BaseBean bean = (BaseBean) msg.obj;
                    if (bean.getCode().equals("200")) {
                        // Open the payment page for the created order
                        Bundle bundle = new Bundle();
                        // Order number and payable amount come from the reply; the other extras
                        // are fixed values passed unchanged to MixWebViewActivity, and this screen
                        // is then finished.
                        bundle.putInt("mixtype", 1);
                        bundle.putString("orderNo", ((CreateOrderBean) bean.getData()).getOrderNo());
                        bundle.putString("payableAmount", ((CreateOrderBean) bean.getData()).getPayableAmount());
                        bundle.putString("opt", "5");
                        bundle.putString("orderType", "7");
                        bundle.putString("payFlag", "1");
                        bundle.putString("integral", "3");
                        jumpTo(MixWebViewActivity.class, bundle, AnimaType.LEFT);
                        AppManager.getInstance().finishCurrent();
                    } else {
                        showToast(bean.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void initData() {
        // The null check covers initData running before onStart2 subscribed; afterwards bus events
        // no longer reach showAddress.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.initData();
    }
}
