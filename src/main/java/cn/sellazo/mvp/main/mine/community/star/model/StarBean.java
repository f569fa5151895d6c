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
    private String heigth;
    private String location;
    private String subtractWeight;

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

    public String getBackGround() {
        return backGround;
    }

    public void setBackGround(String backGround) {
        this.backGround = backGround;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeigth() {
        return heigth;
    }

    public void setHeigth(String heigth) {
        this.heigth = heigth;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getSubtractWeight() {
        return subtractWeight;
    }

    public void setSubtractWeight(String subtractWeight) {
        this.subtractWeight = subtractWeight;
    }
}
