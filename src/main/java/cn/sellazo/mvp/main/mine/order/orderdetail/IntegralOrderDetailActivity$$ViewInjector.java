/*
 * Binds the views of the integral order detail screen onto the matching fields of an
 * IntegralOrderDetailActivity, and clears them again. inject looks up each view by its resource id
 * through the ButterKnife Finder, casts it to the field's declared widget type and stores it on
 * the target. reset sets the same nineteen fields back to null. The fields and ids here must stay
 * in step with the @InjectView annotations in the activity, because the activity's getters and its
 * presenter read these fields directly.
 */
package cn.sellazo.mvp.main.mine.order.orderdetail;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.OrderTimerView;
import cn.sellazo.framework.widget.listview.MyListView;

/**
 * Holds only static helpers and keeps no state of its own, so each call works purely on the target
 * passed in.
 */
public class IntegralOrderDetailActivity$$ViewInjector {
  /**
   * Fills every annotated field of the target from the given source. Each lookup is required, so a
   * layout that lacks any of these ids makes the Finder raise an error whose message includes the
   * quoted field description, instead of leaving a null field behind.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.order.orderdetail.IntegralOrderDetailActivity target, Object source) {
    // The cast must match the widget class used in the layout; an element of another type makes
    // this line throw a ClassCastException when binding.
    target.activity_shop_integral_order_detail_lv = (MyListView) finder.findRequiredView(source, R.id.activity_shop_integral_order_detail_lv, "field 'activity_shop_integral_order_detail_lv'");
    target.activity_shop_integral_order_detail_receiver = (TextView) finder.findRequiredView(source, R.id.activity_shop_integral_order_detail_receiver, "field 'activity_shop_integral_order_detail_receiver'");
    target.activity_shop_integral_order_detail_phone = (TextView) finder.findRequiredView(source, R.id.activity_shop_integral_order_detail_phone, "field 'activity_shop_integral_order_detail_phone'");
    target.activity_shop_integral_order_detail_address = (TextView) finder.findRequiredView(source, R.id.activity_shop_integral_order_detail_address, "field 'activity_shop_integral_order_detail_address'");
    target.activity_shop_integral_order_detail_createTime = (TextView) finder.findRequiredView(source, R.id.activity_shop_integral_order_detail_createTime, "field 'activity_shop_integral_order_detail_createTime'");
    target.activity_shop_integral_order_detail_paymentType = (TextView) finder.findRequiredView(source, R.id.activity_shop_integral_order_detail_paymentType, "field 'activity_shop_integral_order_detail_paymentType'");
    // Ids with the activity_shop_order_detail prefix, like this one and the three log views below,
    // must also exist in the integral detail layout, or the required lookup fails.
    target.activity_shop_order_detail_timer = (OrderTimerView) finder.findRequiredView(source, R.id.activity_shop_order_detail_timer, "field 'activity_shop_order_detail_timer'");
    target.activity_shop_integral_order_detail_productPrice = (TextView) finder.findRequiredView(source, R.id.activity_shop_integral_order_detail_productPrice, "field 'activity_shop_integral_order_detail_productPrice'");
    target.activity_shop_integral_order_detail_payableAmount = (TextView) finder.findRequiredView(source, R.id.activity_shop_integral_order_detail_payableAmount, "field 'activity_shop_integral_order_detail_payableAmount'");
    target.activity_shop_integral_order_detail_opert_re = (RelativeLayout) finder.findRequiredView(source, R.id.activity_shop_integral_order_detail_opert_re, "field 'activity_shop_integral_order_detail_opert_re'");
    target.activity_shop_integral_order_detail_cancel = (Button) finder.findRequiredView(source, R.id.activity_shop_integral_order_detail_cancel, "field 'activity_shop_integral_order_detail_cancel'");
    target.activity_shop_integral_order_detail_buy_again = (Button) finder.findRequiredView(source, R.id.activity_shop_integral_order_detail_buy_again, "field 'activity_shop_integral_order_detail_buy_again'");
    target.activity_shop_integral_order_detail_pay = (Button) finder.findRequiredView(source, R.id.activity_shop_integral_order_detail_pay, "field 'activity_shop_integral_order_detail_pay'");
    target.activity_shop_integral_order_detail_getGood = (Button) finder.findRequiredView(source, R.id.activity_shop_integral_order_detail_getGood, "field 'activity_shop_integral_order_detail_getGood'");
    target.activity_shop_integral_order_detail_payableAmount_type = (TextView) finder.findRequiredView(source, R.id.activity_shop_integral_order_detail_payableAmount_type, "field 'activity_shop_integral_order_detail_payableAmount_type'");
    // The log container is bound as a LinearLayout and later gets a click listener in the
    // activity, so it must be in the layout even when an order has no logistics text.
    target.activity_shop_order_detail2_log_re = (LinearLayout) finder.findRequiredView(source, R.id.activity_shop_order_detail2_log_re, "field 'activity_shop_order_detail2_log_re'");
    target.activity_shop_order_detail2_log_content = (TextView) finder.findRequiredView(source, R.id.activity_shop_order_detail2_log_content, "field 'activity_shop_order_detail2_log_content'");
    target.activity_shop_order_detail2_log_time = (TextView) finder.findRequiredView(source, R.id.activity_shop_order_detail2_log_time, "field 'activity_shop_order_detail2_log_time'");
    target.activity_shop_integral_order_detail_address_ll = (LinearLayout) finder.findRequiredView(source, R.id.activity_shop_integral_order_detail_address_ll, "field 'activity_shop_integral_order_detail_address_ll'");
  }

  /**
   * Drops every view reference held by the target. After this the activity's getters return null,
   * so nothing should touch the views until inject runs again.
   */
  public static void reset(cn.sellazo.mvp.main.mine.order.orderdetail.IntegralOrderDetailActivity target) {
    target.activity_shop_integral_order_detail_lv = null;
    target.activity_shop_integral_order_detail_receiver = null;
    target.activity_shop_integral_order_detail_phone = null;
    target.activity_shop_integral_order_detail_address = null;
    target.activity_shop_integral_order_detail_createTime = null;
    target.activity_shop_integral_order_detail_paymentType = null;
    target.activity_shop_order_detail_timer = null;
    target.activity_shop_integral_order_detail_productPrice = null;
    target.activity_shop_integral_order_detail_payableAmount = null;
    target.activity_shop_integral_order_detail_opert_re = null;
    target.activity_shop_integral_order_detail_cancel = null;
    target.activity_shop_integral_order_detail_buy_again = null;
    target.activity_shop_integral_order_detail_pay = null;
    target.activity_shop_integral_order_detail_getGood = null;
    target.activity_shop_integral_order_detail_payableAmount_type = null;
    target.activity_shop_order_detail2_log_re = null;
    target.activity_shop_order_detail2_log_content = null;
    target.activity_shop_order_detail2_log_time = null;
    target.activity_shop_integral_order_detail_address_ll = null;
  }
}
