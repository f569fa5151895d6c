package cn.sellazo.mvp.webview.mixwebview;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.ProgressWebView;

/**
 * 混合网页页面View：网页控件和标题栏
 */
public interface MixWebViewView extends BaseView {

    ProgressWebView getWebView();

    /**
     * @param titleS 标题，空时只显示返回键
     * @param menuText 右侧文字，空时不显示
     */
    void setTitleBar(String titleS, String menuText);

    /**
     * @param titleS 标题
     * @param figRes 右侧图片资源，0 表示没有图片
     */
    void setTitleWithImage(String titleS, int figRes);
}
