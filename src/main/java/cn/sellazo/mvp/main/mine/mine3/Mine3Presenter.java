/*
 * Drives the profile screen through navigation to other activities and through network requests
 * whose replies update the view. Most open methods call jumpTo directly, with an optional Bundle.
 * openUserInfo and openRecommender need cached data and start a request instead when it is
 * missing. openRentingTrial always asks the server and lets the reply choose the target screen.
 * Requests go through netManager with messageHandler, and replies arrive in processMessage keyed
 * by msg.what, where user and recommender data are cached in userBean and parentBean; initExtras
 * issues the user-data and dynamic-count requests.
 */
package cn.sellazo.mvp.main.mine.mine3;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import cn.sellazo.R;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.rxbus.RxBus;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.mine.address.AddressActivity;
import cn.sellazo.mvp.main.mine.gsystem.GSystemActivity;
import cn.sellazo.mvp.main.mine.mine2.addfriend.AddFriendActivity;
import cn.sellazo.mvp.main.mine.mine2.fan.FanActivity;
import cn.sellazo.mvp.main.mine.mine2.friend.FriendActivity;
import cn.sellazo.mvp.main.mine.mine2.introduce.IntroduceActivity;
import cn.sellazo.mvp.main.mine.mine2.introduce.information.model.UserBean;
import cn.sellazo.mvp.main.mine.mine2.invitation.InvitationFriendActivity;
import cn.sellazo.mvp.main.mine.mine2.model.DynamicBean;
import cn.sellazo.mvp.main.mine.mine2.model.ParentBean;
import cn.sellazo.mvp.main.mine.mine2.msg.MsgActivity;
import cn.sellazo.mvp.main.mine.mine2.recommender.RecommenderActivity;
import cn.sellazo.mvp.main.mine.mine2.setting.information.UserInformationActivity;
import cn.sellazo.mvp.main.mine.shopintegral.ShopIntegralActivity;
import cn.sellazo.mvp.main.shop.car.CarActivity;
import cn.sellazo.mvp.main.shop.order2.Order2Activity;
import cn.sellazo.mvp.main.shop.rent.RentingActivity;
import cn.sellazo.mvp.main.shop.rent.model.RentingBean;
import cn.sellazo.mvp.main.shop.rent.rentdetail.RentDetailActivity;

import java.io.Serializable;

public class Mine3Presenter extends BasePresenter<Mine3View> {
    /**
     * Data from the last successful user-data reply. It stays null until such a reply arrives, and
     * openUserInfo decides between fetching and opening by it.
     */
    private UserBean userBean;

    /**
     * The whole recommender reply, stored as received whatever its code. Once any non-null reply
     * has come back, openRecommender stops requesting.
     */
    private BaseBean<ParentBean> parentBean;

    public Mine3Presenter(Context context, Mine3View view) {
        super(context, view);
    }

    @Override
    public void onStart2() {

    }

    /**
     * 添加好友
     */
    public void initDialog() {
        jumpTo(AddFriendActivity.class, null, AnimaType.LEFT);
    }

    /**
     * 我的消息
     */
    public void openMsg() {
        jumpTo(MsgActivity.class, null, AnimaType.LEFT);
    }

    /**
     * 我的好友
     */
    public void openFriends() {
        jumpTo(FriendActivity.class, null, AnimaType.LEFT);
    }

    /**
     * 我的粉丝
     */
    public void openFans() {
        jumpTo(FanActivity.class, null, AnimaType.LEFT);
    }

    /**
     * 个人信息
     */
    public void openUserInfo() {
        // Without cached data, a tap only shows a dialog and starts the request. The reply in
        // processMessage fills userBean, so a later tap takes the else branch and passes it under
        // key "userBean".
        if (userBean == null) {
            showDialog("数据请求中...");
            netManager.appintegralgetUserHome(messageHandler);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("userBean", userBean);
            jumpTo(UserInformationActivity.class, bundle, AnimaType.LEFT);
        }
    }

    /**
     * 个人简介
     */
    public void openIntroduce() {
        Bundle bundle = new Bundle();
        bundle.putString("userId", AppConfig.UserSession.getUserId());
        jumpTo(IntroduceActivity.class, bundle, AnimaType.LEFT);
    }

    /**
     * 收货地址
     */
    public void openAddress() {
        Bundle bundle = new Bundle();
        // AddressActivity reads addresstype, and this screen always sends 2.
        bundle.putInt("addresstype", 2);
        jumpTo(AddressActivity.class, bundle, AnimaType.LEFT);
    }

    /**
     * 购物车
     */
    public void openCar() {
        jumpTo(CarActivity.class, null, AnimaType.LEFT);
    }

    /**
     * 订单
     */
    public void openOrder() {
        jumpTo(Order2Activity.class, null, AnimaType.LEFT);
    }

