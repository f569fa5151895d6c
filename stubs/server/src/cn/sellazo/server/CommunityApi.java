/* Local stand-in for the app's backend server: the community, written from CommunityAppEngineImpl's calls
 * and the screens that read them (FollowFragment, HotFragment, ZoneFragment, PublishPresenter,
 * CommentActivity, GreatPersonActivity, FatStarActivity, IntroduceActivity, MsgActivity, Mine2Presenter):
 * posts with their uploaded pictures or video, the hot feed (pinned posts first, topNum "1", then the
 * most liked, commented and shared, then the newest), the feed of the people one follows, a user's home
 * page (IntroduceData: the profile and the posts), one's own posts and their count, likes of posts and of
 * comments, comments, reports, share links and the pages they open (share/article?id=, share/home?userId=),
 * home page backgrounds, and the fat stars of the seed ("communityStars": accounts with a profile and
 * posts, made when the server starts; "reportTypes": the reasons offered). A page with nothing on it
 * answers 402, as the screens expect; the first page of a home page or of comments still carries its
 * profile or post. */
package cn.sellazo.server;

import cn.sellazo.server.StubServer.ApiError;
import cn.sellazo.server.StubServer.Call;
import cn.sellazo.server.StubServer.Raw;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static cn.sellazo.server.StubServer.array;
import static cn.sellazo.server.StubServer.map;

final class CommunityApi {

    private CommunityApi() {
    }

    static void register(StubServer s) {
        seedStars(s.store());
        s.user("appintegralsaveArticle", CommunityApi::saveArticle);
        s.user("appintegralqueryAllArticle", c -> feed(c, hot(c.store)));
        s.user("appintegralqueryAllArticleByUserId", c -> feed(c, followed(c)));
        s.user("appintegralqueryMyMsg", c -> feed(c, postsOf(c.store, c.user.userId)));
        s.user("appintegralqueryUserHome", CommunityApi::userHome);
        s.user("appintegralqueryMsgDynamic", CommunityApi::dynamic);
        s.user("appintegralupdateIsFabulous", CommunityApi::like);
        s.user("appintegraldeleteArticle", CommunityApi::deleteArticle);
        s.user("appintegralgetReportType", CommunityApi::reportTypes);
        s.user("appintegralupdateIsreported", CommunityApi::report);
        s.user("appintegralshareArticleLink", CommunityApi::shareArticle);
        s.user("appintegralshareHomeLink", c -> map("url", c.url("share/home?userId=" + owner(c).userId)));
        s.user("appintegraluploadBackGroundImg", CommunityApi::uploadBackground);
        s.user("appintegralfollowqueryArticlecomment", CommunityApi::comments);
        s.user("appintegralfollowsaveArticlecomment", CommunityApi::saveComment);
        s.user("appintegraldelArticlecomment", CommunityApi::deleteComment);
        s.user("appintegralqueryGreatPerson", CommunityApi::likers);
        s.open("appcirclequeryUserStarList", CommunityApi::stars);
        s.open("share", CommunityApi::sharePage);
    }

    /** Each seed star: an account with its profile and its posts. */
    private static void seedStars(Store store) {
        for (JsonElement e : store.seed.getAsJsonArray("communityStars")) {
            JsonObject j = e.getAsJsonObject();
            Store.Account a = store.createAccount(str(j, "phone"));
            Store.Person p = store.persons.get(a.mainId);
            p.nickName = str(j, "nickName");
            p.sex = str(j, "sex");
            p.birthday = str(j, "birthday");
            p.heigth = str(j, "heigth");
            p.headimgurl = str(j, "headimgurl");
            store.stars.put(a.userId, j);
            for (JsonElement post : j.getAsJsonArray("posts")) {
                Store.Article article = new Store.Article();
                article.content = str(post.getAsJsonObject(), "content");
                article.topNum = str(post.getAsJsonObject(), "topNum");
                article.location = str(j, "location");
                for (JsonElement picture : post.getAsJsonObject().getAsJsonArray("pictures")) {
                    article.pictures.add(picture.getAsString());
                }
                store.addArticle(a.userId, article);
            }
        }
    }

    /* ---------------------------------------------------------------- posts */

