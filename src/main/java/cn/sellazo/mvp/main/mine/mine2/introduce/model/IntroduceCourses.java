package cn.sellazo.mvp.main.mine.mine2.introduce.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 个人主页课程
 */
public class IntroduceCourses extends SerModel {

    private String title;
    private String content;
    private String picture;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
