/*
 * Computes the price and points for one recharge-card order from the "productBean" intent extra,
 * shows them through RecharCardView, and submits the order. onStart2 must run first, because it
 * sets productBean, promotList and the totals that initDialog sends. initDialog checks the phone
 * number, shows a progress dialog and posts the request with messageHandler. processMessage
 * handles the reply under code 535 and either opens the payment web page or just closes the
 * screen.
 */
package cn.sellazo.mvp.main.mine.shopintegral.createorder.recharcard;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.utils.NumberUtils2;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.json.GsonUtils;
import cn.sellazo.mvp.main.mine.shopintegral.createorder.model.CreateOrderCallbackBean;
import cn.sellazo.mvp.main.mine.shopintegral.model.ProductIntegralBean;
import cn.sellazo.mvp.main.mine.shopintegral.model.PromotBean;
import cn.sellazo.mvp.webview.mixwebview.MixWebViewActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RecharCardPresenter extends BasePresenter<RecharCardView> {

    private double productTotalPrice;//商品的总价格
    /**
     * Set equal to productTotalPrice in onStart2 and not changed anywhere else in this class.
     */
    private double payableAmount;//应付金额
    private int totalIntegral;//总积分
    /**
     * Holds the single PromotBean built in onStart2. It is sent as JSON with the order request.
     */
    private List<PromotBean> promotList;//商品集合
    private ProductIntegralBean productBean;

    public RecharCardPresenter(Context context, RecharCardView view) {
        super(context, view);
        productTotalPrice = 0;
        payableAmount = 0;
        totalIntegral = 0;
    }

    @Override
    public void onStart2() {
        // The "productBean" extra is required, because the lines below dereference it.
        productBean = (ProductIntegralBean)intent.getSerializableExtra("productBean");
        promotList = new ArrayList<>();
        PromotBean promot = new PromotBean();
        promot.setProductNo(productBean.getProductNo());
        promot.setQuantity(productBean.getQuantity()+"");
        promot.setUnitPrice(productBean.getProductPrice());
        promot.setIntegral(productBean.getProductIntegral());
        promotList.add(promot);
        // Multiplies in BigDecimal and converts to double only once, for example "12.50" times 2
        // gives 25.0. A price that is not a number makes the BigDecimal constructor throw
        // NumberFormatException.
        productTotalPrice = new BigDecimal(productBean.getProductPrice().trim()).multiply(BigDecimal.valueOf(productBean.getQuantity())).doubleValue();
        payableAmount = productTotalPrice;
        // Total points are unit points times quantity, so "300" times 2 gives 600. A non-integer
        // points string throws NumberFormatException.
        totalIntegral = Integer.parseInt(productBean.getProductIntegral())*productBean.getQuantity();
        view.getIntegralView().setText(totalIntegral+"");
        view.getProductPriceView().setText("￥"+productTotalPrice);
        // A price of zero or less shows points only, such as "600积分". Otherwise points and money
        // are both shown, such as "600积分+25.0元".
        if (NumberUtils2.parseNumber(productBean.getProductPrice()) <= 0) {
            view.getTotalPriceView().setText(totalIntegral+"积分");
            view.getBottomTotalPriceView().setText("实付款："+totalIntegral+"积分");
        } else {
            view.getTotalPriceView().setText(totalIntegral+"积分+"+productTotalPrice+"元");
            view.getBottomTotalPriceView().setText("实付款："+totalIntegral+"积分+"+productTotalPrice+"元");
        }
    }

    public void initDialog(){
        // When validation fails nothing is sent, and validatePhone has already shown the reason.
        if (validatePhone()){
            showDialog("订单创建中...");
            // The amounts are sent as the text form of the doubles, such as "25.0", and the phone
            // number is trimmed first.
            netManager.appintegralsaveRechargeOrderInfo(AppConfig.UserSession.getUserId(), view.getPhoneView().getText().toString().trim(), productTotalPrice+"", payableAmount+"", GsonUtils.toJson2(promotList),productBean.getStockCode(),totalIntegral+"",messageHandler);
        }
    }

    /**
     * Checks for an empty number first and then its format. At most one toast is shown per call.
     */
    private boolean validatePhone() {
        boolean valid = true;
        if (StringUtils.isEmpty(view.getPhoneView().getText().toString().trim())) {
            valid = false;
            showToast("请输入手机号");
        } else if (!StringUtils.isValidPhone(view.getPhoneView().getText().toString().trim())) {
            valid = false;
            showToast("请正确填写手机号码");
        }
        return valid;
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what){
            case 535:
                // A null reply shows a network-error toast and leaves the screen open.
                if (msg.obj==null){showToast("网络异常");return;}
                BaseBean bean = (BaseBean)msg.obj;
                if (bean.getCode().equals("200")){
                    // The payable amount comes from the server's reply, not from the local totals.
                    // Only a value above zero opens MixWebViewActivity with the order number and
                    // amount.
                    if (!(NumberUtils2.parseNumber(((CreateOrderCallbackBean)bean.getData()).getPayableAmount()) <= 0)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("mixtype",1);
                        bundle.putString("orderNo",((CreateOrderCallbackBean)bean.getData()).getOrderNo());
                        bundle.putString("payableAmount",((CreateOrderCallbackBean)bean.getData()).getPayableAmount());
                        bundle.putString("opt","1");
                        bundle.putString("orderType","5");
                        bundle.putString("payFlag","1");
                        bundle.putString("integral","1");
                        jumpTo(MixWebViewActivity.class,bundle,AnimaType.LEFT);
                    }
                    // On success this screen closes, whether or not the payment page was opened.
                    AppManager.getInstance().finishActivity();
                }else {
                    // Any code other than "200" shows the server's message and keeps the screen
                    // open, so the user can submit again.
                    showToast(bean.getMessage());
                }
                break;
        }
    }

    @Override
    protected void showToast(String toast) {
        super.showToast(toast);
    }
}
