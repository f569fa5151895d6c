/*
 * Robolectric tests of the shop against the stub server: the product list, the product detail
 * adding to the cart, the cart's quantities, totals, settling and deleting, and the stock limit.
 * openShop signs in, seeds the cart through cart(), then navigates 我的 → 纤客商城. cart() hands back
 * the server's own map for the account, so writes to it change what the server reports, and reads
 * of it show what the app's requests changed.
 */
package cn.sellazo.mvp.main.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.mvp.main.shop.car.CarActivity;
import cn.sellazo.mvp.main.shop.createorder.OrderCreateActivity;
import cn.sellazo.mvp.main.shop.productdetail.ProductDetailActivity;
import cn.sellazo.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private static final String PHONE = "13400134000";

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    /** Signs in (with these products in the cart: productNo, quantity, ...) and opens 我的 → 纤客商城. */
    private void openShop(Object... cart) {
        app.signIn(backend.server, PHONE);
        for (int i = 0; i < cart.length; i += 2) {
            cart().put((String) cart[i], (Integer) cart[i + 1]);
        }
        app.click(R.id.tab_four).run(500);
        app.clickItem("纤客商城");
        app.until(ShopActivity.class, 2000);
        // The yoga mat's name showing is what marks the product list as loaded.
        app.await(() -> app.texts().contains("加厚瑜伽垫"), 5000);
    }

    private void openProduct(String name, String stock) {
        app.clickItem(name);
        app.until(ProductDetailActivity.class, 2000);
        app.await(() -> app.texts().contains(stock), 5000);
    }

    private Map<String, Integer> cart() {
        Store store = backend.server.store();
        synchronized (store) {
            // Creates an empty LinkedHashMap for an account that has no cart yet. The map returned
            // is the store's own instance, not a copy.
            return store.carts.computeIfAbsent(store.accountByPhone(PHONE).userId, k -> new java.util.LinkedHashMap<>());
        }
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    @Test
    public void theShopListsItsProductsAndOpensOne() {
        openShop();
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("纤客智能体脂秤", "代餐奶昔 草莓味", "加厚瑜伽垫")));

        openProduct("代餐奶昔 草莓味", "库存200件");
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("一餐一袋，饱腹低卡", "￥89.9")));
    }

    @Test
    public void theDetailAddsToTheCartShowsItsDetailsAndOpensTheCart() {
        openShop();
        openProduct("纤客智能体脂秤", "库存50件");
        // Plus makes the quantity 2, so the badge reads "2" and the server's cart holds P1001 → 2.
        app.click(R.id.activity_product_detail_product_plus).click(R.id.activity_product_detail_join);
        app.await(() -> "加入成功!".equals(ShadowToast.getTextOfLatestToast()), 3000);
        assertEquals("2", text(R.id.activity_shop_mine_navigation_bar_item_tab_spot));
        assertEquals(Integer.valueOf(2), cart().get("P1001"));

        app.click(R.id.product_detail_tab2);
        WebView pictures = app.view(R.id.activity_product_detail_detail_web1);
        // The picture tab loads its HTML through loadDataWithBaseURL, which is why the shadow's
        // last data is checked.
        assertTrue(shadowOf(pictures).getLastLoadDataWithBaseURL().data.contains("钢化玻璃秤面"));

        app.click(R.id.product_detail_mycar);
        app.until(CarActivity.class, 2000);
        assertTrue(app.await(() -> app.texts().contains("纤客智能体脂秤"), 3000));
    }

    /** The cart row that shows the product. */
    private View row(String name) {
        ListView list = app.view(R.id.activity_shop_car_lv);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Searches only the drawn rows and matches the product name exactly.
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.activity_shop_car_item_productName)).getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " is not in the cart");
    }

    @Test
    public void theCartChangesQuantitiesTotalsSettlesAndDeletes() {
        openShop("P1001", 1, "P1002", 2);
        openProduct("纤客智能体脂秤", "库存50件");
        // The badge is the sum of the quantities: 1 + 2 = 3.
        app.await(() -> "3".equals(text(R.id.activity_shop_mine_navigation_bar_item_tab_spot)), 3000);
        app.click(R.id.product_detail_mycar);
        app.until(CarActivity.class, 2000);
        app.await(() -> app.texts().contains("代餐奶昔 草莓味"), 3000);
        app.click(R.id.activity_shop_car_opert);
        // Settling with nothing selected shows a toast instead of opening the order.
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());

        row("代餐奶昔 草莓味").findViewById(R.id.activity_shop_car_item_plus).performClick();
        assertTrue(app.await(() -> Integer.valueOf(3).equals(cart().get("P1002")), 3000));
        // The quantity shown comes from the cart the server sends back, so the test waits for "3"
        // to appear in the row.
        app.await(() -> "3".contentEquals(((TextView) row("代餐奶昔 草莓味").findViewById(R.id.activity_shop_car_item_quantity)).getText()), 5000);   // the cart the server sent back
        row("纤客智能体脂秤").findViewById(R.id.activity_shop_car_item_cb).performClick();
        // Only the scale is selected: 1 × 199.00 and one item.
        assertEquals("合计：￥199.00 共1件", text(R.id.activity_shop_car_productprice) + " " + text(R.id.activity_shop_car_productprice_total));
        app.click(R.id.activity_shop_car_cb);
        // Select-all adds 3 × 89.90 = 269.70, giving 468.70 for 1 + 3 = 4 items.
        assertEquals("合计：￥468.70 共4件", text(R.id.activity_shop_car_productprice) + " " + text(R.id.activity_shop_car_productprice_total));
        app.click(R.id.activity_shop_car_opert);
        String products = app.until(OrderCreateActivity.class, 2000).getIntent().getStringExtra("data");
        // The two contains checks are independent: P1001 has to appear, and some product has to
        // carry quantity "3".
        assertTrue(products.contains("\"productNo\":\"P1001\"") && products.contains("\"quantity\":\"3\""));

        app.screen().finish();
        app.until(CarActivity.class, 2000);
        app.run(500);
        // The right-hand title text switches the bottom button to delete. The dialog counts 2
        // selected products, not their 4 units.
        app.click(R.id.title_rightText).click(R.id.activity_shop_car_opert);
        app.clickInDialog("确认删除选中的2件商品？", R.id.dialog_common_confirm);
        assertTrue(app.await(() -> cart().isEmpty(), 3000));
    }

    @Test
    public void moreThanTheStockIsRefused() {
        openShop();
        openProduct("加厚瑜伽垫", "库存3件");
        // Stock is 3 and the quantity starts at 1, so the third plus is refused with 库存不足 and the
        // quantity stays at 3.
        for (int i = 0; i < 3; i++) {
            app.click(R.id.activity_product_detail_product_plus);
        }
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("3", text(R.id.activity_product_detail_product_quantity));
        app.click(R.id.activity_product_detail_join);
        app.await(() -> "加入成功!".equals(ShadowToast.getTextOfLatestToast()), 3000);
        // Adding 3 more to the 3 already in the cart would go past the stock, so the server
        // refuses and the cart stays at 3.
        app.click(R.id.activity_product_detail_join);
        app.await(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()), 3000);
        assertEquals(Integer.valueOf(3), cart().get("P1003"));
        assertEquals("3", text(R.id.activity_shop_mine_navigation_bar_item_tab_spot));
    }
}
