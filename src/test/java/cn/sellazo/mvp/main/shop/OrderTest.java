/*
 * Robolectric tests of the app's shop orders against the stub server. They cover buying from the
 * product detail through to the cashier, leaving the cashier to the pay result and on to the order
 * list, the status tabs with cancel, confirm receipt and pay again, and the tabs of
 * Order2Activity. Orders are seeded straight into the Store by order(status). The list helpers
 * find the OrderFragment for an orderType among the child fragments of the screen's first
 * fragment, and read either all of its adapter items or only its drawn rows.
 */
package cn.sellazo.mvp.main.shop;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.mvp.main.shop.createorder.OrderCreateActivity;
import cn.sellazo.mvp.main.shop.order.OrderActivity;
import cn.sellazo.mvp.main.shop.order.fragment.OrderFragment;
import cn.sellazo.mvp.main.shop.order.fragment.model.OrderBean;
import cn.sellazo.mvp.main.shop.order2.Order2Activity;
import cn.sellazo.mvp.main.shop.productdetail.ProductDetailActivity;
import cn.sellazo.mvp.webview.mixwebview.MixWebViewActivity;
import cn.sellazo.mvp.webview.paysuccess.PaySuccessActivity;
import cn.sellazo.server.StubServer;
import cn.sellazo.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    private static final String PHONE = "13300133000";

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    private Store.Account account() {
        // Looks the account up by phone number. Every caller runs after app.signIn for PHONE.
        return backend.server.store().accountByPhone(PHONE);
    }

    /** A shop order of the account on the server, in the status, for one P1002. */
    private Store.Order order(String status) {
        Store store = backend.server.store();
        synchronized (store) {
            // Created as order type "1", the same type that ordersOf(userId, "1") later queries.
            Store.Order o = store.newOrder(account().userId, "1", status);
            // The pay-again test expects the cashier to receive this amount as "97.90".
            o.amount = 97.9;
            o.items.add(StubServer.map("productNo", "P1002", "productName", "代餐奶昔 草莓味", "productPrice", "89.90", "quantity", "1"));
            return o;
        }
    }

    /** The order list of the tab (orderType 1 全部 ... 5 已取消) on the screen's shop orders. */
    private ListView orders(int orderType) {
        // Every child of the first fragment is cast to OrderFragment, so a child of any other type
        // would throw ClassCastException.
        Fragment shopOrders = ((FragmentActivity) app.screen()).getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : shopOrders.getChildFragmentManager().getFragments()) {
            if (((OrderFragment) f).getOrderType() == orderType) {
                return ((OrderFragment) f).getListView();
            }
        }
        // No child fragment has that orderType.
        throw new AssertionError("no tab " + orderType);
    }

    private List<String> orderNos(int orderType) {
        List<String> nos = new ArrayList<>();
        ListView list = orders(orderType);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Only OrderBean items count; any other kind of adapter item is skipped.
            if (list.getAdapter().getItem(i) instanceof OrderBean) {
                nos.add(((OrderBean) list.getAdapter().getItem(i)).getOrderNo());
            }
        }
        return nos;
    }

    private View row(int orderType, Store.Order o) {
        ListView list = orders(orderType);
        // Only rows that are currently laid out are searched, so the order's row has to be drawn
        // on the tab. Rows with no order-number view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.activity_shop_order_fragment_item_orderNo) != null && ("订单号：" + o.orderNo)
                    .contentEquals(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.activity_shop_order_fragment_item_orderNo)).getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(o.orderNo + " is not on tab " + orderType);
    }

    @Test
    public void anOrderGoesToTheCashierAndLeavingItShowsUnpaidThenTheOrder() {
        app.signIn(backend.server, PHONE);
        // The address is added before shopping, so the create-order screen has a receiver to show.
        Store.Address a = new Store.Address();
        a.receiver = "王小纤";
        a.phone = "13812345678";
        a.provinceId = "11";
        a.addr = "建国路 8 号";
        synchronized (backend.server.store()) {
            backend.server.store().addAddress(account().userId, a);
        }
        app.click(R.id.tab_four).run(500);
        app.clickItem("纤客商城");
        app.await(() -> app.texts().contains("代餐奶昔 草莓味"), 5000);
        app.clickItem("代餐奶昔 草莓味");
        app.until(ProductDetailActivity.class, 2000);
        app.await(() -> app.texts().contains("库存200件"), 5000);
        // Plus raises the quantity from 1 to 2 before buying, so the total is 2 × 89.90 = 179.80,
        // plus the 8.0 shown, which gives 实付款 ￥187.80.
        app.click(R.id.activity_product_detail_product_plus).click(R.id.activity_product_detail_buy);
        app.until(OrderCreateActivity.class, 2000);
        assertTrue(app.await(() -> app.texts().containsAll(java.util.Arrays.asList("王小纤", "+ ￥8.0", "实付款：￥187.80")), 5000));

        app.click(R.id.activity_shop_create_order_submit);
        Intent cashier = app.until(MixWebViewActivity.class, 3000).getIntent();
        // The submit created the account's only type-"1" order.
        Store.Order o = backend.server.store().ordersOf(account().userId, "1").get(0);
        assertEquals(o.orderNo, cashier.getStringExtra("orderNo"));
        // The payable amount arrives as "187.8", without the trailing zero that the list's pay
        // button sends ("97.90").
        assertEquals("187.8", cashier.getStringExtra("payableAmount"));
        assertEquals(1, cashier.getIntExtra("mixtype", 0));

        // Pressing back at the cashier and confirming the dialog leads to the pay result, which
        // reports a payment problem. Its right-hand title text then opens the order list.
        app.screen().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.clickInDialog("确认退出收银台?", R.id.dialog_common_confirm);
        app.until(PaySuccessActivity.class, 2000);
        assertTrue(((android.widget.TextView) app.view(R.id.activity_pay_success_pay_status)).getText().toString().startsWith("支付出现异常"));
        app.click(R.id.title_rightText);
        app.until(OrderActivity.class, 2000);
        assertTrue(app.await(() -> app.texts().containsAll(java.util.Arrays.asList("待付款", "合计：￥187.80", "x2")), 3000));
        // Leaving the cashier leaves the order unpaid, in status "1".
        assertEquals("1", o.status);
    }

    @Test
    public void theOrdersListByStatusCancelConfirmAndPayAgain() {
        app.signIn(backend.server, PHONE);
        // Two unpaid orders (one to cancel, one to pay) and one in status "3" to confirm receipt
        // of.
        Store.Order toCancel = order("1"), toPay = order("1"), toReceive = order("3");
        app.click(R.id.tab_four).run(500);
        app.clickItem("纤客订单");
        app.until(OrderActivity.class, 2000);
        // Tab 1 (全部) has to list all three before any row is used.
        app.await(() -> orderNos(1).size() == 3, 3000);

        row(1, toCancel).findViewById(R.id.activity_shop_order_fragment_item_cancel).performClick();
        app.clickInDialog("确认取消订单？", R.id.dialog_common_confirm);
        // Cancelling moves the order to status "0", and tab 5 then lists only that order.
        assertTrue(app.await(() -> "0".equals(toCancel.status), 3000));
        app.click(R.id.activity_shop_order_tab5_r);
        assertTrue(app.await(() -> orderNos(5).equals(java.util.Arrays.asList(toCancel.orderNo)), 3000));
        app.click(R.id.activity_shop_order_tab3_r);
        app.await(() -> orderNos(3).size() == 1, 3000);
        row(3, toReceive).findViewById(R.id.activity_shop_order_fragment_item_getGood).performClick();
        app.clickInDialog("确认收货？", R.id.dialog_common_confirm);
        // Confirming receipt moves the order from "3" to "10".
        assertTrue(app.await(() -> "10".equals(toReceive.status), 3000));

        app.click(R.id.activity_shop_order_tab2_r);
        // With toCancel no longer in status "1", tab 2 lists only toPay.
        app.await(() -> orderNos(2).equals(java.util.Arrays.asList(toPay.orderNo)), 3000);
        row(2, toPay).findViewById(R.id.activity_shop_order_fragment_item_pay).performClick();
        Intent cashier = app.until(MixWebViewActivity.class, 2000).getIntent();
        assertEquals(toPay.orderNo, cashier.getStringExtra("orderNo"));
        assertEquals("97.90", cashier.getStringExtra("payableAmount"));
    }

    @Test
    public void order2ShowsTheShopOrdersAndThePointsOrders() {
        app.signIn(backend.server, PHONE);
        Store.Order o = order("1");
        // Order2Activity is started directly instead of through the menus.
        app.start(new Intent(app.app, Order2Activity.class));
        assertTrue(app.await(() -> orderNos(1).contains(o.orderNo), 3000));
        app.click(R.id.llIntegralOrder);
        // The points-order switch moves the pager to page 1.
        assertEquals(1, ((ViewPager) app.view(R.id.vpOrder)).getCurrentItem());
    }
}
