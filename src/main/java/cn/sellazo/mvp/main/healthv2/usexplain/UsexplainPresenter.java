/*
 * Builds one full-size ImageView per instruction drawable and hands the list to a
 * GuidePagerAdapter, which it sets on the view's ViewPager. onStart2 is the entry point. Each call
 * builds new views and a new adapter, replacing the earlier ones. processMessage ignores every
 * message.
 */
package cn.sellazo.mvp.main.healthv2.usexplain;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sellazo.R;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.mvp.app.guide.adapter.GuidePagerAdapter;

import java.util.ArrayList;

/**
 * 使用说明
 */

public class UsexplainPresenter extends BasePresenter<UsexplainView> {

    private GuidePagerAdapter pagerAdapter;
    /**
     * Pages appear in this array's order, so adding a drawable id here adds a page.
     */
    private final int[] pageImages = {R.mipmap.img_usexp1,R.mipmap.img_usexp2,R.mipmap.img_usexp3};

    private ArrayList<View> imageViews;

    public UsexplainPresenter(Context context, UsexplainView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        setupImages(pageImages);
    }

    /**
     * 初始化说明图片
     */
    private void setupImages(int[] images){
        // Null or empty input returns before any adapter is set, so the pager stays empty.
        if(images == null || images.length == 0) {
            return;
        }

        int length = images.length;
        // 初始化图片ImageView集合
        imageViews = new ArrayList<>();
        // One params object is shared by every image view so each fills its page; FIT_XY then
        // stretches the image to that size without keeping its aspect ratio.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < length; i++) {
            ImageView imageView = new ImageView(context,null);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(mParams);
            imageView.setImageResource(images[i]);
            imageViews.add(imageView);
        }

        pagerAdapter = new GuidePagerAdapter(imageViews);
        pagerAdapter.notifyDataSetChanged();
        // Requires the view's pager to be bound already, otherwise getViewPager returns null here.
        view.getViewPager().setAdapter(pagerAdapter);
    }

    @Override
    protected void processMessage(Message msg) {

    }
}
