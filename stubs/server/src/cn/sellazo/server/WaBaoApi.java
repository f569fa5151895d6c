/* Local stand-in for the app's backend server: the treasure hunt ("挖宝") of the health v3 screens, written
 * from ShopAppEngineImpl's calls and the beans they parse (ProductArray/ProduceBean, ProductDetailBean,
 * CreateOrderBean, WaBaoRecordArray/WaBaoRecordBean, RecordArray, GetRecordArray/RecordBean). The periods of
 * the seed's periodGoods sell shares: appOrdersavePeriodOrder makes an unpaid treasure order (type 6), which
 * the cashier (a billing stand-in) never pays. A paid order (set by a test's own code) is counted by paid():
 * it gets its share codes, adds to the period's sold count and to the buyer's records; the period that
 * fills draws one sold code at random, its holder wins, and the good's next period opens. Empty pages
 * answer 402, which the record screens show as "暂无记录". */
package cn.sellazo.server;

import cn.sellazo.server.StubServer.ApiError;
import cn.sellazo.server.StubServer.Call;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static cn.sellazo.server.StubServer.GSON;
import static cn.sellazo.server.StubServer.array;
import static cn.sellazo.server.StubServer.map;

public final class WaBaoApi {

    private static final int FIRST_CODE = 10000001;
    private static final SecureRandom RANDOM = new SecureRandom();

    private WaBaoApi() {
    }

    static void register(StubServer s) {
        for (JsonElement e : s.store().seed.getAsJsonArray("periodGoods")) {
            Store.PeriodGood g = GSON.fromJson(e, Store.PeriodGood.class);
            s.store().periodGoods.put(g.id, g);
        }
        s.open("appqueryGoodEffectivePeriodGood", WaBaoApi::goods);
        s.open("appqueryGoodEffectivePeriodGoodDetail", c -> good(c, period(c)));
        s.user("appOrdersavePeriodOrder", WaBaoApi::saveOrder);
        s.user("appqueryOrderEffectivePeriodGoodDetail", WaBaoApi::myRecords);
        s.open("appqueryEffectivePeriodGoodDetail", WaBaoApi::allRecords);
        s.user("appqueryPeriodOrderWinning", WaBaoApi::winnings);
    }

    /** -> ProductArray: the periods still selling. */
    static Object goods(Call c) {
        List<Object> list = new ArrayList<>();
        for (Store.PeriodGood g : c.store.periodGoods.values()) {
            if (g.winningCode.isEmpty()) {
                list.add(good(c, g));
            }
        }
        return array(list);
    }

    /** A period as ProduceBean/ProductDetailBean, its pictures as URLs of this server. */
    private static Object good(Call c, Store.PeriodGood g) {
        Store.PeriodGood out = GSON.fromJson(GSON.toJson(g), Store.PeriodGood.class);
        out.defPicture = c.url(g.defPicture);
        out.picture2 = c.url(g.picture2);
        out.picture3 = c.url(g.picture3);
        out.picture4 = c.url(g.picture4);
        out.picture5 = c.url(g.picture5);
        out.pictureDetail = g.pictureDetail.replace("src=\"files/", "src=\"" + c.baseUrl() + "files/");
        return out;
    }

    private static Store.PeriodGood period(Call c) {
        Store.PeriodGood g = c.store.periodGoods.get(c.require("periodGoodID", "商品"));
        if (g == null) {
            throw new ApiError("400", "商品不存在");
        }
        return g;
    }

    /** periodGoodID, userId, quantitySum, addressID -> CreateOrderBean (orderNo, payableAmount); unpaid. */
    static Object saveOrder(Call c) {
        c.own("userId");
        Store.PeriodGood g = period(c);
        int quantity = Store.parseInt(c.require("quantitySum", "购买数量"), 0);
        Store.Address address = c.store.addresses.get(c.require("addressID", "收货地址"));
        if (!g.winningCode.isEmpty()) {
            throw new ApiError("400", "本期已开奖，请参与下一期");
        }
        if (quantity < g.minCount) {
            throw new ApiError("400", "购买数量最少为" + g.minCount);
        }
        if (quantity > g.sumCount - g.alreadyBuyCount) {
            throw new ApiError("400", "本期剩余" + (g.sumCount - g.alreadyBuyCount) + "件");
        }
        if (address == null || !address.userId.equals(c.user.userId)) {
            throw new ApiError("400", "请选择收货地址");
        }
        String amount = new BigDecimal(g.goodunit).multiply(BigDecimal.valueOf(quantity)).setScale(2, RoundingMode.HALF_UP).toPlainString();
        Store.Order o = c.store.newOrder(c.user.userId, "6", "1");
        o.addressId = address.id;
        o.amount = Double.parseDouble(amount);
        o.items.add(map("periodGoodID", g.id, "goodNo", g.goodNo, "goodName", g.goodName, "dateNo", g.dateNo,
                "price", g.goodunit, "quantity", quantity));
        c.message = "下单成功";
        return map("orderNo", o.orderNo, "payableAmount", amount);
    }

