/*
 * Views the shop presenter needs from its activity: the product container, the root view used to
 * find children, and the refresh control.
 */
package cn.sellazo.mvp.main.shop;

import android.view.View;
import android.widget.LinearLayout;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public interface ShopView extends BaseView {
	LinearLayout getShopMainLayout();
	
	View getRootView();
	
	RefreshLayout getShopRefreshLayout();
}
