package cn.sellazo.mvp.main.healthv2;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import android.view.View;
import android.widget.ListView;

import cn.sellazo.AppDriver;
import cn.sellazo.R;
import cn.sellazo.framework.base.model.Persioner;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.MainActivity;
import cn.sellazo.server.StubServer;
import cn.sellazo.server.Store;

import static org.robolectric.Shadows.shadowOf;

/** Test support for the health screens: the health tab after sign-in, the scale, measurements on the server, WeChat. */
public final class HealthSteps {

    private HealthSteps() {
    }

    /** Signs in (with the family members), waits for the tab's latest evaluation and closes the health tab's first-use guides. */
    public static MainActivity onHealthTab(AppDriver app, StubServer server, String phone, String... children) {
        MainActivity main = app.signIn(server, phone, children);
        RefreshLayout tab = main.findViewById(R.id.activity_main_healthv2_refreshLayout);
        app.await(() -> !tab.isRefreshing(), 5000);   // the spinner stops with the server's reply
        while (app.clickText("我知道了")) {
            app.run(300);
        }
        return main;
    }

    /** Picks the person of the name in the tab's user list; waits until the tab shows an evaluation (each one picked has measurements). */
    public static void switchTo(AppDriver app, MainActivity main, String name) {
        main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.ivHeader).performClick();
        app.run(100);
        ListView list = shadowOf(app.app).getLatestPopupWindow().getContentView().findViewById(R.id.mListView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((Persioner) list.getAdapter().getItem(i)).getNickName())) {
                list.performItemClick(null, i, 0);
            }
        }
        app.await(() -> main.findViewById(R.id.activity_main_healthv2_weightTips).getVisibility() == View.VISIBLE, 5000);
    }

    /** Someone of the weight (kg) stands on the scale, whose electrodes measure the impedance (ohm). */
    public static void stepOn(double weight, double impedance) {
        System.setProperty("scale.weight", String.valueOf(weight));
        System.setProperty("scale.impedance", String.valueOf(impedance));
    }

    public static void stepOff() {
        System.clearProperty("scale.weight");
        System.clearProperty("scale.impedance");
    }

    /** A measurement on the server for the person of the account named nickName, at the time (yyyy-MM-dd HH:mm:ss). */
    public static Store.Measurement measured(StubServer server, String phone, String nickName, String time, double weight, double fat) {
        Store store = server.store();
        synchronized (store) {
            Store.Account a = store.accountByPhone(phone);
            Store.Measurement m = new Store.Measurement();
            for (Store.Person p : store.persons.values()) {
                if (p.userId.equals(a.userId) && p.nickName.equals(nickName)) {
                    m.personId = p.id;
                }
            }
            m.userId = a.userId;
            m.createTime = time;
            m.weight = weight;
            m.fat = fat;
            m.water = 55;
            m.bone = 2.4;
            m.muscle = 75;
            m.visceralFat = 5;
            m.calorie = 1400;
            m.bmi = weight / (1.65 * 1.65);
            return store.addMeasurement(m);
        }
    }

    /** The account's points on the server. */
    public static int points(StubServer server, String phone) {
        synchronized (server.store()) {
            return server.store().accountByPhone(phone).integral;
        }
    }

    /** WeChat is installed: an app that takes what is shared (ACTION_SEND). */
    public static void weChatInstalled(Application app) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName share = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(share);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(share, filter);
    }
}
