package cn.sellazo.mvp.main.mine.shopintegral;

import android.widget.TextView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.mvp.main.mine.shopintegral.createorder.CreateOrderActivity;
import cn.sellazo.mvp.main.mine.shopintegral.productdetail.ProductDetailActivity;
import cn.sellazo.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ShopIntegralTest {

    private static final String PHONE = "13700137000";

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    private Store.Account account(int points) {
        Store store = backend.server.store();
        synchronized (store) {
            Store.Account a = store.accountByPhone(PHONE);
            a.integral = points;
            return a;
        }
    }

    /** Signs in with the points, then 我的 → 积分商城. */
    private ShopIntegralActivity toMall(int points) {
        app.signIn(backend.server, PHONE);
        account(points);
        app.click(R.id.tab_four).run(500);
        app.clickItem("积分商城");
        return app.until(ShopIntegralActivity.class, 3000);
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    @Test
    public void theMallShowsMyPointsAndAProductToOrder() {
        toMall(320);
        app.await(() -> app.texts().contains("积分 320"), 3000);
        app.await(() -> app.texts().contains("纤客运动水杯 600ml"), 3000);

        app.clickItem("纤客运动水杯 600ml");
        app.until(ProductDetailActivity.class, 3000);
        app.await(() -> app.texts().contains("每次限购5件"), 3000);
        for (int i = 0; i < 6; i++) {
            app.click(R.id.activity_product_detail_product_jiahao);
        }
        assertEquals("5", text(R.id.activity_product_detail_product_num));
        app.click(R.id.activity_product_detail_product_jianhao).click(R.id.activity_shop_integral_detail_submit);

        app.until(CreateOrderActivity.class, 3000);
        assertEquals("400", text(R.id.activity_shop_integral_create_order_integral));
    }
}
