/*
 * Connects the activity's eight annotated view fields to views in the inflated layout, and later
 * clears those fields again. inject looks up each view by resource id through the given finder and
 * casts it to the field's declared type. reset sets the same eight fields back to null. The
 * activity's methods read these fields, so inject has to run before any of them and reset only
 * after the last of them.
 */
package cn.sellazo.mvp.main.healthv3.datecenter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.image.CircleImageView;

import com.github.mikephil.charting.charts.LineChart;

public class DateCenterActivity$$ViewInjector
{
  /**
   * Each cast must match the layout: a view under one of these ids with a different class fails
   * here with a ClassCastException. The quoted name is the label ButterKnife puts in its error
   * when a required id is missing.
   */
  public static void inject(ButterKnife.Finder finder, final DateCenterActivity activity, Object source)
  {
    activity.lcWeight = ((LineChart)finder.findRequiredView(source, R.id.lcWeight, "field 'lcWeight'"));
    activity.civHeader = ((CircleImageView)finder.findRequiredView(source, R.id.civHeader, "field 'civHeader'"));
    activity.sex = ((ImageView)finder.findRequiredView(source, R.id.sex, "field 'sex'"));
    activity.tvName = ((TextView)finder.findRequiredView(source, R.id.tvName, "field 'tvName'"));
    activity.activity_weight_report_height = ((TextView)finder.findRequiredView(source, R.id.activity_weight_report_height, "field 'activity_weight_report_height'"));
    activity.activity_weight_report_jcdx = ((TextView)finder.findRequiredView(source, R.id.activity_weight_report_jcdx, "field 'activity_weight_report_jcdx'"));
    activity.activity_weight_report_age = ((TextView)finder.findRequiredView(source, R.id.activity_weight_report_age, "field 'activity_weight_report_age'"));
    activity.activity_weight_report_jcdx_age = ((TextView)finder.findRequiredView(source, R.id.activity_weight_report_jcdx_age, "field 'activity_weight_report_jcdx_age'"));
  }

  /**
   * Drops every view reference the activity holds, so calls such as getChart afterwards return
   * null.
   */
  public static void reset(DateCenterActivity activity)
  {
    activity.lcWeight = null;
    activity.civHeader = null;
    activity.sex = null;
    activity.tvName = null;
    activity.activity_weight_report_height = null;
    activity.activity_weight_report_jcdx = null;
    activity.activity_weight_report_age = null;
    activity.activity_weight_report_jcdx_age = null;
  }
}
