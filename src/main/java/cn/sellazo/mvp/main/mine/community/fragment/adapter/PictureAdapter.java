/*
 * Creates the ImageView cells for the picture grid from the list of picture URL strings passed to
 * the constructor. Each cell's scale type and background depend on the number of images. With a
 * single image they also depend on the `w` and `h` query parameters of its URL. No image is loaded
 * into the views here.
 */
package cn.sellazo.mvp.main.mine.community.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.UrlParamUtils;

import java.util.List;
import java.util.Map;

/**
 * 基本图片适配器
 */

public class PictureAdapter extends com.w4lle.library.b {

    /**
     * ArticleAdapter builds a new instance for every bind, from the compacted list of non-empty
     * picture URLs.
     */
    public PictureAdapter(Context context, List<String> o) {
        super(context, o);
    }

    @Override
    public int a() {
        return b == null ? 0 : b.size();
    }

    @Override
    public String a(int position) {
        // The element is turned into a String by concatenation. The method returns null when
        // StringUtils.isEmpty reports that string as empty.
        return StringUtils.isEmpty(""+b(position)) ? null : "" + b(position);
    }

    @Override
    public Object b(int position) {
        return b == null ? null : b.get(position);
    }

    @Override
    public long c(int position) {
        // Ids are plain positions.
        return position;
    }

    @Override
    public View a(int position, View convertView) {
        // A fresh ImageView is created on every call, and convertView is never reused.
        ImageView iv = new ImageView(a);
        if (b.size() == 1) {
            //由于宽高度比例不同，所以使用动态的ScatypeType
            Map<String, String> map= UrlParamUtils.parseUrlParams(a(0));
            if (map!=null && map.containsKey("w")&&map.containsKey("h")){
                try {
                    int w = Integer.parseInt(map.get("w"));
                    int h = Integer.parseInt(map.get("h"));
                    if ((float) h / w >= 2) {
                        //竖屏超过2时相当于从中间扣取
                        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        //正常比例
                        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                }catch (Exception e){

                }
                iv.setBackgroundColor(a.getResources().getColor(R.color.blank_3));
            }else {//正常比例
                // Without both `w` and `h` in the URL, the single image is fitted whole on a white
                // background.
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setBackgroundColor(a.getResources().getColor(R.color.white));
            }
        } else {//非单图固定ScatypeType
            // With several images every cell is cropped to fill it, whatever the image
            // proportions.
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setBackgroundColor(a.getResources().getColor(R.color.white));
        }
        return iv;
    }

}
