/*
 * Robolectric tests of the health report screen opened for one stored measurement. Each test first
 * runs report(), which puts the phone on the health tab, records a 75 kg, 32 % fat measurement on
 * the stub server and opens the report by that measurement's id. One test checks the fat status
 * and range texts, then checks that sharing to the community hands over a picture file with share
 * type 8. The other checks that sharing outward opens a chooser and that the server then credits
 * 10 points.
 */
package cn.sellazo.mvp.main.healthv3;

import android.content.Intent;
import android.widget.TextView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.mvp.main.healthv2.HealthSteps;
import cn.sellazo.mvp.main.healthv2.healthreport.HealthReportActivity;
import cn.sellazo.mvp.main.mine.community.commit.CommitActivity;
import cn.sellazo.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReportV1Test {

    private static final String PHONE = "13500135005";

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    /** The report v1 as healthv3's 数据中心 opens it, on a measurement of 75 kg, 32 % fat. */
    private void report() {
        HealthSteps.onHealthTab(app, backend.server, PHONE);
        Store.Measurement m = HealthSteps.measured(backend.server, PHONE, "小纤", "2026-03-02 08:00:00", 75, 32);
        // The report finds its data by the dataId extra, so it must be the id of the measurement
        // just stored.
        app.start(new Intent(app.app, HealthReportActivity.class).putExtra("dataId", m.id));
        // The report loads asynchronously; waiting for the fat-rate text keeps the later
        // assertions from reading views before the reply has filled them.
        assertTrue(app.await(() -> app.texts().contains("体脂率(32.0%)"), 3000));
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void theReportShowsItsPanelsAndIsPostedToTheCommunity() {
        report();
        assertEquals("偏高", text(app.view(R.id.activity_main_healthv2_history_report_tizhilv_status)));
        // Clicking the fat-rate panel shows its normal range: 18.0% to 28.0%, so 32.0% lies above
        // the upper bound, which is why the status is 偏高.
        app.click(R.id.activity_main_healthv2_history_report_tizhilv_ll);
        assertEquals("18.0%", text(app.view(R.id.activity_main_healthv2_history_lltvLow)));
        assertEquals("28.0%", text(app.view(R.id.activity_main_healthv2_history_lltvHigh)));

        app.click(R.id.activity_main_healthv2_history_report_share_lin);
        CommitActivity commit = app.until(CommitActivity.class, 2000);
        // The community screen gets the report as an image path in outterPicPath, and that file
        // must already exist on disk.
        assertTrue(new File(commit.getIntent().getStringExtra("outterPicPath")).isFile());
        assertEquals("8", commit.getIntent().getStringExtra("share_type"));
    }

    @Test
    public void sharingTheReportEarnsTheSharePoints() {
        report();
        // The share app must count as installed before the title-bar share is clicked, so the app
        // fires a chooser intent, which app.outside records.
        HealthSteps.weChatInstalled(app.app);
        app.click(R.id.title_rightImage);
        assertEquals(Intent.ACTION_CHOOSER, app.outside.get(app.outside.size() - 1).getAction());
        // The points are credited through the server on its own threads, so the test polls for 10
        // instead of asserting at once.
        assertTrue(app.await(() -> HealthSteps.points(backend.server, PHONE) == 10, 3000));
    }
}
