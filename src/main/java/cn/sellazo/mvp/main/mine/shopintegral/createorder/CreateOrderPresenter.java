/*
 * Builds and submits an order for the single points-redeemed product passed in the intent extra
 * "productBean". It computes the cash amount and points total, shows them, and loads the user's
 * default address unless one is already chosen. Choosing an address, either from that reply or
 * from an AddressShopBean posted on the RxBus, clears the stored warehouse code and, for
 * warehouse-shipped products, requests a new one for the address's province. submitOrder needs a
 * selected address and, when isWarehouseSend is "1", a warehouse code. Every network reply comes
 * back through processMessage, keyed by msg.what.
 */
package cn.sellazo.mvp.main.mine.shopintegral.createorder;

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
import cn.sellazo.framework.utils.NumberUtils2;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.utils.json.GsonUtils;
import cn.sellazo.mvp.main.mine.address.AddressActivity;
import cn.sellazo.mvp.main.mine.address.model.AddressShopBean;
import cn.sellazo.mvp.main.mine.shopintegral.createorder.adapter.CreateOrderAdapter;
import cn.sellazo.mvp.main.mine.shopintegral.createorder.model.CreateOrderCallbackBean;
import cn.sellazo.mvp.main.mine.shopintegral.createorder.model.warehouseNoBean;
import cn.sellazo.mvp.main.mine.shopintegral.model.ProductIntegralBean;
import cn.sellazo.mvp.main.mine.shopintegral.model.PromotBean;
import cn.sellazo.mvp.webview.mixwebview.MixWebViewActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CreateOrderPresenter extends BasePresenter<CreateOrderView> {

    /**
     * Set true while the "no default address" dialog is showing, so initExtras does not fetch the
     * default address again; either dialog button resets it.
     */
    private boolean noDefaultAddress = false;

    private ProductIntegralBean productBean;
    /**
     * One-entry list built from productBean and serialised to JSON for both the warehouse lookup
     * and the order submission.
     */
    private List<PromotBean> promotList;

    private AddressShopBean selectedAddress;
    /**
     * Null until a warehouse reply succeeds, and reset on every address change, so a code fetched
     * for an earlier address is never submitted.
     */
    private warehouseNoBean warehouseInfo;
    /**
     * payableAmount starts equal to productAmount, and no later step shown here changes it.
     */
    private double productAmount = 0, payableAmount = 0;
    private int totalIntegral = 0;
    /**
     * Kept so initData can unsubscribe from the RxBus.
     */
    private Subscription subscription;

    public CreateOrderPresenter(Context context, CreateOrderView createOrderView) {
        super(context, createOrderView, true);
    }

    @Override
    public void onStart2() {
        promotList = new ArrayList<PromotBean>();
        // A missing extra leaves productBean null, and the next line then throws.
        productBean = (ProductIntegralBean) intent.getSerializableExtra("productBean");
        PromotBean promotBean = new PromotBean();
        promotBean.setProductNo(productBean.getProductNo());
        promotBean.setQuantity(productBean.getQuantity() + "");
        promotBean.setUnitPrice(productBean.getProductPrice());
        promotBean.setIntegral(productBean.getProductIntegral());
        promotList.add(promotBean);
        // For example, price "12.5" and quantity 2 give 25.0, and integral "100" gives 200.
        // new BigDecimal and parseInt throw on non-numeric strings.
        productAmount = new BigDecimal(productBean.getProductPrice().trim()).multiply(BigDecimal.valueOf(productBean.getQuantity())).doubleValue();
        payableAmount = productAmount;
        totalIntegral = Integer.parseInt(productBean.getProductIntegral()) * productBean.getQuantity();
        // Each AddressShopBean that arrives on the RxBus goes through showSelectedAddress, so it
        // replaces the current address and triggers a new warehouse lookup.
        subscription = RxBus.getInstance().toObservable(AddressShopBean.class).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                onAddressSelected((AddressShopBean) o);
            }

            public void onAddressSelected(AddressShopBean addressShopBean) {
                LogUtils.log("onNext");
                showSelectedAddress(addressShopBean);
            }
        });
        // Arrays.asList returns a fixed-size list, so clearProducts or addProducts on this adapter
        // would throw UnsupportedOperationException.
        view.getProductListView().setAdapter(new CreateOrderAdapter(context, Arrays.asList(productBean)));
        view.getIntegralText().setText(totalIntegral + "");
        view.getPriceText().setText("￥" + productAmount);

        // A price that parses to zero or less shows points only. Otherwise cash is appended: 200
        // points and 25.0 give "200积分+25.0元".
        if (NumberUtils2.parseNumber(productBean.getProductPrice()) <= 0) {
            view.getTotalIntegralText().setText(totalIntegral + "积分");
            view.getPayText().setText("实付款：" + totalIntegral + "积分");
        } else {
            view.getTotalIntegralText().setText(totalIntegral + "积分+" + productAmount + "元");
            view.getPayText().setText("实付款：" + totalIntegral + "积分+" + productAmount + "元");
        }
    }

    @Override
    public void initExtras() {
        super.initExtras();
        // The fetch runs only when no address is selected and no "no default" dialog is pending.
        // Its reply arrives as what 276.
        if (selectedAddress == null && !noDefaultAddress) {
            showDialog("获取地址中...");
            netManager.getDefaultAddress(AppConfig.UserSession.getUserId(), messageHandler);
        }

    }

    public void initDialog() {
        Bundle b = new Bundle();
        b.putInt("addresstype", 1);
        // The current address id is passed along only when one is selected. parseInt requires a
        // numeric id string.
        if (selectedAddress != null) {
            b.putInt("addressId", Integer.parseInt(selectedAddress.getId()));
        }
        jumpTo(AddressActivity.class, b, AnimaType.LEFT);
    }

    private void showSelectedAddress(AddressShopBean addressShopBean) {
        this.selectedAddress = addressShopBean;
        view.getAddressLayout().setVisibility(View.VISIBLE);
        view.getReceiverText().setText(addressShopBean.getReceiver());
        view.getPhoneText().setText(StringUtils.formatPhone(addressShopBean.getPhone()));
        view.getAddressText().setText(addressShopBean.getProvince() + addressShopBean.getCity() + addressShopBean.getCounty() + addressShopBean.getAddr());
        // Cleared before the lookup so that submitOrder refuses with a toast until the reply for
        // this province arrives. Products that are not warehouse-shipped leave it null, and it is
        // not needed for them.
        warehouseInfo = null;
        if ("1".equals(productBean.getIsWarehouseSend())) {
            netManager.appgetWarehouseNo(addressShopBean.getProvinceId(), GsonUtils.toJson2(promotList), messageHandler);
        }
    }

    /**
     * The checks run in order: address first, then the warehouse code. A request is sent only when
     * both pass, and its reply arrives as what 385.
     */
    public void submitOrder() {
        if (selectedAddress == null) {
            showToast("请选择收货地址");
        } else if ("1".equals(productBean.getIsWarehouseSend()) && warehouseInfo == null) {
            showToast("仓库编码加载异常");
        } else {
            showDialog("订单创建中...");
            // Amounts are sent as double text, for example "25.0". When the product is not
            // warehouse-shipped, the fixed code "000000" replaces the warehouse number.
            netManager.appintegralorderveOrderInfo(AppConfig.UserSession.getUserId(), selectedAddress.getReceiver()
                    , selectedAddress.getPhone(), selectedAddress.getAddr(), selectedAddress.getProvinceId()
                    , selectedAddress.getCityId(), selectedAddress.getCountyId()
                    , productAmount + "", payableAmount + "", GsonUtils.toJson2(promotList)
                    , "1".equals(productBean.getIsWarehouseSend()) ? warehouseInfo.getWarehouseNo() : "000000", totalIntegral + "", messageHandler);
        }
    }

    @Override
    protected void processMessage(Message msg) {
        BaseBean bean;
        // Each case handles one request's reply. A null msg.obj means no parsed response and shows
        // a network-error toast.
        switch (msg.what) {
            //获取收货地址
            case 276:
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    bean = (BaseBean) msg.obj;
                    if (bean.getCode().equals("200")) {
                        showSelectedAddress((AddressShopBean) bean.getData());
                    } else if (bean.getCode().equals("402")) {
                        // A 402 reply sets the flag before showing the dialog, so initExtras will
                        // not refetch while it is open.
                        noDefaultAddress = true;
                        ShopDialogs.getInstance().showConfirmDialogWithCancel(context, "提示", "您还没有默认的收货地址，请设置收货地址", false, "取消", "确定", new DialogCallback() {
                            @Override
                            public void onCancel() {
                                // Cancel closes the order screen. Confirm opens the address
                                // screen, and both reset the flag.
                                noDefaultAddress = false;
                                AppManager.getInstance().finishCurrentActivity();
                            }

                            @Override
                            public void onConfirm() {
                                noDefaultAddress = false;
                                initDialog();
                            }
                        });
                    } else {
                        showToast(bean.getMessage());
                    }
                }

                break;
            //获取仓库编码
            case 354:
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    bean = (BaseBean) msg.obj;
                    if (bean.getCode().equals("200")) {
                        // The stored code is what submitOrder later checks and sends.
                        warehouseInfo = (warehouseNoBean) bean.getData();
                    } else {
                        showToast(bean.getMessage());
                    }
                }
                break;
            //创建订单
            case 385:
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    bean = (BaseBean) msg.obj;
                    if (bean.getCode().equals("200")) {
                        // A payable amount of zero or less needs no payment step. Otherwise the
                        // order number and amount are handed to the web payment screen.
                        if (NumberUtils2.parseNumber(((CreateOrderCallbackBean) bean.getData()).getPayableAmount()) <= 0) {
                            //不用再去后台支付 直接创建订单
                        } else {
                            Bundle b = new Bundle();
                            b.putInt("mixtype", 1);
                            b.putString("orderNo", ((CreateOrderCallbackBean) bean.getData()).getOrderNo());
                            b.putString("payableAmount", ((CreateOrderCallbackBean) bean.getData()).getPayableAmount());
                            b.putString("opt", "3");
                            b.putString("orderType", "5");
                            b.putString("payFlag", "1");
                            b.putString("integral", "1");
                            jumpTo(MixWebViewActivity.class, b, AnimaType.LEFT);
                        }
                        // Runs after either branch, so the order screen closes whether or not
                        // payment opens.
                        AppManager.getInstance().finishCurrentActivity();

                    } else {
                        showToast(bean.getMessage());
                    }
                }

                break;
        }
    }

    @Override
    public void initData() {
        // Unsubscribes from the RxBus before the base class runs, so later address posts no longer
        // update this presenter.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.initData();
    }
}
