/*
 * Fills the eight view fields of CommitActivity from a source and clears them again. inject looks
 * up each id with ButterKnife's Finder.findRequiredView and casts the result to the field's type.
 * The quoted field name labels each lookup for the error reported if that view is not found. reset
 * sets the same eight fields to null, which drops the activity's references to those views.
 */
package cn.sellazo.mvp.main.mine.community.commit;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class CommitActivity$$ViewInjector {
  /**
   * The assignments reach the activity's fields directly, which works because those fields are
   * package-private and this class is in the same package. A view of a different type under one of
   * these ids makes its cast throw.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.community.commit.CommitActivity target, Object source) {
    target.activity_main_community_commit_recycler = (RecyclerView) finder.findRequiredView(source, R.id.activity_main_community_commit_recycler, "field 'activity_main_community_commit_recycler'");
    target.activity_main_community_commit_content = (EditText) finder.findRequiredView(source, R.id.activity_main_community_commit_content, "field 'activity_main_community_commit_content'");
    target.activity_main_community_commit_font_count = (TextView) finder.findRequiredView(source, R.id.activity_main_community_commit_font_count, "field 'activity_main_community_commit_font_count'");
    target.activity_main_community_commit_position = (TextView) finder.findRequiredView(source, R.id.activity_main_community_commit_position, "field 'activity_main_community_commit_position'");
    target.activity_main_community_commit_close = (ImageView) finder.findRequiredView(source, R.id.activity_main_community_commit_close, "field 'activity_main_community_commit_close'");
    target.activity_main_community_commit_location = (ImageView) finder.findRequiredView(source, R.id.activity_main_community_commit_location, "field 'activity_main_community_commit_location'");
    target.activity_main_community_commit_address_cv = (CardView) finder.findRequiredView(source, R.id.activity_main_community_commit_address_cv, "field 'activity_main_community_commit_address_cv'");
    target.activity_main_community_commit_progress = (ProgressBar) finder.findRequiredView(source, R.id.activity_main_community_commit_progress, "field 'activity_main_community_commit_progress'");
  }

  /**
   * Covers exactly the fields that inject sets, so a field added to one method must be added to
   * the other.
   */
  public static void reset(cn.sellazo.mvp.main.mine.community.commit.CommitActivity target) {
    target.activity_main_community_commit_recycler = null;
    target.activity_main_community_commit_content = null;
    target.activity_main_community_commit_font_count = null;
    target.activity_main_community_commit_position = null;
    target.activity_main_community_commit_close = null;
    target.activity_main_community_commit_location = null;
    target.activity_main_community_commit_address_cv = null;
    target.activity_main_community_commit_progress = null;
  }
}
