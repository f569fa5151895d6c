/*
 * Wraps the list of ProductIntegralBean entries from a response; the detail presenter reads only
 * its first element.
 */
package cn.sellazo.mvp.main.mine.shopintegral.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.List;

public class ProductIntegralData extends SerModel{
    private List<ProductIntegralBean> array;

    public List<ProductIntegralBean> getArray() {
        return array;
    }

    public void setArray(List<ProductIntegralBean> array) {
        this.array = array;
    }
}
