/*
 * Plain model for one product entry, used as the element type of ProductArray; it only stores
 * values through getters and setters.
 */
package cn.sellazo.mvp.main.healthv3.wabao.model;

import cn.sellazo.framework.base.model.SerModel;

public class ProduceBean extends SerModel {

    /**
     * All fields are Strings, including alreadyBuyCount, minCount and sumCount. Any arithmetic on
     * them needs parsing first, and a missing value reads as null rather than 0.
     */
    private String id;
    private String goodNo;
    private String defPicture;
    /**
     * goodunit is a String here, while WaBaoRecordBean holds a field of the same name as a double.
     */
    private String goodunit;
    private String viceTitle;
    private String alreadyBuyCount;
    private String minCount;
    private String sumCount;
    /**
     * dateNo and goodNo share names with fields in RecordBean and WaBaoRecordBean, but no code
     * links this class to them.
     */
    private String dateNo;
    private String goodName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getGoodunit() {
        return goodunit;
    }

    public void setGoodunit(String goodunit) {
        this.goodunit = goodunit;
    }

    public String getViceTitle() {
        return viceTitle;
    }

    public void setViceTitle(String viceTitle) {
        this.viceTitle = viceTitle;
    }

    public String getAlreadyBuyCount() {
        return alreadyBuyCount;
    }

    public void setAlreadyBuyCount(String alreadyBuyCount) {
        this.alreadyBuyCount = alreadyBuyCount;
    }

    public String getMinCount() {
        return minCount;
    }

    public void setMinCount(String minCount) {
        this.minCount = minCount;
    }

    public String getSumCount() {
        return sumCount;
    }

    public void setSumCount(String sumCount) {
        this.sumCount = sumCount;
    }

    public String getDateNo() {
        return dateNo;
    }

    public void setDateNo(String dateNo) {
        this.dateNo = dateNo;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }
}
