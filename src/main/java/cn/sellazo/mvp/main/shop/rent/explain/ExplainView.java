/*
 * Lets ExplainPresenter reach the explanation image so it can resize it.
 */
package cn.sellazo.mvp.main.shop.rent.explain;

import android.widget.ImageView;

import cn.sellazo.framework.base.BaseView;

/**
 * 功能：租秤说明
 */
public interface ExplainView extends BaseView {
    ImageView getImageView();
}
