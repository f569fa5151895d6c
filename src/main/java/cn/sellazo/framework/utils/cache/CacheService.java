package cn.sellazo.framework.utils.cache;

import cn.sellazo.framework.utils.cache.callback.CacheCallback;

import java.util.HashMap;

/**
 * 缓存服务接口
 *
 */
public interface CacheService {

    /**
     * 缓存数据
     * @param key 缓存键name
     * @param data 数据
     */
    void put(String key, HashMap<String, Object> data);

    /**
     * 获取缓存数据
     * @param key 缓存键name
     * @param callback 缓存回调
     */
    void load(String key, CacheCallback callback);

    /**
     * 移除缓存数据
     * @param key 缓存键name
     */
    void remove(String key);
}
