/*
 * What the detail presenter needs from its screen: both tab widgets, the pager, and the fragment
 * manager that hosts the pager's pages.
 */
package cn.sellazo.mvp.main.healthv3.wabao.detail;

import android.support.v4.app.FragmentManager;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.SwitchView;
import cn.sellazo.framework.widget.viewpager.NoFlingViewPager;

public interface WaBaoDetailView extends BaseView {
    SwitchView getProductTab();

    SwitchView getExplainTab();

    NoFlingViewPager getViewPager();

    FragmentManager getPagerFragmentManager();
}
