/*
 * Rounds and formats numbers half-up through a BigDecimal built from String.valueOf. This rounds
 * the decimal text shown for a double, not its binary value, so 0.05 → 0.1.
 */
package cn.sellazo.framework.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * <pre>
 *     desc   : 数字格式化工具类
 * </pre>
 */
public class NumberUtils {

    /**
     * 保留一位小数（四舍五入），如 12.345 → "12.3"
     */
    public static String formatDecimal(double value) {
        DecimalFormat format = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        // Rounding first with roundDecimal avoids DecimalFormat's default half-even mode;
        // Locale.US forces a dot separator.
        return format.format(roundDecimal(value));
    }

    /**
     * 金额保留两位小数（四舍五入），如 12.3 → "12.30"
     */
    public static String formatAmount(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** 四舍五入取整 */
    public static int roundToInt(double value) {
        return (int) Math.round(value);
    }

    /**
     * 保留一位小数（四舍五入）的数值，如 12.345 → 12.3；float 传入时也去掉了它的精度尾数
     */
    public static double roundDecimal(double value) {
        // NaN and infinity pass through, since BigDecimal cannot represent them.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return new BigDecimal(String.valueOf(value)).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }
}
