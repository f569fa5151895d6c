/*
 * Holds one interview question and its answer text for a profile page; both fields are read only
 * through getters.
 */
package cn.sellazo.mvp.main.mine.mine2.introduce.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 个人主页访谈问答
 */
public class IntroduceInterviews extends SerModel {

    private String question;
    private String result;

    public String getQuestion() {
        return question;
    }

    public String getResult() {
        return result;
    }
}
