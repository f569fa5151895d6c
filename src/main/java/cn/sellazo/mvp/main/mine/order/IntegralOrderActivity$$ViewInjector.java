/*
 * Binds the order screen's views onto IntegralOrderActivity. inject looks up five SwitchView tab
 * labels, five RelativeLayout tab rows and the NoFlingViewPager by resource id in source, then
 * stores each in the target field of the same name. reset sets those same eleven fields back to
 * null. findRequiredView throws an error naming the field when an id is absent, and a cast fails
 * if the layout holds another view type, so the layout and these fields must change together.
 */
package cn.sellazo.mvp.main.mine.order;

import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.SwitchView;
import cn.sellazo.framework.widget.viewpager.NoFlingViewPager;

public class IntegralOrderActivity$$ViewInjector {
  /**
   * Fields are filled in the order written; if one id is missing, the exception stops the method
   * and the fields after it stay unset.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.order.IntegralOrderActivity target, Object source) {
    target.activity_shop_order_tab1_s = ((SwitchView) finder.findRequiredView(source, R.id.activity_shop_order_tab1_s, "field 'activity_shop_order_tab1_s'"));
    target.activity_shop_order_tab2_s = ((SwitchView) finder.findRequiredView(source, R.id.activity_shop_order_tab2_s, "field 'activity_shop_order_tab2_s'"));
    target.activity_shop_order_tab3_s = ((SwitchView) finder.findRequiredView(source, R.id.activity_shop_order_tab3_s, "field 'activity_shop_order_tab3_s'"));
    target.activity_shop_order_tab4_s = ((SwitchView) finder.findRequiredView(source, R.id.activity_shop_order_tab4_s, "field 'activity_shop_order_tab4_s'"));
    target.activity_shop_order_tab5_s = ((SwitchView) finder.findRequiredView(source, R.id.activity_shop_order_tab5_s, "field 'activity_shop_order_tab5_s'"));
    target.activity_shop_order_tab1_r = ((RelativeLayout) finder.findRequiredView(source, R.id.activity_shop_order_tab1_r, "field 'activity_shop_order_tab1_r'"));
    target.activity_shop_order_tab2_r = ((RelativeLayout) finder.findRequiredView(source, R.id.activity_shop_order_tab2_r, "field 'activity_shop_order_tab2_r'"));
    target.activity_shop_order_tab3_r = ((RelativeLayout) finder.findRequiredView(source, R.id.activity_shop_order_tab3_r, "field 'activity_shop_order_tab3_r'"));
    target.activity_shop_order_tab4_r = ((RelativeLayout) finder.findRequiredView(source, R.id.activity_shop_order_tab4_r, "field 'activity_shop_order_tab4_r'"));
    target.activity_shop_order_tab5_r = ((RelativeLayout) finder.findRequiredView(source, R.id.activity_shop_order_tab5_r, "field 'activity_shop_order_tab5_r'"));
    target.activity_shop_order_vp = ((NoFlingViewPager) finder.findRequiredView(source, R.id.activity_shop_order_vp, "field 'activity_shop_order_vp'"));
  }

  /**
   * Nulls every field that inject filled so the views can be released; the fields must not be read
   * again until inject runs.
   */
  public static void reset(cn.sellazo.mvp.main.mine.order.IntegralOrderActivity target) {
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
