/*
 * Drives the app under Robolectric against a local backend through AppDriver, covering the picture
 * viewer, the ad page in the web view and its download hand-off, the debug screen's button, the
 * agreement screen and Mainctivity's declaration. Most tests first sign in with PHONE against
 * backend.server and then start a screen by intent. The ad test instead grants permissions and
 * launches the app, waiting for AdverticementActivity. Screen text is checked through app.texts(),
 * and views are found by id through app.view and app.click.
 */
package cn.sellazo.mvp.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ImageView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.Mainctivity;
import cn.sellazo.R;
import cn.sellazo.mvp.app.ads.AdverticementActivity;
import cn.sellazo.mvp.debug.DebugActivity;
import cn.sellazo.mvp.main.shop.voucher.mine.MineVoucherActivity;
import cn.sellazo.mvp.main.viewpic.ViewPicActivitiy;
import cn.sellazo.mvp.main.viewpic.model.PicBean;
import cn.sellazo.mvp.user.agreement.AgreementActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The plain web page, the picture viewer (opened by the community's screens) and the screens nothing opens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static final String PHONE = "13900139001";

    /**
     * JUnit makes a new test instance per test, so each test gets its own driver.
     */
    private final AppDriver app = new AppDriver();
    /**
     * The rule runs the backend around each test; its server gives the base URL for file links and
     * is used for sign-in.
     */
    @Rule
    public final Backend.Running backend = new Backend.Running();

    @Test
    public void thePictureViewerPagesFromThePositionAndSavesAPicture() {
        app.signIn(backend.server, PHONE);
        PicBean pictures = new PicBean();
        String base = backend.server.baseUrl();
        // Three URLs with an empty middle entry; the page count asserted below is 2, so the test
        // expects the empty entry to be left out.
        pictures.setPicUrl(Arrays.asList(base + "files/ad_start.png", "", base + "files/invite_bg.png"));
        // The extras are the PicBean under "data" and the starting page under "position", which is
        // checked against getCurrentItem.
        app.start(new Intent(app.app, ViewPicActivitiy.class).putExtra("data", pictures).putExtra("position", 1));
        ViewPager pager = app.view(R.id.activity_view_pic_vp);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Moves back to page 0, the ad_start.png entry, before saving it.
        pager.setCurrentItem(0);
        app.run(1000).click(R.id.activity_view_pic_save);

        // The saved picture is expected in the "zjj" folder under external storage.
        File dir = new File(Environment.getExternalStorageDirectory(), "zjj");
        // dir.list() is null until the folder exists, hence the null check; the wait, up to 5000,
        // passes on exactly one non-empty file.
        assertTrue(app.await(() -> dir.list() != null && dir.list().length == 1 && new File(dir, dir.list()[0]).length() > 0, 5000));
    }

    @Test
    public void aPlainLinkOpensInTheWebViewAndItsDownloadsInTheBrowser() {
        app.grantPermissions().launch();
        // Waits up to 6000 for the ad screen, then up to 4000 for the ad image to get a drawable.
        app.until(AdverticementActivity.class, 6000);
        assertTrue(app.await(() -> ((ImageView) app.view(R.id.activity_ads_img)).getDrawable() != null, 4000));   // the ad the server sent
        app.click(R.id.activity_ads_img);
        WebView page = app.until(WebViewActivity.class, 1000).getWebView();
        // Clicking the ad loads the ad's HTML page from the backend's files into the web view.
        assertEquals(backend.server.baseUrl() + "files/ad_start.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(app.texts().contains("文章详情"));

        String apk = backend.server.baseUrl() + "files/sellazo-shop.apk";
        // Calls the web view's download listener directly, as if the page linked to an APK, with
        // the APK MIME type and a length of 1.
        shadowOf(page).getDownloadListener().onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 1);
        app.run(100);
        // The newest intent in app.outside must carry the APK URL as its data, so the download is
        // handed out of the app.
        assertEquals(apk, app.outside.get(app.outside.size() - 1).getDataString());
    }

    @Test
    public void theDebugScreensButtonOpensMyVouchers() {
        app.signIn(backend.server, PHONE);
        app.start(new Intent(app.app, DebugActivity.class));
        app.click(R.id.activity_debug_shop_mine);
        // Waits up to 1000 for the vouchers screen that the debug button opens.
        app.until(MineVoucherActivity.class, 1000);
    }

    @Test
    public void theAgreementScreenShowsTheAgreementAndBackClosesIt() {
        app.signIn(backend.server, PHONE);
        Activity agreement = app.start(new Intent(app.app, AgreementActivity.class));
        assertTrue(app.texts().contains("注册协议"));
        // The joined texts are searched, so the agreement body passes even when it is spread over
        // several text views.
        assertTrue(String.join("", app.texts()).contains("纤客用户注册协议"));
        app.click(R.id.title_leftImage);
        // The title bar's left image closes the screen.
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void mainctivityIsDeclaredAndShowsItsLayout() {
        Intent open = new Intent(app.app, Mainctivity.class);
        // A non-null resolveActivity means the manifest declares the activity; no sign-in is
        // needed for this check.
        assertNotNull(app.app.getPackageManager().resolveActivity(open, 0));
        assertNotNull(app.start(open).findViewById(R.id.activity_main_fragment_contain));
    }
}
