/*
 * Hosts the shop screen. The layout supplies a refresh layout and a linear container bound by
 * ButterKnife, and initViews hands them to a new ShopPresenter through the ShopView getters.
 * initListeners sets the title bar text and shows the status bar.
 */
package cn.sellazo.mvp.main.shop.fgshop;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseFragment;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class ShopFragment extends BaseFragment<ShopPresenter> implements ShopView {
	@InjectView(R.id.activity_shop_main_lin)
	LinearLayout activity_shop_main_lin;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_shop_main;
	}

	@Override
	protected void initViews() {
		// onStart2 reads getRefreshLayout and getRootView at once, so the injected fields and
		// rootView must already be set when initViews runs.
		presenter = new ShopPresenter(getActivity(), this);
		presenter.onStart2();
	}

	@InjectView(R.id.activity_shop_main_re)
	RefreshLayout activity_shop_main_re;

	@Override
	public LinearLayout getLinearLayout() {
		return activity_shop_main_lin;
	}

	@Override
	public View getRootView() {
		return rootView;
	}

	@Override
	public RefreshLayout getRefreshLayout() {
		return activity_shop_main_re;
	}

	@Override
	protected void initListeners() {
		TitleBar.create(rootView).setCenterText("示例商店", getResources().getColor(R.color.blank));
		TitleBar.showStatusBar();
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onClickEvent(View v) {
	}

	@Override
	protected void initExtras() {

	}
}
