/*
 * Lists the widgets the points-product presenter needs from its screen: the refresh layout, the
 * product grid and the points label.
 */
package cn.sellazo.mvp.main.mine.shopintegral;

import android.widget.GridView;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public interface ShopIntegralView extends BaseView{
	RefreshLayout getRefreshLayout();
	GridView getProductGridView();

	TextView getCurrentIntegralText();

}
