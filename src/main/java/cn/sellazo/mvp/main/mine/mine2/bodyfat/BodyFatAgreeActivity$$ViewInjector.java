/*
 * Binds and unbinds the three agreement-screen TextViews on BodyFatAgreeActivity by resource id.
 */
package cn.sellazo.mvp.main.mine.mine2.bodyfat;

import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class BodyFatAgreeActivity$$ViewInjector {
  /**
   * Each lookup is required, so a layout missing one of the ids fails here with the field name
   * quoted in the error, rather than leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.mine2.bodyfat.BodyFatAgreeActivity target, Object source) {
    target.activity_shop_bodyfat_agreement_agreement = (TextView) finder.findRequiredView(source, R.id.activity_shop_bodyfat_agreement_agreement, "field 'activity_shop_bodyfat_agreement_agreement'");
    target.activity_shop_bodyfat_guifan = (TextView) finder.findRequiredView(source, R.id.activity_shop_bodyfat_guifan, "field 'activity_shop_bodyfat_guifan'");
    target.activity_shop_bodyfat_tuihuan = (TextView) finder.findRequiredView(source, R.id.activity_shop_bodyfat_tuihuan, "field 'activity_shop_bodyfat_tuihuan'");
  }

  /**
   * Clears the same three fields so the activity no longer holds the views.
   */
  public static void reset(cn.sellazo.mvp.main.mine.mine2.bodyfat.BodyFatAgreeActivity target) {
    target.activity_shop_bodyfat_agreement_agreement = null;
    target.activity_shop_bodyfat_guifan = null;
    target.activity_shop_bodyfat_tuihuan = null;
  }
}
