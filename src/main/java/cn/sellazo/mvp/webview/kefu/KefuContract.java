/*
 * Exposes only the web view that the support page loads into.
 */
package cn.sellazo.mvp.webview.kefu;

import android.webkit.WebView;

import cn.sellazo.framework.base.BaseView;

/**
 * 在线客服页面View：KefuPresenter 只需要承载客服网页的 WebView
 */
public interface KefuContract extends BaseView {

    WebView getWebView();
}
