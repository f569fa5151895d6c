/*
 * Binds and clears the single text view field of AgreementActivity: inject looks up R.id.tvContent
 * in the source and casts it, with findRequiredView failing if the id is absent, and reset drops
 * the reference.
 */
package cn.sellazo.mvp.user.agreement;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class AgreementActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.user.agreement.AgreementActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) view;
  }

  public static void reset(cn.sellazo.mvp.user.agreement.AgreementActivity target) {
    target.tvContent = null;
  }
}
