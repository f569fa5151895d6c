/*
 * Robolectric tests of the scale rental against the stub server, starting either from the health
 * tab's llWaBao entry or from the mine tab's menu. Addresses, statuses and coach bindings are
 * written straight into the Store while holding its monitor, and rental() reads the result back
 * through store.rentals. claimAtTheCashier walks the claim to the cashier, and cashier() checks
 * that it was given the rental's deposit order (type "7", 99). rentalDetail builds on these: it
 * claims, moves the order's status directly, then reopens llWaBao, which now lands on the rental
 * detail.
 */
package cn.sellazo.mvp.main.shop.rent;

import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.mvp.main.MainActivity;
import cn.sellazo.mvp.main.checkbigpic.IPicActivity;
import cn.sellazo.mvp.main.mine.address.AddressActivity;
import cn.sellazo.mvp.main.mine.mine2.MineTabTest;
import cn.sellazo.mvp.main.mine.mine2.recommender.RecommenderActivity;
import cn.sellazo.mvp.main.shop.rent.explain.ExplainActivity;
import cn.sellazo.mvp.main.shop.rent.productdetail.ProductDetailActivity;
import cn.sellazo.mvp.main.shop.rent.receive.ReceiveActivity;
import cn.sellazo.mvp.main.shop.rent.receive.otherway.ReceiveOtherWayActivity;
import cn.sellazo.mvp.main.shop.rent.rentdetail.RentDetailActivity;
import cn.sellazo.mvp.main.shop.rent.rentdetail.backmoney.BackMoneyActivity;
import cn.sellazo.mvp.main.shop.rent.rentdetail.progress.ProgressActivity;
import cn.sellazo.mvp.webview.mixwebview.MixWebViewActivity;
import cn.sellazo.mvp.webview.paysuccess.PaySuccessActivity;
import cn.sellazo.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scale rental: from the health tab or the mine tab, the claim, the rental and its deposit refund. */
@RunWith(RobolectricTestRunner.class)
public class RentTest {

    private static final String PHONE = "13700137000";

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    private Store store() {
        return backend.server.store();
    }

    private String userId() {
        // Needs the account to exist, so it is only called after signIn.
        synchronized (store()) {
            return store().accountByPhone(PHONE).userId;
        }
    }

    private Store.Address address(String receiver) {
        Store.Address a = new Store.Address();
        // The returned address, with its store-assigned id, is what tests compare against the
        // rental's addressId.
        a.receiver = receiver;
        a.phone = "13911112222";
        a.province = "广东省";
        a.city = "广州市";
        a.county = "天河区";
        a.addr = "天河路1号";
        synchronized (store()) {
            return store().addAddress(userId(), a);
        }
    }

    /** The account's rental order, or null. */
    private Store.Order rental() {
        synchronized (store()) {
            Store.Rental r = store().rentals.get(userId());
            // null when the account has no rental record; otherwise the order named by the
            // record's orderNo.
            return r == null ? null : store().orders.get(r.orderNo);
        }
    }

    /** From the health tab's "挖宝活动": agree to the terms, claim by courier to the default address; ends at the cashier. */
    private MixWebViewActivity claimAtTheCashier() {
        app.click(R.id.llWaBao);
        app.until(ProductDetailActivity.class, 5000);
        // llExplain ticks the terms. Without it btnBuy only shows a toast, as
        // aClaimNeedsTheTermsAgreedAndAnAddress checks.
        app.click(R.id.llExplain).click(R.id.btnBuy);
        app.until(ReceiveActivity.class, 5000);
        // The first address added is the one shown as the receiver.
        assertTrue(app.await(() -> text(R.id.activity_shop_create_order_receiver).equals("小纤"), 5000));
        app.click(R.id.btnPay);
        return cashier();
    }

    /** The cashier the app opened, with the deposit order of the rental. */
    private MixWebViewActivity cashier() {
        MixWebViewActivity cashier = app.until(MixWebViewActivity.class, 5000);
        Store.Order o = rental();
        // By the time the cashier opens, the server holds a rental record whose order is the one
        // the cashier was given.
        assertEquals(o.orderNo, cashier.getIntent().getStringExtra("orderNo"));
        assertEquals("7", cashier.getIntent().getStringExtra("orderType"));
        // The amount arrives as a string, so it is parsed and compared with a tolerance.
        assertEquals(99.0, Double.parseDouble(cashier.getIntent().getStringExtra("payableAmount")), 0.001);
        return cashier;
    }

