/*
 * Holds the state of the payment result screen: onStart2 reads payStatus, payFlag and orderType
 * from the intent, sets the title through the view and shows a success or failure message. The two
 * click handlers, initDialog and openOrderList, branch on orderType and payFlag to post an RxBus
 * refresh event or open an order or rental screen, then finish the current activity for any
 * orderType from "1" to "7".
 */
package cn.sellazo.mvp.webview.paysuccess;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.rxbus.RxBus;
import cn.sellazo.mvp.main.mine.order.IntegralOrderActivity;
import cn.sellazo.mvp.main.mine.order.fragment.model.IntegralOrderBean;
import cn.sellazo.mvp.main.shop.order.OrderActivity;
import cn.sellazo.mvp.main.shop.order.fragment.model.OrderBean;
import cn.sellazo.mvp.main.shop.rent.rentdetail.RentDetailActivity;

public class PaySuccessPresenter extends BasePresenter<PaySuccessView> {

	private int payStatus = -1;

	private String successMessage = "支付成功!";
	private String failMessage = "支付出现异常，请检查支付状态！(可能原因：订单已经取消、支付网络不通畅)";

	private String payFlag;
	private String orderType;

	public PaySuccessPresenter(Context context, PaySuccessView view) {
		super(context, view);
	}

	@Override
	protected void processMessage(Message msg) {

	}

	@Override
	public void onStart2() {
		payStatus = intent.getIntExtra("payStatus", -1);
		payFlag = intent.getStringExtra("payFlag");
		orderType = intent.getStringExtra("orderType");
		// jumpTo hands this intent on: the rental detail asks for the order just made, not the
		// product screen's rentBean that travelled here through the claim and the cashier.
		intent.removeExtra("rentBean");

        view.showPayStatus(orderType); //支付结果标题
		// Only -1 selects failMessage; a missing payStatus extra also yields -1 through
		// getIntExtra's default, and any other value, such as 1, shows successMessage.
		view.getStatusView().setText((payStatus == -1) ? failMessage : successMessage);
	}

	public void initDialog() {
		// For orderType "1" or "5" with payFlag "0", posts OrderBean or IntegralOrderBean on RxBus
		// before finishing; "7" opens RentDetailActivity with no bundle. A null orderType throws
		// here, and unknown values do nothing, leaving the screen open.
		switch (orderType){
			case "1":
				if("1".equals(payFlag)){
				}else if("0".equals(payFlag)){
					RxBus.getInstance().post(new OrderBean());
				}
				AppManager.getInstance().finishCurrentActivity();
				break;
			case "2":
				if("1".equals(payFlag)){
				}else if("0".equals(payFlag)){
				}
				AppManager.getInstance().finishCurrentActivity();
				break;
			case "3":
				if("1".equals(payFlag)){
				}else if("0".equals(payFlag)){
				}
				AppManager.getInstance().finishCurrentActivity();
				break;
			case "4":

				AppManager.getInstance().finishCurrentActivity();
				break;
			case "5":
				if("1".equals(payFlag)){
				}else if("0".equals(payFlag)){
					RxBus.getInstance().post(new IntegralOrderBean());
				}
				AppManager.getInstance().finishCurrentActivity();
				break;
			case "6":
				AppManager.getInstance().finishCurrentActivity();
				break;
			case "7":
				jumpTo(RentDetailActivity.class, null, AnimaType.LEFT);
				AppManager.getInstance().finishCurrentActivity();
				break;
		}

	}

	public void openOrderList() {
		switch (orderType){
			case "1":
				// payFlag "1" opens OrderActivity with ordertype 0, while "0" only posts the
				// refresh event; either way this screen then finishes.
				if("1".equals(payFlag)){
					Bundle data = new Bundle();
					data.putInt("ordertype", 0);
					jumpTo(OrderActivity.class, data, AnimaType.LEFT);
				}else if("0".equals(payFlag)){
					RxBus.getInstance().post(new OrderBean());
				}
				AppManager.getInstance().finishCurrentActivity();
				break;
			case "2":
				if("1".equals(payFlag)){
				}else if("0".equals(payFlag)){
				}
				AppManager.getInstance().finishCurrentActivity();
				break;
			case "3":
				if("1".equals(payFlag)){
				}else if("0".equals(payFlag)){
				}
				AppManager.getInstance().finishCurrentActivity();
				break;
			case "4":

				AppManager.getInstance().finishCurrentActivity();
				break;
			case "5":
				// The same split for integral orders: "1" opens IntegralOrderActivity, "0" posts
				// IntegralOrderBean, and other payFlag values only finish.
				if("1".equals(payFlag)){
					jumpTo(IntegralOrderActivity.class, null, AnimaType.LEFT);
				}else if("0".equals(payFlag)){
					RxBus.getInstance().post(new IntegralOrderBean());
				}
				AppManager.getInstance().finishCurrentActivity();
				break;
			case "6":
				AppManager.getInstance().finishCurrentActivity();
				break;
			case "7":
				jumpTo(RentDetailActivity.class, null, AnimaType.LEFT);
				AppManager.getInstance().finishCurrentActivity();
				break;
		}
	}
}
