/*
 * Shows the integral-mall orders as five filtered pages inside the outer order activity. A row of
 * five tap targets sits above a nested pager. Its pages are instances of the mine.order
 * IntegralOrderFragment, given order types 1 to 5 in tab order. Tapping a row jumps the pager and
 * reloads that page, and the pager's page-selected callback then highlights the matching label.
 * tabViews and fragments share indexes 0 to 4, and currentPosition mirrors the selected index.
 */
package cn.sellazo.mvp.main.shop.order2.fragment.integralorder;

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

import java.util.ArrayList;

/**
 * 积分商城订单
 */
public class IntegralOrderFragment extends BaseFragment<IntegralOrderPresenter> implements ViewPager.OnPageChangeListener, IntegralOrderView {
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
     * false makes tab jumps instant instead of animated.
     */
    private boolean smoothScroll=false;
    private ArrayList<Fragment> fragments=new ArrayList<>();
    /**
     * Labels in tab order, so index i here matches pager page i in updateTabs.
     */
    private ArrayList<SwitchView> tabViews=new ArrayList<>();

    /**
     * Selected page index, kept in step by onPageSelected and read by the click guards.
     */
    private int currentPosition=0;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_order2_1;
    }


    @Override
    protected void initViews() {
        // The presenter is built here with the host activity as context and this fragment as its
        // view.
        presenter=new IntegralOrderPresenter(getActivity(),this);
        presenter.onStart2();
    }

    @Override
    protected void initListeners() {
        activity_shop_order_tab1_r.setOnClickListener(this);
        activity_shop_order_tab2_r.setOnClickListener(this);
        activity_shop_order_tab3_r.setOnClickListener(this);
        activity_shop_order_tab4_r.setOnClickListener(this);
        activity_shop_order_tab5_r.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Label 1 gets the highlight color and VISIBLE while the others get INVISIBLE, matching
        // pager page 0 before any page callback has run.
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

        // The adds must follow the tab numbers, since updateTabs highlights
        // tabViews.get(position).
        tabViews.add(activity_shop_order_tab1_s);
        tabViews.add(activity_shop_order_tab2_s);
        tabViews.add(activity_shop_order_tab3_s);
        tabViews.add(activity_shop_order_tab4_s);
        tabViews.add(activity_shop_order_tab5_s);

        activity_shop_order_vp.setFlingEnable(false);

        // Page i gets order type i+1: page 0 is type 1 under the first label, and page 4 is type 5
        // under the fifth.
        cn.sellazo.mvp.main.mine.order.fragment.IntegralOrderFragment fragment1 =new cn.sellazo.mvp.main.mine.order.fragment.IntegralOrderFragment();
        fragment1.setOrderType(1);
        cn.sellazo.mvp.main.mine.order.fragment.IntegralOrderFragment fragment2 =new cn.sellazo.mvp.main.mine.order.fragment.IntegralOrderFragment();
        fragment2.setOrderType(2);
        cn.sellazo.mvp.main.mine.order.fragment.IntegralOrderFragment fragment3 =new cn.sellazo.mvp.main.mine.order.fragment.IntegralOrderFragment();
        fragment3.setOrderType(3);
        cn.sellazo.mvp.main.mine.order.fragment.IntegralOrderFragment fragment4=new cn.sellazo.mvp.main.mine.order.fragment.IntegralOrderFragment();
        fragment4.setOrderType(4);
        cn.sellazo.mvp.main.mine.order.fragment.IntegralOrderFragment fragment5 =new cn.sellazo.mvp.main.mine.order.fragment.IntegralOrderFragment();
        fragment5.setOrderType(5);

        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        fragments.add(fragment5);

        // A limit of 5 keeps all pages alive, so each keeps its list while hidden; the reload on
        // tap is what refreshes it.
        activity_shop_order_vp.setOffscreenPageLimit(fragments.size());
        // The child fragment manager is used because this pager lives inside a fragment that is
        // itself a page of the outer pager.
        pagerAdapter=new FragmentAdapter(getChildFragmentManager(),fragments);
        activity_shop_order_vp.setAdapter(pagerAdapter);
        activity_shop_order_vp.setOnPageChangeListener(this);
    }

    @Override
    protected void initExtras() {

    }

    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.activity_shop_order_tab1_r:
                // Example: on page 0, tapping the third row sets page 2 without animation. That
                // fires onPageSelected(2), which highlights label 3, and then the code reloads
                // fragments.get(2), the type-3 page. Tapping the row that is already shown does
                // nothing, not even a reload.
                if (currentPosition != 0) {
                    activity_shop_order_vp.setCurrentItem(0, smoothScroll);

                    // The cast holds because every entry in fragments is a mine.order
                    // IntegralOrderFragment.
                    cn.sellazo.mvp.main.mine.order.fragment.IntegralOrderFragment fragment = (cn.sellazo.mvp.main.mine.order.fragment.IntegralOrderFragment) fragments.get(0);
                    fragment.reload();
                }
                break;
            case R.id.activity_shop_order_tab2_r:
                if (currentPosition != 1) {
                    activity_shop_order_vp.setCurrentItem(1, smoothScroll);

                    cn.sellazo.mvp.main.mine.order.fragment.IntegralOrderFragment fragment = (cn.sellazo.mvp.main.mine.order.fragment.IntegralOrderFragment) fragments.get(1);
                    fragment.reload();
                }
                break;
            case R.id.activity_shop_order_tab3_r:
                if (currentPosition != 2) {
                    activity_shop_order_vp.setCurrentItem(2, smoothScroll);

                    cn.sellazo.mvp.main.mine.order.fragment.IntegralOrderFragment fragment = (cn.sellazo.mvp.main.mine.order.fragment.IntegralOrderFragment) fragments.get(2);
                    fragment.reload();
                }
                break;
            case R.id.activity_shop_order_tab4_r:
                if (currentPosition != 3) {
                    activity_shop_order_vp.setCurrentItem(3, smoothScroll);

                    cn.sellazo.mvp.main.mine.order.fragment.IntegralOrderFragment fragment = (cn.sellazo.mvp.main.mine.order.fragment.IntegralOrderFragment) fragments.get(3);
                    fragment.reload();
                }
                break;
            case R.id.activity_shop_order_tab5_r:
                if (currentPosition != 4) {
                    activity_shop_order_vp.setCurrentItem(4, smoothScroll);

                    cn.sellazo.mvp.main.mine.order.fragment.IntegralOrderFragment fragment = (cn.sellazo.mvp.main.mine.order.fragment.IntegralOrderFragment) fragments.get(4);
                    fragment.reload();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resets every label to text_blank_color and INVISIBLE, then gives only the one at position
     * the highlight color and VISIBLE. For position 3, labels 0, 1, 2 and 4 are cleared and label
     * 3 is highlighted. A position outside 0 to 4 clears all of them.
     */
    private void updateTabs(int position) {
        currentPosition=position;
        for (int i=0;i<tabViews.size();i++) {
            tabViews.get(i).setTextColor(R.color.text_blank_color);
            tabViews.get(i).setVis(View.INVISIBLE);
            if (position == i) {
                tabViews.get(i).setTextColor(R.color.enterprise_color);
                tabViews.get(i).setVis(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Returns to page 0 to match the fresh state.
        currentPosition=0;
    }

    protected void selectTab(int position) {
        currentPosition=position;
        updateTabs(position);

    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // Any page change arrives here, not only a row tap. This path updates the labels but does
        // not call reload.
        selectTab(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
