/*
 * Binds the two views of ViewPicActivitiy: inject looks up the pager and the save button by
 * resource id in source and stores them in the activity's fields, and reset sets both fields back
 * to null so the activity no longer holds those views.
 */
package cn.sellazo.mvp.main.viewpic;

import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.viewpager.HackyViewPager;

public class ViewPicActivitiy$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ViewPicActivitiy target, Object source) {
    // Each cast assumes the view with that id has the field's type; any other type fails here with
    // a ClassCastException.
    target.activity_view_pic_vp = (HackyViewPager) finder.findRequiredView(source, R.id.activity_view_pic_vp, "field 'activity_view_pic_vp'");
    target.activity_view_pic_save = (TextView) finder.findRequiredView(source, R.id.activity_view_pic_save, "field 'activity_view_pic_save'");
  }

  public static void reset(ViewPicActivitiy target) {
    target.activity_view_pic_vp = null;
    target.activity_view_pic_save = null;
  }
}
