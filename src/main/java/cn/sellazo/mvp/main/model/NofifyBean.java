/*
 * Holds one notice or banner: an image URL and the link URL it leads to.
 */
package cn.sellazo.mvp.main.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 广告/通知
 */
public class NofifyBean extends SerModel {

    private String imgUrl;
    private String linkUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
