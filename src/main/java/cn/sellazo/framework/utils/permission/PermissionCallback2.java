/*
 * PermissionUtil and BluetoothPermissionHelper invoke it with an integer result code.
 */
package cn.sellazo.framework.utils.permission;

/**
 * 权限申请结果回调：参数为已授权申请的请求码（拍照/相册、蓝牙为 256）；蓝牙权限被拒绝时为 257
 */
public interface PermissionCallback2 {

    void onPermissionResult(int requestCode);
}
