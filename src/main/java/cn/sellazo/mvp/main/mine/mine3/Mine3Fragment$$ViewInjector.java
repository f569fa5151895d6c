/*
 * Binds the fragment's widget fields to views in an inflated layout, and clears them again. inject
 * looks up each id in source through the Finder, casts the result to the field's type and stores
 * it on target. reset sets the same fields back to null. The fields therefore hold views only
 * between a call to inject and the next call to reset, and inject needs a source that already
 * contains every listed id.
 */
package cn.sellazo.mvp.main.mine.mine3;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class Mine3Fragment$$ViewInjector {
  /**
   * Each findRequiredView call fails when source has no view with that id, and the text passed
   * with it names the field in that failure. A view found under the id but of another widget type
   * fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final Mine3Fragment target, Object source) {
    target.tvAdd = (TextView) finder.findRequiredView(source, R.id.tvAdd, "field 'tvAdd'");
    target.rlIntegralTask = (RelativeLayout) finder.findRequiredView(source, R.id.rlIntegralTask, "field 'rlIntegralTask'");
    target.rlIntegralShop = (RelativeLayout) finder.findRequiredView(source, R.id.rlIntegralShop, "field 'rlIntegralShop'");
    target.rlRecommend = (RelativeLayout) finder.findRequiredView(source, R.id.rlRecommend, "field 'rlRecommend'");
    target.llRecommend = (LinearLayout) finder.findRequiredView(source, R.id.llRecommend, "field 'llRecommend'");
    target.rlIntivition = (RelativeLayout) finder.findRequiredView(source, R.id.rlIntivition, "field 'rlIntivition'");
    target.rlSetting = (RelativeLayout) finder.findRequiredView(source, R.id.rlSetting, "field 'rlSetting'");
    target.tvIntegralNum = (TextView) finder.findRequiredView(source, R.id.tvIntegralNum, "field 'tvIntegralNum'");
    target.tvFollowNum = (TextView) finder.findRequiredView(source, R.id.tvFollowNum, "field 'tvFollowNum'");
    target.tvFansNum = (TextView) finder.findRequiredView(source, R.id.tvFansNum, "field 'tvFansNum'");
    target.rlIntegralNum = (RelativeLayout) finder.findRequiredView(source, R.id.rlIntegralNum, "field 'rlIntegralNum'");
    target.rlFollowNum = (RelativeLayout) finder.findRequiredView(source, R.id.rlFollowNum, "field 'rlFollowNum'");
    target.rlFansNum = (RelativeLayout) finder.findRequiredView(source, R.id.rlFansNum, "field 'rlFansNum'");
    target.rlAddress = (RelativeLayout) finder.findRequiredView(source, R.id.rlAddress, "field 'rlAddress'");
    target.rlCar = (RelativeLayout) finder.findRequiredView(source, R.id.rlCar, "field 'rlCar'");
    target.rlOrder = (RelativeLayout) finder.findRequiredView(source, R.id.rlOrder, "field 'rlOrder'");
    target.ivHeader = (ImageView) finder.findRequiredView(source, R.id.ivHeader, "field 'ivHeader'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvIntrivation = (TextView) finder.findRequiredView(source, R.id.tvIntrivation, "field 'tvIntrivation'");
    target.tvDynamic = (TextView) finder.findRequiredView(source, R.id.tvDynamic, "field 'tvDynamic'");
    target.rlDynamic = (RelativeLayout) finder.findRequiredView(source, R.id.rlDynamic, "field 'rlDynamic'");
    target.rlRenting = (RelativeLayout) finder.findRequiredView(source, R.id.rlRenting, "field 'rlRenting'");
  }

  /**
   * Nulls every field that inject set, so each Mine3Fragment getter returns null afterwards.
   * Presenter code that writes to the widgets must not run after this.
   */
  public static void reset(Mine3Fragment target) {
    target.tvAdd = null;
    target.rlIntegralTask = null;
    target.rlIntegralShop = null;
    target.rlRecommend = null;
    target.llRecommend = null;
    target.rlIntivition = null;
    target.rlSetting = null;
    target.tvIntegralNum = null;
    target.tvFollowNum = null;
    target.tvFansNum = null;
    target.rlIntegralNum = null;
    target.rlFollowNum = null;
    target.rlFansNum = null;
    target.rlAddress = null;
    target.rlCar = null;
    target.rlOrder = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvIntrivation = null;
    target.tvDynamic = null;
    target.rlDynamic = null;
    target.rlRenting = null;
  }
}
