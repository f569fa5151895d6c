/*
 * Loads one product's details for the product tab and controls the purchase quantity. onStart2
 * shows the starting quantity and requests the product named by the intent's productNo extra. The
 * 257 reply goes through processMessage to showProduct, which stores the product and fills the
 * views. changeQuantity takes its stock and limit from that stored product, so the quantity cannot
 * change until a successful reply has arrived.
 */
package cn.sellazo.mvp.main.shop.productdetail.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Message;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.mvp.main.shop.model.ProductShopBean;
import cn.sellazo.mvp.main.shop.productdetail.fragment.adapter.PromotPreAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品页：查询商品详情(257)并显示，管理购买数量(1到库存/限购数量)
 */
public class ProductPresenter extends BasePresenter<ProductView> {
    private ProductShopBean productBean;
    private int quantity = 1;

    public ProductPresenter(Context context, ProductView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        view.getQuantityView().setText(quantity + "");
        netManager.queryProductsDetail(intent.getStringExtra("productNo"), AppConfig.UserSession.getUserId(), messageHandler);
    }

    public ProductShopBean getProductBean() {
        return productBean;
    }

    public int getQuantity() {
        return quantity;
    }

    /** 数量加减，不少于1，不超过库存和限购数量 **/
    public void changeQuantity(int delta) {
        if (productBean == null) {
            return;
        }
        int next = quantity + delta;
        // Stock and limit arrive as Strings, and a missing or unparsable value counts as 0. If the
        // stock cannot be read, every step, even one down to 1, is refused as out of stock.
        int stock = parse(productBean.getStock());
        int limit = parse(productBean.getRestrictionNum());
        if (next < 1) {
            return;
        }
        if (next > stock) {
            showToast("库存不足");
            return;
        }
        // A limit of 0 or less means there is no purchase limit. Example: quantity 2, stock 5,
        // limit 2. A plus tap gives next 3, which passes the stock check but exceeds the limit, so
        // the toast names a limit of 2 and quantity stays 2.
        if (limit > 0 && next > limit) {
            showToast("每人限购" + limit + "件");
            return;
        }
        quantity = next;
        view.getQuantityView().setText(quantity + "");
    }

    /**
     * Any exception, including the one thrown for null input, yields 0.
     */
    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case 257:// 商品详情
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBean<ProductShopBean> bean = (BaseBean<ProductShopBean>) msg.obj;
                if ("200".equals(bean.getCode())) {
                    showProduct(bean.getData());
                } else {
                    showToast(bean.getMessage());
                }
                break;
        }
    }

    private void showProduct(ProductShopBean product) {
        productBean = product;
        List<String> pictures = new ArrayList<String>();
        // The five picture slots are collected in order, and any that StringUtils.isEmpty reports
        // as empty are skipped, so the pager receives only the non-empty entries.
        for (String p : new String[]{product.getDefPicture(), product.getPicture2(), product.getPicture3(),
                product.getPicture4(), product.getPicture5()}) {
            if (!StringUtils.isEmpty(p)) {
                pictures.add(p);
            }
        }
        view.getPictureView().setImageString(pictures);
        view.getProductNameView().setText(product.getProductName());
        view.getViceTitleView().setText(product.getViceTitle());
        view.getPriceView().setText("￥" + product.getProductPrice());
        // The old price is written and struck through only when it is present; otherwise the view
        // keeps whatever it already showed.
        if (!StringUtils.isEmpty(product.getOldPrice())) {
            view.getOldPriceView().setText("￥" + product.getOldPrice());
            view.getOldPriceView().getPaint().setFlags(view.getOldPriceView().getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        view.getStockView().setText("库存" + product.getStock() + "件");
        view.getPromotListView().setAdapter(new PromotPreAdapter(context, product.getPromotTitle()));
    }
}
