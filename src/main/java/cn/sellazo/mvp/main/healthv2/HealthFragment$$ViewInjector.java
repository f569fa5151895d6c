/*
 * Finds each of HealthFragment's ten annotated view fields by resource id in the given source and
 * casts it to that field's type. reset sets the same ten fields back to null. The fields are
 * assigned directly, so they cannot be private in HealthFragment, and inject has to run before any
 * code reads them.
 */
package cn.sellazo.mvp.main.healthv2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.image.CircleImageView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.healthv2.view.HealthView;

public class HealthFragment$$ViewInjector {
  /**
   * Each lookup goes through ButterKnife's findRequiredView, which fails with the quoted field
   * description when the id is missing from the layout instead of leaving the field null. A view
   * of a different class fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.healthv2.HealthFragment target, Object source) {
    target.activity_main_healthv2_healthReport_ll = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_healthReport_ll, "field 'activity_main_healthv2_healthReport_ll'");
    target.activity_main_healthv2_history_ll = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_history_ll, "field 'activity_main_healthv2_history_ll'");
    target.activity_main_healthv2_rightImg = (ImageView) finder.findRequiredView(source, R.id.activity_main_healthv2_rightImg, "field 'activity_main_healthv2_rightImg'");
    target.activity_main_healthv2_measure = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_measure, "field 'activity_main_healthv2_measure'");
    target.ivHeader = (CircleImageView) finder.findRequiredView(source, R.id.ivHeader, "field 'ivHeader'");
    target.activity_main_healthv2_weightTips = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_weightTips, "field 'activity_main_healthv2_weightTips'");
    target.activity_main_healthv2_refreshLayout = (RefreshLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_refreshLayout, "field 'activity_main_healthv2_refreshLayout'");
    target.activity_main_healthv2_top_ll = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_top_ll, "field 'activity_main_healthv2_top_ll'");
    target.activity_main_healthv2_healthview = (HealthView) finder.findRequiredView(source, R.id.activity_main_healthv2_healthview, "field 'activity_main_healthv2_healthview'");
    target.llWaBao = (LinearLayout) finder.findRequiredView(source, R.id.llWaBao, "field 'llWaBao'");
  }

  /**
   * Clears every reference that inject set, in the same order, so the fragment stops holding its
   * views. Any use of these fields after this and before another inject sees null.
   */
  public static void reset(cn.sellazo.mvp.main.healthv2.HealthFragment target) {
    target.activity_main_healthv2_healthReport_ll = null;
    target.activity_main_healthv2_history_ll = null;
    target.activity_main_healthv2_rightImg = null;
    target.activity_main_healthv2_measure = null;
    target.ivHeader = null;
    target.activity_main_healthv2_weightTips = null;
    target.activity_main_healthv2_refreshLayout = null;
    target.activity_main_healthv2_top_ll = null;
    target.activity_main_healthv2_healthview = null;
    target.llWaBao = null;
  }
}
