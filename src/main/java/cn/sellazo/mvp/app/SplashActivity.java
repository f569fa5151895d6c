/*
 * Startup screen that shows the splash image and gates entry to the app on permissions. inject
 * creates the SplashPresenter, with this activity serving as both its context and its SplashView.
 * initViews opens a HiPermission request for several permissions at once. Finishing it hands
 * control to the presenter, which starts location and the splash animation. Closing it shows a
 * toast and exits the app. getImageView exposes the injected image so the presenter can animate
 * it.
 */
package cn.sellazo.mvp.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.base.status.AppStatus;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.statusbar.StatusBarUtil;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;

/**
 * 启动界面，加载 Logo 等
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashView {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Stored before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        AppStatus.getInstance().setStatus(2);
        super.onCreate(savedInstanceState);
    }


    /**
     * Filled by SplashActivity$$ViewInjector.inject from the view with this id and cleared by
     * reset.
     */
    @InjectView(R.id.activity_splash_img)
    ImageView activity_splash_img;

    /***
     * 绑定布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * 设置注入参数
     *
     * @param config
     */
    @Override
    protected void inject( InitParams config) {
        presenter = new SplashPresenter(this,this);
        // Logs whether the image view has already been injected at the point the presenter is
        // created.
        LogUtils.log(activity_splash_img == null? "activity_splash_img == null" :"activity_splash_img != null");
    }

    /**
     * 初始化View
     */
    @Override
    protected void initViews() {
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        /**开启权限*/
        HiPermission.create(this)
                .title("提示")
                .msg(getString(R.string.permission_cus_msg))
                .style(R.style.PermissionRedStyle)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        LogUtils.log("权限onClose");
                        // Closing the request ends the whole app through AppManager, not just this
                        // screen.
                        presenter.showToast("权限被拒绝无法进入纤客APP");
                        AppManager.getInstance().exitApp();
                    }

                    @Override
                    public void onFinish() {
                        LogUtils.log("权限启动OK");
                        // onStart2 must come before initDialog, because initDialog sets a listener
                        // on the animation that onStart2 creates. In the reverse order that call
                        // would hit a null animation outside initDialog's try block.
                        presenter.onStart2();
                        presenter.initDialog();
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                        LogUtils.log("onDeny");
                    }

                    @Override
                    public void onGuarantee(String permission, int position) {
                        LogUtils.log("onGuarantee");
                    }
                });
    }

    @Override
    protected void initListeners() {


    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }


    @Override
    public ImageView getImageView() {
        // Read by SplashPresenter.initDialog to start the splash animation; null if injection has
        // not happened.
        return activity_splash_img;
    }

    protected AMapLocationClient locationClient = null;
    protected AMapLocationClientOption locationClientOption = null;

}
