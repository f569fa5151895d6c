/*
 * Product detail screen with two tabs over a pager and a buy button, acting as the view side of a
 * presenter pair. currentTab records which tab is shown. A tab click restyles the tabs through
 * selectTab and then asks the presenter to move the pager to that tab. Click listeners are
 * attached in initViews, initListeners sets the tabs' starting look, and the buy button hands off
 * to the presenter.
 */
package cn.sellazo.mvp.main.healthv3.wabao.detail;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.statusbar.StatusBarUtil;
import cn.sellazo.framework.widget.SwitchView;
import cn.sellazo.framework.widget.viewpager.NoFlingViewPager;

public class WaBaoDetailActivity extends BaseActivity<WaBaoDetailPresenter> implements WaBaoDetailView {
    @InjectView(R.id.left_image)
    ImageView left_image;
    @InjectView(R.id.right_image)
    ImageView right_image;
    @InjectView(R.id.product_detail_tab1)
    SwitchView product_detail_tab1;
    @InjectView(R.id.product_detail_tab2)
    SwitchView product_detail_tab2;

    @InjectView(R.id.nvpContainer)
    NoFlingViewPager nvpContainer;

    @InjectView(R.id.btnBuy)
    Button btnBuy;

    /**
     * Tab numbers are 1 and 2. It starts at 1, matching tab 1 being styled as selected and the
     * pager's first page.
     */
    private int currentTab = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_healthv3_wabao_detail;
    }

    @Override
    protected void inject(InitParams initParams) {
        presenter = new WaBaoDetailPresenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        left_image.setOnClickListener(this);
        product_detail_tab1.setOnClickListener(this);
        product_detail_tab2.setOnClickListener(this);
        btnBuy.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {
        // The starting look equals selectTab(1): tab 1's indicator is shown at size 16 and tab 2's
        // is hidden at 15. Colors and text are set only here.
        StatusBarUtil.setStatusBarColor(this, R.color.white_color);
        product_detail_tab1.setVis(View.VISIBLE);
        product_detail_tab1.setTextSize(16);
        product_detail_tab1.setTextColor(R.color.blank_2);
        product_detail_tab1.setText("商品");
        product_detail_tab1.setBgColor(R.color.green_color3);

        product_detail_tab2.setVis(View.INVISIBLE);
        product_detail_tab2.setTextSize(15);
        product_detail_tab2.setTextColor(R.color.blank_3);
        product_detail_tab2.setText("详情");
        product_detail_tab2.setBgColor(R.color.green_color3);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.left_image:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.product_detail_tab1:
                // Clicking the tab already shown does nothing. Otherwise the tab style changes
                // first, and then the presenter gets the updated currentTab.
                if (currentTab != 1) {
                    selectTab(1);
                    presenter.selectTab(currentTab);
                }
                break;
            case R.id.product_detail_tab2:
                if (currentTab != 2) {
                    selectTab(2);
                    presenter.selectTab(currentTab);
                }
                break;
            case R.id.btnBuy:
                // The presenter acts only once the detail reply has arrived; taps before that do
                // nothing.
                presenter.initDialog();
                break;
        }
    }

    /**
     * Only indicator visibility and text size change. For example, selectTab(2) hides tab 1's
     * indicator at size 15 and shows tab 2's at 16.
     */
    private void selectTab(int tab) {
        currentTab = tab;
        product_detail_tab1.setVis(tab == 1 ? View.VISIBLE : View.INVISIBLE);
        product_detail_tab1.setTextSize(tab == 1 ? 16 : 15);
        product_detail_tab2.setVis(tab == 2 ? View.VISIBLE : View.INVISIBLE);
        product_detail_tab2.setTextSize(tab == 2 ? 16 : 15);
    }

    @Override
    protected boolean isSkipStatistics() {
        return true;
    }

    @Override
    public SwitchView getProductTab() {
        return product_detail_tab1;
    }

    @Override
    public SwitchView getExplainTab() {
        return product_detail_tab2;
    }

    @Override
    public NoFlingViewPager getViewPager() {
        return nvpContainer;
    }

    @Override
    public FragmentManager getPagerFragmentManager() {
        // The presenter's pager adapter hosts both pages through this manager.
        return getSupportFragmentManager();
    }
}
