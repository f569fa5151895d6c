/*
 * Drives the product detail screen: builds its two-page pager, sends the add-to-cart request,
 * opens the cart or the order creation screen, and updates the cart badge from server replies.
 * onStart2 must run first, because initDialog and buyNow read productFragment, which stays null
 * until then. In processMessage, a null payload shows a network error toast, a code of "200"
 * updates the badge, and any other code shows the server's message.
 */
package cn.sellazo.mvp.main.shop.productdetail;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.common.FragmentAdapter;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.utils.json.GsonUtils;
import cn.sellazo.mvp.main.shop.car.CarActivity;
import cn.sellazo.mvp.main.shop.createorder.OrderCreateActivity;
import cn.sellazo.mvp.main.shop.model.ProductShopBean;
import cn.sellazo.mvp.main.shop.productdetail.fragment.ProductFragment;
import cn.sellazo.mvp.main.shop.productdetail.fragment.detail.DetailFragment;
import cn.sellazo.mvp.main.shop.productdetail.model.CarNumBean;
import cn.sellazo.mvp.main.shop.productdetail.model.JoinBean;
import cn.sellazo.mvp.main.shop.productdetail.model.JoinBeanJson;

import java.util.ArrayList;
import java.util.Arrays;

public class ProductDetailPresenter extends BasePresenter<ProductDetailView> {
    private ProductFragment productFragment;
    private DetailFragment detailFragment;

    private FragmentAdapter pagerAdapter;
    /**
     * Index 0 is the product page and index 1 the details page, which is the activity's tab 1 or 2
     * minus one.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    public ProductDetailPresenter(Context context, ProductDetailView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        view.getViewPager().setFlingEnable(false);
        productFragment = new ProductFragment();
        detailFragment = new DetailFragment();
        fragments.add(productFragment);
        fragments.add(detailFragment);
        // A limit of 2 keeps both pages alive when switching.
        view.getViewPager().setOffscreenPageLimit(fragments.size());
        pagerAdapter = new FragmentAdapter(view.getPageFragmentManager(), fragments);
        view.getViewPager().setAdapter(pagerAdapter);
    }

    // 选择切换页面
    public void selectPage(int position) {
        // Turns the activity's 1-based tab into a pager index: tab 2 shows page 1, without
        // animation.
        view.getViewPager().setCurrentItem(position - 1, false);
    }

    // 显示弹出窗口
    public void initDialog() {
        // Shows a loading dialog, then posts one cart entry. The entry holds the product number
        // from the "productNo" intent extra and the quantity from the product page as a string,
        // and is wrapped with the user id and sent as JSON.
        showDialog("加入购物车中...");
        JoinBeanJson join = new JoinBeanJson();
        join.setUserId(AppConfig.UserSession.getUserId());
        JoinBean j = new JoinBean();
        j.setProductNo(intent.getStringExtra("productNo"));
        j.setQuantity(productFragment.getQuantity() + "");
        join.setJsonArray(Arrays.asList(j));
        netManager.saveShoppingCart(GsonUtils.toJson2(join), messageHandler);
    }

    // 立即购买
    public void buyNow() {
        ProductShopBean bean = productFragment.getProductBean();
        // If no product is loaded yet nothing happens. Otherwise the one bean, carrying the chosen
        // quantity, goes to the order screen as a JSON list under "data".
        if (bean != null) {
            bean.setQuantity(productFragment.getQuantity() + "");
            Bundle bundle = new Bundle();
            bundle.putString("data", GsonUtils.toJson2(Arrays.asList(bean)));
            jumpTo(OrderCreateActivity.class, bundle, AnimaType.LEFT);
        }
    }

    // 打开购物车
    public void openCart() {
        jumpTo(CarActivity.class,null,AnimaType.LEFT);
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case 259:// 购物车商品数量
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                // The badge count comes from the total string in CarNumBean, which must parse as
                // an int or parseInt throws.
                BaseBean baseBean = (BaseBean) msg.obj;
                if (baseBean.getCode().equals("200")) {
                    CarNumBean bean = (CarNumBean) baseBean.getData();
                    view.getCartView().setSpotNum(Integer.parseInt(bean.getTotal()));
                } else {
                    showToast(baseBean.getMessage());
                }
                break;
            // Same reply handling as case 259, plus a success toast before the badge update.
            case 260:// 加入购物车结果
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                baseBean = (BaseBean) msg.obj;
                if (baseBean.getCode().equals("200")) {
                    showToast("加入成功!");
                    CarNumBean bean = (CarNumBean) baseBean.getData();
                    view.getCartView().setSpotNum(Integer.parseInt(bean.getTotal()));
                } else {
                    showToast(baseBean.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initExtras() {
        super.initExtras();
        // Requests the user's cart count once the extras are read, with messageHandler as the
        // reply handler.
        netManager.searchProductCount(AppConfig.UserSession.getUserId(), messageHandler);
    }

}
