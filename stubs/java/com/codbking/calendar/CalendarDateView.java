/* Stand-in for CalendarDateView (com.codbking.calendar, JitPack only, not served by any registry): only the
   members this app calls. A ViewPager of month pages (CalendarView), opening on the current month with today's
   cell selected (the clicked day stays selected); swipe for earlier or later months. A click on a cell selects it
   and is passed to the OnItemClickListener. The height, when not fixed, is that of the tallest month page. */
package com.codbking.calendar;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Date;

public class CalendarDateView extends ViewPager {
    private static final int MONTHS = 1200;
    private final int[] today = CalendarUtil.getYMD(new Date());
    private CaledarAdapter adapter;
    private CalendarView.OnItemClickListener listener;
    private int[] selectedDay = today;
    private View selected;

    public CalendarDateView(Context context) {
        this(context, null);
    }

    public CalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(CaledarAdapter calendarAdapter) {
        adapter = calendarAdapter;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return MONTHS;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                int index = today[0] * 12 + today[1] - 1 + position - MONTHS / 2;
                CalendarView page = new CalendarView(getContext(), index / 12, index % 12 + 1);
                for (int i = 0; i < page.beans.size(); i++) page.addView(cell(page, i));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setCurrentItem(MONTHS / 2, false);
    }

    public void setOnItemClickListener(CalendarView.OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }

    private View cell(CalendarView page, final int position) {
        final CalendarBean bean = page.beans.get(position);
        final View view = adapter.getView(null, page, bean);
        if (bean.mothFlag == 0 && bean.year == selectedDay[0] && bean.moth == selectedDay[1] && bean.day == selectedDay[2]) {
            select(view);
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDay = new int[]{bean.year, bean.moth, bean.day};
                select(view);
                if (listener != null) listener.onItemClick(view, position, bean);
            }
        });
        return view;
    }

    private void select(View view) {
        if (selected != null) selected.setSelected(false);
        selected = view;
        view.setSelected(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) return;
        int height = 0;
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, getChildAt(i).getMeasuredHeight());
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
    }
}
