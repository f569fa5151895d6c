/* Local stand-in for the app's backend server: the shop, written from ShopAppEngineImpl's and
 * CommunityAppEngineImpl's calls and the beans they parse (ProductShopBean, CarData, CarNumBean,
 * FreightValueBean, CreateOrderBean, OrderArray, VoucherArray): the products of the seed's shopProducts
 * (queryProductList, queryProductsDetail, queryAppPictureDetail), a cart per account (saveShoppingCart,
 * searchProductCount, searchProductList, updateShoppingCart, delShoppingCart), the freight of the seed's
 * freightTemplates by weight (appfreigthProductCount), shop orders (orderType 1) in Store.orders with
 * the total from the products' prices and quantities plus the freight (appsaveOrderInfo,
 * searchOrderListByUserID, cancelOrder, appconfirmReceipt) and the account's vouchers by status
 * (appvoucherqueryMyCoupon). Order status: 1 to pay, 3 to receive, 10 done, 0 cancelled. */
package cn.sellazo.server;

import cn.sellazo.server.StubServer.ApiError;
import cn.sellazo.server.StubServer.Call;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static cn.sellazo.server.StubServer.array;
import static cn.sellazo.server.StubServer.map;

final class ShopApi {

    private static final String[] PICTURES = {"defPicture", "picture2", "picture3", "picture4", "picture5", "image"};

    private ShopApi() {
    }

    static void register(StubServer s) {
        s.user("queryProductList", c -> array(Store.page(products(c), c.param("page"), c.param("pageSize"))));
        s.user("queryProductsDetail", c -> product(c, c.require("productNo", "商品")));
        s.user("queryAppPictureDetail", ShopApi::pictureDetail);
        s.user("searchProductCount", c -> count(cart(c)));
        s.user("saveShoppingCart", ShopApi::addToCart);
        s.user("searchProductList", c -> cartList(c, cart(c)));
        s.user("updateShoppingCart", ShopApi::updateCart);
        s.user("delShoppingCart", ShopApi::deleteFromCart);
        s.user("appfreigthProductCount", ShopApi::freight);
        s.user("appsaveOrderInfo", ShopApi::saveOrder);
        s.user("searchOrderListByUserID", ShopApi::orders);
        s.user("cancelOrder", c -> moveOrder(c, "userId", "1", "0", "订单已取消"));
        s.user("appconfirmReceipt", c -> moveOrder(c, "userid", "3", "10", "已确认收货"));
        s.user("appvoucherqueryMyCoupon", ShopApi::vouchers);
    }

    /* ---------------------------------------------------------------- products */

