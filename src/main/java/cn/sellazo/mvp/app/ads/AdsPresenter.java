/*
 * Runs the splash advertisement screen. On start, onStart2 reads the current stored user, asks the
 * network layer for the notice data and starts a five-second countdown that is shown on the skip
 * button. processMessage receives the notice reply through the presenter's message handler and
 * shows the first entry's image. When the countdown ends, or the skip button is pressed,
 * initDialog opens the guide, login or main screen and closes this one. Tapping the ad opens its
 * link in a web view and cancels the timer; initExtras starts the timer again afterwards.
 */
package cn.sellazo.mvp.app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;

import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.PackageBean;
import cn.sellazo.framework.base.model.Persioner;
import cn.sellazo.framework.http.HttpManager;
import cn.sellazo.framework.db.PersionDao;
import cn.sellazo.framework.utils.AppUtils;
import cn.sellazo.framework.utils.SpUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.app.guide.GuideActivity;
import cn.sellazo.mvp.main.MainActivity;
import cn.sellazo.mvp.main.model.NofifyArray;
import cn.sellazo.mvp.user.login.LoginActivity;
import cn.sellazo.mvp.webview.WebViewActivity;

public class AdsPresenter extends BasePresenter<AdsView> {
    /**
     * Filled in by initDialog from AppUtils.getPackageInfo, and used there to find out whether the
     * version code has changed.
     */
    private PackageBean packageInfo;
    // 用户信息
    public Persioner user;
    //查询广告图片
    private BaseBean<NofifyArray> notifyResp;
    /**
     * Created in onStart2 only to load the current user.
     */
    private PersionDao userDao;

    public AdsPresenter(Context context, AdsView view) {
        super(context, view);
    }

    /**
     * Built by startCountDown, which onStart2 calls. initDialog, initExtras and openAdLink all
     * call methods on it, so they expect it to have been built first.
     */
    private CountDownTimer countDownTimer;
    // 打开广告后倒计时暂停，回到本页时重新开始
    private boolean adOpened;
    @Override
    public void onStart2() {

        userDao = new PersionDao(context);
        user = userDao.queryCurrent();

        netManager.appqueryNotifyInfo(messageHandler);
        startCountDown();
    }



    /**
     * 启动倒计时
     */
    public void startCountDown(){
        // The countdown runs for 5000 ms in total and ticks every 1000 ms.
        countDownTimer = new CountDownTimer(5000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast is applied before the division, so 4987 ms gives 4987 / 1000 = 4 and
                // the button reads "(4s)".
                int secondsRemaining = (int) millisUntilFinished / 1000;
                view.getSkipButton().setText("点击跳过(" + secondsRemaining+"s)");
            }

            @Override
            public void onFinish() {
                // When the timer finishes, it takes the same route as pressing the skip button.
                initDialog();
            }
        };
        countDownTimer.start();
    }

    public void initDialog() {
        packageInfo = AppUtils.getPackageInfo(context);
        // If no package info comes back, nothing happens: the timer is not cancelled and the
        // screen stays open.
        if (packageInfo != null) {
            String versionName = packageInfo.getPackageName();

            int versionCode = packageInfo.getPackageCode();

            // The stored code defaults to 0, so a fresh install always differs. Example: if the
            // stored code is 3 and the current one is 4, 4 is saved and the guide opens. The next
            // launch matches and goes on to login or main.
            if (SpUtils.getInt2(context, "versionCode", 0)!=versionCode) {
                SpUtils.putInt2(context, "versionCode", versionCode);
                SpUtils.putString2(context, "versionName", versionName);

                jumpTo(GuideActivity.class, null, AnimaType.LEFT);
            } else {
                if (user == null) {
                    // 用户未登录
                    jumpTo(LoginActivity.class, null, AnimaType.LEFT);
                } else {
                    // The session and the HTTP manager are set up before the main screen opens.
                    AppConfig.UserSession =user;
                    HttpManager.getInstance().init();
                    jumpTo(MainActivity.class, null, AnimaType.LEFT);

                            }
            }

            // Cancelling stops onFinish from calling initDialog a second time after the user has
            // already skipped.
            countDownTimer.cancel();
            // Closes the ads screen so that going back from the next screen does not return to it.
            AppManager.getInstance().finishActivity();
        }
    }
    @Override
    public void initExtras() {
        // Runs only after openAdLink set the flag. The flag is cleared so the timer is not
        // restarted twice, and start() runs the full five seconds again.
        if (adOpened) {
            adOpened = false;
            countDownTimer.start();
        }
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case 371://获取公告成功
                // A reply with no object is ignored, and notifyResp stays null.
                if (msg.obj != null) {
                    BaseBean<NofifyArray> resp = (BaseBean<NofifyArray>) msg.obj;
                    // If the array is empty, notifyResp is left null, so openAdLink ignores taps
                    // on the image.
                    if (resp.getData().getArray().isEmpty()) {
                        break;
                    }
                    notifyResp = resp;
                    // Only the first notice entry is used, both for the image here and for the
                    // link in openAdLink.
                    ImageLoader.display(notifyResp.getData().getArray().get(0).getImgUrl(), view.getAdImage());
                }
                break;
        }
    }

    public void openAdLink(){

        // 广告尚未加载时不处理点击
        if (notifyResp == null) {
            return;
        }

        // An ad without a link URL does nothing when tapped, and the countdown keeps running.
        if(!StringUtils.isEmpty(notifyResp.getData().getArray().get(0).getLinkUrl())){

            Bundle bundle = new Bundle();
            bundle.putSerializable("url",notifyResp.getData().getArray().get(0).getLinkUrl());
            bundle.putInt("flag",2);
            // The timer is stopped so the screen does not move on while the web view is open.
            // adOpened lets initExtras restart it.
            countDownTimer.cancel();
            adOpened = true;
            jumpTo(WebViewActivity.class, bundle, AnimaType.LEFT);

        }
    }
}
