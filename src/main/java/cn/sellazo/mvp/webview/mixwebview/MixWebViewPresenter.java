/*
 * Drives one WebView page whose content is chosen by the mixtype intent extra. The checkout page
 * is opened by POSTing order fields, and every other page by a GET with an optional orderNo query.
 * A WebViewClient records each page's URL in currentUrl and turns a payment-notify page into a
 * jump to the result screen. While the checkout page is current, the same client sends http links
 * to the payment activity. Each exitCheckstandOrderTypeN method forwards to one private handler,
 * which opens the result screen with status -1 and closes this page.
 */
package cn.sellazo.mvp.webview.mixwebview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.engine.factory.ApiFactory;
import cn.sellazo.mvp.webview.kefu.KefuActivity;
import cn.sellazo.mvp.webview.pay.ntwxpay.PayWebActivity;
import cn.sellazo.mvp.webview.paysuccess.PaySuccessActivity;

/**
 * 混合网页：按 mixtype 加载不同的服务器页面<br>
 * 1:收银台(orderNo,payableAmount,opt,orderType,payFlag,integral) 3:体脂师规范 4:退换货政策 11:帮助中心
 * 12:租秤订单 15:物流信息(orderNo) 16:知识
 */
public class MixWebViewPresenter extends BasePresenter<MixWebViewView> {
    /**
     * Read once from the intent in onStart2. It is 0 when the extra is absent, which leads to the
     * default branch.
     */
    private int mixtype;
    private String orderNo;
    private String orderType;
    /** 当前网页地址，收银台用 POST 打开，地址不带参数 **/
    private String currentUrl = "";

    public MixWebViewPresenter(Context context, MixWebViewView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        // The extras must be in the intent before onStart2 runs. Without an orderNo, load builds
        // its address with no query string.
        mixtype = intent.getIntExtra("mixtype", 0);
        orderNo = intent.getStringExtra("orderNo");
        orderType = intent.getStringExtra("orderType");

        // The settings and the client are applied before any load, so the very first page already
        // runs with JavaScript, DOM storage and the URL tracking below.
        WebSettings settings = view.getWebView().getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        view.getWebView().setWebViewClient(new MixWebViewClient());

        switch (mixtype) {
            case 1:
                view.setTitleBar("收银台", "");
                // Each value is URL-encoded so that an & or = inside it cannot split the form
                // body. For example, an orderNo of A&B is sent as A%26B.
                String body = "orderNo=" + Uri.encode(orderNo)
                        + "&payableAmount=" + Uri.encode(intent.getStringExtra("payableAmount"))
                        + "&opt=" + Uri.encode(intent.getStringExtra("opt"))
                        + "&orderType=" + Uri.encode(orderType)
                        + "&payFlag=" + Uri.encode(intent.getStringExtra("payFlag"))
                        + "&integral=" + Uri.encode(intent.getStringExtra("integral"))
                        + "&userId=" + Uri.encode(AppConfig.UserSession.getUserId());
                // Stored before posting, so that shouldOverrideUrlLoading already recognises the
                // checkout page while it loads.
                currentUrl = ApiFactory.getAPI("sbase", "appcheckstand");
                // postUrl sends the body as the form payload, and getBytes uses the platform
                // charset, which on Android is UTF-8.
                view.getWebView().postUrl(currentUrl, body.getBytes());
                break;
            case 3:
                load("体脂师规范", "appfatTeacherStandard");
                break;
            case 4:
                load("退换货政策", "appreturnPolicy");
                break;
            case 11:
                // The help center is the only case with right-hand text, which opens online
                // support through onRightTextClick. It also loads without orderNo.
                view.setTitleBar("帮助中心", "在线客服");
                view.getWebView().loadUrl(ApiFactory.getAPI("sbase", "apphelpCenter"));
                break;
            case 12:
                load("租秤订单", "apprentOrderDetail");
                break;
            case 15:
                load("物流信息", "appfatTeacherlogisticsInformation");
                break;
            case 16:
                load("知识", "appknowledge");
                break;
            default:
                // An unknown type gets an empty title bar and loads nothing.
                view.setTitleBar("", "");
                break;
        }
    }

    /** 标题栏只有返回键和标题，地址带上订单号 **/
    private void load(String title, String key) {
        // Passing 0 means no right-hand image, as the view's contract states.
        view.setTitleWithImage(title, 0);
        String url = ApiFactory.getAPI("sbase", key);
        // For example, the key appreturnPolicy with orderNo 123 gives the API address followed by
        // ?orderNo=123. The ? is always appended, so the base address must not already hold a
        // query.
        if (orderNo != null) {
            url = url + "?orderNo=" + Uri.encode(orderNo);
        }
        view.getWebView().loadUrl(url);
    }

