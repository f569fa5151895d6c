/*
 * Fills and clears the three view fields of FollowFragment. inject looks up each id through the
 * finder's findRequiredView, passing a string naming the field so that a missing view fails with
 * that name, then casts the view and stores it. reset sets the same fields back to null so the
 * views are no longer held once the layout goes away.
 */
package cn.sellazo.mvp.main.mine.community.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class FollowFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.community.fragment.FollowFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_community_circle_refreshLayout, "field 'activity_community_circle_refreshLayout'");
    target.activity_community_circle_refreshLayout = (RefreshLayout) view;
    view = finder.findRequiredView(source, R.id.activity_community_circle_lv, "field 'activity_community_circle_lv'");
    target.activity_community_circle_lv = (ListView) view;
    view = finder.findRequiredView(source, R.id.activity_data_null, "field 'activity_data_null'");
    target.activity_data_null = (NullDataView) view;
  }

  /**
   * Must clear exactly the fields that inject sets.
   */
  public static void reset(cn.sellazo.mvp.main.mine.community.fragment.FollowFragment target) {
    target.activity_community_circle_refreshLayout = null;
    target.activity_community_circle_lv = null;
    target.activity_data_null = null;
  }
}
