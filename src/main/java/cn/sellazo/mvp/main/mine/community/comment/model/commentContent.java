/*
 * Holds one comment with its author fields, text, creation time and counters, all kept as strings.
 */
package cn.sellazo.mvp.main.mine.community.comment.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 文章评论
 */
public class commentContent extends SerModel {

    private String id;
    private String userId;
    private String nickName;
    private String headimgurl;
    private String isVip;
    private String gradeId;
    private String content;
    /**
     * createTime is kept as the raw string; nothing here parses it.
     */
    private String createTime;
    /**
     * greatnum and isFabulous are the only fields with setters, so a shown comment's count and
     * isFabulous value can be changed in place. Every other field stays as received.
     */
    private String greatnum;
    private String isFabulous;

    public String getId() {
        return id;
    }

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

    public String getGradeId() {
        return gradeId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGreatnum() {
        return greatnum;
    }

    public void setGreatnum(String greatnum) {
        this.greatnum = greatnum;
    }

    public String getIsFabulous() {
        return isFabulous;
    }

    public void setIsFabulous(String isFabulous) {
        this.isFabulous = isFabulous;
    }
}
