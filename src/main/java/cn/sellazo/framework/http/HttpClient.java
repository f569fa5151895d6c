package cn.sellazo.framework.http;

import android.graphics.Bitmap;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：HttpClient接口
 */
public interface HttpClient {
    String get(String requestUrl);

    String getJson(String requestUrl);

    String postString(String requestUrl, String json);

    String post(String requestUrl, HashMap<String, String> params);

    /**
     * Only the three upload methods declare a checked exception, so their callers must catch or
     * rethrow it.
     */
    String uploadFiles(String requestUrl, String fieldName, List<File> files) throws Exception;

    String upload(String requestUrl, Map<String, String> params, String fileFiled, File file) throws Exception;

    String uploadFileMap(String requestUrl, Map<String, String>  params, Map<String, File> fileMap) throws Exception;

    Bitmap getBitmap(String requestUrl);

    void release();

    /**
     * Login state: the userid and token headers are read from AppConfig.UserSession on every
     * request, so a new session needs nothing rebuilt here.
     */
    void init();

    void updateAuthHeader();
}
