/*
 * Presenter for AddFriendActivity. It checks the search text and opens SearchActivity with it,
 * sends a follow request for a scanned id, and shows the invite card from the cached BalanceBean.
 * Network replies arrive in processMessage through messageHandler. A BaseBean<BalanceBean> reply
 * with code "200" fills balance, which showInviteQrCode needs.
 */
package cn.sellazo.mvp.main.mine.mine2.addfriend;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.mvp.main.mine.mine2.addfriend.search.SearchActivity;
import cn.sellazo.mvp.main.model.BalanceBean;

public class AddFriendPresenter extends BasePresenter<AddFriendView> {


    /**
     * Stays null until a successful user-info reply arrives, and showInviteQrCode refetches while
     * it is null.
     */
    private BalanceBean balance;

    public AddFriendPresenter(Context context, AddFriendView view) {
        super(context, view);

    }

    @Override
    public void onStart2() {
        netManager.appgetUserInfo(messageHandler);
    }

    public void initDialog() {

        // The text is trimmed before the check, so a box holding only spaces counts as empty.
        // After the jump the box is cleared, so this screen is blank when the user comes back to
        // it.
        if (StringUtils.isEmpty(view.getSearchEditText().getText().toString().trim())) {
            showToast("请输入用户昵称");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("search", view.getSearchEditText().getText().toString().trim());
            jumpTo(SearchActivity.class, bundle, AnimaType.LEFT);
            view.getSearchEditText().setText("");
        }
    }

    public void followUser(String userId) {
        showDialog("关注中...");
        netManager.appintegralfollowUser(
                AppConfig.UserSession.getUserId(),
                userId,
                messageHandler
        );
    }

    /**
     * 显示邀请码
     */
    public void showInviteQrCode() {
        // With no balance, a tap only starts a new fetch. processMessage just stores the result,
        // so the user must tap again to see the card.
        if(balance==null){
            showDialog("用户信息获取中...");
            netManager.appgetUserInfo(messageHandler);
        }else{
            if (StringUtils.isEmpty(balance.getCardUrl())) {
                showToast("邀请码获取错误");
                return;
            }
            ShopDialogs.getInstance().showInviteCardDialog(context,balance);

        }
    }

    @Override
    protected void showToast(String msg) {
        super.showToast(msg);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case 336:
                // A null obj is treated as a network failure.
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBean<BalanceBean> mUserInfo = (BaseBean<BalanceBean>) msg.obj;
                if ("200".equals(mUserInfo.getCode())) {
                    balance=mUserInfo.getData();
                } else {
                    showToast(mUserInfo.getMessage());
                }

                break;
            case 402:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBeanNoT btn = (BaseBeanNoT) msg.obj;
                // Both branches show the server message, so success and failure differ only in its
                // text.
                if ("200".equals(btn.getCode())) {
                    showToast(btn.getMessage());
                } else {
                    showToast(btn.getMessage());
                }
                break;
        }
    }


}
