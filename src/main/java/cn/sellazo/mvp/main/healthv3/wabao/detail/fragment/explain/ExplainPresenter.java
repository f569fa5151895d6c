/*
 * Styles and fills the web views and tabs of the explanation page for its fragment. onStart2 gives
 * both web views the same settings: zoom, wide viewport, DOM storage, JavaScript, overview mode
 * and UTF-8 text. switchTab highlights one tab and shows only its web view. showDetail loads the
 * picture detail into the first view and the text detail into the second.
 */
package cn.sellazo.mvp.main.healthv3.wabao.detail.fragment.explain;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;

import cn.sellazo.R;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.mvp.main.healthv3.wabao.detail.model.ProductDetailBean;

public class ExplainPresenter extends BasePresenter<ExplainView> {

    public ExplainPresenter(Context context, ExplainView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        // Needs the fragment's views to be bound already, since both web views are read at once.
        WebSettings settings = view.getWeb1View().getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        WebSettings settings1 = view.getWeb2View().getSettings();
        settings1.setBuiltInZoomControls(true);
        settings1.setSupportZoom(true);
        settings1.setUseWideViewPort(true);
        settings1.setDomStorageEnabled(true);
        settings1.setJavaScriptEnabled(true);
        settings1.setLoadWithOverviewMode(true);
        settings1.setDefaultTextEncodingName("UTF-8");
    }

    public void switchTab(int type) {
        // For example, type 1 colors tab 1 red and tab 2 in the plain color, and shows web view 1
        // while hiding web view 2. A value other than 1 or 2 leaves both tabs plain and both views
        // hidden.
        view.getTab1View().setTextColor(type == 1 ? context.getResources().getColor(R.color.red_text_color) : context.getResources().getColor(R.color.blank));
        view.getTab2View().setTextColor(type == 2 ? context.getResources().getColor(R.color.red_text_color) : context.getResources().getColor(R.color.blank));
        view.getWeb1View().setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        view.getWeb2View().setVisibility(type == 2 ? View.VISIBLE : View.GONE);
    }

    public void showDetail(ProductDetailBean product) {
        // The HTML itself is passed as a string, not a URL. It is taken as is, without base64 or
        // percent decoding.
        view.getWeb1View().loadDataWithBaseURL(null, product.getPictureDetail(), "text/html", "UTF-8", null);
        view.getWeb2View().loadDataWithBaseURL(null, product.getTextDetail(), "text/html", "UTF-8", null);
    }

    @Override
    protected void processMessage(Message msg) {

    }
}
