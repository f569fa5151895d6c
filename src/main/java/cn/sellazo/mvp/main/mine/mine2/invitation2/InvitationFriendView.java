/*
 * Lets InvitationFriendPresenter reach the QR code image, background image and share layout of the
 * invitation screen.
 */
package cn.sellazo.mvp.main.mine.mine2.invitation2;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.sellazo.framework.base.BaseView;

public interface InvitationFriendView extends BaseView {
    ImageView getQrCodeView();

    ImageView getBackgroundView();

    RelativeLayout getShareLayout();
}
