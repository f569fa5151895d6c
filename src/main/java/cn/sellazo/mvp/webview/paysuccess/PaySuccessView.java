/*
 * Exposes the result page's back button and status text, and lets the presenter choose the title
 * by order type, where "4" means recharge.
 */
package cn.sellazo.mvp.webview.paysuccess;

import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;

/**
 * 支付结果页面View
 */
public interface PaySuccessView extends BaseView {

    TextView getBackButton();

    /** 显示支付结果文字的控件 **/
    TextView getStatusView();

    /**
     * 按订单类型设置标题栏（"4"为充值结果，其余为支付结果）
     * @param status 订单类型
     */
    void showPayStatus(String status);
}
