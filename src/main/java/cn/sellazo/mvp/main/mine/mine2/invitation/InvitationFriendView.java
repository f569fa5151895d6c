/*
 * Gives the invite presenter the ImageView for the card image.
 */
package cn.sellazo.mvp.main.mine.mine2.invitation;

import android.widget.ImageView;

import cn.sellazo.framework.base.BaseView;

public interface InvitationFriendView extends BaseView {
    ImageView getQrImageView();
}
