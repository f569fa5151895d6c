/*
 * Shows a product with two tabs, product and details, over a two-page pager, plus a cart badge and
 * buttons to add to the cart or buy now. Tabs are numbered 1 and 2 here. A tab tap updates the
 * labels through selectTab and asks the presenter to move the pager, which subtracts one to get
 * the page index. Page building, the cart request and navigation live in ProductDetailPresenter,
 * which reaches this activity's views only through the ProductDetailView getters.
 */
package cn.sellazo.mvp.main.shop.productdetail;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.statusbar.StatusBarUtil;
import cn.sellazo.framework.widget.NumNavigationChild;
import cn.sellazo.framework.widget.SwitchView;
import cn.sellazo.framework.widget.viewpager.NoFlingViewPager;

public class ProductDetailActivity extends BaseActivity<ProductDetailPresenter> implements ProductDetailView {
    private FragmentManager fragmentManager;
    /**
     * 1 for the product tab and 2 for the details tab; it starts at 1 to match the labels set in
     * initData.
     */
    private int currentTab = 1;

    @InjectView(R.id.product_detail_left_image)
    ImageView product_detail_left_image;
    @InjectView(R.id.product_detail_right_image)
    ImageView product_detail_right_image;
    @InjectView(R.id.product_detail_tab1)
    SwitchView product_detail_tab1;
    @InjectView(R.id.product_detail_tab2)
    SwitchView product_detail_tab2;
    @InjectView(R.id.product_detail_vp)
    NoFlingViewPager product_detail_vp;
    @InjectView(R.id.product_detail_mycar)
    NumNavigationChild product_detail_mycar;
    @InjectView(R.id.activity_product_detail_join)
    Button activity_product_detail_join;
    @InjectView(R.id.activity_product_detail_buy)
    Button activity_product_detail_buy;

    @Override
    protected boolean isSkipStatistics() {
        return true;
    }


    @Override
    protected void inject(InitParams initParams) {
        // initViews calls onStart2 on this instance, so the presenter must already be set by then.
        presenter = new ProductDetailPresenter(this, this);
    }

    @Override
    protected void initViews() {
        // Must be assigned before onStart2, which reads it through getPageFragmentManager to build
        // the pager adapter.
        fragmentManager = getSupportFragmentManager();
        presenter.onStart2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initListeners() {
        product_detail_left_image.setOnClickListener(this);
        product_detail_right_image.setOnClickListener(this);
        product_detail_tab1.setOnClickListener(this);
        product_detail_tab2.setOnClickListener(this);
        activity_product_detail_join.setOnClickListener(this);
        activity_product_detail_buy.setOnClickListener(this);
        // The cart widget takes the listener through its own setClickEvent instead of
        // setOnClickListener.
        product_detail_mycar.setClickEvent(this);
    }

    @Override
    protected void initData() {
        StatusBarUtil.setColor(this, R.color.enterprise_color);
        // The selected tab gets setVis(0) and size 16, and the other gets setVis(4) and size 15,
        // the same look that selectTab produces.
        product_detail_tab1.setVis(0);
        product_detail_tab1.setTextSize(16);
        product_detail_tab1.setTextColor(R.color.white);
        product_detail_tab1.setText("商品");
        product_detail_tab2.setVis(4);
        product_detail_tab2.setTextSize(15);
        product_detail_tab2.setTextColor(R.color.white);
        product_detail_tab2.setText("详情");
        product_detail_mycar.setSpotNum(0);
        product_detail_mycar.setTabImage(R.mipmap.icon_car_gray);
        product_detail_mycar.setTabText("购物车");
    }

    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.product_detail_tab1:// 切换到商品
                // Example: tapping the details tab with currentTab 1 calls selectTab(2), then
                // selectPage(2) shows page 1. A tap on the tab already shown is ignored.
                if (currentTab != 1) {
                    selectTab(1);
                    presenter.selectPage(currentTab);
                }
                break;
            case R.id.product_detail_tab2:// 切换到详情
                if (currentTab != 2) {
                    selectTab(2);
                    presenter.selectPage(currentTab);
                }
                break;
            case R.id.product_detail_left_image:// 退出页面
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.product_detail_mycar:// 点击购物车
                presenter.openCart();
                break;
            case R.id.activity_product_detail_join:// 加入购物车
                presenter.initDialog();
                break;
            case R.id.activity_product_detail_buy:// 立即购买
                presenter.buyNow();
                break;
            default:
                break;
        }
    }

    // 选择切换
    private void selectTab(int tab) {
        // Updates currentTab and the labels only; presenter.selectPage moves the pager separately.
        currentTab = tab;
        product_detail_tab1.setVis(tab == 1 ? 0 : 4);
        product_detail_tab1.setTextSize(tab == 1 ? 16 : 15);
        product_detail_tab2.setVis(tab == 2 ? 0 : 4);
        product_detail_tab2.setTextSize(tab == 2 ? 16 : 15);
    }

    /**
     * These getters hand the views to the presenter, which drives the pager and the cart badge
     * through them.
     */
    @Override
    public SwitchView getProductTab() {
        return product_detail_tab1;
    }

    @Override
    public SwitchView getDetailTab() {
        return product_detail_tab2;
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        return fragmentManager;
    }

    @Override
    public NumNavigationChild getCartView() {
        return product_detail_mycar;
    }

    @Override
    public NoFlingViewPager getViewPager() {
        return product_detail_vp;
    }

}