    /** A claimed rental whose status the cashier and the warehouse moved to status; opened from the health tab. */
    private void rentalDetail(String status) {
        app.signIn(backend.server, PHONE);
        address("小纤");
        claimAtTheCashier();
        synchronized (store()) {
            // The status is set directly, with the log "押金已支付", instead of paying at the cashier.
            store().orderStatus(rental(), status, "押金已支付");
        }
        app.screen().finish();
        // With the status moved off the unpaid "0", llWaBao opens RentDetailActivity instead of
        // the product detail.
        app.run(200).click(R.id.llWaBao).until(RentDetailActivity.class, 5000);
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    @Test
    public void theHealthTabOpensTheRentalProductAndACourierClaimGoesToTheCashier() {
        app.signIn(backend.server, PHONE);
        Store.Address home = address("小纤");
        claimAtTheCashier();
        Store.Order o = rental();
        assertEquals("0", o.status);   // the cashier answers unpaid
        assertEquals(home.id, o.addressId);
    }

    @Test
    public void theMineTabOpensTheRentalIntroItsRulesAndAClaimToAPickedAddress() {
        app.signIn(backend.server, PHONE);
        address("小纤");
        Store.Address office = address("公司");
        // The click on tab_four returns the driver, so the call can be chained.
        app.click(R.id.tab_four).await(() -> MineTabTest.coach(app) != null, 5000);   // the tab's replies, which add menu items
        MineTabTest.tapMenu(app, "租称");
        app.until(RentingActivity.class, 5000);
        assertEquals("纤客体脂秤（租用）", text(R.id.tvName));
        app.click(R.id.title_rightImage).until(ExplainActivity.class, 2000);
        app.click(R.id.title_leftImage).until(RentingActivity.class, 2000);

        app.click(R.id.btnGet).until(ReceiveActivity.class, 5000);
        app.await(() -> text(R.id.activity_shop_create_order_receiver).equals("小纤"), 5000);
        app.click(R.id.activity_shop_create_order_select_address).until(AddressActivity.class, 2000);
        ListView list = app.view(R.id.activity_shop_address_lv);
        app.await(() -> list.getCount() == 2, 5000);
        // Position 1 is the second address added, "公司".
        list.performItemClick(null, 1, 0);
        app.until(ReceiveActivity.class, 2000);
        assertEquals("公司", text(R.id.activity_shop_create_order_receiver));

        app.click(R.id.btnPay);
        cashier();
        assertEquals(office.id, rental().addressId);
    }

    @Test
    public void aClaimFromOnesCoachFirstAsksToBindOneThenGoesToTheCashier() {
        app.signIn(backend.server, PHONE);
        app.click(R.id.llWaBao).until(ProductDetailActivity.class, 5000);
        // llTeacher chooses claiming through one's coach. With no coach bound, btnBuy raises the
        // bind dialog, and confirming it opens RecommenderActivity.
        app.click(R.id.llTeacher).click(R.id.llExplain).click(R.id.btnBuy);
        app.clickInDialog("需要先绑定上级", R.id.dialog_common_confirm).until(RecommenderActivity.class, 2000);
        synchronized (store()) {
            Store.Account coach = store().createAccount("13900139000");
            coach.userType = "2";
            coach.realName = "王教练";
            coach.integral = 4000;   // a gold coach: 5000 earned, 1000 of them spent in the points mall
            // A type-"5" order in status "3" that spent 1000 points.
            store().newOrder(coach.userId, "5", "3").integral = 1000;
            store().accountByPhone(PHONE).coachId = coach.userId;
        }
        app.screen().finish();
        // Finishing RecommenderActivity returns to the product detail. Now that a coach is bound,
        // btnBuy opens ReceiveOtherWayActivity with the coach's name.
        app.run(200).until(ProductDetailActivity.class, 2000);
        app.click(R.id.btnBuy).until(ReceiveOtherWayActivity.class, 5000);
        assertEquals("王教练", text(R.id.activity_recommender_nickName));

        app.click(R.id.btnPay);
        cashier();
        // A claim through the coach carries no address, so addressId is the empty string.
        assertEquals("", rental().addressId);
    }

    @Test
    public void theRentalDetailShowsItsStatusOrderPageAndPicture() {
        rentalDetail("2");
        // Status "2" shows as 已出库, and the deposit as ¥99.00.
        assertEquals("已出库", text(R.id.tvStatus));
        assertEquals("¥99.00", text(R.id.tvPrice));

        app.click(R.id.btnLog);
        MixWebViewActivity page = app.until(MixWebViewActivity.class, 2000);
        // The logistics page opens MixWebViewActivity with mixtype 12 and the rental's order
        // number.
        assertEquals(12, page.getIntent().getIntExtra("mixtype", 0));
        assertEquals(rental().orderNo, page.getIntent().getStringExtra("orderNo"));
        page.finish();
        app.run(200).click(R.id.ivHead_rent).until(IPicActivity.class, 2000);
    }

    @Test
    public void aRefundRequestMovesTheRentalAndItsProgressShows() {
        // Status "1" shows as 正在出库.
        rentalDetail("1");
        assertEquals("正在出库", text(R.id.tvStatus));

        app.click(R.id.btnBackMoney).until(BackMoneyActivity.class, 2000);
        app.await(() -> app.presenterField(app.screen(), "logList") != null, 5000);   // the courier companies, from the server
        app.click(R.id.btnGet);
        // The form is checked in order: the courier company first, then the tracking number.
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        app.click(R.id.etLogName);
        ListView companies = (ListView) app.dialog("中通快递", 2000).findViewById(R.id.logistics_dialog_list);
        // Position 1 picks the second company, which the server stores as logisticsId "2".
        companies.performItemClick(null, 1, 0);
        app.run(100).click(R.id.btnGet);
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());
        app.type(R.id.etLogNo, "ZT123456").click(R.id.btnGet);

        app.until(RentDetailActivity.class, 5000);
        assertTrue(app.await(() -> text(R.id.tvStatus).equals("发起退款"), 5000));
        // A refund request moves the order to status "3". The button turns into 查看进度, and the
        // progress screen marks step 2 red and step 3 gray.
        assertEquals("3", rental().status);
        assertEquals("2", store().rentals.get(userId()).logisticsId);
        assertEquals("查看进度", text(R.id.btnBackMoney));
        app.click(R.id.btnBackMoney).until(ProgressActivity.class, 2000);
        assertTrue(app.await(() -> shadowOf(app.view(R.id.tvTab2).getBackground()).getCreatedFromResId() == R.drawable.bg_red, 5000));
        assertEquals(R.drawable.bg_gray, shadowOf(app.view(R.id.tvTab3).getBackground()).getCreatedFromResId());
    }

