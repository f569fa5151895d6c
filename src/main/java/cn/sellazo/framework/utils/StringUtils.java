/*
 * Mixed helpers: text checks, masking and filtering, day keys from timestamps and hex output, plus
 * view-to-bitmap, compound drawables and a Wi-Fi check. The regex patterns are compiled once and
 * reused, and the validators trim before matching.
 */
package cn.sellazo.framework.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * <pre>
 *     desc   : 字符串工具类
 * </pre>
 */
public class StringUtils {

    /**
     * Eleven digits starting with 1 whose second digit is 3 to 9, e.g. 13812345678 matches and
     * 12812345678 does not.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Matches one character that is not an ASCII letter, a digit or a CJK ideograph in U+4E00 to
     * U+9FA5.
     */
    private static final Pattern ILLEGAL = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5]");
    private static final Pattern URL = Pattern.compile("^https?://[\\w\\-]+(\\.[\\w\\-]+)+\\S*$", Pattern.CASE_INSENSITIVE);

    /**
     * null、空串或只有空白字符都算空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** 是否为 http/https 网址 */
    public static boolean isUrl(String str) {
        return !isEmpty(str) && URL.matcher(str.trim()).matches();
    }

    /** 是否为 11 位手机号码 */
    public static boolean isValidPhone(String phone) {
        return !isEmpty(phone) && PHONE.matcher(phone.trim()).matches();
    }

    /** 手机号中间四位显示为 *：138****1234 */
    public static String formatPhone(String phone) {
        if (isEmpty(phone)) {
            return "";
        }
        // Shorter values come back unmasked; longer ones keep everything after the seventh
        // character, e.g. 13812345678 → 138****5678.
        if (phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 毫秒时间戳转成按天区分的键 yyyy-MM-dd（同一天的测量记录得到同一个键）
     */
    public static String normalize(String timeMillis) {
        try {
            // Formats in the device time zone, so any millisecond stamp within one local day
            // yields the same key.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(timeMillis.trim())));
        } catch (Exception e) {
            // Non-numeric or null input comes back unchanged instead of failing.
            return timeMillis;
        }
    }

    /** 去掉 emoji 等四字节字符 */
    public static String filterEmoji(String source) {
        if (isEmpty(source)) {
            return source;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            // Drops every UTF-16 surrogate (so whole code points above U+FFFF), the U+2600 to
            // U+27BF symbol blocks, variation selector U+FE0F and the zero-width joiner U+200D.
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F || c == 0x200D) {
                continue;
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /** 过滤非法字符：只保留中文、字母和数字 */
    public static String filterIllegalChars(String source) {
        if (source == null) {
            return null;
        }
        // Every disallowed character, spaces and punctuation included, is removed, e.g. "a b-1中" →
        // "ab1中".
        return ILLEGAL.matcher(source).replaceAll("").trim();
    }

    /**
     * 把控件画成图片（白底）；控件还没有测量过时按屏幕宽度测量、布局后再画
     */
    public static Bitmap viewToBitmap(View view) {
        // A view with no size yet is measured at full screen width and natural height, then laid
        // out at the origin so draw has bounds.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int width = view.getResources().getDisplayMetrics().widthPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Max with 1 keeps createBitmap from rejecting a zero dimension.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first so transparent parts of the view come out white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 给 TextView 设置图标：orientation 为 LinearLayout.HORIZONTAL 时在文字左边，否则在上边
     */
    public static void setTextViewDrawable(TextView textView, Drawable drawable, int orientation) {
        // setCompoundDrawables needs explicit bounds, so the drawable's intrinsic size is used.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        if (orientation == LinearLayout.HORIZONTAL) {
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            textView.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /** 字节数组转十六进制串，如 "0A1B" */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF maps negative bytes to 0 to 255, e.g. (byte) -1 → "FF".
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** 当前网络是否为 WIFI */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network counts as not on Wi-Fi.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
