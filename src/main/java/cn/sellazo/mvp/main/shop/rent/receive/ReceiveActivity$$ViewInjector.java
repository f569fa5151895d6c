/*
 * Binds the eleven ReceiveActivity view fields to views looked up by id in the given source, and
 * clears them again. inject must run before the activity or its presenter reads any of these
 * fields, and after reset every getter that returns one of them returns null.
 */
package cn.sellazo.mvp.main.shop.rent.receive;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class ReceiveActivity$$ViewInjector {
  /**
   * Each lookup uses ButterKnife's findRequiredView, which throws with the quoted field
   * description if the id is absent from source; the cast then requires the view to have the
   * field's declared type, or a ClassCastException follows.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.shop.rent.receive.ReceiveActivity target, Object source) {
    target.btnPay = (android.widget.Button) finder.findRequiredView(source, R.id.btnPay, "field 'btnPay'");
    target.activity_shop_create_order_select_address = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.activity_shop_create_order_select_address, "field 'activity_shop_create_order_select_address'");
    target.activity_shop_create_order_receiver = (android.widget.TextView) finder.findRequiredView(source, R.id.activity_shop_create_order_receiver, "field 'activity_shop_create_order_receiver'");
    target.activity_shop_create_order_phone = (android.widget.TextView) finder.findRequiredView(source, R.id.activity_shop_create_order_phone, "field 'activity_shop_create_order_phone'");
    target.activity_shop_create_order_address = (android.widget.TextView) finder.findRequiredView(source, R.id.activity_shop_create_order_address, "field 'activity_shop_create_order_address'");
    target.llRootView = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.llRootView, "field 'llRootView'");
    target.tvPrice = (android.widget.TextView) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.ivDefPicture = (android.widget.ImageView) finder.findRequiredView(source, R.id.ivDefPicture, "field 'ivDefPicture'");
    target.tvProductName = (android.widget.TextView) finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
    target.tvProductPrice = (android.widget.TextView) finder.findRequiredView(source, R.id.tvProductPrice, "field 'tvProductPrice'");
    target.tvQuantity = (android.widget.TextView) finder.findRequiredView(source, R.id.tvQuantity, "field 'tvQuantity'");
  }

  /**
   * Drops every reference set by inject; it names the same eleven fields, so a field added to
   * inject needs a matching line here.
   */
  public static void reset(cn.sellazo.mvp.main.shop.rent.receive.ReceiveActivity target) {
    target.btnPay = null;
    target.activity_shop_create_order_select_address = null;
    target.activity_shop_create_order_receiver = null;
    target.activity_shop_create_order_phone = null;
    target.activity_shop_create_order_address = null;
    target.llRootView = null;
    target.tvPrice = null;
    target.ivDefPicture = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvQuantity = null;
  }
}
