/*
 * Fills the three view fields of FriendActivity from its layout and clears them again: inject
 * looks each view up by id in source and casts it to the field's type, and reset sets the same
 * fields back to null. Each lookup is required, so a layout without one of these ids makes inject
 * fail.
 */
package cn.sellazo.mvp.main.mine.mine2.friend;

import android.widget.ListView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class FriendActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.mine2.friend.FriendActivity target, Object source) {
    target.activity_main_mine2_friend_refreshLayout = (RefreshLayout) finder.findRequiredView(source, R.id.activity_main_mine2_friend_refreshLayout, "field 'activity_main_mine2_friend_refreshLayout'");
    target.activity_main_mine2_friend_lv = (ListView) finder.findRequiredView(source, R.id.activity_main_mine2_friend_lv, "field 'activity_main_mine2_friend_lv'");
    target.activity_data_null = (NullDataView) finder.findRequiredView(source, R.id.activity_data_null, "field 'activity_data_null'");
  }

  public static void reset(cn.sellazo.mvp.main.mine.mine2.friend.FriendActivity target) {
    target.activity_main_mine2_friend_refreshLayout = null;
    target.activity_main_mine2_friend_lv = null;
    target.activity_data_null = null;
  }
}
