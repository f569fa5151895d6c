/*
 * Presenter that fills the receive screen from two serialized intent extras and submits an order
 * for the product. onStart2 reads rentBean and parentBean and writes the price, picture, name,
 * quantity and recommender details into the view. initDialog later sends the order using the same
 * rentingBean. processMessage turns a successful reply into a jump to the web view, and turns a
 * failure into a toast.
 */
package cn.sellazo.mvp.main.shop.rent.receive.otherway;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.mine.mine2.model.ParentBean;
import cn.sellazo.mvp.main.shop.createorder.model.CreateOrderBean;
import cn.sellazo.mvp.main.shop.rent.model.RentingBean;
import cn.sellazo.mvp.webview.mixwebview.MixWebViewActivity;

public class ReceiveOtherWayPresenter extends BasePresenter<ReceiveOtherWayView>{

	public ReceiveOtherWayPresenter(Context context, ReceiveOtherWayView view) {
		super(context, view);
	}
	
	/**
	 * Set once in onStart2 and read again by initDialog, so onStart2 must run before any order is
	 * sent.
	 */
	private RentingBean rentingBean;
	
	private ParentBean parentBean;

	@Override
	public void onStart2() {
		// Both extras must be present, because the lines below read from each bean without a null
		// check.
		rentingBean = (RentingBean) intent.getSerializableExtra("rentBean");
		parentBean = (ParentBean) intent.getSerializableExtra("parentBean");
	
		
		
		view.getPriceView().setText("¥"+rentingBean.getProductPrice());
		ImageLoader.displayImage(rentingBean.getDefPicture(), view.getDefPictureView());
		view.getProductNameView().setText(rentingBean.getProductName());
		view.getProductPriceView().setText("￥"+rentingBean.getProductPrice());
		view.getQuantityView().setText("x1");
		ImageLoader.loadImage(parentBean.getHeadimgurl(), view.getRecommenderHeaderView(), R.mipmap.ic_default_header);
		view.getRecommenderNickNameView().setText(""+parentBean.getName());
		view.getRecommenderPhoneView().setText("手机号："+StringUtils.formatPhone(parentBean.getPhone()));
	}
	
	public void initDialog() {
		showDialog("下单中...");
		// Sends the current user id together with the product number, the product price (passed
		// twice), the warehouse number and isAddress from rentingBean. The reply is delivered
		// through messageHandler.
		netManager.appsaveOrderTrial(AppConfig.UserSession.getUserId(),
				rentingBean.getProductNo(),"1", "", rentingBean.getProductPrice(),
				rentingBean.getProductPrice(), rentingBean.getWarehouseNo(),
				rentingBean.getIsAddress(), messageHandler);

	}

	@Override
	protected void processMessage(Message msg) {
		switch (msg.what) {
		case 553:
			// A null payload is reported as a network error, and the screen stays open.
			if (null == msg.obj) {
				showToast("网络异常");
			} else {
				@SuppressWarnings("unchecked")
				BaseBean<CreateOrderBean> baseBean = (BaseBean<CreateOrderBean>) msg.obj;

				// Only the code "200" counts as success. Any other code shows the server's message
				// and keeps the screen open so the user can retry.
				if (baseBean.getCode().equals("200")) {
					// The bundle carries the new order number and payable amount from the reply,
					// plus fixed values for MixWebViewActivity.
					Bundle bb = new Bundle();
					bb.putInt("mixtype", 1);
					bb.putString("orderNo", baseBean.getData().getOrderNo());
					bb.putString("payableAmount", baseBean.getData()
							.getPayableAmount());
					bb.putString("opt", "5");
					bb.putString("orderType", "7");
					bb.putString("payFlag", "1");
					bb.putString("integral", "3");
					jumpTo(MixWebViewActivity.class, bb, AnimaType.LEFT);
					AppManager.getInstance().finishActivity();

				} else {
					showToast(baseBean.getMessage());
				}
			}
			break;
		default:
			break;
		}
	}

}
