/*
 * Shows a swipeable row of product images. A list of URLs becomes one center-cropped ImageView per
 * URL, and an inner adapter pages those views inside a ViewPager inflated from a layout. The inner
 * page listener keeps currentPosition in step with the selected page and forwards it to the
 * registered OnPageActionListener. Every image click reports that same position to the listener.
 * setImageString resets all state before building new pages, so it can be called again with a
 * fresh list.
 */
package cn.sellazo.mvp.main.shop.productdetail.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sellazo.R;
import cn.sellazo.framework.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情图片展示
 */
public class ProViewPager extends FrameLayout implements View.OnClickListener {
    public ProViewPager(Context context) {
        this(context, null);
    }

    public ProViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the layout is inflated and the child views looked
     * up once per instance, however it is built.
     */
    public ProViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private List<ImageView> imageViews; // viewpager滑动图

    private ViewPager viewPager;

    private List<String> imageUrls;

    private LinearLayout linearLayout;


    private OnPageActionListener listener;

    private void initView(Context context) {
        imageViews = new ArrayList<ImageView>();
        imageUrls = new ArrayList<String>();


        // 实例化viewpager
        LayoutInflater.from(context).inflate(R.layout.carouse_viewpager_layout, ProViewPager.this, true);
        // The layout was attached to this FrameLayout itself, so both lookups search its freshly
        // inflated children.
        linearLayout = (LinearLayout) findViewById(R.id.carouse_linearlayout);
        viewPager = (ViewPager) findViewById(R.id.carouse_viewpager);
        // The LinearLayout is hidden from the start, and nothing in this class shows it again.
        linearLayout.setVisibility(GONE);
    }

    /**
     * 设置图片数据
     */
    public void setImageString(List<String> imgaesStr) {
        // 记得清空数据
        clearViews();

        // 初始化icondata数据到本地
        for (int i = 0; i < imgaesStr.size(); i++) {
            // URLs are copied into this view's own list, so later changes to the caller's list
            // don't reach the pager. The caller's list must be non-null, because its size() is
            // read first.
            imageUrls.add(imgaesStr.get(i));
        }

        for (int i = 0; i < imageUrls.size(); i++) {

            // One ImageView is built per URL in the same order, so page i shows imageUrls[i]. For
            // example, three URLs give pages 0, 1 and 2.
            ImageView imageview = new ImageView(getContext());

            imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);

            ImageLoader.loadImage(imageUrls.get(i), imageview);

            // Every image shares this view as its click listener, which is why onClick reports the
            // current page rather than which view was tapped.
            imageview.setOnClickListener(ProViewPager.this);
            imageViews.add(imageview);


        }


        viewPager.setFocusable(true);
        // A new adapter and a new page listener are installed on every call, so the pager rebuilds
        // its pages from the fresh imageViews list.
        ImagePagerAdapter imageAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(imageAdapter);
        viewPager.setOnPageChangeListener(new PageChangeListener());

    }


    @Override
    public void onClick(View v) {

        if (null != listener) {
            // currentPosition is set by onPageSelected and reset to 0 by clearViews. For example,
            // after swiping to the second image, a tap reports 1.
            listener.onImageClick(currentPosition);
        }
    }

    /**
     * Index of the page last reported as selected; it starts at 0 for the first page.
     */
    private int currentPosition = 0;

    /**
     * 类描述：滑动的监听
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {

            // Stored before the callback, so any later onImageClick reports this same index.
            ProViewPager.this.currentPosition = position;
            if (null != listener)
                listener.onPageSelected2(ProViewPager.this.currentPosition);

        }

    }

    /**
     * 类描述：适配器
     */
    class ImagePagerAdapter extends PagerAdapter {


        @Override
        public void destroyItem(View container, int position, Object object) {
            // The view is removed only while the index still falls inside imageViews.
            if (position < imageViews.size()) {
                (((ViewPager) container)).removeView(imageViews.get(position));
            }
        }

        @Override
        public Object instantiateItem(View container, int position) {
            if (position < imageViews.size()) {
                ((ViewPager) container).addView(imageViews.get(position));
            }

            // The prebuilt view itself is returned as the page key, which isViewFromObject then
            // matches by identity.
            return imageViews.get(position);
        }

        @Override
        public int getCount() {
            // The page count follows imageViews directly, so it is zero until setImageString has
            // filled the list.
            return imageViews.size();
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the adapter saves no page state of its own.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

        @Override
        public void finishUpdate(View arg0) {
        }
    }

    /**
     * 释放imageview的背景
     */
    private void recycleDrawables() {
        for (int i = 0; i < imageViews.size(); i++) {
            Drawable tmpDrawable = imageViews.get(i).getDrawable();
            if (tmpDrawable != null)
                tmpDrawable.setCallback(null);
        }
    }


    private void clearViews() {
        // 此处移除了view即不会再显示了
        linearLayout.removeAllViews();
        // Emptying both lists and resetting currentPosition lets setImageString start again from
        // page 0.
        imageViews.clear();
        imageUrls.clear();
        currentPosition = 0;
    }

    public void setOnTouchListener(OnPageActionListener listener) {
        // Only one listener is kept; a later call replaces it, and passing null silences both
        // callbacks.
        this.listener = listener;
    }

    /**
     * 类描述：轮播图的监听事件
     */
    public interface OnPageActionListener {

        /**
         * @param Current 当前页面
         */
        void onImageClick(int Current);


        /**
         * Called from onPageSelected with the newly selected index.
         */
        void onPageSelected2(int currentPostion);


    }

}
