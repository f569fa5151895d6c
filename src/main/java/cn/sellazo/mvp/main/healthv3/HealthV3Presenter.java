/*
 * Drives the health home screen. onStart2 sizes the header and weight view, fills the six-entry
 * menu grid, wires the refresh and click listeners, subscribes to Persioner and ConnectTypeBean
 * bus events and shows the cached evaluation for the current user. Network calls are handed
 * messageHandler, and processMessage reacts by message code: it updates the display through
 * showEvaluat, opens the report, or removes a deleted sub-user locally. evaluatBean holds the last
 * shown evaluation and is read by openHealthReport and submitEvaluat. AppConfig.UserSession is the
 * shared current-user state that refreshHeadImage reloads from PersionDao.
 */
package cn.sellazo.mvp.main.healthv3;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.framework.base.model.BodyInfoBean;
import cn.sellazo.framework.base.model.Persioner;
import cn.sellazo.framework.db.PersionDao;
import cn.sellazo.framework.rxbus.RxBus;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.NumberUtils;
import cn.sellazo.framework.utils.SpUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.UserListPopup;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.utils.dialog.UserSelectListener;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.framework.utils.json.GsonUtils;
import cn.sellazo.mvp.main.healthv2.healthreport.HealthReportActivity;
import cn.sellazo.mvp.main.healthv2.history.vp.HealthHistoryContainerActivity;
import cn.sellazo.mvp.main.healthv2.measure.MeasureActivity;
import cn.sellazo.mvp.main.healthv2.measure.model.ConnectTypeBean;
import cn.sellazo.mvp.main.healthv2.model.EvaluatBean;
import cn.sellazo.mvp.main.healthv2.model.EvaluatIntoBean;
import cn.sellazo.mvp.main.healthv2.usexplain.UsexplainActivity;
import cn.sellazo.mvp.main.healthv3.datecenter.DateCenterActivity;
import cn.sellazo.mvp.main.healthv3.wabao.WaBaoActivity;
import cn.sellazo.mvp.main.mine.mine2.adapter.Mine2Adapter;
import cn.sellazo.mvp.main.mine.mine2.model.Mine2Bean;
import cn.sellazo.mvp.user.addsubuser.AddSubUserActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class HealthV3Presenter extends BasePresenter<HealthV3Contract> implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, UserSelectListener {


    /**
     * Holds the two bus subscriptions created in subscribeEvents until initData cancels them.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Set by initDialog and dismissed after a user is picked or a delete is requested, so
     * onUserDeleteRequested needs initDialog to have run first.
     */
    private PopupWindow popupWindow;
    private UserListPopup popupHelper;

    private PersionDao persionDao;
    /**
     * Sub-user chosen for deletion. It is read later by the confirm callback and by the 292 branch
     * of processMessage, so it must stay set until that reply is handled.
     */
    private Persioner selectedPersioner;
    /**
     * Last evaluation shown by showEvaluat, or null when none exists; openHealthReport and
     * submitEvaluat branch on it.
     */
    private EvaluatBean evaluatBean;

    private Mine2Adapter adapter;
    /**
     * Grid entries in display order; index 0 also carries the current weight, which showEvaluat
     * sets.
     */
    private ArrayList<Mine2Bean> menuItems = new ArrayList<>();

    public HealthV3Presenter(Context context, HealthV3Contract view) {
        super(context, view);
    }


    @Override
    public void onStart2() {
        // The header height is 0.55 of the screen width, and the weight view is a 0.3-width square
        // centred horizontally; on a 1080 px wide screen that gives 594 px and 324 by 324 px.
        super.buildLinearParams(-1, (int) (AppConfig.screenWidth*0.55f), view.getHeaderLayout());
        RelativeLayout.LayoutParams params =  super.buildRelativeParams((int) (AppConfig.screenWidth*0.3f), (int) (AppConfig.screenWidth*0.3f), null);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        view.getWeightView().setLayoutParams(params);

        // The adapter and menu list must exist before showEvaluat runs at the end of this method,
        // because it writes to menuItems.get(0) and notifies the adapter.
        adapter = new Mine2Adapter(context);

        view.getMenuGrid().setAdapter(adapter);

        // onItemClick dispatches on these title strings, so any change here must be mirrored
        // there.
        menuItems.add(new Mine2Bean(R.mipmap.icon_target_weight,"目标体重"));
        menuItems.add(new Mine2Bean(R.mipmap.icon_history_record,"历史记录"));
        menuItems.add(new Mine2Bean(R.mipmap.icon_food_test,"饮食评测"));
        menuItems.add(new Mine2Bean(R.mipmap.icon_date_center,"数据中心"));
        menuItems.add(new Mine2Bean(R.mipmap.icon_use_device,"使用体脂秤"));
        menuItems.add(new Mine2Bean(R.mipmap.icon_app_all,"挖宝藏"));

        adapter.setItems(menuItems);

        view.getMenuGrid().setOnItemClickListener(this);
        view.getRefreshLayout().setOnRefreshListener(this);
        view.getRefreshLayout().setLoadEnable(false);
        view.getRefreshLayout().showRefreshing();
        popupHelper = new UserListPopup(initListeners());
        // refreshHeadImage, reached from initExtras and from bus events, dereferences persionDao,
        // so it must be set by then.
        persionDao = new PersionDao(context);

        subscribeEvents();

        // The cache key joins the user id, the sub-user id and a fixed suffix, so each sub-user
        // has its own saved evaluation; an empty value zeroes the display.
        String evaluatBeanv2 = SpUtils.getString2(context, AppConfig.UserSession.getUserId() + AppConfig.UserSession.getSubId() + "homeEvaluatBeanv2", "");
        if (!StringUtils.isEmpty(evaluatBeanv2)) {
            EvaluatBean bean = GsonUtils.fromJson3(evaluatBeanv2, EvaluatBean.class);
            // Any exception while showing the cached bean is swallowed, so a malformed cache does
            // not abort startup. Fields updated before the failure keep their new values, and
            // evaluatBean keeps the bean.
            try {
                showEvaluat(bean);
            } catch (Exception e) {
            }
        } else {
            showEvaluat(null);
        }
    }

    /**
     * Registers two listeners on the shared bus. Persioner events refresh the head image, and
     * ConnectTypeBean events update the connection state. Both are added to subscriptions so they
     * can be cancelled later.
     */
    private void subscribeEvents() {
        subscriptions.add(RxBus.getDefault()
                .toObservable(Persioner.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {
                        //完成
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handlePersioner((Persioner) o);
                    }

                    public void handlePersioner(Persioner bean) {
                        LogUtils.log("HealthPresenter");
                        // Waits 1000 ms on messageHandler before re-reading the current user, so
                        // the head image updates one second after the event.
                        messageHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshHeadImage();
                            }
                        }, 1000);

                    }
                }));
        subscriptions.add(RxBus.getDefault()
                .toObservable(ConnectTypeBean.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {
                        //完成
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleConnectType((ConnectTypeBean) o);
                    }

                    public void handleConnectType(ConnectTypeBean bean) {
                        // Only types 11, 12 and 13 act; any other type is ignored, including the
                        // type 1 that the 13 branch itself posts.
                        if (bean.getType() == 11) {
                            view.showConnectPrompt();
                        } else if (bean.getType() == 12) {
                            view.setConnected(true);
                        } else if (bean.getType() == 13) {
                            // Opens the measure screen, then broadcasts type 1 and marks the view
                            // connected.
                            openMeasure();
                            postConnectType(1);
                            view.setConnected(true);
                        }
                    }
                }));
    }

    private void refreshHeadImage() {
        // Replaces the shared session with the row queryCurrent returns, so every later read of
        // AppConfig.UserSession sees it; a null row or a null parent id throws on the next line.
        AppConfig.UserSession = persionDao.queryCurrent();
        // A user whose parent id equals its sub id is shown with the main head URL; otherwise the
        // user's own head URL is shown. Both fall back to the logo.
        if (AppConfig.UserSession.getParentId().equals(AppConfig.UserSession.getSubId())) {
            ImageLoader.loadImage(AppConfig.UserSession.getMainHeadUrl(), view.getHeadImage(), R.mipmap.shop_black_logo);
        } else {
            ImageLoader.display(AppConfig.UserSession.getHeadUrl(), view.getHeadImage(), R.mipmap.shop_black_logo);
        }
    }

    /**
     * Shows the sub-user list anchored at the head image; this presenter also receives delete
     * requests from it through onUserDeleteRequested.
     */
    public void initDialog() {
        popupWindow = popupHelper.showUserList(view.getHeadImage(), getPersionerList(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every selected flag before marking the picked one leaves at most one
                // row with select set to 1.
                persionDao.clearSelected();
                Persioner persion = (Persioner) parent.getItemAtPosition(position);
                persion.setSelect(1);
                persionDao.save(persion);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

                refreshHeadImage();
                // The posted Persioner reaches the subscription in subscribeEvents, which
                // refreshes the head image again after one second. loadHomeData then fetches the
                // evaluation for the new sub id.
                RxBus.getDefault().post(persion);
                loadHomeData();

            }
        }, this);
    }

    private List<Persioner> getPersionerList() {
        // Lists all sub-users that share the current session's parent id.
        return persionDao.queryByParentId(AppConfig.UserSession.getParentId());
    }

    //使用说明
    public void openUseExplain() {
        super.jumpTo(UsexplainActivity.class,null,BasePresenter.AnimaType.LEFT);
    }

    //历史记录
    public void openHistory() {
        super.jumpTo(HealthHistoryContainerActivity.class, null, BasePresenter.AnimaType.LEFT);
    }

    //数据中心
    public void openDateCenter() {
        super.jumpTo(DateCenterActivity.class, null, BasePresenter.AnimaType.LEFT);
    }

    //健康报告
    public void openHealthReport() {
        // Without a loaded evaluation there is no dataId to open, so a toast is shown instead.
        if (evaluatBean == null) {
            super.showToast("暂无数据！");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("dataId", evaluatBean.getDataId());
            // Only the id is passed here, whereas the 293 branch of processMessage also passes the
            // full data.
            bundle.putSerializable("evaluat_data", null);
            super.jumpTo(HealthReportActivity.class, bundle, BasePresenter.AnimaType.LEFT);
        }
    }

    //挖宝藏
    public void openWaBao() {
        super.jumpTo(WaBaoActivity.class, null, BasePresenter.AnimaType.LEFT);
    }

    //提交评测数据
    public void submitEvaluat() {
        // The dialog callbacks below capture mBodyInfo, so they upload from this same BodyInfoBean
        // object, read from the session at the time of the call.
        BodyInfoBean mBodyInfo = AppConfig.UserSession.getUserInfoBean().getmBodyInfo();
        LogUtils.log(GsonUtils.toJson2(mBodyInfo)+"======");
        // With no earlier evaluation there is nothing to compare against, so the reading is
        // uploaded at once.
        if (evaluatBean == null) {
            netManager.appaddEvaluatData(AppConfig.UserSession.getUserId(), AppConfig.UserSession.getSubId(), mBodyInfo.getmFat(), mBodyInfo.getmWater(), mBodyInfo.getmBone(), mBodyInfo.getmMuscle(), mBodyInfo.getmVisceralFat(), mBodyInfo.getmCalorie(), mBodyInfo.getmBmi(), mBodyInfo.getmWeight(), messageHandler);
        } else {

            // A change of more than 5 kg from the last evaluation asks whether this is the same
            // person. For example, 60 kg before and 66 kg now gives 6 > 5 and shows the dialog,
            // while 63 kg goes on to the water check. Non-numeric weights throw
            // NumberFormatException.
            if (Math.abs((Double.parseDouble(evaluatBean.getWeight()) - Double.parseDouble(AppConfig.UserSession.getUserInfoBean().getmBodyInfo().getmWeight()))) > 5) {
                //体重异常(跟上一次相差5kg)
                AppManager.getInstance().finishActivity(MeasureActivity.class);
                // The left button opens sub-user creation with INT_DATA 1 and uploads nothing; the
                // right button uploads the reading.
                ShopDialogs.getInstance().showWeightChangeDialog(context, Html.fromHtml("你是 <font color='#fb0628'>" + AppConfig.UserSession.getNickName() + "</font> 本人吗"), Html.fromHtml("您的体重为 <font color='#fb0628'>" + AppConfig.UserSession.getUserInfoBean().getmBodyInfo().getmWeight() + "</font> kg，与上次测量相差过大，如果不是本人请添加子用户，设置符合自身条件的数据进行测量，如果是您本人请继续使用。"), false, "去添加", "是", new DialogCallback() {
                    @Override
                    public void onCancel() {
                        //去添加用户
                        Bundle bundle = new Bundle();
                        bundle.putInt("INT_DATA",1);
                        jumpTo(AddSubUserActivity.class, bundle, BasePresenter.AnimaType.LEFT);
                    }

                    @Override
                    public void onConfirm() {
                        netManager.appaddEvaluatData(AppConfig.UserSession.getUserId(), AppConfig.UserSession.getSubId(), mBodyInfo.getmFat(), mBodyInfo.getmWater(), mBodyInfo.getmBone(), mBodyInfo.getmMuscle(), mBodyInfo.getmVisceralFat(), mBodyInfo.getmCalorie(), mBodyInfo.getmBmi(), mBodyInfo.getmWeight(), messageHandler);
                    }
                });
            } else if (Math.abs(Double.parseDouble(evaluatBean.getWaterWeight()) - Double.parseDouble(AppConfig.UserSession.getUserInfoBean().getmBodyInfo().getmWater()) * Double.parseDouble(AppConfig.UserSession.getUserInfoBean().getmBodyInfo().getmWeight()) / 100) > 1.5) {
                //水分重量与上次相差超过1.5，提示测量状况异常
                AppManager.getInstance().finishActivity(MeasureActivity.class);
                // Reached when the water mass differs by more than 1.5. The new mass is water
                // percent times weight / 100, so 55 % of 60 kg is 33 kg, and a stored 35 kg
                // differs by 2 and lands here. Only the right button uploads; the left callback
                // does nothing.
                ShopDialogs.getInstance().showWeightChangeDialog(context, null, Html.fromHtml("系统检测到您本次测量状况异常，请检查您的测量状态，按照正确的方法使用体脂秤。（体脂秤使用过程中忌穿鞋袜，请将体脂秤放在坚硬平整的地面上，周边不可有除手机外的电子产品。）"), false, "重新测量", "继续", new DialogCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        netManager.appaddEvaluatData(AppConfig.UserSession.getUserId(), AppConfig.UserSession.getSubId(), mBodyInfo.getmFat(), mBodyInfo.getmWater(), mBodyInfo.getmBone(), mBodyInfo.getmMuscle(), mBodyInfo.getmVisceralFat(), mBodyInfo.getmCalorie(), mBodyInfo.getmBmi(), mBodyInfo.getmWeight(), messageHandler);
                    }
                });
            } else {
                // Both checks passed, so the reading is uploaded without a prompt.
                netManager.appaddEvaluatData(AppConfig.UserSession.getUserId(), AppConfig.UserSession.getSubId(), mBodyInfo.getmFat(), mBodyInfo.getmWater(), mBodyInfo.getmBone(), mBodyInfo.getmMuscle(), mBodyInfo.getmVisceralFat(), mBodyInfo.getmCalorie(), mBodyInfo.getmBmi(), mBodyInfo.getmWeight(), messageHandler);
            }
        }
    }

    private void loadHomeData() {
        // Requests the home evaluation for the current sub id only; the result arrives on
        // messageHandler.
        netManager.appqueryEvaluatHome(AppConfig.UserSession.getSubId(), messageHandler);
    }

    /**
     * Sets evaluatBean first. For null it zeroes the BMI, score, weight and AppConfig.userDays;
     * otherwise it fills them from the bean, and userDays, BMI and weight must parse as numbers or
     * this throws. The final notify makes the grid show the new weight on item 0.
     */
    private void showEvaluat(EvaluatBean evaluatBean) {
        this.evaluatBean = evaluatBean;
        if (evaluatBean == null) {
            //无数据
            AppConfig.userDays = 0;
            view.getBmiText().setText("0.0");
            view.getScoreText().setText("0");
            menuItems.get(0).setWeight("0.0");
            view.getWeightView().setWeight("0.0");

        } else {
            AppConfig.userDays = Integer.parseInt(this.evaluatBean.getUserDays());
            view.getBmiText().setText(NumberUtils.formatDecimal(Double.parseDouble(evaluatBean.getBmi())));
            view.getScoreText().setText(evaluatBean.getScore());
            checkWeightLevel(evaluatBean);
            menuItems.get(0).setWeight(this.evaluatBean.getWeight());
            view.getWeightView().setWeight(NumberUtils.formatDecimal(Double.parseDouble(this.evaluatBean.getWeight())));
        }
        adapter.notifyDataSetChanged();
    }

    //各体重等级目前不做处理
    private void checkWeightLevel(EvaluatBean evaluatBean) {
        if (evaluatBean.getWeightLevel().equals("1")) {
        } else if (evaluatBean.getWeightLevel().equals("2")) {
        } else if (evaluatBean.getWeightLevel().equals("3")) {
        } else if (evaluatBean.getWeightLevel().equals("4")) {
        } else if (evaluatBean.getWeightLevel().equals("5")) {
        } else if (evaluatBean.getWeightLevel().equals("6")) {
        }
    }


    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            // The refresh spinner is stopped on every outcome. Any failure falls back to the
            // zeroed display. On code "200" the payload is cached under the key onStart2 reads, then
            // shown.
            case 296:
                view.getRefreshLayout().setRefreshing(false);
                if (msg.obj == null) {
                    super.showToast("网络异常");
                    showEvaluat(null);
                } else {
                    BaseBean info = (BaseBean) msg.obj;
                    if ("200".equals(info.getCode())) {
                        LogUtils.log("写入数据成功");
                        SpUtils.putString2(context, AppConfig.UserSession.getUserId() + AppConfig.UserSession.getSubId() + "homeEvaluatBeanv2", GsonUtils.toJson2(info.getData()));
                        showEvaluat((EvaluatBean) info.getData());
                    } else {
                        showEvaluat(null);
                    }
                }
                break;
            // On success this opens the report with the returned id and full data, then reloads
            // the home evaluation. The data must be Serializable, or the cast throws
            // ClassCastException.
            case 293:
                if (msg.obj == null) {
                    super.showToast("网络异常");
                } else {
                    BaseBean info = (BaseBean) msg.obj;
                    if ("200".equals(info.getCode())) {
                        Bundle bundle = new Bundle();
                        bundle.clear();
                        bundle.putString("dataId", ((EvaluatIntoBean) info.getData()).getDataId());
                        bundle.putSerializable("evaluat_data", (Serializable) info.getData());
                        jumpTo(HealthReportActivity.class, bundle,
                                BasePresenter.AnimaType.LEFT);
                        loadHomeData();
                    } else {
                        super.showToast(info.getMessage());
                    }
                }
                break;
            // Removes selectedPersioner from the local database only on code "200", relying on
            // onUserDeleteRequested having stored it.
            case 292:
                if (msg.obj == null) {
                    super.showToast("网络异常");
                } else {
                    BaseBeanNoT info = (BaseBeanNoT) msg.obj;
                    if ("200".equals(info.getCode())) {
                        persionDao.delete(selectedPersioner);
                    } else {
                        super.showToast(info.getMessage());
                    }
                }
                break;
        }
    }

    //主页界面点击事件
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Dispatch uses the tapped entry's title, not its position, so reordering menuItems keeps
        // each action attached to its text.
        Mine2Bean rowBean = (Mine2Bean) adapter.getItems().get(i);
        String title = rowBean.getTitle();
        switch (title) {
            case "目标体重":
                openDateCenter();
                break;
            case "历史记录":
                openHistory();
                break;
            case "数据中心":
                openHealthReport();
                break;
            case "饮食评测":
                break;
            case "使用体脂秤":
                try {
                    // A NoClassDefFoundError from the view's scanning code becomes a toast instead
                    // of ending the screen with an error.
                    this.view.openBluetoothScan();
                } catch (NoClassDefFoundError e) {
                    super.showToast("对不起，您的蓝牙不被支持");

                }
                break;
            case "挖宝藏":
                openWaBao();
                break;
        }
    }

    //删除子用户
    @Override
    public void onUserDeleteRequested(Persioner persioner) {
        // The user is stored before the dialog, so the confirm callback and the later delete reply
        // refer to the same one. popupWindow must already exist from initDialog.
        this.selectedPersioner = persioner;
        popupWindow.dismiss();
        ShopDialogs.getInstance().showConfirmDialog(context, "提示", "您确定要删除此用户吗？", new DialogCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                showDialog("删除中...");
                // Sends the sub id for deletion; the local row is removed only when processMessage
                // sees success.
                netManager.appdeleteChild(selectedPersioner.getSubId(), messageHandler);
            }
        });
    }

    //打开测量界面
    public void openMeasure() {
        // Opened with an upward transition, unlike the other screens here, which slide from the
        // left.
        super.jumpTo(MeasureActivity.class, null, BasePresenter.AnimaType.UP);
    }

    /**
     * Broadcasts a ConnectTypeBean on the shared bus; this presenter's own subscriber receives it
     * too and acts only on types 11, 12 and 13.
     */
    public void postConnectType(int type) {
        ConnectTypeBean connectTypeBean = new ConnectTypeBean();
        connectTypeBean.setType(type);
        RxBus.getDefault().post(connectTypeBean);
    }

    @Override
    public void initExtras() {
        super.initExtras();
        // Needs persionDao from onStart2. It reloads the head image, then requests fresh
        // evaluation data the same way a pull-to-refresh does.
        refreshHeadImage();
        onRefresh();
    }

    @Override
    protected void showToast(String msg) {
        super.showToast(msg);
    }

    public Handler getHandler() {
        // Lets other components post to the same handler that the network calls in this presenter
        // use.
        return messageHandler;
    }

    /**
     * 刷新以得到最新评测数据
     */
    @Override
    public void onRefresh() {
        loadHomeData();
    }

    @Override
    public void initData() {
        // Cancels both bus subscriptions before delegating. A CompositeSubscription stays
        // unsubscribed, so anything added to it later is unsubscribed at once.
        subscriptions.unsubscribe();
        super.initData();
    }
}
