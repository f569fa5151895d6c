/*
 * Shows a two-page order list: a pager holds a shop-order fragment at index 0 and an
 * integral-order fragment at index 1, with two header rows above it. Tapping a header moves the
 * pager. The pager's page-selected callback then records currentPosition and swaps which indicator
 * view is visible, so headers and indicators stay in step only through that callback. The
 * presenter is created in inject and adds no behavior of its own.
 */
package cn.sellazo.mvp.main.shop.order2;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.base.common.FragmentAdapter;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.widget.viewpager.NoFlingViewPager;
import cn.sellazo.mvp.main.shop.order2.fragment.integralorder.IntegralOrderFragment;
import cn.sellazo.mvp.main.shop.order2.fragment.shoporder.ShopOrderFragment;

import java.util.ArrayList;

/**
 * 订单列表
 */
public class Order2Activity extends BaseActivity<Order2Presenter> implements ViewPager.OnPageChangeListener, Order2View {
    @InjectView(R.id.ivBack)
    ImageView ivBack;
    @InjectView(R.id.llShopOrder)
    LinearLayout llShopOrder;
    @InjectView(R.id.vShopOrder)
    View vShopOrder;
    @InjectView(R.id.llIntegralOrder)
    LinearLayout llIntegralOrder;
    @InjectView(R.id.vIntegralOrder)
    View vIntegralOrder;
    @InjectView(R.id.vpOrder)
    NoFlingViewPager vpOrder;


    private FragmentAdapter pagerAdapter;
    /**
     * Passed to every setCurrentItem call; false makes header taps jump to the page without the
     * scroll animation.
     */
    private boolean smoothScroll = false;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Index of the shown page, written through selectTab and updateTabs and read by the click
     * guards.
     */
    private int currentPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_order2;
    }

    @Override
    protected void inject(InitParams initParams) {
        presenter = new Order2Presenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        ivBack.setImageResource(R.mipmap.img_blank_back);
    }

    @Override
    protected void initListeners() {
        ivBack.setOnClickListener(this);
        llShopOrder.setOnClickListener(this);
        llIntegralOrder.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        vpOrder.setFlingEnable(false);

        fragments.add(new ShopOrderFragment());
        fragments.add(new IntegralOrderFragment());

        // A limit equal to the page count (2) keeps both fragments alive off screen, so switching
        // back does not recreate them.
        vpOrder.setOffscreenPageLimit(fragments.size());
        // Uses the activity's own fragment manager because these pages sit directly in the
        // activity.
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        vpOrder.setAdapter(pagerAdapter);
        // Registering this activity is what lets onPageSelected drive the header indicators.
        vpOrder.setOnPageChangeListener(this);
    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                AppManager.getInstance().finishActivity();
                break;
            case R.id.llShopOrder:
                // Skips the call when page 0 is already shown. Otherwise the jump fires
                // onPageSelected, which updates currentPosition and the indicators.
                if (currentPosition != 0) {
                    vpOrder.setCurrentItem(0, smoothScroll);
                }
                break;
            case R.id.llIntegralOrder:
                if (currentPosition != 1) {
                    vpOrder.setCurrentItem(1, smoothScroll);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        return true;
    }


    /**
     * Shows only the indicator under the selected header: 0 shows vShopOrder and 1 shows
     * vIntegralOrder, and INVISIBLE keeps the hidden one's layout space. Any other position
     * changes no indicator but still overwrites currentPosition.
     */
    private void updateTabs(int position) {
        currentPosition = position;
        if (position == 0) {
            vShopOrder.setVisibility(View.VISIBLE);
            vIntegralOrder.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            vShopOrder.setVisibility(View.INVISIBLE);
            vIntegralOrder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the selection after teardown to match the starting page 0.
        currentPosition = 0;
    }

    protected void selectTab(int position) {
        currentPosition = position;
        updateTabs(position);
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        selectTab(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
