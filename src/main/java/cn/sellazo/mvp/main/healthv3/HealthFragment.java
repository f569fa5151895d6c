/*
 * Runs the home screen's body-scale flow over Bluetooth Low Energy and exposes the injected views
 * to HealthV3Presenter. openBluetoothScan checks location, Bluetooth and permissions before a scan
 * starts. Three broadcast receivers, registered in refreshHeadImage, do the rest: a device with a
 * matching name stops the scan and connects, service discovery finds the result and user-info
 * characteristics, and incoming data is decoded by handleMeasurement. handleMeasurement may write
 * user info back to the scale and finally submits the result. deviceAddress, deviceName,
 * deviceFound and measuringFlag are shared state, and the presenter's handler runs the delays and
 * the 15 s scan and measurement timeouts.
 */
package cn.sellazo.mvp.main.healthv3;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.ble.BleUuids;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseFragment;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.utils.EventLogger;
import cn.sellazo.framework.utils.LocationUtils;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.device.BluetoothHelper;
import cn.sellazo.framework.utils.device.BodyDataParser;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.utils.permission.BluetoothPermissionHelper;
import cn.sellazo.framework.utils.permission.PermissionCallback2;
import cn.sellazo.framework.utils.json.GsonUtils;
import cn.sellazo.framework.utils.log.LogCollector;
import cn.sellazo.framework.widget.image.CircleImageView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.MainApplication;
import cn.sellazo.mvp.main.healthv3.view.HealthV3View;
import cn.sellazo.mvp.user.login.model.AppLoginBean;

import com.landatia.sdk.ble.BleService;
import com.landatia.sdk.ble.c;
import com.landatia.sdk.ble.f;

import java.util.List;

/**
 * 主页
 */
public class HealthFragment extends BaseFragment<HealthV3Presenter> implements HealthV3Contract {
    @InjectView(R.id.llTop)
    LinearLayout llTop;
    @InjectView(R.id.gvApp)
    GridView gvApp;
    @InjectView(R.id.ivHeader)
    CircleImageView ivHeader;
    @InjectView(R.id.ivUsexplain)
    ImageView ivUsexplain;
    @InjectView(R.id.rflView)
    RefreshLayout rflView;
    @InjectView(R.id.tvBmi)
    TextView tvBmi;
    @InjectView(R.id.tvScore)
    TextView tvScore;
    @InjectView(R.id.hvDashboard)
    HealthV3View hvDashboard;

    /**
     * Assigned only in scanDevice, from MainApplication, so it stays null until the first scan.
     */
    private f bleService;
    /**
     * Set during service discovery and read by sendUserInfo when the user's data is written to the
     * scale.
     */
    private com.landatia.sdk.ble.b userInfoCharacteristic;
    /**
     * Set when a matching device is found and cleared by resetBluetooth. Both address-filtered
     * receivers compare each broadcast's ADDRESS extra against it.
     */
    private String deviceAddress;

    // 测量时设备断开，避免出现连接失败消息
    private boolean measuringFlag = false;

    // 是否找到蓝牙
    private boolean deviceFound = false;
    // 连接设备
    private static final String deviceNameScale = "VScale";
    private static final String deviceNameBodyMini = "BodyMini";
    /**
     * Name of the device found last. It selects the service UUID in handleGattServices and decides
     * whether dataReceiver decodes frames.
     */
    private String deviceName;
    // 扫描超时时间
    private static final long scanTimeoutMillis = 15 * 1000;

