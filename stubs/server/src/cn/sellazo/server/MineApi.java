/* Local stand-in for the app's backend server: the endpoints of the "我的" tab, written from the app's
 * engines (CommunityAppEngineImpl, ShopAppEngineImpl) and their callers (FriendPresenter, FanPresenter,
 * SearchPresenter, UserInfoPresenter, IntroduceInfoPresenter, RecommenderPresenter, Mine2Presenter,
 * AuthenticationPresenter): the follow and fan lists and the user search (FriendArray, from
 * Store.follows), the before/after photos and the introduction of the home page, the coach
 * (recommender) bound by phone (ParentBean), the phone of a scanned user id, and the ID check that
 * makes an account a body-fat coach (AuthenticationBean). An empty page answers 402, as the lists expect. */
package cn.sellazo.server;

import cn.sellazo.server.StubServer.ApiError;
import cn.sellazo.server.StubServer.Call;

import java.util.ArrayList;
import java.util.List;

import static cn.sellazo.server.StubServer.map;

final class MineApi {

    private MineApi() {
    }

    static void register(StubServer s) {
        s.user("appintegralqueryUserFollow", c -> list(c, following(c.store, c.user.userId)));
        s.user("appintegralfollowqueryFans", c -> list(c, fans(c.store, c.user.userId)));
        s.user("appintegralsearchUserFollow", MineApi::search);
        s.user("appintegraluploadFatBeforeImg", c -> fatImage(c, true));
        s.user("appintegraluploadFatAfterImg", c -> fatImage(c, false));
        s.user("appintegraldeleteFatImg", MineApi::deleteFatImage);
        s.user("appintegraladdIntroduction", MineApi::introduction);
        s.user("appqueryShangji", MineApi::coach);
        s.user("appbindingCoach", MineApi::bindCoach);
        s.user("appgetPhoneByUserId", MineApi::phoneOf);
        s.user("appattestations", MineApi::attest);
    }

    /** The accounts userId follows, oldest follow first. */
    static List<String> following(Store store, String userId) {
        List<String> list = new ArrayList<>();
        for (String f : store.follows) {
            if (f.startsWith(userId + ">")) {
                list.add(f.substring(userId.length() + 1));
            }
        }
        return list;
    }

    /** The accounts that follow userId, oldest follow first. */
    static List<String> fans(Store store, String userId) {
        List<String> list = new ArrayList<>();
        for (String f : store.follows) {
            if (f.endsWith(">" + userId)) {
                list.add(f.substring(0, f.indexOf('>')));
            }
        }
        return list;
    }

    /** page, pageSize -> FriendArray of one page of the users; 402 when the page is empty. */
    private static Object list(Call c, List<String> userIds) {
        c.own("userId");
        List<Object> rows = new ArrayList<>();
        for (String id : c.page(userIds, "暂无数据")) {
            rows.add(friend(c, id));
        }
        c.message = "查询成功";
        return StubServer.array(rows);
    }

    /** nickName -> FriendArray of the other users whose nickname holds the text. */
    private static Object search(Call c) {
        c.own("userId");
        String text = c.require("nickName", "昵称");
        List<Object> rows = new ArrayList<>();
        for (Store.Account a : c.store.accounts.values()) {
            if (!a.userId.equals(c.user.userId) && c.store.persons.get(a.mainId).nickName.contains(text)) {
                rows.add(friend(c, a.userId));
            }
        }
        if (rows.isEmpty()) {
            throw new ApiError("402", "没有找到该用户");
        }
        c.message = "查询成功";
        return StubServer.array(rows);
    }

    /** FriendBean of a user as the logged-in account sees it (isFollow: it follows that user). */
    private static Object friend(Call c, String userId) {
        Store.Account a = c.store.accounts.get(userId);
        Store.Person p = c.store.persons.get(a.mainId);
        return map("userId", a.userId, "followId", a.userId, "nickName", p.nickName, "headimgurl", c.url(p.headimgurl),
                "introduction", a.introduction, "isFollow", c.store.follows(c.user.userId, a.userId) ? "1" : "0",
                "isVip", "2".equals(a.userType) ? "1" : "0");
    }

