/* Local stand-in for the app's backend server: the account endpoints of the start path, written from
 * the app's callers (ShopAppEngineImpl, LoginPresenter, AddSubUserPresenter, Step3Presenter,
 * UserInfoPresenter, Mine2Presenter): SMS code, login by phone + code (new phone = new account),
 * the main user's profile, family members (add/update/delete), head image, user info (BalanceBean),
 * the user's home (UserBean).
 * Replies for people have AppLoginBean's fields. */
package cn.sellazo.server;

import cn.sellazo.server.StubServer.ApiError;
import cn.sellazo.server.StubServer.Call;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static cn.sellazo.server.StubServer.map;

final class AccountApi {

    private AccountApi() {
    }

    static void register(StubServer s) {
        s.open("sendSMS", AccountApi::sendSms);
        s.open("applogin", AccountApi::login);
        s.user("appgetUserInfo", AccountApi::userInfo);
        s.user("appperfectMainUser", c -> perfectMainUser(c, false));
        s.user("appperfectMainUser2.0", c -> perfectMainUser(c, true));
        s.user("appaddChild", c -> addChild(c, false));
        s.user("appaddChild2.0", c -> addChild(c, true));
        s.user("appupdateChild", AccountApi::updateChild);
        s.user("appdeleteChild", AccountApi::deleteChild);
        s.user("appuploadHeadImg", AccountApi::uploadHeadImg);
        s.user("appintegralgetUserHome", AccountApi::userHome);
    }

    /** mobilePhone (plain), msgType: makes a code; the SMS gateway's stand-in is the server log. */
    static Object sendSms(Call c) {
        String phone = checkPhone(c.require("mobilePhone", "手机号"));
        Store.SmsCode code = c.store.newSmsCode(phone, c.param("msgType"));
        System.out.println("SMS code for " + phone + ": " + code.code);
        c.message = "验证码已发送";
        return null;
    }

    /** mobilePhone (RSA), vcode -> AppLoginBean with a new token and the family members in child. */
    static Object login(Call c) {
        String phone = checkPhone(c.decrypt("mobilePhone", "手机号"));
        String error = c.store.useSmsCode(phone, c.require("vcode", "验证码"));
        if (error != null) {
            throw new ApiError("400", error);
        }
        Store.Account a = c.store.accountByPhone(phone);
        if (a == null) {
            a = c.store.createAccount(phone);
        }
        a.token = c.store.newToken();   // the token of any earlier login is no longer valid (601)
        Map<String, Object> bean = person(c, a, c.store.persons.get(a.mainId));
        bean.put("token", a.token);
        List<Object> children = new ArrayList<>();
        for (Store.Person p : c.store.children(a)) {
            children.add(person(c, a, p));
        }
        bean.put("child", children);
        c.message = "登录成功";
        return bean;
    }

    /** -> BalanceBean of the logged-in account. */
    static Object userInfo(Call c) {
        Store.Account a = c.user;
        JsonObject grade = c.store.grade(a);
        c.message = "查询成功";
        return map("cardUrl", c.url("card/" + a.userId + ".png"),
                "inviteUrl", c.url("invite?userId=" + a.userId),
                "parentId", a.coachId,
                "isAttest", a.isAttest,
                "userBalance", String.format(Locale.US, "%.2f", a.balance),
                "grade", grade.get("grade").getAsString(),
                "gradeName", grade.get("gradeName").getAsString(),
                "tourismIntegral", String.valueOf(a.integral),
                "backgroundUrl", c.url(c.store.seed.get("inviteBackground").getAsString()),
                "userType", a.userType);
    }

    /** userId, nickName, sex, heigth, birthday [, targetWeight, currTargetWeight], file headimgurl -> AppLoginBean. */
    static Object perfectMainUser(Call c, boolean withWeights) {
        c.own("userId");
        Store.Person main = c.store.persons.get(c.user.mainId);
        setProfile(c, main, true, withWeights);
        c.message = "保存成功";
        return person(c, c.user, main);
    }

    static Object addChild(Call c, boolean withWeights) {
        c.own("userId");
        Store.Person child = new Store.Person();
        setProfile(c, child, true, withWeights);   // validated before anything is stored
        c.store.addPerson(c.user, child);
        c.message = "添加成功";
        return person(c, c.user, child);
    }

    /** id, userId, and the fields that change (nickName, sex, heigth, birthday, file headimgurl). */
    static Object updateChild(Call c) {
        c.own("userId");
        Store.Person p = ownPerson(c, c.require("id", "用户id"));
        setProfile(c, p, false, false);
        c.message = "修改成功";
        return person(c, c.user, p);
    }

    static Object deleteChild(Call c) {
        Store.Person p = ownPerson(c, c.require("id", "用户id"));
        if (p.id.equals(c.user.mainId)) {
            throw new ApiError("400", "主用户不能删除");
        }
        c.store.persons.remove(p.id);
        c.message = "删除成功";
        return null;
    }

