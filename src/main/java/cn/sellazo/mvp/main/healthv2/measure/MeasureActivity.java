/*
 * Runs the scale-measurement screen. It shows the step layouts that MeasurePresenter switches
 * between and gates each new scan behind a chain of checks: location services on API 23 and above,
 * then Bluetooth switched on, then Bluetooth permission. A permission result of 256 posts connect
 * type 12 and asks the presenter for step 1 again. The awaitingSystemPrompt flag is shared by the
 * check chain, the permission callback and onPause, and lets one pause pass without closing the
 * screen. Closing, by the close button or by any other pause, posts type 11 to RxBus and finishes
 * with a slide-to-top animation.
 */
package cn.sellazo.mvp.main.healthv2.measure;

import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.EventLogger;
import cn.sellazo.framework.utils.LocationUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.device.BluetoothHelper;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.utils.permission.BluetoothPermissionHelper;
import cn.sellazo.framework.utils.permission.PermissionCallback2;
import cn.sellazo.framework.utils.statusbar.StatusBarUtil;
import cn.sellazo.framework.utils.log.LogCollector;
import cn.sellazo.mvp.main.healthv2.measure.view.SearchCView;

public class MeasureActivity extends BaseActivity<MeasurePresenter> implements MeasureView {

    @InjectView(R.id.activity_main_healthv2_measure_circle)
    SearchCView activity_main_healthv2_measure_circle;           //扫描效果view
    @InjectView(R.id.activity_main_healthv2_measure_close)
    ImageView activity_main_healthv2_measure_close;              //返回按钮
    @InjectView(R.id.activity_main_healthv2_measure_userHeader)
    ImageView activity_main_healthv2_measure_userHeader;
    @InjectView(R.id.activity_main_healthv2_measure_nikeName)
    TextView activity_main_healthv2_measure_nikeName;
    @InjectView(R.id.activity_main_healthv2_measure_time)
    TextView activity_main_healthv2_measure_time;
    @InjectView(R.id.activity_main_healthv2_measure_step1)
    LinearLayout activity_main_healthv2_measure_step1;           //第一步布局
    @InjectView(R.id.activity_main_healthv2_measure_step3)
    LinearLayout activity_main_healthv2_measure_step3;           //第三步布局
    @InjectView(R.id.activity_main_healthv2_measure_step4)
    LinearLayout activity_main_healthv2_measure_step4;           //第四步布局
    @InjectView(R.id.activity_main_healthv2_measure_step3_reconnect)
    Button activity_main_healthv2_measure_step3_reconnect;       //重新链接设备
    @InjectView(R.id.activity_main_healthv2_measure_step4_reMeasure)
    Button activity_main_healthv2_measure_step4_reMeasure;       //重新测量
    @InjectView(R.id.activity_main_healthv2_measure_step5_image)
    ImageView activity_main_healthv2_measure_step5_image;        //匹配进度图片
    @InjectView(R.id.activity_main_healthv2_measure_step5)
    LinearLayout activity_main_healthv2_measure_step5;           //第五步匹配设备弹出布局

