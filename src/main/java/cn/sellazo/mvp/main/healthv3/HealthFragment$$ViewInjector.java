/*
 * Binds the eight view fields of HealthFragment to views found by resource id through a
 * ButterKnife finder, and clears them again. The fragment must not read any of those fields before
 * inject has run.
 */
package cn.sellazo.mvp.main.healthv3;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.image.CircleImageView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.healthv3.view.HealthV3View;

public class HealthFragment$$ViewInjector {
  /**
   * findRequiredView fails when the source has no view with the given id, and its description
   * string names the field in that failure. Each result is cast to the field's declared type.
   */
  public static void inject(ButterKnife.Finder finder, HealthFragment target, Object source) {
    target.llTop = (LinearLayout) finder.findRequiredView(source, R.id.llTop, "field 'llTop'");
    target.gvApp = (GridView) finder.findRequiredView(source, R.id.gvApp, "field 'gvApp'");
    target.ivHeader = (CircleImageView) finder.findRequiredView(source, R.id.ivHeader, "field 'ivHeader'");
    target.ivUsexplain = (ImageView) finder.findRequiredView(source, R.id.ivUsexplain, "field 'ivUsexplain'");
    target.rflView = (RefreshLayout) finder.findRequiredView(source, R.id.rflView, "field 'rflView'");
    target.tvBmi = (TextView) finder.findRequiredView(source, R.id.tvBmi, "field 'tvBmi'");
    target.tvScore = (TextView) finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'");
    target.hvDashboard = (HealthV3View) finder.findRequiredView(source, R.id.hvDashboard, "field 'hvDashboard'");
  }

  /**
   * Sets every injected field back to null, so the fragment no longer holds those views.
   */
  public static void reset(HealthFragment target) {
    target.llTop = null;
    target.gvApp = null;
    target.ivHeader = null;
    target.ivUsexplain = null;
    target.rflView = null;
    target.tvBmi = null;
    target.tvScore = null;
    target.hvDashboard = null;
  }
}
