/*
 * Binds each annotated field of ReceiveOtherWayActivity to its view in the laid-out hierarchy, and
 * can clear those fields again. inject looks up each id through the ButterKnife finder and casts
 * the result to the field's declared type. reset nulls the same eleven fields.
 */
package cn.sellazo.mvp.main.shop.rent.receive.otherway;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class ReceiveOtherWayActivity$$ViewInjector {
  /**
   * source is the object the views are looked up in. findRequiredView fails with the quoted field
   * description when an id is missing, so every id here must exist in the layout the activity
   * inflates.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.shop.rent.receive.otherway.ReceiveOtherWayActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnPay, "field 'btnPay'");
    // The cast assumes R.id.btnPay is a Button or a subclass in the layout. Any other widget type
    // makes this line throw ClassCastException, and the same holds for each cast below.
    target.btnPay = (Button) view;
    view = finder.findRequiredView(source, R.id.llRootView, "field 'llRootView'");
    target.llRootView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.ivDefPicture, "field 'ivDefPicture'");
    target.ivDefPicture = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
    target.tvProductName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvProductPrice, "field 'tvProductPrice'");
    target.tvProductPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvQuantity, "field 'tvQuantity'");
    target.tvQuantity = (TextView) view;
    // The recommender views are bound the same way as the product views, and the presenter later
    // fills them from the parentBean extra.
    view = finder.findRequiredView(source, R.id.activity_recommender_header, "field 'activity_recommender_header'");
    target.activity_recommender_header = (ImageView) view;
    view = finder.findRequiredView(source, R.id.activity_recommender_nickName, "field 'activity_recommender_nickName'");
    target.activity_recommender_nickName = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_recommender_gradeName, "field 'activity_recommender_gradeName'");
    target.activity_recommender_gradeName = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_recommender_phone, "field 'activity_recommender_phone'");
    target.activity_recommender_phone = (TextView) view;
  }

  /**
   * Puts every field that inject assigned back to null, so the activity no longer refers to those
   * views. A field added to inject needs a matching line here.
   */
  public static void reset(cn.sellazo.mvp.main.shop.rent.receive.otherway.ReceiveOtherWayActivity target) {
    target.btnPay = null;
    target.llRootView = null;
    target.tvPrice = null;
    target.ivDefPicture = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvQuantity = null;
    target.activity_recommender_header = null;
    target.activity_recommender_nickName = null;
    target.activity_recommender_gradeName = null;
    target.activity_recommender_phone = null;
  }
}
