/*
 * Requests both location permissions through PermissionUtil under request code 256. Unlike
 * PermissionUtil, it also reports a denial: its result handler answers 256 when all are granted
 * and 257 otherwise.
 */
package cn.sellazo.framework.utils.permission;

import android.Manifest;
import android.app.Activity;

/**
 * <pre>
 *     desc   : 蓝牙扫描所需权限（定位）的申请：授权回调 256，被拒绝回调 257
 * </pre>
 */
public class BluetoothPermissionHelper {

    /** 回调里“被拒绝”的值 */
    private static final int DENIED = 257;

    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    public static void requestPermission(Activity activity, PermissionCallback2 callback) {
        PermissionUtil.request(activity, PERMISSIONS, PermissionUtil.GRANTED, callback);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults, PermissionCallback2 callback) {
        // Results for any other request code are ignored. An empty result array counts as denied
        // and yields 257.
        if (requestCode == PermissionUtil.GRANTED) {
            callback.onPermissionResult(PermissionUtil.isGranted(grantResults) ? PermissionUtil.GRANTED : DENIED);
        }
    }
}
