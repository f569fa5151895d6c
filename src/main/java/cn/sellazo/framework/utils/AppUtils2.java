package cn.sellazo.framework.utils;

/**
 * <pre>
 *     desc   : APP工具类
 * </pre>
 */
public class AppUtils2 {
}
