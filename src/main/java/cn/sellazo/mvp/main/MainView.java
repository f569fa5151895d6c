/*
 * Lets the presenter reach the screen's message tab widget.
 */
package cn.sellazo.mvp.main;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.NavigationChild;

public interface MainView extends BaseView {

    NavigationChild getMessageTab();
}
