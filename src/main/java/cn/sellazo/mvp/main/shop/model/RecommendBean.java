/*
 * Describes one recommendation image with its content text. Width and height are Strings, so any
 * layout code must parse them before sizing.
 */
package cn.sellazo.mvp.main.shop.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 活动页推荐图
 */
public class RecommendBean extends SerModel {

    private String picture;
    private String content;
    private String width;
    private String height;

    public String getPicture() {
        return picture;
    }

    public String getContent() {
        return content;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
