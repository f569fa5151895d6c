package cn.sellazo.framework.utils.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * GSON解析工具类
 * 
 */
public class GsonUtils {

    /**
     * 将Json串转成Object对象
     * @param <T>
     * @param json
     * @return
     */
    public static <T> T fromJson2(String json, Class<T> classOfT){
        // A new Gson is built on every call.
        Gson gson=new Gson();
        return  gson.fromJson(json, classOfT);
    }

    public static <T> T fromJson3(String json, Class<T> classOfT) {
        return fromJson2(json, classOfT);
    }

    /**
     * 将Object对象转成Json串
     * @param src
     * @return
     */
    public static String toJson2(Object src){
        Gson gson=new Gson();
        return gson.toJson(src);
    }


    /**
     * 将一个Json串转成 集合Object对象
     * @param json
     * @param typeOfT
     * @param <T>
     * @return
     */
    public static <T> T fromJson2(String json,
                                  Type typeOfT) {
        Gson gson=new Gson();
        return gson.fromJson(json, typeOfT);
    }

    /**
     * 将Object对象转成JSON串  (class或成员变量必须加上@Expose才生效)
     * @param src 要解析的对象.
     * @return Json String
     */
    public static String toJsonExposed(Object src) {
        // Fields without @Expose are left out of the output.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return gson.toJson(src);
    }
}
