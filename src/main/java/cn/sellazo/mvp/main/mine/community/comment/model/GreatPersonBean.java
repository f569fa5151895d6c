/*
 * Read-only holder of one user's id, nickname, head image URL and isVip value, all as strings. The
 * class has no setters and no constructor arguments.
 */
package cn.sellazo.mvp.main.mine.community.comment.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 点赞的用户
 */
public class GreatPersonBean extends SerModel {

    private String userId;
    private String nickName;
    private String headimgurl;
    private String isVip;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getIsVip() {
        return isVip;
    }
}
