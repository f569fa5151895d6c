/*
 * Initializes the push SDK on every call and resumes push only when the SDK reports it stopped.
 */
package cn.sellazo.framework.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 描述：注册极光推送（推送被停止时重新开启）
 */
public class PushHelper {

    public static void register(Context context) {
        JPushInterface.init(context);
        if (JPushInterface.isPushStopped(context)) {
            JPushInterface.resumePush(context);
        }
    }
}
