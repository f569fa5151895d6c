/*
 * Holds one report option's name and its isValid string. Only isValid has a setter, so it can be
 * changed on a loaded item.
 */
package cn.sellazo.mvp.main.mine.community.fragment.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 举报类型
 */
public class ReportBean extends SerModel {

    private String reportName;
    private String isValid;

    public String getReportName() {
        return reportName;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }
}
