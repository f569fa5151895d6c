/* Local stand-in for the app's backend server: the points mall, its orders and the growth system, written
 * from CommunityAppEngineImpl's calls and the beans they parse (IntegeralAndSuccBean, ProductIntegralData,
 * CreateOrderCallbackBean, IntegralOrderArray, GrowthSystemQueryAllBean) and from the screens that read
 * them (ShopIntegral, ProductDetail, CreateOrder, RecharCard, IntegralOrder*, RecharCardDetail, GSystem,
 * IntegralDeclaration). The products are the seed's pointsProducts (classId 1 phone top-up card, 2 goods;
 * grade = the lowest grade that may buy, restrictionNum = the most in one order, restrictionTimes = the
 * most orders of one user, "0" = no limit). An order spends the points of Account.integral (the tasks of GrowthApi add them)
 * when it is made and is a Store.Order of orderType 5 (status 1 to pay, 3 to receive, 10 done, 0
 * cancelled); one paid with points alone is paid at once: the warehouse ships goods (operateStatus 4) and a
 * top-up card is topped up. Money due is paid at the cashier (the billing stand-in, always unpaid).
 * Cancelling an unpaid order gives its points back. Grades count the points earned (Store.earnedPoints). */
package cn.sellazo.server;

import cn.sellazo.server.StubServer.ApiError;
import cn.sellazo.server.StubServer.Call;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static cn.sellazo.server.StubServer.array;
import static cn.sellazo.server.StubServer.map;

final class PointsApi {

    private PointsApi() {
    }

    static void register(StubServer s) {
        s.user("appgrowthsystemqueryIntegeralAndSucc", PointsApi::myPoints);
        s.user("appgrowthsystemqueryAll", PointsApi::growth);
        s.open("appqueryProductintegral", PointsApi::products);
        s.open("appqueryProductintegralDetail", PointsApi::product);
        s.user("appintegralorderveOrderInfo", c -> order(c, "1"));
        s.user("appintegralsaveRechargeOrderInfo", c -> order(c, "2"));
        s.user("appintegralqueryIntegrationOrderInfo", PointsApi::orders);
        s.user("appintegralqueryIntegrationOrderItem", c -> array(Collections.singletonList(bean(c, mine(c)))));
        s.user("appintegralcancelOrderDelivery", PointsApi::cancel);
        s.user("appintegralconfirmReceiptIntegral", PointsApi::confirm);
    }

    /** userId -> IntegeralAndSuccBean: the points the tasks paid today, the balance. */
    private static Object myPoints(Call c) {
        c.own("userId");
        return map("todayIntegeral", String.valueOf(GrowthApi.todayPoints(c.store, c.user)),
                "currentIntegeral", String.valueOf(c.user.integral));
    }

    /**
     * userId -> GrowthSystemQueryAllBean. The app reads each grade's integral as the points that end it
     * (GSystemPresenter.updateGrade, IntegralDeclarationPresenter), so each grade of the seed (its
     * integral = the points that reach it) goes out with the next grade's threshold, the last with its own.
     */
    private static Object growth(Call c) {
        c.own("userId");
        Store.Account a = c.user;
        JsonArray seed = c.store.seed.getAsJsonArray("grades");
        List<Object> grades = new ArrayList<>();
        for (int i = 0; i < seed.size(); i++) {
            grades.add(map("gradeName", seed.get(i).getAsJsonObject().get("gradeName").getAsString(),
                    "integral", seed.get(Math.min(i + 1, seed.size() - 1)).getAsJsonObject().get("integral").getAsString()));
        }
        c.message = "查询成功";
        return map("headimgurl", c.url(c.store.persons.get(a.mainId).headimgurl),
                "countIntegral", String.valueOf(c.store.earnedPoints(a)), "cumulDays", String.valueOf(GrowthApi.streak(a)),
                "todayIntegeral", String.valueOf(GrowthApi.todayPoints(c.store, a)), "currentIntegeral", String.valueOf(a.integral),
                "integeralGrade", grades, "taskArry", GrowthApi.tasks(c.store, a));
    }

