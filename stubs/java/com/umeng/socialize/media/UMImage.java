/* Stand-in for the Umeng share SDK's UMImage (not served by any registry): an image given as a URL or file path, a
   resource id or a Bitmap. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class UMImage {
    private final Context context;
    private final String url;
    private final int resId;
    private final Bitmap bitmap;

    public UMImage(Context context, String url) {
        this(context, url, 0, null);
    }

    public UMImage(Context context, int resId) {
        this(context, null, resId, null);
    }

    public UMImage(Context context, Bitmap bitmap) {
        this(context, null, 0, bitmap);
    }

    private UMImage(Context context, String url, int resId, Bitmap bitmap) {
        this.context = context;
        this.url = url;
        this.resId = resId;
        this.bitmap = bitmap;
    }

    /** The pixels, when the image is a Bitmap, a resource or a local file; null for a remote URL. */
    public Bitmap toBitmap() {
        if (bitmap != null) return bitmap;
        if (resId != 0) return BitmapFactory.decodeResource(context.getResources(), resId);
        if (url != null && new File(url).isFile()) return BitmapFactory.decodeFile(url);
        return null;
    }

    public String url() {
        return url;
    }
}