    @Test
    public void thePayResultShowsTheRentalJustClaimed() {
        app.signIn(backend.server, PHONE);
        address("小纤");
        // Backing out of the cashier and confirming leads to the pay result. Its right-hand title
        // text opens the detail of the rental just claimed, whose time has to equal the order's
        // createTime.
        claimAtTheCashier().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.clickInDialog("确认退出收银台?", R.id.dialog_common_confirm).until(PaySuccessActivity.class, 5000);
        app.click(R.id.title_rightText).until(RentDetailActivity.class, 5000);
        assertTrue(app.await(() -> text(R.id.tvTime).equals(rental().createTime), 5000));

        app.click(R.id.btnBackMoney).until(BackMoneyActivity.class, 2000);
        app.await(() -> app.presenterField(app.screen(), "logList") != null, 5000);   // the courier companies, from the server
        app.click(R.id.etLogName);
        ((ListView) app.dialog("中通快递", 5000).findViewById(R.id.logistics_dialog_list)).performItemClick(null, 1, 0);
        app.run(100).type(R.id.etLogNo, "ZT123456").click(R.id.btnGet);
        assertTrue(app.await(() -> ShadowToast.showedToast("押金未支付"), 5000));   // the order just made, still unpaid
    }

    @Test
    public void aClaimNeedsTheTermsAgreedAndAnAddress() {
        app.signIn(backend.server, PHONE);
        app.click(R.id.llWaBao);
        app.until(ProductDetailActivity.class, 5000);
        app.click(R.id.btnBuy);
        // Without the terms ticked, btnBuy stays on the product detail and shows a toast.
        assertEquals("请勾选注意事项", ShadowToast.getTextOfLatestToast());
        app.click(R.id.llExplain).click(R.id.btnBuy).until(ReceiveActivity.class, 5000);
        // With no default address, cancelling the dialog returns to MainActivity and no rental is
        // created.
        app.clickInDialog("您还没有默认的收货地址", R.id.dialog_common_cancel);
        app.until(MainActivity.class, 2000);
        assertEquals(null, rental());
    }

    @Test
    public void anUnpaidClaimIsClaimedAgainOnTheSameOrder() {
        app.signIn(backend.server, PHONE);
        address("小纤");
        String first = claimAtTheCashier().getIntent().getStringExtra("orderNo");
        app.screen().finish();
        app.run(200);
        claimAtTheCashier();
        // The second claim reuses the unpaid order, so the account keeps exactly one type-"7"
        // order.
        assertEquals(first, rental().orderNo);
        assertEquals(1, store().ordersOf(userId(), "7").size());
    }
}
