/*
 * ViewPager whose swipe paging can be switched on and off. Both touch hooks short-circuit on
 * flingEnable, so while it is false the base class never sees touch events.
 */
package cn.sellazo.framework.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止手指滑动翻页的 ViewPager（默认禁止），翻页只能通过 setCurrentItem
 */
public class NoFlingViewPager extends ViewPager {

    /**
     * false by default, so swiping stays off until setFlingEnable(true) is called.
     */
    private boolean flingEnable;

    public NoFlingViewPager(Context context) {
        super(context);
    }

    public NoFlingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param enable true 允许滑动翻页
     */
    public void setFlingEnable(boolean enable) {
        this.flingEnable = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled no drag can start, but setCurrentItem still changes pages.
        return flingEnable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return flingEnable && super.onTouchEvent(ev);
    }
}
