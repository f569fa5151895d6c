/*
 * Binds the four widgets of the points-product screen into the activity's fields and clears them
 * again. inject looks up each id in source through the finder, casts the view to the field's
 * widget type and stores it. findRequiredView is given the field name to use in its error when an
 * id is missing. reset nulls the same four fields.
 */
package cn.sellazo.mvp.main.mine.shopintegral;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class ShopIntegralActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ShopIntegralActivity activity, Object source) {
    activity.activity_shop_integral_re = ((RefreshLayout)finder.findRequiredView(source, R.id.activity_shop_integral_re, "field 'activity_shop_integral_re'"));
    activity.activity_shop_integral_gv = ((GridView)finder.findRequiredView(source, R.id.activity_shop_integral_gv, "field 'activity_shop_integral_gv'"));
    activity.activity_shop_integral_left_image = ((ImageView)finder.findRequiredView(source, R.id.activity_shop_integral_left_image, "field 'activity_shop_integral_left_image'"));
    activity.activity_shop_integral_integral = ((TextView)finder.findRequiredView(source, R.id.activity_shop_integral_integral, "field 'activity_shop_integral_integral'"));
  }

  /**
   * Nulls every reference that inject set, so the activity no longer holds the views once it is
   * unbound.
   */
  public static void reset(ShopIntegralActivity activity) {
    activity.activity_shop_integral_re = null;
    activity.activity_shop_integral_gv = null;
    activity.activity_shop_integral_left_image = null;
    activity.activity_shop_integral_integral = null;
  }
}
