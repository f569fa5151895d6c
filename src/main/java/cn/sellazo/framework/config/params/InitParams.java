package cn.sellazo.framework.config.params;

/**
 * 描述：页面初始化参数，由 MainApplication.getConfig() 交给每个页面的 inject(...)
 */
public class InitParams {
}
