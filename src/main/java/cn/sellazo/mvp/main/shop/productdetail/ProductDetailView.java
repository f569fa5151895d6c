/*
 * Contract through which the product detail presenter reaches the activity's tabs, pager, fragment
 * manager and cart badge.
 */
package cn.sellazo.mvp.main.shop.productdetail;

import android.support.v4.app.FragmentManager;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.NumNavigationChild;
import cn.sellazo.framework.widget.SwitchView;
import cn.sellazo.framework.widget.viewpager.NoFlingViewPager;

public interface ProductDetailView extends BaseView {

    public SwitchView getProductTab();

    public SwitchView getDetailTab();

    public NoFlingViewPager getViewPager();

    /**
     * Must return non-null by the time onStart2 builds the pager adapter.
     */
    public FragmentManager getPageFragmentManager();

    public NumNavigationChild getCartView();

}
