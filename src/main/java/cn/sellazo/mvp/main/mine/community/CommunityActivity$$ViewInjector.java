/*
 * Binds the six annotated views of CommunityActivity. inject looks up each id in the given source
 * through ButterKnife's Finder, casts the view to the field's type and stores it on the target.
 * reset sets the same fields back to null. inject needs a source whose layout already holds these
 * ids, and reset is the counterpart that drops the view references.
 */
package cn.sellazo.mvp.main.mine.community;

import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.SwitchView;
import cn.sellazo.framework.widget.viewpager.NoFlingViewPager;

public class CommunityActivity$$ViewInjector {
  /**
   * findRequiredView throws when an id is not found in source, and its message names the quoted
   * field, so a layout missing any of these ids stops binding at that view.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.community.CommunityActivity target, Object source) {
    target.activity_main_community_right_image = (ImageView) finder.findRequiredView(source, R.id.activity_main_community_right_image, "field 'activity_main_community_right_image'");
    target.ivPublish = (ImageView) finder.findRequiredView(source, R.id.ivPublish, "field 'ivPublish'");
    target.activity_main_community_tab1 = (SwitchView) finder.findRequiredView(source, R.id.activity_main_community_tab1, "field 'activity_main_community_tab1'");
    target.activity_main_community_tab2 = (SwitchView) finder.findRequiredView(source, R.id.activity_main_community_tab2, "field 'activity_main_community_tab2'");
    target.activity_main_community_tab3 = (SwitchView) finder.findRequiredView(source, R.id.activity_main_community_tab3, "field 'activity_main_community_tab3'");
    target.activity_main_community_vp = (NoFlingViewPager) finder.findRequiredView(source, R.id.activity_main_community_vp, "field 'activity_main_community_vp'");
  }

  public static void reset(cn.sellazo.mvp.main.mine.community.CommunityActivity target) {
    target.activity_main_community_right_image = null;
    target.ivPublish = null;
    target.activity_main_community_tab1 = null;
    target.activity_main_community_tab2 = null;
    target.activity_main_community_tab3 = null;
    target.activity_main_community_vp = null;
  }
}
