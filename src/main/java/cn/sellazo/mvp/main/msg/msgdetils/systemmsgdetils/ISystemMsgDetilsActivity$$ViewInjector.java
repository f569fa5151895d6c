/*
 * Binds and unbinds the one detail TextView of ISystemMsgDetilsActivity for ButterKnife. inject
 * looks up the required view by id in source and stores it in tvDetils, and reset sets that field
 * back to null.
 */
package cn.sellazo.mvp.main.msg.msgdetils.systemmsgdetils;

import butterknife.ButterKnife;

public class ISystemMsgDetilsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.msg.msgdetils.systemmsgdetils.ISystemMsgDetilsActivity target, Object source) {
    target.tvDetils = (android.widget.TextView) finder.findRequiredView(source, cn.sellazo.R.id.tv_detils_msg_activty, "field 'tvDetils'");
  }

  public static void reset(cn.sellazo.mvp.main.msg.msgdetils.systemmsgdetils.ISystemMsgDetilsActivity target) {
    target.tvDetils = null;
  }
}
