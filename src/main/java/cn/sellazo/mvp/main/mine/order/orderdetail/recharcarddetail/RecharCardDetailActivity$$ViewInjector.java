/*
 * Binds the nine view fields of RecharCardDetailActivity to views in its layout and releases them
 * again. inject looks up each id through the ButterKnife Finder in the given source and casts the
 * view to the field's type. reset sets the same fields back to null, so the fields are only usable
 * between an inject and a reset.
 */
package cn.sellazo.mvp.main.mine.order.orderdetail.recharcarddetail;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class RecharCardDetailActivity$$ViewInjector
{
    /**
     * findRequiredView is the required lookup: if an id is missing from the source, it fails with
     * an error naming the field from the quoted description instead of leaving the field null.
     */
    public static void inject(ButterKnife.Finder finder, RecharCardDetailActivity target, Object source)
    {
        target.activity_shop_integral_order_detail_opert_ll = ( LinearLayout ) finder.findRequiredView(source,
                R.id.activity_shop_integral_order_detail_opert_ll, "field 'activity_shop_integral_order_detail_opert_ll'");
        target.activity_shop_integral_order_detail_cancel = ( Button ) finder.findRequiredView(source,
                R.id.activity_shop_integral_order_detail_cancel, "field 'activity_shop_integral_order_detail_cancel'");
        target.activity_shop_integral_order_detail_buy_again = ( Button ) finder.findRequiredView(source,
                R.id.activity_shop_integral_order_detail_buy_again, "field 'activity_shop_integral_order_detail_buy_again'");
        target.activity_shop_integral_order_detail_pay = ( Button ) finder.findRequiredView(source,
                R.id.activity_shop_integral_order_detail_pay, "field 'activity_shop_integral_order_detail_pay'");
        target.activity_shop_integral_order_detail_recharcard_online_kefu = ( Button ) finder
                .findRequiredView(source, R.id.activity_shop_integral_order_detail_recharcard_online_kefu, "field 'activity_shop_integral_order_detail_recharcard_online_kefu'");
        target.activity_shop_integral_order_detail_recharcard_order = ( TextView ) finder.findRequiredView(source,
                R.id.activity_shop_integral_order_detail_recharcard_order, "field 'activity_shop_integral_order_detail_recharcard_order'");
        target.activity_shop_integral_order_detail_recharcard_status = ( TextView ) finder.findRequiredView(source,
                R.id.activity_shop_integral_order_detail_recharcard_status, "field 'activity_shop_integral_order_detail_recharcard_status'");
        target.activity_shop_integral_order_detail_recharcard_phone = ( TextView ) finder.findRequiredView(source,
                R.id.activity_shop_integral_order_detail_recharcard_phone, "field 'activity_shop_integral_order_detail_recharcard_phone'");
        target.activity_shop_integral_order_detail_recharcard_name =
                ( TextView ) finder
                        .findRequiredView(source, R.id.activity_shop_integral_order_detail_recharcard_name, "field 'activity_shop_integral_order_detail_recharcard_name'");
    }

    /**
     * Clears every field set by inject, so the activity no longer holds the views; after this, the
     * view getters the presenter calls return null.
     */
    public static void reset(RecharCardDetailActivity target)
    {
        target.activity_shop_integral_order_detail_opert_ll = null;
        target.activity_shop_integral_order_detail_cancel = null;
        target.activity_shop_integral_order_detail_buy_again = null;
        target.activity_shop_integral_order_detail_pay = null;
        target.activity_shop_integral_order_detail_recharcard_online_kefu = null;
        target.activity_shop_integral_order_detail_recharcard_order = null;
        target.activity_shop_integral_order_detail_recharcard_status = null;
        target.activity_shop_integral_order_detail_recharcard_phone = null;
        target.activity_shop_integral_order_detail_recharcard_name = null;
    }
}
