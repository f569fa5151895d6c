/*
 * Generated view binder for MixWebViewActivity: inject looks up the required R.id.ac_web_con_pwv
 * view in source and stores it as the activity's ProgressWebView field.
 */
package cn.sellazo.mvp.webview.mixwebview;

import android.view.View;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.ProgressWebView;

public class MixWebViewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.webview.mixwebview.MixWebViewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ac_web_con_pwv, "field 'ac_web_con_pwv'");
    target.ac_web_con_pwv = (ProgressWebView) view;
  }

  /**
   * Clears the bound field so the activity drops the view reference.
   */
  public static void reset(cn.sellazo.mvp.webview.mixwebview.MixWebViewActivity target) {
    target.ac_web_con_pwv = null;
  }
}
