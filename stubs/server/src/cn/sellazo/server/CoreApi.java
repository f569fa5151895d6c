/* Local stand-in for the app's backend server: the core endpoints and what the server serves by GET.
 * appqueryNotifyInfo (start-up ad, NofifyArray), appToUpdate (VersionBean, BaseAppEngine), the seed's
 * files (files/...), uploaded files (upload/...), each user's invitation QR card (card/<userId>.png, zxing),
 * the invitation page (invite?userId=), the companion app's download page (api.properties
 * "appupdate" = appdownload) and the customer-service web chat ("appwwwfitgeneralcom" = kefu). */
package cn.sellazo.server;

import cn.sellazo.server.StubServer.Call;
import cn.sellazo.server.StubServer.Raw;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static cn.sellazo.server.StubServer.map;

final class CoreApi {

    private CoreApi() {
    }

    static void register(StubServer s) {
        s.open("appqueryNotifyInfo", CoreApi::notices);
        s.open("appToUpdate", CoreApi::version);
        s.open("files", CoreApi::seedFile);
        s.open("upload", CoreApi::uploadedFile);
        s.open("card", CoreApi::card);
        s.open("invite", CoreApi::invitePage);
        s.open("appdownload", CoreApi::downloadPage);
        s.open("kefu", CoreApi::kefu);
    }

    /** -> NofifyArray: the switched-on notices of the seed (the ad shows array[0]: imgUrl, linkUrl). */
    static Object notices(Call c) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : c.store.activeNotices()) {
            JsonObject n = e.getAsJsonObject();
            list.add(map("id", n.get("id").getAsString(), "title", n.get("title").getAsString(),
                    "imgUrl", c.url(n.get("imgUrl").getAsString()), "linkUrl", c.url(n.get("linkUrl").getAsString())));
        }
        c.message = "查询成功";
        return StubServer.array(list);
    }

    /** -> VersionBean: the newest version (versionCode as text), force flag "0"/"1", notes, APK url. */
    static Object version(Call c) {
        JsonObject v = c.store.seed.getAsJsonObject("version");
        c.message = "查询成功";
        return map("version", v.get("version").getAsString(), "versionName", v.get("versionName").getAsString(),
                "isForce", v.get("isForce").getAsString(), "message", v.get("message").getAsString(),
                "url", c.url(v.get("url").getAsString()));
    }

    static Object seedFile(Call c) {
        byte[] bytes = Store.resourceOrNull("files/" + c.rest);
        return bytes == null ? Raw.notFound() : new Raw(200, contentType(c.rest), bytes);
    }

    static Object uploadedFile(Call c) {
        Store.Upload u = c.store.uploads.get(c.rest);
        return u == null ? Raw.notFound() : new Raw(200, u.contentType, u.bytes);
    }

    /** card/<userId>.png: the QR code of the user id (the app's scanner reads it as the user to follow). */
    static Object card(Call c) throws Exception {
        String userId = c.rest.endsWith(".png") ? c.rest.substring(0, c.rest.length() - 4) : c.rest;
        if (!c.store.accounts.containsKey(userId)) {
            return Raw.notFound();
        }
        BitMatrix qr = new QRCodeWriter().encode(userId, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(qr.getWidth(), qr.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                image.setRGB(x, y, qr.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Raw(200, "image/png", png.toByteArray());
    }

    static Object invitePage(Call c) {
        Store.Account a = c.store.accounts.get(String.valueOf(c.param("userId")));
        if (a == null) {
            return Raw.notFound();
        }
        String name = c.store.persons.get(a.mainId).nickName;
        return Raw.html(page("邀请好友", "<h2>" + esc(name.isEmpty() ? "纤客用户" : name) + " 邀请你一起用纤客体脂秤</h2>"
                + "<p><img src=\"" + esc(c.url("card/" + a.userId + ".png")) + "\" width=\"200\" alt=\"" + esc(a.userId) + "\"></p>"
                + "<p><a href=\"" + esc(c.url(c.store.seed.getAsJsonObject("version").get("url").getAsString())) + "\">下载纤客 App</a></p>"));
    }

    static Object downloadPage(Call c) {
        JsonObject app = c.store.seed.getAsJsonObject("companionApp");
        return Raw.html(page(app.get("name").getAsString(), "<h2>" + esc(app.get("name").getAsString()) + "</h2>"
                + "<p>" + esc(app.get("packageName").getAsString()) + "</p>"
                + "<p><a href=\"" + esc(c.url(app.get("url").getAsString())) + "\">下载安装</a></p>"));
    }

    /** Customer-service chat: POST content and/or a picture (and userId) adds a message; the page lists them all, oldest first. */
    static Object kefu(Call c) {
        String picture = c.file("picture") == null ? null : c.store.saveImage(c.file("picture"));
        if ("POST".equals(c.method) && (c.has("content") || picture != null)) {
            c.store.kefuMessages.add(new String[]{Store.now(), c.has("userId") ? c.param("userId") : "", c.has("content") ? c.param("content") : "",
                    picture == null ? "" : picture});
        }
        StringBuilder html = new StringBuilder("<h2>在线客服</h2><ul id=\"messages\">");
        for (String[] m : c.store.kefuMessages) {
            html.append("<li>").append(esc(m[0])).append(m[1].isEmpty() ? "" : " " + esc(m[1])).append(": ")
                    .append(esc(m[2])).append(m.length > 3 && !m[3].isEmpty() ? "<img src=\"" + esc(c.url(m[3])) + "\" width=\"120\">" : "")
                    .append("</li>");
        }
        html.append("</ul><form method=\"post\" enctype=\"multipart/form-data\" action=\"").append(esc(c.url("kefu"))).append("\">")
                .append("<input name=\"content\" placeholder=\"请输入您的问题\"><input type=\"file\" name=\"picture\" accept=\"image/*\">")
                .append("<button type=\"submit\">发送</button></form>");
        return Raw.html(page("在线客服", html.toString()));
    }

    /* ---------------------------------------------------------------- helpers */

    static String page(String title, String body) {
        return "<!DOCTYPE html><html lang=\"zh-CN\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + esc(title)
                + "</title></head><body style=\"font-family:sans-serif;text-align:center\">" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        Map<String, Object> types = map(".png", "image/png", ".jpg", "image/jpeg", ".jpeg", "image/jpeg", ".gif", "image/gif",
                ".html", "text/html; charset=utf-8", ".json", "application/json; charset=utf-8",
                ".apk", "application/vnd.android.package-archive", ".mp4", "video/mp4");
        for (Map.Entry<String, Object> e : types.entrySet()) {
            if (n.endsWith(e.getKey())) {
                return (String) e.getValue();
            }
        }
        return "application/octet-stream";
    }
}
