/*
 * Gives the explanation presenter its widgets: two tab labels and the two web views they switch
 * between.
 */
package cn.sellazo.mvp.main.healthv3.wabao.detail.fragment.explain;

import android.webkit.WebView;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;

public interface ExplainView extends BaseView {
    public TextView getTab1View();
    public TextView getTab2View();
    public WebView  getWeb1View();
    public WebView  getWeb2View();
}