    private static List<Object> products(Call c) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : c.store.seed.getAsJsonArray("shopProducts")) {
            list.add(reply(c, e.getAsJsonObject()));
        }
        return list;
    }

    private static JsonObject seedProduct(Store store, String productNo) {
        for (JsonElement e : store.seed.getAsJsonArray("shopProducts")) {
            if (e.getAsJsonObject().get("productNo").getAsString().equals(productNo)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError("400", "商品不存在");
    }

    /** A product as ProductShopBean has it: its pictures as URLs of this server. */
    private static JsonObject product(Call c, String productNo) {
        return reply(c, seedProduct(c.store, productNo));
    }

    private static JsonObject reply(Call c, JsonObject seed) {
        JsonObject p = seed.deepCopy();
        for (String picture : PICTURES) {
            if (p.has(picture)) {
                p.addProperty(picture, c.url(p.get(picture).getAsString()));
            }
        }
        return p;
    }

    private static Object pictureDetail(Call c) {
        JsonObject p = seedProduct(c.store, c.require("productNo", "商品"));
        return map("productNo", p.get("productNo").getAsString(), "pictureDetail", p.get("pictureDetail").getAsString(),
                "textDetail", p.get("textDetail").getAsString());
    }

    private static double price(JsonObject p) {
        return p.get("productPrice").getAsDouble();
    }

    /** Refuses a quantity the product can't be bought in. */
    private static int allowed(JsonObject p, int quantity) {
        int limit = p.get("restrictionNum").getAsInt();
        if (quantity < 1) {
            throw new ApiError("400", "购买数量有误");
        }
        if (quantity > p.get("stock").getAsInt()) {
            throw new ApiError("400", "库存不足");
        }
        if (limit > 0 && quantity > limit) {
            throw new ApiError("400", "每人限购" + limit + "件");
        }
        return quantity;
    }

    /* ---------------------------------------------------------------- cart */

    private static Map<String, Integer> cart(Call c) {
        c.own("userId");
        return c.store.carts.computeIfAbsent(c.user.userId, k -> new LinkedHashMap<>());
    }

    /** jsonData = JoinBeanJson: {userId, jsonArray: [{productNo, quantity}]} -> its lines. */
    private static List<JsonObject> lines(Call c) {
        JsonObject json = JsonParser.parseString(c.require("jsonData", "商品")).getAsJsonObject();
        if (json.has("userId") && !json.get("userId").getAsString().equals(c.user.userId)) {
            throw new ApiError("403", "无权操作其他用户的数据");
        }
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : json.getAsJsonArray("jsonArray")) {
            lines.add(e.getAsJsonObject());
        }
        return lines;
    }

    private static Object count(Map<String, Integer> cart) {
        int total = 0;
        for (int quantity : cart.values()) {
            total += quantity;
        }
        return map("total", String.valueOf(total));
    }

    private static Object addToCart(Call c) {
        Map<String, Integer> cart = cart(c);
        for (JsonObject line : lines(c)) {
            String productNo = line.get("productNo").getAsString();
            int quantity = cart.getOrDefault(productNo, 0) + Store.parseInt(line.get("quantity").getAsString(), 0);
            cart.put(productNo, allowed(seedProduct(c.store, productNo), quantity));
        }
        c.message = "加入成功";
        return count(cart);
    }

    private static Object updateCart(Call c) {
        Map<String, Integer> cart = cart(c);
        for (JsonObject line : lines(c)) {
            String productNo = line.get("productNo").getAsString();
            if (!cart.containsKey(productNo)) {
                throw new ApiError("400", "购物车里没有这件商品");
            }
            cart.put(productNo, allowed(seedProduct(c.store, productNo), Store.parseInt(line.get("quantity").getAsString(), 0)));
        }
        return cartList(c, cart);
    }

    private static Object deleteFromCart(Call c) {
        Map<String, Integer> cart = cart(c);
        for (JsonObject line : lines(c)) {
            cart.remove(line.get("productNo").getAsString());
        }
        c.message = "删除成功";
        return cartList(c, cart);
    }

    /** CarData: each line a product with its quantity. */
    private static Object cartList(Call c, Map<String, Integer> cart) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Integer> line : cart.entrySet()) {
            JsonObject p = product(c, line.getKey());
            p.addProperty("quantity", String.valueOf(line.getValue()));
            list.add(p);
        }
        return array(list);
    }

    /* ---------------------------------------------------------------- freight and orders */

    /** The fee of the seed's template for a weight: the first weight, then each started step. */
    private static double fee(Store store, String templateId, double weight) {
        for (JsonElement e : store.seed.getAsJsonArray("freightTemplates")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("id").getAsString().equals(templateId)) {
                double over = Math.max(0, weight - t.get("firstWeight").getAsDouble());
                return t.get("firstFee").getAsDouble() + Math.ceil(over / t.get("addWeight").getAsDouble()) * t.get("addFee").getAsDouble();
            }
        }
        throw new ApiError("400", "运费模板不存在");
    }

    private static void warehouse(Call c, String province) {
        String no = c.require("warehouseNo", "仓库");
        c.require(province, "省份");
        for (JsonElement e : c.store.seed.getAsJsonArray("warehouses")) {
            if (e.getAsJsonObject().get("warehouseNo").getAsString().equals(no)) {
                return;
            }
        }
        throw new ApiError("400", "仓库不存在");
    }

    /** proviceId (sic), products = [FreightBean {freightTemplateId, weight}], warehouseNo -> FreightValueBean. */
    private static Object freight(Call c) {
        warehouse(c, "proviceId");
        double freight = 0;
        for (JsonElement e : JsonParser.parseString(c.require("products", "商品")).getAsJsonArray()) {
            JsonObject f = e.getAsJsonObject();
            freight += fee(c.store, f.get("freightTemplateId").getAsString(), f.get("weight").getAsDouble());
        }
        return map("freight", money(freight));
    }

    /**
     * userId, consignee*, province/city/county ids, orderItem = [PromotBean {productNo, quantity}], warehouseNo
     * -> CreateOrderBean: an unpaid order, its amount the prices times the quantities plus the freight of
     * the items' weights; the ordered products leave the cart.
     */
    private static Object saveOrder(Call c) {
        c.own("userId");
        c.require("consigneeName", "收货人");
        c.require("consigneePhone", "收货人电话");
        c.require("consigneeAddress", "收货地址");
        warehouse(c, "province");
        double total = 0;
        Map<String, Double> weights = new LinkedHashMap<>();
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(c.require("orderItem", "商品")).getAsJsonArray()) {
            JsonObject p = product(c, e.getAsJsonObject().get("productNo").getAsString());
            int quantity = allowed(p, Store.parseInt(e.getAsJsonObject().get("quantity").getAsString(), 0));
            total += price(p) * quantity;
            weights.merge(p.get("freightTemplateId").getAsString(), p.get("productWeight").getAsDouble() * quantity, Double::sum);
            items.add(map("productNo", p.get("productNo").getAsString(), "productName", p.get("productName").getAsString(),
                    "productPrice", p.get("productPrice").getAsString(), "defPicture", p.get("defPicture").getAsString(),
                    "quantity", String.valueOf(quantity)));
        }
        if (items.isEmpty()) {
            throw new ApiError("400", "请选择商品");
        }
        for (Map.Entry<String, Double> w : weights.entrySet()) {
            total += fee(c.store, w.getKey(), w.getValue());
        }
        Store.Order o = c.store.newOrder(c.user.userId, "1", "1");
        o.amount = Double.parseDouble(money(total));
        o.items.addAll(items);
        Map<String, Integer> cart = c.store.carts.getOrDefault(c.user.userId, new LinkedHashMap<>());
        for (Map<String, Object> item : items) {
            cart.remove(item.get("productNo"));
        }
        c.message = "下单成功";
        return map("orderNo", o.orderNo, "payableAmount", money(o.amount));
    }

    /** page, pageSize, userId, status ("" all) -> OrderArray, newest first; 402 when the page is empty. */
    private static Object orders(Call c) {
        c.own("userId");
        String status = c.has("status") ? c.param("status") : "";
        List<Object> list = new ArrayList<>();
        for (Store.Order o : c.store.ordersOf(c.user.userId, "1")) {
            if (status.isEmpty() || status.equals(o.status)) {
                list.add(map("orderNo", o.orderNo, "status", o.status, "createTime", o.createTime,
                        "payableAmount", money(o.amount), "itemJson", o.items));
            }
        }
        return array(c.page(list, "暂无订单"));
    }

    /** orderNo, the user id field: the account's shop order in status from moves to status to. */
    private static Object moveOrder(Call c, String userField, String from, String to, String what) {
        c.own(userField);
        Store.Order o = c.store.orders.get(c.require("orderNo", "订单号"));
        if (o == null || !o.userId.equals(c.user.userId) || !"1".equals(o.orderType)) {
            throw new ApiError("400", "订单不存在");
        }
        if (!from.equals(o.status)) {
            throw new ApiError("400", "订单当前状态不能" + ("0".equals(to) ? "取消" : "确认收货"));
        }
        c.store.orderStatus(o, to, what);
        c.message = what;
        return null;
    }

    private static String money(double amount) {
        return String.format("%.2f", amount);
    }

    /* ---------------------------------------------------------------- vouchers */

    /** A voucher to use whose end date has passed counts as expired. */
    private static String status(Store.Voucher v) {
        return "1".equals(v.status) && v.endTime.compareTo(LocalDate.now().toString()) < 0 ? "3" : v.status;
    }

    /** userId, page, pageSize, status -> VoucherArray (total of the status); 402 when the page is empty. */
    private static Object vouchers(Call c) {
        c.own("userId");
        List<Object> list = new ArrayList<>();
        for (Store.Voucher v : c.store.vouchers) {
            if (v.userId.equals(c.user.userId) && status(v).equals(c.param("status"))) {
                List<Object> products = new ArrayList<>();
                for (String productNo : v.productNos) {
                    products.add(product(c, productNo));
                }
                list.add(map("type", v.type, "products", products, "couponName", v.couponName, "amount", v.amount,
                        "fullAmount", v.fullAmount, "endTime", v.endTime, "status", status(v)));
            }
        }
        return map("total", String.valueOf(list.size()), "array", c.page(list, "暂无优惠券"));
    }
}