    /**
     * What a paid treasure order (type 6, status "2") brings, once: its share codes, the period's sold count,
     * and the draw when the period fills.
     */
    public static void paid(Store store, Store.Order o) {
        Map<String, Object> item = o.items.get(0);
        if (!"6".equals(o.orderType) || !"2".equals(o.status) || item.containsKey("firstCode")) {
            return;
        }
        Store.PeriodGood g = store.periodGoods.get(item.get("periodGoodID"));
        item.put("firstCode", FIRST_CODE + g.alreadyBuyCount);
        g.alreadyBuyCount += (Integer) item.get("quantity");
        if (g.alreadyBuyCount >= g.sumCount && g.winningCode.isEmpty()) {
            draw(store, g);
        }
    }

    /** One sold code at random wins; its order's owner is told, and the good's next period opens. */
    private static void draw(Store store, Store.PeriodGood g) {
        int code = FIRST_CODE + RANDOM.nextInt(g.alreadyBuyCount);
        for (Store.Order o : shares(store, g.id, null)) {
            int first = (Integer) o.items.get(0).get("firstCode");
            if (code >= first && code < first + (Integer) o.items.get(0).get("quantity")) {
                g.winningCode = String.valueOf(code);
                g.winnerId = o.userId;
                g.winningOrderNo = o.orderNo;
            }
        }
        g.lotteryTime = Store.now();
        store.message(g.winnerId, "1", "恭喜您挖到宝藏", g.goodName + " 第" + g.dateNo + "期，中奖号码：" + g.winningCode, "");
        Store.PeriodGood next = GSON.fromJson(GSON.toJson(g), Store.PeriodGood.class);
        next.id = String.valueOf(store.periodGoods.size() + 1);
        next.dateNo = String.valueOf(Store.parseInt(g.dateNo, 0) + 1);
        next.alreadyBuyCount = 0;
        next.winningCode = next.winnerId = next.winningOrderNo = next.lotteryTime = "";
        store.periodGoods.put(next.id, next);
    }

    /** The counted shares (paid orders) of a period, or of a user when periodGoodId is null; newest first. */
    private static List<Store.Order> shares(Store store, String periodGoodId, String userId) {
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : store.orders.values()) {
            if ("6".equals(o.orderType) && o.items.get(0).containsKey("firstCode")
                    && (periodGoodId == null || periodGoodId.equals(o.items.get(0).get("periodGoodID")))
                    && (userId == null || userId.equals(o.userId))) {
                list.add(0, o);
            }
        }
        return list;
    }

    /** userID, page, pageSize -> WaBaoRecordArray: the user's shares, each with its period's draw. */
    static Object myRecords(Call c) {
        c.own("userID");
        List<Object> list = new ArrayList<>();
        for (Store.Order o : shares(c.store, null, c.user.userId)) {
            list.add(record(c, o));
        }
        return array(c.page(list, "暂无记录"));
    }

    /** periodGoodID, page, pageSize -> RecordArray: everyone's shares of the period. */
    static Object allRecords(Call c) {
        List<Object> list = new ArrayList<>();
        for (Store.Order o : shares(c.store, period(c).id, null)) {
            list.add(record(c, o));
        }
        return array(c.page(list, "暂无记录"));
    }

    /** A share as WaBaoRecordBean: buyer, good, quantity, and the winner once the period is drawn. */
    private static Map<String, Object> record(Call c, Store.Order o) {
        Store.PeriodGood g = c.store.periodGoods.get(o.items.get(0).get("periodGoodID"));
        Store.Person buyer = c.store.persons.get(c.store.accounts.get(o.userId).mainId);
        Map<String, Object> r = map("userId", o.userId, "nickName", buyer.nickName, "headimgurl", c.url(buyer.headimgurl),
                "goodNo", g.goodNo, "goodName", g.goodName, "periodGoodID", g.id, "payableAmount", o.amount,
                "defPicture", c.url(g.defPicture), "goodunit", Double.parseDouble(g.goodunit), "viceTitle", g.viceTitle,
                "alreadyBuyCount", g.alreadyBuyCount, "minCount", g.minCount, "sumCount", g.sumCount,
                "quantitySum", o.items.get(0).get("quantity"), "orderNo", o.orderNo, "dateNo", g.dateNo,
                "iswinning", o.orderNo.equals(g.winningOrderNo) ? 1 : 0, "winningCode", g.winningCode,
                "isLottery", g.winningCode.isEmpty() ? "0" : "1", "createTime", o.createTime);
        if (!g.winningCode.isEmpty()) {
            Store.Person winner = c.store.persons.get(c.store.accounts.get(g.winnerId).mainId);
            int quantity = 0;
            for (Store.Order share : shares(c.store, g.id, g.winnerId)) {
                quantity += (Integer) share.items.get(0).get("quantity");
            }
            r.put("winningUser", map("headimgurl", c.url(winner.headimgurl), "nickName", winner.nickName,
                    "quantity", String.valueOf(quantity)));
        }
        return r;
    }

    /** userID, page, pageSize -> GetRecordArray: the periods the user won, the latest draw first. */
    static Object winnings(Call c) {
        c.own("userID");
        List<Object> list = new ArrayList<>();
        for (Store.PeriodGood g : c.store.periodGoods.values()) {
            if (c.user.userId.equals(g.winnerId)) {
                list.add(0, map("orderNo", g.winningOrderNo, "goodNo", g.goodNo, "defPicture", c.url(g.defPicture),
                        "dateNo", g.dateNo, "winningCode", g.winningCode, "createTime", g.lotteryTime,
                        "goodName", g.goodName, "periodGoodID", g.id));
            }
        }
        return array(c.page(list, "暂无中奖记录"));
    }
}
