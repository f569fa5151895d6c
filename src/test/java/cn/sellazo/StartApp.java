package cn.sellazo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;

import cn.sellazo.mvp.app.ads.AdverticementActivity;
import cn.sellazo.mvp.app.guide.GuideActivity;
import cn.sellazo.mvp.main.MainActivity;
import cn.sellazo.mvp.user.login.LoginActivity;
import cn.sellazo.mvp.user.perfectinfo.PerfectInfoActivity;
import cn.sellazo.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The start command (tools/start.sh): runs the app from its launcher in Robolectric with the backend
 * stand-in, the way a person would on a first start (guide, SMS login, profile, the main screen and its
 * tabs) and then on the next start (straight from the ad to the main screen). It prints each screen it
 * reaches (activity and visible texts) and saves a PNG of each in target/screens/.
 * Not part of the test run (the pom excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static final String PHONE = "13800138000";

    /**
     * The screens system property overrides the output folder; without it the PNGs land in
     * target/screens.
     */
    private final File dir = new File(System.getProperty("screens", "target/screens"));
    private final AppDriver app = new AppDriver();
    /**
     * Shared counter that prefixes each file name so the files sort in the order the screens were
     * reached: the first print writes 01-splash.png, the second 02-ad.png.
     */
    private int count;

    private void print(String name) throws Exception {
        Activity screen = app.screen();
        File png = new File(dir, String.format("%02d-%s.png", ++count, name));
        app.screenshot(png);
        System.out.println("== " + screen.getClass().getName() + "  (" + png + ")");
        System.out.println("   " + String.join(" | ", app.texts()));
    }

    @Test
    public void start() throws Exception {
        StubServer server = Backend.start();
        System.out.println("Backend stand-in at " + server.baseUrl());
        app.grantPermissions().launch();
        print("splash");

        System.out.println("-- first start");
        app.until(AdverticementActivity.class, 6000);
        app.run(1500);
        print("ad");
        app.until(GuideActivity.class, 8000);
        print("guide");
        ViewPager pager = app.view(R.id.ac_guide_vp);
        // Jumps to the last guide page by index: with 4 pages, getCount() - 1 gives item 3.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        app.run(500);
        print("guide-last");
        // Clicks every pager child that has a click listener instead of looking up one view by id;
        // only the pages near the current one are attached as children.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }

        app.until(LoginActivity.class, 3000);
        print("login");
        app.type(R.id.etPhone, PHONE).click(R.id.tvGetCode);
        app.await(() -> server.smsCode(PHONE) != null, 5000);
        String code = server.smsCode(PHONE);
        System.out.println("   SMS code from the server's log: " + code);
        app.type(R.id.etCheckCode, code).click(R.id.tvLogin);

        app.until(PerfectInfoActivity.class, 5000);
        app.run(500);
        print("profile-step1");
        app.type(R.id.etName, "小纤").click(R.id.llWoman).click(R.id.tvNext);
        print("profile-step2");
        app.click(R.id.tvDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 4 selects the fifth month.
        picker.updateDate(1990, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.run(200);
        print("profile-step2-birthday");
        app.click(R.id.tvNext);
        print("profile-step3");
        app.click(R.id.tvNext);

        app.until(MainActivity.class, 5000);
        app.run(3000);
        print("main-health-guide");
        // Dismisses the tip overlays one at a time, letting the looper run 300 ms between clicks;
        // the loop ends once clickText reports no click.
        while (app.clickText("我知道了")) {
            app.run(300);
        }
        print("main-health");
        // tabs and names are parallel arrays: entry i of one must match entry i of the other, so a
        // tab added to one needs a name in the other.
        int[] tabs = {R.id.tab_first, R.id.tab_second, R.id.tab_four, R.id.tab_zero};
        String[] names = {"main-messages", "main-community", "main-mine", "main-health-again"};
        for (int i = 0; i < tabs.length; i++) {
            app.click(tabs[i]).run(1500);
            print(names[i]);
            while (app.clickText("我知道了")) {
                app.run(300);
            }
        }

        System.out.println("-- next start");
        // The second launch keeps the prefs and database of the first, so no guide or login is
        // expected before MainActivity.
        app.launch();
        print("splash-again");
        app.until(AdverticementActivity.class, 6000);
        app.until(MainActivity.class, 8000);
        app.run(1500);
        print("main-next-start");
        server.stop();
    }
}
