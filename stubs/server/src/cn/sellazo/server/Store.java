/* Local stand-in for the app's backend server: the in-memory state (accounts, the people measured
 * on each account, SMS codes, uploaded files, web-chat messages, addresses, orders of every kind,
 * follows, the messages of the message tab, the scale's measurements) and the seed read from
 * stubs/server/data/seed.json, plus the server's RSA private key. Nothing is written to disk. */
package cn.sellazo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;

public class Store {

    /** A login account (one phone number). Its own measured person is mainId. */
    public static class Account {
        public String userId, phone, userName, token, mainId, createTime;
        public String userType = "1";       // 1 user, 2 body-fat coach (after the ID check)
        public String isAttest = "未认证";   // "已认证" after the ID check
        public String coachId = "";         // the coach (recommender) bound to this account
        public int integral;                // points
        public String lastSignIn = "";      // yyyy-MM-dd of the last daily sign-in (task 1)
        public int signStreak;              // days signed in a row, 1..the length of the seed's signIn
        public String taskDay = "";         // yyyy-MM-dd that tasksToday counts
        public final Map<String, Integer> tasksToday = new LinkedHashMap<>();   // taskId -> times paid on taskDay
        public double balance;
        // mine: the home page's introduction and before/after photos (upload/...), the real name of the ID check
        public String introduction = "", fatBefore = "", fatAfter = "", realName = "";
    }

    /** A person measured on the scale: the account's main user or one of its family members. */
    public static class Person {
        public String id, userId, nickName = "", sex = "", heigth = "", birthday = "", headimgurl = "";
        public String targetWeight = "", currTargetWeight = "", createTime;
    }

    /** A delivery address of an account (AddressShopBean's fields); one of them is the default ("1"). */
    public static class Address {
        public String id, userId, receiver = "", phone = "", province = "", provinceId = "", city = "", cityId = "";
        public String county = "", countyId = "", addr = "", postCode = "", isDefault = "0";
    }

    /**
     * An order of any kind, under the app's orderType codes: 1 shop, 5 points, 6 treasure shares, 7 scale
     * rental. Nothing is ever paid here: the cashier is a billing stand-in that answers unpaid.
     */
    public static class Order {
        public String orderNo, orderType, userId, status = "", createTime, addressId = "";
        public double amount;        // money due
        public int integral;         // points spent
        public final List<Map<String, Object>> items = new ArrayList<>();
        public final List<String[]> logistics = new ArrayList<>();   // {time, what happened}, oldest first
    }

    /** A message of the message tab: category 1 system, 2 transaction, 3 notice (MsgFragment's ids). */
    public static class Msg {
        public String id, userId, category, title, content, linkUrl = "", createTime;
        public boolean read;
    }

    /* ---------------------------------------------------------------- points: points orders */

    /** What a points order (Order of orderType 5) holds beyond Order: kind 1 goods / 2 phone top-up card, the consignee. */
    public static class PointsOrder {
        public String kind, consigneeName = "", consigneePhone = "", consigneeAddress = "", warehouseNo = "";
    }

    public final Map<String, PointsOrder> pointsOrders = new LinkedHashMap<>();   // by orderNo

    /** The points the account has earned in all (its grade counts these): its balance and what its live points orders hold. */
    public int earnedPoints(Account a) {
        int points = a.integral;
        for (Order o : ordersOf(a.userId, "5")) {
            points += "0".equals(o.status) ? 0 : o.integral;
        }
        return points;
    }

    public static class SmsCode {
        public String phone, code, type;
        public long expires;
        public int tries;
    }

    public static class Upload {
        public final String contentType;
        public final byte[] bytes;

        public Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /* ---------------------------------------------------------------- shop: carts and vouchers */

    /** A voucher of an account: status 1 to use, 2 used, 3 expired; type 4 or 5 is good in the whole shop. */
    public static class Voucher {
        public String userId, couponName = "", type = "1", amount = "0", fullAmount = "0", endTime = "", status = "1";
        public final List<String> productNos = new ArrayList<>();   // the products it is good for
    }

    public final Map<String, Map<String, Integer>> carts = new LinkedHashMap<>();   // userId -> productNo -> quantity
    public final List<Voucher> vouchers = new ArrayList<>();                        // oldest first

