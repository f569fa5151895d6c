/*
 * Drives the about screen through AboutView. onStart2 shows the debug section from the stored
 * flag, writes the package name from AppUtils.getPackageInfo into both version texts, and arms the
 * debug switch so it can turn debug off. onLogoTap counts quick taps and opens a confirm dialog
 * that turns debug on. initDialog starts an update check whose reply processMessage handles. The
 * debug state is kept in two places, the "isDebugModel" preference and AppConfig.isDebugModel, and
 * the section's visibility follows only the preference.
 */
package cn.sellazo.mvp.main.mine.mine2.setting.information.about;

import android.content.Context;
import android.os.Message;
import android.view.View;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.DataBean;
import cn.sellazo.framework.utils.AppUpdater;
import cn.sellazo.framework.utils.AppUtils;
import cn.sellazo.framework.utils.SpUtils;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.widget.togglebutton.ToggleButton;
import cn.sellazo.mvp.main.model.VersionBean;

public class AboutPresenter extends BasePresenter<AboutView> {
    /**
     * Start of the current 1.5 s tap window, in milliseconds.
     */
    private long lastTapTime;
    /**
     * When this is true, the next tap opens a new window at its own time.
     */
    private boolean tapWindowOpen = true;
    /**
     * Number of taps counted inside the current window.
     */
    private int tapCount = 0;

    public AboutPresenter(Context context, AboutView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        refreshDebugMode();
        view.getVersionText().setText("版本号 v" + AppUtils.getPackageInfo(context).getPackageName());
        view.getCheckUpdateText().setText("v" + AppUtils.getPackageInfo(context).getPackageName());
        // Only turning the switch off does anything. After a 1 s delay on messageHandler, it
        // clears the preference and the AppConfig flag, and refreshDebugMode then hides the
        // container.
        view.getDebugSwitch().setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (!on) {
                    showDialog("DEBUG模式关闭中...");
                    messageHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SpUtils.putBoolean2(context, "isDebugModel", false);
                            AppConfig.isDebugModel = false;
                            refreshDebugMode();
                            initViews();
                        }
                    }, 1000);
                }

            }
        });
    }

    /**
     * messageHandler is handed over so the result can come back as a message, which processMessage
     * handles as what 39.
     */
    public void initDialog() {
        showDialog("检查更新中...");
        netManager.appToUpdate(messageHandler);
    }

    /**
     * 1.5 秒内连续点击 logo 三次，弹出开启 DEBUG 模式的确认框
     */
    public void onLogoTap() {
        // Taps are ignored while debug is already on. Example: with taps at t=0, 600 and 1200 ms,
        // the first tap opens the window and each tap is 1200 ms or less past 0, so the count
        // reaches 3 and the dialog shows. If the third tap comes at 1600 ms instead, 1600 ≥ 1500
        // resets the count without counting that tap, and the next tap starts a fresh window.
        if (!AppConfig.isDebugModel) {
            if (tapWindowOpen) {
                lastTapTime = System.currentTimeMillis();
            }
            if (System.currentTimeMillis() - lastTapTime < 1500) {
                tapWindowOpen = false;
                tapCount++;
                if (tapCount >= 3) {//连续三次
                    showDebugWarning();
                    tapCount = 0;
                    tapWindowOpen = true;
                }
            } else {
                tapWindowOpen = true;
                tapCount = 0;
            }
        }
    }

    /**
     * Cancel leaves everything as it was. Confirm turns debug on after a 1 s delay with a progress
     * dialog showing.
     */
    private void showDebugWarning() {
        ShopDialogs.getInstance().showConfirmDialogWithCancel(context, "提示", "DEBUG模式会严重影响体测速度，调试结束后请及时关闭，确定要打开DEBUG模式吗？", false, "取消", "确定", new DialogCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                showDialog("DEBUG模式开启中...");
                messageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // refreshDebugMode reads only the preference, so setting AppConfig.isDebugModel
                        // after it does not change the visibility.
                        SpUtils.putBoolean2(context, "isDebugModel", true);
                        refreshDebugMode();
                        AppConfig.isDebugModel = true;
                        initViews();
                    }
                }, 1000);
            }
        });
    }

    /**
     * The preference defaults to false, so the container stays hidden until it has been stored as
     * true. setToggleOn runs on every refresh, even right after switching off.
     */
    private void refreshDebugMode() {
        view.getDebugContainer().setVisibility(SpUtils.getBoolean2(context,"isDebugModel",false) ? View.VISIBLE : View.GONE);
        view.getDebugSwitch().setToggleOn();
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            // The update reply is handled in steps. A null obj gives a network toast, and a code
            // other than "200" does nothing. Otherwise the server version, which must be a decimal
            // string or parseInt throws, is compared with the local package code. For example,
            // server "12" against local 10 shows an update dialog, "10" shows the up-to-date
            // toast, and "9" shows nothing.
            case 39://版本更新
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    final DataBean<VersionBean> dataBean = (DataBean<VersionBean>) msg.obj;
                    if ("200".equals(dataBean.getCode())) {
                        if (Integer.parseInt(dataBean.getData().getVersion()) > AppConfig.packageInfo.getPackageCode()) {//去更新
                            // When isForce is "0", the user may choose "ignore", which stores the
                            // server version as onLineVersionCode. When it is "1", a single button
                            // offers only the download. Any other value shows no dialog.
                            if (dataBean.getData().getIsForce().equals("0")) {
                                ShopDialogs.getInstance()
                                        .showConfirmDialogWithCancel(context, "更新提示", dataBean.getData().getMessage(), false, "忽略", "立即更新", new DialogCallback() {
                                            @Override
                                            public void onCancel() {
                                                SpUtils.putInt2(context,"onLineVersionCode",Integer.parseInt(dataBean.getData().getVersion()));
                                            }

                                            @Override
                                            public void onConfirm() {
                                                // The third argument is built from a fixed prefix
                                                // followed by the package name.
                                                AppUpdater.getInstance().download(context, dataBean.getData().getUrl(), "zjj" + AppConfig.packageInfo.getPackageName());
                                            }
                                        });
                            } else if (dataBean.getData().getIsForce().equals("1")) {
                                ShopDialogs.getInstance().showSingleButtonDialog(context, "更新提示", dataBean.getData().getMessage(), false, "立即更新", new DialogCallback() {
                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onConfirm() {
                                        AppUpdater.getInstance().download(context, dataBean.getData().getUrl(), "zjj" + AppConfig.packageInfo.getPackageName());
                                    }
                                });
                            }
                        } else if (Integer.parseInt(dataBean.getData().getVersion()) == AppConfig.packageInfo.getPackageCode()) {
                            showToast("已经是最新版本！");
                        }
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void showToast(String msg) {
        // This override only delegates; AboutActivity calls it directly because both classes are
        // in the same package.
        super.showToast(msg);
    }
}
