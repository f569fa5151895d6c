/*
 * Opens the data centre directly and checks its year weight chart and the latest summary. Four
 * measurements are seeded: one 400 days ago outside the year, two on one day ten days ago, and a
 * latest yesterday. The latest has its calorie value raised after it is stored.
 */
package cn.sellazo.mvp.main.healthv3;

import android.content.Intent;
import android.widget.TextView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.mvp.main.healthv2.HealthSteps;
import cn.sellazo.mvp.main.healthv3.datecenter.DateCenterActivity;
import cn.sellazo.server.Store;

import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DateCenterTest {

    private static final String PHONE = "13500135004";

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    @Test
    public void theDataCentreShowsTheWeightTrendOfTheYearAndTheLatestSummary() {
        HealthSteps.onHealthTab(app, backend.server, PHONE);
        LocalDate today = LocalDate.now();
        HealthSteps.measured(backend.server, PHONE, "小纤", today.minusDays(400) + " 08:00:00", 72, 30);
        // Two readings ten days ago. The chart should keep only one of them, the 20:00 one at 70.5
        // kg.
        HealthSteps.measured(backend.server, PHONE, "小纤", today.minusDays(10) + " 08:00:00", 71, 30);
        HealthSteps.measured(backend.server, PHONE, "小纤", today.minusDays(10) + " 20:00:00", 70.5, 30);
        Store.Measurement latest = HealthSteps.measured(backend.server, PHONE, "小纤", today.minusDays(1) + " 08:00:00", 69, 29);
        // Uses the same lock as measured and the server. The summary assertion below expects this
        // 1500 rather than the 1400 that measured sets.
        synchronized (backend.server.store()) {
            latest.calorie = 1500;
        }
        // what healthv3's 目标体重 opens
        DateCenterActivity centre = (DateCenterActivity) app.start(new Intent(app.app, DateCenterActivity.class));
        // The chart has data only once the server's yearly trend has come back.
        app.await(() -> centre.getChart().getData() != null, 5000);   // the year's trend the server worked out

        assertEquals("小纤", ((TextView) app.view(R.id.tvName)).getText().toString());
        LineDataSet weights = (LineDataSet) centre.getChart().getData().getDataSets().get(0);
        assertEquals(2, weights.getValues().size());   // a point a day of the last year
        // The first point is the later reading of that day, 70.5 kg, not 71 kg. The reading from
        // 400 days ago is left out.
        assertEquals(70.5f, weights.getValues().get(0).getY(), 0.01f);
        assertEquals(69f, weights.getValues().get(1).getY(), 0.01f);
        // The basal metabolism line shows the latest record's calorie value as a double, 1500.0.
        assertEquals("基础代谢：1500.0", ((TextView) app.view(R.id.activity_weight_report_jcdx)).getText().toString());
    }
}
