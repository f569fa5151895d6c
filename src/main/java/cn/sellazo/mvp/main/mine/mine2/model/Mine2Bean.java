/*
 * Describes one menu entry by an image resource id and a title, plus a count and a weight string.
 */
package cn.sellazo.mvp.main.mine.mine2.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * “我的”菜单项
 */
public class Mine2Bean extends SerModel {

    private int imgId;
    private String title;
    private int num;
    private String weight;

    /**
     * Sets only the image and title: num stays 0 and has no setter in this class, and weight stays
     * null until setWeight is called.
     */
    public Mine2Bean(int imgId, String title) {
        this.imgId = imgId;
        this.title = title;
    }

    public int getImgId() {
        return imgId;
    }

    public String getTitle() {
        return title;
    }

    public int getNum() {
        return num;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
