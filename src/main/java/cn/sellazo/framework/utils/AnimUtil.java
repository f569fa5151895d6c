/*
 * Starts an activity and immediately overrides its transition; the override must run right after
 * startActivity, on the calling activity, to take effect.
 */
package cn.sellazo.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.sellazo.R;

/**
 * <pre>
 *     desc   : 页面跳转动画
 * </pre>
 */
public class AnimUtil {

    /**
     * 打开页面，新页面从左侧滑入
     */
    public static void slideLeft(Intent intent, Context context, Activity activity) {
        context.startActivity(intent);
        // Uses the platform's built-in slide animations, so no app resources are needed.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * 打开页面，新页面从底部向上滑入
     */
    public static void slideUp(Intent intent, Context context, Activity activity) {
        context.startActivity(intent);
        activity.overridePendingTransition(R.anim.finsh_enter_to_top, R.anim.finsh_exit_to_top);
    }
}
