/*
 * Detail screen for a rented product's order. It shows the price, time, picture and status, and
 * offers an order button that opens a web view, a refund-or-progress button, a help image in the
 * title bar and a tappable header image. The presenter is built in inject and fills the views
 * through the RentDetailView getters. Every click lands in onClickEvent, which forwards it by view
 * id to one presenter method, and each of those methods opens another screen.
 */
package cn.sellazo.mvp.main.shop.rent.rentdetail;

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

public class RentDetailActivity extends BaseActivity<RentDetailPresenter> implements
		RentDetailView {

	/**
	 * The field name differs from its id, ivHead_rent, so onClickEvent must switch on the id and
	 * not on the field name.
	 */
	@InjectView(R.id.ivHead_rent)
	ImageView ivHead;

	@InjectView(R.id.ivPic)
	ImageView ivPic;

	@InjectView(R.id.tvPrice)
	TextView tvPrice;

	@InjectView(R.id.tvTime)
	TextView tvTime;

	@InjectView(R.id.tvStatus)
	TextView tvStatus;

	/**
	 * Layout that holds the two buttons. bindRentingBean makes it visible on every bind.
	 */
	@InjectView(R.id.llOpert)
	LinearLayout llOpert;

	@InjectView(R.id.btnLog)
	Button btnLog;

	@InjectView(R.id.btnBackMoney)
	Button btnBackMoney;

	@InjectView(R.id.tvTitle)
	TextView tvTitle;

	@InjectView(R.id.tvCount)
	TextView tvCount;

	@InjectView(R.id.tvCountNum)
	TextView tvCountNum;

	@InjectView(R.id.tvTrans)
	TextView tvTrans;

	@InjectView(R.id.tvTransNum)
	TextView tvTransNum;

	@InjectView(R.id.tvJuan)
	TextView tvJuan;

	@InjectView(R.id.tvJuanNum)
	TextView tvJuanNum;

	@InjectView(R.id.tvTimeTitle)
	TextView tvTitleTime;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_shop_renting_detail;
	}

	@Override
	protected void inject(InitParams params) {
		// onStart2 may bind data immediately from the intent, so the view fields must be injected
		// before this call.
		presenter = new RentDetailPresenter(this, this);
		presenter.onStart2();
	}

	@Override
	protected void initViews() {
		// The left image closes this screen and the right image opens ExplainActivity. Both clicks
		// go through onClickEvent.
		TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back)
				.setCenterText("体脂秤",getResources().getColor(R.color.blank))
				.setRightImageResource(R.mipmap.icon_rent_help);
	}

	@Override
	protected void initListeners() {
		TitleBar.getLeftImage().setOnClickListener(this);
		TitleBar.getRightImage().setOnClickListener(this);
		btnLog.setOnClickListener(this);
		btnBackMoney.setOnClickListener(this);
		// The header image is made clickable so that it can open the picture viewer.
		ivHead.setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.title_leftImage:
			AppManager.getInstance().finishActivity();
			break;

		case R.id.ivHead_rent:
			presenter.openPicViewer();
			break;

		case R.id.btnLog:
			presenter.openOrderWebView();
			break;

		case R.id.btnBackMoney:
			// The presenter chooses between the progress screen and the refund screen from the
			// current cargo code.
			presenter.openRefundOrProgress();
			break;

		case R.id.title_rightImage:
			// Despite its name, initDialog opens ExplainActivity instead of showing a dialog.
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

	@Override
	public ImageView getPicView() {
		return ivPic;
	}

	@Override
	public TextView getPriceView() {
		return tvPrice;
	}

	@Override
	public TextView getTimeView() {
		return tvTime;
	}

	@Override
	public TextView getStatusView() {
		return tvStatus;
	}

	@Override
	public LinearLayout getOperateLayout() {
		return llOpert;
	}

	@Override
	public Button getLogButton() {
		return btnLog;
	}

	@Override
	public Button getBackMoneyButton() {
		return btnBackMoney;
	}

	@Override
	public ImageView getHeadView() {
		return ivHead;
	}

	@Override
	public TextView getTitleView() {
		return tvTitle;
	}

	@Override
	public TextView getCountView() {
		return tvCount;
	}

	@Override
	public TextView getCountNumView() {
		return tvCountNum;
	}

	@Override
	public TextView getTransView() {
		return tvTrans;
	}

	@Override
	public TextView getTransNumView() {
		return tvTransNum;
	}

	@Override
	public TextView getJuanView() {
		return tvJuan;
	}

	@Override
	public TextView getJuanNumView() {
		return tvJuanNum;
	}

	@Override
	public TextView getTitleTimeView() {
		return tvTitleTime;
	}

}
