/*
 * Contract through which FanPresenter reaches the screen's refresh layout, list view and
 * empty-data view.
 */
package cn.sellazo.mvp.main.mine.mine2.fan;

import android.widget.ListView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public interface FanView extends BaseView {

    public RefreshLayout initDialog();

    public ListView getListView2();

    public NullDataView getNullDataView();
}
