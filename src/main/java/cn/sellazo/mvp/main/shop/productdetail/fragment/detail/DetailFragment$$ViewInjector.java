/*
 * Fills the detail fragment's two tab text fields and two web view fields from a source by id, and
 * clears them again. inject looks up each view with the finder as required, passes a field
 * description for the failure message, and casts the view to TextView or WebView. reset sets all
 * four fields back to null.
 */
package cn.sellazo.mvp.main.shop.productdetail.fragment.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class DetailFragment$$ViewInjector {
  /**
   * If a view is missing from the source, findRequiredView fails; if a view has the wrong class,
   * the cast fails.
   */
  public static void inject(ButterKnife.Finder finder, final DetailFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_product_detail_detail_tab1, "field 'activity_product_detail_detail_tab1'");
    target.activity_product_detail_detail_tab1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_product_detail_detail_tab2, "field 'activity_product_detail_detail_tab2'");
    target.activity_product_detail_detail_tab2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_product_detail_detail_web1, "field 'activity_product_detail_detail_web1'");
    target.activity_product_detail_detail_web1 = (WebView) view;
    view = finder.findRequiredView(source, R.id.activity_product_detail_detail_web2, "field 'activity_product_detail_detail_web2'");
    target.activity_product_detail_detail_web2 = (WebView) view;
  }

  /**
   * After reset, the fragment's getters return null until inject runs again.
   */
  public static void reset(DetailFragment target) {
    target.activity_product_detail_detail_tab1 = null;
    target.activity_product_detail_detail_tab2 = null;
    target.activity_product_detail_detail_web1 = null;
    target.activity_product_detail_detail_web2 = null;
  }
}
