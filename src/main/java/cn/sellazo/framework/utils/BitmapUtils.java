/*
 * Round-trips a bitmap through JPEG encoding in memory to apply lossy compression; the result is a
 * newly decoded bitmap of the same pixel size, without alpha since JPEG has none.
 */
package cn.sellazo.framework.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * <pre>
 *     desc   : 图片压缩工具类
 * </pre>
 */
public class BitmapUtils {

    /**
     * 按 JPEG 质量 quality（0-100）压缩，返回压缩后的图片
     */
    public static Bitmap compress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
