/*
 * Stores and fetches cached maps by key through SoftCache's static map, so every instance sees the
 * same entries. load reports a found map through onLoaded and a missing one through onEmpty.
 */
package cn.sellazo.framework.utils.cache.impl;

import cn.sellazo.framework.utils.cache.CacheService;
import cn.sellazo.framework.utils.cache.callback.CacheCallback;
import cn.sellazo.framework.utils.cache.memory.SoftCache;

import java.util.HashMap;

/**
 * 缓存服务
 *
 */
public class CacheServiceImpl implements CacheService {

    private static CacheServiceImpl instance;

    /**
     * Creates the shared instance on first call without any locking and returns that same object
     * afterwards.
     */
    public static CacheServiceImpl getInstance() {
        if(instance==null){
            instance = new CacheServiceImpl();
        }

        return instance;
    }

    @Override
    public void put(String key, HashMap<String, Object> data) {
        SoftCache.put(key, data);
    }

    @Override
    public void load(String key, CacheCallback callback) {
        // Null covers both a key never stored and one whose soft reference has been cleared, so
        // both go to onEmpty; with a null callback the call does nothing.
        HashMap<String, Object> result = SoftCache.get(key);
        // 结果回调处理
        if (result != null) {
            if(callback!=null){
                callback.onLoaded(result);
            }
        } else {
            if(callback!=null){
                callback.onEmpty();
            }
        }
    }


    @Override
    public void remove(String key) {
        SoftCache.remove(key);
    }
}
