/*
 * Shows the customer service web page in a progress web view and loads it only once the permission
 * flow calls back. inject creates the presenter and asks PermissionUtil for permissions. The
 * result comes back through onRequestPermissionsResult to permissionCallback, which starts the
 * presenter's loading. Back presses walk web history before closing, and activity results go to
 * the presenter so the page's file chooser gets its answer.
 */
package cn.sellazo.mvp.webview.kefu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.utils.permission.PermissionCallback2;
import cn.sellazo.framework.utils.permission.PermissionUtil;
import cn.sellazo.framework.widget.ProgressWebView;

public class KefuActivity extends BaseActivity<KefuPresenter> implements KefuContract {

    private PermissionCallback2 permissionCallback = new PermissionCallback2() {

        @Override
        public void onPermissionResult(int requestCodes) {
            // Only request code 256 starts loading; any other code does not load the page here.
            switch (requestCodes) {
                case 256:
                    presenter.onStart2();
                    break;
            }
        }
    };
    @InjectView(R.id.ac_web_con_pwv)
    ProgressWebView ac_web_con_pwv;

    @SuppressLint({"SetJavaScriptEnabled", "WrongViewCast"})
    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_con;
    }

    @Override
    protected void inject(InitParams params) {
        presenter = new KefuPresenter(this, this);
        // Nothing is loaded at this point; loading waits for the permission result.
        PermissionUtil.requestPermission(KefuActivity.this, permissionCallback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to PermissionUtil, which is what invokes permissionCallback.
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults, permissionCallback);
    }

    @Override
    protected void initViews() {
        TitleBar.create(rootView)
                .setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("客服", getResources().getColor(R.color.blank));
    }


    @Override
    protected void initListeners() {
        TitleBar.getLeftImage().setOnClickListener(this);
    }

    @Override
    protected void initData() {
        exitOnBack = false;
    }


    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.title_leftImage:
                // Goes back while the page has history, and otherwise closes the screen.
                if (ac_web_con_pwv.canGoBack()) {
                    ac_web_con_pwv.goBack();
                } else {
                    AppManager.getAppManager().finishActivity();
                }
                break;
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    public ProgressWebView getWebView() {
        return ac_web_con_pwv;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Needed so that a file picked for the page's upload chooser reaches the presenter's
        // pending callback.
        presenter.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onBackAction() {
        super.onBackAction();
        if (ac_web_con_pwv.canGoBack()) {
            ac_web_con_pwv.goBack();
        } else {
            AppManager.getAppManager().finishActivity();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
