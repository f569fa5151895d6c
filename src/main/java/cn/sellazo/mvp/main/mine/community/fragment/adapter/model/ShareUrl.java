/*
 * Wraps a single url string read through getUrl; there is no setter.
 */
package cn.sellazo.mvp.main.mine.community.fragment.adapter.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 分享链接
 */
public class ShareUrl extends SerModel {

    private String url;

    public String getUrl() {
        return url;
    }
}
