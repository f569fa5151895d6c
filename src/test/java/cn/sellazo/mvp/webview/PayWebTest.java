/*
 * Follows the wxpay link of the cashier page into PayWebActivity. There the JSBridge header
 * carries the login only while the page's host is the backend. The page's pay link fires a weixin
 * intent, and loading its back link closes the pay and cashier screens and shows the unpaid
 * result. Links are read from the served HTML with a regex, and getHeader is called by reflection
 * on the bridge object the WebView was given.
 */
package cn.sellazo.mvp.webview;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.mvp.webview.mixwebview.MixWebViewActivity;
import cn.sellazo.mvp.webview.pay.ntwxpay.PayWebActivity;
import cn.sellazo.mvp.webview.paysuccess.PaySuccessActivity;
import cn.sellazo.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static cn.sellazo.mvp.webview.Http.get;
import static cn.sellazo.mvp.webview.Http.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostingWebView.class)
public class PayWebTest {

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    /** The address of the page's link of the id. */
    private static String link(String html, String id) {
        // Needs the id attribute right before href; the link's ampersands come back unescaped from
        // &amp;.
        Matcher m = Pattern.compile("id=\"" + id + "\" href=\"([^\"]+)\"").matcher(html);
        assertTrue(m.find());
        return m.group(1).replace("&amp;", "&");
    }

    /** What the page's script gets from JSBridge.getHeader(). */
    private static String header(Object bridge) throws Exception {
        Method m = bridge.getClass().getMethod("getHeader");
        // setAccessible lets the call go through even when the bridge's class is not public.
        m.setAccessible(true);
        return (String) m.invoke(bridge);
    }

    @Test
    public void thePayPageGetsTheLoginFromItsBridgeFiresThePayIntentAndEndsUnpaid() throws Exception {
        app.signIn(backend.server, MixWebViewTest.PHONE);
        Store.Order o = MixWebViewTest.order(backend, "5", 8);
        MixWebViewActivity cashier = MixWebViewTest.cashier(app, o);
        PostingWebView posted = Shadow.extract(cashier.getWebView());
        // Replays the cashier's POST and takes the wxpay link from the page it returns.
        String payUrl = link(post(posted.postedUrl, posted.postedData, null, null), "wxpay");
        // True means the app takes the link over and opens PayWebActivity instead of loading it in
        // the cashier.
        assertTrue(posted.getWebViewClient().shouldOverrideUrlLoading(cashier.getWebView(), payUrl));

        WebView web = app.until(PayWebActivity.class, 1000).getWebView();
        assertEquals(payUrl, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        Object bridge = shadowOf(web).getJavascriptInterface("JSBridge");
        // The visited URL decides the header: the backend's pay page gets the account's userid,
        // and the other site gets an empty object.
        client.doUpdateVisitedHistory(web, payUrl, false);
        assertTrue(header(bridge).contains("\"userid\":\"" + o.userId + "\""));
        client.doUpdateVisitedHistory(web, "https://pay.example/h5", false);   // another site gets no login
        assertEquals("{}", header(bridge));

        String page = get(payUrl);
        // The pay link becomes an outside intent with the weixin scheme, recorded as the latest
        // entry of app.outside.
        client.shouldOverrideUrlLoading(web, link(page, "pay"));
        app.run(100);
        Intent wechat = app.outside.get(app.outside.size() - 1);
        assertEquals("weixin", wechat.getData().getScheme());

        String back = link(page, "back");
        // The back link is loaded in the page, and its page start is what closes the flow to
        // PaySuccessActivity and finishes the cashier.
        client.shouldOverrideUrlLoading(web, back);
        assertEquals(back, shadowOf(web).getLastLoadedUrl());
        client.onPageStarted(web, back, null);
        app.until(PaySuccessActivity.class, 1000);
        assertTrue(cashier.isFinishing());
        assertTrue(String.join("", app.texts()).contains("支付出现异常"));
    }
}
