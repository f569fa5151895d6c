/*
 * Shows the integral shop order list as five tabs over a pager whose pages are
 * IntegralOrderFragment instances, set to order types 1 to 5 in tab order. Clicking a tab row
 * moves the pager without animation and reloads that page. The pager's page-selected callback then
 * calls changeTab, which records currentTab and restyles the labels, so the tab styling follows
 * the pager rather than the click. The presenter supplies a starting page index, which can only be
 * applied once initData has attached the adapter, so presenter.initDialog is the last step there.
 */
package cn.sellazo.mvp.main.mine.order;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.base.common.FragmentAdapter;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.widget.SwitchView;
import cn.sellazo.framework.widget.viewpager.NoFlingViewPager;
import cn.sellazo.mvp.main.mine.order.fragment.IntegralOrderFragment;

import java.util.ArrayList;

/**
 * 积分商城订单列表基本Actiivity
 */
public class IntegralOrderActivity extends BaseActivity<IntegralOrderPresenter> implements ViewPager.OnPageChangeListener, IntegralOrderView {

    @InjectView(R.id.activity_shop_order_tab1_s)
    SwitchView activity_shop_order_tab1_s;
    @InjectView(R.id.activity_shop_order_tab2_s)
    SwitchView activity_shop_order_tab2_s;
    @InjectView(R.id.activity_shop_order_tab3_s)
    SwitchView activity_shop_order_tab3_s;
    @InjectView(R.id.activity_shop_order_tab4_s)
    SwitchView activity_shop_order_tab4_s;
    @InjectView(R.id.activity_shop_order_tab5_s)
    SwitchView activity_shop_order_tab5_s;
    @InjectView(R.id.activity_shop_order_tab1_r)
    RelativeLayout activity_shop_order_tab1_r;
    @InjectView(R.id.activity_shop_order_tab2_r)
    RelativeLayout activity_shop_order_tab2_r;
    @InjectView(R.id.activity_shop_order_tab3_r)
    RelativeLayout activity_shop_order_tab3_r;
    @InjectView(R.id.activity_shop_order_tab4_r)
    RelativeLayout activity_shop_order_tab4_r;
    @InjectView(R.id.activity_shop_order_tab5_r)
    RelativeLayout activity_shop_order_tab5_r;
    @InjectView(R.id.activity_shop_order_vp)
    NoFlingViewPager activity_shop_order_vp;

