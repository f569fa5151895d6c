/*
 * Splits the query part of a URL into a key/value map without URL-decoding.
 */
package cn.sellazo.framework.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 网址参数解析
 * </pre>
 */
public class UrlParamUtils {

    /**
     * 解析网址 ? 后面的参数，如 a.jpg?w=600&amp;h=800 → {w=600, h=800}；没有参数时返回 null
     */
    public static Map<String, String> parseUrlParams(String url) {
        if (url == null || url.indexOf('?') < 0) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        // Pairs without '=' or with an empty key are skipped, and a repeated key keeps its last
        // value, e.g. ?a=1&b&a=2 → {a=2}.
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return params;
    }
}
