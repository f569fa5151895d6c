package cn.sellazo.mvp;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import cn.sellazo.framework.rxbus.RxBus;

import com.landatia.sdk.ble.BleService;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * The test host's Application: Robolectric uses it in place of MainApplication (by its name). It makes
 * bindService deliver the bound BleService the way Android does; Robolectric hands a null
 * component and binder to onServiceConnected unless told which service answers. It also puts the scale
 * stand-in within the phone's Bluetooth range (ScaleRadio), and starts the app's statics afresh (event bus,
 * database helpers, current tab, video player's mobile-data tip), as a new process would: Robolectric keeps them between tests.
 */
public class TestMainApplication extends MainApplication {

    @Override
    public void onCreate() {
        Intent intent = new Intent(this, BleService.class);
        IBinder binder = Robolectric.buildService(BleService.class, intent).create().get().onBind(intent);
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(this, BleService.class), binder);
        ScaleRadio.putInRange(this);
        try {   // each test is a new process: the event bus starts without the subscribers of earlier tests
            Field bus = RxBus.class.getDeclaredField("instance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field databases = cn.sellazo.framework.db.DatabaseHelper.class.getDeclaredField("helpers");
            databases.setAccessible(true);
            ((java.util.Map<?, ?>) databases.get(null)).clear();
            cn.sellazo.mvp.main.MainActivity.currentTab = 0;
            fm.jiecao.jcvideoplayer_lib.JCVideoPlayer.WIFI_TIP_DIALOG_SHOWED = false;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
