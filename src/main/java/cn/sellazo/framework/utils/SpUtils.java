package cn.sellazo.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SpUtils {
    private SpUtils() {
        /* cannot be instantiated */
        throw new java.lang.AssertionError();
    }

    /**
     * SP中读取String
     *
     * @param context 上下文
     * @param key     键值
     * @return 存在返回对应值，不存在返回默认值defaultValue
     */
    public static String getString2(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    /**
     * SP中写入String
     *
     * @param context 上下文
     * @param key     键值
     * @param value   值
     */
    public static void putString2(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(key, StringUtils.isEmpty(value) ? "" : value).apply();
    }

    /**
     * SP中读取boolean
     *
     * @param context 上下文
     * @param key     键值
     * @return 存在返回对应值，不存在返回默认值defaultValue
     */
    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * SP中是否包含该键
     *
     * @param context 上下文
     * @return true, 包含. false, 不包含
     */
    public static boolean contains2(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).contains(key);
    }

    /**
     * SP中写入boolean
     *
     * @param context 上下文
     * @param key     键值
     * @param value   值
     */
    public static void putBoolean2(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(key, value).apply();
    }

    /**
     * SP中写入int
     *
     * @param context 上下文
     * @param key     键值
     * @param value   值
     */
    public static void putInt2(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(key, value).apply();
    }


    public static int getInt2(Context context, String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
    }

    /**
     * SP中写入float
     *
     * @param context 上下文
     * @param key     键值
     * @param value   值
     */
    public static void putFloat2(Context context, String key, float value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putFloat(key, value).apply();
    }

    /**
     * SP中读取float
     *
     * @param context 上下文
     * @param key        键值
     * @param defValue 需要返回的默认值
     * @return 存在返回对应值，不存在返回默认值defValue
     */
    public static float getFloat2(Context context, String key, float defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat(key, defValue);
    }

    /**
     * SP中写入long
     *
     * @param context 上下文
     * @param key     键值
     * @param value   值
     */
    public static void putLong2(Context context, String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong(key, value).apply();
    }

    /**
     * SP中读取long
     *
     * @param context 上下文
     * @param key        键值
     * @param defValue 需要返回的默认值
     * @return 存在返回对应值，不存在返回默认值defValue
     */
    public static long getLong2(Context context, String key, long defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, defValue);
    }

    /**
     * 清除SP内的所有值
     *
     * @param context 上下文
     */
    public static void clearAll(Context context, SharedPreferences sp) {
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }
}
