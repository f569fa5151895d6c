/*
 * Starts the system picker and camera activities for a result. createImageFile picks the target
 * path, and one of the two camera methods hands that file to the camera as a file Uri or as a
 * FileProvider content Uri. Only createImageFile uses the stored Activity; the other methods use
 * the one passed in.
 */
package cn.sellazo.framework.utils.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * <pre>
 *     desc   : 打开系统相册、相机
 * </pre>
 */
public class CameraUtil {

    /** 与 AndroidManifest 中 FileProvider 的 authorities 一致 */
    private static final String AUTHORITY = "cn.sellazo.provider";

    private final Activity activity;

    public CameraUtil(Activity activity) {
        this.activity = activity;
    }

    /** 在应用的图片目录下创建一个空的拍照文件 */
    public File createImageFile() {
        // getExternalFilesDir can return null when shared storage is unavailable, hence the
        // fallback to internal files.
        File dir = activity.getExternalFilesDir("Pictures");
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        dir.mkdirs();
        // Only a File object is returned; nothing is written until the camera saves its output
        // there.
        return new File(dir, PhotoUtils.createFileName());
    }

    /** 打开相册选择图片 */
    public void openAlbum(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /** 拍照保存到 file（7.0 以下） */
    public void openCamera(Activity activity, int requestCode, File file) {
        startCamera(activity, requestCode, Uri.fromFile(file));
    }

    /** 拍照保存到 file（7.0 及以上，经 FileProvider 授权给相机） */
    public void openCameraApi24(Activity activity, int requestCode, File file) {
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
        startCamera(activity, requestCode, uri);
    }

    private void startCamera(Activity activity, int requestCode, Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The grant flags let the camera app write through a content Uri it could not otherwise
        // open.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
