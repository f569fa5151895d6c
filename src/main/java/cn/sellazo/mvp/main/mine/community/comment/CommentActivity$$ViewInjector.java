/*
 * Binds CommentActivity's four annotated views (refresh layout, list, text input and submit text)
 * by looking each id up in source through ButterKnife's Finder and casting it to the field's type.
 * reset sets the same four fields back to null, so the activity stops holding them.
 */
package cn.sellazo.mvp.main.mine.community.comment;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class CommentActivity$$ViewInjector {
  /**
   * Each lookup throws if its id is missing, and the quoted field name appears in the message.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.community.comment.CommentActivity target, Object source) {
    target.activity_main_community_refreshLayout = (RefreshLayout) finder.findRequiredView(source, R.id.activity_main_community_refreshLayout, "field 'activity_main_community_refreshLayout'");
    target.activity_main_community_lv = (ListView) finder.findRequiredView(source, R.id.activity_main_community_lv, "field 'activity_main_community_lv'");
    target.activity_main_mine2_addfriend_searcheditText = (EditText) finder.findRequiredView(source, R.id.activity_main_mine2_addfriend_searcheditText, "field 'activity_main_mine2_addfriend_searcheditText'");
    target.activity_main_mine2_addfriend_submit = (TextView) finder.findRequiredView(source, R.id.activity_main_mine2_addfriend_submit, "field 'activity_main_mine2_addfriend_submit'");
  }

  public static void reset(cn.sellazo.mvp.main.mine.community.comment.CommentActivity target) {
    target.activity_main_community_refreshLayout = null;
    target.activity_main_community_lv = null;
    target.activity_main_mine2_addfriend_searcheditText = null;
    target.activity_main_mine2_addfriend_submit = null;
  }
}
