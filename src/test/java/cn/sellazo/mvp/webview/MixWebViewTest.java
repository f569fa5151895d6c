/*
 * Covers MixWebViewActivity: the help centre reached from the mine tab, the page each mixtype
 * builds from the server state, and the cashier, whose exit leads to an unpaid result and the
 * points orders. Orders are made directly in the Store under its lock. order, cashier and PHONE
 * are package-visible and reused by PayWebTest. PostingWebView, set as a shadow, records the
 * cashier's POST so the test can replay it over HTTP.
 */
package cn.sellazo.mvp.webview;

import android.content.Intent;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.mvp.main.mine.mine2.MineTabTest;
import cn.sellazo.mvp.main.mine.order.IntegralOrderActivity;
import cn.sellazo.mvp.webview.kefu.KefuActivity;
import cn.sellazo.mvp.webview.mixwebview.MixWebViewActivity;
import cn.sellazo.mvp.webview.paysuccess.PaySuccessActivity;
import cn.sellazo.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import static cn.sellazo.mvp.webview.Http.get;
import static cn.sellazo.mvp.webview.Http.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostingWebView.class)
public class MixWebViewTest {

    /**
     * Package-visible so PayWebTest signs in the same account that order looks up.
     */
    static final String PHONE = "13800138001";

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    /** A new order of the type for the signed-in account. */
    static Store.Order order(Backend.Running backend, String type, double amount) {
        Store store = backend.server.store();
        synchronized (store) {
            Store.Order o = store.newOrder(store.accountByPhone(PHONE).userId, type, "0");
            o.amount = amount;
            return o;
        }
    }

    /** Opens the cashier as the points order screens do (IntegralOrderFragmentPresenter). */
    static MixWebViewActivity cashier(AppDriver app, Store.Order o) {
        // mixtype 1 opens the cashier; the other extras carry the order number, amount and type
        // the page is posted with.
        return (MixWebViewActivity) app.start(new Intent(app.app, MixWebViewActivity.class).putExtra("mixtype", 1)
                .putExtra("orderNo", o.orderNo).putExtra("payableAmount", String.valueOf(o.amount)).putExtra("opt", "3")
                .putExtra("orderType", o.orderType).putExtra("payFlag", "1").putExtra("integral", "1"));
    }

    private String loaded() {
        return shadowOf(((MixWebViewActivity) app.screen()).getWebView()).getLastLoadedUrl();
    }

    @Test
    public void theHelpCentreOfTheMineTabLeadsToCustomerService() throws Exception {
        app.signIn(backend.server, PHONE);
        // Waits until MineTabTest.coach finds something, which happens once the tab's replies have
        // added their menu items.
        app.click(R.id.tab_four).await(() -> MineTabTest.coach(app) != null, 5000);   // the tab's replies, which add menu items
        MineTabTest.tapMenu(app, "帮助中心");
        app.until(MixWebViewActivity.class, 2000);
        assertEquals(backend.server.baseUrl() + "apphelpCenter", loaded());
        assertTrue(get(loaded()).contains("体脂秤连不上怎么办？"));
        // The title's right text leads from help to customer service.
        app.click(R.id.title_rightText);
        app.until(KefuActivity.class, 1000);
    }

    @Test
    public void eachMixtypeLoadsItsPageBuiltFromTheState() throws Exception {
        app.signIn(backend.server, PHONE);
        // A rent order of 299 and a points order of 0; the points order is given a shipping status
        // and message for its logistics page.
        Store.Order rent = order(backend, "7", 299);
        Store.Order points = order(backend, "5", 0);
        synchronized (backend.server.store()) {
            backend.server.store().orderStatus(points, "3", "积分商品已发货");
        }
        String base = backend.server.baseUrl();
        // Each row holds the mixtype, the order it needs (or null), the page path, and a text the
        // page must contain.
        Object[][] pages = {{3, null, "appfatTeacherStandard", "如实解读会员的体脂报告"}, {4, null, "appreturnPolicy", "七天无理由退货"},
                {16, null, "appknowledge", "体脂率多少算正常？"}, {12, rent, "apprentOrderDetail", "押金：¥299.00"},
                {15, points, "appfatTeacherlogisticsInformation", "积分商品已发货"}};
        for (Object[] p : pages) {
            Intent open = new Intent(app.app, MixWebViewActivity.class).putExtra("mixtype", (int) p[0]);
            String url = base + p[2];
            // Pages tied to an order get its number both as an extra and as the orderNo query the
            // loaded URL must carry.
            if (p[1] != null) {
                open.putExtra("orderNo", ((Store.Order) p[1]).orderNo);
                url += "?orderNo=" + ((Store.Order) p[1]).orderNo;
            }
            app.start(open);
            assertEquals(url, loaded());
            assertTrue(get(url).contains((String) p[3]));
        }
        // pages of what the state does not hold
        assertTrue(get(base + "apprentOrderDetail?orderNo=" + points.orderNo).contains("未找到该租秤订单"));
        assertTrue(get(base + "appfatTeacherlogisticsInformation?orderNo=1").contains("未找到"));
        assertTrue(post(base + "appcheckstand", "orderNo=" + rent.orderNo + "&orderType=7&userId=1", null, null).contains("订单不存在"));
    }

    @Test
    public void leavingTheCashierConfirmedShowsTheOrderUnpaidAndItsOrders() throws Exception {
        app.signIn(backend.server, PHONE);
        Store.Order o = order(backend, "5", 12.5);
        MixWebViewActivity cashier = cashier(app, o);
        assertTrue(app.texts().contains("收银台"));
        // The cashier page is loaded by POST; the shadow keeps its URL and form, and replaying
        // them shows the order number and the amount formatted as 12.50.
        PostingWebView web = Shadow.extract(cashier.getWebView());
        assertEquals(backend.server.baseUrl() + "appcheckstand", web.postedUrl);
        String page = post(web.postedUrl, web.postedData, null, null);
        assertTrue(page.contains(o.orderNo) && page.contains("¥12.50"));

        // Back, then confirm, leaves the cashier for the result screen with the payment error
        // text; its right text leads to the points orders.
        app.click(R.id.title_leftImage).clickInDialog("确认退出收银台?", R.id.dialog_common_confirm);
        app.until(PaySuccessActivity.class, 1000);
        assertTrue(String.join("", app.texts()).contains("支付出现异常"));
        app.click(R.id.title_rightText);
        app.until(IntegralOrderActivity.class, 1000);
    }
}
