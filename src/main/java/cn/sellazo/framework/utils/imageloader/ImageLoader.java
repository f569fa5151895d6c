/*
 * Loads a URL into an ImageView through Glide, with every variant cached on disk and no
 * transition. The display and displayImage overloads only forward to the matching loadImage call,
 * so a change to loadImage changes all of them.
 */
package cn.sellazo.framework.utils.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * <pre>
 *     desc   : 图片加载（Glide）
 * </pre>
 */
public class ImageLoader {

    /**
     * 加载网络图片
     */
    public static void loadImage(String url, ImageView imageView) {
        // Glide ties the request to the view's context, so a load started from an Activity follows
        // that Activity's lifecycle.
        Glide.with(imageView.getContext()).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 加载网络图片，加载中和失败时显示默认图
     *
     * @param defaultRes 默认图资源id
     */
    public static void loadImage(String url, ImageView imageView, int defaultRes) {
        Glide.with(imageView.getContext()).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .placeholder(defaultRes)
                .error(defaultRes)
                .into(imageView);
    }

    public static void displayImage(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public static void displayImage(String url, ImageView imageView, int defaultRes) {
        loadImage(url, imageView, defaultRes);
    }

    public static void display(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public static void display(String url, ImageView imageView, int defaultRes) {
        loadImage(url, imageView, defaultRes);
    }
}
