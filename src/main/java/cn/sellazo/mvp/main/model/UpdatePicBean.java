/*
 * Carries one head-image URL string in a SerModel, with a plain getter and setter.
 */
package cn.sellazo.mvp.main.model;

import cn.sellazo.framework.base.model.SerModel;

public class UpdatePicBean extends SerModel{
    private String headimgurl;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
