/*
 * Reports and clears the internal cache plus the external cache directory when the platform
 * provides one (getExternalCacheDir returns null otherwise); sizing and deletion go through
 * FileUtils' recursive File overloads.
 */
package cn.sellazo.framework.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * <pre>
 *     desc   : 应用缓存（内部缓存目录 + 外部缓存目录，含图片缓存）的大小与清除
 * </pre>
 */
public class CacheUtils {

    /**
     * 缓存大小，不足 1K 时为 "0K"，其余如 "12.50K"、"3.20M"、"1.05G"
     */
    public static String getCacheSize(Context context) {
        long size = FileUtils.getSize(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            size += FileUtils.getSize(external);
        }
        double kb = size / 1024d;
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"K", "M", "G"};
        int unit = 0;
        // Stops at G, so huge totals stay in gigabytes; e.g. 3355443 bytes → 3276.8K → 3.19999M →
        // "3.20M" after half-up rounding.
        while (kb >= 1024 && unit < units.length - 1) {
            kb /= 1024;
            unit++;
        }
        return new BigDecimal(kb).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }

    /**
     * 清空内部与外部缓存目录（目录本身保留）
     */
    public static void clearCache(Context context) {
        FileUtils.delete(context.getCacheDir(), false);
        File external = context.getExternalCacheDir();
        if (external != null) {
            FileUtils.delete(external, false);
        }
    }
}