    public final JsonObject seed;
    public final Map<String, Account> accounts = new LinkedHashMap<>();   // by userId
    public final Map<String, String> phones = new LinkedHashMap<>();      // phone -> userId
    public final Map<String, Person> persons = new LinkedHashMap<>();     // by id
    public final Map<String, SmsCode> smsCodes = new LinkedHashMap<>();   // by phone
    public final Map<String, Upload> uploads = new LinkedHashMap<>();     // by file name under upload/
    public final List<String[]> kefuMessages = new ArrayList<>();         // {time, userId, text}
    public final Map<String, Address> addresses = new LinkedHashMap<>();  // by id
    public final Map<String, Order> orders = new LinkedHashMap<>();       // by orderNo
    public final Set<String> follows = new LinkedHashSet<>();             // "followerId>followedId"
    public final List<Msg> messages = new ArrayList<>();                  // oldest first
    public final Set<String> noticesRead = new LinkedHashSet<>();         // msgweb: "userId>noticeId" of seed msgNotices read
    private final PrivateKey privateKey;
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 100001, nextPersonId = 500001, nextUpload = 1, nextAddress = 1, nextOrder = 1, nextMsg = 1;

    public Store() {
        seed = JsonParser.parseString(new String(resource("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        privateKey = readPrivateKey(new String(resource("rsa_private_key.pem"), StandardCharsets.US_ASCII));
    }

    /* ---------------------------------------------------------------- accounts and persons */

    public Account accountByPhone(String phone) {
        String id = phones.get(phone);
        return id == null ? null : accounts.get(id);
    }

    /** A new account with its main person (profile still empty: the app then asks for it). */
    public Account createAccount(String phone) {
        Account a = new Account();
        a.userId = String.valueOf(nextUserId++);
        a.phone = phone;
        a.userName = phone;
        a.createTime = now();
        Person main = newPerson(a);
        a.mainId = main.id;
        accounts.put(a.userId, a);
        phones.put(phone, a.userId);
        JsonObject welcome = seed.getAsJsonObject("welcome");
        message(a.userId, "1", welcome.get("title").getAsString(), welcome.get("content").getAsString(), "");
        for (JsonElement e : seed.getAsJsonArray("vouchers")) {
            Voucher v = StubServer.GSON.fromJson(e, Voucher.class);
            v.userId = a.userId;
            vouchers.add(v);
        }
        return a;
    }

    public Person newPerson(Account a) {
        return addPerson(a, new Person());
    }

    /** Stores p as a new person of account a (gives it its id). */
    public Person addPerson(Account a, Person p) {
        p.id = String.valueOf(nextPersonId++);
        p.userId = a.userId;
        p.createTime = now();
        persons.put(p.id, p);
        return p;
    }

    /** The account's family members (every person but the main one), oldest first. */
    public List<Person> children(Account a) {
        List<Person> list = new ArrayList<>();
        for (Person p : persons.values()) {
            if (p.userId.equals(a.userId) && !p.id.equals(a.mainId)) {
                list.add(p);
            }
        }
        return list;
    }

    public String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    /** The grade of an account: the highest seed grade whose threshold the points it has earned reach. */
    public JsonObject grade(Account a) {
        int integral = earnedPoints(a);
        JsonObject best = null;
        for (JsonElement e : seed.getAsJsonArray("grades")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("integral").getAsInt() <= integral
                    && (best == null || g.get("integral").getAsInt() >= best.get("integral").getAsInt())) {
                best = g;
            }
        }
        return best;
    }

    /* ---------------------------------------------------------------- addresses, orders, follows, messages */

    /** The account's addresses, the default first. */
    public List<Address> addressesOf(String userId) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses.values()) {
            if (a.userId.equals(userId)) {
                list.add("1".equals(a.isDefault) ? 0 : list.size(), a);
            }
        }
        return list;
    }

    /** Stores a as a new address of the account (gives it its id); the first one becomes the default. */
    public Address addAddress(String userId, Address a) {
        a.id = String.valueOf(nextAddress++);
        a.userId = userId;
        if (addressesOf(userId).isEmpty()) {
            a.isDefault = "1";
        }
        addresses.put(a.id, a);
        return a;
    }

    /** A new order of the type for the account, with its number, time and first logistics line. */
    public Order newOrder(String userId, String orderType, String status) {
        Order o = new Order();
        o.orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextOrder++);
        o.orderType = orderType;
        o.userId = userId;
        o.status = status;
        o.createTime = now();
        o.logistics.add(new String[]{o.createTime, "订单已提交，等待付款"});
        orders.put(o.orderNo, o);
        message(userId, "2", "订单已提交，等待付款", "订单号：" + o.orderNo, "");
        return o;
    }

    /** Moves the order to the status, with a logistics line and a transaction message to its owner. */
    public void orderStatus(Order o, String status, String what) {
        o.status = status;
        o.logistics.add(new String[]{now(), what});
        message(o.userId, "2", what, "订单号：" + o.orderNo, "");
    }

