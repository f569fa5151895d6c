/*
 * Loads the current user's invitation data and shares it through the UMeng social SDK. onStart2
 * requests user info via netManager with messageHandler. processMessage takes the BaseBean for
 * what 336 and caches its BalanceBean in balanceInfo, then stores the card URL and loads the card
 * and background images into the view. share reads balanceInfo, so it can only share after a
 * successful response; until then it shows a loading dialog and requests the info again.
 */
package cn.sellazo.mvp.main.mine.mine2.invitation2;

import android.content.Context;
import android.os.Message;

import cn.sellazo.R;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.utils.SpUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.model.BalanceBean;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class InvitationFriendPresenter extends BasePresenter<InvitationFriendView> {
    public InvitationFriendPresenter(Context context, InvitationFriendView view) {
        super(context, view);
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            // user info response
            case 336:
                // A null payload is treated as a network failure and leaves balanceInfo unchanged.
                if (null == msg.obj) {
                    showToast("网络异常");
                    return;
                }
                BaseBean bean = (BaseBean) msg.obj;
                // Putting the literal first means a null code counts as failure instead of
                // throwing.
                if ("200".equals(bean.getCode())) {
                    balanceInfo = (BalanceBean) bean.getData();
                    // The card URL is stored per user. For user id "42" the key is "42cardUrl".
                    // This needs AppConfig.UserSession to be set.
                    SpUtils.putString2(context, AppConfig.UserSession.getUserId() + "cardUrl", balanceInfo.getCardUrl());
                    ImageLoader.loadImage(balanceInfo.getCardUrl(), view.getQrCodeView());
                    ImageLoader.loadImage(balanceInfo.getBackgroundUrl(), view.getBackgroundView());
                } else {
                    showToast(bean.getMessage());
                }
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();

        // Clearing the cache after the base setup makes the next share call request user info
        // again.
        balanceInfo = null;
    }

    @Override
    public void onStart2() {
        netManager.appgetUserInfo(messageHandler);
    }

    private BalanceBean balanceInfo;


    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The empty-string prefix turns a null error message into the text "null", so the
            // toast always gets a string.
            showToast("" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };


    /**
     * 分享
     */
    public void share(int type) {
        // With no data yet, this call only starts a reload and the type argument is not kept, so a
        // later call is needed once the data has loaded.
        if (balanceInfo == null) {
            showDialog("加载中...");
            netManager.appgetUserInfo(messageHandler);
        } else {
            // Type 1 shares a web page at the invite URL with a fixed title, the launcher icon as
            // thumbnail and the advertising_language string as text. Type 2 shares a bitmap
            // snapshot of the view's share layout. Any other type does nothing.
            if (type == 1) {
                UMWeb web = new UMWeb(balanceInfo.getInviteUrl());
                web.setTitle("好友邀请");
                web.setThumb(new UMImage(context, R.mipmap.icon_launcher));
                web.setDescription(context.getResources().getString(R.string.advertising_language));
                new ShareAction(initListeners()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .withMedia(web).setCallback(shareListener).open();
            } else if (type == 2) {
                new ShareAction(initListeners()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .withMedia(new UMImage(context, StringUtils.viewToBitmap(view.getShareLayout())))
                        .setCallback(shareListener).open();
            }
        }
    }
}
