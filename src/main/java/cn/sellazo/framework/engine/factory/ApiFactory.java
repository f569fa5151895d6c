/*
 * Loads key-value pairs from the classpath resource assets/api.properties once, at class load.
 * getAPI joins the stored values, and setValue adds or overrides them at runtime. If loading
 * fails, the error is printed and the table stays empty.
 */
package cn.sellazo.framework.engine.factory;

import cn.sellazo.framework.utils.StringUtils;

import java.io.InputStream;
import java.util.Properties;

public class ApiFactory {
    private static StringBuffer strB;
    private static Properties properties;

    static {
        strB = new StringBuffer();
        properties = new Properties();
        try (InputStream in = ApiFactory.class.getClassLoader().getResourceAsStream("assets/api.properties")) {
            properties.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized because every call reuses one static buffer. Each key's value is appended in
     * argument order, a missing key adds the text null, and the result is trimmed.
     */
    public static synchronized String getAPI(String... name) {
        if (strB.length() > 0) {
            strB.delete(0, strB.length());
        }
        for (String aName : name) {
            strB.append(properties.getProperty(aName));
        }
        return strB.toString().trim();
    }

    public static void setValue(String name, String s) {
        // An empty name or value is ignored, so this never clears an existing entry.
        if (StringUtils.isEmpty(s) || StringUtils.isEmpty(name)) {
            return;
        }
        properties.setProperty(name, s);
    }
}
