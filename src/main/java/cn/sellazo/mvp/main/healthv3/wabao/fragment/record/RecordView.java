/*
 * Exposes to the presenter the three widgets RecordPresenter needs, so it can attach listeners,
 * set the adapter and switch the empty-state view without knowing the fragment.
 */
package cn.sellazo.mvp.main.healthv3.wabao.fragment.record;

import android.widget.ListView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public interface RecordView extends BaseView{
    public RefreshLayout getRefreshLayout();
    public ListView getListView();
    public NullDataView getNullDataView();
}
