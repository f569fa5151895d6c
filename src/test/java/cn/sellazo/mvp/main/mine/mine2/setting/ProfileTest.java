/*
 * Drives the profile, settings and about screens against the backend. It covers photo uploads,
 * editing the introduction, nickname and height, clearing the cache, debug mode and the update
 * download. Helpers open the profile from the 我的 tab, answer the last started gallery intent with
 * a file URI, type into the app's input dialogs, and poll the server store under its lock until a
 * check on the account holds. Every test signs in with the same phone, and assertions read the
 * server's account and person records.
 */
package cn.sellazo.mvp.main.mine.mine2.setting;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.db.PersionDao;
import cn.sellazo.framework.utils.SpUtils;
import cn.sellazo.mvp.main.MainActivity;
import cn.sellazo.mvp.main.mine.mine2.introduce.IntroduceActivity;
import cn.sellazo.mvp.main.mine.mine2.setting.information.UserInformationActivity;
import cn.sellazo.mvp.main.mine.mine2.setting.information.about.AboutActivity;
import cn.sellazo.server.Store;

import com.lvfq.pickerview.lib.WheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private static final String PHONE = "13600136000";

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    /** 我的 → the settings icon: the profile page, once the tab has the user's home. */
    private void openProfile() {
        app.signIn(backend.server, PHONE);
        // The name label shows the seeded nickname only once the home reply has filled the tab, so
        // the settings icon is clicked after that.
        app.click(R.id.tab_four).await(() -> "小纤".equals(((TextView) app.view(R.id.activity_main_mine2_tvName)).getText().toString()), 3000);
        app.click(R.id.ivSetting).until(UserInformationActivity.class, 2000);
    }

    /** The account's state on the server, once the check holds. */
    private void onServer(Function<Store.Account, Boolean> check) {
        Store store = backend.server.store();
        // await polls up to five seconds and takes the store's lock on each poll, the same lock
        // the tests hold when they write. A check that never holds makes assertTrue fail.
        assertTrue(app.await(() -> {
            synchronized (store) {
                return check.apply(store.accountByPhone(PHONE));
            }
        }, 5000));
    }

    private Store.Person me(Store.Account a) {
        // The person record is found by the account's mainId. Head image, nickname and height are
        // read from it rather than from the account.
        return backend.server.store().persons.get(a.mainId);
    }

    /** The photo sheet's album: the gallery hands back a picture. */
    private void pickPicture() throws Exception {
        // The file is written after the album click, since only the result intent points at it.
        // The last outside intent is the gallery request, and answering it with RESULT_OK hands
        // back the file URI.
        app.clickInDialog("相册", R.id.action_sheet_album);
        File picture = new File(Environment.getExternalStorageDirectory(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(app.screen()).receiveResult(app.outside.get(app.outside.size() - 1), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // run(200) lets the picked picture be handled before the caller starts polling the server.
        app.run(200);
    }

    private void typeInDialog(String title, String text) {
        Dialog dialog = app.dialog(title, 3000);
        ((EditText) dialog.getWindow().getDecorView().findFocus()).setText(text);
        dialog.findViewById(R.id.dialog_common_confirm).performClick();
        app.run(100);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theProfileUploadsPhotosAndSavesTheIntroductionAndTheEditedFields() throws Exception {
        // A 4096-byte file in the cache gives clear-cache something to delete. Afterwards the
        // label must read 0K and the directory must be empty.
        Files.write(new File(app.app.getCacheDir(), "old.bin").toPath(), new byte[4096]);
        openProfile();
        app.click(R.id.activity_main_mine2_setting_clearcache);
        assertTrue(app.await(() -> "0K".equals(((TextView) app.view(R.id.activity_main_mine2_setting_cache)).getText().toString()), 3000));
        assertEquals(0, app.app.getCacheDir().list().length);
        // With no before-photo yet, the after-photo button only shows a toast.
        app.click(R.id.activity_main_mine2_intrduce_information_fatAfter);
        assertEquals("请先上传减肥前照片", ShadowToast.getTextOfLatestToast());
        app.click(R.id.activity_main_mine2_intrduce_information_cv);
        pickPicture();
        onServer(a -> me(a).headimgurl.startsWith("upload/"));
        app.click(R.id.activity_main_mine2_intrduce_information_fatBefore);
        pickPicture();
        onServer(a -> a.fatBefore.startsWith("upload/"));
        app.await(() -> app.screen().findViewById(R.id.activity_main_mine2_intrduce_information_fatBefore2).isShown(), 5000);   // the photo, once its upload is answered
        // Tapping the shown before-photo opens a sheet whose cancel-id button carries 删除. Clicking
        // it deletes the photo, so the server field becomes empty.
        app.click(R.id.activity_main_mine2_intrduce_information_fatBefore2).clickInDialog("删除", R.id.action_sheet_cancel);
        onServer(a -> a.fatBefore.isEmpty());

        app.click(R.id.activity_main_mine2_intrduce_information_introdution_cv);
        typeInDialog("简介", "每天称一称");
        onServer(a -> "每天称一称".equals(a.introduction));
        app.click(R.id.activity_main_mine2_intrduce_information_ninkName_cv);
        typeInDialog("昵称", "纤纤");
        app.click(R.id.activity_main_mine2_intrduce_information_height_cv);
        ((WheelView) shadowOf(app.app).getLatestPopupWindow().getContentView().findViewById(R.id.wv_option)).setCurrentItem(70);
        // Nickname and height are checked only after the back arrow. The local PersionDao must
        // then hold the same height as the server.
        app.clickInPopup(R.id.btnSubmit).click(R.id.title_leftImage);

        onServer(a -> "纤纤".equals(me(a).nickName) && "170".equals(me(a).heigth));
        app.until(MainActivity.class, 3000);
        assertEquals("170", new PersionDao(app.app).queryCurrent().getHeight());
    }

    @Test
    public void theHomePagesProfileEditorShowsAndSavesTheIntroductionAndTheNickname() {
        app.signIn(backend.server, PHONE);
        Store store = backend.server.store();
        synchronized (store) {
            // The introduction is set on the server before the editor opens, so the editor has to
            // show the server's value.
            store.accountByPhone(PHONE).introduction = "每天称一称";
        }
        app.click(R.id.tab_four).click(R.id.activity_main_mine2_intro_ll).until(IntroduceActivity.class, 2000);
        app.await(() -> app.texts().contains("小纤"), 5000);
        app.click(R.id.activity_main_mine2_intrduce_top_person_ll)
                .until(cn.sellazo.mvp.main.mine.mine2.introduce.information.UserInformationActivity.class, 2000);
        assertEquals("每天称一称", ((TextView) app.view(R.id.activity_main_mine2_intrduce_information_introdution)).getText().toString());

        app.click(R.id.activity_main_mine2_intrduce_information_introdution_cv);
        typeInDialog("简介", "一月瘦五斤");
        onServer(a -> "一月瘦五斤".equals(a.introduction));
        app.click(R.id.activity_main_mine2_intrduce_information_ninkName_cv);
        typeInDialog("昵称", "纤纤");
        // Here the back arrow returns to IntroduceActivity, which the last wait checks.
        app.click(R.id.title_leftImage);
        onServer(a -> "纤纤".equals(me(a).nickName));
        app.until(IntroduceActivity.class, 3000);
    }

    @Test
    public void theSettingsScreenOpensAboutAndItsBackArrowClosesOnlyItself() {
        app.signIn(backend.server, PHONE);
        // Settings is started directly. Two back presses must close About and then Settings,
        // leaving MainActivity on screen and not finishing.
        app.start(new Intent(app.app, SettingActivity.class));
        app.click(R.id.activity_main_mine2_setting_aboutUs).until(AboutActivity.class, 2000);
        app.click(R.id.title_leftImage).until(SettingActivity.class, 1000);
        app.click(R.id.title_leftImage).until(MainActivity.class, 1000);
        assertTrue(!app.screen().isFinishing());
    }

    @Test
    public void aboutDialsMailsSwitchesDebugOnFromTheLogoAndUpdates() {
        Store store = backend.server.store();
        synchronized (store) {
            // The seeded version is changed so that an update is offered. The start-up prompt is
            // dismissed, and the About screen's check later accepts it.
            store.seed.getAsJsonObject("version").addProperty("version", "30");
        }
        // CALL_PHONE is granted up front for the call button. Its tel intent ends up second-last,
        // and the mail chooser last.
        shadowOf(app.app).grantPermissions(Manifest.permission.CALL_PHONE);
        openProfile();
        app.clickInDialog("更新提示", R.id.dialog_common_cancel);   // the start-up check: ignored
        app.click(R.id.activity_main_mine2_setting_aboutUs).until(AboutActivity.class, 2000);
        // The expected label is built from packageInfo's package name.
        assertEquals("版本号 v" + AppConfig.packageInfo.getPackageName(), ((TextView) app.view(R.id.tvVersion)).getText().toString());

        app.click(R.id.activity_about_call_us).click(R.id.activity_about_emial);
        assertEquals("tel:4000000000", app.outside.get(app.outside.size() - 2).getDataString());
        assertEquals(Intent.ACTION_CHOOSER, app.outside.get(app.outside.size() - 1).getAction());
        // Three logo taps bring up the DEBUG dialog. run(1200) lets its confirm take effect before
        // the preference and the debug row are checked.
        for (int i = 0; i < 3; i++) {
            app.click(R.id.activity_about_logo);
        }
        app.clickInDialog("DEBUG模式", R.id.dialog_common_confirm).run(1200);
        assertTrue(SpUtils.getBoolean2(app.app, "isDebugModel", false));
        assertEquals(View.VISIBLE, app.view(R.id.activity_about_debug_ll).getVisibility());

        app.click(R.id.activity_about_checkUpdate_ll).clickInDialog("更新提示", R.id.dialog_common_confirm);
        app.dialog("正在下载更新", 3000);
        // The download can take long, hence the 60-second wait. The final intent views the file
        // through a content URI with the expected authority.
        assertTrue(app.await(() -> Intent.ACTION_VIEW.equals(app.outside.get(app.outside.size() - 1).getAction()), 60000));
        assertEquals("cn.sellazo.provider", app.outside.get(app.outside.size() - 1).getData().getAuthority());
    }
}
