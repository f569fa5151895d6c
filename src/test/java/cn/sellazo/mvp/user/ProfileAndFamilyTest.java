/*
 * Tests the profile and family flows: a first login fills the three profile steps with a gallery
 * avatar, and family members are added from the user list popup or from AddSubUserActivity.
 * Another test switches to a family member, is refused the main user's tabs, and then deletes that
 * member. Each result is checked on both sides, in the server's Store (read under its lock) and in
 * the local PersionDao table. threeSteps, openUserList and position are shared helpers.
 * openUserList expects the first fragment of MainActivity to be HealthFragment.
 */
package cn.sellazo.mvp.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.framework.base.model.Persioner;
import cn.sellazo.framework.db.PersionDao;
import cn.sellazo.mvp.main.MainActivity;
import cn.sellazo.mvp.main.healthv2.HealthFragment;
import cn.sellazo.mvp.user.addsubuser.AddSubUserActivity;
import cn.sellazo.mvp.user.login.LoginActivity;
import cn.sellazo.mvp.user.perfectinfo.PerfectInfoActivity;
import cn.sellazo.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileAndFamilyTest {

    private static final String PHONE = "13700137000";

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    /**
     * Holds the store's monitor while reading, as every Store access in these tests does; returns
     * the children of the account with PHONE.
     */
    private List<Store.Person> familyOnServer() {
        Store store = backend.server.store();
        synchronized (store) {
            return store.children(store.accountByPhone(PHONE));
        }
    }

    /** Fills the three profile steps and submits them. */
    private void threeSteps(String name) {
        app.until(PerfectInfoActivity.class, 5000);
        // Lets the profile screen settle before the first tap.
        app.run(300);
        // Next with no nickname is refused with the toast checked on the next line.
        app.click(R.id.tvNext);
        assertEquals("请设置昵称", ShadowToast.getTextOfLatestToast());
        app.type(R.id.etName, name).click(R.id.llMan).click(R.id.tvNext);
        // The birthday is later asserted as 2012-06-01, so pickDate takes the month as 6 for June
        // here.
        app.click(R.id.tvDate).pickDate(2012, 6, 1).click(R.id.tvNext);
        // The third step is submitted with what it shows.
        app.click(R.id.tvNext);
    }

    private ListView openUserList(MainActivity main) {
        HealthFragment health = (HealthFragment) main.getSupportFragmentManager().getFragments().get(0);
        // Tapping the header avatar opens the user list as a popup window, read back below as the
        // latest popup.
        health.getView().findViewById(R.id.ivHeader).performClick();
        app.run(100);
        return shadowOf(app.app).getLatestPopupWindow().getContentView().findViewById(R.id.mListView);
    }

    /**
     * Searches all adapter items, not only laid-out rows, and returns the first index whose
     * nickname matches.
     */
    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((Persioner) list.getAdapter().getItem(i)).getNickName())) {
                return i;
            }
        }
        throw new AssertionError(name + " is not in the list");
    }

    /** The avatar from the gallery: the picker hands back a picture file. */
    private void avatarFromTheGallery() throws Exception {
        // Choosing the album from the action sheet fires an ACTION_PICK intent, recorded as the
        // latest entry of app.outside.
        app.click(R.id.ivHeader).clickInDialog("相册", R.id.action_sheet_album);
        Intent pick = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File picture = new File(Environment.getExternalStorageDirectory(), "me.png");
        // A 60 by 60 all-blue PNG in external storage stands as the chosen picture; its file Uri
        // is handed back as the pick's result.
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(app.screen()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Lets the app load the picture before the steps go on.
        app.run(200);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theThreeStepsSaveTheProfileAndOpenTheMainScreen() throws Exception {
        app.grantPermissions().launch();
        // Waits 11 s so the ad screen ends on its own, without the skip tap; a first start may
        // show the guide, hence the second launch.
        app.run(11000);
        if (!(app.screen() instanceof LoginActivity)) {
            app.launch();
            app.run(11000);
        }
        app.until(LoginActivity.class, 1000);
        app.type(R.id.etPhone, PHONE).click(R.id.tvGetCode);
        app.await(() -> backend.server.smsCode(PHONE) != null, 5000);
        app.type(R.id.etCheckCode, backend.server.smsCode(PHONE)).click(R.id.tvLogin);
        app.until(PerfectInfoActivity.class, 5000);
        avatarFromTheGallery();

        threeSteps("小纤");
        app.until(MainActivity.class, 5000);

        Store store = backend.server.store();
        synchronized (store) {
            // The main person is found through the account's mainId. A headimgurl under upload/
            // shows the avatar reached the server.
            Store.Person me = store.persons.get(store.accountByPhone(PHONE).mainId);
            assertEquals("小纤", me.nickName);
            assertEquals("2012-06-01", me.birthday);
            assertTrue(me.headimgurl.startsWith("upload/"));
        }
        assertEquals("2012-06-01", new PersionDao(app.app).queryCurrent().getBirthday());
    }

    @Test
    public void aFamilyMemberAddedFromTheUserListIsSavedOnBothSides() {
        MainActivity main = app.signIn(backend.server, PHONE);
        openUserList(main);
        // The add-user row opens the same three profile steps, this time for a family member.
        app.clickInPopup(R.id.rlAddUser);

        threeSteps("小明");
        app.until(MainActivity.class, 5000);

        assertEquals("小明", familyOnServer().get(0).nickName);
        // The local table holds the main user plus the new member.
        assertEquals(2, new PersionDao(app.app).queryAll().size());
    }

    @Test
    public void addSubUserScreenAddsAFamilyMember() {
        app.signIn(backend.server, PHONE);
        Intent add = new Intent(app.app, AddSubUserActivity.class).putExtra("INT_DATA", 1);
        // The start comes from the application context, so it needs FLAG_ACTIVITY_NEW_TASK.
        app.app.startActivity(add.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.until(AddSubUserActivity.class, 1000);

        app.type(R.id.activity_add_subuser_ninkName, "小红").click(R.id.llWoman);
        app.click(R.id.activity_add_subuser_age).pickDate(2015, 3, 8);
        // The height picker is accepted as it opens.
        app.click(R.id.activity_add_subuser_height).clickInPopup(R.id.btnSubmit);
        app.click(R.id.tvSubmit);

        assertTrue(app.await(() -> !familyOnServer().isEmpty(), 5000));
        assertEquals("2015-03-08", familyOnServer().get(0).birthday);
        // The local save may trail the server's, so the count is polled before it is asserted.
        app.await(() -> new PersionDao(app.app).queryAll().size() == 2, 2000);
        assertEquals(2, new PersionDao(app.app).queryAll().size());
    }

    @Test
    public void aFamilyMemberAsCurrentUserIsRefusedTheMainUsersTabsAndCanBeDeleted() {
        MainActivity main = app.signIn(backend.server, PHONE, "小明");
        ListView list = openUserList(main);
        // Picking the member's row makes it the current user.
        list.performItemClick(null, position(list, "小明"), 0);
        app.run(200);
        assertEquals("小明", new PersionDao(app.app).queryCurrent().getNickName());
        for (int tab : new int[]{R.id.tab_second, R.id.tab_four}) {   // the main user's tabs
            app.click(tab);
            assertEquals("请切换成主用户再来使用此功能", ShadowToast.getTextOfLatestToast());
            // The pager stays on its first page after each refused tab.
            assertEquals(0, ((android.support.v4.view.ViewPager) app.view(R.id.activity_main_fragment_contain)).getCurrentItem());
        }

        // The popup is opened anew each time, and the user switches back to 小纤 before deleting the
        // member.
        list = openUserList(main);
        list.performItemClick(null, position(list, "小纤"), 0);
        app.run(200);
        list = openUserList(main);
        // Builds the member's row from the adapter, since the popup's rows may not be laid out,
        // and taps its delete icon.
        list.getAdapter().getView(position(list, "小明"), null, list).findViewById(R.id.tvdelete).performClick();
        app.clickInDialog("您确定要删除此用户吗？", R.id.dialog_common_confirm);

        assertTrue(app.await(() -> familyOnServer().isEmpty(), 5000));
        // Waits for the local table to drop to the single remaining user.
        app.await(() -> new PersionDao(app.app).queryAll().size() == 1, 2000);
        assertEquals(1, new PersionDao(app.app).queryAll().size());
    }
}
