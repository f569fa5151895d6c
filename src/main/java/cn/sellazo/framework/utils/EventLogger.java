package cn.sellazo.framework.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * <pre>
 *     desc   : 统计事件上报（友盟）
 * </pre>
 */
public class EventLogger {

    /**
     * 上报自定义事件
     *
     * @param eventId 事件ID
     * @param label   事件内容
     */
    public static void logEvent(Context context, String eventId, String label) {
        LogUtils.log(eventId + " " + label);
        MobclickAgent.onEvent(context, eventId, label);
    }
}
