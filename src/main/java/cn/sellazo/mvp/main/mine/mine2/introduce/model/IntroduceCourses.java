/*
 * Holds one course entry for a personal profile page: a title, body text and picture reference,
 * read only through getters.
 */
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

    public String getContent() {
        return content;
    }

    public String getPicture() {
        return picture;
    }
}
