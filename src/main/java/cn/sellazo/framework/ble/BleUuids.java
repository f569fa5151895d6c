/*
 * Each string is in the standard Bluetooth base form 0000xxxx-0000-1000-8000-00805f9b34fb, so each
 * one stands for a 16-bit short UUID. The Android GATT API takes java.util.UUID, so these go
 * through UUID.fromString before use.
 */
package cn.sellazo.framework.ble;

/**
 * 描述：体脂秤的 GATT 服务与特征 UUID（VScale 与 BodyMini 两种秤共用同一组特征）
 */
public class BleUuids {
    public static final String VSCALE_SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String BODY_MINI_SERVICE_UUID = "0000ffb0-0000-1000-8000-00805f9b34fb";
    /** 秤上报测量结果（notify） */
    public static final String BLE_SCALE_TEST_RESULT_CHARACTERISTIC_UUID = "0000fff4-0000-1000-8000-00805f9b34fb";
    /** 向秤写入用户信息（write） */
    public static final String BLE_SCALE_SET_USER_CHARACTERISTIC_UUID = "0000fff1-0000-1000-8000-00805f9b34fb";
}
