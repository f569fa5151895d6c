/*
 * Shows toasts in two forms. Plain short messages use an application context stored by init. The
 * centred title-and-detail toast is built from the toast_detail layout with the caller's context.
 */
package cn.sellazo.framework.utils.toast;

import android.content.Context;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.sellazo.R;

/**
 * <pre>
 *     desc   : Toast工具类，在 Application 中 init 后使用
 * </pre>
 */
public class ToastUtils {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * 显示短提示
     */
    public static void show(String msg) {
        // Before init is called, or for a null message, nothing is shown and no error is raised.
        if (appContext == null || msg == null) {
            return;
        }
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 居中显示带说明的提示，如 “签到成功 / 积分 +5”
     *
     * @param msg    标题
     * @param detail 说明（可含颜色）
     */
    public static void show(Context context, String msg, Spanned detail) {
        // Inflating with the passed context applies that context's theme. The null root means the
        // layout root's own layout parameters are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_detail, null);
        ((TextView) view.findViewById(R.id.toast_detail_title)).setText(msg);
        ((TextView) view.findViewById(R.id.toast_detail_text)).setText(detail);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
