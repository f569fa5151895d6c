/*
 * Hosts the points-product screen: a pull-to-refresh grid of products, a back image and a label
 * for the user's current points. The base activity supplies the layout id and calls the lifecycle
 * hooks. inject builds the presenter and starts it, and the presenter then reaches the injected
 * widgets through the three view getters. The back image is the only click handled here.
 */
package cn.sellazo.mvp.main.mine.shopintegral;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

/**
 * 积分商品首页
 */

public class ShopIntegralActivity extends BaseActivity<ShopIntegralPresenter> implements ShopIntegralView{

	@InjectView(R.id.activity_shop_integral_re)
	RefreshLayout activity_shop_integral_re;
	@InjectView(R.id.activity_shop_integral_gv)
	GridView activity_shop_integral_gv;
	@InjectView(R.id.activity_shop_integral_left_image)
	ImageView activity_shop_integral_left_image;
	@InjectView(R.id.activity_shop_integral_integral)
	TextView activity_shop_integral_integral;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_shop_integral;
	}

	@Override
	protected void inject(InitParams params) {
		presenter = new ShopIntegralPresenter(this,this);
		// onStart2 reads the grid and refresh layout through the getters below, so those fields
		// must already be bound when inject is called.
		presenter.onStart2();
	}

	@Override
	protected void initViews() {
		// The activity itself is the listener, so the tap arrives in onClickEvent.
		activity_shop_integral_left_image.setOnClickListener(this);
	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onClickEvent(View v) {
		switch (v.getId()){
            case R.id.activity_shop_integral_left_image:
                // Closes the screen through the app-wide activity manager.
                AppManager.getInstance().finishActivity();
                break;
		}
	}

	@Override
	protected boolean isSkipStatistics() {
		return false;
	}

	@Override
	public RefreshLayout getRefreshLayout() {
		return activity_shop_integral_re;
	}

	@Override
	public GridView getProductGridView() {
		return activity_shop_integral_gv;
	}

	@Override
	public TextView getCurrentIntegralText() {
		return activity_shop_integral_integral;
	}
}
