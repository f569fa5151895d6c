/*
 * Puts plain text on the system clipboard, using the clipboard service obtained from the given
 * context.
 */
package cn.sellazo.framework.utils.clipboard;

import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板相关工具类
 *
 */
public class ClipboardUtils {
    public static void copyText(Context context, String text) {
        ClipboardManager mClipboard =(ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        mClipboard.setText(text);
    }
}
