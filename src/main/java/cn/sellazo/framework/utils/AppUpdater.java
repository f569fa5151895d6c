/*
 * Downloads an APK over HTTP into the app's external files directory as "android_<name>.apk" and
 * opens the system package installer on it. There are two paths. downloadInBackground downloads
 * silently and reports to a Handler, after which install() installs the stored file. download
 * shows a non-cancelable progress dialog, then installs or fails and exits the app on its own. All
 * of this state lives on one shared instance: the last context passed in, the downloaded file, the
 * progress bar and the dialog. install() depends on a background download having set
 * downloadedFile first.
 */
package cn.sellazo.framework.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.utils.toast.ToastUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * <pre>
 *     desc   : App更新
 * </pre>
 */
public class AppUpdater {
    /**
     * Holds the context from the latest download call; it supplies the files directory, the
     * FileProvider lookup and startActivity.
     */
    private Context context;
    private ProgressBar progressBar;
    /**
     * Written by the background thread; stays null until a download finishes, and is set to null
     * when storage is unmounted or the download is aborted.
     */
    private File downloadedFile;

    private static AppUpdater instance;
    private Dialog dialog;


    /**
     * Created on the first call and reused afterwards, so all callers share the fields above.
     */
    public static AppUpdater getInstance() {
        if (instance == null) {
            instance = new AppUpdater();
        }
        return instance;
    }

