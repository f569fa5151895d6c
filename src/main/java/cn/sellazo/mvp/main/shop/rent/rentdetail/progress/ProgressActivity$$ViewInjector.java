/*
 * Binds the progress screen's line view, step bar and price text to the activity fields by id,
 * failing with the quoted field name if one is missing. reset nulls all three fields so the
 * activity no longer holds them.
 */
package cn.sellazo.mvp.main.shop.rent.rentdetail.progress;

import butterknife.ButterKnife;

public class ProgressActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.shop.rent.rentdetail.progress.ProgressActivity target, Object source) {
    target.vline = (android.view.View) finder.findRequiredView(source, cn.sellazo.R.id.vline, "field 'vline'");
    target.mpvPregress = (cn.sellazo.mvp.main.shop.rent.rentdetail.progress.MProgressView) finder.findRequiredView(source, cn.sellazo.R.id.mpvPregress, "field 'mpvPregress'");
    target.tvPrice = (android.widget.TextView) finder.findRequiredView(source, cn.sellazo.R.id.tvPrice, "field 'tvPrice'");
  }

  public static void reset(cn.sellazo.mvp.main.shop.rent.rentdetail.progress.ProgressActivity target) {
    target.vline = null;
    target.mpvPregress = null;
    target.tvPrice = null;
  }
}
