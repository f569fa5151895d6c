/*
 * Drives the measuring flow from the tab's measure button through MeasureActivity to the report.
 * The scale is faked by the system properties HealthSteps.stepOn sets, and Bluetooth and location
 * are set through Robolectric shadows. Each test checks the server's measurements for the
 * account's mainId through measured(). The @After method clears the scale properties and the
 * static debug flag, so the next test starts with nobody on the scale.
 */
package cn.sellazo.mvp.main.healthv2;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.mvp.main.MainActivity;
import cn.sellazo.mvp.main.healthv2.healthreport2.HealthReportActivity;
import cn.sellazo.mvp.main.healthv2.measure.MeasureActivity;
import cn.sellazo.mvp.user.addsubuser.AddSubUserActivity;
import cn.sellazo.server.Store;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeasureTest {

    private static final String PHONE = "13500135000";

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    @After
    public void stepOff() {
        HealthSteps.stepOff();
        // The flag is static and the search-failure test sets it, so it is reset here.
        AppConfig.isDebugModel = false;
    }

    private List<Store.Measurement> measured() {
        Store store = backend.server.store();
        synchronized (store) {
            // Only the account's main person's records are counted. The person-mismatch test
            // checks the whole store instead.
            return store.measurementsOf(store.accountByPhone(PHONE).mainId);
        }
    }

    private static void bluetoothOn() {
        // With the adapter on, the flow goes straight to the scale instead of asking to turn
        // Bluetooth on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @Test
    public void measuringOnTheScaleSubmitsTheResultAndShowsTheReport() {
        HealthSteps.onHealthTab(app, backend.server, PHONE);
        bluetoothOn();
        // 60.5 kg at 500 Ω; the impedance lets the scale work out body fat.
        HealthSteps.stepOn(60.5, 500);
        app.click(R.id.activity_main_healthv2_measure);   // the measuring screen, then the report

        app.until(HealthReportActivity.class, 10000);
        // The 18.7 % is computed from weight and impedance, not seeded. The server record must
        // then carry the same value.
        assertTrue(app.await(() -> app.texts().contains("18.7%"), 3000));   // 体脂率 the scale worked out
        // Checks that the submit reached the server without a network error toast.
        assertFalse(ShadowToast.showedToast("网络异常"));
        assertEquals(1, measured().size());
        assertEquals(60.5, measured().get(0).weight, 0.01);
        assertEquals(18.7, measured().get(0).fat, 0.01);
    }

    @Test
    public void locationAndBluetoothAreAskedForBeforeMeasuring() {
        HealthSteps.onHealthTab(app, backend.server, PHONE);
        LocationManager location = (LocationManager) app.app.getSystemService(Context.LOCATION_SERVICE);
        // With location off, the measure button first asks to open the location settings.
        shadowOf(location).setLocationEnabled(false);
        app.click(R.id.activity_main_healthv2_measure);
        app.clickInDialog(app.app.getString(R.string.gpsNotifyMsg), R.id.dialog_common_confirm);
        // Confirming the dialog starts the system location settings screen, the last intent sent
        // out of the app.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, app.outside.get(app.outside.size() - 1).getAction());

        shadowOf(location).setLocationEnabled(true);
        app.click(R.id.activity_main_healthv2_measure);
        // With location on, the next check is Bluetooth. Confirming should enable the adapter.
        app.clickInDialog("请求打开蓝牙", R.id.dialog_common_confirm);
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        // the system tells that Bluetooth is on: the app goes on measuring
        HealthSteps.stepOn(60.5, 500);
        app.app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        app.until(HealthReportActivity.class, 10000);
        assertEquals(1, measured().size());
    }

    @Test
    public void withNobodyOnTheScaleTheSearchFailsAndReconnectingMeasuresLater() {
        HealthSteps.onHealthTab(app, backend.server, PHONE);
        AppConfig.isDebugModel = true;   // the debug mode of the About screen: the BLE trace goes to the server
        bluetoothOn();
        app.click(R.id.activity_main_healthv2_measure);
        app.until(MeasureActivity.class, 1000);
        // 18 s of run time outlasts the 15 s search named in the logged trace. With nobody on the
        // scale, the flow should end on the step-3 failure view.
        app.run(18000);
        assertTrue(app.view(R.id.activity_main_healthv2_measure_step3).isShown());

        HealthSteps.stepOn(60.5, 500);
        // Reconnect, now with someone on the scale, should measure and submit.
        app.click(R.id.activity_main_healthv2_measure_step3_reconnect);
        app.until(HealthReportActivity.class, 10000);
        assertEquals(1, measured().size());
        synchronized (backend.server.store()) {
            // The first trace entry's third field holds the 15 s search failure text.
            assertTrue(backend.server.store().bleLogs.get(0)[2].contains("15s未能检测到蓝牙"));
        }
    }

    @Test
    public void withoutContactOnTheElectrodesTheMeasurementFails() {
        HealthSteps.onHealthTab(app, backend.server, PHONE);
        bluetoothOn();
        // Zero impedance stands for bare feet missing the electrodes. The weight alone is not
        // enough, and nothing should be stored.
        HealthSteps.stepOn(60.5, 0);
        app.click(R.id.activity_main_healthv2_measure);
        app.until(MeasureActivity.class, 1000);
        // 6 s is long enough for the flow to reach its failure step.
        app.run(6000);

        assertTrue(app.view(R.id.activity_main_healthv2_measure_step4).isShown());
        assertEquals("测量失败，请下秤重测", ShadowToast.getTextOfLatestToast());
        assertTrue(measured().isEmpty());
    }

    @Test
    public void aWeightFarFromTheLastOneAsksWhetherItIsTheSamePerson() {
        MainActivity main = HealthSteps.onHealthTab(app, backend.server, PHONE, "小明");
        // 小明's last weight is 70 kg. The new 60.5 kg, 9.5 kg off, should prompt the same-person
        // question.
        HealthSteps.measured(backend.server, PHONE, "小明", "2026-01-05 08:00:00", 70, 30);
        // Picking 小明 makes the reading below one for him, compared against his 70 kg.
        HealthSteps.switchTo(app, main, "小明");
        bluetoothOn();
        HealthSteps.stepOn(60.5, 500);
        app.click(R.id.activity_main_healthv2_measure);

        app.clickInDialog("本人吗", R.id.dialog_common_cancel);   // 去添加
        app.until(AddSubUserActivity.class, 2000);
        assertEquals(1, app.screen().getIntent().getIntExtra("INT_DATA", 0));
        synchronized (backend.server.store()) {
            assertEquals(1, backend.server.store().measurements.size());   // only the one before
        }
    }
}
