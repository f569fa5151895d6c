package cn.sellazo.mvp.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.framework.utils.SpUtils;
import cn.sellazo.mvp.main.mine.gsystem.GSystemActivity;
import cn.sellazo.mvp.main.mine.mine2.setting.information.UserInformationActivity;
import cn.sellazo.mvp.user.login.LoginActivity;
import cn.sellazo.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String PHONE = "13600136000";

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    private void serverVersion(String version, String force) {
        Store store = backend.server.store();
        synchronized (store) {
            store.seed.getAsJsonObject("version").addProperty("version", version);
            store.seed.getAsJsonObject("version").addProperty("isForce", force);
        }
    }

    @Test
    public void theBottomBarSwitchesTabsAndBackGoesHome() {
        MainActivity main = app.signIn(backend.server, PHONE);
        ViewPager pages = app.view(R.id.activity_main_fragment_contain);
        int[] tabs = {R.id.tab_first, R.id.tab_second, R.id.tab_four, R.id.tab_zero};
        // pageOf[i] is the page that tabs[i] must show: tab_four opens page 3 and tab_zero page 0.
        int[] pageOf = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            app.click(tabs[i]);
            assertEquals(pageOf[i], pages.getCurrentItem());
        }

        // Back on the main screen starts an intent in the HOME category, which the next assert
        // checks.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent home = shadowOf(app.app).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void aNewerVersionAsksToUpdateAndIgnoreIsRemembered() {
        serverVersion("30", "0");
        app.signIn(backend.server, PHONE);
        app.clickInDialog("更新提示", R.id.dialog_common_cancel);
        // Cancelling stores the ignored server version, 30, under onLineVersionCode.
        assertEquals(30, SpUtils.getInt2(app.app, "onLineVersionCode", 0));
    }

    @Test
    public void updatingDownloadsTheApkAndHandsItToTheInstaller() {
        serverVersion("30", "1");
        app.signIn(backend.server, PHONE);
        app.clickInDialog("更新提示", R.id.dialog_common_confirm);

        // The download can take a while, so the test waits up to 60 s for the first intent to
        // reach app.outside.
        app.await(() -> !app.outside.isEmpty(), 60000);
        Intent install = app.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The APK is handed to the installer through the cn.sellazo.provider content authority,
        // not as a plain file path.
        assertEquals("cn.sellazo.provider", install.getData().getAuthority());
        assertTrue(new java.io.File(app.app.getExternalFilesDir(null), install.getData().getLastPathSegment()).isFile());   // kept in the app's own folder
    }

    @Test
    public void theDailyTaskDialogSignsIn() {
        app.signIn(backend.server, PHONE);
        app.clickInDialog("积分", R.id.dialog_common_confirm);

        app.until(GSystemActivity.class, 5000);
        Store store = backend.server.store();
        synchronized (store) {
            assertEquals(5, store.accountByPhone(PHONE).integral);
        }
    }

    @Test
    public void logoutFromTheUserPageGoesBackToLogin() {
        app.signIn(backend.server, PHONE);
        app.click(R.id.tab_four).await(() -> "小纤".equals(((TextView) app.view(R.id.activity_main_mine2_tvName)).getText().toString()), 5000);   // the user's home, which the settings show
        app.click(R.id.ivSetting);
        app.until(UserInformationActivity.class, 2000);
        app.click(R.id.activity_main_mine2_setting_tvLogout).clickInDialog("您确定退出账户吗？", R.id.dialog_common_confirm);

        app.until(LoginActivity.class, 2000);
        // After logout, no member is marked current in the local database.
        assertEquals(null, new cn.sellazo.framework.db.PersionDao(app.app).queryCurrent());
    }

    @Test
    public void aLoginOnAnotherPhoneLogsThisOneOut() {
        app.signIn(backend.server, PHONE);
        Store store = backend.server.store();
        synchronized (store) {
            // A new token on the server side acts as a login on another phone; the app's next
            // request, which still uses the old token, must bring up the dialog confirmed below.
            store.accountByPhone(PHONE).token = store.newToken();
        }
        app.click(R.id.tab_four).run(1000);
        app.clickInDialog("其他设备登录", R.id.dialog_common_confirm);

        app.until(LoginActivity.class, 2000);
    }
}
