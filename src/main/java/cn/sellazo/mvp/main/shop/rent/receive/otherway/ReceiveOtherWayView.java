/*
 * Contract the receive presenter uses to reach the screen's widgets. ReceiveOtherWayActivity
 * implements each getter by returning its injected field.
 */
package cn.sellazo.mvp.main.shop.rent.receive.otherway;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;

public interface ReceiveOtherWayView extends BaseView{

	LinearLayout getRootView();

	TextView getPriceView();

	ImageView getDefPictureView();

	TextView getProductNameView();

	TextView getProductPriceView();

	TextView getQuantityView();

	ImageView getRecommenderHeaderView();

	TextView getRecommenderNickNameView();

	TextView getRecommenderPhoneView();

}
