/*
 * Hosts the shop order screen: a five-tab bar over a pager of five OrderFragment pages, created
 * with order types 1 to 5 in tab order. initData builds tabViews and fragments in the same order,
 * so one list index is both a tab and a pager position. Tapping a tab row moves the pager without
 * animation and refreshes that page. The pager's onPageSelected callback then calls setCurrentTab,
 * which records currentTab and repaints the tab bar through updateTabs.
 */
package cn.sellazo.mvp.main.shop.order2.fragment.shoporder;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseFragment;
import cn.sellazo.framework.base.common.FragmentAdapter;
import cn.sellazo.framework.widget.SwitchView;
import cn.sellazo.framework.widget.viewpager.NoFlingViewPager;
import cn.sellazo.mvp.main.shop.order.fragment.OrderFragment;

import java.util.ArrayList;

/**
 * 商城订单页，五个标签分别对应全部、待付款、待收货、已完成、已取消
 */
public class ShopOrderFragment extends BaseFragment<ShopOrderPresenter> implements ViewPager.OnPageChangeListener, ShopOrderView {
    private FragmentAdapter pagerAdapter;
    /**
     * Never changed in this class, so every tab jump is instant.
     */
    private boolean smoothScroll = false;
    /**
     * Pages in tab order; index i holds the OrderFragment with order type i + 1.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels in the same order as fragments, so updateTabs can highlight a tab by its pager
     * position.
     */
    private ArrayList<SwitchView> tabViews = new ArrayList<>();

    /**
     * tab
     */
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

    /**
     * Index of the shown page, 0 to 4. The click handler compares taps against it and ignores a
     * tap on the tab already shown.
     */
    private int currentTab = 0;


    @Override
    protected void initViews() {
        // The presenter must exist before onStart2 is called on it; that hook is empty in
        // ShopOrderPresenter.
        presenter = new ShopOrderPresenter(getActivity(), this);
        presenter.onStart2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_order2_1;
    }

    @Override
    protected void initListeners() {
        // Each row passes this fragment as its click listener, and onClickEvent switches on the
        // row's id.
        activity_shop_order_tab1_r.setOnClickListener(this);
        activity_shop_order_tab2_r.setOnClickListener(this);
        activity_shop_order_tab3_r.setOnClickListener(this);
        activity_shop_order_tab4_r.setOnClickListener(this);
        activity_shop_order_tab5_r.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The screen starts with the first tab highlighted to match currentTab 0. The other tabs
        // get setVis(4), as updateTabs gives to unselected tabs.
        activity_shop_order_tab1_s.setTextColor(R.color.enterprise_color);
        activity_shop_order_tab1_s.setVis(0);
        activity_shop_order_tab1_s.setTextSize(14);
        activity_shop_order_tab1_s.setText("全部");
        activity_shop_order_tab2_s.setVis(4);
        activity_shop_order_tab2_s.setTextSize(14);
        activity_shop_order_tab2_s.setText("待付款");
        activity_shop_order_tab3_s.setVis(4);
        activity_shop_order_tab3_s.setTextSize(14);
        activity_shop_order_tab3_s.setText("待收货");
        activity_shop_order_tab4_s.setVis(4);
        activity_shop_order_tab4_s.setTextSize(14);
        activity_shop_order_tab4_s.setText("已完成");
        activity_shop_order_tab5_s.setVis(4);
        activity_shop_order_tab5_s.setTextSize(14);
        activity_shop_order_tab5_s.setText("已取消");
        // The add order must match the pager order, because updateTabs indexes this list by page
        // position.
        tabViews.add(activity_shop_order_tab1_s);
        tabViews.add(activity_shop_order_tab2_s);
        tabViews.add(activity_shop_order_tab3_s);
        tabViews.add(activity_shop_order_tab4_s);
        tabViews.add(activity_shop_order_tab5_s);

        activity_shop_order_vp.setFlingEnable(false);
        OrderFragment fragment0 = new OrderFragment();
        // Order type is the tab position plus one, so the first tab's page gets type 1 and the
        // fifth gets type 5.
        fragment0.setOrderType(1);
        OrderFragment fragment1 = new OrderFragment();
        fragment1.setOrderType(2);
        OrderFragment fragment2 = new OrderFragment();
        fragment2.setOrderType(3);
        OrderFragment fragment3 = new OrderFragment();
        fragment3.setOrderType(4);
        OrderFragment fragment4 = new OrderFragment();
        fragment4.setOrderType(5);
        fragments.add(fragment0);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        // A limit equal to the page count keeps all five pages alive, so switching tabs does not
        // rebuild them.
        activity_shop_order_vp.setOffscreenPageLimit(fragments.size());
        // The child fragment manager is used because the pages are nested inside this fragment.
        pagerAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        activity_shop_order_vp.setAdapter(pagerAdapter);
        // Registering this fragment keeps the tab bar in step with the pager, through
        // onPageSelected.
        activity_shop_order_vp.setOnPageChangeListener(this);
    }

    @Override
    protected void initExtras() {

    }

    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.activity_shop_order_tab1_r:
                // Example: with currentTab 0, tapping the third row moves the pager to 2. The
                // pager reports the change through onPageSelected, which highlights label 2, and
                // then the type 3 page reloads its data. A tap on the tab already shown does
                // nothing.
                if (currentTab != 0) {
                    activity_shop_order_vp.setCurrentItem(0, smoothScroll);
                    ((OrderFragment) fragments.get(0)).refreshData();
                }
                break;
            case R.id.activity_shop_order_tab2_r:
                if (currentTab != 1) {
                    activity_shop_order_vp.setCurrentItem(1, smoothScroll);
                    ((OrderFragment) fragments.get(1)).refreshData();
                }
                break;
            case R.id.activity_shop_order_tab3_r:
                if (currentTab != 2) {
                    activity_shop_order_vp.setCurrentItem(2, smoothScroll);
                    ((OrderFragment) fragments.get(2)).refreshData();
                }
                break;
            case R.id.activity_shop_order_tab4_r:
                if (currentTab != 3) {
                    activity_shop_order_vp.setCurrentItem(3, smoothScroll);
                    ((OrderFragment) fragments.get(3)).refreshData();
                }
                break;
            case R.id.activity_shop_order_tab5_r:
                if (currentTab != 4) {
                    activity_shop_order_vp.setCurrentItem(4, smoothScroll);
                    ((OrderFragment) fragments.get(4)).refreshData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets currentTab, then resets every label to the plain color with setVis(4). Only the label
     * at position then gets the highlight color and setVis(0). A position outside 0 to 4 leaves
     * all labels plain.
     */
    private void updateTabs(int position) {
        currentTab = position;
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setTextColor(R.color.text_blank_color);
            tabViews.get(i).setVis(4);
            if (position == i) {
                tabViews.get(i).setTextColor(R.color.enterprise_color);
                tabViews.get(i).setVis(0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets to 0 so the value agrees with initData, which highlights the first tab.
        currentTab = 0;
    }

    protected void setCurrentTab(int position) {
        currentTab = position;
        updateTabs(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
