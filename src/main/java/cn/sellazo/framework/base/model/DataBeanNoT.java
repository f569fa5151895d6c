/*
 * Returned by addDevice, delDevice and the other BaseAppEngineImpl calls that expect no data.
 */
package cn.sellazo.framework.base.model;

/**
 * 描述：不带数据的返回外壳（BaseAppEngine 的接口使用）
 */
public class DataBeanNoT {
    private String code;
    private String message;
}