    /**
     * 后台下载更新包
     *
     * @param downUrl          下载连接
     * @param downLoadFileName 文件名
     * @param myHandler        下载后回调
     */
    public void downloadInBackground(final Context ctx, final String downUrl, final String downLoadFileName, final Handler myHandler) {
        // Stored before the thread starts because downloadFile reads context to find the target
        // directory.
        this.context = ctx;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // downloadFile returns null when external storage is not mounted or when
                    // AppConfig.downloadState is cleared mid-download.
                    downloadedFile = downloadFile(downUrl, downLoadFileName);
                    if (downloadedFile != null
                            && downloadedFile.exists()
                            && downloadedFile.isFile()) {
                        LogUtils.log("下载进度完成");
                        // Message 356 goes out only when a regular file exists at the returned
                        // path; every other outcome, thrown exceptions included, sends 361 to the
                        // same Handler.
                        Message progress = myHandler.obtainMessage(356);
                        myHandler.sendMessage(progress);

                    } else {
                        Message progress = myHandler.obtainMessage(361);
                        myHandler.sendMessage(progress);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Message progress = myHandler.obtainMessage(361);
                    myHandler.sendMessage(progress);
                }
            }
        }).start();
    }

    /**
     * Opens the installer on the file from the last background download, then exits the app
     * through AppManager; any exception while building or starting the intent shows a toast
     * instead and the app keeps running.
     */
    public void install() {
        try {
            openInstaller(downloadedFile);
            AppManager.getInstance().exitApp(context);
        } catch (Exception ex) {
            ToastUtils.show("脂将军App安装失败，请尝试去应用市场下载更新！");
        }
    }

    /**
     * 下载文件
     *
     * @param downUrl  下载连接
     * @param fileName 文件名
     * @throws IOException
     */
    private File downloadFile(String downUrl, String fileName) throws IOException {
        // Without mounted external storage nothing is downloaded and null is returned.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            //如果已经存在
            File apkPath = new File(context.getExternalFilesDir(null), "android_" + fileName + ".apk");
            // Removes a copy left by an earlier run before the new bytes are written to the same
            // path.
            if (apkPath.isFile() && apkPath.exists()) {
                apkPath.delete();
            }

            URL url = new URL(downUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Only a connect timeout of 6000 ms is set here; the progress variant also sets a 6000
            // ms read timeout.
            conn.setConnectTimeout(6000);
            InputStream is = conn.getInputStream();
            FileOutputStream fos = null;
            try {
                File file = new File(context.getExternalFilesDir(null), "android_" + fileName + ".apk");
                fos = new FileOutputStream(file);
                BufferedInputStream bis = new BufferedInputStream(is);
                byte[] buffer = new byte[1024];
                int len;

                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    LogUtils.log("下载进度===" + len);
                    // 状态被清空时中止下载
                    if (AppConfig.downloadState == null) {
                        // Returning null makes the caller send 361; the partly written file stays
                        // on disk, and the finally block still closes both streams.
                        return null;
                    }
                }
                bis.close();
                return file;
            } finally {
                // The nested finally closes the input stream even if closing the output stream
                // throws.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } finally {
                    is.close();
                }
            }
        } else {
            return null;
        }
    }


    /**
     * Shows a non-cancelable dialog with a progress bar, then downloads, installs and exits the
     * app on a worker thread; on failure it toasts and exits.
     */
    public void download(Context ctx, final String downUrl, final String downloadfileName) {
        this.context = ctx;
        dialog = new Dialog(ctx, R.style.exit_dialog);
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_download, null);

        TextView dialog_msg_tv = (TextView) dialogView.findViewById(R.id.dialog_msg_tv);
        progressBar = (ProgressBar) dialogView.findViewById(R.id.dialog_update_pb);

        dialog_msg_tv.setText("正在下载更新");

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog width is 85% of the screen; a 1080 px screen gives (int)(1080 * 0.85) = 918
        // px.
        int width = (int) (AppConfig.screenWidth * 0.85);
        params.width = width;
        window.setAttributes(params);
        dialog.setCancelable(false);
        dialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String downPath = downUrl;
                    // apkfile is null when external storage is not mounted.
                    File apkfile = downloadFileWithProgress(downPath, downloadfileName, progressBar);
                    // Waits 3 seconds after the download finishes before opening the installer.
                    Thread.sleep(3000);
                    openInstaller(apkfile);
                    dialog.dismiss();
                    AppManager.getInstance().exitApp(ctx);
                } catch (Exception e) {
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    dialog.dismiss();
                    // 下载失败
                    e.printStackTrace();
                    // Gives this worker thread a Looper before calling ToastUtils.show;
                    // Looper.loop then runs that queue and does not return while the looper is
                    // running, so the thread stays alive.
                    Looper.prepare();
                    ToastUtils.show("下载失败,请检查网络重新打开App");
                    AppManager.getInstance().exitApp(ctx);
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * 下载文件
     *
     * @param downUrl  下载连接
     * @param fileName 文件名
     * @throws IOException
     */
    private File downloadFileWithProgress(String downUrl, String fileName, ProgressBar progressBar) throws IOException {
        // Same download as downloadFile, but it also drives progressBar with the byte count and
        // has no abort check.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            //如果已经存在
            File apkPath = new File(context.getExternalFilesDir(null), "android_" + fileName + ".apk");
            if (apkPath.isFile() && apkPath.exists()) {
                apkPath.delete();
            }
            URL url = new URL(downUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(6000);
            conn.setReadTimeout(6000);
            // Content length in bytes from the response header, or -1 when the server does not
            // send one; it becomes the bar's maximum so progress is counted in bytes.
            int maxLen = conn.getContentLength();
            progressBar.setMax(maxLen);
            InputStream is = conn.getInputStream();
            FileOutputStream fos = null;
            try {
                File file = new File(context.getExternalFilesDir(null), "android_" + fileName + ".apk");
                fos = new FileOutputStream(file);
                BufferedInputStream bis = new BufferedInputStream(is);
                byte[] buffer = new byte[1024];
                int len;
                // Running total of bytes written; after three full 1024-byte chunks aLen is 3072.
                int aLen = 0;
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    aLen += len;
                    progressBar.setProgress(aLen);

                }
                bis.close();
                return file;
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } finally {
                    is.close();
                }
            }
        } else {
            return null;
        }
    }


    /**
     * 安装应用
     *
     * @param file 安装文件
     */
    private void openInstaller(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri(android 7.0需要这样的方法跨应用访问)
            Uri contentUri = FileProvider.getUriForFile(context, "cn.sellazo.provider", file);
            // The grant lets the installer read the content URI; the authority above must match a
            // FileProvider declared for the app.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setAction(Intent.ACTION_VIEW);
            // NEW_TASK lets startActivity work when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}
