/*
 * Binds the explanation page's two tab labels and two web views into an ExplainFragment and clears
 * them again. inject looks up each required id in the source through the finder and casts it to
 * TextView or WebView. reset sets the same four fields to null, and must stay in step with inject.
 */
package cn.sellazo.mvp.main.healthv3.wabao.detail.fragment.explain;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class ExplainFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.healthv3.wabao.detail.fragment.explain.ExplainFragment target, Object source) {
    // The quoted field name only labels the error the finder reports when the view is missing.
    target.activity_product_detail_detail_tab1 = (android.widget.TextView) finder.findRequiredView(
            source, R.id.activity_product_detail_detail_tab1, "field 'activity_product_detail_detail_tab1'");
    target.activity_product_detail_detail_tab2 = (android.widget.TextView) finder.findRequiredView(
            source, R.id.activity_product_detail_detail_tab2, "field 'activity_product_detail_detail_tab2'");
    target.activity_product_detail_detail_web1 = (android.webkit.WebView) finder.findRequiredView(
            source, R.id.activity_product_detail_detail_web1, "field 'activity_product_detail_detail_web1'");
    target.activity_product_detail_detail_web2 = (android.webkit.WebView) finder.findRequiredView(
            source, R.id.activity_product_detail_detail_web2, "field 'activity_product_detail_detail_web2'");
    }

    public static void reset(cn.sellazo.mvp.main.healthv3.wabao.detail.fragment.explain.ExplainFragment target) {
        target.activity_product_detail_detail_tab1 = null;
        target.activity_product_detail_detail_tab2 = null;
        target.activity_product_detail_detail_web1 = null;
        target.activity_product_detail_detail_web2 = null;
    }
}
