/*
 * Binds the three views that GetRecordActivity's injected fields need, looking each one up by id
 * in source through the ButterKnife finder, and reset clears them again.
 */
package cn.sellazo.mvp.main.healthv3.wabao.getrecord;

import android.widget.ListView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class GetRecordActivity$$ViewInjector {
    /**
     * Each lookup is required: ButterKnife's findRequiredView throws if the id is absent from
     * source, and its message names the field.
     */
    public static void inject(ButterKnife.Finder finder, final GetRecordActivity target, Object source) {
        target.rflRecord = (RefreshLayout) finder.findRequiredView(source, R.id.rflRecord, "field 'rflRecord'");
        target.lvRecord = (ListView) finder.findRequiredView(source, R.id.lvRecord, "field 'lvRecord'");
        target.activity_data_null = (NullDataView) finder.findRequiredView(source, R.id.activity_data_null, "field 'activity_data_null'");
    }

    public static void reset(GetRecordActivity target) {
        target.rflRecord = null;
        target.lvRecord = null;
        target.activity_data_null = null;
    }
}
