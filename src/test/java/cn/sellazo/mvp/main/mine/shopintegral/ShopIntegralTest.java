/*
 * Tests the points mall end to end: listing and paging products, choosing a quantity, and ordering
 * goods or a top-up card. It also checks the points and order status that the server ends with.
 * signIn sets the points and can add one address, and toMall and order walk from the 我的 tab to the
 * order screen. submit retries until the app has the data it needs to order. onlyOrder and points
 * read the store under its lock, after the flow, for the assertions.
 */
package cn.sellazo.mvp.main.mine.shopintegral;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.mvp.main.mine.address.AddressActivity;
import cn.sellazo.mvp.main.mine.shopintegral.createorder.CreateOrderActivity;
import cn.sellazo.mvp.main.mine.shopintegral.createorder.recharcard.RecharCardActivity;
import cn.sellazo.mvp.main.mine.shopintegral.productdetail.ProductDetailActivity;
import cn.sellazo.mvp.webview.mixwebview.MixWebViewActivity;
import cn.sellazo.mvp.webview.paysuccess.PaySuccessActivity;
import cn.sellazo.server.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopIntegralTest {

    private static final String PHONE = "13700137000";

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    /** Signs in; the account then has the points and, if a receiver is given, a default address. */
    private void signIn(int points, String receiver) {
        app.signIn(backend.server, PHONE);
        Store store = backend.server.store();
        synchronized (store) {
            Store.Account account = store.accountByPhone(PHONE);
            account.integral = points;
            // With a receiver, one address is added through addAddress, which the order screen
            // then shows as the default. The no-default test clears isDefault on it to take the
            // other path.
            if (receiver != null) {
                Store.Address a = new Store.Address();
                a.receiver = receiver;
                a.phone = "13800138000";
                a.province = "广东省";
                a.provinceId = "44";
                a.city = "广州市";
                a.cityId = "4401";
                a.county = "天河区";
                a.countyId = "440106";
                a.addr = "体育西路1号";
                store.addAddress(account.userId, a);
            }
        }
    }

    /** 我的 → 积分商城, until the product shows. */
    private void toMall(String product) {
        app.click(R.id.tab_four).run(500);
        app.clickItem("积分商城");
        app.until(ShopIntegralActivity.class, 5000);
        // The product's name appearing means the first product page has loaded.
        app.await(() -> app.texts().contains(product), 5000);
    }

    /** 我的 → 积分商城 → the product → 立即兑换. */
    private CreateOrderActivity order(String product) {
        return order(product, CreateOrderActivity.class);
    }

    private <T extends Activity> T order(String product, Class<T> screen) {
        toMall(product);
        app.clickItem(product);
        app.until(ProductDetailActivity.class, 5000);
        // The submit button is clicked only once the note is filled in, which happens after the
        // product detail reply.
        app.await(() -> !text(R.id.activity_shop_integral_detail_note).isEmpty(), 5000);
        app.click(R.id.activity_shop_integral_detail_submit);
        // The screen class depends on the product: goods lead to CreateOrderActivity and top-up
        // cards to RecharCardActivity.
        return app.until(screen, 5000);
    }

    /** 提交订单 once the default address and its warehouse have come (until then the app asks to wait). */
    private void submit() {
        app.await(() -> "王小纤".equals(text(R.id.activity_shop_integral_create_order_receiver)), 5000);
        // The address arrives before the warehouse code, and until the code is in a submit only
        // toasts 仓库编码加载异常. The loop tries up to 30 times, 100 ms apart (awaiting false just
        // waits), and resets toasts so that only this click's toast counts. It returns at the
        // first click without that toast. After 30 failures it returns silently, and the test's
        // later waits fail.
        for (int i = 0; i < 30; i++) {
            ShadowToast.reset();
            app.click(R.id.activity_shop_integral_create_order_bottom_submit);
            if (!ShadowToast.showedToast("仓库编码加载异常")) {
                return;
            }
            app.await(() -> false, 100);
        }
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    private Store.Order onlyOrder() {
        Store store = backend.server.store();
        synchronized (store) {
            // Orders of type "5" for the account. get(0) throws if there are none.
            return store.ordersOf(store.accountByPhone(PHONE).userId, "5").get(0);
        }
    }

    private int points() {
        Store store = backend.server.store();
        synchronized (store) {
            return store.accountByPhone(PHONE).integral;
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMallShowsMyPointsAndAProductToOrder() {
        signIn(320, null);
        toMall("纤客运动水杯 600ml");
        assertTrue(app.await(() -> app.texts().contains("积分 320"), 5000));

        app.clickItem("纤客运动水杯 600ml");
        app.until(ProductDetailActivity.class, 5000);
        assertTrue(app.await(() -> app.texts().contains("每次限购5件"), 5000));
        // NATIVE graphics mode is what makes the icons really draw, so the dark-pixel counts
        // compare actual shapes.
        int minus = AppDriver.darkPixels(app.view(R.id.activity_product_detail_product_jianhao));
        assertTrue(minus > 0 && AppDriver.darkPixels(app.view(R.id.activity_product_detail_product_jiahao)) > minus);   // a bar and a cross
        // Six taps stop at 5, the per-purchase limit. One minus leaves 4, and at 100 points each
        // the order screen shows 4 × 100 = 400.
        for (int i = 0; i < 6; i++) {
            app.click(R.id.activity_product_detail_product_jiahao);
        }
        assertEquals("5", text(R.id.activity_product_detail_product_num));
        app.click(R.id.activity_product_detail_product_jianhao).click(R.id.activity_shop_integral_detail_submit);

        app.until(CreateOrderActivity.class, 5000);
        assertEquals("400", text(R.id.activity_shop_integral_create_order_integral));
    }

    @Test
    public void theMallPagesFifteenProductsAtATime() {
        signIn(0, null);
        Store store = backend.server.store();
        synchronized (store) {
            JsonArray products = store.seed.getAsJsonArray("pointsProducts");
            // Twelve copies of the first seeded product get new numbers. The counts that follow
            // mean 16 products in all: 15 on the first page and 1 after the pull-up.
            for (int i = 0; i < 12; i++) {
                JsonObject p = products.get(0).getAsJsonObject().deepCopy();
                p.addProperty("productNo", "JF9" + i);
                products.add(p);
            }
        }
        toMall("纤客运动水杯 600ml");
        GridView grid = app.view(R.id.activity_shop_integral_gv);
        assertEquals(15, grid.getCount());

        app.pullUp(R.id.activity_shop_integral_gv);
        app.await(() -> grid.getCount() == 16, 5000);
        assertEquals(16, grid.getCount());
    }

    @Test
    public void anOrderPaidWithPointsAloneIsDone() {
        signIn(320, "王小纤");
        order("纤客运动水杯 600ml");
        submit();

        app.until(ProductDetailActivity.class, 5000);
        // 320 − 100 = 220. Paid with points alone, the order goes straight to status "3" and the
        // flow returns to the product.
        assertEquals("3", onlyOrder().status);
        assertEquals(220, points());
    }

    @Test
    public void withMoneyDueTheOrderGoesToTheCashierWhichLeavesItUnpaid() {
        signIn(320, "王小纤");
        order("体脂秤电池套装 4节");
        // This product costs points and money. 320 − 270 = 50 points are taken at ordering, and
        // 9.9 is left for the cashier.
        submit();

        MixWebViewActivity cashier = app.until(MixWebViewActivity.class, 5000);
        assertEquals(onlyOrder().orderNo, cashier.getIntent().getStringExtra("orderNo"));
        assertEquals("9.9", cashier.getIntent().getStringExtra("payableAmount"));
        // Back is delivered through onKeyDown, and confirming the exit leads to
        // PaySuccessActivity. The order still stays at "1", unpaid, with the points deducted.
        cashier.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.clickInDialog("确认退出收银台?", R.id.dialog_common_confirm);
        app.until(PaySuccessActivity.class, 5000);
        assertEquals("1", onlyOrder().status);
        assertEquals(270, points());
    }

    @Test
    public void tooFewPointsGetTheServersMessage() {
        signIn(30, "王小纤");
        order("纤客运动水杯 600ml");
        submit();

        // The server's refusal text reaches the user as a toast, and the points stay at 30.
        assertTrue(app.await(() -> ShadowToast.showedToast("积分不足，需要100积分，您当前有30积分"), 5000));
        assertEquals(30, points());
    }

    @Test
    public void withoutADefaultAddressOneIsPickedFromTheList() {
        signIn(320, "王小纤");
        Store store = backend.server.store();
        synchronized (store) {
            // The only address is made non-default, so ordering asks for one from the address
            // list. Picking it returns to the order screen with that receiver.
            store.addresses.values().iterator().next().isDefault = "0";
        }
        order("纤客运动水杯 600ml");
        app.clickInDialog("您还没有默认的收货地址", R.id.dialog_common_confirm);
        app.until(AddressActivity.class, 5000);
        app.await(() -> app.texts().contains("王小纤"), 5000);
        app.clickItem("王小纤");

        app.until(CreateOrderActivity.class, 5000);
        assertEquals("王小纤", text(R.id.activity_shop_integral_create_order_receiver));
    }

    @Test
    public void aTopUpCardIsOrderedForTheTypedPhone() {
        signIn(600, null);
        order("10元话费充值卡", RecharCardActivity.class);
        // A seven-digit phone is refused locally, while a full number places the order. 600 − 100
        // = 500 points are spent, and the order is done at once with status "10".
        app.type(R.id.activity_shop_integral_create_order_phone, "1380013");
        app.click(R.id.activity_shop_integral_create_order_bottom_submit);
        assertTrue(ShadowToast.showedToast("请正确填写手机号码"));

        app.type(R.id.activity_shop_integral_create_order_phone, "13900139000");
        app.click(R.id.activity_shop_integral_create_order_bottom_submit);
        app.until(ProductDetailActivity.class, 5000);   // only the top-up screen closes
        assertEquals("10", onlyOrder().status);
        assertEquals(100, points());
    }

    @Test
    public void theTopUpPhoneIsPickedFromTheContacts() {
        // A fake contacts provider: queries on phone-number URIs return one row with a number, and
        // any other query returns one contact with a display name and _ID 7. The picked URI below
        // ends in 7 to match.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
                boolean phones = uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString());
                MatrixCursor c = new MatrixCursor(phones ? new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}
                        : new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID});
                c.addRow(phones ? new Object[]{"13600136000"} : new Object[]{"妈妈", "7"});
                return c;
            }

            @Override public boolean onCreate() { return true; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        signIn(600, null);
        RecharCardActivity screen = order("10元话费充值卡", RecharCardActivity.class);
        app.click(R.id.activity_shop_integral_create_order_select_phone);

        // The last outside intent is the pick request. Answering it with contact 7's URI makes the
        // screen query the fake provider and fill in the number.
        Intent pick = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("13600136000", text(R.id.activity_shop_integral_create_order_phone));
        // The back arrow on the top-up screen returns to the product detail.
        app.click(R.id.title_leftImage).until(ProductDetailActivity.class, 2000);
    }
}
