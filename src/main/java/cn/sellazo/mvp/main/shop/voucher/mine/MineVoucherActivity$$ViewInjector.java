/*
 * Binds the seven views of the my-vouchers activity layout into that activity's fields, and clears
 * them again. inject looks up each view by resource id through the ButterKnife finder, casts it to
 * the field's type and stores it. reset sets the same fields to null, so the activity no longer
 * holds the views once its layout is torn down. Each lookup passes a string naming the field,
 * which findRequiredView uses in its error when the view is missing.
 */
package cn.sellazo.mvp.main.shop.voucher.mine;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.SwitchView;
import cn.sellazo.framework.widget.viewpager.NoFlingViewPager;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public class MineVoucherActivity$$ViewInjector {
  /**
   * Looks up the three tab click areas, then their three labels, then the pager. A missing id
   * makes findRequiredView throw rather than leave a field null.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.shop.voucher.mine.MineVoucherActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_shop_voucher_center_mine_tab1_r, "field 'activity_shop_voucher_center_mine_tab1_r'");
    target.activity_shop_voucher_center_mine_tab1_r = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.activity_shop_voucher_center_mine_tab2_r, "field 'activity_shop_voucher_center_mine_tab2_r'");
    target.activity_shop_voucher_center_mine_tab2_r = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.activity_shop_voucher_center_mine_tab3_r, "field 'activity_shop_voucher_center_mine_tab3_r'");
    target.activity_shop_voucher_center_mine_tab3_r = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.activity_shop_voucher_center_mine_tab1_s, "field 'activity_shop_voucher_center_mine_tab1_s'");
    target.activity_shop_voucher_center_mine_tab1_s = (SwitchView) view;
    view = finder.findRequiredView(source, R.id.activity_shop_voucher_center_mine_tab2_s, "field 'activity_shop_voucher_center_mine_tab2_s'");
    target.activity_shop_voucher_center_mine_tab2_s = (SwitchView) view;
    view = finder.findRequiredView(source, R.id.activity_shop_voucher_center_mine_tab3_s, "field 'activity_shop_voucher_center_mine_tab3_s'");
    target.activity_shop_voucher_center_mine_tab3_s = (SwitchView) view;
    view = finder.findRequiredView(source, R.id.activity_shop_voucher_center_mine_vp, "field 'activity_shop_voucher_center_mine_vp'");
    target.activity_shop_voucher_center_mine_vp = (NoFlingViewPager) view;
  }

  /**
   * Sets back to null every field that inject filled.
   */
  public static void reset(cn.sellazo.mvp.main.shop.voucher.mine.MineVoucherActivity target) {
    target.activity_shop_voucher_center_mine_tab1_r = null;
    target.activity_shop_voucher_center_mine_tab2_r = null;
    target.activity_shop_voucher_center_mine_tab3_r = null;
    target.activity_shop_voucher_center_mine_tab1_s = null;
    target.activity_shop_voucher_center_mine_tab2_s = null;
    target.activity_shop_voucher_center_mine_tab3_s = null;
    target.activity_shop_voucher_center_mine_vp = null;
  }
}
