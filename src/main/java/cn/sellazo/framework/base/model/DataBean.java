/*
 * Unlike BaseBean, this envelope has no getter for message, so callers can read only code and
 * data.
 */
package cn.sellazo.framework.base.model;

/**
 * 描述：返回外壳 {"code":"200","message":"...","data":{...}}（BaseAppEngine 的接口使用）
 */
public class DataBean<T> {
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