    private FragmentAdapter pagerAdapter;
    /**
     * Passed to every setCurrentItem call; false jumps between pages without the scroll animation.
     */
    private boolean smoothScroll = false;
    /**
     * Pages in tab order; index i here matches index i in tabSwitches and pager position i.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<SwitchView> tabSwitches = new ArrayList<>();
    /**
     * Index of the highlighted tab, 0 to 4; onClickEvent ignores a click on this index, so
     * clicking the open tab neither moves nor reloads it.
     */
    private int currentTab = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_order;
    }

    @Override
    protected void inject(InitParams params) {
        // The presenter uses this activity as both its context and its view; onStart2 only reads
        // the starting tab here, and the tab is applied later from initData.
        presenter = new IntegralOrderPresenter(this,this);
        presenter.onStart2();
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    protected void initViews() {
        TitleBar.create(rootView)
                .setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("我的订单"
                        ,getResources().getColor(R.color.blank));
    }

    @Override
    protected void initListeners() {
        TitleBar.getLeftImage().setOnClickListener(this);
        activity_shop_order_tab1_r.setOnClickListener(this);
        activity_shop_order_tab2_r.setOnClickListener(this);
        activity_shop_order_tab3_r.setOnClickListener(this);
        activity_shop_order_tab4_r.setOnClickListener(this);
        activity_shop_order_tab5_r.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Only the first label starts highlighted, matching pager page 0; a request for page 0
        // later causes no page-selected callback, so this styling is what stays.
        activity_shop_order_tab1_s.setTextColor(R.color.enterprise_color);
        activity_shop_order_tab1_s.setVis(View.VISIBLE);
        activity_shop_order_tab1_s.setTextSize(14);
        activity_shop_order_tab1_s.setText("全部");

        activity_shop_order_tab2_s.setVis(View.INVISIBLE);
        activity_shop_order_tab2_s.setTextSize(14);
        activity_shop_order_tab2_s.setText("待付款");

        activity_shop_order_tab3_s.setVis(View.INVISIBLE);
        activity_shop_order_tab3_s.setTextSize(14);
        activity_shop_order_tab3_s.setText("待收货");

        activity_shop_order_tab4_s.setVis(View.INVISIBLE);
        activity_shop_order_tab4_s.setTextSize(14);
        activity_shop_order_tab4_s.setText("已完成");

        activity_shop_order_tab5_s.setVis(View.INVISIBLE);
        activity_shop_order_tab5_s.setTextSize(14);
        activity_shop_order_tab5_s.setText("已取消");

        // Added in the same order as the fragments below, which refreshTabs relies on to pair each
        // label with its page.
        tabSwitches.add(activity_shop_order_tab1_s);
        tabSwitches.add(activity_shop_order_tab2_s);
        tabSwitches.add(activity_shop_order_tab3_s);
        tabSwitches.add(activity_shop_order_tab4_s);
        tabSwitches.add(activity_shop_order_tab5_s);

        activity_shop_order_vp.setFlingEnable(false);

        IntegralOrderFragment tabFragment1 = new IntegralOrderFragment();
        tabFragment1.setOrderType(1);
        IntegralOrderFragment tabFragment2 = new IntegralOrderFragment();
        tabFragment2.setOrderType(2);
        IntegralOrderFragment tabFragment3 = new IntegralOrderFragment();
        tabFragment3.setOrderType(3);
        IntegralOrderFragment tabFragment4 = new IntegralOrderFragment();
        tabFragment4.setOrderType(4);
        IntegralOrderFragment tabFragment5 = new IntegralOrderFragment();
        tabFragment5.setOrderType(5);
        fragments.add(tabFragment1);
        fragments.add(tabFragment2);
        fragments.add(tabFragment3);
        fragments.add(tabFragment4);
        fragments.add(tabFragment5);
        // A limit of 5 on each side covers all four other pages, so every fragment stays alive and
        // keeps its list while the user switches tabs.
        activity_shop_order_vp.setOffscreenPageLimit(fragments.size());
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        activity_shop_order_vp.setAdapter(pagerAdapter);
        activity_shop_order_vp.setOnPageChangeListener(this);
        // Must come after setAdapter, because it makes the presenter call setCurrentTab, which
        // moves this pager.
        presenter.initDialog();
    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.title_leftImage:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.activity_shop_order_tab1_r:
                // setCurrentItem fires onPageSelected, which updates currentTab through changeTab;
                // reload then fetches page 1 again. From tab 0, clicking the third row moves to
                // page 2 and reloads fragments.get(2).
                if(currentTab != 0) {
                    activity_shop_order_vp.setCurrentItem(0,smoothScroll);
                    ((IntegralOrderFragment) fragments.get(0)).reload();
                }
                break;
            case R.id.activity_shop_order_tab2_r:
                if(currentTab != 1) {
                    activity_shop_order_vp.setCurrentItem(1,smoothScroll);
                    ((IntegralOrderFragment) fragments.get(1)).reload();
                }
                break;
            case R.id.activity_shop_order_tab3_r:
                if(currentTab != 2) {
                    activity_shop_order_vp.setCurrentItem(2,smoothScroll);
                    ((IntegralOrderFragment) fragments.get(2)).reload();
                }
                break;
            case R.id.activity_shop_order_tab4_r:
                if(currentTab != 3) {
                    activity_shop_order_vp.setCurrentItem(3,smoothScroll);
                    ((IntegralOrderFragment) fragments.get(3)).reload();
                }
                break;
            case R.id.activity_shop_order_tab5_r:
                if(currentTab != 4) {
                    activity_shop_order_vp.setCurrentItem(4,smoothScroll);
                    ((IntegralOrderFragment) fragments.get(4)).reload();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets every label to the plain color and INVISIBLE through setVis, then restores the
     * highlight on index tab only. For tab 2 the third label is highlighted and the other four are
     * plain; a tab outside 0 to 4 leaves all five plain.
     */
    private void refreshTabs(int tab) {
        currentTab = tab;

        for (int i = 0; i < tabSwitches.size(); i++){
            tabSwitches.get(i).setTextColor(R.color.text_blank_color);
            tabSwitches.get(i).setVis(View.INVISIBLE);
            if(tab == i){
                tabSwitches.get(i).setTextColor(R.color.enterprise_color);
                tabSwitches.get(i).setVis(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Puts the field back to the first tab when the activity is destroyed.
        currentTab = 0;
    }


    /**
     * Reached from onPageSelected, so it runs for every page change the pager reports, whether
     * from a tab click or from setCurrentTab.
     */
    protected void changeTab(int tabClicked) {
        currentTab = tabClicked;
        refreshTabs(tabClicked);
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //滑动时选中tab
        changeTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void setCurrentTab(int currentTab) {
        // Takes a pager index from 0 to 4, not an order type; IntegralOrderPresenter passes the
        // intent's ordertype value here unchanged, so 0 opens the first page. Asking for the page
        // already shown triggers no onPageSelected.
        activity_shop_order_vp.setCurrentItem(currentTab,smoothScroll);
    }
}