    /**
     * 赚积分
     */
    public void openGSystem() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowObtain", false);
        jumpTo(GSystemActivity.class, bundle, AnimaType.LEFT);
    }

    /**
     * 积分商城
     */
    public void openShopIntegral() {
        jumpTo(ShopIntegralActivity.class, null, AnimaType.LEFT);
    }

    /**
     * 推荐人
     */
    public void openRecommender() {
        // Uses the same cache-or-fetch pattern as openUserInfo: a null parentBean triggers
        // appqueryShangji, and the reply is stored in processMessage.
        if (parentBean == null) {
            showDialog("获取推荐人中...");
            netManager.appqueryShangji(AppConfig.UserSession.getUserId(), messageHandler);
        } else {
            // A cached reply with no data or an empty phone opens RecommenderActivity with no
            // extras. Otherwise the ParentBean travels under key "parentBean".
            if (parentBean.getData() == null || StringUtils.isEmpty(parentBean.getData().getPhone())) {
                jumpTo(RecommenderActivity.class, null, AnimaType.LEFT);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("parentBean", parentBean.getData());
                jumpTo(RecommenderActivity.class, bundle, AnimaType.LEFT);
            }
        }
    }

    /**
     * 邀请朋友
     */
    public void openInvitation() {
        jumpTo(InvitationFriendActivity.class, null, AnimaType.LEFT);
    }

    /**
     * 租户试用
     */
    public void openRentingTrial() {
        // Nothing is cached here. Every tap queries the trial detail, and the reply in
        // processMessage picks RentDetailActivity or RentingActivity.
        showDialog("数据查询中...");
        netManager.appqueryOrderTrialDetail(AppConfig.UserSession.getUserId(), messageHandler);
    }

    @Override
    public void initExtras() {
        super.initExtras();
        //用户数据
        netManager.appintegralgetUserHome(messageHandler);
        //动态
        netManager.appintegralqueryMsgDynamic(AppConfig.UserSession.getUserId(), messageHandler);
    }

    @Override
    protected void processMessage(Message msg) {
        // Each case treats a null obj as a network failure, shows a toast and returns. The cases
        // other than the recommender one toast the server message when the code is not "200".
        switch (msg.what) {
            case 513:
                //用户数据
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBean<UserBean> baseBean = (BaseBean<UserBean>) msg.obj;
                if ("200".equals(baseBean.getCode())) {
                    // Cached for openUserInfo before any widget is touched.
                    userBean = baseBean.getData();
                    //isTop 为 "0" 时显示推荐人并查询推荐人
                    if ("0".equals(userBean.getIsTop())) {
                        view.getRecommendLayout().setVisibility(View.VISIBLE);
                        netManager.appqueryShangji(AppConfig.UserSession.getUserId(), messageHandler);
                    }
                    view.getNameView().setText(baseBean.getData().getNickName());
                    // An empty introduction falls back to a placeholder text.
                    view.getIntroductionView().setText(StringUtils.isEmpty(baseBean.getData().getIntroduction()) ? "暂无简介" : baseBean.getData().getIntroduction());
                    ImageLoader.loadImage(baseBean.getData().getHeadimgurl(), view.getHeaderView(), R.mipmap.ic_default_header);
                    view.getFollowNumView().setText(baseBean.getData().getFollowNum());
                    view.getFansNumView().setText(baseBean.getData().getFansNum());
                    view.getIntegralNumView().setText(baseBean.getData().getIntegral());
                } else {
                    showToast(baseBean.getMessage());
                }
                break;
            case 530:
                //动态
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBean<DynamicBean> baseBean2 = (BaseBean<DynamicBean>) msg.obj;
                if ("200".equals(baseBean2.getCode())) {
                    // The count arrives as a string and is parsed here. For example, "5" shows 5,
                    // "100" or "250" shows "99+", and "0" or a negative value hides the badge.
                    int temTimes = Integer.parseInt(baseBean2.getData().getDynamicTimes());
                    if (temTimes > 0 && temTimes < 100) {
                        view.getDynamicView().setVisibility(View.VISIBLE);
                        view.getDynamicView().setText(temTimes + "");
                    } else if (temTimes >= 100) {
                        view.getDynamicView().setVisibility(View.VISIBLE);
                        view.getDynamicView().setText("99+");
                    } else {
                        view.getDynamicView().setVisibility(View.GONE);
                    }
                    // The DynamicBean is also posted on RxBus, so its subscribers receive the same
                    // counts.
                    RxBus.getInstance().post(baseBean2.getData());
                } else {
                    showToast(baseBean2.getMessage());
                }
                break;
            case 551:
                //获取推荐人
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                // Stored before any check, so even a non-200 reply becomes the cache that
                // openRecommender reads.
                parentBean = (BaseBean<ParentBean>) msg.obj;
                //结果只保存下来，供 openRecommender 使用
                if ("200".equals(parentBean.getCode()) && parentBean.getData() != null && !StringUtils.isEmpty(parentBean.getData().getName())) {
                }
                break;
            case 561:
                //租户试用详情
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBean<RentingBean> baseBean4 = (BaseBean<RentingBean>) msg.obj;
                if ("200".equals(baseBean4.getCode())) {
                    // isReceive "1" opens RentDetailActivity and "0" opens RentingActivity, both
                    // with the RentingBean under "rentBean". Any other value opens nothing.
                    if ("1".equals(baseBean4.getData().getIsReceive())) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("rentBean", (Serializable) baseBean4.getData());
                        jumpTo(RentDetailActivity.class, bundle, AnimaType.LEFT);
                    } else if ("0".equals(baseBean4.getData().getIsReceive())) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("rentBean", (Serializable) baseBean4.getData());
                        jumpTo(RentingActivity.class, bundle, AnimaType.LEFT);
                    }
                } else {
                    showToast(baseBean4.getMessage());
                }
                break;
            default:
                break;
        }
    }
}
