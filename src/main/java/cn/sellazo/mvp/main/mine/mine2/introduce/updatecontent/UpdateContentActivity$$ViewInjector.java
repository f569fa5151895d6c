/*
 * Binds UpdateContentActivity's single ClearEditText field by resource id, and clears it again.
 * The bound field is the one the activity hands to its presenter through getEditText.
 */
package cn.sellazo.mvp.main.mine.mine2.introduce.updatecontent;

import android.view.View;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.edittext.ClearEditText;

public class UpdateContentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.mine2.introduce.updatecontent.UpdateContentActivity target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the layout lacks this id. A
    // missing view shows up at bind time, not later as a null field.
    view = finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_update_content_editText, "field 'activity_main_mine2_intrduce_update_content_editText'");
    target.activity_main_mine2_intrduce_update_content_editText = (ClearEditText) view;
  }

  public static void reset(cn.sellazo.mvp.main.mine.mine2.introduce.updatecontent.UpdateContentActivity target) {
    // Clears the reference so the view is no longer held by the activity after unbinding.
    target.activity_main_mine2_intrduce_update_content_editText = null;
  }
}
