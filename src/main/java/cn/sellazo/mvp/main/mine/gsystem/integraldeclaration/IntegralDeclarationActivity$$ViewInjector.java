/*
 * Butter Knife binding helper for IntegralDeclarationActivity. inject looks up the level chart,
 * the tips text and the header image by id and stores them in the activity's fields. reset sets
 * those same three fields back to null.
 */
package cn.sellazo.mvp.main.mine.gsystem.integraldeclaration;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.mvp.main.mine.gsystem.integraldeclaration.view.LvView;

// Generated code from Butter Knife. Do not modify!
public class IntegralDeclarationActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description when a view id is not in the layout,
   * so all three ids must be present in the inflated layout.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.gsystem.integraldeclaration.IntegralDeclarationActivity target, Object source) {
    target.activity_gsystem_integral_declartion_lv = (LvView) finder.findRequiredView(source, R.id.activity_gsystem_integral_declartion_lv, "field 'activity_gsystem_integral_declartion_lv'");
    target.activity_gsystem_integral_declartion_tips = (TextView) finder.findRequiredView(source, R.id.activity_gsystem_integral_declartion_tips, "field 'activity_gsystem_integral_declartion_tips'");
    target.activity_gsystem_integral_declartion_header = (ImageView) finder.findRequiredView(source, R.id.activity_gsystem_integral_declartion_header, "field 'activity_gsystem_integral_declartion_header'");
  }

  /**
   * Clears the references so the activity no longer holds the views after unbinding.
   */
  public static void reset(cn.sellazo.mvp.main.mine.gsystem.integraldeclaration.IntegralDeclarationActivity target) {
    target.activity_gsystem_integral_declartion_lv = null;
    target.activity_gsystem_integral_declartion_tips = null;
    target.activity_gsystem_integral_declartion_header = null;
  }
}
