/*
 * Binds the order-confirmation screen's views into an OrderCreateActivity and clears them again.
 * inject looks up each of the eleven view fields by its layout id through the ButterKnife Finder
 * and casts it to the field's declared type. reset sets those same eleven fields back to null. A
 * field is only usable between a call to inject and the matching call to reset.
 */
package cn.sellazo.mvp.main.shop.createorder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.listview.MyListView;

public class OrderCreateActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails at bind time
   * rather than leaving a null field. The quoted "field '…'" text is the description attached to
   * that failure. The casts must match the widget types declared in the layout: the two
   * LinearLayouts, one MyListView and eight TextViews.
   */
  public static void inject(ButterKnife.Finder finder, final OrderCreateActivity target, Object source) {
    target.activity_shop_create_order_select_address = (LinearLayout) finder.findRequiredView(source, R.id.activity_shop_create_order_select_address, "field 'activity_shop_create_order_select_address'");
    target.activity_shop_create_order_receiver = (TextView) finder.findRequiredView(source, R.id.activity_shop_create_order_receiver, "field 'activity_shop_create_order_receiver'");
    target.activity_shop_create_order_phone = (TextView) finder.findRequiredView(source, R.id.activity_shop_create_order_phone, "field 'activity_shop_create_order_phone'");
    target.activity_shop_create_order_address = (TextView) finder.findRequiredView(source, R.id.activity_shop_create_order_address, "field 'activity_shop_create_order_address'");
    target.activity_shop_create_order_lv = (MyListView) finder.findRequiredView(source, R.id.activity_shop_create_order_lv, "field 'activity_shop_create_order_lv'");
    target.activity_shop_create_order_price = (TextView) finder.findRequiredView(source, R.id.activity_shop_create_order_price, "field 'activity_shop_create_order_price'");
    target.activity_shop_create_order_submit = (TextView) finder.findRequiredView(source, R.id.activity_shop_create_order_submit, "field 'activity_shop_create_order_submit'");
    target.activity_shop_create_order_freight = (TextView) finder.findRequiredView(source, R.id.activity_shop_create_order_freight, "field 'activity_shop_create_order_freight'");
    target.activity_shop_create_order_product_total_price = (TextView) finder.findRequiredView(source, R.id.activity_shop_create_order_product_total_price, "field 'activity_shop_create_order_product_total_price'");
    target.activity_shop_create_order_promot_price = (TextView) finder.findRequiredView(source, R.id.activity_shop_create_order_promot_price, "field 'activity_shop_create_order_promot_price'");
    target.activity_shop_create_order_rootview = (LinearLayout) finder.findRequiredView(source, R.id.activity_shop_create_order_rootview, "field 'activity_shop_create_order_rootview'");
  }

  /**
   * Releases every view reference that inject assigned, in the same set of eleven fields, so the
   * activity no longer holds the views. Any field added to inject needs a matching null assignment
   * here.
   */
  public static void reset(OrderCreateActivity target) {
    target.activity_shop_create_order_select_address = null;
    target.activity_shop_create_order_receiver = null;
    target.activity_shop_create_order_phone = null;
    target.activity_shop_create_order_address = null;
    target.activity_shop_create_order_lv = null;
    target.activity_shop_create_order_price = null;
    target.activity_shop_create_order_submit = null;
    target.activity_shop_create_order_freight = null;
    target.activity_shop_create_order_product_total_price = null;
    target.activity_shop_create_order_promot_price = null;
    target.activity_shop_create_order_rootview = null;
  }
}