    /**
     * 蓝牙搜索是否能找到设备异常次数，超过2次重启蓝牙解决搜索不到设备 或者很难找到的问题
     */
    private int scanFailCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_healthv3;
    }

    @Override
    protected void initViews() {
        // The presenter is created and given this view first, because the receivers registered
        // next by refreshHeadImage call it from every callback.
        presenter = new HealthV3Presenter(getActivity(), this);
        presenter.onStart2();
        refreshHeadImage();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        // Clicks on both views go to onClickEvent, which hands them to presenter.initDialog and
        // presenter.openUseExplain.
        ivHeader.setOnClickListener(this);
        ivUsexplain.setOnClickListener(this);
    }

    @Override
    protected void initExtras() {
    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.ivHeader:
                presenter.initDialog();
                break;
            case R.id.ivUsexplain:
                presenter.openUseExplain();
                break;
        }
    }

    @Override
    public LinearLayout getHeaderLayout() {
        return llTop;
    }

    @Override
    public GridView getMenuGrid() {
        return gvApp;
    }

    @Override
    public CircleImageView getHeadImage() {
        return ivHeader;
    }

    /**
     * Request code 256 takes the granted path: it calls the presenter's openMeasure (not this
     * fragment's), reports type 1 and starts a scan. Code 257 only shows a toast and logs an event
     * with the session's formatted phone, name and package name. Any other code is ignored.
     */
    private PermissionCallback2 permissionCallback = new PermissionCallback2() {
        @Override
        public void onPermissionResult(int requestCode) {
            switch (requestCode) {
                case 256:
                    // 授权成功
                    presenter.openMeasure();
                    presenter.postConnectType(1);
                    LogCollector.getInstance().append("请求蓝牙权限 -- 权限请求成功 -- 开始扫描");
                    // 调用扫描设备
                    scanDevice(true);
                    break;
                case 257:
                    //授权失败！
                    presenter.showToast("请您手动开启蓝牙与定位权限");
                    LogCollector.getInstance().append("请求蓝牙权限 -- 权限请求失败");
                    EventLogger.logEvent(getActivity(), "EVENT_PERMISSION_UN", "手机号："
                            + StringUtils.formatPhone(AppConfig.UserSession.getPhone()) + "  姓名："
                            + AppConfig.UserSession.getName() + "  版本：" + AppConfig.appContext.getPackageName());
                    break;
            }
        }
    };

    /**
     * On Android 6.0+ with location off, a dialog whose confirm opens the location settings is
     * shown and the method returns, with nothing retried afterwards. Otherwise the log collector
     * is cleared so it covers just this attempt. With Bluetooth on, permission is requested and
     * the result arrives at permissionCallback; with it off, confirming the dialog asks to enable
     * Bluetooth and sets AppConfig.bluetoothRequested.
     */
    @Override
    public void openBluetoothScan() {
        //检查GPS是否开启（Android 6.0+）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !LocationUtils.isLocationEnabled(getActivity())) {
            LogCollector.getInstance().append("checkBluetooth -- 未能开启GPS");
            ShopDialogs.getInstance().showConfirmDialogWithCancel(context2, "提示", getResources()
                            .getString(R.string.gpsNotifyMsg), false, "取消", "设置", new DialogCallback() {
                        @Override
                        public void onConfirm() {
                            LocationUtils.openLocationSettings(getActivity());
                        }

                        @Override
                        public void onCancel() {
                        }
                    }
            );
            return;
        }
        LogCollector.getInstance().clear();
        LogCollector.getInstance().append("checkBluetooth -- 检查蓝牙开启状态");
        //判断是否需要开启蓝牙，不需要直接搜索
        if (BluetoothHelper.isBluetoothEnabled(getActivity())) {
            LogCollector.getInstance().append("checkBluetooth -- 蓝牙已经开启 ， 请求蓝牙权限");
            BluetoothPermissionHelper.requestPermission(getActivity(), permissionCallback);
        } else {
            ShopDialogs.getInstance().showConfirmDialogWithCancel(
                    getActivity(), "提示", "健康秤应用，请求打开蓝牙",
                    true, "拒绝", "允许", new DialogCallback() {
                        @Override
                        public void onConfirm() {
                            LogCollector.getInstance().append("checkBluetooth -- 开启蓝牙");
                            BluetoothHelper.enableBluetooth(getActivity());
                            AppConfig.bluetoothRequested = true;
                        }

                        @Override
                        public void onCancel() {
                        }
                    }
            );
        }
    }

    /**
     * 处理权限请求结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the same callback to the helper, so system permission results end up in
        // permissionCallback.
        BluetoothPermissionHelper.onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults, permissionCallback);
    }


    @Override
    public RefreshLayout getRefreshLayout() {
        return rflView;
    }

    @Override
    public void showConnectPrompt() {
        // Only tears down the current scan and connection through resetBluetooth; no prompt is
        // shown here.
        resetBluetooth();
    }

    @Override
    public void setConnected(boolean flag) {
        // The flag is ignored: every call restarts the scan flow.
        scanDevice(true);
    }

    @Override
    public TextView getBmiText() {
        return tvBmi;
    }

    @Override
    public TextView getScoreText() {
        return tvScore;
    }

    @Override
    public HealthV3View getWeightView() {
        return hvDashboard;
    }

    /**
     * 设备搜索
     */
    private void scanDevice(final boolean start) {
        // The helper is read from MainApplication again on each call. A null helper reports type 3
        // and nothing else happens. Otherwise the previous scan and connection are reset first, so
        // a new scan never starts while an old address is still held.
        bleService = ((MainApplication) getActivity().getApplication()).getBleHelper();
        if (bleService == null) {
            LogCollector.getInstance().append("扫描设备 -- 蓝牙服务Ble==null");
            presenter.postConnectType(3);
        } else {
            LogCollector.getInstance().append("调用的蓝牙class=" + bleService.getClass());
            resetBluetooth();
            if (start) {
                // 开始扫描
                presenter.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // bleService is checked again because a later scanDevice call can replace
                        // it with null during the 2 s delay.
                        if (bleService != null) {
                            // Cleared so that a disconnect in the new session is reported again by
                            // connectionReceiver.
                            measuringFlag = false;
                            LogCollector.getInstance().append("扫描设备 -- 设置15秒扫描过程");
                            // 设置超过15s未找到则弹出框
                            presenter.getHandler()
                                    .removeCallbacks(scanTimeoutRunnable);
                            // The pending timeout is removed first, so repeated scans keep a
                            // single 15 s check (15 * 1000 ms) instead of stacking several.
                            presenter.getHandler().postDelayed(
                                    scanTimeoutRunnable, scanTimeoutMillis);
                            LogCollector.getInstance().append("扫描设备 -- 开始扫描");
                            // Called only after the timeout is armed, so every scan started here
                            // is followed by the subscribeEvents check.
                            bleService.a();
                        }
                    }
                }, 2000);
            } else {
                // 停止扫描
                if (bleService != null) {
                    bleService.b();
                }
            }
        }
    }

    /**
     * 重置蓝牙连接状态,初始化需要的变量
     */
    private void resetBluetooth() {
        // If an address is held, measuringFlag is set before b(deviceAddress), so a disconnect
        // broadcast that follows does not raise the connection-error toast. Clearing deviceAddress
        // then makes both address-filtered receivers drop further broadcasts for the old device.
        // Clearing deviceFound makes a pending timeout count the scan as failed.
        LogCollector.getInstance().append("扫描设备 -- 重置蓝牙");
        if (bleService != null) {
            // 停止扫描
            bleService.b();
        }
        if (!StringUtils.isEmpty(deviceAddress)) {
            if (bleService != null) {
                measuringFlag = true;
                bleService.b(deviceAddress);
            }
        }
        deviceAddress = null;
        deviceFound = false;
    }

    /**
     * 查找测量结果与用户信息的特征通道
     */
    private void handleGattServices(List<c> gattServices) {
        // The target service UUID is chosen from deviceName, compared for VScale or BodyMini
        // without regard to case. An empty or null list reports type 3, while an unknown name
        // returns without reporting anything.
        String targetUUID = null;
        if (gattServices == null || gattServices.size() == 0) {
            presenter.postConnectType(3);
            LogCollector.getInstance().append("发现服务 -- gattServices == null || gattServices.size() == 0");
            return;
        }
        LogCollector.getInstance().append("发现服务 -- 蓝牙服务size：" + gattServices.size());
        LogUtils.log("gattServices ： " + gattServices.size());
        if (deviceNameScale.equalsIgnoreCase(deviceName)) {
            targetUUID = BleUuids.VSCALE_SERVICE_UUID;
        } else if (deviceNameBodyMini.equalsIgnoreCase(deviceName)) {
            targetUUID = BleUuids.BODY_MINI_SERVICE_UUID;
        }
        LogUtils.log("targetUUID ： " + targetUUID);
        LogCollector.getInstance().append("发现服务 -- targetUUID：" + targetUUID);
        if (targetUUID == null)
            return;
        LogCollector.getInstance().append("发现服务 -- 根据蓝牙秤的uuid获取特征通道");
        for (c gattService : gattServices) {
            String uuid = gattService.a().toString();
            LogUtils.log("uuid : " + uuid);
            LogCollector.getInstance().append("发现服务 -- 特征通道：" + uuid);
            // Only services whose UUID equals the target, ignoring case, are searched for
            // characteristics.
            if (!targetUUID.equalsIgnoreCase(uuid))
                continue;

            List<com.landatia.sdk.ble.b> gattCharacteristics = gattService
                    .b();
            for (com.landatia.sdk.ble.b gattCharacter : gattCharacteristics) {
                LogUtils.log(" Characteristic uuid : "
                        + gattCharacter.a().toString());
                if (BleUuids.BLE_SCALE_TEST_RESULT_CHARACTERISTIC_UUID.equalsIgnoreCase(gattCharacter
                        .a().toString())) {
                    LogUtils.log("BLE_SCALE_TEST_RESULT_CHARACTERISTIC_UUID");
                    LogCollector.getInstance().append("发现服务 -- BLE_SCALE_TEST_RESULT_CHARACTERISTIC_UUID");
                    // Enable notification
                    final int charaProp = gattCharacter.c();
                    if ((charaProp | BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                        LogCollector.getInstance().append("发现服务 -- charaProp");
                        // The result characteristic is passed to the service's c and then a, both
                        // with the current address.
                        bleService.c(deviceAddress, gattCharacter);
                        bleService.a(deviceAddress, gattCharacter);
                    }
                    // Skips the user-setting comparison for a characteristic already matched as
                    // the result one.
                    continue;
                }
                if (BleUuids.BLE_SCALE_SET_USER_CHARACTERISTIC_UUID
                        .equalsIgnoreCase(gattCharacter.a().toString())) {
                    LogUtils.log("BLE_SCALE_SET_USER_CHARACTERISTIC_UUID");
                    LogCollector.getInstance().append("发现服务 -- BLE_SCALE_SET_USER_CHARACTERISTIC_UUID");
                    // The last matching characteristic found is the one sendUserInfo will write
                    // to.
                    userInfoCharacteristic = gattCharacter;
                }
            }
        }
    }


    /**
     * 发送用户信息,并通知用户开始测试
     */
    private void sendUserInfo(AppLoginBean mUserInfo) {
        // Type 2 is reported before anything is checked, so the failure branch sends 2 and then 3.
        // Sending needs a discovered user-info characteristic and a non-empty height. The bytes
        // from BodyDataParser.buildUserInfo are set on the characteristic with a(data) before the
        // service's a is called with the address, the characteristic and "old".
        presenter.postConnectType(2);
        if (userInfoCharacteristic != null && !StringUtils.isEmpty(mUserInfo.getHeigth())) {
            byte[] data = BodyDataParser.buildUserInfo(mUserInfo);
            LogUtils.log(GsonUtils.toJson2(mUserInfo) + "====" + GsonUtils.toJson2(data));
            userInfoCharacteristic.a(data);
            bleService
                    .a(deviceAddress, userInfoCharacteristic, "old");
            LogCollector.getInstance().append("开始测量 -- 已经发送用户信息进入体重秤 数据为：" + GsonUtils.toJson2(data));
        } else {
            presenter.postConnectType(3);
            LogCollector.getInstance().append("开始测量 -- mOldScaleConfigCharacteristic == null");
        }
    }

    /**
     * 计算测量结果
     */
    public void handleMeasurement(byte[] data) {
        // A null frame is ignored.
        if (data == null) {
            return;
        }
        // 只测体重
        if ((data[0] & 0xF0) == 0x10) {
            // A first byte whose high nibble is 1 marks a weight-only frame: 0x1A & 0xF0 = 0x10.
            // Failing that, zero bytes at indexes 2 and 3 mark a weight frame that may trigger the
            // user-info write. Any other frame is parsed as a full body-composition result.
            LogUtils.log("测体重");
            float weight = BodyDataParser.parseWeight(data);
            LogCollector.getInstance().append("开始测量 -- 只测体重：" + weight);
            AppConfig.UserSession.getUserInfoBean().mBodyInfo.mWeight = String.valueOf(weight);
            LogUtils.log("1");
            // The weight is stored on the session's body info, then type 3 is reported; this path
            // closes no connection.
            presenter.postConnectType(3);
        } else if (data.length > 4 && data[2] == 0x00 && data[3] == 0x00) {
            LogUtils.log("测体重");
            if (data.length > 5) {
                // Bytes 4 and 5 form a big-endian value in tenths: 0x02, 0x58 gives 2 * 256 + 88 =
                // 600, which is 60.0. The & 0xFF keeps bytes above 0x7F positive.
                double weight = ((data[4] & 0xFF) * 256 + (data[5] & 0xFF)) / 10.0;
                float fWeight = (float) weight;
                // A zero reading rearms measureErrorRunnable for another 15 s instead of failing
                // at once. The error toast therefore appears only if 15 s pass after the last zero
                // frame with no non-zero weight.
                if (fWeight == 0) {
                    LogUtils.log("runnableMeasureError被postAtTime掉");
                    LogCollector.getInstance().append("开始测量 -- 测量体脂与体重：" + fWeight);
                    presenter.getHandler().removeCallbacks(measureErrorRunnable);
                    presenter.getHandler().postDelayed(measureErrorRunnable, 15000);
                } else {
                    presenter.getHandler().removeCallbacks(measureErrorRunnable);
                    // Rounds to one decimal: 60.04 * 10 = 600.4, which rounds to 600, and / 10.0f
                    // gives 60.0. sendUserInfo reads this stored weight through the session bean.
                    AppConfig.UserSession.getUserInfoBean().mBodyInfo.mWeight = String.valueOf(Math.round(fWeight * 10) / 10.0f);
                    LogCollector.getInstance().append("开始测量 -- 向称写入体重，供其测量脂肪：" + AppConfig.UserSession.getUserInfoBean().mBodyInfo.mWeight);
                    LogUtils.log("向称写入体重，供其测量脂肪" + AppConfig.UserSession.getUserInfoBean().mBodyInfo.mWeight);
                    sendUserInfo(AppConfig.UserSession.getUserInfoBean());
                }
            } else {
                LogCollector.getInstance().append("开始测量 -- 测体重时出现异常");
                LogUtils.log("2");
                // Reached only for a 5-byte frame, which is too short to hold bytes 4 and 5. It
                // reports type 5 and resets the connection through showToast.
                presenter.postConnectType(5);
                LogUtils.log("mPresenter.hideDialog()====5");
                showToast("测量失败，请下秤重测");
            }
        } else {
            LogCollector.getInstance().append("开始测量 -- 体质测量");
            LogUtils.log("根据体重测脂肪mUserInfo : " + GsonUtils.toJson2(AppConfig.UserSession.getUserInfoBean()));
            // Parsed against the session user bean. A null result or an empty water value counts
            // as failure and is reported as type 5, followed by a reset.
            AppLoginBean mBodyInfo = BodyDataParser.parseBodyData(data, AppConfig.UserSession.getUserInfoBean());
            LogCollector.getInstance().append("开始测量 -- 体质测量："
                    + (mBodyInfo == null ? null : GsonUtils.toJson2(mBodyInfo.getmBodyInfo())));
            if (mBodyInfo == null) {
                LogCollector.getInstance().append("开始测量 -- 体质测量失败1");
                LogUtils.log("3");
                presenter.postConnectType(5);
                showToast("测量失败，请下秤重测");
            } else if (StringUtils.isEmpty(mBodyInfo.getmBodyInfo().getmWater())) {
                LogCollector.getInstance().append("开始测量 -- 体质测量失败2");
                LogUtils.log("4");
                presenter.postConnectType(5);
                showToast("测量失败，请下秤重测");
            } else {
                LogCollector.getInstance().append("开始测量 -- 体质测量成功 -- 关闭连接");
                // On success the result is submitted. measuringFlag is set before
                // b(deviceAddress), so the disconnect that follows is not reported as a connection
                // error.
                presenter.submitEvaluat();
                measuringFlag = true;
                bleService.b(deviceAddress);
            }
        }

    }


    /**
     * Each toast shown through this method resets Bluetooth first, so the error path also drops
     * the scan, the connection and deviceAddress.
     */
    private void showToast(String msg) {
        resetBluetooth();
        presenter.showToast(msg);
    }

    /**
     * 扫描超时后检查是否找到设备
     */
    private Runnable scanTimeoutRunnable = new Runnable() {
        // Runs 15 s after a scan starts unless a found device cancels it. subscribeEvents then
        // decides whether the scan failed.
        @Override
        public void run() {
            subscribeEvents();
        }
    };

    /**
     * Posted only by handleMeasurement on zero-weight frames and removed by a non-zero one. When
     * it runs, it reports type 3 and resets the connection through showToast.
     */
    private Runnable measureErrorRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.log("6");
            LogCollector.getInstance().append("扫描设备 -- 第一次测量失败的时候，长时间未能反馈");
            presenter.postConnectType(3);
            LogUtils.log("mPresenter.hideDialog()====4");
            LogUtils.log("runnableMeasureError被remove掉run");
            showToast("测量出现异常，请下秤重测");
        }
    };


    /**
     * Created and registered together by refreshHeadImage and unregistered by openMeasure. Each is
     * null until then, which openMeasure checks.
     */
    private BroadcastReceiver notSupportedReceiver;
    private BroadcastReceiver connectionReceiver;
    private BroadcastReceiver dataReceiver;

    /**
     * Despite its name, this method builds and registers the three Bluetooth broadcast receivers.
     * All three use the IntentFilter returned by BleService.a(), so each one receives every action
     * in that filter and picks its own by the action string.
     */
    private void refreshHeadImage() {
        notSupportedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("com.landatia.sdk.ble.not_supported".equals(action)) {
                    LogCollector.getInstance().append("扫描设备 -- BLE_NOT_SUPPORTED");
                    // An unsupported-Bluetooth broadcast finishes all activities through
                    // AppManager before the toast is shown.
                    AppManager.getInstance().finishAll();
                    presenter.showToast("对不起，您的蓝牙不被支持");
                } else if ("com.landatia.sdk.ble.device_found".equals(action)) {
                    BluetoothDevice device = (BluetoothDevice) intent
                            .getExtras().getParcelable("DEVICE");
                    LogUtils.log("发现设备" + device.getName());
                    LogCollector.getInstance().append("扫描设备 -- 已经发现的设备有：" + device.getName());
                    // Only the two known names are accepted. A device with no name fails both
                    // comparisons, because equalsIgnoreCase returns false for null.
                    if (deviceNameScale.equalsIgnoreCase(device.getName())
                            || deviceNameBodyMini.equalsIgnoreCase(device.getName())) {
                        // 发现设备
                        if (!StringUtils.isEmpty(device.getAddress())) {
                            // For a device with an address, b() is called, the miss counter is
                            // cleared, and the address and name are kept for the receivers and for
                            // handleGattServices.
                            if (bleService != null) {
                                bleService.b();
                            }
                            deviceFound = true;
                            scanFailCount = 0;
                            LogCollector.getInstance().append("扫描设备 -- 设备已经被发现：" + device.getName());
                            // 建立连接
                            deviceAddress = device.getAddress();
                            deviceName = device.getName();
                            // After 100 ms the scan timeout is cancelled and e(deviceAddress) is
                            // called. Any exception it throws resets the connection through
                            // showToast and reports type 3.
                            presenter.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    presenter.getHandler().removeCallbacks(scanTimeoutRunnable);
                                    LogCollector.getInstance().append("请求设备连接");
                                    if (bleService != null) {
                                        try {
                                            bleService.e(deviceAddress);
                                        } catch (Exception e) {
                                            showToast("连接失败，请重试！");
                                            presenter.postConnectType(3);
                                        }
                                    }
                                }
                            }, 100);

                        } else {
                            // A matching name with an empty address still calls b() and reports
                            // type 3, but leaves the scan timeout pending.
                            if (bleService != null) {
                                bleService.b();
                            }
                            deviceFound = false;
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
                Bundle bundle = intent.getExtras();
                // Until a device is found, and again after resetBluetooth clears the address,
                // every broadcast is logged and dropped here.
                if (deviceAddress == null
                        || !deviceAddress.equals(bundle
                        .getString("ADDRESS"))) {
                    LogCollector.getInstance().append("设备链接 -- mDeviceAddress == null\n" +
                            "                        || !mDeviceAddress.equals(extras\n" +
                            "                        .getString(BleService.EXTRA_ADDR)");
                    return;
                }
                String action = intent.getAction();
                if ("com.landatia.sdk.ble.gatt_connected".equals(action)) {
                    LogUtils.log("连接成功");
                    // 连接成功
                    deviceFound = true;
                    presenter.postConnectType(2);
                    LogCollector.getInstance().append("设备链接 -- 连接成功");
                } else if ("com.landatia.sdk.ble.gatt_disconnected".equals(action)) {
                    // 连接断开
                    if (!measuringFlag) {
                        // A disconnect counts as an error only while measuringFlag is false.
                        // resetBluetooth and a successful measurement set the flag before they
                        // close the connection on purpose.
                        LogUtils.log("连接失败");
                        showToast("连接出现异常，请重试...");
                        deviceFound = false;
                        presenter.postConnectType(3);
                        LogCollector.getInstance().append("设备链接 -- 连接失败");
                    }
                } else if ("com.landatia.sdk.ble.service_discovered"
                        .equals(action)) {
                    // 发现服务，开始获取服务后者下发用户信息测试
                    LogUtils.log("发现服务");
                    LogCollector.getInstance().append("设备链接 -- 发现服务");
                    // Services are read 500 ms after discovery, using whatever deviceAddress holds
                    // at that moment.
                    presenter.getHandler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            LogCollector.getInstance().append("设备链接 -- 服务获取");
                            List<c> mGattServices = bleService
                                    .c(deviceAddress);
                            handleGattServices(mGattServices);
                        }
                    }, 500);
                }
            }
        };
        // Uses the same address filter as connectionReceiver, but drops mismatches without
        // logging.
        dataReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getExtras();
                if (deviceAddress == null
                        || !deviceAddress.equals(bundle
                        .getString("ADDRESS"))) {
                    return;
                }
                String action = intent.getAction();
                if ("com.landatia.sdk.ble.characteristic_read".equals(action)
                        || "com.landatia.sdk.ble.characteristic_changed".equals(action)) {
                    byte[] value = bundle.getByteArray("VALUE");
                    LogUtils.log("mBleReceiver3====1");
                    // Only frames from a device named VScale are decoded; BodyMini data reaches
                    // this point but is not passed on.
                    if (deviceNameScale.equalsIgnoreCase(deviceName)) {
                        LogUtils.log("mBleReceiver3====2");
                        handleMeasurement(value);
                    }
                }
            }
        };
        // Registered on the activity, so openMeasure unregisters them through getActivity() as
        // well.
        getActivity().registerReceiver(notSupportedReceiver, BleService.a());
        getActivity().registerReceiver(connectionReceiver, BleService.a());
        getActivity().registerReceiver(dataReceiver, BleService.a());
    }

    /**
     * 扫描15s后检查是否找到设备
     */
    private void subscribeEvents() {
        // Runs from scanTimeoutRunnable. If no device was found, b() is called, an event is logged
        // with the session's phone, name and package, and type 3 is reported. A found device
        // resets the miss counter.
        if (bleService != null) {
            if (!deviceFound) {
                LogCollector.getInstance().append("扫描设备 -- 15s未能检测到蓝牙");
                bleService.b();
                EventLogger.logEvent(getActivity(), "EVENT_FIND_BLE", "手机号："
                        + StringUtils.formatPhone(AppConfig.UserSession.getPhone()) + "  姓名："
                        + AppConfig.UserSession.getName() + "  版本：" + AppConfig.appContext.getPackageName());
                LogUtils.log("5");
                presenter.postConnectType(3);
                // 超时15s未能搜索到蓝牙，次数+1
                scanFailCount++;
                // The first and second consecutive misses only count. The third makes 3 == 3, so
                // the counter returns to 0 and disabling Bluetooth is attempted, logged only when
                // BluetoothHelper returns true.
                if (scanFailCount == 3) {
                    scanFailCount = 0;
                    // 超过2次重启蓝牙解决搜索不到设备问题
                    if (BluetoothHelper.disableBluetooth(getActivity())) {
                        LogCollector.getInstance().append("扫描设备 -- 多次未能搜索到蓝牙 ， 已为您尝试重置蓝牙状态");
                    }
                }
            } else {
                scanFailCount = 0;
            }
        }
    }

    /**
     * 注销广播并断开设备连接
     */
    public void openMeasure() {
        // Despite its name, this method unregisters the three receivers, then calls
        // b(deviceAddress) if an address is held. It is a different method from the presenter's
        // openMeasure, which runs after permission is granted.
        if (notSupportedReceiver != null)
            getActivity().unregisterReceiver(notSupportedReceiver);
        if (connectionReceiver != null)
            getActivity().unregisterReceiver(connectionReceiver);
        if (dataReceiver != null)
            getActivity().unregisterReceiver(dataReceiver);
        if (bleService != null && deviceAddress != null) {
            bleService.b(deviceAddress);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the receivers and the device before the base class tears the fragment down.
        openMeasure();
        super.onDestroy();
    }

    /**
     * This override and the lifecycle overrides after it only log the callback and defer to the
     * superclass.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.log("fragment-->onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.log("fragment-->onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.log("fragment-->onActivityCreated");
    }


    @Override
    public void onStart() {
        super.onStart();
        LogUtils.log("fragment-->onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.log("fragment-->onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.log("fragment-->onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.log("fragment-->onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.log("fragment-->onDestroyView");
    }

}
