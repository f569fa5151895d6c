/*
 * Tests healthv3's HealthFragment by swapping it into MainActivity in place of the tab's fragment.
 * The tests tap its menu and header controls. open finds a grid item by its title and returns the
 * screen in front. back finishes that screen and waits for MainActivity, so each open starts from
 * the fragment. Measuring from it ends on the report of the healthreport package, not
 * healthreport2.
 */
package cn.sellazo.mvp.main.healthv3;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.support.v4.app.FragmentManager;
import android.widget.GridView;
import android.widget.TextView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.mvp.main.MainActivity;
import cn.sellazo.mvp.main.healthv2.HealthSteps;
import cn.sellazo.mvp.main.healthv2.healthreport.HealthReportActivity;
import cn.sellazo.mvp.main.healthv2.history.vp.HealthHistoryContainerActivity;
import cn.sellazo.mvp.main.healthv2.usexplain.UsexplainActivity;
import cn.sellazo.mvp.main.healthv3.datecenter.DateCenterActivity;
import cn.sellazo.mvp.main.healthv3.wabao.WaBaoActivity;
import cn.sellazo.mvp.main.mine.mine2.adapter.Mine2Adapter;
import cn.sellazo.server.Store;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HealthV3Test {

    private static final String PHONE = "13500135006";

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    @After
    public void stepOff() {
        // Clears the scale reading set by the measuring test.
        HealthSteps.stepOff();
    }

    /** healthv3's HealthFragment in place of the tab's (nothing in the app hosts it). */
    private void shownInPlaceOfTheTab(MainActivity main) {
        FragmentManager fragments = main.getSupportFragmentManager();
        // commitNow adds the fragment at once, so its views exist when the tests look them up
        // after the run below.
        fragments.beginTransaction().remove(fragments.getFragments().get(0))
                .add(android.R.id.content, new HealthFragment()).commitNow();
        app.run(1000);
    }

    /** Taps the menu item of the title; returns the screen it opened. */
    private Activity open(String title) {
        GridView menu = app.view(R.id.gvApp);
        Mine2Adapter items = (Mine2Adapter) menu.getAdapter();
        // Every item with the title is clicked, and its position is also passed as the id.
        for (int i = 0; i < items.getCount(); i++) {
            if (title.equals(items.getItems().get(i).getTitle())) {
                menu.performItemClick(null, i, i);
            }
        }
        app.run(500);
        // Returns the screen in front after the click, which is MainActivity itself when nothing
        // opened.
        return app.screen();
    }

    private void back() {
        // Finishing rather than pressing back leaves the fragment's state untouched for the next
        // open.
        app.screen().finish();
        app.until(MainActivity.class, 1000);
    }

    @Test
    public void itsHomeShowsTheLatestAndItsButtonsOpenWhatTheyName() {
        MainActivity main = HealthSteps.onHealthTab(app, backend.server, PHONE);
        // 75 / (1.65 × 1.65) = 27.55, which the fragment shows as "27.5".
        Store.Measurement m = HealthSteps.measured(backend.server, PHONE, "小纤", "2026-03-02 08:00:00", 75, 32);
        shownInPlaceOfTheTab(main);
        app.await(() -> "27.5".equals(((TextView) app.view(R.id.tvBmi)).getText().toString()), 5000);   // the latest, from the server
        assertEquals("27.5", ((TextView) app.view(R.id.tvBmi)).getText().toString());

        assertTrue(open("目标体重") instanceof DateCenterActivity);
        back();
        assertTrue(open("历史记录") instanceof HealthHistoryContainerActivity);
        back();
        Activity report = open("数据中心");
        assertTrue(report instanceof HealthReportActivity);
        // 数据中心 opens the report on the latest record, whose id measured returned.
        assertEquals(m.id, report.getIntent().getStringExtra("dataId"));
        back();
        assertTrue(open("挖宝藏") instanceof WaBaoActivity);
        back();
        app.click(R.id.ivHeader);
        // The header opens the popup of family members, as it does on the healthv2 tab.
        assertTrue(shadowOf(app.app).getLatestPopupWindow().isShowing());   // the family members to pick
        app.click(R.id.ivUsexplain);
        assertTrue(app.screen() instanceof UsexplainActivity);
    }

    @Test
    public void measuringFromItOpensTheReportV1() {
        MainActivity main = HealthSteps.onHealthTab(app, backend.server, PHONE);
        shownInPlaceOfTheTab(main);
        // Bluetooth on and someone on the scale, so 使用体脂秤 measures without any dialog.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        HealthSteps.stepOn(60.5, 500);
        open("使用体脂秤");   // the measuring screen, then the report

        app.until(HealthReportActivity.class, 10000);
        synchronized (backend.server.store()) {
            // No measurements are seeded in this test, so the first stored record is the one the
            // scale just submitted.
            assertEquals(60.5, backend.server.store().measurements.get(0).weight, 0.01);
        }
    }
}
