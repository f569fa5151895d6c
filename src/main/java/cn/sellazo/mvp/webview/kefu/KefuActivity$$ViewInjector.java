/*
 * Binds the customer service screen's single web view to its field and nulls it again on reset;
 * ButterKnife's Finder fails if the view is absent.
 */
package cn.sellazo.mvp.webview.kefu;

import android.view.View;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.ProgressWebView;

public class KefuActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.webview.kefu.KefuActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ac_web_con_pwv, "field 'ac_web_con_pwv'");
    target.ac_web_con_pwv = (ProgressWebView) view;
  }

  public static void reset(cn.sellazo.mvp.webview.kefu.KefuActivity target) {
    target.ac_web_con_pwv = null;
  }
}
