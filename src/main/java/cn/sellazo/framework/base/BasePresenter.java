/*
 * Abstract presenter base that holds the Activity context, the page's view and the Intent that
 * opened that Activity, reusing that Intent to start other pages with optional slide animations. A
 * LoadingDialog built in the constructor is shown by showDialog and hidden by initViews, which
 * messageHandler calls after each message it lets through. messageHandler first reads a field
 * named code from msg.obj, handling 601 and 602 with a logout, and passes other messages to
 * processMessage. initData, called on page destroy, drops the dialog, pending messages and
 * context.
 */
package cn.sellazo.framework.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.engine.netmanager.remote.AppNetManager;
import cn.sellazo.framework.utils.AccountUtil;
import cn.sellazo.framework.utils.AnimUtil;
import cn.sellazo.framework.utils.DensityUtils;
import cn.sellazo.framework.utils.LoadingDialog;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.utils.toast.ToastUtils;
import cn.sellazo.framework.widget.xrecyclerview.rlistview.XRecyclerView;

import java.lang.reflect.Field;

/**
 * 表示层基类：持有上下文、页面View和Intent<br>
 * 封装页面跳转、加载对话框和服务器消息回调的处理
 */
public abstract class BasePresenter<T extends BaseView> implements PresenterLifecycle{
    /** 跳转动画类型 **/
    public enum AnimaType{
        RIGHT,LEFT,UP,DOWN
    }
    /** 加载对话框 **/
    private LoadingDialog loadingDialog;
    /** 上下文Context **/
    protected Context context;
    /** 网络管理实例对象 **/
    protected AppNetManager netManager;
    public BasePresenter() {
        // The no-arg constructor sets only netManager; context, view, intent and loadingDialog
        // stay null, so jumpTo only toasts and the dialog methods do nothing.
        netManager = AppNetManager.getInstance();
    }

    /** 页面View接口 **/
    protected T view;
    public BasePresenter(Context context,T view) {
        this();
        this.context=context;
        this.view = view;
        // context must be an Activity, since initListeners() casts it; that Activity's incoming
        // Intent is kept for jumpTo to reuse.
        intent = initListeners().getIntent();
        initDialog();
    }

    public BasePresenter(Context context, T view, boolean dialogCancelable) {
        this();
        this.context=context;
        this.view = view;
        // Set before initDialog so the dialog gets this cancelable flag; the two-argument
        // constructor leaves it false.
        this.isdialogCancelable= dialogCancelable;
        intent = initListeners().getIntent();
        initDialog();
    }

    /**
     * 跳转页面方法<br>
     * @param obj 跳转到的Activity类
     * @param bundle 打包数据
     * @param type 跳转动画
     */
    protected void jumpTo(Class obj,Bundle bundle,AnimaType type){
        if(intent==null){
            ToastUtils.show("请设置Intent");
            return;
        }
        // The Intent that opened the current page is retargeted, so its extras and flags travel
        // along: a page opened with id=5 passes id=5 on, and bundle keys replace equal keys.
        intent.setClass(context, obj);
        if (bundle != null){
            intent.putExtras(bundle);//将bundle重传入
            System.gc();
        }
        // LEFT and UP start the activity with a slide. RIGHT, DOWN or null start it without one.
        if (type == AnimaType.LEFT) {
            AnimUtil.slideLeft(intent, context, initListeners());
        } else if (type == AnimaType.UP) {
            AnimUtil.slideUp(intent,context, initListeners());
        } else {
            initListeners().startActivity(intent);
        }
    }

    /**
     * 完成下啦和加载<br>
     * @param recyclerView 列表实例
     */
    protected void finishRefreshAndLoad(XRecyclerView recyclerView) {
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
    }

    /**
     * 完成上啦加载<br>
     * @param recyclerView 列表实例
     */
    protected void finishLoadMore(XRecyclerView recyclerView) {
        recyclerView.loadMoreComplete();
    }
    /**
     * 完成下啦刷新<br>
     * @param recyclerView 列表实例
     */
    protected void finishRefresh(XRecyclerView recyclerView) {
        recyclerView.refreshComplete();
    }

    /**
     * 完成上拉加载，无刷新<br>
     * @param recyclerView 列表实例
     */
    protected void finishLoadMoreOnly(XRecyclerView recyclerView) {
        recyclerView.loadMoreComplete();
    }

