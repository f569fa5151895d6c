/*
 * Contract the system message presenter uses to set the screen title and to reach the detail text
 * view.
 */
package cn.sellazo.mvp.main.msg.msgdetils.systemmsgdetils;

import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;

public interface SystemMsgDetilsView extends BaseView{
	void showMessage(String content);
	TextView getTvDetils();
}
