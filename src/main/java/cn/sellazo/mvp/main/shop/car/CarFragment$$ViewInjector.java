/*
 * Binds CarFragment's view fields to views in the inflated layout and clears them again. inject
 * looks up each id through the ButterKnife finder on the given source and casts the result to the
 * field's type. reset sets the same nine fields to null, so the fragment stops holding its view
 * references.
 */
package cn.sellazo.mvp.main.shop.car;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class CarFragment$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing from the source, and the quoted field name is
   * what its error reports. A view of the wrong type fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.shop.car.CarFragment target, Object source) {
    target.activity_shop_car_refreshLayout = (RefreshLayout) finder.findRequiredView(source, R.id.activity_shop_car_refreshLayout, "field 'activity_shop_car_refreshLayout'");
    target.activity_shop_car_lv = (ListView) finder.findRequiredView(source, R.id.activity_shop_car_lv, "field 'activity_shop_car_lv'");
    target.activity_shop_car_productprice = (TextView) finder.findRequiredView(source, R.id.activity_shop_car_productprice, "field 'activity_shop_car_productprice'");
    target.activity_shop_car_cb = (CheckBox) finder.findRequiredView(source, R.id.activity_shop_car_cb, "field 'activity_shop_car_cb'");
    target.activity_shop_car_productprice_ll = (LinearLayout) finder.findRequiredView(source, R.id.activity_shop_car_productprice_ll, "field 'activity_shop_car_productprice_ll'");
    target.activity_shop_car_opert = (TextView) finder.findRequiredView(source, R.id.activity_shop_car_opert, "field 'activity_shop_car_opert'");
    target.activity_shop_car_productprice_total = (TextView) finder.findRequiredView(source, R.id.activity_shop_car_productprice_total, "field 'activity_shop_car_productprice_total'");
    // This field is bound to title_rightText, a title bar id rather than an activity_shop_car one,
    // so the source layout must contain the title bar.
    target.right_Text = (TextView) finder.findRequiredView(source, R.id.title_rightText, "field 'right_Text'");
    target.activity_data_null = (NullDataView) finder.findRequiredView(source, R.id.activity_data_null, "field 'activity_data_null'");
  }

  public static void reset(cn.sellazo.mvp.main.shop.car.CarFragment target) {
    target.activity_shop_car_refreshLayout = null;
    target.activity_shop_car_lv = null;
    target.activity_shop_car_productprice = null;
    target.activity_shop_car_cb = null;
    target.activity_shop_car_productprice_ll = null;
    target.activity_shop_car_opert = null;
    target.activity_shop_car_productprice_total = null;
    target.right_Text = null;
    target.activity_data_null = null;
  }
}
