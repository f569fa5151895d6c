/*
 * Drives the health page: it sizes the dashboard views, sends their clicks to HealthPresenter, and
 * runs a Bluetooth scale measurement through location and Bluetooth checks, a permission request,
 * a scan, a connection, a service lookup and packet parsing. A tap on measure calls
 * checkBluetoothEnabled, then permissionCallback, then startScan. From there three broadcast
 * receivers registered in initViews move the flow on: one handles found devices, one handles
 * connection and service events, and one passes readings to onDataReceived. deviceAddress,
 * deviceName, deviceConnected, isClosing and scanMissCount are shared by these receivers and by
 * the two timeout runnables posted on the presenter's handler. Results go into the session user's
 * body info and are reported through presenter.postConnectType and presenter.submitEvaluat.
 */
package cn.sellazo.mvp.main.healthv2;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.ble.BleUuids;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseFragment;
import cn.sellazo.framework.utils.device.BluetoothHelper;
import cn.sellazo.framework.utils.EventLogger;
import cn.sellazo.framework.utils.LocationUtils;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.utils.device.BodyDataParser;
import cn.sellazo.framework.utils.json.GsonUtils;
import cn.sellazo.framework.utils.permission.BluetoothPermissionHelper;
import cn.sellazo.framework.utils.permission.PermissionCallback2;
import cn.sellazo.framework.utils.log.LogCollector;
import cn.sellazo.framework.widget.image.CircleImageView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.MainApplication;
import cn.sellazo.mvp.main.healthv2.view.HealthView;
import cn.sellazo.mvp.user.login.model.AppLoginBean;

import com.app.hubert.library.Controller;
import com.app.hubert.library.HighLight;
import com.app.hubert.library.NewbieGuide;
import com.app.hubert.library.OnGuideChangedListener;
import com.landatia.sdk.ble.BleService;
import com.landatia.sdk.ble.c;
import com.landatia.sdk.ble.f;

import java.util.List;

/**
 * 健康页面
 */

public class HealthFragment extends BaseFragment<HealthPresenter> implements HealthPageView{

    /**
     * These are the two device names the scan accepts, compared without regard to case. The stored
     * name also picks which service uuid onServicesDiscovered looks for.
     */
    private static final String V_SCALE_NAME     = "VScale";
    private static final String BODY_MINI_NAME   = "BodyMini";
    /**
     * The same delay is used for the scan timeout and for the wait after a zero-weight packet.
     */
    private static final long   SCAN_TIMEOUT_MS  = 15000; // 15秒

    @InjectView(R.id.activity_main_healthv2_healthReport_ll)
    LinearLayout activity_main_healthv2_healthReport_ll;
    @InjectView(R.id.activity_main_healthv2_history_ll)
    LinearLayout activity_main_healthv2_history_ll;
    @InjectView(R.id.activity_main_healthv2_rightImg)
    ImageView activity_main_healthv2_rightImg;
    @InjectView(R.id.activity_main_healthv2_measure)
    TextView activity_main_healthv2_measure;
    @InjectView(R.id.ivHeader)
    CircleImageView ivHeader;
    @InjectView(R.id.llWaBao)
    LinearLayout llWaBao;
    @InjectView(R.id.activity_main_healthv2_weightTips)
    TextView activity_main_healthv2_weightTips;
    @InjectView(R.id.activity_main_healthv2_refreshLayout)
    RefreshLayout activity_main_healthv2_refreshLayout;
    @InjectView(R.id.activity_main_healthv2_top_ll)
    LinearLayout activity_main_healthv2_top_ll;
    @InjectView(R.id.activity_main_healthv2_healthview)
    HealthView activity_main_healthv2_healthview;

