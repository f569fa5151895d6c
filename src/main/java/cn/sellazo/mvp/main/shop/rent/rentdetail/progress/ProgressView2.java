/*
 * Gives the progress presenter the step bar and the price text.
 */
package cn.sellazo.mvp.main.shop.rent.rentdetail.progress;

import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;

/**
 * 进度
 */
public interface ProgressView2 extends BaseView {
    MProgressView getProgressView();
    TextView getPriceView();
}
