/* Local stand-in for the app's backend server: the message tab, written from MsgPresenter,
 * MsgDetilsPresenter, ShopAppEngineImpl and the beans they parse (NewMsgArray, SystemMsgDetilsArray,
 * TransMsgDetilsArray, MsgArray). newMsgList: the categories of the seed (msgCategories: 1 system,
 * 2 transaction, 3 notices, 4 customer service), each with the icon of its read state (files/msg_unread.png
 * while it holds a message the account has not listed yet); newMsgdDetils: a page of the account's system
 * or transaction messages of Store.messages (the welcome message of a new account, the messages of its
 * orders), which it marks read; appqueryMsgList: a page of the seed's notices (msgNotices), marked read
 * for the account; notice?id= the page a notice links to. An empty page answers 402 (the app's no-data view). */
package cn.sellazo.server;

import cn.sellazo.server.StubServer.ApiError;
import cn.sellazo.server.StubServer.Call;
import cn.sellazo.server.StubServer.Raw;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static cn.sellazo.server.StubServer.map;

final class MsgApi {

    private MsgApi() {
    }

    static void register(StubServer s) {
        s.user("newMsgList", MsgApi::categories);
        s.user("newMsgdDetils", MsgApi::messages);
        s.user("appqueryMsgList", MsgApi::notices);
        s.open("notice", MsgApi::noticePage);
    }

    /** -> NewMsgArray: id, title, imgUrl (read or unread icon). */
    static Object categories(Call c) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : c.store.seed.getAsJsonArray("msgCategories")) {
            JsonObject k = e.getAsJsonObject();
            String id = k.get("id").getAsString();
            boolean unread = "3".equals(id) ? !unreadNotices(c).isEmpty() : !unread(c, id).isEmpty();
            list.add(map("id", k.get("id").getAsInt(), "title", k.get("title").getAsString(),
                    "imgUrl", c.url(unread ? "files/msg_unread.png" : "files/msg_read.png")));
        }
        c.message = "查询成功";
        return StubServer.array(list);
    }

    private static List<Store.Msg> unread(Call c, String category) {
        List<Store.Msg> list = new ArrayList<>();
        for (Store.Msg m : of(c, category)) {
            if (!m.read) {
                list.add(m);
            }
        }
        return list;
    }

    private static List<JsonObject> unreadNotices(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : notices(c.store)) {
            if (!c.store.noticesRead.contains(c.user.userId + ">" + n.get("id").getAsString())) {
                list.add(n);
            }
        }
        return list;
    }

    /** The account's messages of the category, newest first. */
    private static List<Store.Msg> of(Call c, String category) {
        List<Store.Msg> list = new ArrayList<>();
        for (Store.Msg m : c.store.messages) {
            if (m.userId.equals(c.user.userId) && m.category.equals(category)) {
                list.add(0, m);
            }
        }
        return list;
    }

    /** The seed's notices, newest first. */
    private static List<JsonObject> notices(Store store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray("msgNotices")) {
            list.add(e.getAsJsonObject());
        }
        list.sort((a, b) -> b.get("releaseTime").getAsString().compareTo(a.get("releaseTime").getAsString()));
        return list;
    }

    /** userID, classId (1 system, 2 transaction), page, pageSize -> SystemMsgDetilsArray / TransMsgDetilsArray. */
    static Object messages(Call c) {
        c.own("userID");
        String category = c.require("classId", "消息类型");
        if (!"1".equals(category) && !"2".equals(category)) {
            throw new ApiError("400", "消息类型错误");
        }
        List<Store.Msg> page = c.page(of(c, category), "暂无消息");
        List<Object> list = new ArrayList<>();
        for (Store.Msg m : page) {
            m.read = true;
            if ("1".equals(category)) {
                list.add(map("title", m.title, "sendTime", m.createTime, "sendcontent", m.content,
                        "imgUrl", c.url("files/msg_read.png")));
            } else {
                String orderNo = orderOf(c, m);
                list.add(map("sendcontent", m.content, "logisticsNo", orderNo, "imgUrl", c.url("files/msg_read.png"),
                        "sendTime", m.createTime, "status", m.title, "operationNo", orderNo));
            }
        }
        c.message = "查询成功";
        return StubServer.array(list);
    }

    /** The number of the account's order a transaction message tells of ("" if none). */
    private static String orderOf(Call c, Store.Msg m) {
        for (Store.Order o : c.store.orders.values()) {
            if (o.userId.equals(m.userId) && m.content.contains(o.orderNo)) {
                return o.orderNo;
            }
        }
        return "";
    }

    /** page, pageSize -> MsgArray: the notices, read by the account from now on. */
    static Object notices(Call c) {
        List<JsonObject> page = c.page(notices(c.store), "暂无消息");
        List<Object> list = new ArrayList<>();
        for (JsonObject n : page) {
            c.store.noticesRead.add(c.user.userId + ">" + n.get("id").getAsString());
            list.add(map("title", n.get("title").getAsString(), "content", n.get("content").getAsString(),
                    "imgUrl", c.url(n.get("imgUrl").getAsString()), "linkUrl", c.url("notice?id=" + n.get("id").getAsString()),
                    "releaseTime", n.get("releaseTime").getAsString()));
        }
        c.message = "查询成功";
        return StubServer.array(list);
    }

    /** notice?id=: the notice's page. */
    static Object noticePage(Call c) {
        for (JsonObject n : notices(c.store)) {
            if (n.get("id").getAsString().equals(c.param("id"))) {
                return Raw.html(WebApi.page(n.get("title").getAsString(), "<p>" + CoreApi.esc(n.get("releaseTime").getAsString())
                        + "</p><p><img src=\"" + CoreApi.esc(c.url(n.get("imgUrl").getAsString())) + "\" width=\"100%\"></p><p>"
                        + CoreApi.esc(n.get("content").getAsString()) + "</p>"));
            }
        }
        return Raw.notFound();
    }
}
