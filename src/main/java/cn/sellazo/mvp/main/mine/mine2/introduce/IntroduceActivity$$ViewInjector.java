/*
 * Binds IntroduceActivity's four view fields, which are the pull-to-refresh layout, the list and
 * the two top-bar images. inject looks each id up in source and casts the view to the field's
 * type, and reset sets the same four fields back to null. Each lookup is required, so a layout
 * lacking any of these ids makes inject fail. inject writes the fields directly, so they must stay
 * non-private for this same-package class to reach them.
 */
package cn.sellazo.mvp.main.mine.mine2.introduce;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class IntroduceActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.mine2.introduce.IntroduceActivity target, Object source) {
    target.activity_main_community_refreshLayout = (RefreshLayout) finder.findRequiredView(source, R.id.activity_main_community_refreshLayout, "field 'activity_main_community_refreshLayout'");
    target.activity_main_community_lv = (ListView) finder.findRequiredView(source, R.id.activity_main_community_lv, "field 'activity_main_community_lv'");
    target.activity_main_mine2_intrduce_top_left_image = (ImageView) finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_top_left_image, "field 'activity_main_mine2_intrduce_top_left_image'");
    target.activity_main_mine2_intrduce_top_share = (ImageView) finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_top_share, "field 'activity_main_mine2_intrduce_top_share'");
  }

  public static void reset(cn.sellazo.mvp.main.mine.mine2.introduce.IntroduceActivity target) {
    target.activity_main_community_refreshLayout = null;
    target.activity_main_community_lv = null;
    target.activity_main_mine2_intrduce_top_left_image = null;
    target.activity_main_mine2_intrduce_top_share = null;
  }
}
