/*
 * Binds OrderFragment's refresh layout, list view and empty-data view by resource id. inject asks
 * ButterKnife's finder for each required view in the given source and casts it to the field's
 * type; a missing view fails with a message that names the field. reset clears the same three
 * fields so the fragment drops its view references.
 */
package cn.sellazo.mvp.main.shop.order.fragment;

import android.widget.ListView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class OrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.shop.order.fragment.OrderFragment target, Object source) {
    target.activity_shop_order_fragment_refreshLayout = (RefreshLayout) finder.findRequiredView(source, R.id.activity_shop_order_fragment_refreshLayout, "field 'activity_shop_order_fragment_refreshLayout'");
    target.activity_shop_order_fragment_lv = (ListView) finder.findRequiredView(source, R.id.activity_shop_order_fragment_lv, "field 'activity_shop_order_fragment_lv'");
    target.activity_data_null = (NullDataView) finder.findRequiredView(source, R.id.activity_data_null, "field 'activity_data_null'");
  }

  public static void reset(cn.sellazo.mvp.main.shop.order.fragment.OrderFragment target) {
    target.activity_shop_order_fragment_refreshLayout = null;
    target.activity_shop_order_fragment_lv = null;
    target.activity_data_null = null;
  }
}
