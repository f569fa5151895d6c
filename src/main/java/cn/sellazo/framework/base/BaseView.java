package cn.sellazo.framework.base;

/**
 * 描述：MVP 中 View 层的标记接口
 */
public interface BaseView {
}
