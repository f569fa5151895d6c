/*
 * Hosts the shop screen. It inflates the shop layout and builds a title bar with a back image and
 * a centre title. It hands its root view, product container and refresh control to ShopPresenter
 * through the ShopView getters. The presenter is created and started in inject, and tapping the
 * back image finishes the activity.
 */
package cn.sellazo.mvp.main.shop;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class ShopActivity extends BaseActivity<ShopPresenter> implements ShopView{

	@InjectView(R.id.activity_shop_main_lin)
	LinearLayout activity_shop_main_lin;
	
	@InjectView(R.id.activity_shop_main_re)
	RefreshLayout activity_shop_main_re;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_shop_main;
	}

	@Override
	protected void inject(InitParams initParams) {
		// onStart2 immediately calls getShopRefreshLayout and getRootView, and it looks up
		// activity_shop_main_lin under the root. Both bound fields and rootView must therefore be
		// ready before inject runs.
		presenter=new ShopPresenter(this, this);
		presenter.onStart2();
	}

	@Override
	protected void initViews() {
		//设置标题
		TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back)
		.setCenterText("蓝鲸商城", getResources().getColor(R.color.blank));
		
		TitleBar.hideStatusBar();
	}

	@Override
	protected void initListeners() {
		// The back image only responds once this listener is set; onClickEvent matches it by the
		// title_leftImage id.
		TitleBar.getLeftImage().setOnClickListener(this);
	}

	@Override
	protected void initData() {
		
	}
	@Override
	protected void onClickEvent(View v) {
		switch (v.getId()) {
			case R.id.title_leftImage://返回
				AppManager.getInstance().finishActivity();
				break;
			default:
				break;
		}
	}
	@Override
	protected boolean isSkipStatistics() {
		return false;
	}
	
	@Override
	public LinearLayout getShopMainLayout(){
		return activity_shop_main_lin;
	}
	
	@Override
	public View getRootView(){
		return rootView;
	}
	
	@Override
	public RefreshLayout getShopRefreshLayout(){
		return activity_shop_main_re;
	}
}
