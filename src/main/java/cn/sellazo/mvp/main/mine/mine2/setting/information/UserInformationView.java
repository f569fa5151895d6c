package cn.sellazo.mvp.main.mine.mine2.setting.information;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;

/**
 * View contract for the user information screen. getPhotoType returns 1 for the before photo, 2
 * for the after photo and 3 for the card at information_cv. getImagePath is empty until a photo
 * has been picked.
 */
public interface UserInformationView extends BaseView {

    /**
     * 获取图片类型
     * @return
     */
    int getPhotoType();

    /**
     * 获取fatafter iv
     * @return
     */
    ImageView getFatAfterImage();

    /**
     * 获取fatbefore iv
     * @return
     */
    ImageView getFatBeforeImage();

    /**
     * 获取fatafter2 iv
     * @return
     */
    ImageView getFatAfter2Image();

    /**
     * 获取fatbefore2 iv
     * @return
     */
    ImageView getFatBefore2Image();

    /**
     * 获取图片路径
     * @return
     */
    String getImagePath();

    /**
     * 获取简介tv
     * @return
     */
    TextView getIntroductionView();

    /**
     * 获取昵称tv
     * @return
     */
    TextView getNicknameView();

    /**
     * 获取性别tv
     * @return
     */
    TextView getSexView();

    /**
     * 获取生日tv
     * @return
     */
    TextView getAgeView();

    /**
     * 获取身高tv
     * @return
     */
    TextView getHeightView();

    /**
     * 获取头像显示iv
     * @return
     */
    ImageView getHeaderImage();

    /**
     * fatbefore re
     * @return
     */
    RelativeLayout getFatBeforeLayout();

    /**
     * fatafter re
     * @return
     */
    RelativeLayout getFatAfterLayout();

    /**
     * getFatBefore cv
     * @return
     */
    CardView getFatBeforeCard();

    /**
     * getFatAfter cv
     * @return
     */
    CardView getFatAfterCard();

    /**
     * cache tv
     * @return
     */
    TextView getCacheView();
}
