/*
 * Shows the payment result screen: it builds PaySuccessPresenter, which reads the result from the
 * intent and calls back into showPayStatus and getStatusView. Clicks on the back text and the
 * title-bar controls go to the presenter's initDialog or openOrderList. showPayStatus draws the
 * title bar per orderType, and types 4 and 6 get no right-hand order link.
 */
package cn.sellazo.mvp.webview.paysuccess;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;

/**
 * 支付结果页面
 */
public class PaySuccessActivity extends BaseActivity<PaySuccessPresenter> implements PaySuccessView {


	@InjectView(R.id.activity_pay_success_back_tomain)
	TextView activity_pay_success_back_tomain;
	@InjectView(R.id.activity_pay_success_pay_status)
	TextView activity_pay_success_pay_status;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_pay_success;
	}

	@Override
	protected void inject(InitParams initParams) {
		// onStart2 writes straight into the status TextView and the title bar, so the injected
		// fields and rootView must already be set when inject runs.
		presenter = new PaySuccessPresenter(this,this);
		presenter.onStart2();
	}

	@Override
	protected void initViews() {
		exitOnBack = false;
	}

	@Override
	protected void initListeners() {
		// Only the back text is wired here; the title-bar image and right text get this listener
		// inside showPayStatus, and only for the orderType values it handles.
		activity_pay_success_back_tomain.setOnClickListener(this);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void onClickEvent(View view) {
		switch (view.getId()) {
			// The title-bar back image and the back text both end in presenter.initDialog(), which
			// may post an event or open another screen before finishing.
			case R.id.title_leftImage:
			case R.id.activity_pay_success_back_tomain:
				presenter.initDialog();
				break;
			// Reachable only for orderType 1, 2, 3, 5 and 7, the cases that add the right text and
			// register this listener.
			case R.id.title_rightText:
				presenter.openOrderList();
				break;
		}
	}
	
	@Override
    protected boolean isSkipStatistics() {
        return false;
    }

	@Override
	public TextView getBackButton() {
		return activity_pay_success_back_tomain;
	}
	@Override
	public TextView getStatusView() {
		return activity_pay_success_pay_status;
	}

	@Override
	public void showPayStatus(String status) {
		// status is the orderType string: null throws NullPointerException in this switch, and an
		// unknown value leaves the title bar uncreated. Case 4 uses a different center title, and
		// cases 4 and 6 add no right text.
		switch (status){
			case "1":
				TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back).setCenterText("支付结果", getResources().getColor(R.color.blank)).setRightText("查看订单", getResources().getColor(R.color.blank));
				TitleBar.getLeftImage().setOnClickListener(this);
				TitleBar.getRightText().setOnClickListener(this);
				break;
			case "2":
				TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back).setCenterText("支付结果", getResources().getColor(R.color.blank)).setRightText("查看订单", getResources().getColor(R.color.blank));
				TitleBar.getLeftImage().setOnClickListener(this);
				TitleBar.getRightText().setOnClickListener(this);
				break;
			case "3":
				TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back).setCenterText("支付结果", getResources().getColor(R.color.blank)).setRightText("查看订单", getResources().getColor(R.color.blank));
				TitleBar.getLeftImage().setOnClickListener(this);
				TitleBar.getRightText().setOnClickListener(this);
				break;
			case "4":
				TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back).setCenterText("充值结果", getResources().getColor(R.color.blank));
				TitleBar.getLeftImage().setOnClickListener(this);
				break;
			case "5":
				TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back).setCenterText("支付结果", getResources().getColor(R.color.blank)).setRightText("查看订单", getResources().getColor(R.color.blank));
				TitleBar.getLeftImage().setOnClickListener(this);
				TitleBar.getRightText().setOnClickListener(this);
				break;
			case "6":
				TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back).setCenterText("支付结果", getResources().getColor(R.color.blank));
				TitleBar.getLeftImage().setOnClickListener(this);
				break;
			case "7":
				TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back).setCenterText("支付结果", getResources().getColor(R.color.blank)).setRightText("查看订单", getResources().getColor(R.color.blank));
				TitleBar.getLeftImage().setOnClickListener(this);
				TitleBar.getRightText().setOnClickListener(this);
				break;
		}
	}

	@Override
	protected void onBackAction() {
		super.onBackAction();
	}
}
