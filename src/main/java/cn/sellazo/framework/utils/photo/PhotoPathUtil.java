/*
 * Turns an image Uri into a file path. File Uris give their path directly, and other Uris are
 * looked up in the MediaStore DATA column.
 */
package cn.sellazo.framework.utils.photo;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * <pre>
 *     desc   : 由相册返回的 Uri 取得图片文件路径
 * </pre>
 */
public class PhotoPathUtil {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The result is null for a null Uri, a null cursor, no row or an exception. A cursor, once
        // opened, is closed on every path.
        return null;
    }
}
