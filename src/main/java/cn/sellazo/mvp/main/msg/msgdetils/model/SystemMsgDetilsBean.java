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

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getSendcontent() {
        return sendcontent;
    }

    public void setSendcontent(String sendcontent) {
        this.sendcontent = sendcontent;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
