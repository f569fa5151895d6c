/*
 * Binds the three view fields of MsgDetilsActivity by looking each id up in source, and sets them
 * back to null in reset. findRequiredView fails with the quoted field name when an id is missing
 * from the inflated layout, so every one of the three ids must exist in the activity's layout.
 */
package cn.sellazo.mvp.main.msg.msgdetils;

import android.widget.ListView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class MsgDetilsActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.msg.msgdetils.MsgDetilsActivity target, Object source) {
        target.refreshLayout = (RefreshLayout) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        // The list field is bound to the view whose id is lvMsg, not a name matching the field.
        target.lvMsgDetils = (ListView) finder.findRequiredView(source, R.id.lvMsg, "field 'lvMsgDetils'");
        target.activity_data_null = (NullDataView) finder.findRequiredView(source, R.id.activity_data_null, "field 'activity_data_null'");
    }

    public static void reset(cn.sellazo.mvp.main.msg.msgdetils.MsgDetilsActivity target) {
        target.refreshLayout = null;
        target.lvMsgDetils = null;
        target.activity_data_null = null;
    }
}
