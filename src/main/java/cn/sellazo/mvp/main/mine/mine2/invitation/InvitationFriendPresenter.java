/*
 * Presenter for the invite screen. onStart2 requests the user info through netManager with
 * messageHandler. processMessage handles the reply: on code "200" it stores the BalanceBean,
 * caches the card URL and shows the card image. share then uses the stored BalanceBean to open a
 * share panel, either for the invite link or for the card image. Until a reply has arrived, and
 * after initData resets it, balance is null and share only re-requests the data.
 */
package cn.sellazo.mvp.main.mine.mine2.invitation;

import android.content.Context;
import android.os.Message;

import cn.sellazo.R;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.utils.SpUtils;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.model.BalanceBean;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.f;

public class InvitationFriendPresenter extends BasePresenter<InvitationFriendView> {

    /**
     * Null until a successful reply is processed, and set back to null by initData. share checks
     * it before using the invite or card URL.
     */
    private BalanceBean balance;

    public InvitationFriendPresenter(Context context, InvitationFriendView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        netManager.appgetUserInfo(messageHandler);
    }

    public void share(int position) {
        // With no data yet, the tap shows a loading dialog and fetches again. The share itself is
        // not repeated after loading, so the user must tap again.
        if (balance == null) {
            showDialog("加载中...");
            netManager.appgetUserInfo(messageHandler);
        } else if (position == 1) {
            // Position 1 shares the invite URL, with the title "好友邀请", the launcher icon and the
            // advertising string, through the four listed platforms.
            f web = new f(balance.getInviteUrl());
            web.b("好友邀请");
            web.a(new UMImage(context, R.mipmap.icon_launcher));
            web.a(context.getResources().getString(R.string.advertising_language));
            new ShareAction(initListeners()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).withMedia(web).setCallback(shareListener).open();
        } else if (position == 2) {
            // Position 2 shares the image at the card URL through the same four platforms.
            new ShareAction(initListeners()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).withMedia(new UMImage(initListeners(), balance.getCardUrl())).setCallback(shareListener).open();
        }
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Concatenating with "" turns a null message into the text "null" rather than failing.
            showToast("" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    protected void processMessage(Message msg) {

        switch (msg.what) {
            // Only messages whose what is 336 are handled; any other message is ignored.
            case 336:
                // A null payload shows a network error toast and leaves balance unchanged, so a
                // later share will fetch again.
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    BaseBean temp = (BaseBean) msg.obj;
                    if ("200".equals(temp.getCode())) {
                        balance = (BalanceBean) temp.getData();
                        // Caches the card URL under the user id followed by "cardUrl". For user id
                        // "42" the key is "42cardUrl".
                        SpUtils.putString2(context, AppConfig.UserSession.getUserId() + "cardUrl", balance.getCardUrl());
                        ImageLoader.display(balance.getCardUrl(), view.getQrImageView());
                    } else {
                        showToast(temp.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Runs after the base initData. Dropping balance makes the next share fetch fresh data
        // first.
        balance = null;
    }
}
