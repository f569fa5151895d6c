/*
 * Runs the main screen's background work. onStart2 schedules a delayed version request and a
 * delayed push registration, resumes push if it was stopped, and subscribes to DynamicBean events
 * to update the message tab. Network replies arrive as Messages in processMessage, keyed by
 * msg.what. The version branch stores its reply in versionData, which later dialog branches and
 * callbacks read. When no update prompt is needed, showDialogStep may request task rules once per
 * user per day; confirming that dialog requests points, and a successful points reply opens
 * GSystemActivity.
 */
package cn.sellazo.mvp.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.DataBean;
import cn.sellazo.framework.http.HttpManager;
import cn.sellazo.framework.rxbus.RxBus;
import cn.sellazo.framework.jpush.JPushManager;
import cn.sellazo.framework.jpush.PushHelper;
import cn.sellazo.framework.utils.AppUpdater;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.SpUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.date.DateUtil;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.mvp.MainApplication;
import cn.sellazo.mvp.main.mine.gsystem.GSystemActivity;
import cn.sellazo.mvp.main.mine.gsystem.model.TaskRuleArray;
import cn.sellazo.mvp.main.mine.gsystem.model.TaskRuleBean;
import cn.sellazo.mvp.main.mine.mine2.model.DynamicBean;
import cn.sellazo.mvp.main.model.VersionBean;
import cn.jpush.android.api.JPushInterface;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class MainPresenter extends BasePresenter<MainView> {

    public MainPresenter(Context context, MainView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        // 防止空指针异常
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The request runs 2 s after start, and its reply comes back through
                // messageHandler to processMessage.
                if(AppConfig.UserSession!=null) {
                    netManager.appToUpdate(messageHandler);
                }
            }
        }, 2000);
        HttpManager.getInstance().init();
        // Push is initialised and resumed only when it is stopped; PushHelper registration below
        // happens in every case.
        if (JPushInterface.isPushStopped(MainApplication.getContext())) {
            JPushInterface.init(MainApplication.getContext());
            JPushInterface.resumePush(MainApplication.getContext());
        }
        /*注册推送*/
        PushHelper.register(MainApplication.getContext());
        // Runs 5 s after start, later than the update request. With a session, it sends the user
        // id with enabled set to true through JPushManager.
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppConfig.UserSession != null) {
                    JPushManager.PushParams pushParams = new JPushManager.PushParams();
                    pushParams.pushType = 2;
                    pushParams.userId = AppConfig.UserSession.getUserId();
                    pushParams.enabled = true;
                    JPushManager.getInstance().send(MainApplication.getContext(), 1, pushParams);
                }
            }
        }, 5000);
        // The subscription is held in subscriptions and ends when initData unsubscribes. Each
        // DynamicBean posted on RxBus passes its last message time to the message tab.
        subscriptions.add(RxBus.getInstance()
                .toObservable(DynamicBean.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onNext(Object item) {
                        updateMsgTab((DynamicBean)item);
                    }
                    public void updateMsgTab(DynamicBean item) {
                        // For MainActivity this is tab_first, the tab that onClickEvent resets
                        // before it opens the message page.
                        view.getMessageTab().setTabMsgStuts(item.getLastMsgTime());
                    }
                }));
    }

    /**
     * Field initialisers run before the constructor body, so this exists before onStart2 adds to
     * it. Once it has been unsubscribed, an RxJava CompositeSubscription unsubscribes anything
     * added to it at once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Assigned only in the 39 branch. The 356 and 361 branches and the dialog callbacks read it,
     * so they rely on a version reply having been stored first.
     */
    private DataBean<VersionBean> versionData;

    @Override
    protected void showToast(String toast) {
        super.showToast(toast);
    }

    /**
     * Returns the same handler that the network requests here reply to.
     */
    public Handler initDialog() {
        return messageHandler;
    }

    @Override
    public void initExtras() {
        super.initExtras();
    }

    @Override
    protected void processMessage(Message msg) {
        // In the network branches, a null obj only produces a network error toast; replies whose
        // code is not "200" either show the server message or do nothing.
        switch (msg.what) {
            case 39:
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    versionData = (DataBean<VersionBean>) msg.obj;
                    // The checks run in this order. If the version equals the stored ignored
                    // version, the task-rule step runs. If it is newer than the installed code, it
                    // downloads in the background on Wi-Fi and otherwise prompts according to
                    // isForce. If it is not newer, the task-rule step runs. Example: stored 12 and
                    // server 12 go to step 3; stored 0, server 13, installed 12, no Wi-Fi and
                    // isForce "0" show the dialog with an ignore button.
                    if ("200".equals(versionData.getCode())) {
                        // Integer.parseInt requires the server version to be a plain number;
                        // anything else throws a NumberFormatException.
                        if (SpUtils.getInt2(context, "onLineVersionCode", 0) == Integer.parseInt(versionData.getData().getVersion())) {
                            showDialogStep(3);
                            return;
                        }
                        if (Integer.parseInt(versionData.getData().getVersion()) > AppConfig.packageInfo.getPackageCode()) {
                            if (StringUtils.isWifiConnected(context)) {
                                // On Wi-Fi the download starts without asking, and messageHandler
                                // is passed so that the downloader can report back through later
                                // messages.
                                AppUpdater.getInstance().downloadInBackground(context, versionData.getData().getUrl(), "zjj" + AppConfig.packageInfo.getPackageName(), messageHandler);
                                return;
                            }
                            if (versionData.getData().getIsForce().equals("0")) { //是否强制：0，非强制
                                // Ignoring saves this version as onLineVersionCode, so a later
                                // reply with the same version skips straight to step 3. isForce
                                // values other than "0" and "1" show no dialog.
                                ShopDialogs.getInstance().showConfirmDialogWithCancel(context, "更新提示", versionData.getData().getMessage(), false, "忽略", "立即更新", new DialogCallback() {
                                    @Override
                                    public void onCancel() {//左键
                                        SpUtils.putInt2(context, "onLineVersionCode", Integer.parseInt(versionData.getData().getVersion()));
                                    }

                                    @Override
                                    public void onConfirm() {//右键
                                        AppUpdater.getInstance().download(context, versionData.getData().getUrl(), "zjj" + AppConfig.packageInfo.getPackageName());
                                    }
                                });
                            } else if (versionData.getData().getIsForce().equals("1")) { //是否强制：1是
                                // The forced prompt offers only the update button, and its
                                // onCancel does nothing.
                                ShopDialogs.getInstance().showSingleButtonDialog(context, "更新提示", versionData.getData().getMessage(), false, "立即更新", new DialogCallback() {
                                    @Override
                                    public void onCancel() {//左键
                                    }

                                    @Override
                                    public void onConfirm() {//右键
                                        AppUpdater.getInstance().download(context, versionData.getData().getUrl(), "zjj" + AppConfig.packageInfo.getPackageName());
                                    }
                                });
                            }
                        } else {
                            showDialogStep(3);
                        }
                    }
                }
                break;
            case 356:
                    // This prompt has the same shape as the no-Wi-Fi prompt in the version branch,
                    // but confirming calls install instead of downloading again.
                    if (versionData.getData().getIsForce().equals("0")) { //是否强制：0，非强制
                        ShopDialogs.getInstance().showConfirmDialogWithCancel(context, "更新提示", versionData.getData().getMessage(), false, "忽略", "无需下载，立即更新", new DialogCallback() {
                            @Override
                            public void onCancel() {//左键

                                SpUtils.putInt2(context, "onLineVersionCode", Integer.parseInt(versionData.getData().getVersion()));

                            }

                            @Override
                            public void onConfirm() {//右键
                                AppUpdater.getInstance().install();
                            }
                        });
                    } else if (versionData.getData().getIsForce().equals("1")) { //是否强制：1是
                        ShopDialogs.getInstance().showSingleButtonDialog(context, "更新提示", versionData.getData().getMessage(), false, "无需下载，立即更新", new DialogCallback() {
                            @Override
                            public void onCancel() {//左键

                            }

                            @Override
                            public void onConfirm() {//右键

                                AppUpdater.getInstance().install();

                            }
                        });
                    }
                break;
            case 361:
                // Repeats the no-Wi-Fi prompts of the version branch, with confirm starting a
                // download.
                if (versionData.getData().getIsForce().equals("0")) { //是否强制：0，非强制
                    ShopDialogs.getInstance().showConfirmDialogWithCancel(context, "更新提示", versionData.getData().getMessage(), false, "忽略", "立即更新", new DialogCallback() {
                        @Override
                        public void onCancel() {//左键

                            SpUtils.putInt2(context, "onLineVersionCode", Integer.parseInt(versionData.getData().getVersion()));

                        }

                        @Override
                        public void onConfirm() {//右键
                            AppUpdater.getInstance().download(context, versionData.getData().getUrl(), "zjj" + AppConfig.packageInfo.getPackageName());
                        }
                    });
                } else if (versionData.getData().getIsForce().equals("1")) { //是否强制：1是
                    ShopDialogs.getInstance().showSingleButtonDialog(context, "更新提示", versionData.getData().getMessage(), false, "立即更新", new DialogCallback() {
                        @Override
                        public void onCancel() {//左键

                        }

                        @Override
                        public void onConfirm() {//右键

                            AppUpdater.getInstance().download(context, versionData.getData().getUrl(), "zjj" + AppConfig.packageInfo.getPackageName());

                        }
                    });
                }
                break;
            case 534:
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    // The cast expects a BaseBean holding a TaskRuleArray.
                    BaseBean<TaskRuleArray> data = (BaseBean<TaskRuleArray>) msg.obj;
                    if ("200".equals(data.getCode())) {
                        taskRules = data.getData().getArray();
                        // Today's date is stored per user before any dialog is shown, so
                        // showDialogStep does not request the rules again on the same day. Only
                        // the first rule's todaySuccess decides whether the dialog appears.
                        SpUtils.putString2(context,"isShowTaskRuleByDate"+ AppConfig.UserSession.getUserId(), DateUtil.getTodayDate());
                        if(!"1".equals(taskRules.get(0).getTodaySuccess())){
                            ShopDialogs.getInstance().showTaskRuleDialog(context, taskRules, new DialogCallback() {
                                @Override
                                public void onCancel() {//左键
                                }
                                @Override
                                public void onConfirm() {//右键
                                    // Confirming requests points for the user with the value "1";
                                    // processMessage handles the reply.
                                    netManager.appgrowthsystemgainPoints(AppConfig.UserSession.getUserId(), "1", messageHandler);
                                }
                            });
                        }
                    } else {
                        showToast(data.getMessage());
                    }
                }
                break;
            case 386:
                if(msg.obj==null){
                    showToast("网络异常");
                }else{
                    BaseBean item = (BaseBean) msg.obj;
                    if ("200".equals(item.getCode())) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isShowObtain",true);
                        // On success, GSystemActivity opens with isShowObtain set to true.
                        jumpTo(GSystemActivity.class,bundle,BasePresenter.AnimaType.LEFT);
                    }else{
                        showToast(item.getMessage());
                    }
                }
                break;

        }
    }

    /**
     * Holds the rules from the last successful task-rule reply, and the task-rule dialog is built
     * from this list.
     */
    private List<TaskRuleBean> taskRules;

    /**
     * 依次展示提示框
     */
    private void showDialogStep(int i) {

        // Only step 3 does anything. With a session, when the per-user isShowTaskRule flag is true
        // (default true) and the stored date is not today, it requests the task rules. Example: a
        // stored date of yesterday sends the request, while today's date or an empty value that
        // equals today does not.
        if (i == 3) { //第三个弹框
            LogUtils.log("第三弹框提醒信息");
            if (AppConfig.UserSession != null) {
                if (SpUtils.getBoolean2(context, "isShowTaskRule"+AppConfig.UserSession.getUserId(), true)) {
                    if (!DateUtil.getTodayDate().equals(SpUtils.getString2(context, "isShowTaskRuleByDate" + AppConfig.UserSession.getUserId(),""))) {
                        netManager.appintegralqueryTaskRule(AppConfig.UserSession.getUserId(),messageHandler);
                    }
                }
            }
            return;
        }
    }


    @Override
    public void initData() {
        // Ends the DynamicBean subscription before the base data setup runs; message-tab updates
        // stop from this point.
        subscriptions.unsubscribe();
        super.initData();
    }
}