    /**
     * -> UserBean: the logged-in account's home (main user's profile, introduction and photos, follow and
     * fan counts, points; isTop "1" for a coach at the top of its chain, i.e. one without a coach of its own).
     */
    static Object userHome(Call c) {
        Store.Account a = c.user;
        Store.Person me = c.store.persons.get(a.mainId);
        c.message = "查询成功";
        return map("nickName", me.nickName, "sex", me.sex, "birthday", me.birthday, "height", me.heigth,
                "headimgurl", c.url(me.headimgurl), "introduction", a.introduction, "fatBefore", c.url(a.fatBefore),
                "fatAfter", c.url(a.fatAfter), "followNum", String.valueOf(MineApi.following(c.store, a.userId).size()),
                "fansNum", String.valueOf(MineApi.fans(c.store, a.userId).size()), "integral", String.valueOf(a.integral),
                "isTop", "2".equals(a.userType) && a.coachId.isEmpty() ? "1" : "0");
    }

    /** userId, file headimgurl -> UpdatePicBean: the account's (main user's) head image. */
    static Object uploadHeadImg(Call c) {
        c.own("userId");
        if (c.file("headimgurl") == null) {
            throw new ApiError("400", "请选择图片");
        }
        String image = saveImage(c);
        if (image == null) {
            throw new ApiError("400", "图片格式不正确");
        }
        Store.Person main = c.store.persons.get(c.user.mainId);
        main.headimgurl = image;
        c.message = "上传成功";
        return map("headimgurl", c.url(main.headimgurl));
    }

    /* ---------------------------------------------------------------- helpers */

    /** AppLoginBean's fields for one person of account a. */
    static Map<String, Object> person(Call c, Store.Account a, Store.Person p) {
        JsonObject grade = c.store.grade(a);
        return map("id", p.id, "userId", a.userId, "parentId", a.mainId,
                "isOwner", p.id.equals(a.mainId) ? "1" : "0",
                "phone", a.phone, "userName", a.userName,
                "nickName", p.nickName, "sex", p.sex, "heigth", p.heigth, "birthday", p.birthday,
                "headimgurl", c.url(p.headimgurl),
                "targetWeight", p.targetWeight, "currTargetWeight", p.currTargetWeight,
                "grade", grade.get("grade").getAsString(), "gradeName", grade.get("gradeName").getAsString(),
                "userType", a.userType, "isAttest", a.isAttest);
    }

    private static Store.Person ownPerson(Call c, String id) {
        Store.Person p = c.store.persons.get(id);
        if (p == null || !p.userId.equals(c.user.userId)) {
            throw new ApiError("400", "用户不存在");
        }
        return p;
    }

    /** Checks and copies the profile fields; all are needed when creating, only the sent ones change otherwise. */
    private static void setProfile(Call c, Store.Person p, boolean all, boolean withWeights) {
        String nickName = all ? c.require("nickName", "昵称") : c.param("nickName");
        String sex = all ? c.require("sex", "性别") : c.param("sex");
        String height = all ? c.require("heigth", "身高") : c.param("heigth");
        String birthday = all ? c.require("birthday", "生日") : c.param("birthday");
        if (nickName != null && nickName.length() > 20) {
            throw new ApiError("400", "昵称不能超过20个字");
        }
        if (sex != null && !sex.isEmpty() && !sex.equals("1") && !sex.equals("2")) {
            throw new ApiError("400", "性别错误");
        }
        checkNumber(height, 50, 250, "身高");
        if (birthday != null && !birthday.isEmpty()) {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                f.setLenient(false);
                Date d = f.parse(birthday);
                if (d.after(new Date())) {
                    throw new ApiError("400", "生日不能晚于今天");
                }
                birthday = f.format(d);
            } catch (ParseException e) {
                throw new ApiError("400", "生日格式错误");
            }
        }
        String target = null, current = null;
        if (withWeights) {
            target = c.require("targetWeight", "目标体重");
            current = c.require("currTargetWeight", "当前体重");
            checkNumber(target, 20, 500, "目标体重");
            checkNumber(current, 20, 500, "当前体重");
        }
        String image = saveImage(c);
        if (c.files.containsKey("headimgurl") && c.file("headimgurl") != null && image == null) {
            throw new ApiError("400", "头像图片格式不正确");
        }
        if (has(nickName)) p.nickName = nickName;
        if (has(sex)) p.sex = sex;
        if (has(height)) p.heigth = height;
        if (has(birthday)) p.birthday = birthday;
        if (has(target)) p.targetWeight = target;
        if (has(current)) p.currTargetWeight = current;
        if (image != null) p.headimgurl = image;
    }

    /** The uploaded headimgurl file, kept; its path, or null when none (or not an image) came. */
    private static String saveImage(Call c) {
        byte[] bytes = c.file("headimgurl");
        return bytes == null ? null : c.store.saveImage(bytes);
    }

    private static void checkNumber(String value, double min, double max, String label) {
        if (!has(value)) {
            return;
        }
        try {
            double v = Double.parseDouble(value);
            if (v < min || v > max) {
                throw new ApiError("400", label + "超出范围");
            }
        } catch (NumberFormatException e) {
            throw new ApiError("400", label + "格式错误");
        }
    }

    static String checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError("400", "手机号格式不正确");
        }
        return phone;
    }

    private static boolean has(String s) {
        return s != null && !s.isEmpty();
    }
}
