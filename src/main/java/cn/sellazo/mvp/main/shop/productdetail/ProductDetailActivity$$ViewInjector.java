/*
 * Wires the product detail activity's eight view fields to views found by resource id, and clears
 * them again. inject looks up each id in the source through ButterKnife's Finder, casts the result
 * to the field's declared type and stores it. reset nulls the same fields. Every lookup is
 * required, so the layout must contain all eight ids, and inject must run before the activity uses
 * these fields.
 */
package cn.sellazo.mvp.main.shop.productdetail;

import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.NumNavigationChild;
import cn.sellazo.framework.widget.SwitchView;
import cn.sellazo.framework.widget.viewpager.NoFlingViewPager;

public class ProductDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.shop.productdetail.ProductDetailActivity target, Object source) {
    target.product_detail_left_image = (ImageView) finder.findRequiredView(source, R.id.product_detail_left_image, "field 'product_detail_left_image'");
    target.product_detail_right_image = (ImageView) finder.findRequiredView(source, R.id.product_detail_right_image, "field 'product_detail_right_image'");
    target.product_detail_tab1 = (SwitchView) finder.findRequiredView(source, R.id.product_detail_tab1, "field 'product_detail_tab1'");
    target.product_detail_tab2 = (SwitchView) finder.findRequiredView(source, R.id.product_detail_tab2, "field 'product_detail_tab2'");
    target.product_detail_vp = (NoFlingViewPager) finder.findRequiredView(source, R.id.product_detail_vp, "field 'product_detail_vp'");
    // The cart badge is bound as a NumNavigationChild, and the presenter later updates its count
    // through the view's getCartView.
    target.product_detail_mycar = (NumNavigationChild) finder.findRequiredView(source, R.id.product_detail_mycar, "field 'product_detail_mycar'");
    target.activity_product_detail_join = (Button) finder.findRequiredView(source, R.id.activity_product_detail_join, "field 'activity_product_detail_join'");
    target.activity_product_detail_buy = (Button) finder.findRequiredView(source, R.id.activity_product_detail_buy, "field 'activity_product_detail_buy'");
  }

  /**
   * Once this runs every bound field stays null until inject runs again.
   */
  public static void reset(cn.sellazo.mvp.main.shop.productdetail.ProductDetailActivity target) {
    target.product_detail_left_image = null;
    target.product_detail_right_image = null;
    target.product_detail_tab1 = null;
    target.product_detail_tab2 = null;
    target.product_detail_vp = null;
    target.product_detail_mycar = null;
    target.activity_product_detail_join = null;
    target.activity_product_detail_buy = null;
  }
}
