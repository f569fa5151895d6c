/*
 * ListView that measures to the full height of all its items instead of scrolling, for use inside
 * an outer scrolling container.
 */
package cn.sellazo.framework.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 显示全部条目的 ListView（高度随内容展开），用于 ScrollView、弹窗等外层滚动的场景
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Swaps in an AT_MOST spec with a very large size so every item is measured; the shift
        // keeps that size within the 30 bits a MeasureSpec can hold.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
