/*
 * Declares the widgets a product page presenter fills: a picture pager, name and subtitle, current
 * and old price, stock, a list of promotions and the purchase quantity.
 */
package cn.sellazo.mvp.main.shop.productdetail.fragment;

import android.widget.ListView;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.mvp.main.shop.productdetail.view.ProViewPager;

/**
 * 商品页View：图片、名称、价格、库存、促销和购买数量
 */
public interface ProductView extends BaseView {

    ProViewPager getPictureView();

    TextView getProductNameView();

    TextView getViceTitleView();

    TextView getPriceView();

    TextView getOldPriceView();

    TextView getStockView();

    ListView getPromotListView();

    TextView getQuantityView();
}
