package cn.sellazo.mvp.webview.pay.ntwxpay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.engine.factory.ApiFactory;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.UrlParamUtils;
import cn.sellazo.mvp.webview.mixwebview.MixWebViewActivity;
import cn.sellazo.mvp.webview.paysuccess.PaySuccessActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * pay presenter
 */
public class PayWebPresenter extends BasePresenter<PayView> {
    /**
     * Start page address; getHeader compares the committed page against it, and it is set in
     * onStart2 before the first load.
     */
    private String url = "";

    /**
     * Handlers map 9000 to payStatus 1 and 8000 to -1; any other code leaves payStatus out of the
     * bundle.
     */
    private static final int PAY_SUCCESS_CODE = 9000;
    private static final int PAY_FAILURE_CODE = 8000;
    private String payFlag;
    private String orderType;


    // 是否载入失败
    public boolean loadFailed = false;

    /**
     * Address from the most recent client callback (start, finish, override or error);
     * initDialog() returns it.
     */
    private String currentUrl = "";

    // 已提交(当前显示)页面的地址
    private volatile String committedUrl = "";

    public PayWebPresenter(Context context, PayView view) {
        super(context, view,true);
    }

    @Override
    protected void processMessage(Message msg) {

    }

    @Override
    public void onStart2() {
        configureWebView();
        url = intent.getStringExtra("url");
        payFlag = intent.getStringExtra("payFlag");
        orderType = intent.getStringExtra("orderType");

        LogUtils.log(url);
        Map<String, String> headers = new HashMap<>();
        // This Referer, looked up under the key "sbase", goes only with the start page; later
        // loads through handleNavigation send a fixed one instead.
        headers.put("Referer", ApiFactory.getAPI("sbase"));
        view.getWebView().loadUrl(url, headers);
    }

    private void configureWebView() {
        WebSettings webSettings = view.getWebView().getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        // 不支持缩放
        webSettings.setSupportZoom(false);
        // 设置显示比例
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        view.getWebView().requestFocusFromTouch();
        view.getWebView().requestFocus();

        // 注入JSBridge
        Object jsBridge = createJsBridge();
        // 绑定JSBridge类
        view.getWebView().addJavascriptInterface(jsBridge, "JSBridge");

        view.getWebView().setWebViewClient(new PayWebViewClient());
    }

