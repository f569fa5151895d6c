/*
 * Exposes the web page's container and divider, the collect and like controls with their check
 * boxes, and the web view. It also offers a title update that takes a flag.
 */
package cn.sellazo.mvp.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.sellazo.framework.base.BaseView;

/**
 * 描述：网页页面
 */
public interface WebViewContract extends BaseView {
    LinearLayout getWebContainer();

    View getDividerLine();

    LinearLayout getCollectLikeLayout();

    View getCollectView();

    View getLikeView();

    CheckBox getLikeCheckBox();

    CheckBox getCollectCheckBox();

    WebView getWebView();

    void updateTitle(int flag, String title);
}
