/*
 * Loads one product's detail, fills the detail screen and manages the purchase quantity before
 * handing the product to an order screen. onStart2 takes productNo from the launching intent and
 * requests the detail through netManager. The reply arrives in processMessage, where the first
 * element of the returned list is kept in productBean and its fields are written to the view. The
 * quantity lives only in the view's number field, which each quantity method parses and rewrites
 * as a string. Until productBean is set, increaseQuantity and showQuantityInputDialog do nothing
 * and submitOrder only shows a toast.
 */
package cn.sellazo.mvp.main.mine.shopintegral.productdetail;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.utils.dialog.InputCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.mine.shopintegral.createorder.CreateOrderActivity;
import cn.sellazo.mvp.main.mine.shopintegral.createorder.recharcard.RecharCardActivity;
import cn.sellazo.mvp.main.mine.shopintegral.model.ProductIntegralBean;
import cn.sellazo.mvp.main.mine.shopintegral.model.ProductIntegralData;

public class ProductDetailPresenter extends BasePresenter<ProductDetailView>{


    /**
     * Read from the intent extra "productNo" and sent with the detail request.
     */
    private String productNo;

    /**
     * Set from the first list element of a successful reply and null until then; the null checks
     * below depend on it.
     */
    private ProductIntegralBean productBean;

    public ProductDetailPresenter(Context context, ProductDetailView t) {
        super(context, t);
    }

    @Override
    public void onStart2() {
        productNo = intent.getStringExtra("productNo");
        showDialog("加载中...");
        netManager.appqueryProductintegralDetail(productNo,messageHandler);
    }

    /**
     * 减
     */
    public void decreaseQuantity(){
        // Lowers the value by one unless it reads exactly 1, so "3" becomes "2" and "1" stays "1";
        // non-digit text makes parseInt throw.
        if(!(Integer.parseInt(view.getProductNumEdit().getText().toString()) == 1)){
            view.getProductNumEdit().setText((Integer.parseInt(view.getProductNumEdit().getText().toString()) - 1) + "");
        }

    }

    /**
     * 加
     */
    public void increaseQuantity(){
        // Upper bound for the plus button is 200 when restrictionNum is 0 or above 200, otherwise
        // restrictionNum itself; for example "5" gives 5, while "0" or "500" gives 200.
        int maxnum = 200;
        if(null != productBean){

            if(Integer.parseInt(productBean.getRestrictionNum()) == 0){
                maxnum = 200;
            }else if(Integer.parseInt(productBean.getRestrictionNum()) <= 200) {
                maxnum = Integer.parseInt(productBean.getRestrictionNum());
            }

            // Increments only while the value is below maxnum, so with maxnum 5 the field stops at
            // 5.
            if( Integer.parseInt(view.getProductNumEdit().getText().toString().trim()) < maxnum){
                view.getProductNumEdit().setText((Integer.parseInt(view.getProductNumEdit().getText().toString()) + 1)+"");
            }
        }
    }

    /**
     * 输入数量
     */
    public void showQuantityInputDialog(){
        // Same limit rule as increaseQuantity without the 200 cap: 0 means Integer.MAX_VALUE, and
        // any other value is used as is because every int passes the second test; "500" allows up
        // to 500.
        int maxnum = Integer.MAX_VALUE;
        if(null != productBean){
            if(Integer.parseInt(productBean.getRestrictionNum()) == 0){
                maxnum = Integer.MAX_VALUE;
            }else if(Integer.parseInt(productBean.getRestrictionNum()) <= Integer.MAX_VALUE) {
                maxnum = Integer.parseInt(productBean.getRestrictionNum());
            }

            // The dialog starts with the field's current text and maxnum, and its callback writes
            // the entered string straight back into the field.
            ShopDialogs.getInstance().showNumberInputWithMin(context, new InputCallback() {
                @Override
                public void onInput(String s) {
                    view.getProductNumEdit().setText(s);
                }
            },"请输入购买数量",view.getProductNumEdit().getText().toString().trim(),maxnum);
        }
    }

    public void submitOrder(){
        if(null != productBean){
            // The chosen quantity is stored on the bean before bundling, so the next screen reads
            // it from productBean.
            productBean.setQuantity(Integer.parseInt(view.getProductNumEdit().getText().toString().trim()));// 设置购买数量
            Bundle bundle = new Bundle();
            bundle.putSerializable("productBean",productBean);
            // classId picks the next screen: "1" opens RecharCardActivity, "2" opens
            // CreateOrderActivity, and "3" or any other value opens nothing.
            if("1".equals(productBean.getClassId())){
                jumpTo(RecharCardActivity.class,bundle, AnimaType.LEFT);
            }else if("2".equals(productBean.getClassId())){
                jumpTo(CreateOrderActivity.class,bundle, AnimaType.LEFT);
            }else if("3".equals(productBean.getClassId())){
            }
        }else {
            showToast("数据加载异常!");
        }
    }

    @Override
    protected void processMessage(Message message) {
        switch (message.what){
            case 384:// 商品详情查询结果
                // A null obj is reported as a network failure and leaves productBean unchanged.
                if(null == message.obj){
                    showToast("网络异常");
                    return;
                }

                BaseBean b = (BaseBean) message.obj;
                // Only code "200" counts as success; any other code shows the server's message and
                // keeps the previous productBean.
                if ("200".equals(b.getCode())) {
                    // Only the first list element is used; an empty list throws here, before any
                    // view is filled.
                    productBean = ((ProductIntegralData)b.getData()).getArray().get(0);
                    ImageLoader.loadImage(((ProductIntegralData)b.getData()).getArray().get(0).getPicture(),view.getPicView());
                    view.getProductNameView().setText(((ProductIntegralData)b.getData()).getArray().get(0).getViceTitle());
                    // restrictionNum is inserted raw, so "5" shows "每次限购5件" and a 0 shows as 0,
                    // even though the quantity methods treat 0 as the default limit.
                    view.getRestrictionNumView().setText("每次限购" + ((ProductIntegralData)b.getData()).getArray().get(0).getRestrictionNum() + "件");
                    view.getProductInformationView().setText(((ProductIntegralData)b.getData()).getArray().get(0).getProductInformation());
                    view.getNoteView().setText(((ProductIntegralData)b.getData()).getArray().get(0).getNote());
                    view.getProductIntegralView().setText(((ProductIntegralData)b.getData()).getArray().get(0).getProductIntegral());
                    // A productPrice of "0" shows only "积分"; otherwise the price is appended, so
                    // "12" gives "积分+12元".
                    if("0".equals(((ProductIntegralData)b.getData()).getArray().get(0).getProductPrice())){
                        view.getProductPriceView().setText("积分");
                    }else {
                        view.getProductPriceView().setText("积分+" + ((ProductIntegralData) b.getData()).getArray().get(0).getProductPrice() + "元");
                    }
                } else {
                    showToast(b.getMessage());
                }
                break;
        }
    }
}
