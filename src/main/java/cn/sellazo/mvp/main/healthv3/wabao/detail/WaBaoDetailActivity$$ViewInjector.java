/*
 * Binds the detail screen's six widgets to the activity's fields and clears them again.
 */
package cn.sellazo.mvp.main.healthv3.wabao.detail;

import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.SwitchView;
import cn.sellazo.framework.widget.viewpager.NoFlingViewPager;

public class WaBaoDetailActivity$$ViewInjector {
  /**
   * Looks up each widget by id in source as a required view, labelled with its field name. Because
   * each lookup is required, the back image, both tabs, the pager and the buy button must all
   * exist in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.healthv3.wabao.detail.WaBaoDetailActivity target, Object source) {
    target.left_image = (ImageView) finder.findRequiredView(source, R.id.left_image, "field 'left_image'");
    target.right_image = (ImageView) finder.findRequiredView(source, R.id.right_image, "field 'right_image'");
    target.product_detail_tab1 = (SwitchView) finder.findRequiredView(source, R.id.product_detail_tab1, "field 'product_detail_tab1'");
    target.product_detail_tab2 = (SwitchView) finder.findRequiredView(source, R.id.product_detail_tab2, "field 'product_detail_tab2'");
    target.nvpContainer = (NoFlingViewPager) finder.findRequiredView(source, R.id.nvpContainer, "field 'nvpContainer'");
    target.btnBuy = (Button) finder.findRequiredView(source, R.id.btnBuy, "field 'btnBuy'");
  }

  /**
   * Nulls the same six fields that inject set, so the activity's getters return null until inject
   * runs again.
   */
  public static void reset(cn.sellazo.mvp.main.healthv3.wabao.detail.WaBaoDetailActivity target) {
    target.left_image = null;
    target.right_image = null;
    target.product_detail_tab1 = null;
    target.product_detail_tab2 = null;
    target.nvpContainer = null;
    target.btnBuy = null;
  }
}
