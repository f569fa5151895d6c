/*
 * Hosts the order-confirmation screen for points products: receiver details, a product list,
 * points and price lines, and a submit bar. The base activity supplies the layout and calls the
 * hooks. inject creates the presenter and starts it, and initViews builds a title bar on rootView.
 * initListeners wires three clicks, which onClickEvent routes to closing the screen, the
 * presenter's address dialog or order submission. The presenter fills the screen through the view
 * getters, several of which return widgets whose ids differ from the getter names.
 */
package cn.sellazo.mvp.main.mine.shopintegral.createorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.widget.listview.MyListView;

public class CreateOrderActivity extends BaseActivity<CreateOrderPresenter> implements CreateOrderView{
	@InjectView(R.id.activity_shop_integral_create_order_rootview)
	LinearLayout activity_shop_integral_create_order_rootview;
	@InjectView(R.id.activity_shop_integral_create_order_select_address)
	LinearLayout activity_shop_integral_create_order_select_address;
	@InjectView(R.id.activity_shop_integral_create_order_receiver)
	TextView activity_shop_integral_create_order_receiver;
	@InjectView(R.id.activity_shop_integral_create_order_phone)
	TextView activity_shop_integral_create_order_phone;
	@InjectView(R.id.activity_shop_integral_create_order_address)
	TextView activity_shop_integral_create_order_address;
	@InjectView(R.id.activity_shop_integral_create_order_lv)
	MyListView activity_shop_integral_create_order_lv;
	@InjectView(R.id.activity_shop_integral_create_order_integral)
	TextView activity_shop_integral_create_order_integral;
	@InjectView(R.id.activity_shop_integral_create_order_productPrice)
	TextView activity_shop_integral_create_order_productPrice;
	@InjectView(R.id.activity_shop_integral_create_order_act)
	TextView activity_shop_integral_create_order_act;
	@InjectView(R.id.activity_shop_integral_create_order_feight)
	TextView activity_shop_integral_create_order_feight;
	@InjectView(R.id.activity_shop_integral_create_order_totalPrice)
	TextView activity_shop_integral_create_order_totalPrice;
	@InjectView(R.id.activity_shop_integral_create_order_bottom_totalPrice)
	TextView activity_shop_integral_create_order_bottom_totalPrice;
	@InjectView(R.id.activity_shop_integral_create_order_bottom_submit)
	TextView activity_shop_integral_create_order_bottom_submit;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_shop_integral_create_order;
	}

	@Override
	protected void inject(InitParams params) {
		presenter = new CreateOrderPresenter(this,this);
		// The presenter starts right away, so anything onStart2 reads through the getters below
		// must already be bound.
		presenter.onStart2();
	}

	@Override
	protected void initViews() {
		// The bar is created on rootView, a field of the base activity. initListeners later
		// fetches its back image through the static TitleBar.getLeftImage, so it relies on this
		// call having created the bar first.
		TitleBar.create(rootView)
				.setLeftImageResource(R.mipmap.img_blank_back)
				.setCenterText("订单信息", getResources().getColor(R.color.blank));
	}

	@Override
	protected void initListeners() {
		// All three clicks go to this activity and are routed by id in onClickEvent.
		TitleBar.getLeftImage().setOnClickListener(this);
		activity_shop_integral_create_order_select_address.setOnClickListener(this);
		activity_shop_integral_create_order_bottom_submit.setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onClickEvent(View v) {
		switch (v.getId()){
			// The back image set up in initViews arrives under the title bar's title_leftImage id.
			case R.id.title_leftImage:
				AppManager.getInstance().finishActivity();
				break;
			case R.id.activity_shop_integral_create_order_select_address:
				// Picking an address and submitting are handled entirely by the presenter; the
				// activity only forwards the taps.
				presenter.initDialog();
				break;
			case R.id.activity_shop_integral_create_order_bottom_submit:
				presenter.submitOrder();
				break;
		}
	}

	@Override
	protected boolean isSkipStatistics() {
		return false;
	}

	@Override
	public TextView getReceiverText() {
		return activity_shop_integral_create_order_receiver;
	}

	@Override
	public TextView getPhoneText() {
		return activity_shop_integral_create_order_phone;
	}

	@Override
	public TextView getAddressText() {
		return activity_shop_integral_create_order_address;
	}

	/**
	 * Returns the screen's root layout, not the address-selection layout that carries the click
	 * listener.
	 */
	@Override
	public LinearLayout getAddressLayout() {
		return activity_shop_integral_create_order_rootview;
	}

	@Override
	public MyListView getProductListView() {
		return activity_shop_integral_create_order_lv;
	}

	@Override
	public TextView getIntegralText() {
		return activity_shop_integral_create_order_integral;
	}

	@Override
	public TextView getPriceText() {
		return activity_shop_integral_create_order_productPrice;
	}

	/**
	 * Subtotal is read from the act text view, and the discount getter below returns the feight
	 * text view.
	 */
	@Override
	public TextView getSubtotalText() {
		return activity_shop_integral_create_order_act;
	}

	@Override
	public TextView getDiscountText() {
		return activity_shop_integral_create_order_feight;
	}

	/**
	 * Returns the totalPrice label, while getPayText returns the total shown in the bottom bar.
	 */
	@Override
	public TextView getTotalIntegralText() {
		return activity_shop_integral_create_order_totalPrice;
	}

	@Override
	public TextView getPayText() {
		return activity_shop_integral_create_order_bottom_totalPrice;
	}
}
