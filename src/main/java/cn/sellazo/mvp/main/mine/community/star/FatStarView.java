/*
 * Contract StarPresenter uses to reach the screen's pull-to-refresh layout, the list showing the
 * entries, and the empty-state view.
 */
package cn.sellazo.mvp.main.mine.community.star;

import android.widget.ListView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public interface FatStarView extends BaseView{

   RefreshLayout getRefreshLayout();

   ListView getListView();

   NullDataView getNullDataView();
}
