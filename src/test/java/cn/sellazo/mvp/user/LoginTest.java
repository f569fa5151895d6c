/*
 * Tests the login screen against the rule's backend: empty fields are refused, a wrong code shows
 * the server's message, a new phone goes on to the profile step, and a signed-in user skips login
 * on the next start. toLogin brings a cold launch past the ad screen to LoginActivity. If the
 * first start shows a guide instead, it launches again. SMS codes are read back from
 * backend.server.smsCode, so no code is hard-wired.
 */
package cn.sellazo.mvp.user;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.framework.db.PersionDao;
import cn.sellazo.mvp.app.ads.AdverticementActivity;
import cn.sellazo.mvp.main.MainActivity;
import cn.sellazo.mvp.user.login.LoginActivity;
import cn.sellazo.mvp.user.perfectinfo.PerfectInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String PHONE = "13900139000";

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    /**
     * Launch, skip the ad, and end on LoginActivity; fails if that screen does not appear within
     * 1000 ms of the last step.
     */
    private void toLogin() {
        app.grantPermissions().launch();
        app.until(AdverticementActivity.class, 6000);
        // Tapping the countdown text skips the ad.
        app.click(R.id.activity_ads_tvTime);
        // Gives the next screen time to open before the instanceof check picks the branch.
        app.run(500);
        if (!(app.screen() instanceof LoginActivity)) {   // the guide of a first start
            app.launch();
            app.until(AdverticementActivity.class, 6000);
            app.click(R.id.activity_ads_tvTime);
        }
        app.until(LoginActivity.class, 1000);
    }

    @Test
    public void emptyPhoneOrCodeIsRefusedWithItsMessage() {
        toLogin();
        // Get code with no phone typed is refused by the toast checked below.
        app.click(R.id.tvGetCode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        app.type(R.id.etPhone, PHONE).click(R.id.tvLogin);
        assertEquals("请填写手机验证码", ShadowToast.getTextOfLatestToast());
        // After the refused attempt the login button is left disabled.
        assertFalse(app.view(R.id.tvLogin).isEnabled());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        toLogin();
        app.type(R.id.etPhone, PHONE).click(R.id.tvGetCode);
        // Waits until the server has issued a code and the get-code button is disabled by its
        // countdown; the result is ignored and checked on the next line.
        app.await(() -> backend.server.smsCode(PHONE) != null && !app.view(R.id.tvGetCode).isEnabled(), 5000);
        assertFalse(app.view(R.id.tvGetCode).isEnabled());   // resend waits for its countdown

        // Picks a code that always differs from the issued one: 1111 if the server issued 0000,
        // otherwise 0000.
        app.type(R.id.etCheckCode, "0000".equals(backend.server.smsCode(PHONE)) ? "1111" : "0000").click(R.id.tvLogin);
        app.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewPhoneIsAskedForItsProfile() {
        toLogin();
        app.type(R.id.etPhone, PHONE).click(R.id.tvGetCode);
        app.await(() -> backend.server.smsCode(PHONE) != null, 5000);
        app.type(R.id.etCheckCode, backend.server.smsCode(PHONE)).click(R.id.tvLogin);

        app.until(PerfectInfoActivity.class, 5000).recreate();   // turning the phone rebuilds the profile step
        // Runs the work posted by the rebuilt screen; the test passes if that raises nothing.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aUserWithAProfileIsKeptAndTheNextStartSkipsLogin() {
        // Signing in with a name leaves two persons in the local table, and the current one is
        // named 小纤, not the added name.
        app.signIn(backend.server, PHONE, "小明");

        PersionDao dao = new PersionDao(app.app);
        assertEquals(2, dao.queryAll().size());
        assertEquals("小纤", dao.queryCurrent().getNickName());

        // A second launch goes from the ad screen straight to MainActivity within 7000 ms, without
        // LoginActivity.
        app.launch();
        app.until(AdverticementActivity.class, 6000);
        app.until(MainActivity.class, 7000);
    }
}
