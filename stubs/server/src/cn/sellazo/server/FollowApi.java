/* Local stand-in for the app's backend server: following a user, written from CommunityAppEngineImpl's
 * calls (appintegralfollowUser from the user lists, appintegralattentUser from a post, and
 * appintegralremoveUserFollow), kept in Store.follows. */
package cn.sellazo.server;

import cn.sellazo.server.StubServer.ApiError;
import cn.sellazo.server.StubServer.Call;

final class FollowApi {

    private FollowApi() {
    }

    static void register(StubServer s) {
        s.user("appintegralfollowUser", FollowApi::follow);
        s.user("appintegralattentUser", FollowApi::follow);
        s.user("appintegralremoveUserFollow", FollowApi::unfollow);
    }

    /** userId, followId (and articleId from a post) -> the logged-in account follows followId. */
    private static Object follow(Call c) {
        c.own("userId");
        String followId = c.require("followId", "关注的用户");
        if (followId.equals(c.user.userId)) {
            throw new ApiError("400", "不能关注自己");
        }
        if (!c.store.accounts.containsKey(followId)) {
            throw new ApiError("400", "用户不存在");
        }
        if (!c.store.follows.add(c.user.userId + ">" + followId)) {
            throw new ApiError("400", "已经关注过了");
        }
        c.message = "关注成功";
        return null;
    }

    private static Object unfollow(Call c) {
        c.own("userId");
        if (!c.store.follows.remove(c.user.userId + ">" + c.require("followId", "关注的用户"))) {
            throw new ApiError("400", "还没有关注该用户");
        }
        c.message = "已取消关注";
        return null;
    }
}
