/*
 * The product tab of the product detail screen. It creates a ProductPresenter in initViews and
 * hands it the picture pager, text views, promotion list and quantity view through the ProductView
 * getters. Minus and plus taps are sent to the presenter as quantity changes of -1 and +1. The
 * presenter holds the loaded product and the chosen quantity. getProductBean and getQuantity
 * expose both to code outside the fragment, so they reflect only what the presenter last accepted.
 */
package cn.sellazo.mvp.main.shop.productdetail.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseFragment;
import cn.sellazo.mvp.main.shop.model.ProductShopBean;
import cn.sellazo.mvp.main.shop.productdetail.view.ProViewPager;

/**
 * 商城商品详情的“商品”页：图片、价格、促销，选择购买数量
 */
public class ProductFragment extends BaseFragment<ProductPresenter> implements ProductView {

    @InjectView(R.id.activity_product_detail_product_pics)
    ProViewPager activity_product_detail_product_pics;
    @InjectView(R.id.activity_product_detail_product_productName)
    TextView activity_product_detail_product_productName;
    @InjectView(R.id.activity_product_detail_product_viceTitle)
    TextView activity_product_detail_product_viceTitle;
    @InjectView(R.id.activity_product_detail_product_productPrice)
    TextView activity_product_detail_product_productPrice;
    @InjectView(R.id.activity_product_detail_product_oldPrice)
    TextView activity_product_detail_product_oldPrice;
    @InjectView(R.id.activity_product_detail_product_stock)
    TextView activity_product_detail_product_stock;
    @InjectView(R.id.activity_product_detail_product_promot_lv)
    ListView activity_product_detail_product_promot_lv;
    @InjectView(R.id.activity_product_detail_product_minus)
    TextView activity_product_detail_product_minus;
    @InjectView(R.id.activity_product_detail_product_quantity)
    TextView activity_product_detail_product_quantity;
    @InjectView(R.id.activity_product_detail_product_plus)
    TextView activity_product_detail_product_plus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail_product;
    }

    @Override
    protected void initViews() {
        // Creating the presenter here runs onStart2 straight away, which fills the quantity view
        // and starts the detail request. The bound views must therefore exist by this point.
        presenter = new ProductPresenter(getActivity(), this);
        presenter.onStart2();
    }

    @Override
    protected void initListeners() {
        // Both controls go through this fragment as click listener, ending up in onClickEvent
        // below.
        activity_product_detail_product_minus.setOnClickListener(this);
        activity_product_detail_product_plus.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initExtras() {
    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.activity_product_detail_product_minus:
                // The presenter ignores taps that arrive before the product has loaded. A rejected
                // step leaves the shown quantity unchanged.
                presenter.changeQuantity(-1);
                break;
            case R.id.activity_product_detail_product_plus:
                presenter.changeQuantity(1);
                break;
        }
    }

    /** 商品详情，未加载完时为null **/
    public ProductShopBean getProductBean() {
        // Reads through the presenter, so it must not be called before initViews has created the
        // presenter.
        return presenter.getProductBean();
    }

    /** 选择的购买数量 **/
    public int getQuantity() {
        // Starts at 1 and changes only through accepted minus or plus taps.
        return presenter.getQuantity();
    }

    @Override
    public ProViewPager getPictureView() {
        return activity_product_detail_product_pics;
    }

    @Override
    public TextView getProductNameView() {
        return activity_product_detail_product_productName;
    }

    @Override
    public TextView getViceTitleView() {
        return activity_product_detail_product_viceTitle;
    }

    @Override
    public TextView getPriceView() {
        return activity_product_detail_product_productPrice;
    }

    @Override
    public TextView getOldPriceView() {
        return activity_product_detail_product_oldPrice;
    }

    @Override
    public TextView getStockView() {
        return activity_product_detail_product_stock;
    }

    @Override
    public ListView getPromotListView() {
        return activity_product_detail_product_promot_lv;
    }

    @Override
    public TextView getQuantityView() {
        return activity_product_detail_product_quantity;
    }
}
