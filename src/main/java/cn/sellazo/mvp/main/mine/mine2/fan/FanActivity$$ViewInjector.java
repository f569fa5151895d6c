/*
 * Binds the three views FanActivity reads to its fields by resource id and clears them again.
 * inject must run before the activity uses those fields, and reset drops the references.
 */
package cn.sellazo.mvp.main.mine.mine2.fan;

import android.widget.ListView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class FanActivity$$ViewInjector {
    /**
     * Each lookup is required, so a layout that lacks any of these ids fails here instead of
     * leaving a null field.
     */
    public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.mine2.fan.FanActivity target, Object source) {
        target.activity_main_mine2_friend_refreshLayout = ((RefreshLayout) finder.findRequiredView(source, R.id.activity_main_mine2_friend_refreshLayout, "field 'activity_main_mine2_friend_refreshLayout'"));
        target.activity_main_mine2_friend_lv = ((ListView) finder.findRequiredView(source, R.id.activity_main_mine2_friend_lv, "field 'activity_main_mine2_friend_lv'"));
        target.activity_data_null = ((NullDataView) finder.findRequiredView(source, R.id.activity_data_null, "field 'activity_data_null'"));
    }

    public static void reset(cn.sellazo.mvp.main.mine.mine2.fan.FanActivity target) {
        target.activity_main_mine2_friend_refreshLayout = null;
        target.activity_main_mine2_friend_lv = null;
        target.activity_data_null = null;
    }
}
