/*
 * A view contract that lets the presenter reach the screen's pager.
 */
package cn.sellazo.mvp.main.healthv3.wabao;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.viewpager.NoFlingViewPager;

public interface WaBaoView extends BaseView{

    NoFlingViewPager getViewPager();
}
