/*
 * Converts dp to pixels with the display density; the two aliases just delegate to dip2px.
 */
package cn.sellazo.framework.utils;

import android.content.Context;

/**
 * <pre>
 *     desc   : 屏幕密度换算（dp → px）
 * </pre>
 */
public class DensityUtils {

    /**
     * dp 转 px，四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values, e.g. 10dp at density 2.75 gives
        // 27.5 + 0.5 → 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }
}
