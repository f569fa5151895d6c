/*
 * The presenter uses this contract to reach the fragment's refresh layout, root view and linear
 * container.
 */
package cn.sellazo.mvp.main.shop.fgshop;

import android.view.View;
import android.widget.LinearLayout;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public interface ShopView extends BaseView {
	LinearLayout getLinearLayout();

	View getRootView();

	RefreshLayout getRefreshLayout();
}
