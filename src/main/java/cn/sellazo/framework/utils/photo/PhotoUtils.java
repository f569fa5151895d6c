/*
 * Collects file helpers for images: finding the cache and share-picture directories, naming photo
 * files by time, saving a Bitmap as JPEG, and asking the media scanner to index a saved file.
 */
package cn.sellazo.framework.utils.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import cn.sellazo.framework.base.config.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <pre>
 *     desc   : 图片文件工具类
 * </pre>
 */
public class PhotoUtils {

    /** SD卡是否可用 */
    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 应用的缓存目录（SD 卡上的 /zjj/cache/，无 SD 卡时为应用内部缓存目录），以 / 结尾；
     * 设置页“清除缓存”清空的就是它
     */
    public static String getCacheDir() {
        // With no SD card this reads AppConfig.appContext, so that context must be set first.
        File root = hasSdCard() ? new File(Environment.getExternalStorageDirectory(), "zjj") : AppConfig.appContext.getCacheDir();
        return new File(root, "cache").getAbsolutePath() + File.separator;
    }

    /** 分享用截图的保存目录（缓存目录下的 pic/），以 / 结尾 */
    public static String getPicDir() {
        return getCacheDir() + "pic" + File.separator;
    }

    /** 通知媒体库扫描该文件，使其出现在相册中 */
    public static void scanFile(File file, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    /** 以当前时间生成图片文件名，如 IMG_20240101_120000.jpg */
    public static String createFileName() {
        // The name has one-second resolution, so two calls within the same second give the same
        // name.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
    }

    /**
     * 把图片以 JPEG 保存到 dir/fileName，目录不存在时创建；失败时抛出 IllegalStateException
     */
    public static void saveBitmap(Bitmap bitmap, String dir, String fileName) {
        File folder = new File(dir);
        // exists is checked first because mkdirs returns false for a directory that is already
        // there.
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IllegalStateException("无法创建目录 " + dir);
        }
        FileOutputStream out = null;
        try {
            // FileOutputStream truncates an existing file of that name, so an earlier image is
            // replaced.
            out = new FileOutputStream(new File(folder, fileName));
            // Quality 100 keeps the most detail and gives the largest file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
