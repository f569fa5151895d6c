/*
 * Same envelope as BaseBean but without data. It is read-only and is filled by reflective parsing.
 */
package cn.sellazo.framework.base.model;

/**
 * 描述：不带数据的返回外壳 {"code":"200","message":"..."}
 */
public class BaseBeanNoT {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
