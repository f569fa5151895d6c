/* Stand-in for NineGridlayout (com.w4lle.library, obfuscated, no published artifact): only the members this app
   calls. A ViewGroup that shows up to 9 item views from its adapter: one item as a single large square (two thirds
   of the width), four as 2 x 2, otherwise 3 to a row; cells are square with a 4dp gap. A click on a cell goes to
   the NineGridlayout.a listener with the item's position. The item views come from the adapter as they are;
   loading their images is up to the adapter or a subclass. */
package com.w4lle.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class NineGridlayout extends ViewGroup {
    /** Item click listener. */
    public interface a {
        void a(View view, int position);
    }

    private final int gap;
    private a listener;

    public NineGridlayout(Context context) {
        this(context, null);
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(b adapter) {
        removeAllViews();
        if (adapter == null) return;
        int n = Math.min(adapter.a(), 9);
        for (int i = 0; i < n; i++) {
            final int position = i;
            View child = adapter.a(i, null);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.a(v, position);
                }
            });
            addView(child);
        }
        requestLayout();
    }

    public void setOnItemClickListerner(a listener) {
        this.listener = listener;
    }

    private int columns() {
        int n = getChildCount();
        return n == 1 ? 1 : n == 4 ? 2 : 3;
    }

    private int cellSize(int width) {
        int cell = (width - getPaddingLeft() - getPaddingRight() - 2 * gap) / 3;
        return getChildCount() == 1 ? cell * 2 + gap : cell;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int n = getChildCount();
        int cell = Math.max(cellSize(width), 0);
        int rows = (n + columns() - 1) / columns();
        for (int i = 0; i < n; i++) {
            int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            getChildAt(i).measure(spec, spec);
        }
        int height = n == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l), columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            int x = getPaddingLeft() + (i % columns) * (cell + gap);
            int y = getPaddingTop() + (i / columns) * (cell + gap);
            getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }
}
