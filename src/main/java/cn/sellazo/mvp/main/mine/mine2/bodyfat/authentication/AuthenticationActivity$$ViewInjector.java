/*
 * Binds and unbinds the submit TextView and the name and ID-card EditTexts on
 * AuthenticationActivity by resource id.
 */
package cn.sellazo.mvp.main.mine.mine2.bodyfat.authentication;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class AuthenticationActivity$$ViewInjector {
  /**
   * Every view is required; a missing id makes the lookup fail and name the field in its error, so
   * later code uses these fields without null checks.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.mine2.bodyfat.authentication.AuthenticationActivity target, Object source) {
    target.activity_shop_bodyfat_authentication_to = (TextView) finder.findRequiredView(source, R.id.activity_shop_bodyfat_authentication_to, "field 'activity_shop_bodyfat_authentication_to'");
    target.activity_shop_bodyfat_authentication_name = (EditText) finder.findRequiredView(source, R.id.activity_shop_bodyfat_authentication_name, "field 'activity_shop_bodyfat_authentication_name'");
    target.activity_shop_bodyfat_authentication_idcard = (EditText) finder.findRequiredView(source, R.id.activity_shop_bodyfat_authentication_idcard, "field 'activity_shop_bodyfat_authentication_idcard'");
  }

  /**
   * Nulls the three fields so the activity stops referencing its views.
   */
  public static void reset(cn.sellazo.mvp.main.mine.mine2.bodyfat.authentication.AuthenticationActivity target) {
    target.activity_shop_bodyfat_authentication_to = null;
    target.activity_shop_bodyfat_authentication_name = null;
    target.activity_shop_bodyfat_authentication_idcard = null;
  }
}
