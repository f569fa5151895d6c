/* Local stand-in for the app's backend server: the web pages the app's WebViews open, written from
 * MixWebViewPresenter (the page of each mixtype), WebViewPresenter (logistics page, its JS hideTitle)
 * and PayWebPresenter (its JSBridge and the app/notify.jsp result address). Each page is built from the
 * state: appcheckstand, the cashier, a billing stand-in: POSTed orderNo/userId/orderType, it shows that
 * order of Store.orders and links its pay page (appcheckstand/wxpay?orderNo=), which stands in for the
 * pay service's H5 page: the weixin:// pay link and the return to app/notify.jsp, which always tells
 * unpaid (paystatus 0); appfatTeacherlogisticsInformation?orderNo= the order's logistics lines;
 * apprentOrderDetail?orderNo= a rental order (orderType 7); appfatTeacherStandard, appreturnPolicy,
 * apphelpCenter, appknowledge the texts of the seed's webPages. */
package cn.sellazo.server;

import cn.sellazo.server.StubServer.Call;
import cn.sellazo.server.StubServer.Raw;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import static cn.sellazo.server.CoreApi.esc;

final class WebApi {

    private WebApi() {
    }

    static void register(StubServer s) {
        s.open("appcheckstand", WebApi::checkstand);
        s.open("app", WebApi::payResult);
        s.open("appfatTeacherlogisticsInformation", WebApi::logistics);
        s.open("apprentOrderDetail", WebApi::rentOrder);
        for (String key : new String[]{"appfatTeacherStandard", "appreturnPolicy", "apphelpCenter", "appknowledge"}) {
            s.open(key, c -> text(c, key));
        }
    }

    /** A page whose title the app may hide (WebViewPresenter calls hideTitle(true) on each page). */
    static String page(String title, String body) {
        return "<!DOCTYPE html><html lang=\"zh-CN\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<script>function hideTitle(h){document.getElementById('title').style.display=h?'none':'';}</script>"
                + "</head><body style=\"font-family:sans-serif;padding:0 12px\"><h2 id=\"title\">" + esc(title) + "</h2>"
                + body + "</body></html>";
    }

    private static Raw missing(String title, String text) {
        return new Raw(404, "text/html; charset=utf-8", page(title, "<p>" + esc(text) + "</p>").getBytes(StandardCharsets.UTF_8));
    }

    private static String order(Store.Order o) {
        String last = o.logistics.isEmpty() ? o.status : o.logistics.get(o.logistics.size() - 1)[1];
        return "<p>订单号：" + esc(o.orderNo) + "</p><p>下单时间：" + esc(o.createTime) + "</p><p>订单状态：" + esc(last) + "</p>";
    }

    /** The order's logistics lines, newest first. */
    private static String track(Store.Order o) {
        StringBuilder lines = new StringBuilder("<ul id=\"logistics\">");
        for (int i = o.logistics.size() - 1; i >= 0; i--) {
            lines.append("<li>").append(esc(o.logistics.get(i)[0])).append(" ").append(esc(o.logistics.get(i)[1])).append("</li>");
        }
        return lines + "</ul>";
    }

    /** The cashier (POST orderNo, userId, orderType...), or with /wxpay?orderNo= the pay service's page. */
    static Object checkstand(Call c) {
        Store.Order o = c.store.orders.get(String.valueOf(c.param("orderNo")));
        if ("wxpay".equals(c.rest)) {
            if (o == null) {
                return missing("微信支付", "订单不存在");
            }
            return Raw.html(page("微信支付", "<p>订单号：" + esc(o.orderNo) + "</p><p>支付金额：¥" + String.format("%.2f", o.amount)
                    + "</p><p id=\"payer\"></p><p><a id=\"pay\" href=\"weixin://wap/pay?prepayid=" + esc(o.orderNo) + "\">打开微信支付</a></p>"
                    + "<p><a id=\"back\" href=\"" + esc(c.url("app/notify.jsp?ordertype=" + o.orderType + "&paystatus=0&orderNo=" + o.orderNo))
                    + "\">返回商户查看支付结果</a></p><p><a href=\"javascript:JSBridge.exit()\">取消支付</a></p>"
                    + "<script>document.getElementById('payer').textContent='付款账号：'+(JSON.parse(JSBridge.getHeader()).userid||'');</script>"));
        }
        if (o == null || !o.userId.equals(c.param("userId")) || !o.orderType.equals(c.param("orderType"))) {
            return missing("收银台", "订单不存在");
        }
        return Raw.html(page("收银台", order(o) + "<p>应付金额：¥" + String.format("%.2f", o.amount) + "</p>"
                + (o.integral > 0 ? "<p>支付积分：" + o.integral + "</p>" : "")
                + "<p><a id=\"wxpay\" href=\"" + esc(c.url("appcheckstand/wxpay?orderNo=" + o.orderNo)) + "\">微信支付</a></p>"));
    }

    /** app/notify.jsp?ordertype=&paystatus=: where the pay service returns to; the billing stand-in tells unpaid. */
    static Object payResult(Call c) {
        if (!"notify.jsp".equals(c.rest)) {
            return Raw.notFound();
        }
        return Raw.html(page("支付结果", "<p>" + ("2".equals(c.param("paystatus")) ? "支付成功" : "未支付") + "</p>"));
    }

    /** orderNo -> the order and its logistics lines. */
    static Object logistics(Call c) {
        Store.Order o = c.store.orders.get(String.valueOf(c.param("orderNo")));
        if (o == null) {
            return missing("物流信息", "未找到该订单的物流信息");
        }
        return Raw.html(page("物流信息", order(o) + track(o)));
    }

    /** orderNo -> the rental order: deposit, items and logistics. */
    static Object rentOrder(Call c) {
        Store.Order o = c.store.orders.get(String.valueOf(c.param("orderNo")));
        if (o == null || !"7".equals(o.orderType)) {
            return missing("租秤订单", "未找到该租秤订单");
        }
        StringBuilder body = new StringBuilder(order(o)).append("<p>押金：¥").append(String.format("%.2f", o.amount)).append("</p><ul>");
        for (Map<String, Object> item : o.items) {
            body.append("<li>");
            for (Object v : item.values()) {
                body.append(esc(String.valueOf(v))).append(" ");
            }
            body.append("</li>");
        }
        return Raw.html(page("租秤订单", body + "</ul>" + track(o)));
    }

    /** A text page of the seed's webPages: its title and its items (heading, paragraph). */
    static Object text(Call c, String key) {
        JsonObject p = c.store.seed.getAsJsonObject("webPages").getAsJsonObject(key);
        StringBuilder body = new StringBuilder();
        for (JsonElement e : p.getAsJsonArray("items")) {
            body.append("<h4>").append(esc(e.getAsJsonObject().get("q").getAsString())).append("</h4><p>")
                    .append(esc(e.getAsJsonObject().get("a").getAsString())).append("</p>");
        }
        return Raw.html(page(p.get("title").getAsString(), body.toString()));
    }
}
