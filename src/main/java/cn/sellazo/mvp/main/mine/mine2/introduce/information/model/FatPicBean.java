/*
 * A serializable result with one field, the image URL, which only its getter exposes.
 */
package cn.sellazo.mvp.main.mine.mine2.introduce.information.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 减脂前/后图片上传结果
 */
public class FatPicBean extends SerModel {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
