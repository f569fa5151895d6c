/*
 * Sets up process-wide state when the app starts, then binds BleService. onCreate stores the
 * application context in a static field and in AppConfig, and records screen size, package info
 * and the current user session. It also initialises toasts, JPush, Umeng share and analytics, and
 * reads the debug flag before binding the service. The binding is asynchronous: bleService and
 * bleHelper stay null until serviceConnection's onServiceConnected runs. Callers of getBleHelper
 * must therefore expect null early in the app's life.
 */
package cn.sellazo.mvp;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Point;
import android.os.IBinder;
import android.support.multidex.MultiDex;
import android.view.WindowManager;

import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.db.PersionDao;
import cn.sellazo.framework.http.HttpManager;
import cn.sellazo.framework.utils.AppUtils;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.SpUtils;
import cn.sellazo.framework.utils.log.LogCollector;
import cn.sellazo.framework.utils.toast.ToastUtils;
import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.landatia.sdk.ble.BleService;
import com.landatia.sdk.ble.f;

public class MainApplication extends Application {


    /**
     * Set in onCreate, so getContext returns null for anything that runs before that, such as
     * attachBaseContext.
     */
    private static Context sContext;


    private BleService bleService;

    /**
     * Obtained from the bound service in onServiceConnected; onServiceDisconnected clears only
     * bleService, so this keeps its last value after a disconnect.
     */
    private f bleHelper;


    /**
     * Returns null until the binding started in onCreate has called back.
     */
    public f getBleHelper() {
        return bleHelper;
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Only a connection whose component class name matches this exact string is handled;
            // any other connection passing through this callback is ignored.
            if (className.getClassName().equals("com.landatia.sdk.ble.BleService")) {

                try {
                    // If the binder is not a BleService.a, the cast throws ClassCastException.
                    // That exception, like any thrown by the following calls, is caught and logged
                    // with LogCollector rather than escaping the callback.
                    bleService = ((BleService.a) service).a();
                    bleHelper = bleService.d();
                    LogCollector.getInstance().append("服务绑定正常");
                    // The helper is used only when the service handed back a non-null one.
                    if (bleHelper != null) {
                        bleHelper.c();
                    }
                } catch (Exception ex) {
                    LogCollector.getInstance().append("服务绑定异常==" + ex.toString());
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            bleService = null;

        }
    };


    /******************
     * 解决65535
     ************/
   ;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate and before any class in a secondary dex
        // file is loaded.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both holders receive the same application context, not the Application itself.
        AppConfig.appContext = sContext = getApplicationContext();
        ToastUtils.init(this);
        // Runs before the service binding, so screen size, package info and session are in
        // AppConfig before any BLE callback can fire.
        initDeviceInfo();
        JPushInterface.setDebugMode(false);    // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);     		// 初始化 JPush

        //友盟分享
        UMShareAPI.get(this);

        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        //统计相关
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);//统计模式
        MobclickAgent.b(true);
        MobclickAgent.e(false);
        // Reads the persisted flag, falling back to false when it was never stored.
        AppConfig.isDebugModel = SpUtils.getBoolean2(getApplicationContext(), "isDebugModel", false);

        Intent bindIntent = new Intent(this, BleService.class);
        LogCollector.getInstance().append("绑定服务");
        // BIND_AUTO_CREATE creates the service if needed; the call returns at once and the
        // connection arrives later through serviceConnection.
        bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }


    private void initDeviceInfo() {
        LogUtils.log("application启动了");
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        AppConfig.screenWidth = size.x;
        AppConfig.screenHeight = size.y;
        AppConfig.packageInfo = AppUtils.getPackageInfo(getApplicationContext());
        // HttpManager is initialised here only when a current user record exists.
        AppConfig.UserSession = new PersionDao(this).queryCurrent();
        if (AppConfig.UserSession != null)
            HttpManager.getInstance().init();
    }


    public InitParams getConfig() {
        return null;
    }


    public static Context getContext() {
        return sContext;
    }
}