    /**
     * 在目标Intent上设置它的Flag<br>
     * Intent.FLAG_ACTIVITY_CLEAR_TOP<br>
     * Intent.FLAG_ACTIVITY_NEW_TASK<br>
     */
    protected void setClearTopFlags(){
        // setFlags replaces any flags on the shared intent, and they stay for every later jumpTo,
        // since the same intent is reused.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * 显示Toast的消息<br>
     * @param msg 显示信息
     */
    protected void showToast(String msg){
        ToastUtils.show(msg);
    }


    /***
     * 初始化对话框,加载动画对话框类<br>
     */
    private void initDialog(){
        // Runs from the constructors after context and the cancelable flag are set, because
        // initListeners() needs context.
        loadingDialog = new LoadingDialog(initListeners(),isdialogCancelable);
    }
    private boolean isdialogCancelable;

    /**
     * 显示加载对话框<br>
     * @param msg 显示信息
     */
    protected void showDialog(String msg) {
        if(loadingDialog!=null) {
            try {
                loadingDialog.showLoading(msg);
                LogUtils.log("showDialog");
            }catch (Exception e){
                LogUtils.log("showDialog"+e.toString());
            }
        }
    }

    /**
     * 隐藏加载对话框<br>
     */
    protected void initViews() {
        if(loadingDialog!=null) {
            try {
                // Called at the end of each message messageHandler lets through; exceptions while
                // dismissing are dropped.
                loadingDialog.dismissLoading();
            }catch (Exception e){
            }
        }
    }

    /**
     * 获取上下文对应的Activity<br>
     */
    protected Activity initListeners(){
        // Returns null once initData has cleared context.
        return (Activity)context;
    }

    /**
     * 清空临时数据<br>
     */
    @Override
    public void initData() {
        loadingDialog = null;
        // A null token removes every pending callback and message, so no processMessage runs
        // afterwards. view and intent are kept.
        messageHandler.removeCallbacksAndMessages(null);
        loadingDialog = null;
        context = null;
        System.gc();
    }

    /**
     * 页面恢复时调用<br>
     */
    @Override
    public void initExtras() {
    }

    /** 页面暂停时调用 **/
    @Override
    public void onPause2() {
    }

    /** 跳转页面回调 **/
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /* -------------------------------系统Intent---------------------------------------*/
    /**跳转意图类**/
    protected Intent intent;

    /**子类实现消息处理函数*/
    protected abstract void processMessage(Message msg);
    /* -------------------------------服务器回调---------------------------------------*/
    /** 是否已显示被挤下线提示 **/
    protected boolean forcedLogoutShown = false;
    /** 显示了错误的页面 **/
    protected boolean errorPageShown = false;
    /** 默认处理消息 **/
    protected boolean handleMessages = true;

    /** 消息处理 **/
    protected Handler messageHandler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that creates the presenter,
        // which must have one, such as the main thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // When false, exactly one message is skipped and the flag resets to true, so setting
            // it false drops only the next message.
            if (handleMessages) {
                try {
                    if (msg.obj != null) {
                        try {
                            String code = "";
                            Object ob = msg.obj;
                            // getDeclaredFields lists only fields of msg.obj's own class, so an
                            // inherited code field is not found and code stays empty. A null code
                            // value throws here and the message goes on to processMessage.
                            Field[] fields = ob.getClass().getDeclaredFields();
                            for (Field f : fields) {
                                if (f.getName().equals("code")) {
                                    f.setAccessible(true);
                                    Object object = f.get(ob);
                                    code = object.toString();
                                    break;
                                }
                            }
                            if (!StringUtils.isEmpty(code) && "601".equals(code)) {
                                // This class never clears forcedLogoutShown, so the dialog shows
                                // once per presenter. Returning here skips processMessage and the
                                // initViews call at the end, so the loading dialog is not
                                // dismissed by this handler.
                                if (forcedLogoutShown) {
                                    return;
                                }
                                forcedLogoutShown = true;
                                ShopDialogs.getInstance().showSingleButtonDialog(context, "提示",
                                        "有人在其他设备登录您的脂将军账号，本设备将会强制退出。如果这不是您本人操作，请立刻通过登录页面找回密码功能修改密码，慎防盗号。", false, "确认", new DialogCallback() {
                                            @Override
                                            public void onConfirm() {
                                                // Logout happens only on confirm; cancel does
                                                // nothing.
                                                AccountUtil.logout(context);
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                                return;
                            } else if (!StringUtils.isEmpty(code) && "602".equals(code)) {
                                // Also handled once per presenter and without processMessage or
                                // initViews, but logout here is immediate.
                                if (errorPageShown) {
                                    return;
                                }
                                errorPageShown = true;
                                showToast("错误的页面，请您重新登录！");
                                AccountUtil.logout(context);
                                return;
                            }
                        } catch (Exception e) {
                        }
                    }
                    // Reached for messages with null obj or a code other than 601 and 602.
                    // Exceptions from processMessage are logged by the catch below.
                    processMessage(msg);
                } catch (Exception e) {
                    LogUtils.log(e.toString() + "====");
                }
            } else {
                handleMessages = true;
            }
            // Runs after both the skipped and the processed paths, hiding the loading dialog.
            initViews();
        }
    };

    /* --------------------------------屏幕适配-----------------------------------------*/

    /**
     * 计算列表的每一列的宽度Width<br>
     * @param Equal_Width 两边留白<br>
     * @param num 分子<br>
     * @param den 分母<br>
     * @param nColumls 总列数<br>
     * @return Width
     */
    protected int calculateItemWidth(float Equal_Width,float num,float den,int nColumls){
        // width = (screenWidth − margin px) / nColumls / (num/den). With screenWidth 1080, a
        // margin of 60 px, 3 columns and 1/1: 1020 / 3 = 340; with 4/3 it is 255. With a positive
        // numerator, nColumls 0 gives Infinity, which the int cast turns into Integer.MAX_VALUE.
        int width = (int) ((float) (AppConfig.screenWidth - DensityUtils.dp2px(context, Equal_Width)) / nColumls / (num/den));
        return width;
    }
    /**
     * 构建一个相对布局参数实例对象<br>
     * @param width 宽
     * @param height 高
     * @param view 被赋值View
     * @return 返回相对布局 RelativeLayout.LayoutParams 被赋值
     */
    protected RelativeLayout.LayoutParams buildRelativeParams(int width,int height,View view){
        RelativeLayout.LayoutParams params;
        if(view==null)
            return params = new RelativeLayout.LayoutParams(width, height);
        params = new RelativeLayout.LayoutParams(width, height);
        view.setLayoutParams(params);
        return params;
    }
    /**
     * 构建一个线性布局参数实例对象<br>
     * @param width 宽
     * @param height 高
     * @param view 被赋值View
     * @return 返回线型布局 LinearLayout.LayoutParams 被赋值
     */
    protected LinearLayout.LayoutParams buildLinearParams(int width,int height,View view){
        LinearLayout.LayoutParams params;
        if(view==null)
            return params = new LinearLayout.LayoutParams(width, height);
        params = new LinearLayout.LayoutParams(width, height);
        view.setLayoutParams(params);
        return params;
    }
}
