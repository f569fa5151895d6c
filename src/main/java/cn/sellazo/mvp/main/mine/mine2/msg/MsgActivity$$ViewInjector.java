/*
 * Binds the list, its refresh layout and the empty-data view of MsgActivity from a layout source
 * by id, and clears them again in reset.
 */
package cn.sellazo.mvp.main.mine.mine2.msg;

import android.widget.ListView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class MsgActivity$$ViewInjector {
    /**
     * findRequiredView fails with the quoted field description if an id is absent, so the layout
     * must contain all three.
     */
    public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.mine2.msg.MsgActivity target, Object source) {
        target.activity_community_circle_refreshLayout = (RefreshLayout) finder.findRequiredView(source, R.id.activity_community_circle_refreshLayout, "field 'activity_community_circle_refreshLayout'");
        target.activity_community_circle_lv = (ListView) finder.findRequiredView(source, R.id.activity_community_circle_lv, "field 'activity_community_circle_lv'");
        target.activity_data_null = (NullDataView) finder.findRequiredView(source, R.id.activity_data_null, "field 'activity_data_null'");
    }

    /**
     * After this the activity no longer holds the views.
     */
    public static void reset(cn.sellazo.mvp.main.mine.mine2.msg.MsgActivity target) {
        target.activity_community_circle_refreshLayout = null;
        target.activity_community_circle_lv = null;
        target.activity_data_null = null;
    }
}
