/*
 * Binds the activity's progress web view field from its layout id, and clears the field again in
 * reset. ButterKnife's findRequiredView throws when that id is missing from the layout.
 */
package cn.sellazo.mvp.webview.pay.ntwxpay;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.ProgressWebView;

public class PayWebActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PayWebActivity target, Object source) {
    target.ac_web_con_pwv = (ProgressWebView) finder.findRequiredView(source, R.id.ac_web_con_pwv, "field 'ac_web_con_pwv'");
  }

  public static void reset(PayWebActivity target) {
    target.ac_web_con_pwv = null;
  }
}
