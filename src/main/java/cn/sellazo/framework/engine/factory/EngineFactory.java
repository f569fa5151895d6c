/*
 * Maps an engine interface to a new implementation object on every call, so state such as
 * BaseAppEngineImpl's params map is never shared between two callers. The match uses ==, so only
 * the three exact interface classes are accepted; passing an implementation class throws.
 */
package cn.sellazo.framework.engine.factory;

import cn.sellazo.framework.engine.BaseAppEngine;
import cn.sellazo.framework.engine.CommunityAppEngine;
import cn.sellazo.framework.engine.ShopAppEngine;
import cn.sellazo.framework.engine.impl.BaseAppEngineImpl;
import cn.sellazo.framework.engine.impl.CommunityAppEngineImpl;
import cn.sellazo.framework.engine.impl.ShopAppEngineImpl;

/**
 * 描述：按接口类型创建网络引擎的实现
 */
public class EngineFactory {

    @SuppressWarnings("unchecked")
    public static <T> T getImpl(Class<T> clazz) {
        if (clazz == BaseAppEngine.class) {
            return (T) new BaseAppEngineImpl();
        } else if (clazz == ShopAppEngine.class) {
            return (T) new ShopAppEngineImpl();
        } else if (clazz == CommunityAppEngine.class) {
            return (T) new CommunityAppEngineImpl();
        }
        // A null clazz fails every comparison above and then throws NullPointerException here,
        // from getName, instead of IllegalArgumentException.
        throw new IllegalArgumentException("no engine for " + clazz.getName());
    }
}
