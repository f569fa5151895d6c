/*
 * Binds PaySuccessActivity's two TextView fields to their layout ids with ButterKnife: inject
 * looks each up as a required view and casts it, and reset sets both back to null to drop the
 * references.
 */
package cn.sellazo.mvp.webview.paysuccess;

import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class PaySuccessActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PaySuccessActivity target, Object source) {
    target.activity_pay_success_back_tomain = (TextView) finder.findRequiredView(source, R.id.activity_pay_success_back_tomain, "field 'activity_pay_success_back_tomain'");
    target.activity_pay_success_pay_status = (TextView) finder.findRequiredView(source, R.id.activity_pay_success_pay_status, "field 'activity_pay_success_pay_status'");
  }

  public static void reset(PaySuccessActivity target) {
    target.activity_pay_success_back_tomain = null;
    target.activity_pay_success_pay_status = null;
  }
}