    /** page, pageSize -> ProductIntegralData; 402 past the last page. */
    private static Object products(Call c) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : c.store.seed.getAsJsonArray("pointsProducts")) {
            list.add(product(c, e.getAsJsonObject()));
        }
        return array(c.page(list, "暂无商品"));
    }

    /** productNo -> ProductIntegralData with the one product. */
    private static Object product(Call c) {
        return array(Collections.singletonList(product(c, find(c, c.require("productNo", "商品编号")))));
    }

    private static Map<String, Object> product(Call c, JsonObject p) {
        Map<String, Object> m = StubServer.GSON.fromJson(p, Map.class);
        m.put("picture", c.url(p.get("picture").getAsString()));
        return m;
    }

    private static JsonObject find(Call c, String productNo) {
        for (JsonElement e : c.store.seed.getAsJsonArray("pointsProducts")) {
            if (e.getAsJsonObject().get("productNo").getAsString().equals(productNo)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError("400", "商品不存在");
    }

    private static int num(JsonObject p, String key) {
        return Store.parseInt(p.get(key).getAsString(), 0);
    }

    /**
     * Goods (kind 1: consigneeName, consigneePhone, consigneeAddress, province, city, county ids,
     * warehouseNo) or a phone top-up card (kind 2: consigneePhone), with userId and orderItem (the
     * products: productNo, quantity) -> CreateOrderCallbackBean. The prices are the server's.
     */
    private static Object order(Call c, String kind) {
        c.own("userId");
        Store.Account a = c.user;
        Store.PointsOrder p = new Store.PointsOrder();
        p.kind = kind;
        p.consigneePhone = c.require("consigneePhone", "手机号码");
        if ("2".equals(kind) && !p.consigneePhone.matches("1\\d{10}")) {
            throw new ApiError("400", "请正确填写手机号码");
        }
        if ("1".equals(kind)) {
            p.consigneeName = c.require("consigneeName", "收货人");
            String province = c.require("province", "省份"), city = c.require("city", "城市");
            p.consigneeAddress = AddressApi.areaName(c.store, "0", province) + AddressApi.areaName(c.store, province, city)
                    + AddressApi.areaName(c.store, city, c.require("county", "区县")) + c.require("consigneeAddress", "详细地址");
            p.warehouseNo = c.require("warehouseNo", "仓库");
        }
        int grade = c.store.grade(a).get("grade").getAsInt(), points = 0;
        BigDecimal amount = BigDecimal.ZERO;
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(c.require("orderItem", "商品")).getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject(), product = find(c, item.get("productNo").getAsString());
            int quantity = Store.parseInt(item.get("quantity").getAsString(), 0);
            String name = product.get("productName").getAsString();
            if (!product.get("classId").getAsString().equals(kind.equals("1") ? "2" : "1")) {
                throw new ApiError("400", name + "不能这样兑换");
            }
            if (quantity < 1 || num(product, "restrictionNum") > 0 && quantity > num(product, "restrictionNum")) {
                throw new ApiError("400", name + "每次限购" + num(product, "restrictionNum") + "件");
            }
            if (grade < num(product, "grade")) {
                throw new ApiError("400", name + "需要" + num(product, "grade") + "级以上才能兑换");
            }
            if (num(product, "restrictionTimes") > 0 && times(c, product) >= num(product, "restrictionTimes")) {
                throw new ApiError("400", name + "限购" + num(product, "restrictionTimes") + "次，您已兑换过了");
            }
            points += num(product, "productIntegral") * quantity;
            amount = amount.add(new BigDecimal(product.get("productPrice").getAsString()).multiply(BigDecimal.valueOf(quantity)));
            items.add(map("productNo", product.get("productNo").getAsString(), "productName", name,
                    "picture", c.url(product.get("picture").getAsString()), "quantity", String.valueOf(quantity),
                    "integral", product.get("productIntegral").getAsString(), "normalPrice", product.get("productPrice").getAsString()));
        }
        if (points > a.integral) {
            throw new ApiError("400", "积分不足，需要" + points + "积分，您当前有" + a.integral + "积分");
        }
        a.integral -= points;
        Store.Order o = c.store.newOrder(a.userId, "5", "1");
        o.integral = points;
        o.amount = amount.doubleValue();
        o.items.addAll(items);
        c.store.pointsOrders.put(o.orderNo, p);
        if (amount.signum() == 0) {
            paid(c.store, o);
        }
        c.message = "下单成功";
        return map("orderNo", o.orderNo, "payableAmount", money(o.amount), "integral", String.valueOf(points));
    }

    /** A paid points order: the warehouse ships goods, a top-up card is topped up to its phone. */
    private static void paid(Store store, Store.Order o) {
        Store.PointsOrder p = store.pointsOrders.get(o.orderNo);
        if ("2".equals(p.kind)) {
            store.orderStatus(o, "10", "已充值到手机 " + p.consigneePhone);
        } else {
            store.orderStatus(o, "3", "已付款，仓库 " + p.warehouseNo + " 已发货");
        }
    }

    /** How many live orders of the account hold the product. */
    private static int times(Call c, JsonObject product) {
        int n = 0;
        for (Store.Order o : c.store.ordersOf(c.user.userId, "5")) {
            for (Map<String, Object> item : o.items) {
                n += !"0".equals(o.status) && item.get("productNo").equals(product.get("productNo").getAsString()) ? 1 : 0;
            }
        }
        return n;
    }

    /** userId, page, pageSize, status ("" all) -> IntegralOrderArray, newest first; 402 past the last page. */
    private static Object orders(Call c) {
        c.own("userId");
        String status = c.has("status") ? c.param("status") : "";
        List<Object> list = new ArrayList<>();
        for (Store.Order o : c.store.ordersOf(c.user.userId, "5")) {
            if (status.isEmpty() || status.equals(o.status)) {
                list.add(bean(c, o));
            }
        }
        return array(c.page(list, "暂无订单"));
    }

    /** IntegralOrderBean: the last logistics line is its clientDescription and operationTime. */
    private static Map<String, Object> bean(Call c, Store.Order o) {
        Store.PointsOrder p = c.store.pointsOrders.get(o.orderNo);
        String[] last = o.logistics.get(o.logistics.size() - 1);
        boolean paid = "3".equals(o.status) || "10".equals(o.status);
        return map("orderNo", o.orderNo, "orderType", p.kind, "status", o.status,
                "operateStatus", "3".equals(o.status) ? "4" : "", "createTime", o.createTime,
                "operationTime", last[0], "clientDescription", last[1], "consigneeName", p.consigneeName,
                "consigneePhone", p.consigneePhone, "consigneeAddress", p.consigneeAddress,
                "integral", String.valueOf(o.integral), "payableAmount", money(o.amount),
                "paymentTypeId", paid && o.amount == 0 ? "积分兑换" : "", "itemJson", o.items);
    }

    /** The points order of orderNo, which must be the logged-in account's. */
    private static Store.Order mine(Call c) {
        Store.Order o = c.store.orders.get(c.require("orderNo", "订单号"));
        if (o == null || !"5".equals(o.orderType) || !o.userId.equals(c.user.userId)) {
            throw new ApiError("400", "订单不存在");
        }
        return o;
    }

    /** orderNo, userId -> an unpaid order is cancelled and its points go back to the account. */
    private static Object cancel(Call c) {
        c.own("userId");
        Store.Order o = mine(c);
        if (!"1".equals(o.status)) {
            throw new ApiError("400", "订单当前状态不能取消");
        }
        c.user.integral += o.integral;
        c.store.orderStatus(o, "0", "订单已取消，" + o.integral + "积分已退回");
        c.message = "订单已取消";
        return null;
    }

    /** userId, orderNo -> a shipped order is received. */
    private static Object confirm(Call c) {
        c.own("userId");
        Store.Order o = mine(c);
        if (!"3".equals(o.status)) {
            throw new ApiError("400", "订单当前状态不能确认收货");
        }
        c.store.orderStatus(o, "10", "已确认收货，订单完成");
        c.message = "确认收货成功";
        return null;
    }

    /** An amount as the app compares it: "0" when nothing is due, else e.g. "9.9". */
    private static String money(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