    /**
     * Returns the last URL the client saw. Before any page starts, this is the checkout address
     * for type 1 and the empty string otherwise.
     */
    public String getCurrentUrl() {
        return currentUrl;
    }

    public String getOrderType() {
        // Never returns null, so callers can compare the result directly.
        return orderType == null ? "" : orderType;
    }

    /** 帮助中心右上角：在线客服 **/
    public void onRightTextClick() {
        // Only the help center shows right-hand text, so this click comes from that page.
        jumpTo(KefuActivity.class, null, AnimaType.LEFT);
    }

    /** 右上角图片：刷新当前网页 **/
    public void onRightImageClick() {
        view.getWebView().reload();
    }

    /**
     * 退出收银台：订单保持未支付，打开支付结果页(支付状态-1)，可从那里查看订单
     * @param exitFlag 1:用户确认离开收银台
     * @param orderType 订单类型
     */
    private void exitCheckstand(String exitFlag, String orderType) {
        // Any flag other than "1", including null, leaves the user on the checkout page.
        if (!"1".equals(exitFlag)) {
            return;
        }
        Bundle bundle = new Bundle();
        // A value of -1 tells the result page that the order is unpaid. The notify path below uses
        // 1 for success.
        bundle.putInt("payStatus", -1);
        bundle.putString("orderType", orderType);
        jumpTo(PaySuccessActivity.class, bundle, AnimaType.LEFT);
        // The checkout page is finished after opening the result screen, so it no longer sits
        // beneath that screen.
        AppManager.getInstance().finishCurrentActivity();
    }

    /** 商城订单 **/
    public void exitCheckstandOrderType1(String exitFlag, String orderType) {
        // Every order-type method only forwards its call. The orderType argument, not this
        // presenter's own field, is what reaches the result page.
        exitCheckstand(exitFlag, orderType);
    }

    public void exitCheckstandOrderType2(String exitFlag, String orderType) {
        exitCheckstand(exitFlag, orderType);
    }

    public void exitCheckstandOrderType3(String exitFlag, String orderType) {
        exitCheckstand(exitFlag, orderType);
    }

    /** 充值 **/
    public void exitCheckstandOrderType4(String exitFlag, String orderType) {
        exitCheckstand(exitFlag, orderType);
    }

    /** 积分订单 **/
    public void exitCheckstandOrderType5(String exitFlag, String orderType) {
        exitCheckstand(exitFlag, orderType);
    }

    /** 挖宝订单 **/
    public void exitCheckstandOrderType6(String exitFlag, String orderType) {
        exitCheckstand(exitFlag, orderType);
    }

    /** 租秤押金 **/
    public void exitCheckstandOrderType7(String exitFlag, String orderType) {
        exitCheckstand(exitFlag, orderType);
    }

    @Override
    protected void processMessage(Message msg) {
    }

    /**
     * Keeps currentUrl up to date, and watches both for the payment-notify page and for links that
     * leave the checkout page.
     */
    private class MixWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            // Updated as soon as a page starts, so the notify check and the link routing use the
            // page that is now loading.
            currentUrl = url;
            // 支付结果通知页：paystatus 2 为成功，其余为失败
            if (url.contains("app/notify.jsp")) {
                Bundle bundle = new Bundle();
                bundle.putInt("payStatus", "2".equals(Uri.parse(url).getQueryParameter("paystatus")) ? 1 : -1);
                jumpTo(PaySuccessActivity.class, bundle, AnimaType.LEFT);
                // Closes this page after opening the result screen, in the same way exitCheckstand
                // does.
                AppManager.getInstance().finishCurrentActivity();
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Set again on finish, so currentUrl holds the final address after any redirect.
            currentUrl = url;
        }

        /** 收银台上选定的支付方式在支付页面打开(带上本页的订单类型和payFlag)，支付结果从那里返回 **/
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Only http links clicked on the checkout page are routed away. Any other link is left
            // to this WebView, because false is returned.
            if (!ApiFactory.getAPI("sbase", "appcheckstand").equals(currentUrl) || !url.startsWith("http")) {
                return false;
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            // Returning true stops this WebView from loading the link itself, since the payment
            // activity opens it instead.
            jumpTo(PayWebActivity.class, bundle, AnimaType.LEFT);
            return true;
        }
    }
}
