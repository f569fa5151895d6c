/*
 * Binds the order fragment's refresh layout, list and empty-data view by resource id from source
 * onto IntegralOrderFragment's fields, and reset nulls the same three fields. findRequiredView
 * throws with the field name when an id is missing, and a wrong view type fails its cast.
 */
package cn.sellazo.mvp.main.mine.order.fragment;

import android.widget.ListView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class IntegralOrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.order.fragment.IntegralOrderFragment target, Object source) {
    target.activity_shop_order_fragment_refreshLayout = ((RefreshLayout) finder.findRequiredView(source, R.id.activity_shop_order_fragment_refreshLayout, "field 'activity_shop_order_fragment_refreshLayout'"));
    target.activity_shop_order_fragment_lv = ((ListView) finder.findRequiredView(source, R.id.activity_shop_order_fragment_lv, "field 'activity_shop_order_fragment_lv'"));
    target.activity_data_null = ((NullDataView) finder.findRequiredView(source, R.id.activity_data_null, "field 'activity_data_null'"));
  }

  public static void reset(cn.sellazo.mvp.main.mine.order.fragment.IntegralOrderFragment target) {
    target.activity_shop_order_fragment_refreshLayout = null;
    target.activity_shop_order_fragment_lv = null;
    target.activity_data_null = null;
  }
}
