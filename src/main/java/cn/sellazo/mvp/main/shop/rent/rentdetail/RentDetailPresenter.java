/*
 * Presenter for the rental detail screen. It gets a RentingBean either from the rentBean intent
 * extra or by querying the server, and writes it into the view with bindRentingBean. Server
 * replies arrive as Messages in processMessage, which binds the data again on success. An RxBus
 * subscription re-runs the same query on each BackMoneyEvent. The click handlers read the current
 * rentingBean to build bundles for the other screens, and initData drops the bus subscription.
 */
package cn.sellazo.mvp.main.shop.rent.rentdetail;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import cn.sellazo.R;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.rxbus.RxBus;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.checkbigpic.IPicActivity;
import cn.sellazo.mvp.main.shop.rent.explain.ExplainActivity;
import cn.sellazo.mvp.main.shop.rent.model.RentingBean;
import cn.sellazo.mvp.main.shop.rent.rentdetail.backmoney.BackMoneyActivity;
import cn.sellazo.mvp.main.shop.rent.rentdetail.event.BackMoneyEvent;
import cn.sellazo.mvp.main.shop.rent.rentdetail.progress.ProgressActivity;
import cn.sellazo.mvp.webview.mixwebview.MixWebViewActivity;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RentDetailPresenter extends BasePresenter<RentDetailView> {

	/**
	 * The current order. It is replaced on every successful detail reply and read by the click
	 * handlers, so it must be set before any of them runs.
	 */
	private RentingBean rentingBean;
	/**
	 * Kept so that initData can unsubscribe from the bus.
	 */
	private Subscription subscription;

	public RentDetailPresenter(Context context, RentDetailView view) {
		super(context, view);
	}

	@Override
	public void onStart2() {
		// When the extra is present, the screen is bound at once and no request is made. Without
		// it, a loading dialog is shown and binding waits for the reply handled in processMessage.
		if (null != intent.getSerializableExtra("rentBean")) {
			rentingBean = (RentingBean) intent.getSerializableExtra("rentBean");
			bindRentingBean(rentingBean);
		} else {
			showDialog("数据查询中...");
			netManager.appqueryOrderTrialDetail(AppConfig.UserSession.getUserId(),
					messageHandler);
		}
		// Reload the order details whenever a refund event is posted
		subscription = RxBus.getInstance()
				.toObservable(BackMoneyEvent.class)
				.subscribeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onNext(Object o) {
						onBackMoneyEvent((BackMoneyEvent) o);
					}

					// Queries again without a dialog. The reply goes through processMessage like
					// the first load, so the bean and the views are replaced together.
					public void onBackMoneyEvent(BackMoneyEvent event) {
						netManager.appqueryOrderTrialDetail(
								AppConfig.UserSession.getUserId(), messageHandler);
					}
				});
	}

	@Override
	protected void processMessage(Message msg) {
		switch (msg.what) {
		// Only message 561 is handled. Any other what value falls through the switch and is
		// ignored.
		case 561:

			// A null payload is reported as a network error, and the current bean and views stay
			// as they were.
			if (null == msg.obj) {
				showToast("网络异常");
			} else {
				@SuppressWarnings("unchecked")
				BaseBean<RentingBean> baseBean = (BaseBean<RentingBean>) msg.obj;
				// Comparing from the literal side sends a null code to the failure branch instead
				// of throwing.
				if ("200".equals(baseBean.getCode())) {
					rentingBean = baseBean.getData();
					bindRentingBean(rentingBean);
				} else {
					showToast(baseBean.getMessage());
				}
			}
			break;
		}
	}

	public void initDialog() {
		jumpTo(ExplainActivity.class, null, AnimaType.LEFT);
	}

	public void openOrderWebView() {
		Bundle bb = new Bundle();
		bb.putInt("mixtype", 12);
		// Reads the order number from rentingBean, so this button does nothing safe to rely on
		// until a bean has been set.
		bb.putString("orderNo", rentingBean.getOrderNo());
		jumpTo(MixWebViewActivity.class, bb, AnimaType.LEFT);
	}

	public void openRefundOrProgress() {
		Bundle bb = new Bundle();
		bb.putSerializable("rentBean", rentingBean);
		// These four cargo codes must match the set in bindRentingBean, which labels the button
		// after the screen this opens. For example, cargo "4" opens ProgressActivity and cargo "2"
		// opens BackMoneyActivity.
		if ("3".equals(rentingBean.getCargo())
				|| "4".equals(rentingBean.getCargo())
				|| "5".equals(rentingBean.getCargo())
				|| "10".equals(rentingBean.getCargo())) {
			jumpTo(ProgressActivity.class, bb, AnimaType.LEFT);
		} else {
			jumpTo(BackMoneyActivity.class, bb, AnimaType.LEFT);
		}
	}

	public void openPicViewer() {
		// The bundle is empty, so the picture viewer receives no extras from this presenter.
		Bundle bb = new Bundle();
		jumpTo(IPicActivity.class, bb, AnimaType.UP);
	}

	@SuppressWarnings("deprecation")
	private void bindRentingBean(RentingBean rentingBean) {
		view.getPriceView().setText("¥" + rentingBean.getProductPrice());
		view.getTimeView().setText(rentingBean.getDataTime());
		ImageLoader.displayImage(rentingBean.getDefPicture(), view.getPicView(),
				R.mipmap.img_scales);
		// Visibility is reset on each bind, so binding again after a status change never keeps the
		// log button from an earlier state.
		view.getOperateLayout().setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE keeps the log button's space in llOpert, so the layout does
		// not shift when the button appears.
		view.getLogButton().setVisibility(View.INVISIBLE);
		view.getBackMoneyButton().setVisibility(View.VISIBLE);
		// Only cargo "2" reveals the log button. A code outside 1, 2, 3, 4, 5 and 10 leaves the
		// status text as an earlier bind or the layout set it.
		if ("1".equals(rentingBean.getCargo())) {
			view.getStatusView().setText("正在出库");
		} else if ("2".equals(rentingBean.getCargo())) {
			view.getStatusView().setText("已出库");
			view.getLogButton().setVisibility(View.VISIBLE);
		} else if ("3".equals(rentingBean.getCargo())) {
			view.getStatusView().setText("发起退款");
		} else if ("4".equals(rentingBean.getCargo())) {
			view.getStatusView().setText("卖家收货");
		} else if ("5".equals(rentingBean.getCargo())) {
			view.getStatusView().setText("拒绝退款");
		} else if ("10".equals(rentingBean.getCargo())) {
			view.getStatusView().setText("已退款");
		}
		// Cargo "10" gives the button the progress label, and cargo "1" gives it the refund label.
		// Clicking then opens the matching screen in openRefundOrProgress.
		if ("3".equals(rentingBean.getCargo())
				|| "4".equals(rentingBean.getCargo())
				|| "5".equals(rentingBean.getCargo())
				|| "10".equals(rentingBean.getCargo())) {
			view.getBackMoneyButton().setText("查看进度");
		} else {
			view.getBackMoneyButton().setText("退押金");
		}

	}

	@Override
	public void initData() {
		// subscription is null if onStart2 never ran. Unsubscribing stops later BackMoneyEvents
		// from issuing queries through this presenter.
		if (subscription != null) {
			subscription.unsubscribe();
		}
		super.initData();
	}
}
