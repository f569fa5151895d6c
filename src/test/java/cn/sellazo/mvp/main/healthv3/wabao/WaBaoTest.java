/*
 * Robolectric tests of the WaBao share-buying flow against the stub backend: the goods grid and
 * detail screen, ordering shares to a picked address, the record list paged by 15, and a period
 * drawn before payment. The helpers write straight into the server's Store under its lock.
 * paidShares creates an order, marks it paid and passes it to WaBaoApi.paid; otherBuyer adds a
 * second account with a nickname. The server answers on its own threads, so each UI step waits
 * with app.await or app.until before asserting. text() reads a view that is not there as an empty
 * string, so those waits can keep polling.
 */
package cn.sellazo.mvp.main.healthv3.wabao;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.MainActivity;
import cn.sellazo.mvp.main.healthv3.wabao.allrecord.AllRecordActivity;
import cn.sellazo.mvp.main.healthv3.wabao.detail.WaBaoDetailActivity;
import cn.sellazo.mvp.main.healthv3.wabao.detail.createorder.CreateOrderActivity;
import cn.sellazo.mvp.main.healthv3.wabao.getrecord.GetRecordActivity;
import cn.sellazo.mvp.main.healthv3.wabao.model.ProduceBean;
import cn.sellazo.mvp.main.mine.address.AddressActivity;
import cn.sellazo.mvp.main.viewpic.ViewPicActivitiy;
import cn.sellazo.mvp.main.viewpic.model.PicBean;
import cn.sellazo.mvp.webview.mixwebview.MixWebViewActivity;
import cn.sellazo.server.StubServer;
import cn.sellazo.server.Store;
import cn.sellazo.server.WaBaoApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WaBaoTest {

    private static final String PHONE = "13700137000";

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    /** Shares of the period bought and paid (paid only by a test's own code: the cashier answers unpaid). */
    private void paidShares(String userId, String periodGoodID, int quantity) {
        Store store = backend.server.store();
        // The Store is also used by the server's threads, so every direct change is made while
        // holding its monitor.
        synchronized (store) {
            // Order type 6 is the type the buy flow itself creates, as the cashier check shows;
            // the status is set to 2 before WaBaoApi.paid applies the order to the period.
            Store.Order o = store.newOrder(userId, "6", "1");
            o.items.add(StubServer.map("periodGoodID", periodGoodID, "quantity", quantity));
            store.orderStatus(o, "2", "已付款");
            WaBaoApi.paid(store, o);
        }
    }

    private String otherBuyer(String phone, String name) {
        Store store = backend.server.store();
        synchronized (store) {
            Store.Account a = store.createAccount(phone);
            store.persons.get(a.mainId).nickName = name;
            return a.userId;
        }
    }

    /** The text of the view on screen, "" while it isn't shown (e.g. until the server's reply fills it). */
    private String text(int id) {
        // app.view fails with an AssertionError when the view is not on screen; catching it lets
        // await conditions retry instead of failing the test.
        try {
            return ((TextView) app.view(id)).getText().toString();
        } catch (AssertionError notShownYet) {
            return "";
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theGoodsShowTheirDetailPicturesQuantityProgressParticipantsAndExplanation() {
        // Another member owns 6 of period 2's shares, so the goods show 6 taken and 24 left, 30 in
        // all.
        paidShares(otherBuyer("13900139000", "阿宝"), "2", 6);
        app.signIn(backend.server, PHONE);
        app.start(new Intent(app.app, WaBaoActivity.class));
        GridView grid = app.view(R.id.gvShop);
        // Two goods are expected; the grid fills only after the server replies.
        app.await(() -> grid.getChildCount() == 2, 5000);
        assertTrue(app.texts().contains("已经挖走6/剩余24件"));

        // The second cell is period 2; its detail screen must be the reply before the first frame
        // is drawn.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertTrue(app.replyBeforeFirstFrame() instanceof WaBaoDetailActivity);
        assertTrue(app.await(() -> "运动手环".equals(text(R.id.tvProductName)), 5000));
        assertEquals("已经挖走6/剩余24件", text(R.id.tvCurr));
        // The quantity starts at 2, the minimum: minus at 2 gives the minimum toast and keeps 2,
        // and plus then gives 3.
        assertEquals("2", text(R.id.etProductNum));
        // darkPixels counts dark pixels of the drawn icon, which needs the NATIVE graphics mode
        // set on this test; comparing the counts checks that both icons drew and differ.
        int minus = AppDriver.darkPixels(app.view(R.id.ivJianhao));
        assertTrue(minus > 0 && AppDriver.darkPixels(app.view(R.id.ivjiahao)) > minus);   // a bar and a cross
        app.click(R.id.ivJianhao);
        assertEquals("输入数量最少为2", ShadowToast.getTextOfLatestToast());
        app.click(R.id.ivjiahao);
        assertEquals("3", text(R.id.etProductNum));

        // The banner's pager is the first child of the sibPic container; tapping its first page
        // opens the picture viewer with absolute picture URLs.
        ViewPager banner = (ViewPager) ((ViewGroup) app.view(R.id.sibPic)).getChildAt(0);
        banner.getChildAt(0).performClick();
        PicBean pics = (PicBean) app.until(ViewPicActivitiy.class, 3000).getIntent().getSerializableExtra("data");
        assertEquals(backend.server.baseUrl() + "files/wabao_band.png", pics.getPicUrl().get(0));
        // Finishing the viewer returns to the detail screen; run(300) lets it resume before the
        // next click.
        app.screen().finish();
        app.run(300).click(R.id.rlRecord);
        app.until(AllRecordActivity.class, 3000);
        // The record screen lists the other buyer with the 6 shares bought earlier.
        assertTrue(app.await(() -> app.texts().contains("拥有6注数"), 5000));
        assertTrue(app.texts().contains("阿宝"));
        app.screen().finish();

        app.run(300).click(R.id.product_detail_tab2);
        // The second tab switches the container pager to page index 1.
        assertEquals(1, ((ViewPager) app.view(R.id.nvpContainer)).getCurrentItem());
        WebView pictures = app.view(R.id.activity_product_detail_detail_web1);
        // The detail pictures are loaded as HTML through loadDataWithBaseURL, so the check looks
        // for the absolute picture URL inside that data.
        assertTrue(shadowOf(pictures).getLastLoadDataWithBaseURL().data.contains(backend.server.baseUrl() + "files/wabao_band.png"));
    }

    @Test
    public void buyingSharesMakesAnUnpaidOrderToThePickedAddressAndOpensTheCashier() {
        app.signIn(backend.server, PHONE);
        Store store = backend.server.store();
        // office is declared outside the lock so its id, read after addAddress, can later be
        // compared with the order's address.
        Store.Address office = new Store.Address();
        synchronized (store) {
            String userId = store.accountByPhone(PHONE).userId;
            // The first address added is the one the order screen shows at start.
            Store.Address home = new Store.Address();
            home.receiver = "李雷";
            store.addAddress(userId, home);
            office.receiver = "韩梅梅";
            store.addAddress(userId, office);
        }
        // Only the id is set on the bean; the detail screen gets the name and counts from the
        // server.
        ProduceBean good = new ProduceBean();
        good.setId("2");
        app.start(new Intent(app.app, WaBaoDetailActivity.class).putExtra("productBean", good));
        app.await(() -> "2".equals(text(R.id.etProductNum)), 5000);
        // Plus raises the quantity from 2 to 3 before buying.
        app.click(R.id.ivjiahao).click(R.id.btnBuy);

        app.until(CreateOrderActivity.class, 3000);
        app.await(() -> "李雷".equals(text(R.id.activity_shop_create_order_receiver)), 5000);
        // 3 shares come to ¥6.00, that is 2.00 each.
        assertEquals("¥6.00", text(R.id.tvPrice));
        app.click(R.id.activity_shop_create_order_select_address);
        app.until(AddressActivity.class, 3000);
        ListView addresses = app.view(R.id.activity_shop_address_lv);
        app.await(() -> addresses.getChildCount() >= 2, 5000);
        // Picking the second row selects the other address and returns to the order screen.
        addresses.performItemClick(addresses.getChildAt(1), 1, 1);
        app.until(CreateOrderActivity.class, 3000);
        assertEquals("韩梅梅", text(R.id.activity_shop_create_order_receiver));
        app.click(R.id.btnPay);

        Intent cashier = app.until(MixWebViewActivity.class, 5000).getIntent();
        // The cashier receives the order type and the payable amount as strings, "6" and "6.0".
        assertEquals("6", cashier.getStringExtra("orderType"));
        assertEquals("6.0", cashier.getStringExtra("payableAmount"));
        synchronized (store) {
            Store.Order order = store.orders.get(cashier.getStringExtra("orderNo"));
            // The order stays unpaid (status 1) at the other address with 3 shares, and period 2's
            // bought count is still 0, since shares only count once an order is paid.
            assertEquals("1", order.status);
            assertEquals(office.id, order.addressId);
            assertEquals(3, order.items.get(0).get("quantity"));
            assertEquals(0, store.periodGoods.get("2").alreadyBuyCount);
        }
    }

    private static int rows(ListView list) {
        // Counts data rows only: the adapter count less the footer views, or 0 before an adapter
        // is set.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private void toBottom(ListView list) {
        // await reruns the lambda, so each poll scrolls another 300 px until the last item, footer
        // included, is visible.
        assertTrue(app.await(() -> {
            list.scrollListBy(300);
            return list.getLastVisiblePosition() == list.getCount() - 1;
        }, 3000));
    }

    @Test
    public void myRecordsPageByFifteenWithTheDrawItsParticipantsAndMyWinnings() {
        app.signIn(backend.server, PHONE);
        Store store = backend.server.store();
        String me;
        synchronized (store) {
            me = store.accountByPhone(PHONE).userId;
        }
        paidShares(me, "2", 30);   // the whole period: its only participant wins
        // 15 one-share orders on period 1, plus the period 2 order, make 16 records, one more than
        // a page of 15.
        for (int i = 0; i < 15; i++) {
            paidShares(me, "1", 1);
        }
        app.start(new Intent(app.app, WaBaoActivity.class));
        app.click(R.id.llRecord);
        ListView records = app.view(R.id.lvRecord);
        // The first page holds 15 records, among them undrawn ones.
        assertTrue(app.await(() -> rows(records) == 15, 5000));
        assertTrue(app.texts().contains("未开奖"));

        toBottom(records);
        RefreshLayout refresh = app.view(R.id.rflRecord);
        // A drag from y 600 up to y 400 at the list's end makes the RefreshLayout load the next
        // page; the three events share one timestamp.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
        // The second page brings the 16th record, the drawn period 2 order.
        assertTrue(app.await(() -> rows(records) == 16, 5000));
        toBottom(records);
        String code;
        synchronized (store) {
            // The winning code is set on the server when the period is drawn, so it is read from
            // the Store under its lock.
            code = store.periodGoods.get("2").winningCode;
        }
        assertTrue(app.texts().contains("本期开奖挖宝号码: " + code));
        assertTrue(app.texts().contains("获奖者本期获得注：30"));

        app.clickText("查看所有记录");
        app.until(AllRecordActivity.class, 3000);
        assertTrue(app.await(() -> app.texts().contains("拥有30注数"), 5000));
        app.screen().finish();
        // run(300) lets the record screen close before the next click.
        app.run(300).clickText("中奖记录");
        app.until(GetRecordActivity.class, 3000);
        assertTrue(app.await(() -> app.texts().contains("运动手环"), 5000));
        app.screen().finish();
        app.run(300).click(R.id.title_leftImage).until(MainActivity.class, 2000);   // only the 挖宝 screen closes
    }

    @Test
    public void withoutADefaultAddressTheOrderAsksForOneAndAPeriodDrawnMeanwhileRefusesIt() {
        app.signIn(backend.server, PHONE);
        ProduceBean good = new ProduceBean();
        good.setId("2");
        app.start(new Intent(app.app, WaBaoDetailActivity.class).putExtra("productBean", good));
        app.await(() -> "2".equals(text(R.id.etProductNum)), 5000);
        // With no address saved, the order screen asks for one in a dialog as soon as it opens.
        app.click(R.id.btnBuy).until(CreateOrderActivity.class, 3000);
        app.clickInDialog("您还没有默认的收货地址", R.id.dialog_common_confirm);
        // Confirming opens the address list with addresstype 1.
        assertEquals(1, app.until(AddressActivity.class, 3000).getIntent().getIntExtra("addresstype", 0));

        Store store = backend.server.store();
        String me;
        synchronized (store) {
            me = store.accountByPhone(PHONE).userId;
            // The address is added while the address screen is open, so the order screen only
            // shows it after it reloads on return.
            Store.Address home = new Store.Address();
            home.receiver = "李雷";
            store.addAddress(me, home);
        }
        app.screen().finish();
        app.until(CreateOrderActivity.class, 3000);
        assertTrue(app.await(() -> "李雷".equals(text(R.id.activity_shop_create_order_receiver)), 5000));
        // Another buyer takes all 30 shares after the order screen has loaded, so the period is
        // drawn before payment.
        paidShares(otherBuyer("13900139000", "阿宝"), "2", 30);
        app.click(R.id.btnPay);
        // Paying is refused with a toast, and no type-6 order is stored for this user.
        assertTrue(app.await(() -> ShadowToast.showedToast("本期已开奖，请参与下一期"), 5000));
        synchronized (store) {
            assertTrue(store.ordersOf(me, "6").isEmpty());
        }
    }
}
