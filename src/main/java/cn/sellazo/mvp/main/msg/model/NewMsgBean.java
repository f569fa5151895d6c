package cn.sellazo.mvp.main.msg.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 消息分类，id 1 系统 2 物流 3 活动
 */
public class NewMsgBean extends SerModel {

    private int id;
    private String title;
    private String imgUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
