/*
 * Tests the points-order list and its detail screens: cancel, pay, confirm receipt, paging,
 * per-status tabs, and the goods and top-up-card details. Orders are made directly in the server
 * store by order(), which also adds one line item and a points-order record carrying the receiver
 * data. signIn sets the account's points, and toOrders opens the list from the 我的 tab and waits
 * for a row. Assertions then read the rows, the intents of the screens that open, and the store.
 */
package cn.sellazo.mvp.main.mine.order;

import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.framework.base.common.FragmentAdapter;
import cn.sellazo.mvp.main.mine.order.fragment.IntegralOrderFragment;
import cn.sellazo.mvp.main.mine.order.fragment.model.IntegralOrderBean;
import cn.sellazo.mvp.main.mine.order.orderdetail.IntegralOrderDetailActivity;
import cn.sellazo.mvp.main.mine.order.orderdetail.recharcarddetail.RecharCardDetailActivity;
import cn.sellazo.mvp.main.mine.shopintegral.productdetail.ProductDetailActivity;
import cn.sellazo.mvp.webview.kefu.KefuActivity;
import cn.sellazo.mvp.webview.mixwebview.MixWebViewActivity;
import cn.sellazo.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IntegralOrderTest {

    private static final String PHONE = "13500135000";

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    private Store store() {
        return backend.server.store();
    }

    /** A points order of the account as the server keeps it: kind 1 goods, 2 top-up card; one 水杯 a order. */
    private Store.Order order(String status, String kind, int integral, double amount) {
        Store store = store();
        synchronized (store) {
            // Every order here has type "5". The status codes map to the labels asserted below:
            // "1" shows 待付款, "3" offers 确认收货, "10" is 已完成 and "0" is 已取消.
            Store.Order o = store.newOrder(store.accountByPhone(PHONE).userId, "5", status);
            o.integral = integral;
            o.amount = amount;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("productNo", "JF1001");
            item.put("productName", "纤客运动水杯");
            item.put("quantity", "1");
            item.put("integral", String.valueOf(integral));
            item.put("normalPrice", String.valueOf(amount));
            o.items.add(item);
            Store.PointsOrder p = new Store.PointsOrder();
            p.kind = kind;
            p.consigneeName = "王小纤";
            p.consigneePhone = "13800138000";
            p.consigneeAddress = "广东省广州市天河区体育西路1号";
            // The points-order record is keyed by the order number. kind "1" is goods and "2" is a
            // top-up card, which picks the detail screen that a row opens.
            store.pointsOrders.put(o.orderNo, p);
            return o;
        }
    }

    /** Signs in with the points; 我的 → 我的订单 once the orders are made. */
    private void signIn(int points) {
        app.signIn(backend.server, PHONE);
        synchronized (store()) {
            store().accountByPhone(PHONE).integral = points;
        }
    }

    private IntegralOrderActivity toOrders() {
        app.click(R.id.tab_four).run(500);
        app.clickItem("我的订单");
        IntegralOrderActivity screen = app.until(IntegralOrderActivity.class, 5000);
        // A row text starting with 订单号： means the first page has loaded.
        app.await(() -> app.texts().stream().anyMatch(t -> t.startsWith("订单号：")), 5000);
        return screen;
    }

    /** The status of the first order of the 全部 tab. */
    private String rowStatus() {
        // app.view returns the first view with this id, so this reads the top row of the list
        // shown.
        return ((TextView) app.view(R.id.activity_integral_shop_order_fragment_item_top_status)).getText().toString();
    }

    @Test
    public void cancellingAnUnpaidOrderGivesThePointsBack() {
        signIn(100);
        Store.Order o = order("1", "1", 50, 0);
        toOrders();
        assertTrue(app.texts().contains("订单号：" + o.orderNo));
        app.clickText("取消订单");
        app.clickInDialog("确认取消订单？", R.id.dialog_common_confirm);

        // Cancelling an unpaid 50-point order with 100 points on the account leaves 150, because
        // the spent points come back.
        assertTrue(app.await(() -> "已取消".equals(rowStatus()), 5000));
        synchronized (store()) {
            assertEquals("0", o.status);
            assertEquals(150, store().accountByPhone(PHONE).integral);
        }
    }

    @Test
    public void theListPagesFifteenOrdersAtATime() {
        signIn(0);
        // Sixteen orders: the first page shows 15, and the pull-up loads the 16th. Each count
        // subtracts the list's footer row.
        for (int i = 0; i < 16; i++) {
            order("10", "1", 10, 0);
        }
        toOrders();
        ListView list = app.view(R.id.activity_shop_order_fragment_lv);
        assertEquals(15, list.getAdapter().getCount() - 1);   // and the footer

        app.pullUp(R.id.activity_shop_order_fragment_lv);
        app.await(() -> list.getAdapter().getCount() - 1 == 16, 5000);
        assertEquals(16, list.getAdapter().getCount() - 1);
    }

    @Test
    public void payingAnOrderOpensTheCashierWithIt() {
        signIn(0);
        Store.Order o = order("1", "1", 50, 9.9);
        toOrders();
        app.clickText("去付款");

        MixWebViewActivity cashier = app.until(MixWebViewActivity.class, 5000);
        // The cashier gets the order number, the amount as the string "9.9" from the double, and
        // order type "5".
        assertEquals(o.orderNo, cashier.getIntent().getStringExtra("orderNo"));
        assertEquals("9.9", cashier.getIntent().getStringExtra("payableAmount"));
        assertEquals("5", cashier.getIntent().getStringExtra("orderType"));
    }

    @Test
    public void aReceivedOrderIsDoneAndCanBeBoughtAgain() {
        signIn(0);
        Store.Order o = order("3", "1", 100, 0);
        toOrders();
        app.clickText("确认收货");
        app.clickInDialog("确认收货？", R.id.dialog_common_confirm);
        assertTrue(app.await(() -> "已完成".equals(rowStatus()), 5000));
        // o is the store's own object, so its change from "3" to "10" is visible once the row
        // shows 已完成.
        assertEquals("10", o.status);

        app.clickText("再次兑换");
        ProductDetailActivity product = app.until(ProductDetailActivity.class, 5000);
        // 再次兑换 opens the product of the order's line item, JF1001.
        assertEquals("JF1001", product.getIntent().getStringExtra("productNo"));
    }

    @Test
    public void eachTabListsTheOrdersOfItsStatus() {
        signIn(0);
        Store.Order waiting = order("3", "1", 100, 0);
        order("1", "1", 100, 0);
        order("10", "1", 100, 0);
        toOrders();
        app.recreate();   // turned: the tabs reload the pages that the screen kept
        // tab3_r is the third tab, pager index 2. Only the status-"3" order of the three should be
        // listed there.
        app.click(R.id.activity_shop_order_tab3_r);

        ViewPager pager = app.view(R.id.activity_shop_order_vp);
        // The adapter's getItem gives the fragment at the current index. The wait checks that
        // fragment's own list, footer excluded.
        IntegralOrderFragment tab = (IntegralOrderFragment) ((FragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        app.await(() -> tab.getListView() != null && tab.getListView().getAdapter().getCount() - 1 == 1, 5000);   // the tab's orders, from the server
        assertEquals(2, pager.getCurrentItem());
        assertEquals(1, tab.getListView().getAdapter().getCount() - 1);
        assertEquals(waiting.orderNo, ((IntegralOrderBean) tab.getListView().getAdapter().getItem(0)).getOrderNo());
    }

    @Test
    public void aGoodsOrderShowsItsDeliveryAndLogistics() {
        signIn(0);
        Store.Order o = order("3", "1", 100, 0);
        synchronized (store()) {
            // Status "3" is recorded with a note, and the detail screen must show that note next
            // to the receiver's name and address.
            store().orderStatus(o, "3", "已付款，仓库 GZ01 已发货");
        }
        toOrders();
        app.clickItem("订单号：" + o.orderNo);
        app.until(IntegralOrderDetailActivity.class, 5000);
        app.await(() -> app.texts().contains("王小纤"), 5000);
        assertTrue(app.texts().contains("广东省广州市天河区体育西路1号"));
        assertTrue(app.texts().contains("已付款，仓库 GZ01 已发货"));

        app.click(R.id.activity_shop_order_detail2_log_re);
        MixWebViewActivity logistics = app.until(MixWebViewActivity.class, 5000);
        // The web screen opens with mixtype 15 and the order number.
        assertEquals(15, logistics.getIntent().getIntExtra("mixtype", 0));
        assertEquals(o.orderNo, logistics.getIntent().getStringExtra("orderNo"));
    }

    @Test
    public void aTopUpCardOrderShowsItsPhoneAndCustomerService() {
        signIn(0);
        // Kind "2" makes the row open the top-up-card detail. The phone it shows is the consignee
        // phone stored by order().
        Store.Order o = order("1", "2", 500, 0);
        toOrders();
        app.clickItem("订单号：" + o.orderNo);
        app.until(RecharCardDetailActivity.class, 5000);
        assertTrue(app.await(() -> app.texts().contains("待付款"), 5000));
        assertTrue(app.texts().contains("13800138000"));

        app.click(R.id.activity_shop_integral_order_detail_recharcard_online_kefu);
        app.until(KefuActivity.class, 5000);
    }
}
