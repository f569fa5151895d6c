/*
 * Gives ShopPresenter the grid view that it attaches the adapter and click listener to.
 */
package cn.sellazo.mvp.main.healthv3.wabao.fragment.shop;

import android.widget.GridView;

import cn.sellazo.framework.base.BaseView;

public interface ShopView extends BaseView {
     public GridView getGridView();
}
