/*
 * Carries the warehouse code returned for a province lookup, which the presenter sends with the
 * order.
 */
package cn.sellazo.mvp.main.mine.shopintegral.createorder.model;

import cn.sellazo.framework.base.model.SerModel;

public class warehouseNoBean extends SerModel{
    private String warehouseNo;

    public String getWarehouseNo() {
        return warehouseNo;
    }

    public void setWarehouseNo(String warehouseNo) {
        this.warehouseNo = warehouseNo;
    }
}
