/*
 * Binds the four LoginActivity widget fields from their layout ids, casting each found view to
 * EditText or TextView, and reset sets them all back to null. findRequiredView fails when an id is
 * missing, so every field is non-null once inject returns normally.
 */
package cn.sellazo.mvp.user.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.user.login.LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.etCheckCode, "field 'etCheckCode'");
    target.etCheckCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode'");
    target.tvGetCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin'");
    target.tvLogin = (TextView) view;
  }

  public static void reset(cn.sellazo.mvp.user.login.LoginActivity target) {
    target.etPhone = null;
    target.etCheckCode = null;
    target.tvGetCode = null;
    target.tvLogin = null;
  }
}
