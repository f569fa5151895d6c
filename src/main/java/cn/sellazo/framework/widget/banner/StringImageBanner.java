/*
 * Supplies the item views for a carousel whose items are plain image address strings. Each
 * position gets a new ImageView that ImageLoader fills from the string at that position; titles
 * are not shown.
 */
package cn.sellazo.framework.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.framework.utils.imageloader.ImageLoader;

import com.flyco.banner.widget.Banner.base.BaseBanner;

/**
 * 图片轮播：每一项是一个图片地址，没有标题
 */
public class StringImageBanner extends BaseBanner<String, StringImageBanner> {

    public StringImageBanner(Context context) {
        super(context);
    }

    public StringImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View onCreateItemView(int position) {
        ImageView imageView = new ImageView(getContext());
        // FIT_CENTER shows the whole image inside the item, leaving empty bands when the aspect
        // ratios differ.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.loadImage(list.get(position), imageView);
        return imageView;
    }

    @Override
    public void onTitleSlect(TextView tv, int position) {
    }
}
