/*
 * Decodes an image file at a power-of-two reduction chosen so that its longer side is at most 1024
 * pixels.
 */
package cn.sellazo.framework.utils.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * <pre>
 *     desc   : 图片解码，按比例缩小以免内存溢出
 * </pre>
 */
public class BitmapUtil {

    /** 解码后的最长边不超过该值 */
    private static final int MAX_SIZE = 1024;

    public static Bitmap decodeFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // For a 4000×3000 image the loop tries 4000, 2000, then 1000, which fits, so sample is 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