    /** userId, content, location; files picture_t1..picture_t9, or picture_t10 (the video) and videoImg (its cover). */
    static Object saveArticle(Call c) {
        c.own("userId");
        Store.Article a = new Store.Article();
        a.content = c.has("content") ? c.param("content") : "";
        a.location = c.has("location") ? c.param("location") : "";
        if (a.content.length() > 150) {
            throw new ApiError("400", "内容不能超过150字");
        }
        List<byte[]> pictures = new ArrayList<>();
        byte[] video = c.file("picture_t10"), cover = c.file("videoImg");
        for (int i = 1; i <= 9 && video == null; i++) {
            if (c.file("picture_t" + i) != null) {
                pictures.add(c.file("picture_t" + i));
            }
        }
        if (video == null) {
            cover = null;
        }
        for (byte[] picture : pictures) {
            checkImage(picture);
        }
        if (cover != null) {
            checkImage(cover);
        }
        if (a.content.isEmpty() && pictures.isEmpty() && video == null) {
            throw new ApiError("400", "请输入内容或选择图片");
        }
        if (video != null && (a.videoPath = c.store.saveVideo(video)) == null) {
            throw new ApiError("400", "视频格式不正确");
        }
        if (cover != null) {
            a.videoImg = c.store.saveImage(cover);
        }
        for (byte[] picture : pictures) {
            a.pictures.add(c.store.saveImage(picture));
        }
        c.store.addArticle(c.user.userId, a);
        c.message = "发布成功";
        return null;
    }

    private static void checkImage(byte[] bytes) {
        if (Store.imageType(bytes) == null) {
            throw new ApiError("400", "图片格式不正确");
        }
    }

    /** Pinned first, then the hottest (likes + comments + shares), then the newest. */
    static List<Store.Article> hot(Store store) {
        List<Store.Article> list = postsOf(store, null);
        list.sort(Comparator.comparing((Store.Article a) -> !"1".equals(a.topNum))
                .thenComparing(a -> -(a.likers.size() + commentsOf(store, a.id).size() + a.forwardingnum)));
        return list;
    }

    /** The posts of the people the viewer follows, newest first. */
    private static List<Store.Article> followed(Call c) {
        List<Store.Article> list = postsOf(c.store, null);
        list.removeIf(a -> !c.store.follows(c.user.userId, a.userId));
        return list;
    }

    /** The posts of the user (of everyone for null), newest first. */
    static List<Store.Article> postsOf(Store store, String userId) {
        List<Store.Article> list = new ArrayList<>();
        for (Store.Article a : store.articles.values()) {
            if (userId == null || a.userId.equals(userId)) {
                list.add(0, a);
            }
        }
        return list;
    }

    /** page, pageSize -> ArticleArray of the list's page; 402 when it has nothing. */
    private static Object feed(Call c, List<Store.Article> list) {
        List<Object> page = new ArrayList<>();
        for (Store.Article a : c.page(list, "暂无数据")) {
            page.add(article(c, a));
        }
        c.message = "查询成功";
        return array(page);
    }

    /** ArticleBean of a post, as the logged-in viewer sees it. */
    static Map<String, Object> article(Call c, Store.Article a) {
        Store.Account author = c.store.accounts.get(a.userId);
        Store.Person p = c.store.persons.get(author.mainId);
        Map<String, Object> m = map("id", a.id, "userId", a.userId, "nickName", p.nickName,
                "headimgurl", c.url(p.headimgurl), "createTime", a.createTime, "location", a.location,
                "videoPath", c.url(a.videoPath), "videoImg", c.url(a.videoImg), "content", a.content);
        for (int i = 0; i < 9; i++) {
            m.put("picture" + (i + 1), i < a.pictures.size() ? c.url(a.pictures.get(i)) : "");
        }
        m.put("isFabulous", a.likers.contains(c.user.userId) ? "1" : "0");
        m.put("isFollow", c.store.follows(c.user.userId, a.userId) ? "1" : "0");
        m.put("commentnum", String.valueOf(commentsOf(c.store, a.id).size()));
        m.put("forwardingnum", String.valueOf(a.forwardingnum));
        m.put("greatnum", String.valueOf(a.likers.size()));
        m.put("gradeId", c.store.grade(author).get("grade").getAsString());
        m.put("topNum", a.topNum);
        m.put("isVip", c.store.stars.containsKey(a.userId) ? "1" : "0");
        return m;
    }

