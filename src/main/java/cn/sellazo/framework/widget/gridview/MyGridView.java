/*
 * GridView that measures to the full height of all its rows instead of scrolling, for use inside
 * an outer scrolling container.
 */
package cn.sellazo.framework.widget.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 显示全部条目的 GridView（高度随内容展开），用于 ScrollView 等外层滚动的场景
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Swaps in an AT_MOST spec with a very large size so every row is measured; the shift
        // keeps that size within the 30 bits a MeasureSpec can hold.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
