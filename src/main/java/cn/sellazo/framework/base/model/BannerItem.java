/*
 * Holds one banner image URL, filled when a DataListBean<BannerItem> reply is parsed.
 */
package cn.sellazo.framework.base.model;

/**
 * 描述：轮播图条目
 */
public class BannerItem {
    private String imageURL;

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }
}
