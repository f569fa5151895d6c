/*
 * Shows the user's shipping address list screen. ButterKnife fills the list, empty-state view and
 * add button, and inject creates an AddressPresenter and starts it at once. The presenter then
 * reaches the list and the empty-state view through the two AddressView getters. A click on the
 * title bar's back image closes the screen. A click on the add button asks the presenter to open
 * the add form.
 */
package cn.sellazo.mvp.main.mine.address;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.widget.NullDataView;

public class AddressActivity extends BaseActivity<AddressPresenter> implements
		AddressView {

	@InjectView(R.id.activity_shop_address_lv)
	ListView activity_shop_address_lv;

	@InjectView(R.id.activity_data_null)
	NullDataView activity_data_null;

	@InjectView(R.id.activity_shop_address_add)
	TextView activity_shop_address_add;

	@Override
	protected boolean isSkipStatistics() {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_shop_address;
	}

	@Override
	protected void inject(InitParams initParams) {
		presenter = new AddressPresenter(this, this);
		presenter.onStart2();
	}

	@Override
	protected void initViews() {
		TitleBar.create(rootView)
				.setLeftImageResource(R.mipmap.img_blank_back)
				.setCenterText("收货地址",
						getResources().getColor(R.color.blank));
	}

	@Override
	protected void initListeners() {
		TitleBar.getLeftImage().setOnClickListener(this);
		activity_shop_address_add.setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.title_leftImage:
			AppManager.getInstance().finishCurrent();
			break;
		case R.id.activity_shop_address_add:
			// Flag 5 opens the form for a new address; position -1 means no existing row, so
			// startAddAddress puts no data into the bundle.
			presenter.startAddAddress(5, -1);
			break;
		}
	}

	@Override
	public ListView getListView() {
		return activity_shop_address_lv;
	}

	@Override
	public NullDataView getNullDataView() {
		return activity_data_null;
	}
}
