/*
 * Tests binding a coach from the 我的 tab. Scanning a coach's card fills in the phone, and
 * submitting binds it on the server and switches the screen to the coach's info. Empty, malformed
 * or non-coach phones are refused with toasts. Accounts are seeded in the backend's store under
 * its lock. Each test signs in and opens the screen through openMyCoach, which first waits for the
 * tab's coach reply.
 */
package cn.sellazo.mvp.main.mine.mine2.recommender;

import android.view.View;
import android.widget.TextView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static cn.sellazo.mvp.main.mine.mine2.MineTabTest.card;
import static cn.sellazo.mvp.main.mine.mine2.MineTabTest.coach;
import static cn.sellazo.mvp.main.mine.mine2.MineTabTest.other;
import static cn.sellazo.mvp.main.mine.mine2.MineTabTest.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecommenderTest {

    private static final String PHONE = "13600136000";

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    /** 我的 tab → 我的体脂师, once the tab's replies (the user home, then the coach: the one of the phone, if given) are in. */
    private RecommenderActivity openMyCoach(String coachPhone) {
        // With a null phone this waits only for some coach reply. With a phone it also waits until
        // that reply names that phone, so a screen reopened after a bind sees fresh data and not
        // the earlier reply.
        app.click(R.id.tab_four).await(() -> coach(app) != null
                && (coachPhone == null || coach(app).getData() != null && coachPhone.equals(coach(app).getData().getPhone())), 5000);
        tapMenu(app, "我的体脂师");
        return app.until(RecommenderActivity.class, 3000);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aScannedCoachsPhoneIsBoundAndShownAsMyCoach() throws Exception {
        Store store = backend.server.store();
        Store.Account coach = other(store, "13700137009", "王教练");
        // The store is shared with the server thread, so edits and reads take its lock. The second
        // test leaves userType unset on its other account, and that bind is refused.
        synchronized (store) {
            coach.userType = "2";
            coach.realName = "王芳";
        }
        app.signIn(backend.server, PHONE);
        openMyCoach(null);
        // card builds the coach's card content from the server and user id, and scan feeds it to
        // the scanner that the QR button opened.
        app.run(300).click(R.id.activity_recommender_binding_qrcode).scan(card(backend.server, coach.userId));
        app.await(() -> "13700137009".equals(((TextView) app.view(R.id.activity_recommender_binding_phone)).getText().toString()), 5000);
        assertEquals("13700137009", ((TextView) app.view(R.id.activity_recommender_binding_phone)).getText().toString());
        app.click(R.id.activity_recommender_binding_submit);
        // The info panel becomes visible only after the bind reply. The store is read after that,
        // so the server has already recorded the bind.
        app.await(() -> app.screen().findViewById(R.id.activity_recommender_info).getVisibility() == View.VISIBLE, 5000);
        synchronized (store) {
            assertEquals(coach.userId, store.accountByPhone(PHONE).coachId);
        }
        assertEquals(View.VISIBLE, app.view(R.id.activity_recommender_info).getVisibility());

        // Finishing the screen and moving to another tab makes the 我的 tab load again on return,
        // and openMyCoach then waits for the newly bound coach.
        app.screen().finish();
        app.run(300).click(R.id.tab_zero);
        openMyCoach("13700137009");
        app.run(300);
        assertEquals("王芳", ((TextView) app.view(R.id.activity_recommender_nickName)).getText().toString());
    }

    @Test
    public void anEmptyOrBadPhoneAndAPhoneThatIsNoCoachsAreRefused() {
        other(backend.server.store(), "13700137008", "阿花");
        app.signIn(backend.server, PHONE);
        openMyCoach(null);
        // Three refusals in order: an empty field, a ten-digit number, and a well-formed number
        // whose account is no coach. Only the last one goes through the server, hence the await.
        app.click(R.id.activity_recommender_binding_submit);
        assertEquals("请输入推荐人手机号", ShadowToast.getTextOfLatestToast());
        app.type(R.id.activity_recommender_binding_phone, "1370013700").click(R.id.activity_recommender_binding_submit);
        assertEquals("请正确填写推荐人手机号码", ShadowToast.getTextOfLatestToast());
        app.type(R.id.activity_recommender_binding_phone, "13700137008").click(R.id.activity_recommender_binding_submit);
        assertTrue(app.await(() -> "该用户还不是体脂师".equals(ShadowToast.getTextOfLatestToast()), 3000));
        // coachId is still the empty string, so nothing was bound.
        assertEquals("", backend.server.store().accountByPhone(PHONE).coachId);
    }
}
