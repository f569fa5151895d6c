package cn.sellazo.framework.utils;

import android.util.Log;

/**
 * <pre>
 *     desc   : 日志工具类
 * </pre>
 */
public class LogUtils {
    /**
     * 此处做是否是开发模式标記，来控制日志打印
     */
    public static final boolean DEBUG = false;
    private static final String TAG = "callback";

    /**
     * 输出日志信息
     * 仅在DEBUG模式下有效
     *
     * @param message 消息
     */
    public static void log(String message) {
        if (DEBUG) {
            Log.i(TAG, message);
        }
    }

    /**
     * 通过 错误码 和 错误信息 来输出日志
     *
     * @param code    错误码
     * @param message 错误信息
     */
    public static void logWithCode(int code, String message) {
        if (DEBUG) {
            String logMessage = String.format("ErrorCode:%d, Message:%s", code, message);
            log(logMessage);
        }
    }

    /**
     * 异常日志输出
     * 仅在DEBUG模式下有效
     *
     * @param code    错误码
     * @param tag     异常位置标记
     * @param message 错误信息
     */
    public static void logError(String message, int code, String tag, Throwable e) {
        if (DEBUG) {
            String logMessage = message + "---->>>>" + "\n" + String.format("ErrorCode:%d, Message:%s", code, tag);
            Log.e(TAG, logMessage);
            e.printStackTrace();
        }
    }
}
