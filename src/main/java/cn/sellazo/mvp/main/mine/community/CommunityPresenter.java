/*
 * Drives the community screen's three-page pager. onStart2 builds the zone, hot and follow
 * fragments in that order, hands them to a FragmentAdapter on the view's pager and opens on the
 * middle page. Tab clicks reach selectPage, which moves the pager. The pager's onPageSelected
 * callback then tells the view which tab to highlight and reloads the fragment that came into
 * view. initDialog opens CommitActivity.
 */
package cn.sellazo.mvp.main.mine.community;

import android.content.Context;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.common.FragmentAdapter;
import cn.sellazo.mvp.main.mine.community.commit.CommitActivity;
import cn.sellazo.mvp.main.mine.community.fragment.FollowFragment;
import cn.sellazo.mvp.main.mine.community.fragment.hot.HotFragment;
import cn.sellazo.mvp.main.mine.community.fragment.zone.ZoneFragment;

import java.util.ArrayList;

public class CommunityPresenter extends BasePresenter<CommunityView> implements ViewPager.OnPageChangeListener {

    private FollowFragment followFragment;
    private HotFragment hotFragment;
    private ZoneFragment zoneFragment;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    private FragmentAdapter pagerAdapter;

    public CommunityPresenter(Context context, CommunityView mView) {
        super(context, mView);
    }

    @Override
    public void onStart2() {
        view.getViewPager().setFlingEnable(true);
        followFragment = new FollowFragment();
        hotFragment = new HotFragment();
        zoneFragment = new ZoneFragment();
        fragments.add(zoneFragment);
        fragments.add(hotFragment);
        fragments.add(followFragment);
        // With three pages, a limit of 3 covers the at most two neighbours of any page, so no page
        // is torn down while switching.
        view.getViewPager().setOffscreenPageLimit(fragments.size());
        pagerAdapter = new FragmentAdapter(view.getPagerFragmentManager(), fragments);
        view.getViewPager().setAdapter(pagerAdapter);
        // Index 1 is the hot page. The listener is attached only on the next line, so this first
        // move does not reach onPageSelected.
        view.getViewPager().setCurrentItem(1, false);
        view.getViewPager().setOnPageChangeListener(this);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions 0 to 2 become tabs 1 to 3, so position 2 becomes tab 3. The casts below depend
        // on the list order set in onStart2.
        view.selectPage(position + 1);
        if (position == 0) {
            ((ZoneFragment) fragments.get(0)).reloadData();

        } else if (position == 1) {
            ((HotFragment) fragments.get(1)).refresh();

        } else if (position == 2) {

            ((FollowFragment) fragments.get(2)).reload();

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void selectPage(int i) {
        // Turns a 1-based tab number into a pager index (tab 3 becomes index 2) and scrolls with
        // animation. Selecting the page already shown does not change the page.
        view.getViewPager().setCurrentItem(i - 1, true);
    }

    public void initDialog() {
        jumpTo(CommitActivity.class, null, AnimaType.LEFT);
    }

    @Override
    protected void processMessage(Message msg) {

    }
}
