/*
 * Drives which measurement step is visible. showStep first resets everything, then acts on the
 * type. Type 1 shows the scan layout with the user's picture, greeting, circle animation and a
 * 15-second countdown. Type 2 shows the step 5 layout with a spinning image, 3 shows the step 3
 * reconnect layout and 5 shows the step 4 re-measure layout. Any other type leaves every step
 * hidden. onStart2 shows step 1 and routes each ConnectTypeBean from RxBus into showStep, so
 * events from postConnectType or other posters switch steps. The animator and timer fields belong
 * to the current step and are replaced on each call.
 */
package cn.sellazo.mvp.main.healthv2.measure;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import cn.sellazo.R;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.rxbus.RxBus;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.healthv2.measure.model.ConnectTypeBean;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MeasurePresenter extends BasePresenter<MeasureView> {

    private ObjectAnimator rotateAnimator;         //匹配进度图片旋转动画

    private CountDownTimer countDownTimer;

    private Subscription subscription;

    public MeasurePresenter(Context context, MeasureView view) {
        super(context, view);
    }

    @Override
    protected void processMessage(Message msg) {

    }

    @Override
    public void onStart2() {
        showStep(1);
        // The Subscription is kept so initData can unsubscribe. Until then, every ConnectTypeBean
        // on the bus, from any poster, calls showStep on this presenter's view.
        subscription = RxBus.getInstance().toObservable(ConnectTypeBean.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        ConnectTypeBean bean = (ConnectTypeBean) o;
                        handleConnectType(bean);
                    }

                    public void handleConnectType(ConnectTypeBean bean) {
                        showStep(bean.getType());
                    }
                });
    }

    /**
     * 初始化圈圈旋转
     */
    private void initDialog() {
        // Turns the step 5 image a full 360 degrees every 1500 ms at constant speed, repeating
        // until resetViews cancels it.
        rotateAnimator = ObjectAnimator.ofFloat(view.getStep5ImageView(), "rotation", 0.0F, 360.0F);
        rotateAnimator.setDuration(1500);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(Animation.INFINITE);
        rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });
        rotateAnimator.start();
    }

    /**
     * 显示用哪一步
     */
    public void showStep(int type) {
        // Resetting first keeps at most one step layout visible and stops the previous step's
        // animator and timer before new ones start. Without it, calling showStep(1) twice would
        // leave two countdowns writing to the same TextView.
        resetViews();
        if (type == 1) {           //连接扫描界面
            LogUtils.log("type===" + type);
            view.getStep1Layout().setVisibility(View.VISIBLE);
            //加载用户头像
            if (AppConfig.UserSession.getParentId().equals(AppConfig.UserSession.getSubId())) {
                ImageLoader.loadImage(AppConfig.UserSession.getMainHeadUrl(), view.getUserHeaderView(), R.mipmap.ic_default_header);
            } else {
                ImageLoader.loadImage(AppConfig.UserSession.getHeadUrl(), view.getUserHeaderView(), R.mipmap.ic_default_header);
            }
            //显示用户昵称
            view.getNickNameView().setText("你好，" + AppConfig.UserSession.getNickName());
            //开启扫描效果
            view.getCircleView().startAnimation();
            //倒计时
            countDownTimer = new CountDownTimer(15 * 1000, 990) {
                @Override
                public void onTick(long millisUntilFinished) {
                    view.getTimeView().setText("请赤脚上称（" + ((15 + millisUntilFinished) / 1000) + "秒）");
                }

                @Override
                public void onFinish() {

                }
            };
            countDownTimer.start();
        } else if (type == 2) {       //连接设备  弹出
            initDialog();
            view.getStep5Layout().setVisibility(View.VISIBLE);
        } else if (type == 3) {      //重新连接界面
            view.getStep3Layout().setVisibility(View.VISIBLE);
        } else if (type == 5) {      //重新测量界面
            view.getStep4Layout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 重置view
     */
    private void resetViews() {
        view.getStep1Layout().setVisibility(View.GONE);
        view.getStep3Layout().setVisibility(View.GONE);
        view.getStep4Layout().setVisibility(View.GONE);
        view.getStep5Layout().setVisibility(View.GONE);
        view.getCircleView().stopAnimation();
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        // Nulled after cancelling so the next showStep builds fresh objects and a later resetViews
        // skips the old ones.
        rotateAnimator = null;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    /**
     * 发送连接状态事件
     */
    public void postConnectType(int type) {
        // Goes to every ConnectTypeBean subscriber on RxBus, including this presenter's own
        // subscription from onStart2.
        ConnectTypeBean connectTypeBean = new ConnectTypeBean();
        connectTypeBean.setType(type);
        RxBus.getInstance().post(connectTypeBean);
    }

    @Override
    protected void showToast(String message) {
        super.showToast(message);
    }

    @Override
    public void initData() {
        // Unsubscribing stops ConnectTypeBean events from reaching showStep. The null check covers
        // initData running before onStart2.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.initData();
    }
}
