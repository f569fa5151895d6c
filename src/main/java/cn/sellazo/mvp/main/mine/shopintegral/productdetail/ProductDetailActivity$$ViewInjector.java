/*
 * Binds and unbinds the detail screen's widgets for ProductDetailActivity in ButterKnife's
 * injector style. inject looks up each view by its resource id in source and casts it into the
 * matching package-private field of the activity, and reset clears the same eleven fields to null.
 * inject must run after the layout has been set on source, because findRequiredView fails when an
 * id is absent. reset should follow once the views are let go, so the activity no longer holds
 * them.
 */
package cn.sellazo.mvp.main.mine.shopintegral.productdetail;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class ProductDetailActivity$$ViewInjector {
  /**
   * The finder hides how views are found in source, which may be an Activity, View or Dialog; the
   * quoted string names the field in the error raised when a required view is missing.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.shopintegral.productdetail.ProductDetailActivity target, Object source) {
    target.activity_shop_integral_detail_pic = (ImageView) finder.findRequiredView(source, R.id.activity_shop_integral_detail_pic, "field 'activity_shop_integral_detail_pic'");
    target.activity_shop_integral_detail_productName = (TextView) finder.findRequiredView(source, R.id.activity_shop_integral_detail_productName, "field 'activity_shop_integral_detail_productName'");
    target.activity_shop_integral_detail_productIntegral = (TextView) finder.findRequiredView(source, R.id.activity_shop_integral_detail_productIntegral, "field 'activity_shop_integral_detail_productIntegral'");
    target.activity_shop_integral_detail_productPrice = (TextView) finder.findRequiredView(source, R.id.activity_shop_integral_detail_productPrice, "field 'activity_shop_integral_detail_productPrice'");
    target.activity_shop_integral_detail_restrictionNum = (TextView) finder.findRequiredView(source, R.id.activity_shop_integral_detail_restrictionNum, "field 'activity_shop_integral_detail_restrictionNum'");
    target.activity_shop_integral_detail_productInformation = (TextView) finder.findRequiredView(source, R.id.activity_shop_integral_detail_productInformation, "field 'activity_shop_integral_detail_productInformation'");
    target.activity_shop_integral_detail_note = (TextView) finder.findRequiredView(source, R.id.activity_shop_integral_detail_note, "field 'activity_shop_integral_detail_note'");
    target.activity_shop_integral_detail_submit = (Button) finder.findRequiredView(source, R.id.activity_shop_integral_detail_submit, "field 'activity_shop_integral_detail_submit'");
    // These three quantity controls use the activity_product_detail id prefix while the others use
    // activity_shop_integral_detail; both the cast type and the id must match the layout's widget,
    // or the lookup or the cast fails at runtime.
    target.activity_product_detail_product_jianhao = (ImageView) finder.findRequiredView(source, R.id.activity_product_detail_product_jianhao, "field 'activity_product_detail_product_jianhao'");
    target.activity_product_detail_product_num = (EditText) finder.findRequiredView(source, R.id.activity_product_detail_product_num, "field 'activity_product_detail_product_num'");
    target.activity_product_detail_product_jiahao = (ImageView) finder.findRequiredView(source, R.id.activity_product_detail_product_jiahao, "field 'activity_product_detail_product_jiahao'");
  }

  /**
   * Drops every reference that inject set; it must list the same fields as inject so that none is
   * left behind.
   */
  public static void reset(cn.sellazo.mvp.main.mine.shopintegral.productdetail.ProductDetailActivity target) {
    target.activity_shop_integral_detail_pic = null;
    target.activity_shop_integral_detail_productName = null;
    target.activity_shop_integral_detail_productIntegral = null;
    target.activity_shop_integral_detail_productPrice = null;
    target.activity_shop_integral_detail_restrictionNum = null;
    target.activity_shop_integral_detail_productInformation = null;
    target.activity_shop_integral_detail_note = null;
    target.activity_shop_integral_detail_submit = null;
    target.activity_product_detail_product_jianhao = null;
    target.activity_product_detail_product_num = null;
    target.activity_product_detail_product_jiahao = null;
  }
}
