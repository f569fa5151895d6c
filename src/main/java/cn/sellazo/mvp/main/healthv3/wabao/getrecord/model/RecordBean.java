/*
 * Plain model for one record row, with every field kept as a String and no logic beyond getters
 * and setters.
 */
package cn.sellazo.mvp.main.healthv3.wabao.getrecord.model;

import cn.sellazo.framework.base.model.SerModel;

public class RecordBean extends SerModel {

    /**
     * GetRecordAdapter reads only defPicture, goodName and createTime. The other fields, such as
     * orderNo, winningCode and periodGoodID, are carried but not used by the list.
     */
    private String orderNo;
    private String goodNo;
    /**
     * defPicture is passed straight to ImageLoader.displayImage as the row's image source.
     */
    private String defPicture;
    private String dateNo;
    private String winningCode;
    /**
     * createTime is shown as given through setText, so any formatting must already be in the
     * string.
     */
    private String createTime;
    private String goodName;
    private String periodGoodID;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    public String getDateNo() {
        return dateNo;
    }

    public void setDateNo(String dateNo) {
        this.dateNo = dateNo;
    }

    public String getWinningCode() {
        return winningCode;
    }

    public void setWinningCode(String winningCode) {
        this.winningCode = winningCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getPeriodGoodID() {
        return periodGoodID;
    }

    public void setPeriodGoodID(String periodGoodID) {
        this.periodGoodID = periodGoodID;
    }
}
