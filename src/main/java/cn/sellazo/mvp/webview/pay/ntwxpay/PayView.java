package cn.sellazo.mvp.webview.pay.ntwxpay;

import android.webkit.WebView;

import cn.sellazo.framework.base.BaseView;

/**
 * 支付网页View：PayWebPresenter 在这个 WebView 里加载支付地址并注入 JSBridge
 */
public interface PayView extends BaseView {

    WebView getWebView();
}
