/* Stand-in for ProgressManager (me.jessyan:progressmanager, not served by any registry): only the members this app
   calls. It reports no progress and hands the OkHttp builder back unchanged. */
package me.jessyan.progressmanager;

import okhttp3.OkHttpClient;

public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}
