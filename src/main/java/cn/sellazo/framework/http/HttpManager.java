/*
 * Sends blocking HTTP requests through one OkHttp client and hands back the response body as a
 * String, or as a Bitmap for image downloads. Each request method builds its own body (none, JSON,
 * URL-encoded form or multipart), attaches the same five headers read from AppConfig at call time,
 * and runs the call synchronously on the caller's thread. Android forbids network calls on the
 * main thread, so callers have to run these on a background thread. A failed network call is
 * printed and comes back as null, so every result needs a null check.
 */
package cn.sellazo.framework.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.json.GsonUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpManager implements HttpClient {

    /**
     * Created lazily by getInstance and shared by all its callers; building HttpManager with its
     * constructor instead gives a separate OkHttpClient with its own connection pool.
     */
    private static HttpClient instance;

    /**
     * Content type of the postString body.
     */
    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    /**
     * Content type given to every uploaded file part, whatever the file holds.
     */
    public static final MediaType fileMediaType = MediaType.parse("media/type");
    public static final MediaType formMediaType = MediaType.parse("multipart/form-data");

    // 连接超时时间
    private final int connectTimeout = 15000;

    // 读取超时时间
    private final int readTimeout = 15000;

    // OkHttpClient 实例
    private OkHttpClient client;


    /**
     * Connect timeout is 10 seconds, and write and read timeouts are 15000 ms each. The builder
     * goes through ProgressManager.with before build, so progress tracking set up in that library
     * applies to calls made by this client.
     */
    public HttpManager(){

        client = ProgressManager.getInstance().with(
                new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)  //设置连接超时时间
                .writeTimeout(readTimeout, TimeUnit.MILLISECONDS)  //设置写入超时时间
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)) //设置读取数据超时时间
                .build();

    }


    /**
     * Synchronized so that threads racing on the first call still end up sharing one instance;
     * later calls return the cached one.
     */
    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }

        return instance;
    }

    /**
     * Alias of getInstance, returning the same shared instance.
     */
    public static HttpClient getClient() {
        return getInstance();
    }

    /**
     * Empty, so there is no setup step to call before the first request.
     */
    @Override
    public void init() {
    }

    /**
     * Only delegates to the empty init, so calling it has no effect.
     */
    @Override
    public void updateAuthHeader() {
        init();
    }

    /**
     * Does nothing: the OkHttpClient stays open and usable after this call.
     */
    @Override
    public void release() {

    }

    /**
     * Plain GET that returns the body text whatever the HTTP status, so a 404 or 500 page comes
     * back as a normal string and only the logged code shows the failure.
     */
    @Override
    public String get(String requestUrl) {

        Request request = new Request.Builder()
                .url(requestUrl)
                .addHeader("userid", AppConfig.UserSession == null ? "" :AppConfig.UserSession.getUserId())
                .addHeader("token", AppConfig.UserSession == null ? "" : AppConfig.UserSession.getToken())
                .addHeader("User-Agent",  "zjj/" + AppConfig.packageInfo.getPackageName() + "(from android)")
                .addHeader("source",  AppConfig.source)
                .addHeader("version", "" + AppConfig.packageInfo.getPackageCode())
                .build();

        Response response;
        String result = null;
        try {
            // execute blocks the calling thread until the server answers or a timeout expires.
            response = client.newCall(request).execute();
            LogUtils.log("response.getStatusLine().getStatusCode()===" + response.code());
            // string reads the whole body into memory and closes it.
            result = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public String getJson(String requestUrl) {

        // Same as get except for the extra Content-Type header; the request still has no body, and
        // the status code is not logged.
        Request request = new Request.Builder()
                .addHeader("Content-Type", "application/json")
                .addHeader("userid", AppConfig.UserSession == null ? "" :AppConfig.UserSession.getUserId())
                .addHeader("token", AppConfig.UserSession == null ? "" : AppConfig.UserSession.getToken())
                .addHeader("User-Agent",  "zjj/" + AppConfig.packageInfo.getPackageName() + "(from android)")
                .addHeader("source",  AppConfig.source)
                .addHeader("version", "" + AppConfig.packageInfo.getPackageCode())
                .url(requestUrl)
                .build();

        String result = null;
        try {
            result = client.newCall(request).execute().body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String postString(String requestUrl, String json) {

        // The JSON string is sent as it is; nothing here checks that it is valid JSON.
        RequestBody body = RequestBody.create(jsonMediaType,json);
        Request request = new Request.Builder()
                .addHeader("Content-Type", "application/json")
                .addHeader("userid", AppConfig.UserSession == null ? "" :AppConfig.UserSession.getUserId())
                .addHeader("token", AppConfig.UserSession == null ? "" : AppConfig.UserSession.getToken())
                .addHeader("User-Agent",  "zjj/" + AppConfig.packageInfo.getPackageName() + "(from android)")
                .addHeader("source",  AppConfig.source)
                .addHeader("version", "" + AppConfig.packageInfo.getPackageCode())
                .url(requestUrl)
                .post(body)
                .build();

        String result = null;
        try {
            result = client.newCall(request).execute().body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String post(String requestUrl, HashMap<String, String> params) {
        // URL-encoded form; a null or empty map yields an empty form body, which is still sent as
        // a POST.
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null && params.size() > 0) {
            LogUtils.log("请求参数===" + GsonUtils.toJson2(params));
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null value are dropped, so {a=1, b=null} posts just a=1.
                if (entry.getValue() != null) {
                    builder.add(entry.getKey(), entry.getValue());
                    LogUtils.log("key===" + entry.getKey() + "   value===" + entry.getValue());

                }
            }

        }

        Request request = new Request.Builder()
                .addHeader("userid", AppConfig.UserSession == null ? "" :AppConfig.UserSession.getUserId())
                .addHeader("token", AppConfig.UserSession == null ? "" : AppConfig.UserSession.getToken())
                .addHeader("User-Agent",  "zjj/" + AppConfig.packageInfo.getPackageName() + "(from android)")
                .addHeader("source",  AppConfig.source)
                .addHeader("version", "" + AppConfig.packageInfo.getPackageCode())
                .url(requestUrl)
                .post(builder.build())
                .build();

        String result = null;
        try {
            Response response = client.newCall(request).execute();
            // Only the status is logged; the body is returned for any code.
            LogUtils.log(response.code() + "当前访问的CODE");
            result = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();

        }

        return result;

    }

    @Override
    public String uploadFiles(String requestUrl, String fieldName, List<File> files) throws Exception {
        // Every file goes in as a separate part under the same fieldName, with its absolute path
        // as the part's filename.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        if (files != null && !files.isEmpty()) {
            for (File file : files) {
                // Directories and paths that do not exist are skipped silently; if that leaves no
                // part at all, MultipartBody.Builder.build throws IllegalStateException, which is
                // not caught here and reaches the caller.
                if (file.isFile()) {
                    builder.addFormDataPart(fieldName, file.getAbsolutePath(),RequestBody.create(fileMediaType, file));
                }
            }
        }

        Request request = new Request.Builder()
                .url(requestUrl)
                .addHeader("userid", AppConfig.UserSession == null ? "" :AppConfig.UserSession.getUserId())
                .addHeader("token", AppConfig.UserSession == null ? "" : AppConfig.UserSession.getToken())
                .addHeader("User-Agent",  "zjj/" + AppConfig.packageInfo.getPackageName() + "(from android)")
                .addHeader("source",  AppConfig.source)
                .addHeader("version", "" + AppConfig.packageInfo.getPackageCode())
                .post(builder.build())
                .build();

        String result = null;
        try {
            result = client.newCall(request).execute().body().string();
        } catch (IOException e) {
            e.printStackTrace();

        }

        return result;
    }

    @Override
    public String upload(String requestUrl, Map<String, String> params, String fileFiled, File file) throws Exception {
        // Parts appear in the body in the order they are added: the single file part first, then
        // the text fields.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // The file part is left out when the file or the field name is null, or when the path is
        // not a regular file; params alone still make a valid body.
        if (file != null && fileFiled != null && file.isFile()) {
            builder.addFormDataPart(fileFiled, file.getAbsolutePath(),RequestBody.create(fileMediaType, file));
        }

        if (params != null && !params.isEmpty()) {
            for (Iterator<Map.Entry<String, String>> entries = params.entrySet().iterator();entries.hasNext();) {
                Map.Entry<String, String> entry = entries.next();
                // Null values are skipped, as in post.
                if (entry.getValue() != null) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                    LogUtils.log("key===" + entry.getKey() + "   value===" + entry.getValue());

                }
            }
        }

        Request request = new Request.Builder()
                .url(requestUrl)
                .addHeader("userid", AppConfig.UserSession == null ? "" :AppConfig.UserSession.getUserId())
                .addHeader("token", AppConfig.UserSession == null ? "" : AppConfig.UserSession.getToken())
                .addHeader("User-Agent",  "zjj/" + AppConfig.packageInfo.getPackageName() + "(from android)")
                .addHeader("source",  AppConfig.source)
                .addHeader("version", "" + AppConfig.packageInfo.getPackageCode())
                .post(builder.build())
                .build();

        String result = null;
        try {
            result = client.newCall(request).execute().body().string();
        } catch (IOException e) {
            e.printStackTrace();

        }

        return result;
    }

    @Override
    public String uploadFileMap(String requestUrl, Map<String, String> params, Map<String, File> fileMap) throws Exception {
        // Each map key becomes the field name of its file part, so {avatar=photo.jpg} adds one
        // part named avatar whose filename is that file's absolute path.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (fileMap != null && !fileMap.isEmpty()) {
            for (Iterator<Map.Entry<String, File>> entries = fileMap.entrySet().iterator();entries.hasNext();) {
                Map.Entry<String, File> entry = entries.next();
                // Entries without a key or a file, and files that are not regular files, add
                // nothing.
                if (entry.getValue() != null && entry.getValue() != null && entry.getKey() != null) {
                    if (entry.getValue().isFile()) {
                        builder.addFormDataPart(entry.getKey(), entry.getValue().getAbsolutePath(), RequestBody.create(fileMediaType, entry.getValue()));
                        LogUtils.log(entry.getKey());
                    }

                }
            }
        }

        // Text fields follow all file parts; with no files and no params, build throws
        // IllegalStateException, as in uploadFiles.
        if (params != null && !params.isEmpty()) {
            for (Iterator<Map.Entry<String, String>> entries = params.entrySet().iterator();entries.hasNext();) {
                Map.Entry<String, String> entry = entries.next();
                if (entry.getValue() != null) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                    LogUtils.log("key===" + entry.getKey() + "   value===" + entry.getValue());

                }
            }
        }

        Request request = new Request.Builder()
                .url(requestUrl)
                .addHeader("userid", AppConfig.UserSession == null ? "" :AppConfig.UserSession.getUserId())
                .addHeader("token", AppConfig.UserSession == null ? "" : AppConfig.UserSession.getToken())
                .addHeader("User-Agent",  "zjj/" + AppConfig.packageInfo.getPackageName() + "(from android)")
                .addHeader("source",  AppConfig.source)
                .addHeader("version", "" + AppConfig.packageInfo.getPackageCode())
                .post(builder.build())
                .build();

        String result = null;
        try {
            result = client.newCall(request).execute().body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Downloads and decodes an image, and yields null both on a network failure and when the bytes
     * are not a format BitmapFactory can decode.
     */
    @Override
    public Bitmap getBitmap(String  requestUrl) {

        Request request = new Request.Builder()
                .url(requestUrl)
                .addHeader("userid", AppConfig.UserSession == null ? "" :AppConfig.UserSession.getUserId())
                .addHeader("token", AppConfig.UserSession == null ? "" : AppConfig.UserSession.getToken())
                .addHeader("User-Agent",  "zjj/" + AppConfig.packageInfo.getPackageName() + "(from android)")
                .addHeader("source",  AppConfig.source)
                .addHeader("version", "" + AppConfig.packageInfo.getPackageCode())
                .build();
        Response response;
        Bitmap result = null;
        try {
            response = client.newCall(request).execute();
            LogUtils.log("response.getStatusLine().getStatusCode()===" + response.code());
            // The body is streamed straight into the decoder rather than read into a byte array
            // first.
            InputStream is = response.body().byteStream();
            try {
                result = BitmapFactory.decodeStream(is);
            } finally {
                response.body().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }


}
