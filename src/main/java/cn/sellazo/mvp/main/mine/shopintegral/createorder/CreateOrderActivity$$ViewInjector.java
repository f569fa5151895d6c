/*
 * Binds the thirteen widgets of the points order screen into the activity's fields and clears them
 * again. inject resolves each id against source through the finder, casts the view to the field's
 * declared type and assigns it. reset sets the same fields back to null. Because every lookup is
 * required, an id missing from the layout stops binding at that field.
 */
package cn.sellazo.mvp.main.mine.shopintegral.createorder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.listview.MyListView;

public class CreateOrderActivity$$ViewInjector
{
  /**
   * Each lookup passes the field name for the error that findRequiredView raises when the id is
   * absent. Each result is cast to the field's type, so a layout that puts an id on a different
   * widget class fails here with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, CreateOrderActivity activity, Object source) {
    // The root layout is bound too; the activity returns it from its address-layout getter.
    activity.activity_shop_integral_create_order_rootview = ((LinearLayout)finder.findRequiredView(source, R.id.activity_shop_integral_create_order_rootview, "field 'activity_shop_integral_create_order_rootview'"));
    activity.activity_shop_integral_create_order_select_address = ((LinearLayout)finder.findRequiredView(source, R.id.activity_shop_integral_create_order_select_address, "field 'activity_shop_integral_create_order_select_address'"));
    activity.activity_shop_integral_create_order_receiver = ((TextView)finder.findRequiredView(source, R.id.activity_shop_integral_create_order_receiver, "field 'activity_shop_integral_create_order_receiver'"));
    activity.activity_shop_integral_create_order_phone = ((TextView)finder.findRequiredView(source, R.id.activity_shop_integral_create_order_phone, "field 'activity_shop_integral_create_order_phone'"));
    activity.activity_shop_integral_create_order_address = ((TextView)finder.findRequiredView(source, R.id.activity_shop_integral_create_order_address, "field 'activity_shop_integral_create_order_address'"));
    // The list is cast to the framework's MyListView, so the layout must declare that class for
    // this id.
    activity.activity_shop_integral_create_order_lv = ((MyListView)finder.findRequiredView(source, R.id.activity_shop_integral_create_order_lv, "field 'activity_shop_integral_create_order_lv'"));
    activity.activity_shop_integral_create_order_integral = ((TextView)finder.findRequiredView(source, R.id.activity_shop_integral_create_order_integral, "field 'activity_shop_integral_create_order_integral'"));
    activity.activity_shop_integral_create_order_productPrice = ((TextView)finder.findRequiredView(source, R.id.activity_shop_integral_create_order_productPrice, "field 'activity_shop_integral_create_order_productPrice'"));
    // The activity returns this text and the next one from its subtotal and discount getters.
    activity.activity_shop_integral_create_order_act = ((TextView)finder.findRequiredView(source, R.id.activity_shop_integral_create_order_act, "field 'activity_shop_integral_create_order_act'"));
    activity.activity_shop_integral_create_order_feight = ((TextView)finder.findRequiredView(source, R.id.activity_shop_integral_create_order_feight, "field 'activity_shop_integral_create_order_feight'"));
    activity.activity_shop_integral_create_order_totalPrice = ((TextView)finder.findRequiredView(source, R.id.activity_shop_integral_create_order_totalPrice, "field 'activity_shop_integral_create_order_totalPrice'"));
    activity.activity_shop_integral_create_order_bottom_totalPrice = ((TextView)finder.findRequiredView(source, R.id.activity_shop_integral_create_order_bottom_totalPrice, "field 'activity_shop_integral_create_order_bottom_totalPrice'"));
    // The submit text is bound like the rest; the activity attaches its click listener after
    // binding.
    activity.activity_shop_integral_create_order_bottom_submit = ((TextView)finder.findRequiredView(source, R.id.activity_shop_integral_create_order_bottom_submit, "field 'activity_shop_integral_create_order_bottom_submit'"));
  }

  /**
   * Nulls all thirteen fields that inject set, in the same order.
   */
  public static void reset(CreateOrderActivity activity) {
    activity.activity_shop_integral_create_order_rootview = null;
    activity.activity_shop_integral_create_order_select_address = null;
    activity.activity_shop_integral_create_order_receiver = null;
    activity.activity_shop_integral_create_order_phone = null;
    activity.activity_shop_integral_create_order_address = null;
    activity.activity_shop_integral_create_order_lv = null;
    activity.activity_shop_integral_create_order_integral = null;
    activity.activity_shop_integral_create_order_productPrice = null;
    activity.activity_shop_integral_create_order_act = null;
    activity.activity_shop_integral_create_order_feight = null;
    activity.activity_shop_integral_create_order_totalPrice = null;
    activity.activity_shop_integral_create_order_bottom_totalPrice = null;
    activity.activity_shop_integral_create_order_bottom_submit = null;
  }
}
