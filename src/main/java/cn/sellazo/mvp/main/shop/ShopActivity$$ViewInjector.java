/*
 * Binds the shop screen's LinearLayout and RefreshLayout by id into ShopActivity fields for
 * ButterKnife. findRequiredView fails if either id is absent from source, rather than leaving a
 * null field. reset sets both fields back to null so the activity stops holding the views.
 */
package cn.sellazo.mvp.main.shop;

import butterknife.ButterKnife;

public class ShopActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.shop.ShopActivity target, Object source) {
    target.activity_shop_main_lin = (android.widget.LinearLayout) finder.findRequiredView(source, cn.sellazo.R.id.activity_shop_main_lin, "field 'activity_shop_main_lin'");
    target.activity_shop_main_re = (cn.sellazo.framework.widget.refreshLayout.RefreshLayout) finder.findRequiredView(source, cn.sellazo.R.id.activity_shop_main_re, "field 'activity_shop_main_re'");
  }

  public static void reset(cn.sellazo.mvp.main.shop.ShopActivity target) {
    target.activity_shop_main_lin = null;
    target.activity_shop_main_re = null;
  }
}
