/*
 * Generic reply envelope with no setters or constructor arguments, so its fields can be set only
 * by reflection, as a JSON parser does.
 */
package cn.sellazo.framework.base.model;

/**
 * 描述：服务器返回的数据外壳 {"code":"200","message":"...","data":{...}}。
 * code 必须在本类声明：BasePresenter 用 getDeclaredFields() 找它（601/602 处理）。
 */
public class BaseBean<T> {
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
