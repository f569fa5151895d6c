/*
 * Keeps maps in a static map from key to soft reference, so the garbage collector may reclaim
 * cached data under memory pressure, after which it reads as absent.
 */
package cn.sellazo.framework.utils.cache.memory;

import cn.sellazo.framework.utils.LogUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 内存缓存工具类
 *
 */
public class SoftCache {

    private static HashMap<String, SoftReference<HashMap<String,Object>>> cache = new HashMap<>();
    
    public static HashMap<String, Object> get(String key) {
        // Returns null both when the key is absent and when its referent was already collected.
        return cache.containsKey(key) ? cache.get(key).get() : null;
    }

    public static void put(String key, HashMap<String, Object> data) {
    	 SoftReference<HashMap<String,Object>> sr = new SoftReference<HashMap<String, Object>>(data);
         cache.put(key, sr);
    }
    
    public static void remove(String key) {
    	if (cache != null) {
    		if (cache.containsKey(key)) {
        		cache.remove(key);
        	} else {
        		LogUtils.log("未发现缓存数据");
        	}
    	}
    }
}
