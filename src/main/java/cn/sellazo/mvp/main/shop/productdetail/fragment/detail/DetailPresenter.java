/*
 * Drives the product detail tabs. On start it reads the product number from the launching intent
 * and gives both web views the same zoom, wide viewport, DOM storage, JavaScript and UTF-8
 * settings. It then asks the network manager for the detail pages, with the message handler as
 * callback. processMessage takes the reply as message 258 and loads the picture detail HTML into
 * the first web view and the text detail HTML into the second. switchTab only restyles the tabs
 * and shows or hides views; it does not reload content.
 */
package cn.sellazo.mvp.main.shop.productdetail.fragment.detail;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;

import cn.sellazo.R;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.mvp.main.shop.productdetail.fragment.detail.model.queryAppPictureDetailBean;

public class DetailPresenter extends BasePresenter<DetailView> {
    /**
     * Holds the last reply handled in processMessage, and is null until one arrives.
     */
    private BaseBean<queryAppPictureDetailBean> pictureBean;
    /**
     * 产品编号
     */
    private String productNo;

    public DetailPresenter(Context context, DetailView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        // If the "productNo" extra is missing, productNo stays null and is passed to the query as
        // it is.
        productNo = intent.getStringExtra("productNo");

        WebSettings webSettings = view.getWeb1().getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        WebSettings webSettings2 = view.getWeb2().getSettings();
        webSettings2.setBuiltInZoomControls(true);
        webSettings2.setSupportZoom(true);
        webSettings2.setUseWideViewPort(true);
        webSettings2.setDomStorageEnabled(true);
        webSettings2.setJavaScriptEnabled(true);
        webSettings2.setLoadWithOverviewMode(true);
        webSettings2.setDefaultTextEncodingName("UTF-8");

        // AppConfig.UserSession must already be set, or this call fails. The reply arrives in
        // processMessage.
        netManager.queryAppPictureDetail(productNo, AppConfig.UserSession.getUserId(), messageHandler);
    }

    /**
     * 界面tab切换
     */
    public void switchTab(int position) {
        // The chosen tab gets red text and the other gets the blank color. For example,
        // switchTab(2) makes tab1 blank and tab2 red, hides web1 and shows web2. A value other
        // than 1 or 2 leaves both tabs blank and both web views gone.
        view.getTab1().setTextColor(position == 1 ? context.getResources().getColor(R.color.red_text_color) : context.getResources().getColor(R.color.blank));
        view.getTab2().setTextColor(position == 2 ? context.getResources().getColor(R.color.red_text_color) : context.getResources().getColor(R.color.blank));

        view.getWeb1().setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        view.getWeb2().setVisibility(position == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void processMessage(Message msg) {
        // Only message 258 is handled, and other message types are ignored.
        switch (msg.what) {
            case 258:
                // A null payload is treated as a failed request and shown as a toast.
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                } else {
                    pictureBean = (BaseBean<queryAppPictureDetailBean>) msg.obj;

                    // Only code "200" counts as success; any other code shows the reply's message
                    // instead of loading content.
                    if (pictureBean.getCode().equals("200")) {
                        // The HTML is loaded as-is with UTF-8 encoding and no base URL.
                        view.getWeb1().loadDataWithBaseURL(null, pictureBean.getData().getPictureDetail(), "text/html", "UTF-8", null);
                        view.getWeb2().loadDataWithBaseURL(null, pictureBean.getData().getTextDetail(), "text/html", "UTF-8", null);
                    } else {
                        showToast(pictureBean.getMessage());
                    }
                }
                break;
        }

    }
}
