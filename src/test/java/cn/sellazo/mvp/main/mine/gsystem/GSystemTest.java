/*
 * Drives the app against a running stub backend to check the growth screen. The daily sign-in
 * should raise the streak, the points and the member grade, and the sign-in success dialog should
 * lead to the points mall. The first test edits the signed-in account directly in the server's
 * Store before opening the screen, so the app's later requests see those values. The second leaves
 * the account untouched and follows the dialogs the app shows on its own.
 */
package cn.sellazo.mvp.main.mine.gsystem;

import android.widget.TextView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.mvp.main.mine.gsystem.integraldeclaration.IntegralDeclarationActivity;
import cn.sellazo.mvp.main.mine.shopintegral.ShopIntegralActivity;
import cn.sellazo.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GSystemTest {

    private static final String PHONE = "13400134000";

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    @Test
    public void signingInKeepsTheStreakAndShowsTheGradeAndMyPoints() {
        app.signIn(backend.server, PHONE);
        Store store = backend.server.store();
        // The edits are made while holding the store's monitor, so they don't interleave with any
        // other code that locks it.
        synchronized (store) {
            Store.Account a = store.accountByPhone(PHONE);
            // A last sign-in dated yesterday keeps the streak unbroken, so today's sign-in makes
            // it 3 instead of restarting at 1.
            a.lastSignIn = LocalDate.now().minusDays(1).toString();   // 2 days signed up to yesterday
            a.signStreak = 2;
            a.integral = 195;
        }
        // Dismisses the points dialog shown after sign-in so the tab bar can be reached; the
        // second test confirms the same dialog instead and lands on the growth screen.
        app.clickInDialog("积分", R.id.dialog_common_cancel);
        app.click(R.id.tab_four).run(500);
        app.clickItem("成长体系");
        app.until(GSystemActivity.class, 5000);
        app.await(() -> "已经连续签到2天".equals(text(R.id.activity_gsystem_cumulDays)), 5000);
        app.click(R.id.activity_gsystem_qiandao);

        app.await(() -> "已签到".equals(text(R.id.activity_gsystem_qiandao)), 5000);
        assertEquals("已经连续签到3天", text(R.id.activity_gsystem_cumulDays));
        assertEquals("铜牌会员", text(R.id.activity_gsystem_grade));   // 195 + the 10 of day 3
        // The expected 795 is what remains after the 205 points, so the next grade is expected at
        // 1000 points.
        assertEquals("距离下个等级还需795积分", text(R.id.activity_gsystem_to_nextGrade_integral));

        app.click(R.id.title_rightImage);
        app.until(IntegralDeclarationActivity.class, 5000);
        assertEquals("还差795将升级为银牌会员", text(R.id.activity_gsystem_integral_declartion_tips));
    }

    @Test
    public void theDailySignInOffersThePointsMall() {
        app.signIn(backend.server, PHONE);
        app.clickInDialog("积分", R.id.dialog_common_confirm);
        app.until(GSystemActivity.class, 5000);

        app.clickInDialog("签到成功", R.id.dialog_common_confirm);
        app.until(ShopIntegralActivity.class, 5000);
        // The balance is polled because the mall's page fills in after it opens; it should read 5
        // after this first sign-in.
        assertTrue(app.await(() -> app.texts().contains("积分 5"), 5000));
    }
}
