/*
 * Binds nine of ProductFragment's view fields to views looked up by resource id in a source, and
 * clears them again. inject runs findRequiredView for each field in turn, casts the result to the
 * field's widget type and stores it on the target. reset sets those same nine fields back to null.
 * ProductFragment's getters return these fields, so inject has to run before any of them is read.
 */
package cn.sellazo.mvp.main.healthv3.wabao.detail.fragment.product;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sellazo.R;

public class ProductFragment$$ViewInjector {
  /**
   * With ButterKnife's required lookup, a missing id fails at once instead of leaving a null
   * field, and the quoted field name is what that error reports.
   */
  public static void inject(butterknife.ButterKnife.Finder finder, final cn.sellazo.mvp.main.healthv3.wabao.detail.fragment.product.ProductFragment target, Object source) {
    target.sibPic = (cn.sellazo.framework.widget.banner.StringImageBanner) finder.findRequiredView(source, R.id.sibPic, "field 'sibPic'");
    target.tvProductName = (TextView) finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
    target.tvViceTitle = (TextView) finder.findRequiredView(source, R.id.tvViceTitle, "field 'tvViceTitle'");
    target.ivJianhao = (ImageView) finder.findRequiredView(source, R.id.ivJianhao, "field 'ivJianhao'");
    target.ivjiahao = (ImageView) finder.findRequiredView(source, R.id.ivjiahao, "field 'ivjiahao'");
    target.etProductNum = (EditText) finder.findRequiredView(source, R.id.etProductNum, "field 'etProductNum'");
    target.rlRecord = (RelativeLayout) finder.findRequiredView(source, R.id.rlRecord, "field 'rlRecord'");
    target.tvCurr = (TextView) finder.findRequiredView(source, R.id.tvCurr, "field 'tvCurr'");
    // No cast is needed here because vCurr is stored as a plain View.
    target.vCurr = finder.findRequiredView(source, R.id.vCurr, "field 'vCurr'");
  }

  /**
   * Clears exactly the fields inject set, so the fragment keeps no views after reset.
   */
  public static void reset(cn.sellazo.mvp.main.healthv3.wabao.detail.fragment.product.ProductFragment target) {
    target.sibPic = null;
    target.tvProductName = null;
    target.tvViceTitle = null;
    target.ivJianhao = null;
    target.ivjiahao = null;
    target.etProductNum = null;
    target.rlRecord = null;
    target.tvCurr = null;
    target.vCurr = null;
  }
}
