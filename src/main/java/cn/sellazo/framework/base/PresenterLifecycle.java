/*
 * Presenter hooks that page base classes call on resume, pause and destroy.
 */
package cn.sellazo.framework.base;

/**
 * Presenter的生命周期接口，由页面基类在对应的生命周期中调用
 */
public interface PresenterLifecycle{

    void onStart2();

    /** 页面销毁时清空临时数据 **/
    void initData();

    /** 页面恢复时调用 **/
    void initExtras();

    /** 页面暂停时调用 **/
    void onPause2();

}
