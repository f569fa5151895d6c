/*
 * Contract through which RentingPresenter reaches the screen's picture and name widgets in order
 * to fill them.
 */
package cn.sellazo.mvp.main.shop.rent;

import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;

/**
 * 功能：体脂秤详情
 */
public interface RentingView extends BaseView {
    ImageView getPicView();

    TextView getNameView();
}
