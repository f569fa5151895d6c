/*
 * Exposes the two tab labels and two web views so the presenter can restyle and fill them.
 */
package cn.sellazo.mvp.main.shop.productdetail.fragment.detail;

import android.webkit.WebView;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;

public interface DetailView extends BaseView {

    TextView getTab1();

    TextView getTab2();

    WebView getWeb1();

    WebView getWeb2();
}
