/*
 * Contract the community presenter uses to reach its screen: the pager, its fragment manager, two
 * tab views, and a callback that highlights a 1-based page.
 */
package cn.sellazo.mvp.main.mine.community;

import android.support.v4.app.FragmentManager;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.SwitchView;
import cn.sellazo.framework.widget.viewpager.NoFlingViewPager;

public interface CommunityView extends BaseView{
    void selectPage(int i);
    SwitchView getDiscoverTab();
    SwitchView getFollowTab();
    NoFlingViewPager getViewPager();
    FragmentManager getPagerFragmentManager();
}
