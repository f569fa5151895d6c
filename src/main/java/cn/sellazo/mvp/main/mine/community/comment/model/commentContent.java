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
    private String createTime;
    private String greatnum;
    private String isFabulous;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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
