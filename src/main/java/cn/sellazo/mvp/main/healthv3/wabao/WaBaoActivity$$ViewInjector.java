/*
 * inject looks up each required view by id inside source through the ButterKnife finder, casts it
 * where the field has a narrower type, and stores it in the activity's package-private fields.
 * findRequiredView fails if an id is absent from the layout. reset nulls the same seven fields so
 * the activity no longer holds the views.
 */
package cn.sellazo.mvp.main.healthv3.wabao;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.viewpager.NoFlingViewPager;

public class WaBaoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.healthv3.wabao.WaBaoActivity target, Object source) {
    target.nvpContainer = (NoFlingViewPager) finder.findRequiredView(source, R.id.nvpContainer, "field 'nvpContainer'");
    target.llShop = (LinearLayout) finder.findRequiredView(source, R.id.llShop, "field 'llShop'");
    target.tvShop = (TextView) finder.findRequiredView(source, R.id.tvShop, "field 'tvShop'");
    // The vShop and vRecord fields are plain View, so no cast is needed.
    target.vShop = finder.findRequiredView(source, R.id.vShop, "field 'vShop'");
    target.llRecord = (LinearLayout) finder.findRequiredView(source, R.id.llRecord, "field 'llRecord'");
    target.tvRecord = (TextView) finder.findRequiredView(source, R.id.tvRecord, "field 'tvRecord'");
    target.vRecord = finder.findRequiredView(source, R.id.vRecord, "field 'vRecord'");
  }

  public static void reset(cn.sellazo.mvp.main.healthv3.wabao.WaBaoActivity target) {
    target.nvpContainer = null;
    target.llShop = null;
    target.tvShop = null;
    target.vShop = null;
    target.llRecord = null;
    target.tvRecord = null;
    target.vRecord = null;
  }
}
