/*
 * Builds a ParameterizedType from a raw class and type arguments, such as a list of strings, which
 * the Type overload of GsonUtils.fromJson2 can take.
 */
package cn.sellazo.framework.utils.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 泛型类型工具类
 *
 */
public class GenericTypeUtils {

    /**
     * 创建一个泛型类型。
     */
    public static ParameterizedType newParameterizedType(
            final Class rawType,
            final Type... typeArguments) {
    	
        return new ParameterizedType() {

            @Override
            public Type getRawType() {
            	return rawType;
            }

            @Override
            public Type[] getActualTypeArguments() {
            	return typeArguments;
            }

            @Override
            public Type getOwnerType() {
            	 // No owner type, so the type acts as top-level.
            	 return null;
            }
            
        };
    }
}
