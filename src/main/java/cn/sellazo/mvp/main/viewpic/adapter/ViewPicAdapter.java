/*
 * Pages through views that were built beforehand. instantiateItem adds the view at a position to
 * the pager and returns that view as the page key. destroyItem removes it again, and
 * isViewFromObject matches a view to its key by identity.
 */
package cn.sellazo.mvp.main.viewpic.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 大图显示的ViewPager适配器，每页一个已建好的图片View
 */
public class ViewPicAdapter extends PagerAdapter {

    private ArrayList<View> pageViews;

    public ViewPicAdapter(ArrayList<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is never called on it.
        return pageViews == null ? 0 : pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pageViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
