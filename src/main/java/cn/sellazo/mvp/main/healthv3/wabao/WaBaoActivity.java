/*
 * A two-tab screen titled "挖宝藏" that holds a shop fragment and a record fragment in a view pager.
 * It also has a title bar with a back arrow and a "中奖记录" link. Clicks on the title bar and on the
 * tab headers all go through onClickEvent. A tab tap only moves the pager, and the pager's
 * onPageSelected callback drives selectTab, so taps and swipes update the header in the same way.
 * The presenter handles navigation to the records screen.
 */
package cn.sellazo.mvp.main.healthv3.wabao;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.base.common.FragmentAdapter;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.widget.viewpager.NoFlingViewPager;
import cn.sellazo.mvp.main.healthv3.wabao.fragment.record.RecordFragment;
import cn.sellazo.mvp.main.healthv3.wabao.fragment.shop.ShopFragment;

import java.util.ArrayList;

public class WaBaoActivity extends BaseActivity<WaBaoPresenter> implements ViewPager.OnPageChangeListener, WaBaoView {

    @InjectView(R.id.nvpContainer)
    NoFlingViewPager nvpContainer;//内容区：Fragment容器

    @InjectView(R.id.llShop)
    LinearLayout llShop;
    @InjectView(R.id.tvShop)
    TextView tvShop;
    @InjectView(R.id.vShop)
    View vShop;

    @InjectView(R.id.llRecord)
    LinearLayout llRecord;
    @InjectView(R.id.tvRecord)
    TextView tvRecord;
    @InjectView(R.id.vRecord)
    View vRecord;

    private FragmentAdapter pagerAdapter;
    /**
     * Passed to setCurrentItem so that tapping a tab animates the page change.
     */
    private boolean smoothScroll = true;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the highlighted tab. It is written only by selectTab, and onClickEvent reads it to
     * skip selecting the page already shown.
     */
    private int currentTab = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_healthv3_wabao;
    }

    @Override
    protected void inject(InitParams params) {
        presenter = new WaBaoPresenter(this,this);
        // onStart2 has an empty body in WaBaoPresenter.
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("挖宝藏",getResources().getColor(R.color.blank))
                .setRightText("中奖记录",getResources().getColor(R.color.blank));
    }

    @Override
    protected void initListeners() {
        // These static getters return views from the TitleBar built in initViews, so that setup
        // must run first.
        TitleBar.getLeftImage().setOnClickListener(this);
        TitleBar.getRightText().setOnClickListener(this);
        llShop.setOnClickListener(this);
        llRecord.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        nvpContainer.setFlingEnable(true);
        fragments.add(new ShopFragment());
        fragments.add(new RecordFragment());

        // The limit equals the page count, two, so both fragments stay attached while switching.
        nvpContainer.setOffscreenPageLimit(fragments.size());
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        nvpContainer.setAdapter(pagerAdapter);
        // Routes page changes into selectTab through onPageSelected.
        nvpContainer.setOnPageChangeListener(this);
    }

    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()){
            case R.id.title_leftImage:
                AppManager.getInstance().finishActivity();
                break;
            case R.id.title_rightText:
                // Opens the winning-records screen through the presenter.
                presenter.initDialog();
                break;
            case R.id.llShop:
                // Only moves the pager. The header highlight follows through onPageSelected.
                if(currentTab != 0) nvpContainer.setCurrentItem(0,smoothScroll);
                break;
            case R.id.llRecord:
                if(currentTab != 1) nvpContainer.setCurrentItem(1,smoothScroll);
                break;
            default:
                break;
        }
    }

    /**
     * The selected tab gets red text and a visible underline, and the other gets grey text.
     * INVISIBLE rather than GONE keeps the hidden underline's space, so the row does not shift.
     */
    protected void selectTab(int tab){
        currentTab = tab;
        tvShop.setTextColor(currentTab == 0 ? getResources().getColor(R.color.red_text_color) : getResources().getColor(R.color.blank_2));
        tvRecord.setTextColor(currentTab == 1 ? getResources().getColor(R.color.red_text_color) : getResources().getColor(R.color.blank_2));
        vShop.setVisibility(currentTab == 0 ? View.VISIBLE : View.INVISIBLE);
        vRecord.setVisibility(currentTab == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    public NoFlingViewPager getViewPager() {
        return nvpContainer;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the tab index after the base teardown.
        currentTab = 0;
    }
}
