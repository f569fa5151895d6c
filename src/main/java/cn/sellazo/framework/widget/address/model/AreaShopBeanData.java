/*
 * Carries a list of areas, each an id and a name, with getters only; no setters are declared, so
 * the fields are filled outside these methods.
 */
package cn.sellazo.framework.widget.address.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.List;

/**
 * 下级地区列表（查询下级地址 getAreaByParent 的 data）
 */
public class AreaShopBeanData extends SerModel {

    private List<Area> array;

    /**
     * Returns null when no list was ever filled in.
     */
    public List<Area> getArray() {
        return array;
    }

    /** 地区：编号与名称 */
    public static class Area extends SerModel {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
