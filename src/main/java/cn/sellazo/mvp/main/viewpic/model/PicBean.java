/*
 * Holds the list of picture address strings to display. The list is stored and returned exactly as
 * given, with no copy.
 */
package cn.sellazo.mvp.main.viewpic.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.List;

/**
 * 查看大图的图片地址
 */
public class PicBean extends SerModel {

    private List<String> picUrl;

    public List<String> getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(List<String> picUrl) {
        this.picUrl = picUrl;
    }
}
