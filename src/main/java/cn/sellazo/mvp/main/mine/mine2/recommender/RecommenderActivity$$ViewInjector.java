/*
 * Binds RecommenderActivity's nine view fields to the layout's views by id through ButterKnife's
 * Finder, casting each found view to its field's type, and reset clears them again.
 * findRequiredView fails when an id is not present in the source, and the quoted field name is
 * used in that failure message, so inject has to run once the layout is in place.
 */
package cn.sellazo.mvp.main.mine.mine2.recommender;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class RecommenderActivity$$ViewInjector {
  /**
   * Each lookup is followed by a cast to the field's declared type, so a layout view of a
   * different class makes the cast fail here.
   */
  public static void inject(ButterKnife.Finder finder, final RecommenderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_recommender_header, "field 'activity_recommender_header'");
    target.activity_recommender_header = (ImageView) view;
    view = finder.findRequiredView(source, R.id.activity_recommender_nickName, "field 'activity_recommender_nickName'");
    target.activity_recommender_nickName = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_recommender_gradeName, "field 'activity_recommender_gradeName'");
    target.activity_recommender_gradeName = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_recommender_phone, "field 'activity_recommender_phone'");
    target.activity_recommender_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_recommender_info, "field 'activity_recommender_info'");
    target.activity_recommender_info = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_recommender_binding, "field 'activity_recommender_binding'");
    target.activity_recommender_binding = (CardView) view;
    view = finder.findRequiredView(source, R.id.activity_recommender_binding_phone, "field 'activity_recommender_binding_phone'");
    target.activity_recommender_binding_phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.activity_recommender_binding_qrcode, "field 'activity_recommender_binding_qrcode'");
    target.activity_recommender_binding_qrcode = (ImageView) view;
    view = finder.findRequiredView(source, R.id.activity_recommender_binding_submit, "field 'activity_recommender_binding_submit'");
    target.activity_recommender_binding_submit = (Button) view;
  }

  /**
   * Sets every field that inject bound back to null, so the activity holds no view references
   * afterwards; the field list matches inject's.
   */
  public static void reset(RecommenderActivity target) {
    target.activity_recommender_header = null;
    target.activity_recommender_nickName = null;
    target.activity_recommender_gradeName = null;
    target.activity_recommender_phone = null;
    target.activity_recommender_info = null;
    target.activity_recommender_binding = null;
    target.activity_recommender_binding_phone = null;
    target.activity_recommender_binding_qrcode = null;
    target.activity_recommender_binding_submit = null;
  }
}
