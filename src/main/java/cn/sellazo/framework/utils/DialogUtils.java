/*
 * Hides the soft keyboard of an activity context using the focused view's window token. Any other
 * context, or no focused view, is silently ignored.
 */
package cn.sellazo.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * <pre>
 *     desc   : 软键盘工具类
 * </pre>
 */
public class DialogUtils {

    /**
     * 隐藏当前页面的软键盘
     */
    public static void hideKeyboard(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
