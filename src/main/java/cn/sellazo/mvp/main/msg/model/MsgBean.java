/*
 * Holds one message: title, content, image URL, link URL and release time, all as strings that are
 * read only through getters.
 */
package cn.sellazo.mvp.main.msg.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 消息
 */
public class MsgBean extends SerModel {

    private String title;
    private String content;
    private String imgUrl;
    private String linkUrl;
    private String releaseTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getReleaseTime() {
        return releaseTime;
    }
}
