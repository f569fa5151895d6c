package cn.sellazo.mvp.app;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.widget.ImageView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.framework.base.status.AppStatus;
import cn.sellazo.framework.utils.SpUtils;
import cn.sellazo.mvp.app.ads.AdverticementActivity;
import cn.sellazo.mvp.app.guide.GuideActivity;
import cn.sellazo.mvp.main.MainActivity;
import cn.sellazo.mvp.main.mine.mine2.setting.SettingActivity;
import cn.sellazo.mvp.webview.WebViewActivity;

import me.weyye.hipermission.PermissionRequestActivity;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    @Test
    public void firstStartShowsTheAdThenTheGuideOnce() {
        app.grantPermissions().launch();
        app.until(AdverticementActivity.class, 6000);
        app.until(GuideActivity.class, 7000);
        // The first start stores the version code, 29 here, under "versionCode"; the second launch
        // below then reaches login instead of the guide.
        assertEquals(29, SpUtils.getInt2(app.app, "versionCode", 0));

        app.launch();
        app.until(AdverticementActivity.class, 6000);
        // Tapping the countdown text skips the rest of the ad.
        app.click(R.id.activity_ads_tvTime);
        app.until(cn.sellazo.mvp.user.login.LoginActivity.class, 1000);
    }

    @Test
    public void withNoAdSwitchedOnTheStartGoesOnToTheGuide() {
        cn.sellazo.server.Store store = backend.server.store();
        synchronized (store) {
            // Changed under the store's lock before the launch, so the start request already gets
            // the ad switched off.
            store.seed.getAsJsonArray("notices").get(0).getAsJsonObject().addProperty("status", "0");
        }
        app.grantPermissions().launch();
        app.until(AdverticementActivity.class, 6000);
        // With the ad off, the tap must not open a link, and the start still goes on to the guide.
        app.click(R.id.activity_ads_img);
        app.until(GuideActivity.class, 7000);
    }

    @Test
    public void theLocationIsKeptInThePrefsAndAFailureIsToldOnce() {
        app.grantPermissions().launch();
        app.run(500);
        // No location provider is enabled on this first launch, so the location fails, a toast
        // says so, and no province is saved.
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        assertNull(SpUtils.getString2(app.app, "province", null));

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Enables GPS with a last known position, so the second launch can save a province in the
        // prefs.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        app.launch();
        app.run(500);
        assertNotNull(SpUtils.getString2(app.app, "province", null));
    }

    @Test
    public void tappingTheAdOpensItsLink() {
        app.grantPermissions().launch();
        app.until(AdverticementActivity.class, 6000);
        assertTrue(app.await(() -> ((ImageView) app.view(R.id.activity_ads_img)).getDrawable() != null, 4000));   // the ad the server sent
        app.click(R.id.activity_ads_img);

        WebViewActivity web = app.until(WebViewActivity.class, 1000);
        assertTrue(web.getIntent().getStringExtra("url").endsWith("files/ad_start.html"));
        app.run(6000);   // the countdown waits while the ad is read
        // After 6 s the web page is still open; the ad screen's countdown has not closed it.
        assertFalse(web.isFinishing());
        // Back from the web page returns to the ad screen, whose countdown then goes on to the
        // guide.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.until(AdverticementActivity.class, 1000);
        app.until(GuideActivity.class, 7000);
    }

    @Test
    public void aScreenRestoredAfterTheProcessWasKilledClosesAndTheAppStartsAgain() {
        AppStatus.getInstance().setStatus(-1);   // a new process, as Android makes to restore the task
        for (Class<? extends Activity> screen : Arrays.asList(MainActivity.class, SettingActivity.class)) {
            ActivityController<? extends Activity> restored = Robolectric.buildActivity(screen).create();
            // Each restored screen must finish during onCreate and start SplashActivity instead.
            assertTrue(restored.get().isFinishing());
            restored.destroy();   // as Android does with a screen that finishes in onCreate
            // getNextStartedActivity consumes the intent, so each pass of the loop reads the one
            // started by that pass's screen.
            assertEquals(SplashActivity.class.getName(), shadowOf(app.app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void refusedPermissionsCloseTheApp() {
        SplashActivity splash = (SplashActivity) app.launch();
        PermissionRequestActivity ask = app.until(PermissionRequestActivity.class, 1000);
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        // Answers every requested permission with DENIED; the result array must be as long as
        // requestedPermissions.
        int[] refused = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);

        assertEquals("权限被拒绝无法进入纤客APP", ShadowToast.getTextOfLatestToast());
        // The splash that asked for the permissions is the one that finishes, which closes the
        // app.
        assertTrue(splash.isFinishing());
    }
}
