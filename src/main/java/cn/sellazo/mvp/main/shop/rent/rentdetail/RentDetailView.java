/*
 * Getters the rental detail presenter uses to reach the detail screen's widgets.
 * RentDetailActivity implements each one by returning its injected field. The second group covers
 * the header image and the title, count, trans, juan and time-title texts.
 */
package cn.sellazo.mvp.main.shop.rent.rentdetail;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;

public interface RentDetailView extends BaseView{

	ImageView getPicView();
	TextView getPriceView();
	TextView getTimeView();
	TextView getStatusView();
	LinearLayout getOperateLayout();
	Button getLogButton();
	Button getBackMoneyButton();
	
	
	ImageView getHeadView();
	TextView getTitleView();
	TextView getCountView();
	TextView getCountNumView();
	TextView getTransView();
	TextView getTransNumView();
	TextView getJuanView();
	TextView getJuanNumView();
	TextView getTitleTimeView();
}