    private static Store.Article post(Call c, String id) {
        Store.Article a = c.store.articles.get(id);
        if (a == null) {
            throw new ApiError("400", "文章不存在");
        }
        return a;
    }

    /** userId, articleId: the author deletes the post and its comments. */
    static Object deleteArticle(Call c) {
        c.own("userId");
        Store.Article a = post(c, c.require("articleId", "文章"));
        if (!a.userId.equals(c.user.userId)) {
            throw new ApiError("403", "只能删除自己的文章");
        }
        c.store.articles.remove(a.id);
        c.store.comments.values().removeIf(x -> x.articleId.equals(a.id));
        c.message = "删除成功";
        return null;
    }

    /** userId, articleId or commentId, isFabulous "1" like / "0" take back. */
    static Object like(Call c) {
        c.own("userId");
        boolean like = "1".equals(c.require("isFabulous", "点赞状态"));
        Set<String> likers;
        if (c.has("articleId")) {
            likers = post(c, c.param("articleId")).likers;
        } else {
            Store.Comment comment = c.store.comments.get(c.require("commentId", "评论"));
            if (comment == null) {
                throw new ApiError("400", "评论不存在");
            }
            likers = comment.likers;
        }
        if (like ? !likers.add(c.user.userId) : !likers.remove(c.user.userId)) {
            throw new ApiError("400", like ? "已经赞过了" : "还没有赞过");
        }
        c.message = like ? "点赞成功" : "已取消点赞";
        return null;
    }

