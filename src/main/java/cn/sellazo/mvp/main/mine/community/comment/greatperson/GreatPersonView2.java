/*
 * Lets the presenter reach the screen's refresh layout, list and empty-data view without depending
 * on the activity class.
 */
package cn.sellazo.mvp.main.mine.community.comment.greatperson;

import android.widget.ListView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public interface GreatPersonView2 extends BaseView {
    RefreshLayout getRefreshLayout();

    ListView getListView();

    NullDataView getNullDataView();

}
