/*
 * Checks the 我的 tab of the main screen against a running stub backend: its header and follow
 * counters, the screen each menu title starts, and how becoming an attested coach swaps the apply
 * entry for the cloud-service entry. Test data is written straight into the server's Store under
 * its lock, and the app then reads it through its usual requests. The static helpers other and
 * card are also imported by FollowsTest to seed accounts and fetch a user's invitation card.
 * tapMenu and coach work the tab's menu and read the coach data the tab has loaded.
 */
package cn.sellazo.mvp.main.mine.mine2;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.TextView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.db.PersionDao;
import cn.sellazo.mvp.main.MainActivity;
import cn.sellazo.mvp.main.mine.gsystem.GSystemActivity;
import cn.sellazo.mvp.main.mine.mine2.adapter.Mine2Adapter;
import cn.sellazo.mvp.main.mine.mine2.bodyfat.BodyFatAgreeActivity;
import cn.sellazo.mvp.main.mine.mine2.bodyfat.authentication.AuthenticationActivity;
import cn.sellazo.mvp.main.mine.mine2.model.Mine2Bean;
import cn.sellazo.mvp.main.mine.mine2.model.ParentBean;
import cn.sellazo.mvp.main.mine.mine2.recommender.RecommenderActivity;
import cn.sellazo.mvp.main.mine.order.IntegralOrderActivity;
import cn.sellazo.mvp.main.mine.shopintegral.ShopIntegralActivity;
import cn.sellazo.mvp.main.shop.ShopActivity;
import cn.sellazo.mvp.main.shop.order.OrderActivity;
import cn.sellazo.mvp.webview.mixwebview.MixWebViewActivity;
import cn.sellazo.server.Store;
import cn.sellazo.server.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private static final String PHONE = "13600136000";

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    /** Another account with a profile, as the store holds it. */
    public static Store.Account other(Store store, String phone, String nickName) {
        synchronized (store) {
            Store.Account a = store.createAccount(phone);
            // The nickname lives on the person record keyed by the account's mainId, not on the
            // account itself, and it is what lists and the home page show.
            store.persons.get(a.mainId).nickName = nickName;
            return a;
        }
    }

    /** A picture of the user's invitation card, as the server draws it. */
    public static File card(StubServer server, String userId) throws Exception {
        // The picture is saved to external storage under a name built from the user id;
        // REPLACE_EXISTING lets a second call for the same user overwrite it instead of failing.
        File card = new File(Environment.getExternalStorageDirectory(), "card" + userId + ".png");
        // The image is fetched over HTTP from the stub server's card path, so the backend must be
        // running.
        try (InputStream in = new URL(server.baseUrl() + "card/" + userId + ".png").openStream()) {
            Files.copy(in, card.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return card;
    }

    /** Taps the title in the tab's menu. */
    public static void tapMenu(AppDriver app, String title) {
        GridView grid = app.view(R.id.activity_main_mine2_gv);
        List<Mine2Bean> items = ((Mine2Adapter) grid.getAdapter()).getItems();
        // Matches on the adapter's item titles, not on views, so the item need not be laid out;
        // every matching index is clicked, and a title that isn't there clicks nothing without
        // failing.
        for (int i = 0; i < items.size(); i++) {
            if (title.equals(items.get(i).getTitle())) {
                grid.performItemClick(null, i, i);
            }
        }
    }

    /** What the tab got of the user's coach, with which 我的体脂师 opens (the tab doesn't show it), or null while it hasn't come. */
    @SuppressWarnings("unchecked")
    public static BaseBean<ParentBean> coach(AppDriver app) {
        // Returns the presenter field of the first MineFragment attached to MainActivity; the
        // screen must be MainActivity, or the cast throws ClassCastException.
        for (Fragment f : ((MainActivity) app.screen()).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (BaseBean<ParentBean>) app.presenterField(f, "parentBean");
            }
        }
        throw new AssertionError("no 我的 tab");
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    private List<String> menu() {
        List<String> titles = new ArrayList<>();
        for (Mine2Bean item : ((Mine2Adapter) ((GridView) app.view(R.id.activity_main_mine2_gv)).getAdapter()).getItems()) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    /** Taps the menu title; the screen it starts. */
    private Intent open(String title) {
        tapMenu(app, title);
        // getNextStartedActivity gives null when the tap started no activity, which the
        // cloud-service check relies on.
        return shadowOf(app.app).getNextStartedActivity();
    }

    @Test
    public void theTabShowsTheHeaderAndCountersAndEachTitleOpensItsScreen() {
        Store store = backend.server.store();
        Store.Account a = other(store, "13700137001", "阿花"), b = other(store, "13700137002", "阿强");
        app.signIn(backend.server, PHONE);
        synchronized (store) {
            Store.Account me = store.accountByPhone(PHONE);
            me.introduction = "每天称一称";
            // Follows are stored as "follower>followed" strings: me follows a, and a and b follow
            // me, which gives 1 followed and 2 fans.
            store.follows.add(me.userId + ">" + a.userId);
            store.follows.add(a.userId + ">" + me.userId);
            store.follows.add(b.userId + ">" + me.userId);
        }
        // Waiting for the fans count to read 2 makes sure the counters have loaded before the
        // header assertions run.
        app.click(R.id.tab_four).await(() -> "2".equals(text(R.id.activity_main_mine2_fansNum)), 3000);

        assertEquals("小纤", text(R.id.activity_main_mine2_tvName));
        assertEquals("每天称一称", text(R.id.activity_main_mine2_jianjie));
        assertEquals("1", text(R.id.activity_main_mine2_followNum));
        assertEquals("2", text(R.id.activity_main_mine2_fansNum));
        assertTrue(menu().containsAll(Arrays.asList("我的体脂师", "申请成为体脂师")));
        // 我的体脂师 opens with the coach data, so the loop over the titles starts only once coach() is
        // non-null.
        app.await(() -> coach(app) != null, 5000);   // the coach's reply, which follows the user home's
        Class<?>[] screens = {ShopActivity.class, OrderActivity.class, ShopIntegralActivity.class, IntegralOrderActivity.class,
                GSystemActivity.class, RecommenderActivity.class, cn.sellazo.mvp.main.mine.mine2.invitation2.InvitationFriendActivity.class,
                BodyFatAgreeActivity.class};
        String[] titles = {"纤客商城", "纤客订单", "积分商城", "我的订单", "成长体系", "我的体脂师", "邀请好友", "申请成为体脂师"};
        for (int i = 0; i < titles.length; i++) {
            // titles and screens are parallel arrays: the title at each index must start the class
            // at the same index. The title is passed as the assertion message, so a failure names
            // the entry.
            assertEquals(titles[i], screens[i].getName(), open(titles[i]).getComponent().getClassName());
        }
        // The invitation-code button opens a dialog instead of a screen, so it is checked by the
        // dialog's text.
        app.click(R.id.activity_mine2_ib_code).dialog("我的邀请码", 2000);
        Intent help = open("帮助中心");
        assertEquals(MixWebViewActivity.class.getName(), help.getComponent().getClassName());
        // The help centre opens the mixed web view; mixtype must arrive as 11, while the default 0
        // would mean the extra is absent.
        assertEquals(11, help.getIntExtra("mixtype", 0));
    }

    @Test
    public void anAttestedUserBecomesACoachAndTheMenuOffersTheCloudService() {
        app.signIn(backend.server, PHONE);
        // The apply entry is awaited because it appears only once the user's info has arrived.
        app.click(R.id.tab_four).await(() -> menu().contains("申请成为体脂师"), 5000);   // with the user's info
        tapMenu(app, "申请成为体脂师");
        app.until(BodyFatAgreeActivity.class, 2000);
        app.click(R.id.activity_shop_bodyfat_agreement_agreement).until(AuthenticationActivity.class, 2000);
        app.type(R.id.activity_shop_bodyfat_authentication_name, "张小纤").type(R.id.activity_shop_bodyfat_authentication_idcard, "110105199005201237");
        app.click(R.id.activity_shop_bodyfat_authentication_to);
        // The first ID number is refused with a toast and the form stays open; the second differs
        // only in its last digit and is accepted.
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        app.type(R.id.activity_shop_bodyfat_authentication_idcard, "110105199005201236").click(R.id.activity_shop_bodyfat_authentication_to);

        app.until(MainActivity.class, 3000);
        Store store = backend.server.store();
        synchronized (store) {
            // The attestation is checked on both sides: the server's userType for the account
            // becomes "2", and the local PersionDao copy of the current person reads 已认证.
            assertEquals("2", store.accountByPhone(PHONE).userType);
        }
        assertEquals("已认证", new PersionDao(app.app).queryCurrent().getIsAttest());
        // The menu is checked again after a fresh start of the app, with a longer wait for
        // MainActivity to come up.
        app.launch();   // the next start
        app.until(MainActivity.class, 12000);
        app.click(R.id.tab_four).await(() -> menu().contains("云服务"), 3000);
        assertFalse(menu().contains("申请成为体脂师"));
        // With no companion app installed, 云服务 starts no activity and instead asks in a dialog
        // whether to download it.
        assertEquals(null, open("云服务"));
        app.clickInDialog("去下载", R.id.dialog_common_confirm);
        // app.outside collects the intents sent out of the app; the last one must carry the stub
        // server's appdownload URL.
        assertEquals(backend.server.baseUrl() + "appdownload", app.outside.get(app.outside.size() - 1).getDataString());

        PackageInfo shop = new PackageInfo();   // once the companion app is installed, it is opened
        shop.packageName = "cn.sellazo.shop";
        shadowOf(app.app.getPackageManager()).installPackage(shop);
        // A launcher ResolveInfo is registered for the package, so a MAIN/LAUNCHER intent scoped
        // to it resolves to an activity; installing the package alone gives it none.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "cn.sellazo.shop";
        launcher.activityInfo.name = "cn.sellazo.shop.Main";
        shadowOf(app.app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("cn.sellazo.shop"), launcher);
        open("云服务");
        app.clickInDialog("是否打开", R.id.dialog_common_confirm);
        // This time the dialog asks whether to open the app, and the intent leaving the app
        // targets the companion package.
        assertEquals("cn.sellazo.shop", app.outside.get(app.outside.size() - 1).getComponent().getPackageName());
    }
}
