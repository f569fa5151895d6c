/*
 * Holds one product's details as strings, with a plain getter and setter per field and no checks
 * or conversion. ProductPresenter parses sumCount, alreadyBuyCount and minCount with
 * Integer.parseInt, so these must hold decimal integer text or its handlers throw. It also reads
 * the picture fields to build the banner list and id to open the purchase records.
 */
package cn.sellazo.mvp.main.healthv3.wabao.detail.model;

import cn.sellazo.framework.base.model.SerModel;

public class ProductDetailBean extends SerModel {

    private String dateNo;
    /**
     * ProductPresenter.openRecord sends this to AllRecordActivity as "periodGoodID".
     */
    private String id;
    private String isActivity;
    private String goodNo;
    /**
     * When this is empty, ProductPresenter sets up no banner at all, even if picture2 to picture5
     * are filled.
     */
    private String defPicture;
    /**
     * Pictures 2 to 5 are added after the default picture only when non-empty, so gaps between
     * them are allowed.
     */
    private String picture2;
    /**
     * Shown after "¥ " in the price line exactly as stored, with no number formatting.
     */
    private String goodunit;
    private String picture3;
    private String picture4;
    private String picture5;
    private String textDetail;
    private String pictureDetail;
    /**
     * Total stock. Minus alreadyBuyCount, it gives the highest quantity that can be chosen and the
     * remaining count shown.
     */
    private String sumCount;
    /**
     * Also parsed as a float for the sold fraction, so a value above sumCount makes the bar wider
     * than its span.
     */
    private String alreadyBuyCount;
    /**
     * The lowest quantity. It is also written straight into the quantity field when the detail is
     * bound.
     */
    private String minCount;
    private String viceTitle;
    /**
     * ProductPresenter.getQuantity reads the quantity field on screen, not this value.
     */
    private String quantity;
    private String goodName;

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getViceTitle() {
        return viceTitle;
    }

    public void setViceTitle(String viceTitle) {
        this.viceTitle = viceTitle;
    }

    public String getMinCount() {
        return minCount;
    }

    public void setMinCount(String minCount) {
        this.minCount = minCount;
    }

    public String getAlreadyBuyCount() {
        return alreadyBuyCount;
    }

    public void setAlreadyBuyCount(String alreadyBuyCount) {
        this.alreadyBuyCount = alreadyBuyCount;
    }

    public String getPictureDetail() {
        return pictureDetail;
    }

    public void setPictureDetail(String pictureDetail) {
        this.pictureDetail = pictureDetail;
    }

    public String getDateNo() {
        return dateNo;
    }

    public void setDateNo(String dateNo) {
        this.dateNo = dateNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(String isActivity) {
        this.isActivity = isActivity;
    }

    public String getGoodNo() {
        return goodNo;
    }

    public void setGoodNo(String goodNo) {
        this.goodNo = goodNo;
    }

    public String getDefPicture() {
        return defPicture;
    }

    public void setDefPicture(String defPicture) {
        this.defPicture = defPicture;
    }

    public String getPicture5() {
        return picture5;
    }

    public void setPicture5(String picture5) {
        this.picture5 = picture5;
    }

    public String getPicture4() {
        return picture4;
    }

    public void setPicture4(String picture4) {
        this.picture4 = picture4;
    }

    public String getTextDetail() {
        return textDetail;
    }

    public void setTextDetail(String textDetail) {
        this.textDetail = textDetail;
    }

    public String getPicture3() {
        return picture3;
    }

    public void setPicture3(String picture3) {
        this.picture3 = picture3;
    }

    public String getGoodunit() {
        return goodunit;
    }

    public void setGoodunit(String goodunit) {
        this.goodunit = goodunit;
    }


    public String getPicture2() {
        return picture2;
    }

    public void setPicture2(String picture2) {
        this.picture2 = picture2;
    }

    public String getSumCount() {
        return sumCount;
    }

    public void setSumCount(String sumCount) {
        this.sumCount = sumCount;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

}
