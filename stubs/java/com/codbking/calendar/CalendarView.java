/* Stand-in for CalendarDateView (com.codbking.calendar, JitPack only, not served by any registry): only the
   members this app calls. One month page: whole weeks (Sunday first) from the first to the last day of the month,
   the leading and trailing days taken from the neighbouring months, laid out 7 to a row. Each cell's view comes
   from the adapter; its height decides the row height. */
package com.codbking.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarView extends ViewGroup {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, CalendarBean bean);
    }

    final List<CalendarBean> beans = new ArrayList<>();

    CalendarView(Context context, int year, int month) {
        super(context);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(Calendar.DAY_OF_MONTH, -(c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        do {
            int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH) + 1;
            int flag = y * 12 + m < year * 12 + month ? -1 : y * 12 + m > year * 12 + month ? 1 : 0;
            beans.add(new CalendarBean(y, m, c.get(Calendar.DAY_OF_MONTH), flag));
            c.add(Calendar.DAY_OF_MONTH, 1);
        } while (beans.size() % 7 != 0 || c.get(Calendar.MONTH) + 1 == month);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = width / 7;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            int hSpec = lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(cell, MeasureSpec.AT_MOST);
            int wSpec = lp != null && lp.width > 0 ? MeasureSpec.makeMeasureSpec(Math.min(lp.width, cell), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            child.measure(wSpec, hSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int rows = (getChildCount() + 6) / 7;
        setMeasuredDimension(width, resolveSize(rows * rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = (r - l) / 7;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) rowHeight = Math.max(rowHeight, getChildAt(i).getMeasuredHeight());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int x = (i % 7) * cell + (cell - child.getMeasuredWidth()) / 2;
            int y = getPaddingTop() + (i / 7) * rowHeight;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
