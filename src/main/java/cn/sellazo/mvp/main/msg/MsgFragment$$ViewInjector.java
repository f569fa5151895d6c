/*
 * Binds MsgFragment's refresh layout, list view and empty-data view by resource id from the given
 * source, and clears them again in reset. Each findRequiredView call carries a field description
 * that ButterKnife uses in its error if that view is absent.
 */
package cn.sellazo.mvp.main.msg;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class MsgFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MsgFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (RefreshLayout) view;
    view = finder.findRequiredView(source, R.id.lvMsg, "field 'lvMsg'");
    target.lvMsg = (ListView) view;
    view = finder.findRequiredView(source, R.id.activity_data_null, "field 'activity_data_null'");
    target.activity_data_null = (NullDataView) view;
  }

  /**
   * Nulls the same three fields that inject set, so after reset the fragment's getters return
   * null.
   */
  public static void reset(MsgFragment target) {
    target.refreshLayout = null;
    target.lvMsg = null;
    target.activity_data_null = null;
  }
}
