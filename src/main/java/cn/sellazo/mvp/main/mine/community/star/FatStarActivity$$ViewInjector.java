/*
 * Binds the three views of FatStarActivity by id: inject looks up the refresh layout, the list and
 * the empty-state view in the given source and stores each in the matching activity field, and
 * reset sets those same three fields back to null.
 */
package cn.sellazo.mvp.main.mine.community.star;

import android.widget.ListView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class FatStarActivity$$ViewInjector {
  /**
   * Each lookup is required and passes the field name, which ButterKnife uses in its error when
   * the layout lacks that id.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.community.star.FatStarActivity target, Object source) {
    target.activity_community_circle_fatstar_refreshLayout = (RefreshLayout) finder.findRequiredView(source, R.id.activity_community_circle_fatstar_refreshLayout, "field 'activity_community_circle_fatstar_refreshLayout'");
    target.activity_community_circle_fatstar_lv = (ListView) finder.findRequiredView(source, R.id.activity_community_circle_fatstar_lv, "field 'activity_community_circle_fatstar_lv'");
    target.activity_data_null = (NullDataView) finder.findRequiredView(source, R.id.activity_data_null, "field 'activity_data_null'");
  }

  public static void reset(cn.sellazo.mvp.main.mine.community.star.FatStarActivity target) {
    target.activity_community_circle_fatstar_refreshLayout = null;
    target.activity_community_circle_fatstar_lv = null;
    target.activity_data_null = null;
  }
}
