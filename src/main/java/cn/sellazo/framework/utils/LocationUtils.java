/*
 * Checks whether a location provider is on and opens the system location settings page so the user
 * can enable it.
 */
package cn.sellazo.framework.utils;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * <pre>
 *     desc   : 定位服务工具类（蓝牙扫描需要开启定位）
 * </pre>
 */
public class LocationUtils {

    /** 定位服务（GPS 或网络定位）是否已打开 */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as disabled; either GPS or the network provider being
        // on is enough.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** 打开系统定位设置页面 */
    public static void openLocationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK allows starting the settings screen from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
