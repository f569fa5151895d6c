/*
 * Checks the health tab end to end against the stub server. HealthSteps signs in, seeds
 * measurements on the server and picks a family member, and the tests then read the tab's weight
 * tips and the report that 健康报告 opens. reportOpened ties the report to the seeded data: it opens
 * the report, takes the dataId the report was started with and goes back to MainActivity. A test
 * can therefore compare several reports in a row from the same main screen.
 */
package cn.sellazo.mvp.main.healthv2;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.mvp.main.MainActivity;
import cn.sellazo.mvp.main.healthv2.healthreport2.HealthReportActivity;
import cn.sellazo.mvp.main.healthv2.usexplain.UsexplainActivity;
import cn.sellazo.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HealthTabTest {

    private static final String PHONE = "13500135001";

    /**
     * JUnit builds a new test instance for each test method, so each test drives its own
     * AppDriver.
     */
    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    /** The report the tab's 健康报告 opens: the dataId it asks for. */
    private String reportOpened() {
        // The row click goes through the tab, so the report shows whichever person the tab
        // currently has picked.
        app.click(R.id.activity_main_healthv2_healthReport_ll);
        String dataId = app.until(HealthReportActivity.class, 2000).getIntent().getStringExtra("dataId");
        // Going back before returning matters: the next switchTo looks up the tab's header and
        // tips views on the MainActivity in front.
        app.click(R.id.title_leftImage).until(MainActivity.class, 1000);
        return dataId;
    }

    @Test
    public void theTabShowsTheLatestEvaluationOfWhoIsPicked() {
        // Adds 小明 as a family member at sign-in. 小纤 is the account's other person that the
        // measurements below are seeded for.
        MainActivity main = HealthSteps.onHealthTab(app, backend.server, PHONE, "小明");
        TextView tips = main.findViewById(R.id.activity_main_healthv2_weightTips);
        // INVISIBLE is the state before any evaluation. switchTo waits for VISIBLE, which marks
        // that an evaluation has arrived.
        assertEquals(View.INVISIBLE, tips.getVisibility());   // nothing measured yet
        app.click(R.id.activity_main_healthv2_healthReport_ll);
        assertEquals("暂无数据！", ShadowToast.getTextOfLatestToast());

        // measured fixes BMI with a 1.65 m height (1.65² = 2.7225). Hers at 75 kg is about 27.5
        // and his at 60 kg about 22.0, which the assertions below pair with a tip and with no tip.
        HealthSteps.measured(backend.server, PHONE, "小纤", "2026-03-01 08:00:00", 80, 33);
        Store.Measurement mine = HealthSteps.measured(backend.server, PHONE, "小纤", "2026-03-02 08:00:00", 75, 32);
        // His reading is an hour later than her latest on the same day, so the tab has to pick by
        // person and not by time alone.
        Store.Measurement his = HealthSteps.measured(backend.server, PHONE, "小明", "2026-03-02 09:00:00", 60, 22);
        HealthSteps.switchTo(app, main, "小明");
        // The empty-text condition also matches the earlier state, so visibility is part of the
        // wait.
        app.await(() -> tips.getVisibility() == View.VISIBLE && tips.getText().length() == 0, 5000);   // his evaluation has come
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals("", tips.getText().toString());   // a standard weight
        // The report follows the picked person: it is his id, not her newer-numbered one.
        assertEquals(his.id, reportOpened());

        HealthSteps.switchTo(app, main, "小纤");
        // His tip was empty, so a non-empty text is the first sign that her evaluation has
        // replaced his.
        app.await(() -> tips.getText().length() > 0, 5000);   // hers has come
        assertEquals("身体状况离最佳还有一段距离呢，继续努力奥", tips.getText().toString());
        // Of her two readings, the report takes the later one (75 kg), not the first.
        assertEquals(mine.id, reportOpened());
    }

    @Test
    public void theRightIconShowsHowToUseTheScale() {
        // No children are added, so the account has only its own person.
        HealthSteps.onHealthTab(app, backend.server, PHONE);
        app.click(R.id.activity_main_healthv2_rightImg);
        app.until(UsexplainActivity.class, 1000);
        ViewPager pages = app.view(R.id.ac_guide_vp);
        assertEquals(3, pages.getAdapter().getCount());
        // Returns to MainActivity so the test ends with the main screen in front.
        app.click(R.id.title_leftImage).until(MainActivity.class, 1000);
    }
}
