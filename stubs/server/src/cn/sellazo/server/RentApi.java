/* Local stand-in for the app's backend server: the scale rental, written from ShopAppEngineImpl's calls and
 * the rent screens that read the replies (mvp.main.shop.rent.*): the rental of the account or the seed's
 * rental product (appqueryOrderTrialDetail -> RentingBean), the claim by courier or from one's coach that
 * makes the deposit order (appsaveOrderTrial -> CreateOrderBean; the cashier then answers unpaid), the
 * deposit refund request with the courier and tracking number of the returned scale (apprefundDepositApply),
 * its progress (apprefundProcess -> ProgressBean) and the courier companies of the seed
 * (applogisticsCompanyList -> LogArray). One rental per account: a Store.Rental on a Store.Order of
 * orderType 7 whose status is the rental's cargo code (Store.Rental). */
package cn.sellazo.server;

import cn.sellazo.server.StubServer.ApiError;
import cn.sellazo.server.StubServer.Call;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static cn.sellazo.server.StubServer.array;
import static cn.sellazo.server.StubServer.map;

final class RentApi {

    /** The cargo codes of a refund that was asked for: 发起退款, 卖家收货, 拒绝退款, 已退款. */
    private static final List<String> REFUND = Arrays.asList("3", "4", "5", "10");

    private RentApi() {
    }

    static void register(StubServer s) {
        s.user("appqueryOrderTrialDetail", RentApi::detail);
        s.user("appsaveOrderTrial", RentApi::claim);
        s.user("apprefundDepositApply", RentApi::refund);
        s.user("apprefundProcess", RentApi::progress);
        s.open("applogisticsCompanyList", c -> array(companies(c.store)));
    }

    /** userId -> RentingBean: the rental (isReceive "1" once its deposit is paid), else the product to claim. */
    static Object detail(Call c) {
        c.own("userId");
        JsonObject p = c.store.seed.getAsJsonObject("rentProduct");
        Store.Rental r = c.store.rentals.get(c.user.userId);
        Store.Order o = r == null ? null : c.store.orders.get(r.orderNo);
        boolean claimed = o != null && !"0".equals(o.status);
        c.message = "查询成功";
        return map("orderNo", o == null ? "" : o.orderNo, "productNo", p.get("productNo").getAsString(),
                "productName", p.get("productName").getAsString(), "productPrice", p.get("productPrice").getAsString(),
                "defPicture", c.url(p.get("defPicture").getAsString()), "dataTime", o == null ? "" : o.createTime,
                "warehouseNo", p.get("warehouseNo").getAsString(), "isAddress", r == null ? "1" : r.isAddress,
                "isReceive", claimed ? "1" : "0", "cargo", o == null ? "0" : o.status);
    }

    /**
     * userId, productNo, quantity, addressID, totalPrice, payableAmount, warehouseNo, isAddress ("0" from one's
     * coach, else by courier to addressID) -> CreateOrderBean. A claim whose deposit is still unpaid is
     * claimed again on the same order; a paid one is refused.
     */
    static Object claim(Call c) {
        c.own("userId");
        JsonObject p = c.store.seed.getAsJsonObject("rentProduct");
        if (!p.get("productNo").getAsString().equals(c.require("productNo", "商品"))) {
            throw new ApiError("400", "商品不存在");
        }
        Store.Rental r = c.store.rentals.get(c.user.userId);
        Store.Order o = r == null ? null : c.store.orders.get(r.orderNo);
        if (o != null && !"0".equals(o.status)) {
            throw new ApiError("400", "您已领取过体脂秤");
        }
        boolean fromCoach = "0".equals(c.param("isAddress"));
        String addressId = "";
        if (fromCoach && c.store.accounts.get(c.user.coachId) == null) {
            throw new ApiError("400", "请先绑定上级");
        } else if (!fromCoach) {
            Store.Address a = c.store.addresses.get(c.require("addressID", "收货地址"));
            if (a == null || !a.userId.equals(c.user.userId)) {
                throw new ApiError("400", "收货地址不存在");
            }
            addressId = a.id;
        }
        if (o == null) {
            o = c.store.newOrder(c.user.userId, "7", "0");
            o.amount = Double.parseDouble(p.get("productPrice").getAsString());
            o.items.add(map("productNo", p.get("productNo").getAsString(), "productName",
                    p.get("productName").getAsString(), "productPrice", p.get("productPrice").getAsString(), "quantity", "1"));
            r = new Store.Rental();
            r.orderNo = o.orderNo;
            c.store.rentals.put(c.user.userId, r);
        }
        o.addressId = addressId;
        r.isAddress = fromCoach ? "0" : "1";
        r.coachId = fromCoach ? c.user.coachId : "";
        c.message = "下单成功";
        return map("orderNo", o.orderNo, "payableAmount", String.format("%.2f", o.amount));
    }

    /** orderNo, logisticsId, logisticsNo: the scale is sent back; the rental moves to 发起退款 (3). */
    static Object refund(Call c) {
        Store.Order o = rental(c, c.require("orderNo", "订单号"));
        JsonObject company = null;
        for (JsonElement e : c.store.seed.getAsJsonArray("logisticsCompanies")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(c.param("logisticsId"))) {
                company = e.getAsJsonObject();
            }
        }
        if (company == null) {
            throw new ApiError("400", "请选择快递公司");
        }
        if (!c.has("logisticsNo")) {
            throw new ApiError("400", "请输入快递单号");
        }
        if ("0".equals(o.status)) {
            throw new ApiError("400", "押金未支付");
        }
        if (REFUND.contains(o.status)) {
            throw new ApiError("400", "已申请退押金");
        }
        Store.Rental r = c.store.rentals.get(c.user.userId);
        r.logisticsId = company.get("id").getAsString();
        r.logisticsNo = c.param("logisticsNo");
        c.store.orderStatus(o, "3", "申请退押金，退回快递：" + company.get("logisticsName").getAsString() + " " + r.logisticsNo);
        c.message = "申请成功";
        return null;
    }

    /** orderNO -> ProgressBean: depositStatus, the last refund step reached (3, 4, 5 or 10). */
    static Object progress(Call c) {
        Store.Order o = rental(c, c.require("orderNO", "订单号"));
        if (!REFUND.contains(o.status)) {
            throw new ApiError("400", "未申请退押金");
        }
        c.message = "查询成功";
        return map("depositStatus", o.status);
    }

    /** The logged-in account's rental order of the number. */
    private static Store.Order rental(Call c, String orderNo) {
        Store.Rental r = c.store.rentals.get(c.user.userId);
        if (r == null || !r.orderNo.equals(orderNo)) {
            throw new ApiError("400", "订单不存在");
        }
        return c.store.orders.get(orderNo);
    }

    private static List<Object> companies(Store store) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray("logisticsCompanies")) {
            JsonObject l = e.getAsJsonObject();
            list.add(map("id", l.get("id").getAsString(), "logisticsName", l.get("logisticsName").getAsString()));
        }
        return list;
    }
}
