/*
 * Read-only string fields for one user's profile card: id, nickname, images, grade, age, heigth,
 * location and subtractWeight.
 */
package cn.sellazo.mvp.main.mine.community.star.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 明星用户
 */
public class StarBean extends SerModel {

    private String userId;
    private String nickName;
    private String headimgurl;
    private String backGround;
    private String gradeName;
    private String age;
    /**
     * The field and its getter are spelled heigth, so callers must use getHeigth as written.
     */
    private String heigth;
    private String location;
    private String subtractWeight;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getBackGround() {
        return backGround;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getAge() {
        return age;
    }

    public String getHeigth() {
        return heigth;
    }

    public String getLocation() {
        return location;
    }

    public String getSubtractWeight() {
        return subtractWeight;
    }
}
