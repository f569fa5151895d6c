/*
 * Binds ProductFragment's picture pager, text views, promotion list and quantity controls by
 * resource id. inject asks ButterKnife's finder for each required view in the given source and
 * casts it to the field's declared type. A missing id fails with a message that names the field.
 * reset sets all ten fields back to null so the fragment drops its view references. inject and
 * reset must list the same fields, or a view reference would survive reset.
 */
package cn.sellazo.mvp.main.shop.productdetail.fragment;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.mvp.main.shop.productdetail.view.ProViewPager;

public class ProductFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.shop.productdetail.fragment.ProductFragment target, Object source) {
    // The pager is cast to ProViewPager, so the element with this id in the layout must be that
    // class or a subclass, or the cast fails.
    target.activity_product_detail_product_pics = (ProViewPager) finder.findRequiredView(source, R.id.activity_product_detail_product_pics, "field 'activity_product_detail_product_pics'");
    target.activity_product_detail_product_productName = (TextView) finder.findRequiredView(source, R.id.activity_product_detail_product_productName, "field 'activity_product_detail_product_productName'");
    target.activity_product_detail_product_viceTitle = (TextView) finder.findRequiredView(source, R.id.activity_product_detail_product_viceTitle, "field 'activity_product_detail_product_viceTitle'");
    target.activity_product_detail_product_productPrice = (TextView) finder.findRequiredView(source, R.id.activity_product_detail_product_productPrice, "field 'activity_product_detail_product_productPrice'");
    target.activity_product_detail_product_oldPrice = (TextView) finder.findRequiredView(source, R.id.activity_product_detail_product_oldPrice, "field 'activity_product_detail_product_oldPrice'");
    target.activity_product_detail_product_stock = (TextView) finder.findRequiredView(source, R.id.activity_product_detail_product_stock, "field 'activity_product_detail_product_stock'");
    // Only the ListView is bound here. ProductPresenter gives it its adapter after the product
    // loads.
    target.activity_product_detail_product_promot_lv = (ListView) finder.findRequiredView(source, R.id.activity_product_detail_product_promot_lv, "field 'activity_product_detail_product_promot_lv'");
    // The minus, quantity and plus controls are all plain TextViews. ProductFragment makes minus
    // and plus clickable itself.
    target.activity_product_detail_product_minus = (TextView) finder.findRequiredView(source, R.id.activity_product_detail_product_minus, "field 'activity_product_detail_product_minus'");
    target.activity_product_detail_product_quantity = (TextView) finder.findRequiredView(source, R.id.activity_product_detail_product_quantity, "field 'activity_product_detail_product_quantity'");
    target.activity_product_detail_product_plus = (TextView) finder.findRequiredView(source, R.id.activity_product_detail_product_plus, "field 'activity_product_detail_product_plus'");
  }

  public static void reset(cn.sellazo.mvp.main.shop.productdetail.fragment.ProductFragment target) {
    target.activity_product_detail_product_pics = null;
    target.activity_product_detail_product_productName = null;
    target.activity_product_detail_product_viceTitle = null;
    target.activity_product_detail_product_productPrice = null;
    target.activity_product_detail_product_oldPrice = null;
    target.activity_product_detail_product_stock = null;
    target.activity_product_detail_product_promot_lv = null;
    target.activity_product_detail_product_minus = null;
    target.activity_product_detail_product_quantity = null;
    target.activity_product_detail_product_plus = null;
  }
}
