/*
 * Shows the user's vouchers in three tabs, each a clickable header with a SwitchView label above
 * one pager page holding a MineVoucherFragment for voucher type 1, 2 or 3. Header clicks move the
 * pager, and every page selection, from a click or a swipe, reaches selectTab, which restyles the
 * labels and reloads the selected page. The fragments' presenters post VoucherNumBean events on
 * RxBus. The subscription made in initData writes each count into the matching label until
 * onDestroy releases it. tabSwitches and fragments are filled in the same order, so list index,
 * pager position and voucher type minus one all name the same tab.
 */
package cn.sellazo.mvp.main.shop.voucher.mine;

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
import cn.sellazo.framework.rxbus.RxBus;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.widget.SwitchView;
import cn.sellazo.framework.widget.viewpager.NoFlingViewPager;
import cn.sellazo.mvp.main.shop.voucher.mine.fragment.MineVoucherFragment;
import cn.sellazo.mvp.main.shop.voucher.mine.model.VoucherNumBean;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MineVoucherActivity extends BaseActivity<MineVoucherPresenter> implements MineVoucherView,ViewPager.OnPageChangeListener{
    @InjectView(R.id.activity_shop_voucher_center_mine_tab1_r)
    RelativeLayout activity_shop_voucher_center_mine_tab1_r;
    @InjectView(R.id.activity_shop_voucher_center_mine_tab2_r)
    RelativeLayout activity_shop_voucher_center_mine_tab2_r;
    @InjectView(R.id.activity_shop_voucher_center_mine_tab3_r)
    RelativeLayout activity_shop_voucher_center_mine_tab3_r;

    @InjectView(R.id.activity_shop_voucher_center_mine_tab1_s)
    SwitchView activity_shop_voucher_center_mine_tab1_s;
    @InjectView(R.id.activity_shop_voucher_center_mine_tab2_s)
    SwitchView activity_shop_voucher_center_mine_tab2_s;
    @InjectView(R.id.activity_shop_voucher_center_mine_tab3_s)
    SwitchView activity_shop_voucher_center_mine_tab3_s;
    /**
     * Tab labels in pager order, index 0 to 2; filled in initData and read by selectTab.
     */
    private ArrayList<SwitchView> tabSwitches = new ArrayList<SwitchView>();

    @InjectView(R.id.activity_shop_voucher_center_mine_vp)
    NoFlingViewPager activity_shop_voucher_center_mine_vp;
    //ViewPager的适配器
    private FragmentAdapter pagerAdapter;
    //ViewPager当前所在的位置
    private int currentPage = 0;
    //ViewPager里装的Fragment
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    //标签数量事件的订阅
    private Subscription voucherNumSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_voucher_center_mine;
    }

    @Override
    protected void inject(InitParams appComponent) {
        // The presenter receives this activity both as its context and as its view, and is started
        // as soon as it is made.
        presenter = new MineVoucherPresenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back).setCenterText("我的优惠券",getResources().getColor(R.color.blank));
    }

    @Override
    protected void initListeners() {
        // The back image and the three headers share this activity as their listener; onClickEvent
        // tells them apart by view id.
        TitleBar.getLeftImage().setOnClickListener(this);
        activity_shop_voucher_center_mine_tab1_r.setOnClickListener(this);
        activity_shop_voucher_center_mine_tab2_r.setOnClickListener(this);
        activity_shop_voucher_center_mine_tab3_r.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Every VoucherNumBean posted on the bus updates one label. The handle is kept so
        // onDestroy can unsubscribe.
        voucherNumSubscription = RxBus.getInstance().toObservable(VoucherNumBean.class).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                updateTabLabel((VoucherNumBean) o);
            }

            /**
             * 更新TAB标签的内容
             * @param o
             */
            public void updateTabLabel(VoucherNumBean o) {
                // The type picks the tab, 1 to 3, and any other type is dropped. A count of 0
                // shows the bare label; otherwise the count is appended, so type 2 with 5 vouchers
                // shows 已使用(5).
                switch (o.getType()){
                    case 1:
                        if(o.getNum() == 0){
                            activity_shop_voucher_center_mine_tab1_s.setText("待使用");
                        } else {
                            activity_shop_voucher_center_mine_tab1_s.setText("待使用(" + o.getNum() + ")");
                        }
                        break;
                    case 2:
                        if(o.getNum() == 0){
                            activity_shop_voucher_center_mine_tab2_s.setText("已使用");
                        } else {
                            activity_shop_voucher_center_mine_tab2_s.setText("已使用(" + o.getNum() + ")");
                        }
                        break;
                    case 3:
                        if(o.getNum() == 0){
                            activity_shop_voucher_center_mine_tab3_s.setText("已过期");
                        } else {
                            activity_shop_voucher_center_mine_tab3_s.setText("已过期(" + o.getNum() + ")");
                        }
                        break;
                }
            }
        });

        // This starting state matches currentPage 0, as selectTab would leave it: the first label
        // gets the highlight color and setVis VISIBLE, and the other two get gray and INVISIBLE.
        activity_shop_voucher_center_mine_tab1_s.setTextColor(R.color.enterprise_color);
        activity_shop_voucher_center_mine_tab1_s.setVis(View.VISIBLE);
        activity_shop_voucher_center_mine_tab1_s.setTextSize(14);
        activity_shop_voucher_center_mine_tab1_s.setText("待使用");

        activity_shop_voucher_center_mine_tab2_s.setTextColor(R.color.text_gray_color);
        activity_shop_voucher_center_mine_tab2_s.setVis(View.INVISIBLE);
        activity_shop_voucher_center_mine_tab2_s.setTextSize(14);
        activity_shop_voucher_center_mine_tab2_s.setText("已使用");

        activity_shop_voucher_center_mine_tab3_s.setTextColor(R.color.text_gray_color);
        activity_shop_voucher_center_mine_tab3_s.setVis(View.INVISIBLE);
        activity_shop_voucher_center_mine_tab3_s.setTextSize(14);
        activity_shop_voucher_center_mine_tab3_s.setText("已过期");

        // Added in the same order as fragments, because selectTab uses one position to index both
        // lists.
        tabSwitches.add(activity_shop_voucher_center_mine_tab1_s);
        tabSwitches.add(activity_shop_voucher_center_mine_tab2_s);
        tabSwitches.add(activity_shop_voucher_center_mine_tab3_s);

        activity_shop_voucher_center_mine_vp.setFlingEnable(true);
        // Each page gets its voucher type before it is handed to the adapter; the fragment also
        // keeps the type in its saved state.
        MineVoucherFragment fragment1 = new MineVoucherFragment();
        fragment1.setVoucherType(1);
        MineVoucherFragment fragment2 = new MineVoucherFragment();
        fragment2.setVoucherType(2);
        MineVoucherFragment fragment3 = new MineVoucherFragment();
        fragment3.setVoucherType(3);

        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);

        // A limit of 3, the page count, keeps every page within reach of the current one, so the
        // pager does not destroy pages while switching.
        activity_shop_voucher_center_mine_vp.setOffscreenPageLimit(fragments.size());
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        activity_shop_voucher_center_mine_vp.setAdapter(pagerAdapter);
        // Setting the adapter does not report page 0 as selected, which is why the first tab was
        // styled by hand above.
        activity_shop_voucher_center_mine_vp.setOnPageChangeListener(this);
    }

    @Override
    protected void onClickEvent(View view) {

        // A header click scrolls the pager only when its tab is not already current. The
        // onPageSelected that follows does the restyling and reload, so clicking the current tab
        // does not reload it.
        switch (view.getId()) {
            case R.id.title_leftImage:
                // The back image finishes the activity through AppManager.
                AppManager.getInstance().finishActivity();
                break;
            case R.id.activity_shop_voucher_center_mine_tab1_r:
                LogUtils.log("currPosition1===" + currentPage);
                if(currentPage != 0){
                    activity_shop_voucher_center_mine_vp.setCurrentItem(0, true);
                }
                break;
            case R.id.activity_shop_voucher_center_mine_tab2_r:
                LogUtils.log("currPosition2===" + currentPage);
                if(currentPage != 1){
                    activity_shop_voucher_center_mine_vp.setCurrentItem(1, true);
                }
                break;
            case R.id.activity_shop_voucher_center_mine_tab3_r:
                LogUtils.log("currPosition3===" + currentPage);
                if(currentPage != 2){
                    activity_shop_voucher_center_mine_vp.setCurrentItem(2, true);
                }
                break;
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes before the base teardown so that no later count event writes into labels of
        // a destroyed activity. The null check covers the case where initData never ran.
        if (voucherNumSubscription != null && !voucherNumSubscription.isUnsubscribed()) {
            voucherNumSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * 选择指定的TAB
     * @param position 位置
     */
    private void selectTab(int position){
        // currentPage is updated first, so later header clicks compare against the new page. For
        // position 2, the third label gets VISIBLE and the highlight color, the first two get
        // INVISIBLE and gray, and only the third fragment reloads. position must be 0 to 2, and
        // the list element must be a MineVoucherFragment, or the cast fails.
        this.currentPage = position;
        for (int i = 0; i < tabSwitches.size(); ++i) {
            if(i == position){
                tabSwitches.get(i).setVis(View.VISIBLE);
                tabSwitches.get(i).setTextColor(R.color.enterprise_color);
                MineVoucherFragment fragment = (MineVoucherFragment)fragments.get(position);
                fragment.reload();
            } else {
                tabSwitches.get(i).setVis(View.INVISIBLE);
                tabSwitches.get(i).setTextColor(R.color.text_gray_color);
            }
        }
    }

    /**
     * This method will be invoked when the current page is scrolled, either as part
     * of a programmatically initiated smooth scroll or a user initiated touch scroll.
     *
     * @param position             Position index of the first page currently being displayed.
     *                             Page position+1 will be visible if positionOffset is nonzero.
     * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
     * @param positionOffsetPixels Value in pixels indicating the offset from position.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * This method will be invoked when a new page becomes selected. Animation is not
     * necessarily complete.
     *
     * @param position Position index of the new selected page.
     */
    @Override
    public void onPageSelected(int position) {
        // Fires for swipes and for setCurrentItem calls from header clicks alike, so selectTab is
        // the one place where tab state changes.
        LogUtils.log("position===" + position);
        selectTab(position);
    }

    /**
     * Scroll state and scroll offsets are not used; labels change only when a page is selected.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
