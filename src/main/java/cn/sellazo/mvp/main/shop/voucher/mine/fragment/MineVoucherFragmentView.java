/*
 * Exposes one voucher list tab to its presenter: the refresh layout, the list, the empty-data
 * view, and the voucher status that this tab shows.
 */
package cn.sellazo.mvp.main.shop.voucher.mine.fragment;

import android.widget.ListView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

/**
 * 一类优惠券的列表页面View
 */
public interface MineVoucherFragmentView extends BaseView {

    RefreshLayout getRefreshLayout();

    ListView getListView();

    NullDataView getNullDataView();

    /** 1:待使用 2:已使用 3:已过期 **/
    int getVoucherType();
}
