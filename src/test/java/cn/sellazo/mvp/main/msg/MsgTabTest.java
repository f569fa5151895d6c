/*
 * Robolectric tests that drive the app's message tab through AppDriver, against a stub server that
 * the Backend.Running rule supplies to each test. They cover the four categories and their read
 * icons, a system message's detail, a transaction message that opens its order's logistics page, a
 * notice page and its share intent, an empty category, and the server's paging and per-account
 * read state. The helpers chain in a fixed order: openTab clicks the tab and waits for four rows,
 * tap clicks a row, and openCategory runs both. Data is seeded straight into the server's Store
 * while holding the store's monitor, before the screens that read it are opened.
 */
package cn.sellazo.mvp.main.msg;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;
import android.widget.ListView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.mvp.main.msg.model.NewMsgBean;
import cn.sellazo.mvp.main.msg.msgdetils.MsgDetilsActivity;
import cn.sellazo.mvp.main.msg.msgdetils.systemmsgdetils.ISystemMsgDetilsActivity;
import cn.sellazo.mvp.webview.WebViewActivity;
import cn.sellazo.server.Store;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static cn.sellazo.mvp.webview.Http.get;
import static cn.sellazo.mvp.webview.Http.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MsgTabTest {

    /**
     * The account each test signs in with.
     */
    private static final String PHONE = "13700137000";

    private final AppDriver app = new AppDriver();
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh driver and a
     * fresh rule around it.
     */
    @Rule
    public final Backend.Running backend = new Backend.Running();

    /** Opens the 消息 tab and taps the category's row. */
    private ListView openCategory(int row) {
        openTab();
        return tap(row);
    }

    /** Opens the 消息 tab, once it lists the server's categories. */
    private ListView openTab() {
        app.click(R.id.tab_first);
        ListView list = app.view(R.id.lvMsg);
        // Four children means the server's category list has been drawn. The boolean from await is
        // discarded, so a timeout here only shows up later as a failed lookup or assertion.
        app.await(() -> list.getChildCount() == 4, 5000);
        return list;
    }

    /** Waits, at most 5 s, until the screen shows the text (the server's reply may still be on its way). */
    private boolean shows(String text) {
        return app.await(() -> app.texts().contains(text), 5000);
    }

    private ListView tap(int row) {
        ListView list = app.view(R.id.lvMsg);
        // Both the position and the id passed are the row index.
        list.performItemClick(list.getChildAt(row), row, row);
        app.run(1000);
        // The detail screen reuses the id lvMsg for its own list, so this returns the message list
        // of the opened category. It returns null when the tap did not bring up MsgDetilsActivity.
        return app.screen() instanceof MsgDetilsActivity ? (ListView) app.view(R.id.lvMsg) : null;
    }

    @Test
    public void theTabShowsEachCategoryWithItsReadState() {
        app.signIn(backend.server, PHONE);
        ListView list = openTab();
        String[] titles = {"系统消息", "交易物流", "活动通知", "在线客服"};
        // Entry i pairs with titles[i]. The check uses the file-name suffix, so only the end of
        // imgUrl has to match.
        String[] icons = {"msg_unread.png", "msg_read.png", "msg_unread.png", "msg_read.png"};   // welcome message, no order, notices
        for (int i = 0; i < titles.length; i++) {
            NewMsgBean category = (NewMsgBean) list.getItemAtPosition(i);
            assertEquals(titles[i], category.getTitle());
            assertTrue(category.getImgUrl().endsWith(icons[i]));
        }
    }

    @Test
    public void aSystemMessageOpensWithItsBody() {
        app.signIn(backend.server, PHONE);
        ListView list = openCategory(0);
        assertTrue(shows("欢迎来到纤客"));
        // Taps the first message in the list that openCategory returned.
        list.performItemClick(list.getChildAt(0), 0, 0);

        app.until(ISystemMsgDetilsActivity.class, 1000);
        assertTrue(shows("系统消息详情"));
        // The texts are joined and searched, so the body only has to appear inside some shown
        // text, not equal a whole one.
        assertTrue(String.join("", app.texts()).contains("欢迎使用纤客体脂秤"));
    }

    @Test
    public void aTransactionMessageOpensTheLogisticsOfItsOrder() throws Exception {
        app.signIn(backend.server, PHONE);
        Store store = backend.server.store();
        String orderNo;
        // The order is made and moved to status "2" with the log text "商品已发货". The test then
        // expects that text to show as a message in category 1.
        synchronized (store) {
            Store.Order o = store.newOrder(store.accountByPhone(PHONE).userId, "1", "1");
            store.orderStatus(o, "2", "商品已发货");
            orderNo = o.orderNo;
        }
        ListView list = openCategory(1);
        assertTrue(shows("商品已发货"));
        list.performItemClick(list.getChildAt(0), 0, 0);

        WebViewActivity web = app.until(WebViewActivity.class, 1000);
        assertTrue(shows("物流详情"));
        WebView page = web.getWebView();
        String url = shadowOf(page).getLastLoadedUrl();
        // The WebView is expected to load the logistics endpoint on the stub server, with the
        // order number as its query.
        assertEquals(backend.server.baseUrl() + "appfatTeacherlogisticsInformation?orderNo=" + orderNo, url);
        String html = get(url);
        // The newest log entry has to come before the order's first entry, "订单已提交，等待付款".
        assertTrue(html.indexOf("商品已发货") < html.indexOf("订单已提交，等待付款"));
        // Robolectric's WebView does not finish pages by itself, so the test calls the app's
        // WebViewClient directly. The client then loads the hideTitle script call, and the page
        // served has to define that function.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        assertEquals("javascript:hideTitle(true)", shadowOf(page).getLastLoadedUrl());
        assertTrue(html.contains("function hideTitle"));
    }

    @Test
    public void aNoticeOpensItsPageAndShares() throws Exception {
        ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ShareActivity");
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        // Registers an activity under that component that answers ACTION_SEND for text/plain, so
        // that the app's share has a target to resolve.
        shadowOf(app.app.getPackageManager()).addActivityIfNotPresent(wechat);
        shadowOf(app.app.getPackageManager()).addIntentFilterForActivity(wechat, send);
        app.signIn(backend.server, PHONE);
        ListView list = openCategory(2);
        assertTrue(shows("春季减脂挑战赛开始报名"));   // the newest first
        list.performItemClick(list.getChildAt(0), 0, 0);

        WebViewActivity web = app.until(WebViewActivity.class, 1000);
        assertTrue(shows("春季减脂挑战赛开始报名"));
        String url = shadowOf(web.getWebView()).getLastLoadedUrl();
        assertTrue(get(url).contains("连续 21 天每天测量"));
        app.click(R.id.title_rightImage);
        // The last intent the driver saw leave the app is the chooser. The share intent itself
        // sits in its EXTRA_INTENT.
        Intent chooser = app.outside.get(app.outside.size() - 1);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(url));
    }

    @Test
    public void anEmptyCategoryShowsTheNoDataView() {
        app.signIn(backend.server, PHONE);
        // A newly signed-in account has no orders, so category 1 (交易物流) has nothing to list.
        openCategory(1);
        assertTrue(shows("暂无动态!"));
    }

    /** The accounts' unread categories, as newMsgList tells them. */
    private String unread(Store.Account a) throws Exception {
        StringBuilder ids = new StringBuilder();
        for (JsonElement e : reply("newMsgList", "", a).getAsJsonObject("data").getAsJsonArray("array")) {
            if (e.getAsJsonObject().get("imgUrl").getAsString().endsWith("msg_unread.png")) {
                ids.append(e.getAsJsonObject().get("id").getAsString());
            }
        }
        return ids.toString();
    }

    private JsonObject reply(String key, String form, Store.Account a) throws Exception {
        // Posts the form to baseUrl + key, passing the account's userId and token to Http.post,
        // and parses the reply as a JSON object.
        return JsonParser.parseString(post(backend.server.baseUrl() + key, form, a.userId, a.token)).getAsJsonObject();
    }

    @Test
    public void messagesPageByFifteenAndEachAccountReadsItsOwn() throws Exception {
        Store store = backend.server.store();
        Store.Account a, b;
        synchronized (store) {
            a = store.createAccount("13700137001");
            b = store.createAccount("13700137002");
            // Fixed tokens, so that reply can send them for each account.
            a.token = "a";
            b.token = "b";
            for (int i = 0; i < 20; i++) {
                store.message(a.userId, "2", "商品已发货", "订单号：" + i, "");
            }
        }
        // The page number is appended to this form on each request.
        String pages = "userID=" + a.userId + "&classId=2&pageSize=15&page=";
        assertEquals(15, reply("newMsgdDetils", pages + 1, a).getAsJsonObject("data").getAsJsonArray("array").size());
        // After page 1 has returned 15 of the 20 messages, category 2 still counts as unread.
        assertEquals("123", unread(a));
        assertEquals(5, reply("newMsgdDetils", pages + 2, a).getAsJsonObject("data").getAsJsonArray("array").size());
        // Page 3 lies past the 20 messages and is answered with code 402 instead of an empty page.
        // After page 2 has served the last 5, category 2 drops out of the unread ids.
        assertEquals("402", reply("newMsgdDetils", pages + 3, a).get("code").getAsString());
        assertEquals("13", unread(a));

        reply("appqueryMsgList", "page=1&pageSize=15", b);
        assertEquals("1", unread(b));
        // What b reads leaves a's read state as it was.
        assertEquals("13", unread(a));
        // b asking for a's messages by a's userID is answered with code 403.
        assertEquals("403", reply("newMsgdDetils", "userID=" + a.userId + "&classId=1&page=1&pageSize=15", b).get("code").getAsString());
    }
}
