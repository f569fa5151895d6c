/*
 * Binds the seven widgets of the recharge-card order screen onto RecharCardActivity's fields and
 * clears them again. inject looks up each view by id in source through the ButterKnife Finder,
 * casts it to the field's widget type and stores it on target. reset nulls the same seven fields,
 * so any use of them after reset fails until inject runs again.
 */
package cn.sellazo.mvp.main.mine.shopintegral.createorder.recharcard;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class RecharCardActivity$$ViewInjector {
    /**
     * findRequiredView fails when the id is absent from source, naming the field in its message. A
     * view whose class does not match the cast throws ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, RecharCardActivity target, Object source) {
        target.activity_shop_integral_create_order_phone = (EditText) finder.findRequiredView(source, R.id.activity_shop_integral_create_order_phone, "field 'activity_shop_integral_create_order_phone'");
        target.activity_shop_integral_create_order_select_phone = (ImageView) finder.findRequiredView(source, R.id.activity_shop_integral_create_order_select_phone, "field 'activity_shop_integral_create_order_select_phone'");
        target.activity_shop_integral_create_order_bottom_totalPrice = (TextView) finder.findRequiredView(source, R.id.activity_shop_integral_create_order_bottom_totalPrice, "field 'activity_shop_integral_create_order_bottom_totalPrice'");
        target.activity_shop_integral_create_order_bottom_submit = (TextView) finder.findRequiredView(source, R.id.activity_shop_integral_create_order_bottom_submit, "field 'activity_shop_integral_create_order_bottom_submit'");
        target.activity_shop_integral_create_order_totalPrice = (TextView) finder.findRequiredView(source, R.id.activity_shop_integral_create_order_totalPrice, "field 'activity_shop_integral_create_order_totalPrice'");
        target.activity_shop_integral_create_order_productPrice = (TextView) finder.findRequiredView(source, R.id.activity_shop_integral_create_order_productPrice, "field 'activity_shop_integral_create_order_productPrice'");
        target.activity_shop_integral_create_order_integral = (TextView) finder.findRequiredView(source, R.id.activity_shop_integral_create_order_integral, "field 'activity_shop_integral_create_order_integral'");
    }

    /**
     * Clears exactly the fields inject set and touches nothing else, so the views can be released.
     */
    public static void reset(RecharCardActivity target) {
        target.activity_shop_integral_create_order_phone = null;
        target.activity_shop_integral_create_order_select_phone = null;
        target.activity_shop_integral_create_order_bottom_totalPrice = null;
        target.activity_shop_integral_create_order_bottom_submit = null;
        target.activity_shop_integral_create_order_totalPrice = null;
        target.activity_shop_integral_create_order_productPrice = null;
        target.activity_shop_integral_create_order_integral = null;
    }
}