    // Set while a system prompt or settings screen opened from the check chain is expected,
    // so the pause it causes keeps this screen open.
    private boolean awaitingSystemPrompt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_healthv2_measure;
    }

    /**
     * The presenter is built and started here. onStart2 shows step 1 and subscribes to
     * ConnectTypeBean events.
     */
    @Override
    protected void inject(InitParams initParams) {
        // onStart2 reads the step layouts and text views through the view getters at once, so they
        // must already be bound when this runs.
        presenter = new MeasurePresenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        //设置状态栏颜色
        StatusBarUtil.setColor(this, R.color.measure_bg_color);
        //不允许直接返回退出
        exitOnBack = false;
    }

    @Override
    protected void initListeners() {
        // The activity itself is the listener for all three buttons; onClickEvent below switches
        // on their ids.
        activity_main_healthv2_measure_close.setOnClickListener(this);              //返回按钮
        activity_main_healthv2_measure_step3_reconnect.setOnClickListener(this);    //重新链接设备
        activity_main_healthv2_measure_step4_reMeasure.setOnClickListener(this);    //重新测量
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.activity_main_healthv2_measure_close:
                // The presenter's own subscription receives this 11, and showStep has no branch
                // for 11. So it only runs resetViews, which hides every step layout and stops the
                // scan animation and countdown.
                presenter.postConnectType(11);
                AppManager.getInstance().finishCurrentActivity();
                overridePendingTransition(R.anim.finsh_enter_to_top, R.anim.finsh_exit_to_top);
                break;
            // Both retry buttons run the same check chain. Neither restarts scanning directly;
            // only a permission result of 256 does.
            case R.id.activity_main_healthv2_measure_step3_reconnect:
                checkBluetoothState();
                break;
            case R.id.activity_main_healthv2_measure_step4_reMeasure:
                checkBluetoothState();
                break;
        }
    }

    /**
     * 检测蓝牙状态
     */
    private void checkBluetoothState() {
        //判断是否开启GPS
        if (Build.VERSION.SDK_INT >= 23 && !LocationUtils.isLocationEnabled(this)) {
            LogCollector.getInstance().append("checkBluetooth -- 未能开启GPS");
            ShopDialogs.getInstance().showConfirmDialogWithCancel(this, "提示", getResources().getString(R.string.gpsNotifyMsg),
                    false, "取消", "设置", new DialogCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            // Only the confirm path sets the flag. Cancelling closes the dialog
                            // and leaves the screen as it is.
                            awaitingSystemPrompt = true;
                            LocationUtils.openLocationSettings(MeasureActivity.this);
                        }
                    });
        } else {
            LogCollector.getInstance().flush();
            LogCollector.getInstance().append("checkBluetooth -- 检查蓝牙开启状态");
            final boolean isBle = BluetoothHelper.isBluetoothEnabled(this);
            if (isBle) {
                LogCollector.getInstance().append("checkBluetooth -- 蓝牙已经开启 ， 请求蓝牙权限");
                // Set before the request because the permission dialog pauses the activity. The
                // callback clears it, so a request answered without a pause does not leave it set
                // for the next real pause.
                awaitingSystemPrompt = true;
                BluetoothPermissionHelper.requestPermission(this, bluetoothPermissionListener);
            } else {
                // Allowing here only switches Bluetooth on and requests no permission. Scanning
                // starts only after the next retry tap runs this chain again.
                ShopDialogs.getInstance().showConfirmDialogWithCancel(this, "提示", "健康秤应用，请求打开蓝牙"
                        , true, "拒绝", "允许", new DialogCallback() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                LogCollector.getInstance().append("checkBluetooth -- 开启蓝牙");
                                BluetoothHelper.enableBluetooth(MeasureActivity.this);
                            }
                        });
            }
        }
    }

    /**
     * 蓝牙权限请求结果回调
     */
    private PermissionCallback2 bluetoothPermissionListener = new PermissionCallback2() {
        @Override
        public void onPermissionResult(int requestCode) {
            // Cleared for every result code, including ones not handled below, so a later pause
            // closes the screen as normal.
            awaitingSystemPrompt = false;
            switch (requestCode) {
                // Posting 12 first lets other subscribers react. On this presenter's subscription,
                // 12 matches no showStep branch and only resets views. showStep(1) then shows the
                // scan layout, profile and a fresh countdown.
                case 256:
                    LogCollector.getInstance().append("请求蓝牙权限 -- 权限请求成功 -- 开始扫描");
                    presenter.postConnectType(12);
                    presenter.showStep(1);
                    break;
                case 257:
                    presenter.showToast("请您手动开启蓝牙与定位权限");
                    LogCollector.getInstance().append("请求蓝牙权限 -- 权限请求失败");
                    // The event message joins the formatted phone, the user's name and the app
                    // package name from AppConfig.
                    EventLogger.logEvent(MeasureActivity.this, "EVENT_PERMISSION_UN",
                            "手机号：" + StringUtils.formatPhone(AppConfig.UserSession.getPhone()) +
                                    "  姓名：" + AppConfig.UserSession.getName() +
                                    "  版本：" + AppConfig.appContext.getPackageName());
                    break;
            }
        }
    };

    /**
     * 权限返回结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results go to the helper with the same listener, so onPermissionResult above also runs
        // for answers from the system dialog.
        BluetoothPermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults, bluetoothPermissionListener);
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    public SearchCView getCircleView() {
        return activity_main_healthv2_measure_circle;
    }

    @Override
    public LinearLayout getStep1Layout() {
        return activity_main_healthv2_measure_step1;
    }

    @Override
    public LinearLayout getStep3Layout() {
        return activity_main_healthv2_measure_step3;
    }

    @Override
    public LinearLayout getStep4Layout() {
        return activity_main_healthv2_measure_step4;
    }

    @Override
    public LinearLayout getStep5Layout() {
        return activity_main_healthv2_measure_step5;
    }

    @Override
    public ImageView getUserHeaderView() {
        return activity_main_healthv2_measure_userHeader;
    }

    @Override
    public TextView getNickNameView() {
        return activity_main_healthv2_measure_nikeName;
    }

    @Override
    public TextView getTimeView() {
        return activity_main_healthv2_measure_time;
    }

    @Override
    public ImageView getStep5ImageView() {
        return activity_main_healthv2_measure_step5_image;
    }

    @Override
    protected void onBackAction() {
        super.onBackAction();
    }

    @Override
    protected void onPause() {
        // Any pause, such as switching apps or turning the screen off, ends the scan and closes
        // this screen, except the one caused by a system prompt or settings screen opened from
        // the check chain. A measurement never continues in the background. After the close
        // button this posts 11 a second time.
        super.onPause();
        // The flag is consumed here, so it covers exactly one pause.
        if (awaitingSystemPrompt) {
            awaitingSystemPrompt = false;
            return;
        }
        //发送结束扫描广播
        presenter.postConnectType(11);
        AppManager.getInstance().finishActivity(MeasureActivity.class);
        overridePendingTransition(R.anim.finsh_enter_to_top, R.anim.finsh_exit_to_top);
    }
}
