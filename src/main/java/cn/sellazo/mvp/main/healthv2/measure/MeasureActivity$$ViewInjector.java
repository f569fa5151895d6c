/*
 * Binds and unbinds the twelve view fields of MeasureActivity. inject looks up each field's R.id
 * in the given source through ButterKnife's Finder and casts the result to the field's type. reset
 * sets the same fields back to null. Both methods walk the same field list, so a new field must be
 * added to inject, to reset and to the activity with a matching @InjectView.
 */
package cn.sellazo.mvp.main.healthv2.measure;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.mvp.main.healthv2.measure.view.SearchCView;

public class MeasureActivity$$ViewInjector {
  /**
   * findRequiredView throws, naming the quoted field, when an id is missing from the source. So
   * every id here must exist in the inflated layout, and each cast must match the widget type
   * declared there, or a ClassCastException follows.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.healthv2.measure.MeasureActivity target, Object source) {
    target.activity_main_healthv2_measure_circle = (SearchCView) finder.findRequiredView(source, R.id.activity_main_healthv2_measure_circle, "field 'activity_main_healthv2_measure_circle'");
    target.activity_main_healthv2_measure_close = (ImageView) finder.findRequiredView(source, R.id.activity_main_healthv2_measure_close, "field 'activity_main_healthv2_measure_close'");
    target.activity_main_healthv2_measure_userHeader = (ImageView) finder.findRequiredView(source, R.id.activity_main_healthv2_measure_userHeader, "field 'activity_main_healthv2_measure_userHeader'");
    target.activity_main_healthv2_measure_nikeName = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_measure_nikeName, "field 'activity_main_healthv2_measure_nikeName'");
    target.activity_main_healthv2_measure_time = (TextView) finder.findRequiredView(source, R.id.activity_main_healthv2_measure_time, "field 'activity_main_healthv2_measure_time'");
    target.activity_main_healthv2_measure_step1 = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_measure_step1, "field 'activity_main_healthv2_measure_step1'");
    target.activity_main_healthv2_measure_step3 = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_measure_step3, "field 'activity_main_healthv2_measure_step3'");
    target.activity_main_healthv2_measure_step4 = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_measure_step4, "field 'activity_main_healthv2_measure_step4'");
    // These two buttons and the close image are the three views MeasureActivity registers click
    // handling on.
    target.activity_main_healthv2_measure_step3_reconnect = (Button) finder.findRequiredView(source, R.id.activity_main_healthv2_measure_step3_reconnect, "field 'activity_main_healthv2_measure_step3_reconnect'");
    target.activity_main_healthv2_measure_step4_reMeasure = (Button) finder.findRequiredView(source, R.id.activity_main_healthv2_measure_step4_reMeasure, "field 'activity_main_healthv2_measure_step4_reMeasure'");
    target.activity_main_healthv2_measure_step5_image = (ImageView) finder.findRequiredView(source, R.id.activity_main_healthv2_measure_step5_image, "field 'activity_main_healthv2_measure_step5_image'");
    target.activity_main_healthv2_measure_step5 = (LinearLayout) finder.findRequiredView(source, R.id.activity_main_healthv2_measure_step5, "field 'activity_main_healthv2_measure_step5'");
  }

  /**
   * After reset every MeasureActivity getter returns null, so presenter code such as showStep must
   * not run against a reset target.
   */
  public static void reset(cn.sellazo.mvp.main.healthv2.measure.MeasureActivity target) {
    target.activity_main_healthv2_measure_circle = null;
    target.activity_main_healthv2_measure_close = null;
    target.activity_main_healthv2_measure_userHeader = null;
    target.activity_main_healthv2_measure_nikeName = null;
    target.activity_main_healthv2_measure_time = null;
    target.activity_main_healthv2_measure_step1 = null;
    target.activity_main_healthv2_measure_step3 = null;
    target.activity_main_healthv2_measure_step4 = null;
    target.activity_main_healthv2_measure_step3_reconnect = null;
    target.activity_main_healthv2_measure_step4_reMeasure = null;
    target.activity_main_healthv2_measure_step5_image = null;
    target.activity_main_healthv2_measure_step5 = null;
  }
}
