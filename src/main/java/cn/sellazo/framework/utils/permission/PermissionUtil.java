/*
 * Runs runtime permission requests in two steps. request calls back at once when the device is
 * older than Android 6.0 or every permission is already held, and otherwise asks the system. The
 * Activity must then forward its onRequestPermissionsResult here, which calls back only when every
 * permission was granted. The public arrays are ready-made permission groups for callers, and the
 * private camera-and-storage set backs requestPermission.
 */
package cn.sellazo.framework.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * <pre>
 *     desc   : 运行时权限的申请。申请时带上请求码，授权后以该请求码回调 PermissionCallback2
 *              （拍照/相册默认用 256）；被拒绝时不回调
 * </pre>
 */
public class PermissionUtil {

    /** 拍照/相册的请求码，同时也是回调里“已授权”的值 */
    static final int GRANTED = 256;

    /** 拍照/相册：相机、存储 */
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /** 拨打电话 */
    public static final String[] CALL_PHONE = {Manifest.permission.CALL_PHONE};
    /** 扫码：相机 */
    public static final String[] CAMERA = {Manifest.permission.CAMERA};
    /** 读取通讯录 */
    public static final String[] CONTACTS = {Manifest.permission.READ_CONTACTS};
    /** 保存图片：存储 */
    public static final String[] STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /** 定位 */
    public static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * 拍照/相册所需权限（相机、存储），授权后回调 256
     */
    public static void requestPermission(Activity activity, PermissionCallback2 callback) {
        request(activity, PERMISSIONS, GRANTED, callback);
    }

    /**
     * 已有权限时直接以 requestCode 回调，否则向系统申请，结果经 onRequestPermissionsResult 回调
     */
    public static void request(Activity activity, String[] permissions, int requestCode, PermissionCallback2 callback) {
        // Below Android 6.0 permissions are granted at install time, so no prompt is needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || hasAll(activity, permissions)) {
            callback.onPermissionResult(requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /**
     * 全部授权时以 requestCode 回调
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults, PermissionCallback2 callback) {
        // The requestCode is not compared with the one used in request, so whatever code arrives
        // is passed straight to the callback.
        if (isGranted(grantResults)) {
            callback.onPermissionResult(requestCode);
        }
    }

    static boolean isGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // An empty array, which the system delivers when the request is cancelled, yields false,
        // so no callback follows.
        return grantResults.length > 0;
    }

    private static boolean hasAll(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            // Stops at the first permission not yet held; an empty list counts as all held.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
