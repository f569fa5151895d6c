/*
 * Declares what the cart presenter needs from its screen: the refresh layout, the list, the total
 * texts, the select-all box, the operate button, an editing flag and the empty-data view.
 */
package cn.sellazo.mvp.main.shop.car;

import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

/**
 * 购物车页面View
 */
public interface CarView extends BaseView {

    RefreshLayout getRefreshLayout();

    ListView getListView();

    /** 选中商品的金额 **/
    TextView getProductPriceView();

    /** 去结算/删除 按钮 **/
    TextView getOperateView();

    /**
     * The presenter reads it in checkAll and sets it in updateTotal, checked only when every
     * listed product is selected.
     */
    CheckBox getCheckAllBox();

    /** 选中商品的件数 **/
    TextView getTotalPriceView();

    /** true:编辑状态(按钮为删除) **/
    boolean isEditing();

    NullDataView getNullDataView();
}
