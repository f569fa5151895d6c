/*
 * Binds the order form's seven widgets into a CreateOrderActivity and clears them again. inject
 * finds each view id in the source through the finder, casts it to its widget class and stores it
 * in the activity's field of the same name; reset sets those same fields back to null. Every
 * lookup is a required one, and the quoted field name is the text the finder uses to describe a
 * missing view.
 */
package cn.sellazo.mvp.main.healthv3.wabao.detail.createorder;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class CreateOrderActivity$$ViewInjector {
  /**
   * The casts must match the widget classes in the layout; a view of another class makes the cast
   * throw.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.healthv3.wabao.detail.createorder.CreateOrderActivity target, Object source) {
        target.btnPay = (android.widget.Button) finder.findRequiredView(
                source, R.id.btnPay, "field 'btnPay'");
        target.activity_shop_create_order_select_address = (android.widget.LinearLayout) finder.findRequiredView(
                source, R.id.activity_shop_create_order_select_address, "field 'activity_shop_create_order_select_address'");
        target.activity_shop_create_order_receiver = (android.widget.TextView) finder.findRequiredView(
                source, R.id.activity_shop_create_order_receiver, "field 'activity_shop_create_order_receiver'");
        target.activity_shop_create_order_phone = (android.widget.TextView) finder.findRequiredView(
                source, R.id.activity_shop_create_order_phone, "field 'activity_shop_create_order_phone'");
        target.activity_shop_create_order_address = (android.widget.TextView) finder.findRequiredView(
                source, R.id.activity_shop_create_order_address, "field 'activity_shop_create_order_address'");
        target.llRootView = (android.widget.LinearLayout) finder.findRequiredView(
                source, R.id.llRootView, "field 'llRootView'");
        target.tvPrice = (android.widget.TextView) finder.findRequiredView(
                source, R.id.tvPrice, "field 'tvPrice'");
    }

    /**
     * Must clear exactly the fields inject set, so that after reset the activity holds no widget
     * from the old layout.
     */
    public static void reset(cn.sellazo.mvp.main.healthv3.wabao.detail.createorder.CreateOrderActivity target) {
        target.btnPay = null;
        target.activity_shop_create_order_select_address = null;
        target.activity_shop_create_order_receiver = null;
        target.activity_shop_create_order_phone = null;
        target.activity_shop_create_order_address = null;
        target.llRootView = null;
        target.tvPrice = null;
    }
}
