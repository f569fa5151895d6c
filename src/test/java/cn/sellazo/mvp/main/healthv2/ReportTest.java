/*
 * Checks the health report screen: indicator ranges, sharing for points, posting to the community
 * editor, and the congratulation after a weight loss. report() seeds 75 kg with 32 % fat for 小纤
 * and picks her, so the tab loads that record. It then opens 健康报告 and waits until "32.0%" shows;
 * three tests start from there. points reads the account's points on the server.
 */
package cn.sellazo.mvp.main.healthv2;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.TextView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.mvp.main.MainActivity;
import cn.sellazo.mvp.main.healthv2.healthreport2.HealthReportActivity;
import cn.sellazo.mvp.main.mine.community.commit.CommitActivity;
import cn.sellazo.server.Store;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    private static final String PHONE = "13500135002";

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    @After
    public void stepOff() {
        // Clears the scale reading that the weight-loss test sets with stepOn.
        HealthSteps.stepOff();
    }

    /** The tab's 健康报告 on a measurement of 75 kg, 32 % fat. */
    private HealthReportActivity report() {
        MainActivity main = HealthSteps.onHealthTab(app, backend.server, PHONE);
        HealthSteps.measured(backend.server, PHONE, "小纤", "2026-03-02 08:00:00", 75, 32);
        // switchTo returns only once the tab shows an evaluation, so the report button opens the
        // seeded record.
        HealthSteps.switchTo(app, main, "小纤");
        app.click(R.id.activity_main_healthv2_healthReport_ll);
        HealthReportActivity report = app.until(HealthReportActivity.class, 2000);
        // The fat value is shown with one decimal, 32 as "32.0%". Its appearance marks the report
        // as loaded.
        assertTrue(app.await(() -> app.texts().contains("32.0%"), 3000));
        return report;
    }

    private int points() {
        return HealthSteps.points(backend.server, PHONE);
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void theReportShowsEachIndicatorWithItsRange() {
        report();
        // 32.0 % is above the 28.0 % upper bound shown below, so the status reads high.
        assertEquals("偏高", text(app.view(R.id.activity_main_healthv2_history_report_tizhilv_status)));
        // Tapping the fat row fills the shared explanation panel with that indicator's bounds and
        // name.
        app.click(R.id.activity_main_healthv2_history_report_tizhilv_ll);
        assertEquals("18.0%", text(app.view(R.id.activity_main_healthv2_history_lltvLow)));
        assertEquals("28.0%", text(app.view(R.id.activity_main_healthv2_history_lltvHigh)));
        assertEquals("体脂率", text(app.view(R.id.activity_main_healthv2_history_report_explain_type)));
    }

    @Test
    public void sharingTheReportEarnsTheSharePointsOnceADay() {
        report();
        // Installed before the share, so the chooser has WeChat to offer.
        HealthSteps.weChatInstalled(app.app);
        app.click(R.id.title_rightImage);
        Intent chooser = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The report is shared as a PNG picture wrapped in a system chooser.
        assertEquals("image/png", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        // The first share of the day earns 10 points on the server.
        assertTrue(app.await(() -> points() == 10, 3000));

        app.click(R.id.title_rightImage);
        // A second share the same day earns nothing: the toast says today's share points are used
        // up.
        app.await(() -> "今天分享体脂报告的积分已领完".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("今天分享体脂报告的积分已领完", ShadowToast.getTextOfLatestToast());
        assertEquals(10, points());
    }

    @Test
    public void postingTheReportOpensTheCommunityEditorWithItsPicture() {
        report();
        app.click(R.id.activity_main_healthv2_history_report_share_lin);
        CommitActivity commit = app.until(CommitActivity.class, 2000);
        // The editor gets the path of a picture file of the report, which must exist on disk.
        assertTrue(new File(commit.getIntent().getStringExtra("outterPicPath")).isFile());
        assertEquals("8", commit.getIntent().getStringExtra("share_type"));
    }

    @Test
    public void aWeightLossSinceTheHeaviestIsCongratulatedAndPostedAsAComparison() {
        HealthSteps.onHealthTab(app, backend.server, PHONE);
        // The earlier reading is 65 kg, and the scale now gives 60.5 kg. The loss of 4.5 kg is 9.0
        // 斤 at 2 斤 per kg, the figure in the dialog below.
        HealthSteps.measured(backend.server, PHONE, "小纤", "2026-03-01 08:00:00", 65, 22);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        HealthSteps.stepOn(60.5, 500);
        app.click(R.id.activity_main_healthv2_measure);
        app.until(HealthReportActivity.class, 10000);

        // Confirming the congratulation leads to a post comparing the two weights.
        app.clickInDialog("恭喜您，已减9.0斤", R.id.dialog_common_confirm);
        CommitActivity commit = app.until(CommitActivity.class, 2000);
        assertTrue(new File(commit.getIntent().getStringExtra("outterPicPath")).isFile());
        assertTrue(commit.getIntent().getStringExtra("description_content").startsWith("「 减肥第"));
    }
}
