/*
 * Holds a profile's fields as strings. nickname, sex, birthday, height, introduction, fatBefore
 * and fatAfter have setters, so an edit can update the loaded object. The head image, follow and
 * fan counts, integral and isTop are read-only.
 */
package cn.sellazo.mvp.main.mine.mine2.introduce.information.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 个人主页用户信息
 */
public class UserBean extends SerModel {

    private String nickName;
    private String sex;
    private String birthday;
    private String height;
    private String headimgurl;
    private String introduction;
    /**
     * fatBefore and fatAfter are plain strings with setters; nothing here checks their format.
     */
    private String fatBefore;
    private String fatAfter;
    /**
     * followNum and fansNum are strings, so callers must parse them before any counting.
     */
    private String followNum;
    private String fansNum;
    private String integral;
    private String isTop;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getFatBefore() {
        return fatBefore;
    }

    public void setFatBefore(String fatBefore) {
        this.fatBefore = fatBefore;
    }

    public String getFatAfter() {
        return fatAfter;
    }

    public void setFatAfter(String fatAfter) {
        this.fatAfter = fatAfter;
    }

    public String getFollowNum() {
        return followNum;
    }

    public String getFansNum() {
        return fansNum;
    }

    public String getIntegral() {
        return integral;
    }

    public String getIsTop() {
        return isTop;
    }
}
