/*
 * Declares what the profile screen exposes to its presenter: the tapped photo type, the saved
 * image path, and the text, image, container and card views to be filled in.
 * UserInformationActivity implements each method by returning its own state or an injected field.
 */
package cn.sellazo.mvp.main.mine.mine2.introduce.information;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;

public interface UserInformationView extends BaseView {
    int getPhotoType();
    ImageView getFatAfterImage();

    ImageView getFatBeforeImage();
    ImageView getFatAfter2Image();

    ImageView getFatBefore2Image();

    String getImagePath();

    TextView getIntroductionView();

    TextView getNickNameView();

    TextView getSexView();

    TextView getAgeView();

    TextView getHeightView();

    ImageView getHeaderImage();

    RelativeLayout getFatBeforeLayout();

    RelativeLayout getFatAfterLayout();

    CardView getFatBeforeCardView();

    CardView getFatAfterCardView();

    TextView getCacheView();
}
