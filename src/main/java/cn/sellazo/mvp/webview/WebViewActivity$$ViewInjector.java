/*
 * Binds the web page screen's views to the activity's fields and clears them again. inject looks
 * up each id in the source through ButterKnife's Finder, which fails when a required view is
 * absent, and casts the view to the field's type. reset nulls the same eight fields so the
 * activity stops holding its views.
 */
package cn.sellazo.mvp.webview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.ProgressWebView;

public class WebViewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.webview.WebViewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llWeb, "field 'llWeb'");
    target.llWeb = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.vLine = (View) view;
    view = finder.findRequiredView(source, R.id.llCandL, "field 'llCandL'");
    target.llCandL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rlCollect, "field 'rlCollect'");
    target.rlCollect = (View) view;
    view = finder.findRequiredView(source, R.id.rlLike, "field 'rlLike'");
    target.rlLike = (View) view;
    view = finder.findRequiredView(source, R.id.cbCollect, "field 'cbCollect'");
    target.cbCollect = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.cbLike, "field 'cbLike'");
    target.cbLike = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.ac_web_pwv, "field 'ac_web_pwv'");
    target.ac_web_pwv = (ProgressWebView) view;
  }

  /**
   * Must mirror inject field by field; a field bound there but not nulled here keeps its view
   * referenced after reset.
   */
  public static void reset(cn.sellazo.mvp.webview.WebViewActivity target) {
    target.llWeb = null;
    target.vLine = null;
    target.llCandL = null;
    target.rlCollect = null;
    target.rlLike = null;
    target.cbCollect = null;
    target.cbLike = null;
    target.ac_web_pwv = null;
  }
}
