/*
 * Binds the list page's refresh layout, list view and empty-data view into the fragment's fields,
 * and clears them again. inject looks up each one by resource id through the ButterKnife finder
 * and casts it to the field's type; reset sets the same three fields to null.
 */
package cn.sellazo.mvp.main.shop.voucher.mine.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public class MineVoucherFragment$$ViewInjector {
  /**
   * A missing view makes findRequiredView throw, naming the field in its message, so these fields
   * are never left null here.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.shop.voucher.mine.fragment.MineVoucherFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_shop_voucher_center_mine_fragment_refreshLayout, "field 'activity_shop_voucher_center_mine_fragment_refreshLayout'");
    target.activity_shop_voucher_center_mine_fragment_refreshLayout = (RefreshLayout) view;
    view = finder.findRequiredView(source, R.id.activity_shop_voucher_center_mine_fragment_lv, "field 'activity_shop_voucher_center_mine_fragment_lv'");
    target.activity_shop_voucher_center_mine_fragment_lv = (ListView) view;
    view = finder.findRequiredView(source, R.id.activity_data_null, "field 'activity_data_null'");
    target.activity_data_null = (NullDataView) view;
  }

  public static void reset(cn.sellazo.mvp.main.shop.voucher.mine.fragment.MineVoucherFragment target) {
    target.activity_shop_voucher_center_mine_fragment_refreshLayout = null;
    target.activity_shop_voucher_center_mine_fragment_lv = null;
    target.activity_data_null = null;
  }
}
