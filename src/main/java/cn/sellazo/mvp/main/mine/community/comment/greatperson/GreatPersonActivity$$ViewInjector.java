/*
 * Binds the activity's refresh layout, list view and empty-data view into the fields that the
 * presenter later reads through the activity's getters, and reset sets all three back to null.
 */
package cn.sellazo.mvp.main.mine.community.comment.greatperson;

import android.widget.ListView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class GreatPersonActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.community.comment.greatperson.GreatPersonActivity target, Object source) {
    // findRequiredView fails with the given field description when the id is missing from the
    // layout, so each of the three views must exist in it.
    target.activity_main_mine2_friend_refreshLayout = (RefreshLayout) finder.findRequiredView(source, R.id.activity_main_mine2_friend_refreshLayout, "field 'activity_main_mine2_friend_refreshLayout'");
    target.activity_main_mine2_friend_lv = (ListView) finder.findRequiredView(source, R.id.activity_main_mine2_friend_lv, "field 'activity_main_mine2_friend_lv'");
    target.activity_data_null = (NullDataView) finder.findRequiredView(source, R.id.activity_data_null, "field 'activity_data_null'");
  }

  public static void reset(cn.sellazo.mvp.main.mine.community.comment.greatperson.GreatPersonActivity target) {
    target.activity_main_mine2_friend_refreshLayout = null;
    target.activity_main_mine2_friend_lv = null;
    target.activity_data_null = null;
  }
}
