/* Stand-in for the Umeng share SDK's ShareAction (not served by any registry): only the members this app calls.
   Instead of the WeChat/QQ SDKs it hands the content to Android's share intent (ACTION_SEND) through the Activity:
   open() shows the system chooser, share() targets the platform's app. The listener gets onStart then onResult
   once the intent is handed over, or onError when no app can take it. A Bitmap is written to umshare/ in the
   external cache dir (else the cache dir) and passed as a content URI through the app's FileProvider
   "<package>.provider"; when the provider does not cover that dir the share ends in onError. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMImage image;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = platforms;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** The share board: the system chooser over every app that takes the content. */
    public void open() {
        send(displayList.length > 0 ? displayList[0] : null, false);
    }

    /** Shares straight to the app of the platform set with setPlatform. */
    public void share() {
        send(platform, true);
    }

    private void send(SHARE_MEDIA target, boolean direct) {
        try {
            Intent intent = buildIntent();
            if (direct) intent.setPackage(UMShareAPI.packageOf(target));
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                throw new IllegalStateException("没有可以分享的应用");
            }
            if (listener != null) listener.onStart(target);
            activity.startActivity(direct ? intent : Intent.createChooser(intent, "分享到"));
            if (listener != null) listener.onResult(target);
        } catch (Exception e) {
            if (listener != null) listener.onError(target, e);
        }
    }

    private Intent buildIntent() throws Exception {
        Intent intent = new Intent(Intent.ACTION_SEND);
        Bitmap bitmap = image == null ? null : image.toBitmap();
        if (bitmap != null) {
            File cache = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
            File dir = new File(cache, "umshare");
            dir.mkdirs();
            File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
            if (web != null) {
                intent.putExtra(Intent.EXTRA_SUBJECT, web.title());
                intent.putExtra(Intent.EXTRA_TEXT, web.shareText());
            } else if (image != null && image.url() != null) {
                intent.putExtra(Intent.EXTRA_TEXT, image.url());
            } else {
                throw new IllegalStateException("没有可分享的内容");
            }
        }
        return intent;
    }
}
