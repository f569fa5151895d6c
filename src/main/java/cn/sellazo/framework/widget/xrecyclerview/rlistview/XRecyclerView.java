/*
 * RecyclerView whose refreshComplete and loadMoreComplete do the same thing: tell the current
 * adapter, if there is one, that its whole data set changed.
 */
package cn.sellazo.framework.widget.xrecyclerview.rlistview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 列表：下拉刷新、上拉加载完成后刷新显示
 */
public class XRecyclerView extends RecyclerView {

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 下拉刷新完成 */
    public void refreshComplete() {
        notifyChanged();
    }

    /** 上拉加载完成 */
    public void loadMoreComplete() {
        notifyChanged();
    }

    private void notifyChanged() {
        // With no adapter set there is nothing to refresh, and the call does nothing.
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }
}
