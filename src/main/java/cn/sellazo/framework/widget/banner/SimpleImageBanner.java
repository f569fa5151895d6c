/*
 * Supplies the item views for a carousel of BannerItem entries. For each position a new ImageView
 * is built, center-cropped, and handed to ImageLoader with that item's image URL; no title is
 * shown.
 */
package cn.sellazo.framework.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.framework.base.model.BannerItem;
import cn.sellazo.framework.utils.imageloader.ImageLoader;

import com.flyco.banner.widget.Banner.base.BaseBanner;

/**
 * 图片轮播：每一项显示 BannerItem 的网络图片，没有标题
 */
public class SimpleImageBanner extends BaseBanner<BannerItem, SimpleImageBanner> {

    public SimpleImageBanner(Context context) {
        super(context);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View onCreateItemView(int position) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImage(list.get(position).getImageURL(), imageView);
        return imageView;
    }

    @Override
    public void onTitleSlect(TextView tv, int position) {
    }
}
