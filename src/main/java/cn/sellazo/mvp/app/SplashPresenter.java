/*
 * Controls the splash screen once permissions are granted. onStart2 loads the current Persioner,
 * builds the splash animation and starts AMap location. Location results store province and city
 * strings through SpUtils. initDialog attaches a listener and runs the animation on the view's
 * image. When the animation ends, it jumps to AdverticementActivity and finishes the current
 * activity. initData destroys the location client.
 */
package cn.sellazo.mvp.app;

import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.model.PackageBean;
import cn.sellazo.framework.base.model.Persioner;
import cn.sellazo.framework.db.PersionDao;
import cn.sellazo.framework.utils.AppUtils;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.SpUtils;
import cn.sellazo.framework.utils.toast.ToastUtils;
import cn.sellazo.mvp.app.ads.AdverticementActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/****
 * 启动页的控制
 */
public class SplashPresenter extends BasePresenter<SplashView> {

    /**
     * Milliseconds passed to setDuration, so the splash stays for 4 seconds before onAnimationEnd
     * navigates away.
     */
    private final int splashDuration = 4000;//启动页的动画持续时间

    public SplashPresenter(Context context, SplashView view) {
        super(context, view);
    }

    private PersionDao dao;

    /**
     * Loaded in onStart2; null when the DAO has no current record.
     */
    public Persioner persioner;


    private Animation animation;

    @Override
    protected void processMessage(Message msg) {

    }

    @Override
    public void onStart2() {
        setClearTopFlags();
        dao = new PersionDao(context);
        persioner = dao.queryCurrent();
        // Alpha runs from 1.0 to 1.0, so the image stays fully opaque. The animation only serves
        // as a 4000 ms timer whose end triggers navigation.
        animation = new AlphaAnimation(1.0f, 1.0f);
        animation.setDuration(splashDuration);
        startLocation();
    }


    /**
     * Filled from the package info when the animation starts.
     */
    private PackageBean packageBean;

    public void initDialog() {
        // The listener is attached before startAnimation so that the start and end callbacks are
        // both delivered.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                packageBean = AppUtils.getPackageInfo(context);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs once, since no repeat is set on the animation; it passes no extras and uses
                // the LEFT transition.
                jumpTo(AdverticementActivity.class, null, AnimaType.LEFT);
                AppManager.getInstance().finishActivity();
            }
        });
        // Failures while starting the animation are logged at ERROR level instead of propagating
        // to the permission callback.
        try {
            if (view == null) {
                showToast("mRootView == null");
            }
            if (view.getImageView() == null) {
                showToast("mRootView.exposeView() == null");
            }
            view.getImageView().startAnimation(animation);
        } catch (Exception e) {
            LogUtils.logWithCode(Log.ERROR, e.toString());
        }

    }


    //高德定位开始
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    public void startLocation() {
        locationClient = new AMapLocationClient(context.getApplicationContext());
        locationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Null results are ignored. When d() returns 0, i() and j() are saved under the
                // keys "province" and "city". Any other value shows a failure toast and leaves
                // earlier stored values untouched.
                if (amapLocation != null) {
                    if (amapLocation.d() == 0) {
                        //定位成功回调信息，设置相关消息
                        SpUtils.putString2(context, "province", amapLocation.i());
                        SpUtils.putString2(context, "city", amapLocation.j());

                    } else {
                        ToastUtils.show("定位失败");
                    }
                }
            }
        });
        locationOption.i(false);
        locationOption.c(true);
        locationOption.a(1000L);
        locationOption.b(true);
        // All option setters run before the options are handed to the client, and a() on the
        // client is called only after that.
        locationClient.setLocationOption(locationOption);
        locationClient.a();
    }

    /**
     * The client locates every second, so it is destroyed with the splash screen that started it.
     */
    @Override
    public void initData() {
        // The client is null when onStart2 never ran, for example if the permission request was
        // closed.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        super.initData();
    }

    //高德定位结束
    /**
     * 显示消息通知
     */
    @Override
    protected void showToast(String msg) {
        // SplashActivity calls this from its permission callback, which works because protected
        // access includes the same package.
        super.showToast(msg);
    }
}
