/*
 * BaseAppEngineImpl passes a parameterized type, for example DataListBean<BannerItem>, so the list
 * elements parse as T.
 */
package cn.sellazo.framework.base.model;

import java.util.List;

/**
 * 描述：data 为列表的返回外壳
 */
public class DataListBean<T> {
    private String code;
    private String message;
    private List<T> data;
}