    private Object createJsBridge() {
        return new Object() {

            @JavascriptInterface
            public String getHeader() {
                JSONObject h = new JSONObject();
                // Answers with an empty JSON object unless the page last recorded in history
                // shares scheme, host and port with the start page; committedUrl is volatile
                // because the UI thread writes it and this bridge thread reads it.
                if (!isSameOriginAsStartPage(committedUrl)) {
                    return h.toString();
                }
                // A JSONException stops the remaining puts, so the page gets whatever fields were
                // added before it.
                try {
                    h.put("userid", AppConfig.UserSession.getUserId());
                    h.put("token", AppConfig.UserSession.getToken().trim());
                    h.put("userType", AppConfig.UserSession.getUserType());
                    h.put("source", AppConfig.source);
                    h.put("version", AppConfig.appContext.getPackageName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return h.toString();
            }

            @JavascriptInterface
            public void exit() {
                initListeners().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppManager.getInstance().finishCurrentActivity();
                    }
                });
            }

            @JavascriptInterface
            public void alert(final String s) {
                initListeners().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Concatenating with "" turns a null argument into the text "null" rather
                        // than passing null to showToast.
                        showToast("" + s);
                    }
                });
            }

            @JavascriptInterface
            public void loading(final String s) {
                initListeners().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showDialog(s);
                    }
                });
            }

            @JavascriptInterface
            public void hideLoad() {
                initListeners().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initViews();
                    }
                });
            }
        };
    }

    /**
     * Returns currentUrl, the address from the latest client callback.
     */
    public String initDialog() {
        return currentUrl;
    }

    private boolean isSameOriginAsStartPage(String pageUrl) {
        // Either address empty counts as a mismatch, so getHeader gives no fields before the first
        // history update.
        if (StringUtils.isEmpty(url) || StringUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri start = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        // Scheme and host compare ignoring case, but ports compare exactly and Uri.getPort() is -1
        // when none is written: a start URL without a port and a page with an explicit :443 on the
        // same https host give -1 against 443 and fail.
        return start.getScheme() != null && start.getScheme().equalsIgnoreCase(page.getScheme())
                && start.getHost() != null && start.getHost().equalsIgnoreCase(page.getHost())
                && start.getPort() == page.getPort();
    }

    /**
     * 页面内跳转的处理
     *
     * @param url 跳转的地址、协议等的定义
     */
    public void handleNavigation(String url) {
        // url must be non-null. Only this prefix leaves the WebView; every other address, other
        // custom schemes included, is loaded back into the same WebView.
        if (url.startsWith("weixin://wap/pay?")) {
            launchIntentUrl(url);
        } else {
            LogUtils.log("设置商户申请H5时提交的授权域名");
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", "https://www.merchant.example/");
            view.getWebView().loadUrl(url, headers);
        }
    }

    /**
     * 利用Intent启动APP
     *
     * @param url 要解析为Intent的地址
     */
    private void launchIntentUrl(String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Adding CATEGORY_BROWSABLE and clearing any component named in the URI makes the
            // system resolve the intent by its filters, reaching only activities that accept
            // browsable links.
            intent.setComponent(null);
            context.startActivity(intent);
            LogUtils.log("start intent = " + intent.toString());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log("error " + e.getMessage());
            showToast("无法启动支付应用");
            dispatchPayResult(PAY_FAILURE_CODE);
        }
    }

    private class PayWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            currentUrl = url;
            // Each page start shows the dialog and clears loadFailed, which only onReceivedError
            // sets again.
            showDialog("脂将军正在加载中...");
            loadFailed = false;

            try {
                // Reaching notify.jsp ends the flow; the switch to about:blank starts another
                // page, but that address does not match here, so the check never repeats.
                if (url.contains("app/notify.jsp")) {
                    Map<String, String> map = UrlParamUtils.parseUrlParams(url);
                    ((PayView) PayWebPresenter.this.view).getWebView().loadUrl("about:blank");
                    // Both ordertype and paystatus must be present, yet the ordertype value is
                    // only checked; dispatchPayResult routes on the orderType taken from the
                    // intent.
                    if (map == null || map.size() <= 0 || StringUtils.isEmpty(map.get("ordertype")) || StringUtils.isEmpty(map.get("paystatus"))) {
                        LogUtils.log("PAY_FAIL1");
                        dispatchPayResult(PAY_FAILURE_CODE);
                        return;
                    } else {
                        String paystatus = map.get("paystatus");
                        LogUtils.log("PAY_SUCCESS");
                        // When the parsed map holds paystatus=2, 9000 is dispatched; "0" or "1"
                        // dispatch 8000, and any other value returns without dispatching, leaving
                        // the blank page shown.
                        if ("2".equals(paystatus)) {
                            dispatchPayResult(PAY_SUCCESS_CODE);
                        } else if ("0".equals(paystatus)) {
                            dispatchPayResult(PAY_FAILURE_CODE);
                        } else if ("1".equals(paystatus)) {
                            dispatchPayResult(PAY_FAILURE_CODE);
                        }
                        return;
                    }
                }
            } catch (Exception e) {
                LogUtils.log("PAY_FAIL2==" + e.toString());
                dispatchPayResult(PAY_FAILURE_CODE);
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            // Set once a page commits to history; this is the address getHeader checks against the
            // start page.
            committedUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            currentUrl = url;
            super.onPageFinished(view, url);
            initViews();
            LogUtils.log(url + "===onPageFinished");

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            currentUrl = url;
            LogUtils.log(currentUrl);
            handleNavigation(url);
            // Returning true cancels the WebView's own navigation; handleNavigation either
            // launches an app or calls loadUrl itself.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // loadFailed stays true until the next onPageStarted clears it.
            currentUrl = failingUrl;
            loadFailed = true;
        }
    }

    public void dispatchPayResult(final int result) {
        // orderType must be non-null, since switching on a null String throws
        // NullPointerException; values other than "1" to "7" do nothing and leave this screen
        // open.
        initListeners().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				switch (orderType){
					case "1":
						handleResultType1(result);
						break;
					case "2":
						handleResultType2(result);
						break;
					case "3":
						handleResultType3(result);
						break;
					case "4":
						handleResultType4(result);
						break;
					case "5":
						handleResultType5(result);
						break;
					case "6":
						handleResultType6(result);
						break;
					case "7":
						handleResultType7(result);
						break;
				}
			}
		});
	}

	/**
	 * All seven handlers do the same: payStatus 1 for PAY_SUCCESS_CODE, -1 for PAY_FAILURE_CODE,
	 * then start PaySuccessActivity before finishing this activity and MixWebViewActivity.
	 */
	public void handleResultType1(int result){
		Bundle mBundle = new Bundle();
		if (result == PAY_SUCCESS_CODE) {
			mBundle.putInt("payStatus", 1);
		} else if (result == PAY_FAILURE_CODE) {
			mBundle.putInt("payStatus", -1);
		}
        jumpTo(PaySuccessActivity.class, mBundle, AnimaType.LEFT);
        AppManager.getInstance().finishCurrentActivity();
        AppManager.getInstance().finishActivity(MixWebViewActivity.class);
	}
	public void handleResultType2(int result){
		Bundle mBundle = new Bundle();
		if (result == PAY_SUCCESS_CODE) {
			mBundle.putInt("payStatus", 1);
		} else if (result == PAY_FAILURE_CODE) {
			mBundle.putInt("payStatus", -1);
		}
        jumpTo(PaySuccessActivity.class, mBundle, AnimaType.LEFT);
        AppManager.getInstance().finishCurrentActivity();
        AppManager.getInstance().finishActivity(MixWebViewActivity.class);
	}
	public void handleResultType3(int result){
		Bundle mBundle = new Bundle();
		if (result == PAY_SUCCESS_CODE) {
			mBundle.putInt("payStatus", 1);
		} else if (result == PAY_FAILURE_CODE) {
			mBundle.putInt("payStatus", -1);
		}
        jumpTo(PaySuccessActivity.class, mBundle, AnimaType.LEFT);
        AppManager.getInstance().finishCurrentActivity();
        AppManager.getInstance().finishActivity(MixWebViewActivity.class);
	}
	public void handleResultType4(int result){
		Bundle mBundle = new Bundle();
		if (result == PAY_SUCCESS_CODE) {
			mBundle.putInt("payStatus", 1);
		} else if (result == PAY_FAILURE_CODE) {
			mBundle.putInt("payStatus", -1);
		}
        jumpTo(PaySuccessActivity.class, mBundle, AnimaType.LEFT);
        AppManager.getInstance().finishCurrentActivity();
        AppManager.getInstance().finishActivity(MixWebViewActivity.class);
	}
	public void handleResultType5(int result){
		Bundle mBundle = new Bundle();
		if (result == PAY_SUCCESS_CODE) {
			mBundle.putInt("payStatus", 1);
		} else if (result == PAY_FAILURE_CODE) {
			mBundle.putInt("payStatus", -1);
		}
        jumpTo(PaySuccessActivity.class, mBundle, AnimaType.LEFT);
        AppManager.getInstance().finishCurrentActivity();
        AppManager.getInstance().finishActivity(MixWebViewActivity.class);
	}
	public void handleResultType6(int result){
		Bundle mBundle = new Bundle();
		if (result == PAY_SUCCESS_CODE) {
			mBundle.putInt("payStatus", 1);
		} else if (result == PAY_FAILURE_CODE) {
			mBundle.putInt("payStatus", -1);
		}
        jumpTo(PaySuccessActivity.class, mBundle, AnimaType.LEFT);
        AppManager.getInstance().finishCurrentActivity();
        AppManager.getInstance().finishActivity(MixWebViewActivity.class);
	}
	public void handleResultType7(int result){
		Bundle mBundle = new Bundle();
		if (result == PAY_SUCCESS_CODE) {
			mBundle.putInt("payStatus", 1);
		} else if (result == PAY_FAILURE_CODE) {
			mBundle.putInt("payStatus", -1);
		}
        jumpTo(PaySuccessActivity.class, mBundle, AnimaType.LEFT);
        AppManager.getInstance().finishCurrentActivity();
        AppManager.getInstance().finishActivity(MixWebViewActivity.class);
	}
}