    /** userId, file headimgurl -> FatPicBean: the before (or after) photo of the home page. */
    private static Object fatImage(Call c, boolean before) {
        c.own("userId");
        byte[] bytes = c.file("headimgurl");
        if (bytes == null) {
            throw new ApiError("400", "请选择图片");
        }
        String image = c.store.saveImage(bytes);
        if (image == null) {
            throw new ApiError("400", "图片格式不正确");
        }
        if (before) {
            c.user.fatBefore = image;
        } else {
            c.user.fatAfter = image;
        }
        c.message = "上传成功";
        return map("imgUrl", c.url(image));
    }

    /** userId, type fatBefore / fatAfter: removes that photo. */
    private static Object deleteFatImage(Call c) {
        c.own("userId");
        String type = c.require("type", "类型");
        String current = "fatBefore".equals(type) ? c.user.fatBefore : "fatAfter".equals(type) ? c.user.fatAfter : null;
        if (current == null) {
            throw new ApiError("400", "类型错误");
        }
        if (current.isEmpty()) {
            throw new ApiError("400", "照片不存在");
        }
        if ("fatBefore".equals(type)) {
            c.user.fatBefore = "";
        } else {
            c.user.fatAfter = "";
        }
        c.message = "删除成功";
        return null;
    }

    /** userId, introduction (up to 30 characters, as the app's editor allows). */
    private static Object introduction(Call c) {
        c.own("userId");
        String text = c.param("introduction");
        if (text != null && text.length() > 30) {
            throw new ApiError("400", "简介不能超过30个字");
        }
        c.user.introduction = text == null ? "" : text;
        c.message = "保存成功";
        return null;
    }

    /** userId -> ParentBean of the bound coach; 401 when none is bound (RentDetailPresenter reads it). */
    private static Object coach(Call c) {
        c.own("userId");
        Store.Account coach = c.store.accounts.get(c.user.coachId);
        if (coach == null) {
            throw new ApiError("401", "还没有绑定体脂师");
        }
        c.message = "查询成功";
        return parent(c, coach);
    }

    /** userId, phone: binds the coach (an attested account) of that phone -> its ParentBean. */
    private static Object bindCoach(Call c) {
        c.own("userId");
        Store.Account coach = c.store.accountByPhone(AccountApi.checkPhone(c.require("phone", "手机号")));
        if (coach == null) {
            throw new ApiError("400", "该手机号还没有注册");
        }
        if (coach == c.user) {
            throw new ApiError("400", "不能绑定自己");
        }
        if (!"2".equals(coach.userType)) {
            throw new ApiError("400", "该用户还不是体脂师");
        }
        c.user.coachId = coach.userId;
        c.message = "绑定成功";
        return parent(c, coach);
    }

    private static Object parent(Call c, Store.Account coach) {
        Store.Person p = c.store.persons.get(coach.mainId);
        return map("name", coach.realName.isEmpty() ? p.nickName : coach.realName, "userName", p.nickName,
                "phone", coach.phone, "headimgurl", c.url(p.headimgurl),
                "fatTeacherGrade", c.store.grade(coach).get("grade").getAsInt());
    }

    /** recid (the user id of a scanned card) -> GetPhoneByRecidBean. */
    private static Object phoneOf(Call c) {
        Store.Account a = c.store.accounts.get(c.require("recid", "用户"));
        if (a == null) {
            throw new ApiError("400", "无效的二维码");
        }
        c.message = "查询成功";
        return map("phone", a.phone);
    }

    /** userId, userCode (RSA), userName -> AuthenticationBean: the account becomes a coach (userType 2). */
    private static Object attest(Call c) {
        c.own("userId");
        String name = c.require("userName", "真实姓名");
        String code = c.decrypt("userCode", "身份证号");
        if (!code.matches("\\d{17}[\\dXx]|\\d{15}")) {
            throw new ApiError("400", "身份证号格式不正确");
        }
        if ("已认证".equals(c.user.isAttest)) {
            throw new ApiError("400", "您已经认证过了");
        }
        c.user.realName = name;
        c.user.isAttest = "已认证";
        c.user.userType = "2";
        c.message = "认证成功";
        return map("userType", c.user.userType, "isAttest", c.user.isAttest);
    }
}
