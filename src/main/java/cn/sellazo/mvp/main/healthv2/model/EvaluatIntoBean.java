/*
 * Pairs two evaluation records, a first one and a current one, with a data id and a daily
 * weight-loss figure kept as a string. The accessors only store and return references; nothing
 * here compares the two records, and either may be null until it is set.
 */
package cn.sellazo.mvp.main.healthv2.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 体检进图库
 */

public class EvaluatIntoBean extends SerModel {
    private String DataId;
    /**
     * first and now each carry their own DataId, separate from the DataId field of this class.
     */
    private EvaluatBean first;
    private EvaluatBean now;//当前
    private String subtractMaxWeight;//最轻每日减重量

    public String getSubtractMaxWeight() {
        return subtractMaxWeight;
    }

    public void setSubtractMaxWeight(String subtractMaxWeight) {
        this.subtractMaxWeight = subtractMaxWeight;
    }

    public EvaluatBean getFirst() {
        return first;
    }

    public void setFirst(EvaluatBean first) {
        this.first = first;
    }

    public EvaluatBean getNow() {
        return now;
    }

    public void setNow(EvaluatBean now) {
        this.now = now;
    }

    public String getDataId() {
        return DataId;
    }

    public void setDataId(String dataId) {
        DataId = dataId;
    }
}