    // BLE 相关
    private f bleService;
    /**
     * This is set only when service discovery finds the set-user characteristic. sendUserConfig
     * writes the user profile to it, and reports type 3 while it is still null.
     */
    private com.landatia.sdk.ble.b userConfigCharacteristic;
    /**
     * Holds the address of the scale taken from the scan. The connection and data receivers drop
     * any broadcast whose ADDRESS extra differs from it, so once resetBluetooth clears it they
     * ignore the old device.
     */
    private String deviceAddress;
    private String deviceName;
    /**
     * Set to true just before a deliberate disconnect, so the gatt_disconnected broadcast that
     * follows is not shown as an error. It goes back to false when the next scan actually starts.
     */
    private boolean isClosing = false;
    /**
     * Counts scan timeouts in a row that found no matching device. The third one resets it to 0
     * and tries to switch Bluetooth off.
     */
    private int scanMissCount = 0;
    /**
     * Set to true as soon as a matching device is found, before the link is up, so a timeout that
     * still fires does not count as a miss.
     */
    private boolean deviceConnected = false;

    // BLE 广播接收器
    private BroadcastReceiver scanReceiver;
    private BroadcastReceiver connectionReceiver;
    private BroadcastReceiver dataReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_healthv2;
    }

    @Override
    protected void initViews() {
        // The presenter must exist before initReceivers runs, because every receiver callback
        // reports through it.
        presenter = new HealthPresenter(getActivity(),HealthFragment.this);
        presenter.onStart2();
        initReceivers();
    }

    @Override
    protected void initListeners() {
        // Example: a screenHeight of 1920 gives the top block 1920*3/5 = 1152 px, and a
        // screenWidth of 1080 gives a square health view of 1080*4/5 = 864 px. Integer division
        // drops any fraction.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppConfig.screenHeight*3/5);
        activity_main_healthv2_top_ll.setLayoutParams(params);

        RelativeLayout.LayoutParams healthview_params = new RelativeLayout.LayoutParams(AppConfig.screenWidth*4/5, AppConfig.screenWidth*4/5);
        activity_main_healthv2_healthview.setLayoutParams(healthview_params);
    }

    @Override
    protected void initData() {
        // The fragment itself is the click listener for six views, and onClickEvent tells them
        // apart by id.
        activity_main_healthv2_healthReport_ll.setOnClickListener(HealthFragment.this);
        activity_main_healthv2_history_ll.setOnClickListener(HealthFragment.this);
        activity_main_healthv2_rightImg.setOnClickListener(HealthFragment.this);
        activity_main_healthv2_measure.setOnClickListener(HealthFragment.this);
        llWaBao.setOnClickListener(this);
        ivHeader.setOnClickListener(this);
    }

    @Override
    protected void initExtras() {
        showNewbieGuide();
    }

    @Override
    protected void onClickEvent(View view) {
        // Each id hands off to one presenter action. Only the measure button starts the Bluetooth
        // flow on this page.
        switch (view.getId()) {
            case R.id.ivHeader:
                presenter.showUserPicker();
                break;
            case R.id.activity_main_healthv2_rightImg:
                presenter.openUsageExplain();
                break;
            case R.id.activity_main_healthv2_measure:
                // A NoClassDefFoundError on the Bluetooth path is caught here and shown as the
                // unsupported-Bluetooth toast instead of being thrown further.
                try {
                    checkBluetoothEnabled();
                } catch (NoClassDefFoundError e) {
                    presenter.showToast("对不起，您的蓝牙不被支持");
                }
                break;
            case R.id.activity_main_healthv2_healthReport_ll:
                presenter.openReport();
                break;
            case R.id.activity_main_healthv2_history_ll:
                presenter.initDialog();
                break;
            case R.id.llWaBao:
                presenter.queryTrialDetail();
                break;
        }
    }

    // ==================== 蓝牙检测与权限 ====================

    private void checkBluetoothEnabled() {
        // From API 23 the flow needs location turned on first. If it is off, the user only gets a
        // dialog that can open location settings, and nothing resumes the measurement, so they
        // must tap measure again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !LocationUtils.isLocationEnabled(getActivity())) {
            LogCollector.getInstance().append("checkBluetooth -- 未能开启GPS");
            ShopDialogs.getInstance().showConfirmDialogWithCancel(context2,
                    "提示",
                    getResources().getString(R.string.gpsNotifyMsg),
                    false,
                    "取消", "设置",
                    new DialogCallback() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            LocationUtils.openLocationSettings(getActivity());
                        }
                    });
        } else {
            LogCollector.getInstance().flush();
            LogCollector.getInstance().append("checkBluetooth -- 检查蓝牙开启状态");
            // When Bluetooth is already on, the permission request runs and its outcome comes back
            // through permissionCallback.
            if (BluetoothHelper.isBluetoothEnabled(getActivity())) {
                LogCollector.getInstance().append("checkBluetooth -- 蓝牙已经开启 ， 请求蓝牙权限");
                BluetoothPermissionHelper.requestPermission(getActivity(), permissionCallback);
            } else {
                ShopDialogs.getInstance().showConfirmDialogWithCancel(
                        getActivity(),
                        "提示", "脂将军应用，请求打开蓝牙", true,
                        "拒绝", "允许",
                        new DialogCallback() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                LogCollector.getInstance().append("checkBluetooth -- 开启蓝牙");
                                // Confirming only asks the system to enable Bluetooth and records
                                // the request in AppConfig.bluetoothRequested. Nothing on this
                                // page continues the measurement after that.
                                BluetoothHelper.enableBluetooth(getActivity());
                                AppConfig.bluetoothRequested = true;
                            }
                        });
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the system's result to the helper along with the same callback, so the granted
        // and refused outcomes both arrive in permissionCallback.
        BluetoothPermissionHelper.onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults, permissionCallback);
    }

    /**
     * Takes the helper's request id. 256 opens the measure screen, reports type 1 and starts a
     * delayed scan. 257 shows a toast and logs an event with the masked phone, the user name and
     * the package name. Any other id is ignored.
     */
    private PermissionCallback2 permissionCallback = new PermissionCallback2() {
        @Override
        public void onPermissionResult(int requestId) {
            switch (requestId) {
                case 256: // 权限请求成功
                    presenter.openMeasure();
                    presenter.postConnectType(1);
                    LogCollector.getInstance().append("请求蓝牙权限 -- 权限请求成功 -- 开始扫描");
                    startScan(true);
                    break;
                case 257: // 权限请求失败
                    presenter.showToast("请您手动开启蓝牙与定位权限");
                    LogCollector.getInstance().append("请求蓝牙权限 -- 权限请求失败");
                    EventLogger.logEvent(getActivity(), "EVENT_PERMISSION_UN",
                            "手机号：" + StringUtils.formatPhone(AppConfig.UserSession.getPhone()) +
                                    "  姓名：" + AppConfig.UserSession.getName() +
                                    "  版本：" + AppConfig.appContext.getPackageName());
                    break;
            }
        }
    };

    // ==================== 蓝牙操作 ====================

    private void startScan(boolean withDelay) {
        // The BLE helper is fetched from the application on every scan. If it is null, the attempt
        // is reported as type 3 and stops there.
        bleService = ((MainApplication) getActivity().getApplication()).getBleHelper();
        if (bleService == null) {
            LogCollector.getInstance().append("扫描设备 -- 蓝牙服务Ble==null");
            presenter.postConnectType(3);
        } else {
            LogCollector.getInstance().append("调用的蓝牙class=" + String.valueOf(bleService.getClass()));
            // Any previous session is torn down first. With withDelay, the scan call itself then
            // waits 2000 ms on the presenter's handler.
            resetBluetooth();
            if (withDelay) {
                presenter.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // bleService is checked again because this runs two seconds later and may
                        // find it changed.
                        if (bleService == null) {
                            return;
                        }
                        // isClosing is cleared here rather than in resetBluetooth, so the
                        // disconnect caused by the reset above still counts as deliberate.
                        isClosing = false;
                        LogCollector.getInstance().append("扫描设备 -- 设置15秒扫描过程");
                        // Removing the task before posting it leaves only one pending timeout,
                        // even if scans are started back to back.
                        presenter.getHandler().removeCallbacks(scanTimeoutTask);
                        presenter.getHandler().postDelayed(scanTimeoutTask, SCAN_TIMEOUT_MS);
                        LogCollector.getInstance().append("扫描设备 -- 开始扫描");
                        bleService.a();
                    }
                }, 2000);
            } else {
                // Without the delay, only b() is called. No timeout is posted and a() is never
                // reached.
                if (bleService != null) {
                    bleService.b();
                }
            }
        }
    }

    /**
     * Calls b() on the service. If an address is known, it also sets isClosing and passes the
     * address to b(String). Finally it clears the address and the connected flag. With a null
     * service, only the fields are cleared.
     */
    private void resetBluetooth() {
        LogCollector.getInstance().append("扫描设备 -- 重置蓝牙");
        if (bleService != null) {
            bleService.b();
        }
        if (!StringUtils.isEmpty(deviceAddress) && bleService != null) {
            isClosing = true;
            bleService.b(deviceAddress);
        }
        deviceAddress = null;
        deviceConnected = false;
    }

    // ==================== BLE 服务发现 ====================

    private void onServicesDiscovered(List<c> gattServices) {
        // A null or empty service list ends the attempt with type 3.
        if (gattServices == null || gattServices.size() == 0) {
            presenter.postConnectType(3);
            LogCollector.getInstance().append("发现服务 -- gattServices == null || gattServices.size() == 0");
            return;
        }
        LogCollector.getInstance().append("发现服务 -- 蓝牙服务size：" + gattServices.size());
        LogUtils.log("gattServices ： " + gattServices.size());

        // The target service depends on the stored device name. A name that matches neither
        // constant leaves it null, and the method returns without binding anything and without
        // reporting a type.
        String targetServiceUuid = null;
        if (V_SCALE_NAME.equalsIgnoreCase(deviceName)) {
            targetServiceUuid = BleUuids.VSCALE_SERVICE_UUID;
        } else if (BODY_MINI_NAME.equalsIgnoreCase(deviceName)) {
            targetServiceUuid = BleUuids.BODY_MINI_SERVICE_UUID;
        }
        LogUtils.log("targetUUID ： " + targetServiceUuid);
        LogCollector.getInstance().append("发现服务 -- targetUUID：" + targetServiceUuid);

        if (targetServiceUuid == null) {
            return;
        }

        LogCollector.getInstance().append("发现服务 -- 根据蓝牙秤的uuid获取特征通道");
        // Only a service whose uuid equals the target, ignoring case, is searched. In it, the
        // test-result characteristic is passed to c and then a with the stored address, and the
        // set-user characteristic is kept for sendUserConfig.
        for (c service : gattServices) {
            String uid = service.a().toString();
            LogUtils.log("uuid : " + uid);
            LogCollector.getInstance().append("发现服务 -- 特征通道：" + uid);
            if (targetServiceUuid.equalsIgnoreCase(uid)) {
                List<com.landatia.sdk.ble.b> characteristics = service.b();
                for (com.landatia.sdk.ble.b ch : characteristics) {
                    LogUtils.log(" Characteristic uuid : " + ch.a().toString());
                    if (BleUuids.BLE_SCALE_TEST_RESULT_CHARACTERISTIC_UUID.equalsIgnoreCase(ch.a().toString())) {
                        LogUtils.log("BLE_SCALE_TEST_RESULT_CHARACTERISTIC_UUID");
                        LogCollector.getInstance().append("发现服务 -- BLE_SCALE_TEST_RESULT_CHARACTERISTIC_UUID");
                        int charaProp = ch.c();
                        if ((charaProp | 0x10) > 0) {
                            LogCollector.getInstance().append("发现服务 -- charaProp");
                            bleService.c(deviceAddress, ch);
                            bleService.a(deviceAddress, ch);
                        }
                    } else if (BleUuids.BLE_SCALE_SET_USER_CHARACTERISTIC_UUID.equalsIgnoreCase(ch.a().toString())) {
                        LogUtils.log("BLE_SCALE_SET_USER_CHARACTERISTIC_UUID");
                        LogCollector.getInstance().append("发现服务 -- BLE_SCALE_SET_USER_CHARACTERISTIC_UUID");
                        userConfigCharacteristic = ch;
                    }
                }
            }
        }
    }

    // ==================== 测量流程 ====================

    private void sendUserConfig(AppLoginBean userInfo) {
        // Type 2 is reported before the checks, so a failure just below is followed by type 3.
        presenter.postConnectType(2);
        // A profile is written only when the characteristic exists and the user has a height.
        // buildUserInfo encodes the bean, the bytes are set on the characteristic, and then it is
        // handed to the service with "old".
        if (userConfigCharacteristic != null && !StringUtils.isEmpty(userInfo.getHeigth())) {
            byte[] value = BodyDataParser.buildUserInfo(userInfo);
            LogUtils.log(GsonUtils.toJson2(userInfo) + "====" + GsonUtils.toJson2(value));
            userConfigCharacteristic.a(value);
            bleService.a(deviceAddress, userConfigCharacteristic, "old");
            LogCollector.getInstance().append("开始测量 -- 已经发送用户信息进入体重秤 数据为：" + GsonUtils.toJson2(value));
        } else {
            presenter.postConnectType(3);
            LogCollector.getInstance().append("开始测量 -- mOldScaleConfigCharacteristic == null");
        }
    }

    /**
     * Sorts each packet by its leading bytes into one of three cases: a weight-only reading, a
     * weight packet that comes before the body-fat phase, or the body-composition result. A null
     * packet is ignored.
     */
    public void onDataReceived(byte[] value) {
        if (value == null) {
            return;
        }

        // The high nibble of byte 0 selects weight-only mode. For example, 0x1A & 0xF0 = 0x10
        // matches, but 0x2A does not.
        boolean isWeightOnly = (value[0] & 0xF0) == 0x10;

        if (isWeightOnly) {
            // 只测体重
            LogUtils.log("测体重");
            float weight = BodyDataParser.parseWeight(value);
            LogCollector.getInstance().append("开始测量 -- 只测体重：" + weight);
            AppConfig.UserSession.getUserInfoBean().mBodyInfo.mWeight = String.valueOf(weight);
            LogUtils.log("1");
            // A weight-only reading ends the session flow with type 3 once the weight is stored.
            presenter.postConnectType(3);
        } else if (value.length > 4 && value[2] == 0 && value[3] == 0) {
            // 体重测量
            LogUtils.log("测体重");
            // The second case needs bytes 2 and 3 to be zero and more than four bytes in all.
            // Reading the weight needs index 5, so a five-byte packet of this kind is treated as a
            // failed measurement.
            if (value.length > 5) {
                // Weight is a big-endian 16-bit count of tenths of a kilogram. Example: bytes 0x02
                // and 0x9A give (2*256 + 154) / 10.0 = 66.6.
                float weightKg = (float) (((value[4] & 0xFF) * 256 + (value[5] & 0xFF)) / 10.0);
                // Every zero-weight packet re-arms measureErrorTask. The error therefore fires
                // only if no nonzero weight arrives within SCAN_TIMEOUT_MS of the last zero
                // packet.
                if (weightKg == 0) {
                    // 体重为0，等待下一包，超时则提示异常
                    LogUtils.log("runnableMeasureError被postAtTime掉");
                    LogCollector.getInstance().append("开始测量 -- 测量体脂与体重：" + weightKg);
                    presenter.getHandler().removeCallbacks(measureErrorTask);
                    presenter.getHandler().postDelayed(measureErrorTask, SCAN_TIMEOUT_MS);
                } else {
                    // 体重有效，发送用户信息进入体脂测量
                    presenter.getHandler().removeCallbacks(measureErrorTask);
                    // Rounds to one decimal place: 66.64 becomes Math.round(666.4) / 10f = 66.6.
                    // sendUserConfig then sends the profile with this weight already stored in the
                    // session bean.
                    AppConfig.UserSession.getUserInfoBean().mBodyInfo.mWeight =
                            String.valueOf(Math.round(weightKg * 10f) / 10f);
                    LogCollector.getInstance().append("开始测量 -- 向秤写入体重，供其测量脂肪：" + AppConfig.UserSession.getUserInfoBean().mBodyInfo.mWeight);
                    LogUtils.log("向秤写入体重，供其测量脂肪" + AppConfig.UserSession.getUserInfoBean().mBodyInfo.mWeight);
                    sendUserConfig(AppConfig.UserSession.getUserInfoBean());
                }
            } else {
                LogCollector.getInstance().append("开始测量 -- 测体重时出现异常");
                LogUtils.log("2");
                presenter.postConnectType(5);
                LogUtils.log("mPresenter.hideDialog()====5");
                resetWithMessage("测量失败，请下秤重测");
            }
        } else {
            // 体质测量
            LogCollector.getInstance().append("开始测量 -- 体质测量");
            LogUtils.log("根据体重测脂肪mUserInfo : " + GsonUtils.toJson2(AppConfig.UserSession.getUserInfoBean()));
            // parseBodyData combines the packet with the session user's bean. A null result and an
            // empty water value both count as failure, giving type 5 and a reset.
            AppLoginBean bodyData = BodyDataParser.parseBodyData(value, AppConfig.UserSession.getUserInfoBean());
            LogCollector.getInstance().append("开始测量 -- 体质测量：" + (bodyData == null ? "null" : GsonUtils.toJson2(bodyData.getmBodyInfo())));

            if (bodyData == null) {
                LogCollector.getInstance().append("开始测量 -- 体质测量失败1");
                LogUtils.log("3");
                presenter.postConnectType(5);
                resetWithMessage("测量失败，请下秤重测");
            } else if (StringUtils.isEmpty(bodyData.getmBodyInfo().getmWater())) {
                LogCollector.getInstance().append("开始测量 -- 体质测量失败2");
                LogUtils.log("4");
                presenter.postConnectType(5);
                resetWithMessage("测量失败，请下秤重测");
            } else {
                LogCollector.getInstance().append("开始测量 -- 体质测量成功 -- 关闭连接");
                // On success, the result is submitted and the link is closed with isClosing set,
                // so the disconnect broadcast that follows raises no error toast.
                presenter.submitEvaluat();
                isClosing = true;
                bleService.b(deviceAddress);
            }
        }
    }

    /** 扫描超时 */
    private Runnable scanTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (bleService != null) {
                if (!deviceConnected) {
                    LogCollector.getInstance().append("扫描设备 -- 15s未能检测到蓝牙");
                    bleService.b();
                    EventLogger.logEvent(getActivity(), "EVENT_FIND_BLE",
                            "手机号：" + StringUtils.formatPhone(AppConfig.UserSession.getPhone()) +
                                    "  姓名：" + AppConfig.UserSession.getName() +
                                    "  版本：" + AppConfig.appContext.getPackageName());
                    LogUtils.log("5");
                    presenter.postConnectType(3);
                    scanMissCount++;
                    // Example: three timeouts in a row with no find bring the count to 3. It is
                    // reset to 0 and disableBluetooth is tried, with a log entry only when that
                    // returns true. A find in between resets the count in scanReceiver.
                    if (scanMissCount == 3) {
                        scanMissCount = 0;
                        if (BluetoothHelper.disableBluetooth(getActivity())) {
                            LogCollector.getInstance().append("扫描设备 -- 多次未能搜索到蓝牙 ， 已为您尝试重置蓝牙状态");
                        }
                    }
                } else {
                    scanMissCount = 0;
                }
            }
        }
    };

    /** 测量超时 */
    private Runnable measureErrorTask = new Runnable() {
        @Override
        public void run() {
            LogUtils.log("6");
            LogCollector.getInstance().append("扫描设备 -- 第一次测量失败的时候，长时间未能反馈");
            presenter.postConnectType(3);
            LogUtils.log("mPresenter.hideDialog()====4");
            LogUtils.log("runnableMeasureError被remove掉run");
            resetWithMessage("测量出现异常，请下秤重测");
        }
    };

    /**
     * Drops the current device through resetBluetooth before showing the toast, so later
     * broadcasts for that address are ignored.
     */
    private void resetWithMessage(String msg) {
        resetBluetooth();
        presenter.showToast(msg);
    }

    // ==================== HealthPageView 接口实现 ====================

    @Override
    public CircleImageView getHeadView() {
        return ivHeader;
    }

    @Override
    public TextView getScoreText() {
        return activity_main_healthv2_weightTips;
    }

    /**
     * Showing the connect tip here only tears down the Bluetooth session.
     */
    @Override
    public void showConnectTip() {
        resetBluetooth();
    }

    /**
     * isTry is not read. Every call starts a delayed scan.
     */
    @Override
    public void setMeasureVisible(boolean isTry) {
        startScan(true);
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return activity_main_healthv2_refreshLayout;
    }

    @Override
    public HealthView getHealthView() {
        return activity_main_healthv2_healthview;
    }

    // ==================== 广播接收器 ====================

    private void initReceivers() {
        // Handles three scan actions. Unsupported BLE finishes all activities and shows a toast. A
        // found device is checked by name. A missing adapter reports type 3 and shows a toast.
        scanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String action = intent.getAction();
                if ("com.landatia.sdk.ble.not_supported".equals(action)) {
                    LogCollector.getInstance().append("扫描设备 -- BLE_NOT_SUPPORTED");
                    AppManager.getInstance().finishAllActivities();
                    presenter.showToast("对不起，您的蓝牙不被支持");
                } else if ("com.landatia.sdk.ble.device_found".equals(action)) {
                    BluetoothDevice device = intent.getExtras().getParcelable("DEVICE");
                    LogUtils.log("发现设备" + device.getName());
                    LogCollector.getInstance().append("扫描设备 -- 已经发现的设备有：" + device.getName());
                    // Devices with any other name are ignored, and the scan goes on until the
                    // timeout.
                    if (V_SCALE_NAME.equalsIgnoreCase(device.getName()) ||
                            BODY_MINI_NAME.equalsIgnoreCase(device.getName())) {
                        // A matching name with an address calls b(), records the device and sets
                        // the flags. After 100 ms it removes the pending timeout and calls
                        // e(address). An exception there resets the session and reports type 3.
                        if (!StringUtils.isEmpty(device.getAddress())) {
                            if (bleService != null) {
                                bleService.b();
                            }
                            deviceConnected = true;
                            scanMissCount = 0;
                            LogCollector.getInstance().append("扫描设备 -- 设备已经被发现：" + device.getName());
                            deviceAddress = device.getAddress();
                            deviceName = device.getName();
                            presenter.getHandler().postDelayed(new Runnable() {
                                public void run() {
                                    presenter.getHandler().removeCallbacks(scanTimeoutTask);
                                    LogCollector.getInstance().append("请求设备连接");
                                    if (bleService != null) {
                                        try {
                                            bleService.e(deviceAddress);
                                        } catch (Exception e) {
                                            resetWithMessage("连接失败，请重试！");
                                            presenter.postConnectType(3);
                                        }
                                    }
                                }
                            }, 100);
                        } else {
                            // A matching name with an empty address calls b() and reports type 3
                            // instead of connecting.
                            if (bleService != null) {
                                bleService.b();
                            }
                            deviceConnected = false;
                            LogCollector.getInstance().append("扫描设备 -- 设备已经被发现：地址为null" + device.getName());
                            LogUtils.log("8");
                            presenter.postConnectType(3);
                        }
                    }
                } else if ("com.landatia.sdk.ble.no_bt_adapter".equals(action)) {
                    LogUtils.log("9");
                    LogCollector.getInstance().append("扫描设备 -- BLE_NO_BT_ADAPTER");
                    presenter.postConnectType(3);
                    presenter.showToast("BleService.BLE_NO_BT_ADAPTER");
                }
            }
        };

        connectionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle extras = intent.getExtras();
                // Broadcasts for another address, or ones arriving after a reset cleared
                // deviceAddress, are ignored.
                if (deviceAddress == null ||
                        !deviceAddress.equals(extras.getString("ADDRESS"))) {
                    LogCollector.getInstance().append("设备链接 -- mDeviceAddress == null\n" +
                            "                        || !mDeviceAddress.equals(extras\n" +
                            "                        .getString(BleService.EXTRA_ADDR)");
                    return;
                }
                String action = intent.getAction();
                if ("com.landatia.sdk.ble.gatt_connected".equals(action)) {
                    LogUtils.log("连接成功");
                    deviceConnected = true;
                    presenter.postConnectType(2);
                    LogCollector.getInstance().append("设备链接 -- 连接成功");
                } else if ("com.landatia.sdk.ble.gatt_disconnected".equals(action)) {
                    // A disconnect while isClosing is false is treated as a lost connection, so it
                    // triggers a reset, a toast and type 3.
                    if (!isClosing) {
                        LogUtils.log("连接失败");
                        resetWithMessage("连接出现异常，请重试...");
                        deviceConnected = false;
                        presenter.postConnectType(3);
                        LogCollector.getInstance().append("设备链接 -- 连接失败");
                    }
                } else if ("com.landatia.sdk.ble.service_discovered".equals(action)) {
                    LogUtils.log("发现服务");
                    LogCollector.getInstance().append("设备链接 -- 发现服务");
                    // Services are read 500 ms after the discovery broadcast by calling
                    // c(deviceAddress) and passing the list to onServicesDiscovered.
                    presenter.getHandler().postDelayed(new Runnable() {
                        public void run() {
                            LogCollector.getInstance().append("设备链接 -- 服务获取");
                            onServicesDiscovered(bleService.c(deviceAddress));
                        }
                    }, 500);
                }
            }
        };

        dataReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle extras = intent.getExtras();
                if (deviceAddress == null ||
                        !deviceAddress.equals(extras.getString("ADDRESS"))) {
                    return;
                }
                String action = intent.getAction();
                if ("com.landatia.sdk.ble.characteristic_read".equals(action) ||
                        "com.landatia.sdk.ble.characteristic_changed".equals(action)) {
                    byte[] value = extras.getByteArray("VALUE");
                    LogUtils.log("mBleReceiver3====1");
                    // Packets are forwarded only while the stored name matches V_SCALE_NAME.
                    // Packets from a device named like BODY_MINI_NAME stop here.
                    if (V_SCALE_NAME.equalsIgnoreCase(deviceName)) {
                        LogUtils.log("mBleReceiver3====2");
                        onDataReceived(value);
                    }
                }
            }
        };

        // All three receivers are registered with the same BleService.a() call. Each one picks out
        // its own actions from intent.getAction().
        getActivity().registerReceiver(scanReceiver, BleService.a());
        getActivity().registerReceiver(connectionReceiver, BleService.a());
        getActivity().registerReceiver(dataReceiver, BleService.a());
    }

    /**
     * Unregisters each receiver that initReceivers created. If a device address is still held, it
     * also passes that address to b(String).
     */
    public void unregisterReceivers() {
        if (scanReceiver != null) {
            getActivity().unregisterReceiver(scanReceiver);
        }
        if (connectionReceiver != null) {
            getActivity().unregisterReceiver(connectionReceiver);
        }
        if (dataReceiver != null) {
            getActivity().unregisterReceiver(dataReceiver);
        }
        if (bleService != null && deviceAddress != null) {
            bleService.b(deviceAddress);
        }
    }

    @Override
    public void onDestroy() {
        // The receivers are removed before the superclass teardown runs.
        unregisterReceivers();
        super.onDestroy();
    }

    // ==================== 新手引导 ====================

    private void showNewbieGuide() {
        // Three guides run in a chain, each built and shown from the previous one's onRemoved.
        // They highlight the report block, then the history block, then the right image. Each
        // label is the guide number with AppConfig.userChannel appended.
        NewbieGuide.with(getActivity())
                .setLabel("guide1" + AppConfig.userChannel)
                .addHighLight(activity_main_healthv2_healthReport_ll, HighLight.Type.CIRCLE)
                .setLayoutRes(R.layout.activity_newbleguide1, R.id.activity_newbleguide_close)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        NewbieGuide.with(getActivity())
                                .setLabel("guide2" + AppConfig.userChannel)
                                .addHighLight(activity_main_healthv2_history_ll, HighLight.Type.CIRCLE)
                                .setLayoutRes(R.layout.activity_newbleguide2, R.id.activity_newbleguide_close)
                                .setOnGuideChangedListener(new OnGuideChangedListener() {
                                    @Override
                                    public void onShowed(Controller controller) {
                                    }

                                    @Override
                                    public void onRemoved(Controller controller) {
                                        NewbieGuide.with(getActivity())
                                                .setLabel("guide3" + AppConfig.userChannel)
                                                .addHighLight(activity_main_healthv2_rightImg, HighLight.Type.CIRCLE)
                                                .setLayoutRes(R.layout.activity_newbleguide3, R.id.activity_newbleguide_close)
                                                .setOnGuideChangedListener(new OnGuideChangedListener() {
                                                    @Override
                                                    public void onShowed(Controller controller) {
                                                    }

                                                    @Override
                                                    public void onRemoved(Controller controller) {
                                                    }
                                                })
                                                .show();
                                    }
                                })
                                .show();
                    }
                })
                .show();
    }
}
