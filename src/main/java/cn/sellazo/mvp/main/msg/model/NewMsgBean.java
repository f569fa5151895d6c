/*
 * Holds one message category: an int id, a title and an icon URL. The id defaults to 0 when it is
 * unset.
 */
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

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
