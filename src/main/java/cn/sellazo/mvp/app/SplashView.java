/*
 * View contract for the splash screen, through which a presenter reaches its ImageView.
 */
package cn.sellazo.mvp.app;

import android.widget.ImageView;

import cn.sellazo.framework.base.BaseView;

/**
 * 描述：启动页
 */
public interface SplashView extends BaseView {
    ImageView getImageView();
}
