/*
 * Configures the customer service web view and connects its file uploads to system pickers.
 * onStart2 applies the settings and clients, then loads one fixed API page. When the page asks for
 * a file, the chrome client stores the web view's callback in a field and starts a chooser with
 * request code 1. onActivityResult later answers that callback and clears it. KefuWebClient shows
 * a loading dialog at each page start, hands tel: links to the system and records load errors in
 * pageLoadFailed.
 */
package cn.sellazo.mvp.webview.kefu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.engine.factory.ApiFactory;
import cn.sellazo.framework.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class KefuPresenter extends BasePresenter<KefuContract> {
    /**
     * All choosers here share this code. On older platforms onActivityResult ignores other codes,
     * while on 21 and up a pending callback gets a null answer for them.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 1;
    /**
     * Cleared when a page starts and set on a load error, so it reflects only the latest load.
     */
    public boolean pageLoadFailed = false;
    /**
     * Pending upload callbacks: this one serves the older openFileChooser hooks and
     * filePathCallbackLollipop serves onShowFileChooser. onActivityResult clears each one after
     * answering it.
     */
    private ValueCallback<Uri> filePathCallback;
    private ValueCallback<Uri[]> filePathCallbackLollipop;
    /**
     * Holds a file: URI of the camera output file, used as the result when the camera returns no
     * intent.
     */
    private String photoPath;

    public KefuPresenter(Context context, KefuContract view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        initDialog();
        view.getWebView().loadUrl(ApiFactory.getAPI("appwwwfitgeneralcom"));
    }


    private void initDialog() {
        WebSettings webSettings = view.getWebView().getSettings();
        // Pages are fetched from the network, not from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //启用JS
        webSettings.setJavaScriptEnabled(true);
        //打开本地缓存提供JS调用
        webSettings.setDomStorageEnabled(true);
        // 访问文件
        webSettings.setAllowFileAccess(true);
        //不显示webview缩放按钮
        // 内置缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        view.getWebView().requestFocusFromTouch();
        view.getWebView().requestFocus();
        // Hardware layers are used from KitKat up and software layers below it; Lollipop and later
        // also allow mixed content in compatibility mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            view.getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            view.getWebView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        view.getWebView().setWebViewClient(new KefuWebClient());
        view.getWebView().setWebChromeClient(new WebChromeClient() {
            // These openFileChooser overloads are not overrides; older WebView versions find them
            // by signature. Each one opens a generic picker for any content type.
            public void openFileChooser(ValueCallback<Uri> uploadMsgs) {
                filePathCallback = uploadMsgs;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                initListeners().startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_CHOOSER_REQUEST_CODE);
            }

            public void openFileChooser(ValueCallback uploadMsgs, String acceptType) {
                filePathCallback = uploadMsgs;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                initListeners().startActivityForResult(Intent.createChooser(
                        i, "File Browser"), FILE_CHOOSER_REQUEST_CODE);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsgs, String acceptType, String capture) {
                filePathCallback = uploadMsgs;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                initListeners().startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_CHOOSER_REQUEST_CODE);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // A chooser that is still pending gets a null answer before it is replaced, so the
                // page is not left waiting on it.
                if (filePathCallbackLollipop != null) {
                    filePathCallbackLollipop.onReceiveValue(null);
                }
                filePathCallbackLollipop = filePathCallback;

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera is offered only if some app handles image capture and the temp file
                // can be created; if file creation fails, the intent is dropped and only the
                // content picker remains.
                if (takePictureIntent.resolveActivity(initListeners().getPackageManager()) != null) {
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", photoPath);
                    } catch (IOException ex) {
                        LogUtils.log("Image file creation failed" + ex);
                    }
                    if (photoFile != null) {
                        // The file: prefix lets onActivityResult parse photoPath straight back
                        // into a URI.
                        photoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    } else {
                        takePictureIntent = null;
                    }
                }

                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("*/*");

                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];
                }

                // The chooser's main entry is the picker for any content type, with the camera
                // intent, if any, listed as an extra starting option.
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                initListeners().startActivityForResult(chooserIntent, FILE_CHOOSER_REQUEST_CODE);
                // Returning true tells WebView that the callback will be answered later.
                return true;
            }
        });
    }

    private class KefuWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Runs for every page start, redirects included, and clears pageLoadFailed for the new
            // load.
            showDialog("健行助手正在加载中...");
            pageLoadFailed = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            initViews();
            LogUtils.log(url + "===onPageFinished");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links are handed to the system as a view intent and consumed; every other URL
            // loads inside the web view.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                context.startActivity(intent);
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            pageLoadFailed = true;
        }
    }

    @Override
    protected void processMessage(Message msg) {

    }

    private File createImageFile() throws IOException {
        // createTempFile adds a random part between this prefix and .jpg, so two photos taken in
        // the same second still get different names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "img_" + timeStamp + "_";
        // Uses the shared public Pictures directory.
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 21 is the level at which WebView calls onShowFileChooser, so the newer callback is
        // answered from here on.
        if (Build.VERSION.SDK_INT >= 21) {
            if (filePathCallbackLollipop == null) {
                return;
            }
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK && requestCode == FILE_CHOOSER_REQUEST_CODE) {
                if (intent == null) {
                    // A camera shot comes back with no intent, so the saved photoPath is used; a
                    // picked file comes back as the intent's data string.
                    if (photoPath != null) {
                        results = new Uri[]{Uri.parse(photoPath)};
                    }
                } else {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // A cancelled or failed pick still gets a null answer, which lets the page start
            // another upload.
            filePathCallbackLollipop.onReceiveValue(results);
            filePathCallbackLollipop = null;
        } else {
            if (requestCode != FILE_CHOOSER_REQUEST_CODE || filePathCallback == null) {
                return;
            }
            // The older path answers with the picked URI, or with null when the pick was cancelled
            // or returned no intent.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null
                    : intent.getData();
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        }
    }
}
