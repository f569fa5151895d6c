/*
 * Holds one listed user with ids, nickname, image, introduction, isVip and isFollow, all as
 * strings.
 */
package cn.sellazo.mvp.main.mine.mine2.friend.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 关注/粉丝/搜索的用户
 */
public class FriendBean extends SerModel {

    private String userId;
    private String followId;
    private String nickName;
    private String headimgurl;
    private String introduction;
    private String isFollow;
    private String isVip;

    public String getUserId() {
        return userId;
    }

    public String getFollowId() {
        return followId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getIsFollow() {
        return isFollow;
    }

    /**
     * isFollow is the only field with a setter, so a follow change can update the shown item
     * without reloading it.
     */
    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getIsVip() {
        return isVip;
    }
}
