/*
 * Holds profile data of a superior or body-fat teacher: display name, user name, phone, avatar URL
 * and a grade.
 */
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
    /**
     * An int, so it reads 0 whenever it was never filled.
     */
    private int fatTeacherGrade;

    public String getName() {
        return name;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getFatTeacherGrade() {
        return fatTeacherGrade;
    }
}
