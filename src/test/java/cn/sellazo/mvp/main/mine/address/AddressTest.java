/*
 * Robolectric tests of the shipping-address screens reached from an order: adding an address when
 * there is none, setting the default, editing and deleting, and the checks on the add form. buyNow
 * signs in, seeds server-side addresses through address(), and walks from the fourth tab through
 * the shop to a product's buy button, so each test starts on the order screen. The results are
 * checked both on screen and in the stub server's Store, which addressesOnServer reads under its
 * lock.
 */
package cn.sellazo.mvp.main.mine.address;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.mvp.main.mine.address.add.AddAddressActivity;
import cn.sellazo.mvp.main.shop.createorder.OrderCreateActivity;
import cn.sellazo.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private static final String PHONE = "13500135000";

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    /** Signs in (the account has addresses of these receivers) and goes 我的 → 纤客商城 → a product → 立即购买. */
    private void buyNow(String... receivers) {
        app.signIn(backend.server, PHONE);
        // Addresses are added before navigating so the order screen finds them when it loads.
        for (String receiver : receivers) {
            address(receiver);
        }
        app.click(R.id.tab_four).run(500);
        app.clickItem("纤客商城").run(500);
        // The product list comes from the server, so the first step waits until its text can be
        // clicked.
        app.await(() -> app.clickText("纤客智能体脂秤"), 5000);
        app.clickItem("纤客智能体脂秤");
        // The stock text means the product detail has loaded and the buy button can be used.
        app.await(() -> app.texts().contains("库存50件"), 5000);
        app.click(R.id.activity_product_detail_buy);
        app.until(OrderCreateActivity.class, 2000);
    }

    private List<Store.Address> addressesOnServer() {
        Store store = backend.server.store();
        synchronized (store) {
            // The tests read index 0 as the default address, which the store lists first.
            return store.addressesOf(store.accountByPhone(PHONE).userId);
        }
    }

    /** Picks the area of the name in the area dialog the address form shows, once it is there. */
    private void pickArea(String name) {
        // Each area level shows a new dialog, so the wait requires the latest dialog to be showing
        // and to list the name before it is clicked.
        app.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && items(ShadowAlertDialog.getLatestAlertDialog()).contains(name), 5000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The item is clicked by the name's index in the dialog's adapter.
        shadowOf(dialog).clickOnItem(items(dialog).indexOf(name));
        // run(100) lets the next level's dialog open before the next pick.
        app.run(100);
    }

    private static List<String> items(AlertDialog dialog) {
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            // Each adapter item is turned into text with String.valueOf.
            names.add(String.valueOf(dialog.getListView().getAdapter().getItem(i)));
        }
        return names;
    }

    @Test
    public void aFirstOrderAsksForAnAddressThatIsAddedAndPicked() {
        buyNow();
        // With no addresses the order screen asks for one; confirming opens the address list.
        app.clickInDialog("您还没有默认的收货地址", R.id.dialog_common_confirm);
        app.until(AddressActivity.class, 2000);
        app.await(() -> app.texts().contains("新增收货地址"), 3000);
        app.click(R.id.activity_shop_address_add);
        app.until(AddAddressActivity.class, 2000);
        app.type(R.id.activity_shop_address_add_receiver, "王小纤").type(R.id.activity_shop_address_add_phone, "13812345678")
                .type(R.id.activity_shop_address_add_addr, "天河路 1 号");
        app.click(R.id.activity_shop_address_add_area_ll);
        // Three picks in turn, province, city, district; the area field joins them with no
        // separator.
        pickArea("广东省");
        pickArea("广州市");
        pickArea("天河区");
        assertEquals("广东省广州市天河区", ((TextView) app.view(R.id.activity_shop_address_add_area)).getText().toString());
        app.click(R.id.title_rightText);

        app.until(AddressActivity.class, 3000);
        app.await(() -> app.texts().contains("王小纤"), 3000);
        app.clickItem("王小纤");
        app.until(OrderCreateActivity.class, 2000);
        // The order screen shows the area and the street joined.
        app.await(() -> app.texts().contains("广东省广州市天河区天河路 1 号"), 3000);
        // The first address saved is stored as the default, isDefault "1".
        assertEquals("1", addressesOnServer().get(0).isDefault);
    }

    private void address(String receiver) {
        Store.Address a = new Store.Address();
        a.receiver = receiver;
        // Every field, area ids included, is filled with valid values, so the list and order
        // screens can show the address in full.
        a.phone = "13812345678";
        a.province = "北京市";
        a.provinceId = "11";
        a.city = "北京市";
        a.cityId = "1101";
        a.county = "朝阳区";
        a.countyId = "110105";
        a.addr = "建国路 8 号";
        Store store = backend.server.store();
        synchronized (store) {
            store.addAddress(store.accountByPhone(PHONE).userId, a);
        }
    }

    /** The row of the address list that shows the receiver. */
    private android.view.View row(String receiver) {
        // Only the rows that are laid out are searched, so a receiver that is off screen ends in
        // the AssertionError below.
        app.await(() -> app.texts().contains(receiver), 3000);
        ListView list = app.view(R.id.activity_shop_address_lv);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.activity_shop_address_item_receiver);
            if (receiver.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(receiver + " is not in the list");
    }

    @Test
    public void theListSetsTheDefaultEditsAndDeletes() {
        // Two addresses are seeded, and the first one is shown on the order screen at start.
        buyNow("张三", "李四");
        app.await(() -> app.texts().contains("张三"), 3000);
        app.click(R.id.activity_shop_create_order_select_address);
        app.until(AddressActivity.class, 2000);

        // Making the second receiver the default makes the server list it first with isDefault
        // "1".
        row("李四").findViewById(R.id.activity_shop_address_item_isDefault_ll).performClick();
        assertTrue(app.await(() -> "1".equals(addressesOnServer().get(0).isDefault) && "李四".equals(addressesOnServer().get(0).receiver), 3000));
        row("李四").findViewById(R.id.activity_shop_address_item_update).performClick();
        app.until(AddAddressActivity.class, 2000);
        // Only the street is retyped; saving returns to the list.
        app.type(R.id.activity_shop_address_add_addr, "光华路 9 号").click(R.id.title_rightText);
        app.until(AddressActivity.class, 3000);
        // Deleting the other receiver needs a confirm and leaves one address, the edited one.
        row("张三").findViewById(R.id.activity_shop_address_item_delete).performClick();
        app.clickInDialog("确认删除?", R.id.dialog_common_confirm);
        app.await(() -> addressesOnServer().size() == 1, 3000);

        assertEquals("光华路 9 号", addressesOnServer().get(0).addr);
    }

    @Test
    public void anEmptyFieldOrABadPhoneIsRefused() {
        buyNow();
        app.clickInDialog("您还没有默认的收货地址", R.id.dialog_common_confirm);
        app.until(AddressActivity.class, 2000);
        app.click(R.id.activity_shop_address_add);
        app.until(AddAddressActivity.class, 2000);
        // An empty form fails on the receiver; the checks run receiver, phone, area, and only the
        // first failing one gives a toast.
        app.click(R.id.title_rightText);
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        // A 7-digit phone is refused; with 11 digits the form goes on to the area check.
        app.type(R.id.activity_shop_address_add_receiver, "王小纤").type(R.id.activity_shop_address_add_phone, "1381234");
        app.click(R.id.title_rightText);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        app.type(R.id.activity_shop_address_add_phone, "13812345678").click(R.id.title_rightText);
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        // No failed save reaches the server.
        assertEquals(0, addressesOnServer().size());
    }
}
