package cn.sellazo.mvp.main.mine.mine2.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 上级/体脂师信息
 */
public class ParentBean extends SerModel {

    private String name;
    private String userName;
    private String phone;
    private String headimgurl;
    private int fatTeacherGrade;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getFatTeacherGrade() {
        return fatTeacherGrade;
    }

    public void setFatTeacherGrade(int fatTeacherGrade) {
        this.fatTeacherGrade = fatTeacherGrade;
    }
}
