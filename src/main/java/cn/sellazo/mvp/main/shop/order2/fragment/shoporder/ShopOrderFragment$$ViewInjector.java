/*
 * Wires the shop order fragment's eleven view fields to views found by resource id, and clears
 * them again. inject looks up each id in the source through ButterKnife's Finder, casts the result
 * to the field's declared type and stores it on the target. reset nulls the same fields, so the
 * target stops holding the views. Every lookup is required, so inject must run against a layout
 * that holds all eleven ids before the fragment reads any of these fields.
 */
package cn.sellazo.mvp.main.shop.order2.fragment.shoporder;

import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.SwitchView;
import cn.sellazo.framework.widget.viewpager.NoFlingViewPager;

public class ShopOrderFragment$$ViewInjector {
  /**
   * The last argument of each lookup names the field for the Finder's report when the id is not
   * found. A view of a different class under the id fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.shop.order2.fragment.shoporder.ShopOrderFragment target, Object source) {
    target.activity_shop_order_tab1_s = (SwitchView) finder.findRequiredView(source, R.id.activity_shop_order_tab1_s, "field 'activity_shop_order_tab1_s'");
    target.activity_shop_order_tab2_s = (SwitchView) finder.findRequiredView(source, R.id.activity_shop_order_tab2_s, "field 'activity_shop_order_tab2_s'");
    target.activity_shop_order_tab3_s = (SwitchView) finder.findRequiredView(source, R.id.activity_shop_order_tab3_s, "field 'activity_shop_order_tab3_s'");
    target.activity_shop_order_tab4_s = (SwitchView) finder.findRequiredView(source, R.id.activity_shop_order_tab4_s, "field 'activity_shop_order_tab4_s'");
    target.activity_shop_order_tab5_s = (SwitchView) finder.findRequiredView(source, R.id.activity_shop_order_tab5_s, "field 'activity_shop_order_tab5_s'");
    // These five row layouts are the views the fragment listens to for tab taps.
    target.activity_shop_order_tab1_r = (RelativeLayout) finder.findRequiredView(source, R.id.activity_shop_order_tab1_r, "field 'activity_shop_order_tab1_r'");
    target.activity_shop_order_tab2_r = (RelativeLayout) finder.findRequiredView(source, R.id.activity_shop_order_tab2_r, "field 'activity_shop_order_tab2_r'");
    target.activity_shop_order_tab3_r = (RelativeLayout) finder.findRequiredView(source, R.id.activity_shop_order_tab3_r, "field 'activity_shop_order_tab3_r'");
    target.activity_shop_order_tab4_r = (RelativeLayout) finder.findRequiredView(source, R.id.activity_shop_order_tab4_r, "field 'activity_shop_order_tab4_r'");
    target.activity_shop_order_tab5_r = (RelativeLayout) finder.findRequiredView(source, R.id.activity_shop_order_tab5_r, "field 'activity_shop_order_tab5_r'");
    target.activity_shop_order_vp = (NoFlingViewPager) finder.findRequiredView(source, R.id.activity_shop_order_vp, "field 'activity_shop_order_vp'");
  }

  /**
   * After this runs every bound field is null, so any later use needs inject to run again.
   */
  public static void reset(cn.sellazo.mvp.main.shop.order2.fragment.shoporder.ShopOrderFragment target) {
    target.activity_shop_order_tab1_s = null;
    target.activity_shop_order_tab2_s = null;
    target.activity_shop_order_tab3_s = null;
    target.activity_shop_order_tab4_s = null;
    target.activity_shop_order_tab5_s = null;
    target.activity_shop_order_tab1_r = null;
    target.activity_shop_order_tab2_r = null;
    target.activity_shop_order_tab3_r = null;
    target.activity_shop_order_tab4_r = null;
    target.activity_shop_order_tab5_r = null;
    target.activity_shop_order_vp = null;
  }
}
