/*
 * Plain data holder, extending SerModel, that carries one product's number together with its
 * picture detail and text detail strings, each read and written through its own getter and setter.
 */
package cn.sellazo.mvp.main.shop.productdetail.fragment.detail.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 功能：商品详情实体类
 */
public class queryAppPictureDetailBean extends SerModel {
    /**
     * None of the three fields gets a default, so each stays null until its setter is called.
     */
    private String pictureDetail;
    private String productNo;
    private String textDetail;
    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getTextDetail() {
        return textDetail;
    }

    public void setTextDetail(String textDetail) {
        this.textDetail = textDetail;
    }

    public String getPictureDetail() {
        return pictureDetail;
    }

    public void setPictureDetail(String pictureDetail) {
        this.pictureDetail = pictureDetail;
    }


}
