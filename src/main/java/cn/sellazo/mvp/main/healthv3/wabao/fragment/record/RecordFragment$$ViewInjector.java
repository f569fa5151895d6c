/*
 * Binds the three views of RecordFragment's layout to its package-private fields and clears them
 * again. inject looks each view up by id through the finder, which reports the named field when a
 * required view is absent, and casts it to the field's type. reset sets all three fields back to
 * null.
 */
package cn.sellazo.mvp.main.healthv3.wabao.fragment.record;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class RecordFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.healthv3.wabao.fragment.record.RecordFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rflRecord, "field 'rflRecord'");
    target.rflRecord = (RefreshLayout) view;
    view = finder.findRequiredView(source, R.id.lvRecord, "field 'lvRecord'");
    target.lvRecord = (ListView) view;
    view = finder.findRequiredView(source, R.id.activity_data_null, "field 'activity_data_null'");
    target.activity_data_null = (NullDataView) view;
  }

  public static void reset(cn.sellazo.mvp.main.healthv3.wabao.fragment.record.RecordFragment target) {
    target.rflRecord = null;
    target.lvRecord = null;
    target.activity_data_null = null;
  }
}