    /** The account's orders of the type, newest first. */
    public List<Order> ordersOf(String userId, String orderType) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.userId.equals(userId) && o.orderType.equals(orderType)) {
                list.add(0, o);
            }
        }
        return list;
    }

    public boolean follows(String followerId, String followedId) {
        return follows.contains(followerId + ">" + followedId);
    }

    /** Sends a message to the account (category 1 system, 2 transaction, 3 notice). */
    public Msg message(String userId, String category, String title, String content, String linkUrl) {
        Msg m = new Msg();
        m.id = String.valueOf(nextMsg++);
        m.userId = userId;
        m.category = category;
        m.title = title;
        m.content = content;
        m.linkUrl = linkUrl == null ? "" : linkUrl;
        m.createTime = now();
        messages.add(m);
        return m;
    }

    /** One page (1-based) of a list, the app's page size being rows. */
    public static <T> List<T> page(List<T> all, String pageIndex, String rows) {
        int size = parseInt(rows, 15), from = (Math.max(parseInt(pageIndex, 1), 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    public static int parseInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /* ---------------------------------------------------------------- community (posts, comments, likes, reports, home pages, stars) */

    /** A post of the community: text, up to nine pictures or one video, and who liked it. */
    public static class Article {
        public String id, userId, content = "", location = "", videoPath = "", videoImg = "", topNum = "0", createTime;
        public final List<String> pictures = new ArrayList<>();   // upload paths, in the order sent
        public final Set<String> likers = new LinkedHashSet<>();   // userIds, first like first
        public int forwardingnum;                                  // shared links handed out
    }

    /** A comment on a post. */
    public static class Comment {
        public String id, articleId, userId, content, createTime;
        public final Set<String> likers = new LinkedHashSet<>();
    }

    public final Map<String, Article> articles = new LinkedHashMap<>();   // by id, oldest first
    public final Map<String, Comment> comments = new LinkedHashMap<>();   // by id, oldest first
    public final List<String[]> reports = new ArrayList<>();             // {time, userId, articleId, reason}
    public final Map<String, String> backgrounds = new LinkedHashMap<>(); // userId -> home page background (upload path)
    public final Map<String, JsonObject> stars = new LinkedHashMap<>();   // userId -> its seed "communityStars" entry
    private int nextArticle = 1, nextComment = 1;

    /** Stores a as a new post of the account (gives it its id and time). */
    public Article addArticle(String userId, Article a) {
        a.id = String.valueOf(nextArticle++);
        a.userId = userId;
        a.createTime = now();
        articles.put(a.id, a);
        return a;
    }

    public Comment addComment(String articleId, String userId, String content) {
        Comment c = new Comment();
        c.id = String.valueOf(nextComment++);
        c.articleId = articleId;
        c.userId = userId;
        c.content = content;
        c.createTime = now();
        comments.put(c.id, c);
        return c;
    }

    /** Keeps an uploaded video (an MP4: "ftyp" at byte 4); returns its path ("upload/8.mp4"), or null if it is none. */
    public String saveVideo(byte[] b) {
        if (b.length < 12 || b[4] != 'f' || b[5] != 't' || b[6] != 'y' || b[7] != 'p') {
            return null;
        }
        String name = (nextUpload++) + ".mp4";
        uploads.put(name, new Upload("video/mp4", b));
        return "upload/" + name;
    }

    /* ---------------------------------------------------------------- health: the scale's measurements (HealthApi) */

    /** One measurement of a person on the scale, as the app submitted it (appaddEvaluatData). */
    public static class Measurement {
        public String id, userId, personId, createTime;
        public double weight, fat, water, bone, muscle, visceralFat, calorie, bmi;   // fat, water, muscle in %
    }

    public final List<Measurement> measurements = new ArrayList<>();   // oldest first
    public final List<String[]> bleLogs = new ArrayList<>();           // {time, userId, text} (appsavemsg)
    private int nextMeasurement = 1;

    /** Stores m as a new measurement: gives it its id, and the time now when it has none. */
    public Measurement addMeasurement(Measurement m) {
        m.id = String.valueOf(nextMeasurement++);
        if (m.createTime == null) {
            m.createTime = now();
        }
        measurements.add(m);
        measurements.sort((a, b) -> a.createTime.compareTo(b.createTime));
        return m;
    }

    /** The person's measurements, oldest first. */
    public List<Measurement> measurementsOf(String personId) {
        List<Measurement> list = new ArrayList<>();
        for (Measurement m : measurements) {
            if (m.personId.equals(personId)) {
                list.add(m);
            }
        }
        return list;
    }

    /* ---------------------------------------------------------------- SMS codes */

    public SmsCode newSmsCode(String phone, String type) {
        JsonObject cfg = seed.getAsJsonObject("smsCode");
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < cfg.get("length").getAsInt(); i++) {
            code.append(random.nextInt(10));
        }
        SmsCode s = new SmsCode();
        s.phone = phone;
        s.code = code.toString();
        s.type = type;
        s.expires = System.currentTimeMillis() + cfg.get("validMinutes").getAsLong() * 60000L;
        smsCodes.put(phone, s);
        return s;
    }

    /** Checks and uses up the code sent to phone; returns an error message, or null when it matches. */
    public String useSmsCode(String phone, String code) {
        SmsCode s = smsCodes.get(phone);
        if (s == null || s.expires < System.currentTimeMillis()) {
            smsCodes.remove(phone);
            return "验证码已失效，请重新获取";
        }
        if (!s.code.equals(code)) {
            if (++s.tries >= seed.getAsJsonObject("smsCode").get("maxTries").getAsInt()) {
                smsCodes.remove(phone);
            }
            return "验证码错误";
        }
        smsCodes.remove(phone);
        return null;
    }

    /* ---------------------------------------------------------------- files */

    /** Keeps an uploaded file; returns its path under the server ("upload/7.png"), or null if it is not an image. */
    public String saveImage(byte[] bytes) {
        String type = imageType(bytes);
        if (type == null) {
            return null;
        }
        String name = (nextUpload++) + "." + type.substring(type.indexOf('/') + 1).replace("jpeg", "jpg");
        uploads.put(name, new Upload(type, bytes));
        return "upload/" + name;
    }

    public static String imageType(byte[] b) {
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[8] == 'W' && b[9] == 'E') return "image/webp";
        return null;
    }

    /** A file of stubs/server/data (on the class path), or null. */
    public static byte[] resourceOrNull(String name) {
        if (name.contains("..")) {
            return null;
        }
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] resource(String name) {
        byte[] b = resourceOrNull(name);
        if (b == null) {
            throw new IllegalStateException("stubs/server/data/" + name + " is not on the class path");
        }
        return b;
    }

    /* ---------------------------------------------------------------- RSA */

    private static PrivateKey readPrivateKey(String pem) {
        int begin = pem.indexOf("-----BEGIN PRIVATE KEY-----"), end = pem.indexOf("-----END PRIVATE KEY-----");
        String body = pem.substring(begin + "-----BEGIN PRIVATE KEY-----".length(), end);
        try {
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(body)));
        } catch (Exception e) {
            throw new IllegalStateException("bad RSA private key", e);
        }
    }

    /** Decrypts a field the app sent through RsaEncryptor (Base64 of RSA/ECB/PKCS1Padding); null if it can't. */
    public String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Seed notices that are switched on (status "1"). */
    public JsonArray activeNotices() {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            if ("1".equals(e.getAsJsonObject().get("status").getAsString())) {
                list.add(e);
            }
        }
        return list;
    }

    /* ---------------------------------------------------------------- wabao: treasure-hunt periods */

    /**
     * One period of a treasure-hunt good (seed "periodGoods", ProduceBean/ProductDetailBean's fields): its
     * shares sell until sumCount, then one share code wins. Shares are the paid treasure orders (type 6) whose
     * item names the period; they hold the codes firstCode..firstCode+quantity-1.
     */
    public static class PeriodGood {
        public String id, goodNo, goodName, viceTitle = "", goodunit, dateNo, isActivity = "1";
        public String defPicture = "", picture2 = "", picture3 = "", picture4 = "", picture5 = "";
        public String textDetail = "", pictureDetail = "";
        public int sumCount, minCount = 1, alreadyBuyCount;
        public String winningCode = "", winnerId = "", winningOrderNo = "", lotteryTime = "";   // set by the draw
    }

    public final Map<String, PeriodGood> periodGoods = new LinkedHashMap<>();   // by id

    /* ---------------------------------------------------------------- rent: the scale rental */

    /**
     * The scale rental of an account (one each), the Store.Order of orderType 7 it stands on and how it is
     * received and sent back. The order's status is the rental's cargo code: 0 deposit unpaid, 1 正在出库,
     * 2 已出库, 3 发起退款, 4 卖家收货, 5 拒绝退款, 10 已退款.
     */
    public static class Rental {
        public String orderNo, isAddress = "1", coachId = "", logisticsId = "", logisticsNo = "";
    }

    public final Map<String, Rental> rentals = new LinkedHashMap<>();   // by userId
}
