/*
 * Hosts the payment web page using the shared web layout. The presenter is built and started
 * inside inject. The title bar's back image closes the page, and getWebView hands the injected web
 * view to the presenter.
 */
package cn.sellazo.mvp.webview.pay.ntwxpay;

import android.view.View;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.widget.ProgressWebView;

/**
 * 支付页面：收银台选定支付方式后打开(url、orderType、payFlag)，PayWebPresenter 加载支付地址并处理支付结果
 */
public class PayWebActivity extends BaseActivity<PayWebPresenter> implements PayView {
    @InjectView(R.id.ac_web_con_pwv)
    ProgressWebView ac_web_con_pwv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_con;
    }

    @Override
    protected void inject(InitParams params) {
        // Created and started in one step. The presenter receives this activity both as its
        // context and as its PayView.
        presenter = new PayWebPresenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("微信支付", getResources().getColor(R.color.blank));
        TitleBar.getLeftImage().setOnClickListener(this);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onClickEvent(View v) {
        // Only the title bar's back image is handled here, and it closes the page without
        // reporting any payment result.
        if (v.getId() == R.id.title_leftImage) {
            AppManager.getInstance().finishCurrentActivity();
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        // Returning false means this page is not skipped from statistics.
        return false;
    }

    @Override
    public ProgressWebView getWebView() {
        return ac_web_con_pwv;
    }
}
