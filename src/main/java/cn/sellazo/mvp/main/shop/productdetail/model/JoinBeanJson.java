/*
 * Bundles a user id with a list of JoinBean items. Both fields have only setters, so callers fill
 * the object and nothing here reads it back.
 */
package cn.sellazo.mvp.main.shop.productdetail.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.List;

/**
 * 加入购物车请求
 */
public class JoinBeanJson extends SerModel {

    private String userId;
    private List<JoinBean> jsonArray;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setJsonArray(List<JoinBean> jsonArray) {
        this.jsonArray = jsonArray;
    }
}
