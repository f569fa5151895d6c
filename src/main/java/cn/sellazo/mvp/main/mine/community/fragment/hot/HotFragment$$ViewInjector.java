/*
 * Binds the fragment's refresh layout, article list and empty view to its fields by resource id,
 * and clears those fields again.
 */
package cn.sellazo.mvp.main.mine.community.fragment.hot;

import android.widget.ListView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class HotFragment$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted field description when
   * the id is absent from source.
   */
  public static void inject(ButterKnife.Finder finder, final HotFragment target, Object source) {
    target.activity_community_circle_refreshLayout = (RefreshLayout) finder.findRequiredView(source, R.id.activity_community_circle_refreshLayout, "field 'activity_community_circle_refreshLayout'");
    target.activity_community_circle_lv = (ListView) finder.findRequiredView(source, R.id.activity_community_circle_lv, "field 'activity_community_circle_lv'");
    target.activity_data_null = (NullDataView) finder.findRequiredView(source, R.id.activity_data_null, "field 'activity_data_null'");
  }

  /**
   * Nulls all three fields so the fragment no longer holds its old views.
   */
  public static void reset(HotFragment target) {
    target.activity_community_circle_refreshLayout = null;
    target.activity_community_circle_lv = null;
    target.activity_data_null = null;
  }
}
