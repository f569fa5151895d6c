/*
 * Holds one system message: a title, the send time, the content text and an image URL, all read
 * through getters.
 */
package cn.sellazo.mvp.main.msg.msgdetils.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 系统消息
 */
public class SystemMsgDetilsBean extends SerModel {

    private String title;
    private String sendTime;
    private String sendcontent;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getSendcontent() {
        return sendcontent;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
