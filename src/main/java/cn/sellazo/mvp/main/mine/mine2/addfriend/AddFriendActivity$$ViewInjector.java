/*
 * Binds and releases the three views of AddFriendActivity. inject looks up each view by resource
 * id through the finder and casts it to the field's type, and reset sets the same three fields
 * back to null.
 */
package cn.sellazo.mvp.main.mine.mine2.addfriend;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class AddFriendActivity$$ViewInjector {
  /**
   * Each lookup is required; the quoted text names the field in ButterKnife's error when the id is
   * missing from source.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.mine2.addfriend.AddFriendActivity target, Object source) {
    target.activity_main_mine2_addfriend_searcheditText = (android.widget.EditText) finder.findRequiredView(source, R.id.activity_main_mine2_addfriend_searcheditText, "field 'activity_main_mine2_addfriend_searcheditText'");
    target.activity_main_mine2_addfriend_qrcode = (android.support.v7.widget.CardView) finder.findRequiredView(source, R.id.activity_main_mine2_addfriend_qrcode, "field 'activity_main_mine2_addfriend_qrcode'");
    target.activity_main_mine2_addfriend_mqrcode = (android.support.v7.widget.CardView) finder.findRequiredView(source, R.id.activity_main_mine2_addfriend_mqrcode, "field 'activity_main_mine2_addfriend_mqrcode'");
  }

  public static void reset(cn.sellazo.mvp.main.mine.mine2.addfriend.AddFriendActivity target) {
    target.activity_main_mine2_addfriend_searcheditText = null;
    target.activity_main_mine2_addfriend_qrcode = null;
    target.activity_main_mine2_addfriend_mqrcode = null;
  }
}
