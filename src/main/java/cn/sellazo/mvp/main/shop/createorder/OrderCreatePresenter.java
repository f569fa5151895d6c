/*
 * Holds the state of the order-confirmation screen and drives it through a chain of network calls.
 * onStart2 parses the products from the intent extra "data" and computes price totals and
 * per-product promotion entries. It also totals the weight per freight template and subscribes to
 * addresses posted on RxBus. Once an address arrives, either from the default-address request or
 * from the bus, a warehouse request follows, then a freight request, and then the screen shows the
 * prices. The address, warehouse and freightValue fields are the gates that getProductList checks
 * before it submits the order. All replies come back through processMessage, keyed by msg.what.
 */
package cn.sellazo.mvp.main.shop.createorder;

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
import cn.sellazo.framework.utils.json.GsonUtils;
import cn.sellazo.mvp.main.mine.address.AddressActivity;
import cn.sellazo.mvp.main.mine.address.model.AddressShopBean;
import cn.sellazo.mvp.main.mine.shopintegral.createorder.model.warehouseNoBean;
import cn.sellazo.mvp.main.mine.shopintegral.model.GiftBean;
import cn.sellazo.mvp.main.mine.shopintegral.model.PromotBean;
import cn.sellazo.mvp.main.shop.createorder.adapter.ProductListAdapter;
import cn.sellazo.mvp.main.shop.createorder.model.CreateOrderBean;
import cn.sellazo.mvp.main.shop.createorder.model.FreightBean;
import cn.sellazo.mvp.main.shop.createorder.model.FreightValueBean;
import cn.sellazo.mvp.main.shop.model.ProductShopBean;
import cn.sellazo.mvp.webview.mixwebview.MixWebViewActivity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class OrderCreatePresenter extends BasePresenter<OrderCreateView> {
    /**
     * Parsed once in onStart2 from the intent's "data" JSON. Each element's quantity, price and
     * weight are numeric strings that are parsed as needed.
     */
    private List<ProductShopBean> products;
    private ProductListAdapter adapter;

    //实际付款 = 订单价格 + 运费

    private AddressShopBean address;

    /**
     * The three totals below start at zero and are only added to or subtracted from in getPrice,
     * so they depend on getPrice running exactly once per presenter.
     */
    private double totalPrice = 0.0f;//商品原价总计
    private double productAmount = 0.0f;//商品总金额=实际付款-运费
    private double payAmount = 0.0f;//实际付款
    private double freightAmount = 0.0f;//运费
    private double itemSubtotal = 0.0f;//商品小计

    /**
     * Ends up with exactly one PromotBean per product, in product order. Serialized to JSON, it is
     * sent to both the warehouse request and the order request.
     */
    private List<PromotBean> promodata;
    /**
     * One entry per distinct freight template id, built by getFreight. The template ids of gift
     * items are included.
     */
    private List<FreightBean> freightdata;

    /**
     * Maps each freight template id to its summed weight. It is only filled during getPrice and is
     * cleared in getFreight once copied.
     */
    private Map<String, Double> hashMap;

    /**
     * showAddress resets both of these to null. processMessage sets them again as the warehouse
     * and freight replies arrive.
     */
    private FreightValueBean freightValue;
    private warehouseNoBean warehouse;

    /**
     * While true, initExtras does not request the default address again. Either button of the
     * no-address dialog clears it.
     */
    private boolean flag = false;//设置默认地址的提示框显示中
    private Subscription subscription;

    public OrderCreatePresenter(Context context, OrderCreateView view) {
        super(context, view);
    }

    /**
     * 设置商品列表展示
     */
    @Override
    public void onStart2() {
        promodata = new ArrayList<>();
        freightdata = new ArrayList<>();
        hashMap = new HashMap<>();

        Type type = new TypeToken<List<ProductShopBean>>() {
        }.getType();
        // The JSON must be an array of ProductShopBean. The rest of the code indexes this list
        // directly and does not check it for null.
        products = GsonUtils.fromJson2(intent.getStringExtra("data"), type);

        adapter = new ProductListAdapter(context);
        view.getProductListView().setAdapter(adapter);
        adapter.setProducts(products);

        // getFreight reads the weight map that getPrice fills, so these two calls must stay in
        // this order.
        getPrice();

        getFreight();

        // The address page can post an AddressShopBean on RxBus. onNext casts it and runs it
        // through the same showAddress path as a default-address reply. onError and onCompleted do
        // nothing. The presenter's initData releases this subscription.
        subscription = RxBus.getInstance().toObservable(AddressShopBean.class).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                LogUtils.log("onNext");
                showAddress((AddressShopBean) o);
            }
        });
    }

    /**
     * 计算商品价格，运费模板信息，赠品信息等
     */
    private void getPrice() {
        for (int i = 0; i < products.size(); i++) {
            // Example: price "10.5" and quantity "3" give a subtotal of 31.5, which is added to
            // both totalPrice and productAmount. A weight of "0.2" under template A then adds 0.6
            // to A's entry in the weight map.
            itemSubtotal = 0.0f;

            double productPrice = NumberUtils2.parseNumber(products.get(i).getProductPrice());
            itemSubtotal = Integer.parseInt(products.get(i).getQuantity()) * productPrice;//小计
            totalPrice += itemSubtotal;//把每件商品的小计汇总
            productAmount += itemSubtotal;//商品总金额

            if (hashMap.get(products.get(i).getFreightTemplateId()) == null) {
                hashMap.put(products.get(i).getFreightTemplateId(), Double.parseDouble(products.get(i).getProductWeight()) * Integer.parseInt(products.get(i).getQuantity()));
            } else {
                hashMap.put(products.get(i).getFreightTemplateId(), hashMap.get(products.get(i).getFreightTemplateId()) + Double.parseDouble(products.get(i).getProductWeight()) * Integer.parseInt(products.get(i).getQuantity()));
            }
            //各商品按运费模板计算的重量

            if (products.get(i).getPromotList() != null && products.get(i).getPromotList().size() > 0) {
                // f records whether this product already has its PromotBean. After the first
                // matching promotion creates the bean, each later match edits promodata's last
                // element, which is that same bean.
                boolean f = false;
                for (int n = 0; n < products.get(i).getPromotList().size(); n++) {
                    // A promotion matches when minQuantity <= quantity < maxQuantity. With min "2"
                    // and max "5", quantities 2 to 4 match and 5 does not.
                    if (Integer.parseInt(products.get(i).getQuantity()) >= Integer.parseInt(products.get(i).getPromotList().get(n).getMinQuantity()) && Integer.parseInt(products.get(i).getQuantity()) < Integer.parseInt(products.get(i).getPromotList().get(n).getMaxQuantity())) {
                        if ("1".equals(products.get(i).getPromotList().get(n).getPromotionType())) {
                            // Type "1" subtracts reduceAmount from productAmount only. Example:
                            // 31.5 minus "5" leaves 26.5, while totalPrice stays at 31.5, and
                            // showFreight later shows the difference of 5 as the discount.
                            productAmount -= Double.parseDouble(products.get(i).getPromotList().get(n).getReduceAmount());
                            // If a gift promotion matched first, this overwrites that bean's gift
                            // id with the reduction's id.
                            if (f) {
                                //该商品已加入列表，只补充活动id
                                promodata.get(promodata.size() - 1).setGiftId(products.get(i).getPromotList().get(n).getId());
                            } else {
                                //新增该商品并记录活动id
                                PromotBean promotBean = new PromotBean();
                                promotBean.setProductNo(products.get(i).getProductNo());
                                promotBean.setQuantity(products.get(i).getQuantity());
                                promotBean.setUnitPrice(products.get(i).getProductPrice());
                                promotBean.setGiftId(products.get(i).getPromotList().get(n).getId());
                                promodata.add(promotBean);
                            }
                            if (!f) {
                                f = true;
                            }
                        } else if ("2".equals(products.get(i).getPromotList().get(n).getPromotionType())) {
                            // Type "2" is a gift. The gift's weight times giveQuantity is added
                            // under the gift's own freight template, so gifts count toward
                            // freight.
                            if (hashMap.get(products.get(i).getPromotList().get(n).getFreightTemplateId()) == null) {
                                hashMap.put(products.get(i).getPromotList().get(n).getFreightTemplateId(), Double.parseDouble(products.get(i).getPromotList().get(n).getProductWeight()) * Integer.parseInt(products.get(i).getPromotList().get(n).getGiveQuantity()));
                            } else {
                                hashMap.put(products.get(i).getPromotList().get(n).getFreightTemplateId(), hashMap.get(products.get(i).getPromotList().get(n).getFreightTemplateId()) + Double.parseDouble(products.get(i).getPromotList().get(n).getProductWeight()) * Integer.parseInt(products.get(i).getPromotList().get(n).getGiveQuantity()));
                            }

                            if (f) {
                                GiftBean giftBean = new GiftBean();
                                giftBean.setGiftId(products.get(i).getPromotList().get(n).getId());
                                giftBean.setGiveProductNo(products.get(i).getPromotList().get(n).getGiveProductNo());
                                giftBean.setGiveQuantity(products.get(i).getPromotList().get(n).getGiveQuantity());
                                promodata.get(promodata.size() - 1).setGift(giftBean);
                            } else {
                                PromotBean promotBean = new PromotBean();
                                promotBean.setProductNo(products.get(i).getProductNo());
                                promotBean.setQuantity(products.get(i).getQuantity());
                                promotBean.setUnitPrice(products.get(i).getProductPrice());

                                GiftBean giftBean = new GiftBean();
                                giftBean.setGiftId(products.get(i).getPromotList().get(n).getId());
                                giftBean.setGiveProductNo(products.get(i).getPromotList().get(n).getGiveProductNo());
                                giftBean.setGiveQuantity(products.get(i).getPromotList().get(n).getGiveQuantity());
                                promotBean.setGift(giftBean);
                                promodata.add(promotBean);
                            }

                            if (!f) {
                                f = true;
                            }

                        }
                    }
                }
                // None of the product's promotions matched its quantity, so the product still gets
                // a plain bean with no promotion id or gift.
                if (!f) {//赠品每一个都不满足时
                    PromotBean promotBean = new PromotBean();
                    promotBean.setProductNo(products.get(i).getProductNo());
                    promotBean.setQuantity(products.get(i).getQuantity());
                    promotBean.setUnitPrice(products.get(i).getProductPrice());
                    promodata.add(promotBean);
                }
            } else {
                PromotBean promotBean = new PromotBean();
                promotBean.setProductNo(products.get(i).getProductNo());
                promotBean.setQuantity(products.get(i).getQuantity());
                promotBean.setUnitPrice(products.get(i).getProductPrice());
                promodata.add(promotBean);
            }

        }
    }

    /**
     * 根据运费模板设置拆分后的商品重量信息
     */
    private void getFreight() {
        // Converts each summed weight to a string by concatenation, for example 0.6 becomes "0.6".
        // The map is then cleared, because freightdata now holds its contents.
        for (Map.Entry<String, Double> entry : hashMap.entrySet()) {
            FreightBean freightBean = new FreightBean();
            freightBean.setFreightTemplateId(entry.getKey());
            freightBean.setWeight(entry.getValue() + "");
            freightdata.add(freightBean);
        }
        hashMap.clear();
    }

    /**
     * 获取默认地址，如果没有跳入地址管理页面
     */
    @Override
    public void initExtras() {
        super.initExtras();
        // Requests the default address only while none is chosen and the no-address dialog is not
        // open. The reply comes back as what 276 in processMessage.
        if (address == null && !flag) {
            showDialog("获取地址中...");
            netManager.getDefaultAddress(AppConfig.UserSession.getUserId(), messageHandler);
        }
    }

    /**
     * Applies an address from either source and makes the content visible. Because it clears
     * freightValue and warehouse, submitting stays blocked until new warehouse and freight replies
     * arrive. The warehouse request sends the province id together with promodata.
     */
    private void showAddress(AddressShopBean addressShopBean) {
        address = addressShopBean;
        view.getRootView().setVisibility(View.VISIBLE);
        view.getReceiverView().setText(addressShopBean.getReceiver());
        view.getPhoneView().setText(StringUtils.formatPhone(addressShopBean.getPhone()));
        view.getAddressView().setText(addressShopBean.getProvince() + addressShopBean.getCity() + addressShopBean.getCounty() + addressShopBean.getAddr());

        freightValue = null;//获取仓库编号时置空运费
        warehouse = null;
        netManager.appgetWarehouseNo(addressShopBean.getProvinceId(), GsonUtils.toJson2(promodata), messageHandler);
    }

    /**
     * 跳转收货地址管理页面
     */
    public void initDialog() {
        // Passes addresstype 1 to the address page, plus the current address id as an int when one
        // exists. Integer.parseInt throws if that id is not numeric.
        Bundle b = new Bundle();
        b.putInt("addresstype", 1);
        if (address != null) {
            b.putInt("addressId", Integer.parseInt(address.getId()));
        }
        jumpTo(AddressActivity.class, b, AnimaType.LEFT);
    }

    private void showFreight(FreightValueBean freightValueBean) {
        freightValue = freightValueBean;
        // Example: productAmount 26.5, totalPrice 31.5 and freight "8" give payAmount 34.5. The
        // views then show "+ ￥8", the formatted 31.5 as the goods total, the formatted 5 as the
        // discount and the formatted 34.5 as the amount to pay.
        freightAmount = Double.parseDouble(freightValueBean.getFreight());
        payAmount = productAmount + Double.parseDouble(freightValueBean.getFreight());
        view.getFreightView().setText("+ ￥" + freightValueBean.getFreight());
        view.getProductTotalPrice().setText("￥" + NumberUtils.formatAmount(totalPrice));
        view.getPromotPrice().setText("- ￥" + NumberUtils.formatAmount(totalPrice - productAmount));
        view.getPriceView().setText("实付款：￥" + NumberUtils.formatAmount(productAmount + Double.parseDouble(freightValueBean.getFreight())));
    }

    public void getProductList() {
        // Checks the three states in the order they are set. Any one that is missing shows a toast
        // and returns without sending anything.
        if (address == null) {
            showToast("请选择收货地址");
            return;
        }
        if (warehouse == null) {
            showToast("运费加载异常，请退出重试");
            return;
        }
        if (freightValue == null) {
            showToast("运费加载异常，请退出重试");
            return;
        }

        showDialog("下单中...");
        // Sends freightAmount, then totalPrice plus freight as one amount and payAmount as
        // another, along with the promotion JSON and the warehouse number. The reply comes back as
        // what 320.
        netManager.appsaveOrderInfo(AppConfig.UserSession.getUserId(), address.getReceiver(), address.getPhone(), address.getAddr(), address.getProvinceId(), address.getCityId(), address.getCountyId(), freightAmount + "", totalPrice + Double.parseDouble(freightValue.getFreight()) + "", payAmount + "", GsonUtils.toJson2(promodata), warehouse.getWarehouseNo(), "", messageHandler);
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case 276: //获取用户收货地址信息
                // A null msg.obj counts as a network failure. In that case the method returns
                // straight from inside the switch.
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBean baseBean = (BaseBean) msg.obj;
                if (baseBean.getCode().equals("200")) {
                    showAddress((AddressShopBean) baseBean.getData());
                } else if (baseBean.getCode().equals("402")) {
                    flag = true;
                    ShopDialogs.getInstance().showConfirmDialogWithCancel(context, "提示", "您还没有默认的收货地址，请设置收货地址", false, "取消", "确定", new DialogCallback() {
                        @Override
                        public void onCancel() {
                            flag = false;
                            AppManager.getInstance().finishCurrentActivity();
                        }

                        @Override
                        public void onConfirm() {
                            flag = false;
                            initDialog();
                        }
                    });
                } else {
                    showToast(baseBean.getMessage());
                }
                break;
            case 354:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBean baseBean_1 = (BaseBean) msg.obj;
                if (baseBean_1.getCode().equals("200")) {
                    // Stores the warehouse, then requests freight for that warehouse with the
                    // province id and the template weights. The reply comes back as what 313.
                    warehouse = (warehouseNoBean) baseBean_1.getData();
                    netManager.appfreigthProductCount(address.getProvinceId(), GsonUtils.toJson2(freightdata), ((warehouseNoBean) baseBean_1.getData()).getWarehouseNo(), messageHandler);

                } else {
                    showToast(baseBean_1.getMessage());
                }
                break;
            case 313:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBean baseBean_2 = (BaseBean) msg.obj;
                if (baseBean_2.getCode().equals("200")) {
                    showFreight((FreightValueBean) baseBean_2.getData());
                } else {
                    showToast(baseBean_2.getMessage());
                }
                break;
            case 320:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBean baseBean_3 = (BaseBean) msg.obj;
                // On success, forwards the new order's number and payable amount, plus fixed
                // options, to MixWebViewActivity, then finishes this screen so it cannot be
                // submitted again.
                if (baseBean_3.getCode().equals("200")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("mixtype", 1);
                    bundle.putString("orderNo", ((CreateOrderBean) baseBean_3.getData()).getOrderNo());
                    bundle.putString("payableAmount", ((CreateOrderBean) baseBean_3.getData()).getPayableAmount());
                    bundle.putString("opt", "1");
                    bundle.putString("orderType", "1");
                    bundle.putString("payFlag", "1");
                    bundle.putString("integral", "0");
                    jumpTo(MixWebViewActivity.class, bundle, AnimaType.LEFT);
                    AppManager.getInstance().finishCurrentActivity();
                } else {
                    showToast(baseBean_3.getMessage());
                }
                break;
        }
    }

    @Override
    public void initData() {
        // Releases the RxBus address subscription before the base class runs, so no further
        // address events reach this presenter.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.initData();
    }
}
