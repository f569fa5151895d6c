/*
 * Follows the fourth message category into KefuActivity and checks three things. The chat page at
 * baseUrl+kefu keeps a posted message. The page's file chooser receives the picture picked through
 * the app's chooser intent. tel: links leave the page as an ACTION_VIEW intent while other links
 * stay in it. Page contents are fetched over HTTP with Http.get and Http.post.
 */
package cn.sellazo.mvp.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ListView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.mvp.webview.kefu.KefuActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static cn.sellazo.mvp.webview.Http.get;
import static cn.sellazo.mvp.webview.Http.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KefuTest {

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    @Test
    public void customerServiceKeepsTheChatTakesAPictureAndDialsTelLinks() throws Exception {
        app.signIn(backend.server, "13900139000");
        app.click(R.id.tab_first);
        ListView categories = app.view(R.id.lvMsg);
        // Waits for the four categories the server sends before clicking one by index.
        app.await(() -> categories.getChildCount() == 4, 5000);   // the server's categories
        // The fourth category, at index 3, opens customer service.
        categories.performItemClick(categories.getChildAt(3), 3, 3);
        KefuActivity kefu = app.until(KefuActivity.class, 2000);
        WebView web = kefu.getWebView();
        String chat = shadowOf(web).getLastLoadedUrl();
        assertEquals(backend.server.baseUrl() + "kefu", chat);
        post(chat, "content=体脂秤不亮了", null, null);   // as the page's form sends it
        assertTrue(get(chat).contains("体脂秤不亮了"));

        // A one-slot array, since the callback lambda can only write to an effectively final
        // holder.
        Uri[][] chosen = new Uri[1][];
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, null);
        // Showing the chooser makes the activity start a chooser intent for a result.
        ShadowActivity.IntentForResult chooser = shadowOf(kefu).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // Returning a content Uri must pass it to the page's callback as its first element.
        shadowOf(kefu).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(picture, chosen[0][0]);

        // A tel: link is handed to the dialler as an ACTION_VIEW intent, recorded in app.outside.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4008001234");
        app.run(100);
        assertTrue(app.outside.stream().anyMatch(i -> Intent.ACTION_VIEW.equals(i.getAction()) && "tel:4008001234".equals(i.getDataString())));
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, chat + "?page=2"));   // other links open in the page
    }
}
