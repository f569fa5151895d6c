/*
 * Returned by BaseAppEngineImpl.addData, where the reply's data field is kept as a plain string.
 */
package cn.sellazo.framework.base.model;

/**
 * 描述：data 为字符串的返回外壳
 */
public class DataBeanStr {
    private String code;
    private String message;
    private String data;
}
