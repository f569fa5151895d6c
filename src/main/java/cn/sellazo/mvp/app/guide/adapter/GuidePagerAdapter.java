/*
 * Pages through a fixed list of prebuilt views. Each page's key is the view itself: it is added to
 * the container when instantiated and removed when destroyed.
 */
package cn.sellazo.mvp.app.guide.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 描述：引导页（图片页）适配器
 */
public class GuidePagerAdapter extends PagerAdapter {

    private final List<? extends View> pages;

    public GuidePagerAdapter(List<? extends View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the view as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        // A view can have only one parent, so destroyItem has to remove it before the same view
        // can be added again.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
