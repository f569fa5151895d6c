/*
 * Binds the three widgets of the all-records screen to the activity's fields and clears them
 * again. inject finds each one by id in the given source as a required view, labelled with its
 * field name, and reset nulls the same three fields.
 */
package cn.sellazo.mvp.main.healthv3.wabao.allrecord;

import android.widget.ListView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class AllRecordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.healthv3.wabao.allrecord.AllRecordActivity target, Object source) {
    target.rflRecord = (RefreshLayout) finder.findRequiredView(source, R.id.rflRecord, "field 'rflRecord'");
    target.lvRecord = (ListView) finder.findRequiredView(source, R.id.lvRecord, "field 'lvRecord'");
    target.activity_data_null = (NullDataView) finder.findRequiredView(source, R.id.activity_data_null, "field 'activity_data_null'");
  }

  public static void reset(cn.sellazo.mvp.main.healthv3.wabao.allrecord.AllRecordActivity target) {
    target.rflRecord = null;
    target.lvRecord = null;
    target.activity_data_null = null;
  }
}
