/*
 * Screen that shows one product and its recommender and lets the user place an order for that
 * product. Views are bound by annotation. inject creates the presenter, which fills the views at
 * once through the ReceiveOtherWayView getters. A tap on the pay button hands the order submission
 * to the presenter.
 */
package cn.sellazo.mvp.main.shop.rent.receive.otherway;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;

public class ReceiveOtherWayActivity extends BaseActivity<ReceiveOtherWayPresenter> implements
		ReceiveOtherWayView {
	@InjectView(R.id.btnPay)
	Button btnPay;
	@InjectView(R.id.llRootView)
	LinearLayout llRootView;

	@InjectView(R.id.tvPrice)
	TextView tvPrice;

	@InjectView(R.id.ivDefPicture)
	ImageView ivDefPicture;

	@InjectView(R.id.tvProductName)
	TextView tvProductName;

	@InjectView(R.id.tvProductPrice)
	TextView tvProductPrice;

	@InjectView(R.id.tvQuantity)
	TextView tvQuantity;

	@InjectView(R.id.activity_recommender_header)
	ImageView activity_recommender_header;

	@InjectView(R.id.activity_recommender_nickName)
	TextView activity_recommender_nickName;

	@InjectView(R.id.activity_recommender_gradeName)
	TextView activity_recommender_gradeName;

	@InjectView(R.id.activity_recommender_phone)
	TextView activity_recommender_phone;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_shop_renting_receive3;
	}
	
	
	@Override
	protected void inject(InitParams params) {
		// The presenter's onStart2 writes into the bound views straight away, so the annotated
		// fields must already be injected when this runs.
		presenter = new ReceiveOtherWayPresenter(this,this);
		presenter.onStart2();
	}
	@Override
	protected void initViews() {

		// The title bar gets a back image and a centred title. Clicks on the back image reach
		// onClickEvent under id title_leftImage.
		TitleBar.create(rootView)
				.setLeftImageResource(R.mipmap.img_blank_back)
				.setCenterText("领取体脂秤",getResources().getColor(R.color.blank));
	}

	@Override
	protected void initListeners() {
		// The activity is the listener for both the back image and the pay button, and
		// onClickEvent tells the two apart by view id.
		TitleBar.getLeftImage().setOnClickListener(this);
		
		btnPay.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void onClickEvent(View view) {
		// Ids not listed fall to the default branch and do nothing.
		switch (view.getId()) {
		case R.id.title_leftImage:
			AppManager.getInstance().finishActivity();
			break;
			
		case R.id.btnPay:
			// Starts the order request. The presenter shows a loading dialog and handles the reply
			// in processMessage.
			presenter.initDialog();
			break;

		default:
			break;
		}
	}

	@Override
	protected boolean isSkipStatistics() {
		return false;
	}

	/**
	 * The presenter reaches the widgets only through these getters. Each one returns the field
	 * bound by the view injector, which is null if reset has run.
	 */
	@Override
	public TextView getPriceView() {
		return tvPrice;
	}

	@Override
	public ImageView getDefPictureView() {
		return ivDefPicture;
	}

	@Override
	public TextView getProductNameView() {
		return tvProductName;
	}

	@Override
	public TextView getProductPriceView() {
		return tvProductPrice;
	}

	@Override
	public TextView getQuantityView() {
		return tvQuantity;
	}

	@Override
	public ImageView getRecommenderHeaderView() {
		return activity_recommender_header;
	}

	@Override
	public TextView getRecommenderNickNameView() {
		return activity_recommender_nickName;
	}

	@Override
	public TextView getRecommenderPhoneView() {
		return activity_recommender_phone;
	}


	@Override
	public LinearLayout getRootView() {
		return llRootView;
	}
	
}
