/*
 * Drives a profile screen: it builds a grid menu of eight fixed entries, sends profile, balance
 * and message-count requests, and fills the view's text, avatar and counters as replies arrive in
 * processMessage. Replies with codes 336 and 513 can insert extra entries into menuItems, so those
 * handlers rely on onStart2 having filled the list first. A grid tap is routed by the tapped
 * entry's title, not its position, so routing stays right after inserts shift entries. Several
 * entry points check a cached bean (userBean, balanceBean, parentBean); while it is null they show
 * a wait dialog and request it instead of navigating. The handler that stores the reply does not
 * navigate, so the user must tap again.
 */
package cn.sellazo.mvp.main.mine.mine2;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.rxbus.RxBus;
import cn.sellazo.framework.engine.factory.ApiFactory;
import cn.sellazo.framework.utils.SpUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.utils.dialog.UpdateListener;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.mine.gsystem.GSystemActivity;
import cn.sellazo.mvp.main.mine.mine2.adapter.Mine2Adapter;
import cn.sellazo.mvp.main.mine.mine2.addfriend.AddFriendActivity;
import cn.sellazo.mvp.main.mine.mine2.bodyfat.BodyFatAgreeActivity;
import cn.sellazo.mvp.main.mine.mine2.fan.FanActivity;
import cn.sellazo.mvp.main.mine.mine2.friend.FriendActivity;
import cn.sellazo.mvp.main.mine.mine2.introduce.IntroduceActivity;
import cn.sellazo.mvp.main.mine.mine2.introduce.information.model.UserBean;
import cn.sellazo.mvp.main.mine.mine2.invitation2.InvitationFriendActivity;
import cn.sellazo.mvp.main.mine.mine2.model.DynamicBean;
import cn.sellazo.mvp.main.mine.mine2.model.Mine2Bean;
import cn.sellazo.mvp.main.mine.mine2.model.ParentBean;
import cn.sellazo.mvp.main.mine.mine2.msg.MsgActivity;
import cn.sellazo.mvp.main.mine.mine2.recommender.RecommenderActivity;
import cn.sellazo.mvp.main.mine.mine2.setting.information.UserInformationActivity;
import cn.sellazo.mvp.main.mine.order.IntegralOrderActivity;
import cn.sellazo.mvp.main.mine.shopintegral.ShopIntegralActivity;
import cn.sellazo.mvp.main.model.BalanceBean;
import cn.sellazo.mvp.main.shop.ShopActivity;
import cn.sellazo.mvp.main.shop.order.OrderActivity;
import cn.sellazo.mvp.main.shop.rent.RentingActivity;
import cn.sellazo.mvp.main.shop.rent.model.RentingBean;
import cn.sellazo.mvp.main.shop.rent.rentdetail.RentDetailActivity;
import cn.sellazo.mvp.webview.mixwebview.MixWebViewActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class Mine2Presenter extends BasePresenter<MineView> implements AdapterView.OnItemClickListener {

    /**
     * Created only in onStart2. The 336 and 513 handlers call notifyDataSetChanged on it, so
     * onStart2 must run before any of those replies arrives.
     */
    private Mine2Adapter adapter;
    /**
     * Replaced on each successful 513 reply. getFansNumView passes it to the profile screen and
     * asks for it again while it is still null.
     */
    private UserBean userBean;
    /**
     * Set by each successful 336 reply. Its null state before the first reply is what lets the 336
     * handler insert a menu entry only once.
     */
    private BalanceBean balanceBean;
    /**
     * Holds the whole 551 reply, including its code. openRecommender counts it as loaded once it
     * is non-null, whatever that code was.
     */
    private BaseBean<ParentBean> parentBean;
    /**
     * Menu entries in display order. The reply handlers insert into this list and then call
     * notifyDataSetChanged on the adapter.
     */
    private ArrayList<Mine2Bean> menuItems = new ArrayList<>();

    /**
     * Stops the real-name prompt from stacking up on repeated 336 replies. It is set when the
     * prompt shows and cleared only on confirm, so after a cancel the prompt stays suppressed for
     * the life of this presenter.
     */
    private boolean attestTipShown = false;

    public Mine2Presenter(Context context, MineView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        // The eight items added below fix the positions the reply handlers insert at, index 4 and
        // index 7.
        adapter = new Mine2Adapter(context);
        // The adapter is attached while still empty. setItems below supplies the entries once all
        // eight are added.
        view.getGridView().setAdapter(adapter);
        // 初始化用户信息菜单数据
        netManager.appgetUserInfo(messageHandler);
        // 初始化菜单项项
        menuItems.add(new Mine2Bean(R.mipmap.icon_mine2_8, "邀请好友"));
        menuItems.add(new Mine2Bean(R.mipmap.icon_mine2_6, "纤客商城"));
        menuItems.add(new Mine2Bean(R.mipmap.icon_mine2_7, "纤客订单"));
        menuItems.add(new Mine2Bean(R.mipmap.icon_mine2_3, "积分商城"));
        menuItems.add(new Mine2Bean(R.mipmap.icon_mine2_4, "我的订单"));
        menuItems.add(new Mine2Bean(R.mipmap.icon_mine2_2, "成长体系"));
        menuItems.add(new Mine2Bean(R.mipmap.icon_mine_help, "帮助中心"));
        menuItems.add(new Mine2Bean(R.mipmap.img_scales, "租称"));

        // Runs after all eight adds, so the grid first shows the fixed entries. Entries from
        // replies appear later through notifyDataSetChanged.
        adapter.setItems(menuItems);

        // Registered after the items are set. Taps are resolved through adapter.getItems() in
        // onItemClick.
        view.getGridView().setOnItemClickListener(this);

        // 显示省份
        view.getAddressView().setText(SpUtils.getString2(context, "province", ""));
    }

    /* 我的好友 */
    public void initDialog() {
        // Opens the friend list with no extras.
        this.jumpTo(FriendActivity.class, null, AnimaType.LEFT);
    }

    /* 添加好友 */
    public void getFollowNumView() {
        this.jumpTo(AddFriendActivity.class, null, AnimaType.LEFT);
    }

    /* 个人资料 */
    public void getFansNumView() {
        // The profile screen needs the cached UserBean. When it is missing, a wait dialog is shown
        // and the data is requested, and the user taps again once it has arrived.
        if (userBean == null) {
            showDialog("数据请求中...");
            netManager.appintegralgetUserHome(messageHandler);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("userBean", userBean);
            this.jumpTo(UserInformationActivity.class, bundle, AnimaType.LEFT);
        }
    }

    /* 邀请码 */
    public void getMsgNumView() {
        // The invite card dialog is built from balanceBean. An empty card URL gives an error toast
        // instead of an empty card.
        if (balanceBean == null) {
            showDialog("用户信息获取中...");
            netManager.appgetUserInfo(messageHandler);
        } else {
            if (StringUtils.isEmpty(balanceBean.getCardUrl())) {
                showToast("邀请码获取错误");
            } else {
                ShopDialogs.getInstance().showInviteCardDialog(context, balanceBean);
            }
        }
    }

    /* 个人中心 */
    public void getGridView() {
        Bundle bundle = new Bundle();
        // The current session's user id goes under "userId", so IntroduceActivity shows the user's
        // own page.
        bundle.putString("userId", AppConfig.UserSession.getUserId());
        this.jumpTo(IntroduceActivity.class, bundle, AnimaType.LEFT);
    }

    /* 粉丝 */
    public void getAddressView() {
        this.jumpTo(FanActivity.class, null, AnimaType.LEFT);
    }

    /*
     * 成长体系
     */
    private void openGrowthSystem() {
        Bundle bundle = new Bundle();
        // Opens the growth screen with isShowObtain set to false.
        bundle.putBoolean("isShowObtain", false);
        this.jumpTo(GSystemActivity.class, bundle, AnimaType.LEFT);
    }

    /*
     * 积分商城
     */
    private void openIntegralShop() {
        this.jumpTo(ShopIntegralActivity.class, null, AnimaType.LEFT);
    }

    /*
     * 纤客商城
     */
    private void openShop() {
        this.jumpTo(ShopActivity.class, null, AnimaType.LEFT);
    }

    private void openInviteFriend() {
        this.jumpTo(InvitationFriendActivity.class, null, AnimaType.LEFT);
    }



    /**
     * 租称
     */
    public void getCodeView() {
        // Only sends the query. The 561 branch of processMessage chooses which rental screen to
        // open from the reply.
        showDialog("数据查询中...");
        netManager.appqueryOrderTrialDetail(AppConfig.UserSession.getUserId(), messageHandler);
    }

    public void openCloudService() {
        // The dialog reports whether the other app is installed. If it is, its launch intent for
        // "cn.sellazo.shop" is started; otherwise a VIEW intent opens the URL that ApiFactory
        // holds under "appupdate".
        ShopDialogs.getInstance().showCloudServiceDialog(context, new UpdateListener() {
            @Override
            public void onResult(boolean isInstalled) {
                if (isInstalled){
                    Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage("cn.sellazo.shop");
                    context.startActivity(launchIntentForPackage);
                }else {
                    // Any exception from building or starting the VIEW intent, such as no app
                    // being able to handle the URL, is caught, so the tap just does nothing.
                    try{
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(ApiFactory.getAPI("appupdate"));
                        intent.setData(content_url);
                        context.startActivity(intent);
                    }catch (Exception e){}
                }
            }
        });
    }

    /**
     * 纤客订单
     *
     * @param type 订单类型
     */
    private void openOrders(int type) {
        Bundle bundle = new Bundle();
        // The type goes under "ordertype". The only caller, onItemClick, passes 0.
        bundle.putInt("ordertype", type);
        this.jumpTo(OrderActivity.class, bundle, AnimaType.LEFT);
    }

    private void openIntegralOrders() {
        Bundle bundle = new Bundle();
        // The points order list always opens with ordertype 0.
        bundle.putInt("ordertype", 0);
        this.jumpTo(IntegralOrderActivity.class, bundle, AnimaType.LEFT);
    }

    public void openMessages() {
        jumpTo(MsgActivity.class, null, AnimaType.LEFT);
    }

    @Override
    public void initExtras() {
        super.initExtras();
        // Both requests answer through processMessage. Their replies fill the header views and the
        // dynamic count.
        netManager.appintegralgetUserHome(messageHandler);    // 初始化用户信息显示
        netManager.appintegralqueryMsgDynamic(AppConfig.UserSession.getUserId(), messageHandler); //初始化用户消息动态数量
    }

    private void openRecommender() {
        // While the reply is missing, the request is sent and the 551 handler stores it without
        // navigating. Once it is stored, an empty data object or empty phone opens
        // RecommenderActivity with no extras; otherwise the ParentBean is passed under
        // "parentBean".
        if (parentBean == null) {
            showDialog("获取体脂师中...");
            netManager.appqueryShangji(AppConfig.UserSession.getUserId(), messageHandler);
        } else {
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
     * 处理网络请求的消息
     *
     * @param msg msg
     */
    @Override
    protected void processMessage(final Message msg) {
        // Dispatches on msg.what. Each branch gives a "网络异常" toast and returns when msg.obj is
        // null, and treats code "200" as success.
        BaseBean baseBean;
        switch (msg.what) {

            // 用户信息、实名认证
            case 336:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                baseBean = (BaseBean) msg.obj;
                if ("200".equals(baseBean.getCode())) {
                    // Computed before balanceBean is overwritten, so only the first successful
                    // reply inserts. For example, a first reply with userType 2 adds "云服务", and a
                    // later reply finds balanceBean set and adds nothing.
                    boolean firstInfo = balanceBean == null;
                    balanceBean = (BalanceBean) baseBean.getData();
                    if (firstInfo && balanceBean.getUserType() == 2) {
                        // Index 7 is valid only because onStart2 puts eight items in the list
                        // first. With just those eight, this entry lands before "租称". If the 513
                        // reply has already inserted at index 4, the list holds nine and this
                        // entry goes just before "帮助中心".
                        menuItems.add(7, new Mine2Bean(R.mipmap.icon_mine2_10, "云服务"));
                    } else if (firstInfo) {
                        menuItems.add(7, new Mine2Bean(R.mipmap.icon_mine2_7, "申请成为体脂师"));
                    }
                    // Runs on every successful reply, even when nothing was inserted.
                    adapter.notifyDataSetChanged();
                    // Prompts only when the status is not "已认证" and no prompt is pending.
                    // Otherwise the else branch shows the server's message as a toast.
                    if (!((BalanceBean) baseBean.getData()).getIsAttest().equals("已认证") && !attestTipShown) {
                        attestTipShown = true;
                        ShopDialogs.getInstance().showConfirmDialogWithCancel(context, "提示", "您还没有进行实名认证，需先进行认证！", false,
                                "取消", "立即认证", new DialogCallback() {
                                    @Override
                                    public void onCancel() {
                                        // Cancel only closes the dialog and leaves attestTipShown
                                        // true.
                                        AppManager.getInstance().dismissDialog();
                                    }

                                    @Override
                                    public void onConfirm() {
                                        // Clearing the flag lets a later 336 reply prompt again
                                        // before the agreement screen opens.
                                        attestTipShown = false;
                                        jumpTo(BodyFatAgreeActivity.class, null, AnimaType.LEFT);
                                        AppManager.getInstance().dismissDialog();
                                    }
                                });
                    } else {
                        showToast(baseBean.getMessage());
                    }
                }
                break;

            // 初始化用户头像、关注数量、粉丝数量
            case 513:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                baseBean = (BaseBean) msg.obj;
                if ("200".equals(baseBean.getCode())) {
                    // Stored on every successful reply. The header views below also read from this
                    // reply's data.
                    userBean = (UserBean) baseBean.getData();
                    // 我的体脂师
                    if ("0".equals(userBean.getIsTop())) {
                        // Size check: 8 base items, plus 1 from the 336 reply, plus 1 inserted
                        // here, makes 10. Once the list holds ten, later replies add nothing here.
                        // Index 4 puts the entry right after "积分商城" and before "我的订单".
                        if (menuItems.size() < 10) {
                            menuItems.add(4, new Mine2Bean(R.mipmap.icon_mine2_5, "我的体脂师"));
                            adapter.notifyDataSetChanged();
                        }

                        // Sent on every reply where isTop is "0", even when the size check skipped
                        // the insert, so parentBean is refreshed each time.
                        netManager.appqueryShangji(AppConfig.UserSession.getUserId(), messageHandler);
                    }
                    view.onStart2().setText(((UserBean) baseBean.getData()).getNickName());
                    // An empty introduction shows "暂无简介" instead of blank text.
                    view.initDialog().setText(StringUtils.isEmpty(((UserBean) baseBean.getData()).getIntroduction()) ?
                            "暂无简介" : ((UserBean) baseBean.getData()).getIntroduction());
                    // The avatar loads into the view returned by onPause2(), with the default
                    // header image as the fallback resource.
                    ImageLoader.displayImage(((UserBean) baseBean.getData()).getHeadimgurl(),
                            view.onPause2(), R.mipmap.ic_default_header);
                    view.getFollowNumView().setText(((UserBean) baseBean.getData()).getFollowNum()); //关注数量
                    view.getFansNumView().setText(((UserBean) baseBean.getData()).getFansNum()); //粉丝数量
                    // Sex "1" picks the man icon and any other value picks the other icon.
                    // setCompoundDrawables puts it on the right side of the nickname view.
                    if (userBean.getSex().equals("1")) {
                        Drawable left_drawable = context.getResources().getDrawable(R.mipmap.icon_integral_man);
                        // setCompoundDrawables uses each drawable's bounds as they are, so they
                        // are set to its minimum size first, or the icon would not show at a
                        // proper size.
                        left_drawable.setBounds(0, 0, left_drawable.getMinimumWidth(), left_drawable.getMinimumHeight());
                        view.onStart2().setCompoundDrawables(null, null, left_drawable, null);
                    } else {
                        Drawable left_drawable = context.getResources().getDrawable(R.mipmap.icon_integral_wumen);
                        left_drawable.setBounds(0, 0, left_drawable.getMinimumWidth(), left_drawable.getMinimumHeight());
                        view.onStart2().setCompoundDrawables(null, null, left_drawable, null);
                    }
                } else showToast(baseBean.getMessage());
                break;
            case 530:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                baseBean = (BaseBean) msg.obj;
                if ("200".equals(baseBean.getCode())) {
                    // Shows the dynamic count, then posts the same DynamicBean on RxBus so other
                    // subscribers get it without making their own request.
                    view.getMsgNumView().setText(((DynamicBean) baseBean.getData()).getDynamicTimes());
                    // 发送动态数据
                    RxBus.getInstance().post(baseBean.getData());
                } else showToast(baseBean.getMessage());
                break;
            // 我的体脂师
            case 551:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                // Stored before the code is checked, so a failed reply still makes openRecommender
                // treat the data as loaded.
                parentBean = (BaseBean<ParentBean>) msg.obj;
                if ("200".equals(parentBean.getCode())) {
                    if (parentBean.getData() != null && !StringUtils.isEmpty(parentBean.getData().getName())) {
                    }
                }
                break;
            case 561:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                baseBean = (BaseBean) msg.obj;
                if ("200".equals(baseBean.getCode())) {
                    // isReceive "1" opens the rental detail and "0" opens the renting screen, each
                    // with the RentingBean under "rentBean". Any other value navigates nowhere.
                    if ("1".equals(((RentingBean) baseBean.getData()).getIsReceive())) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("rentBean", (Serializable) baseBean.getData());
                        jumpTo(RentDetailActivity.class, bundle, AnimaType.LEFT);
                    } else if ("0".equals(((RentingBean) baseBean.getData()).getIsReceive())) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("rentBean", (Serializable) baseBean.getData());
                        jumpTo(RentingActivity.class, bundle, AnimaType.LEFT);
                    }
                } else {
                    showToast(baseBean.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Matching on the title keeps taps correct after inserts. For example, once "我的体脂师" sits
        // at index 4, "我的订单" moves to position 5 and still opens the points orders.
        switch (adapter.getItems().get(position).getTitle()) {
            case "个人中心":
                getGridView();
                break;
            case "成长体系":
                openGrowthSystem();
                break;
            case "积分商城":
                openIntegralShop();
                break;
            case "我的订单":
                openIntegralOrders();
                break;
            case "我的体脂师":
                openRecommender();
                break;
            case "纤客商城":
                openShop();
                break;
            case "纤客订单":
                openOrders(0);
                break;
            case "邀请好友":
                openInviteFriend();
                break;
            case "租称":
                getCodeView();
                break;
            case "申请成为体脂师":
                // Passes an empty Bundle rather than null, unlike the other navigation calls.
                jumpTo(BodyFatAgreeActivity.class, new Bundle(), AnimaType.LEFT);
                break;
            case "云服务":
                openCloudService();
                break;
            case "帮助中心":
                Bundle bundle = new Bundle();
                // The help center opens MixWebViewActivity with mixtype 11.
                bundle.putInt("mixtype", 11);
                jumpTo(MixWebViewActivity.class, bundle, AnimaType.LEFT);
                break;
        }
    }
}
