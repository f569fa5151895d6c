package cn.sellazo.framework.engine;

import android.os.Message;

import cn.sellazo.Backend;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.framework.base.model.Persioner;
import cn.sellazo.framework.engine.netmanager.remote.AppNetManager;
import cn.sellazo.mvp.user.login.model.AppLoginBean;
import cn.sellazo.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

/** The app's request chain (AppNetManager → engine → HttpManager → Handler) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountRequestsTest {

    private static final String PHONE = "13800138000";

    private final AppNetManager net = AppNetManager.getInstance();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Clears the static session so a login left over from another test is not carried into
        // this one.
        AppConfig.UserSession = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private BaseBean<AppLoginBean> login(String code) throws Exception {
        Message reply = Backend.await(h -> net.applogin(PHONE, code, h));
        // Checks the message's what before casting obj, so a reply of another kind fails here and
        // not as a ClassCastException.
        assertEquals(289, reply.what);
        return (BaseBean<AppLoginBean>) reply.obj;
    }

    private String sendSms() throws Exception {
        Message reply = Backend.await(h -> net.sendSMS(PHONE, "2", h));
        assertEquals("200", ((BaseBeanNoT) reply.obj).getCode());
        return server.smsCode(PHONE);
    }

    private void useSession(AppLoginBean user) {
        Persioner session = new Persioner();
        session.setUserId(user.getUserId());
        session.setToken(user.getToken());
        AppConfig.UserSession = session;
    }

    @Test
    public void smsCodeLogsInANewAccount() throws Exception {
        BaseBean<AppLoginBean> login = login(sendSms());

        assertEquals("200", login.getCode());
        assertEquals(PHONE, login.getData().getPhone());
        assertNotNull(login.getData().getToken());
    }

    @Test
    public void wrongCodeGetsTheServersMessage() throws Exception {
        String code = sendSms();
        // Picks a code that cannot match the real one: "0000", unless that is the code that was
        // sent, in which case "1111".
        BaseBean<AppLoginBean> login = login(code.equals("0000") ? "1111" : "0000");

        assertNotEquals("200", login.getCode());
        assertEquals("验证码错误", login.getMessage());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void addedChildComesBackInTheNextLogin() throws Exception {
        AppLoginBean user = login(sendSms()).getData();
        // The session must be set before appaddChild so AppConfig.UserSession holds this user's id
        // and token.
        useSession(user);

        Message added = Backend.await(h -> net.appaddChild(user.getUserId(), "小明", "1", "120", "2015-06-01", null, h));
        assertEquals("200", ((BaseBean<AppLoginBean>) added.obj).getCode());

        AppLoginBean again = login(sendSms()).getData();
        assertEquals(1, again.getChild().size());
        assertEquals("小明", again.getChild().get(0).getNickName());
    }

    @Test
    public void anOldTokenGets601AfterANewLogin() throws Exception {
        AppLoginBean first = login(sendSms()).getData();
        login(sendSms());
        useSession(first);

        Message reply = Backend.await(h -> net.appgetUserInfo(h));
        assertEquals("601", ((BaseBean<?>) reply.obj).getCode());
    }
}
