/*
 * Gives the ads presenter access to the ad image and to the skip button that shows the countdown.
 */
package cn.sellazo.mvp.app.ads;

import android.widget.Button;
import android.widget.ImageView;

import cn.sellazo.framework.base.BaseView;

public interface AdsView extends BaseView {
     ImageView getAdImage();
     Button getSkipButton();
}
