/*
 * Drives the app from the debug screen into the voucher list. It checks the count on each status
 * tab, rebuilds the screen and checks that the to-use tab reloads, then taps use on two vouchers
 * to see where each leads. The use helper searches the rows of every fragment held by the
 * activity's fragment manager. It only matches rows of fragments whose voucher type is 1, and only
 * rows already laid out as list children. Each test gets a fresh AppDriver and a backend started
 * by the JUnit rule, whose server signIn talks to.
 */
package cn.sellazo.mvp.main.shop.voucher;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.mvp.debug.DebugActivity;
import cn.sellazo.mvp.main.shop.ShopActivity;
import cn.sellazo.mvp.main.shop.productdetail.ProductDetailActivity;
import cn.sellazo.mvp.main.shop.voucher.mine.MineVoucherActivity;
import cn.sellazo.mvp.main.shop.voucher.mine.fragment.MineVoucherFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MineVoucherTest {

    private static final String PHONE = "13200132000";

    /**
     * One driver per test instance; it wraps the Robolectric application and its current screen.
     */
    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    /** Taps 去使用 on the voucher of the name in the tab to use. */
    private void use(String name) {
        // Every fragment is cast to MineVoucherFragment, so the activity must hold only pages of
        // that type when this runs.
        for (Fragment f : ((FragmentActivity) app.screen()).getSupportFragmentManager().getFragments()) {
            ListView list = ((MineVoucherFragment) f).getListView();
            // The type check sits in the loop condition, so a fragment of any other type ends its
            // loop at once. Only laid-out children are searched, so a row scrolled out of view is
            // not found.
            for (int i = 0; ((MineVoucherFragment) f).getVoucherType() == 1 && i < list.getChildCount(); i++) {
                TextView label = list.getChildAt(i).findViewById(R.id.activity_shop_voucher_center_mine_item_name);
                // Rows without the name label give null and are skipped; contentEquals compares
                // the String with the label's CharSequence.
                if (label != null && name.contentEquals(label.getText())) {
                    list.getChildAt(i).findViewById(R.id.activity_shop_voucher_center_mine_item_use).performClick();
                    // Lets the click's navigation start before the caller waits for the next
                    // screen.
                    app.run(200);
                    return;
                }
            }
        }
        // Reached when no laid-out row of a type-1 list shows the name.
        throw new AssertionError(name + " is not to use");
    }

    @Test
    public void myVouchersCountByStatusAndOpenTheirProductOrTheShop() {
        app.signIn(backend.server, PHONE);   // a new account, with the seed's vouchers
        app.start(new Intent(app.app, DebugActivity.class));
        app.click(R.id.activity_debug_shop_mine).until(MineVoucherActivity.class, 2000);
        // Polls for up to 5000 ms until all four texts show; the counts are those of the account's
        // seeded vouchers.
        assertTrue(app.await(() -> app.texts().containsAll(Arrays.asList("待使用(2)", "已使用(1)", "已过期(1)", "体脂秤专享券")), 5000));
        // turned: the screen is made again with the pages that it kept, and its tabs still reload them
        app.recreate().click(R.id.activity_shop_voucher_center_mine_tab2_r).click(R.id.activity_shop_voucher_center_mine_tab1_r);
        // After the rebuild, switching to tab 2 and back to tab 1 must bring the to-use page and
        // its count back.
        assertTrue(app.await(() -> app.texts().containsAll(Arrays.asList("待使用(2)", "体脂秤专享券")), 5000));

        // This voucher leads to its product's detail page, and the next waits prove it.
        use("体脂秤专享券");
        app.until(ProductDetailActivity.class, 2000);
        assertTrue(app.await(() -> app.texts().contains("纤客智能体脂秤"), 3000));
        // Finishing the detail screen returns to the voucher list, so use can find the next row
        // there.
        app.screen().finish();
        app.until(MineVoucherActivity.class, 2000);
        // The second voucher leads to the shop screen instead.
        use("全场通用券");
        app.until(ShopActivity.class, 2000);
    }
}
