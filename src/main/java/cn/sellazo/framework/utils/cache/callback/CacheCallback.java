package cn.sellazo.framework.utils.cache.callback;

import java.util.HashMap;

/**
 * 缓存相关回调
 *
 */
public interface CacheCallback {

    /**
     * 缓存数据为空时回调
     */
    void onEmpty();

    /**
     * 加载缓存数据
     * @param result
     */
    void onLoaded(HashMap<String, Object> result);
}