    /** -> ReportArray of the seed's reasons. */
    static Object reportTypes(Call c) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : c.store.seed.getAsJsonArray("reportTypes")) {
            list.add(map("reportName", e.getAsString(), "isValid", "0"));
        }
        c.message = "查询成功";
        return array(list);
    }

    /** userId, articleId, reportContent (the reason): recorded for the operators. */
    static Object report(Call c) {
        c.own("userId");
        Store.Article a = post(c, c.require("articleId", "文章"));
        c.store.reports.add(new String[]{Store.now(), c.user.userId, a.id, c.require("reportContent", "举报原因")});
        c.message = "举报成功";
        return null;
    }

    /** userId, articleId -> ShareUrl of the post's page; each link handed out counts as a share. */
    static Object shareArticle(Call c) {
        Store.Article a = post(c, c.require("articleId", "文章"));
        a.forwardingnum++;
        return map("url", c.url("share/article?id=" + a.id));
    }

    /** The pages the share links open: share/article?id= (a post), share/home?userId= (a user's posts). */
    static Object sharePage(Call c) {
        List<Store.Article> posts = new ArrayList<>();
        if ("article".equals(c.rest) && c.store.articles.containsKey(String.valueOf(c.param("id")))) {
            posts.add(c.store.articles.get(c.param("id")));
        } else if ("home".equals(c.rest) && c.store.accounts.containsKey(String.valueOf(c.param("userId")))) {
            posts = postsOf(c.store, c.param("userId"));
        } else {
            return Raw.notFound();
        }
        Store.Account owner = c.store.accounts.get("home".equals(c.rest) ? c.param("userId") : posts.get(0).userId);
        String name = c.store.persons.get(owner.mainId).nickName;
        StringBuilder html = new StringBuilder("<h2>" + CoreApi.esc(name) + "</h2>");
        for (Store.Article a : posts) {
            html.append("<div class=\"post\"><p>").append(CoreApi.esc(a.content)).append("</p>");
            for (String picture : a.pictures) {
                html.append("<img src=\"").append(CoreApi.esc(c.url(picture))).append("\" width=\"100\">");
            }
            if (!a.videoPath.isEmpty()) {
                html.append("<video controls src=\"").append(CoreApi.esc(c.url(a.videoPath))).append("\"></video>");
            }
            html.append("<p>").append(a.createTime).append(" · 赞 ").append(a.likers.size()).append(" · 评论 ")
                    .append(commentsOf(c.store, a.id).size()).append("</p></div>");
        }
        return Raw.html(CoreApi.page(name, html.toString()));
    }

    /* ---------------------------------------------------------------- home pages */

    private static Store.Account owner(Call c) {
        Store.Account a = c.store.accounts.get(c.require("userId", "用户"));
        if (a == null) {
            throw new ApiError("400", "用户不存在");
        }
        return a;
    }

    /** userId (whose page), page, pageSize -> IntroduceData: the profile and a page of the user's posts. */
    static Object userHome(Call c) {
        Store.Account owner = owner(c);
        List<Object> page = new ArrayList<>();
        for (Store.Article a : Store.page(postsOf(c.store, owner.userId), c.param("page"), c.param("pageSize"))) {
            page.add(article(c, a));
        }
        if (page.isEmpty() && Store.parseInt(c.param("page"), 1) > 1) {
            throw new ApiError("402", "暂无数据");
        }
        c.message = "查询成功";
        return map("article", home(c, owner), "array", page);
    }

    /** IntroduceBean of the user, as the viewer sees it. */
    private static Map<String, Object> home(Call c, Store.Account owner) {
        Store.Person p = c.store.persons.get(owner.mainId);
        JsonObject star = c.store.stars.get(owner.userId), grade = c.store.grade(owner);
        String location = star != null ? str(star, "location") : "";
        List<Store.Measurement> measured = c.store.measurementsOf(p.id);   // the weight lost: the first and the latest
        String before = measured.isEmpty() ? p.currTargetWeight : String.format(Locale.US, "%.1f", measured.get(0).weight);
        String after = measured.isEmpty() ? p.currTargetWeight : String.format(Locale.US, "%.1f", measured.get(measured.size() - 1).weight);
        for (Store.Article a : postsOf(c.store, owner.userId)) {
            location = location.isEmpty() ? a.location : location;
        }
        return map("userId", owner.userId, "nickName", p.nickName, "headimgurl", c.url(p.headimgurl),
                "sex", p.sex, "birthday", p.birthday, "age", age(p.birthday), "heigth", p.heigth, "location", location,
                "registerDate", owner.createTime.substring(0, 10), "gradeId", grade.get("grade").getAsString(),
                "gradeName", grade.get("gradeName").getAsString(), "integral", String.valueOf(owner.integral),
                "isFollow", c.store.follows(c.user.userId, owner.userId) ? "1" : "0", "isVip", star != null ? "1" : "0",
                "backGroundImg", c.url(c.store.backgrounds.getOrDefault(owner.userId, "")),
                "starBackGround", star != null ? c.url(str(star, "backGround")) : "",
                "introduction", star != null && owner.introduction.isEmpty() ? str(star, "introduction") : owner.introduction,
                "fatBefore", c.url(owner.fatBefore), "fatAfter", c.url(owner.fatAfter),
                "beforeWeight", star != null ? str(star, "beforeWeight") : before,
                "afterWeight", star != null ? str(star, "afterWeight") : after,
                "standardWeight", standardWeight(p.heigth), "videoPath", "", "videoImg", "");
    }

    /** Whole years since the birthday, "" without one. */
    private static String age(String birthday) {
        try {
            return String.valueOf(Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The weight of a BMI of 22 at the height in cm. */
    private static String standardWeight(String height) {
        double m = Store.parseInt(height, 0) / 100.0;
        return String.format(Locale.US, "%.1f", 22 * m * m);
    }

    /** userId, file imgurl -> UpdatePicBean: the logged-in account's home page background. */
    static Object uploadBackground(Call c) {
        c.own("userId");
        byte[] image = c.file("imgurl");
        if (image == null) {
            throw new ApiError("400", "请选择图片");
        }
        checkImage(image);
        String path = c.store.saveImage(image);
        c.store.backgrounds.put(c.user.userId, path);
        c.message = "上传成功";
        return map("headimgurl", c.url(path));
    }

    /** userId -> DynamicBean: how many posts the account has, and the time of its newest message. */
    static Object dynamic(Call c) {
        c.own("userId");
        String last = "";
        for (Store.Msg m : c.store.messages) {
            last = m.userId.equals(c.user.userId) ? m.createTime : last;
        }
        c.message = "查询成功";
        return map("dynamicTimes", String.valueOf(postsOf(c.store, c.user.userId).size()), "lastMsgTime", last);
    }

    /* ---------------------------------------------------------------- comments, likers, stars */

    /** The comments of the post, newest first. */
    private static List<Store.Comment> commentsOf(Store store, String articleId) {
        List<Store.Comment> list = new ArrayList<>();
        for (Store.Comment x : store.comments.values()) {
            if (x.articleId.equals(articleId)) {
                list.add(0, x);
            }
        }
        return list;
    }

    /** userId, articleId, page, pageSize -> CommentArray: a page of comments and the post itself. */
    static Object comments(Call c) {
        Store.Article a = post(c, c.require("articleId", "文章"));
        List<Object> page = new ArrayList<>();
        for (Store.Comment x : Store.page(commentsOf(c.store, a.id), c.param("page"), c.param("pageSize"))) {
            Map<String, Object> m = person(c, x.userId);
            m.put("id", x.id);
            m.put("content", x.content);
            m.put("createTime", x.createTime);
            m.put("greatnum", String.valueOf(x.likers.size()));
            m.put("isFabulous", x.likers.contains(c.user.userId) ? "1" : "0");
            page.add(m);
        }
        if (page.isEmpty() && Store.parseInt(c.param("page"), 1) > 1) {
            throw new ApiError("402", "暂无数据");
        }
        c.message = "查询成功";
        return map("array", page, "article", article(c, a));
    }

    /** userId, articleId, content -> a new comment (GetIntegralBean: no points for it). */
    static Object saveComment(Call c) {
        c.own("userId");
        Store.Article a = post(c, c.require("articleId", "文章"));
        c.store.addComment(a.id, c.user.userId, c.require("content", "评论内容"));
        c.message = "评论成功";
        return null;
    }

    /** id: the logged-in account deletes its own comment. */
    static Object deleteComment(Call c) {
        Store.Comment x = c.store.comments.get(c.require("id", "评论"));
        if (x == null) {
            throw new ApiError("400", "评论不存在");
        }
        if (!x.userId.equals(c.user.userId)) {
            throw new ApiError("403", "只能删除自己的评论");
        }
        c.store.comments.remove(x.id);
        c.message = "删除成功";
        return null;
    }

    /** userId, articleId, page, pageSize -> GreatPersonArray: who liked the post, the latest first. */
    static Object likers(Call c) {
        List<String> ids = new ArrayList<>(post(c, c.require("articleId", "文章")).likers);
        Collections.reverse(ids);
        List<Object> page = new ArrayList<>();
        for (String id : c.page(ids, "暂无点赞")) {
            page.add(person(c, id));
        }
        c.message = "查询成功";
        return array(page);
    }

    /** userId, nickName, headimgurl, isVip, gradeId of an account. */
    private static Map<String, Object> person(Call c, String userId) {
        Store.Account a = c.store.accounts.get(userId);
        Store.Person p = c.store.persons.get(a.mainId);
        return map("userId", userId, "nickName", p.nickName, "headimgurl", c.url(p.headimgurl),
                "isVip", c.store.stars.containsKey(userId) ? "1" : "0",
                "gradeId", c.store.grade(a).get("grade").getAsString());
    }

    /** page, pageSize -> StarArray of the seed's stars (subtractWeight in jin, 斤). */
    static Object stars(Call c) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : c.store.stars.entrySet()) {
            Store.Account a = c.store.accounts.get(e.getKey());
            Store.Person p = c.store.persons.get(a.mainId);
            JsonObject j = e.getValue();
            double lost = Double.parseDouble(str(j, "beforeWeight")) - Double.parseDouble(str(j, "afterWeight"));
            list.add(map("userId", a.userId, "nickName", p.nickName, "headimgurl", c.url(p.headimgurl),
                    "backGround", c.url(str(j, "backGround")), "gradeName", c.store.grade(a).get("gradeName").getAsString(),
                    "age", age(p.birthday), "heigth", p.heigth, "location", str(j, "location"),
                    "subtractWeight", String.format(Locale.US, "%.1f", lost * 2)));
        }
        c.message = "查询成功";
        return array(c.page(list, "暂无减脂明星"));
    }

    private static String str(JsonObject j, String key) {
        return j.has(key) ? j.get(key).getAsString() : "";
    }
}
