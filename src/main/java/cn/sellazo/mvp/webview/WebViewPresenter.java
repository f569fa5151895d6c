/*
 * Drives the web page screen. onStart2 reads the launch intent, picks a page and a title by flag,
 * enables JavaScript and starts loading. initDialog builds a share card and opens the share panel.
 * onDownloadStart hands http and https downloads to an external viewer. flag, msg and transMsg are
 * set in onStart2 and read later by initDialog, so sharing relies on onStart2 having run first.
 */
package cn.sellazo.mvp.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.engine.factory.ApiFactory;
import cn.sellazo.mvp.main.msg.model.MsgBean;
import cn.sellazo.mvp.main.msg.msgdetils.model.TransMsgDetilsBean;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class WebViewPresenter extends BasePresenter<WebViewContract> implements DownloadListener {

    private int requestType;
    private int pendingCount = 0;
    private int retryCount = 0;
    //标识页面来源：0 消息详情；2 传入链接；8 物流详情
    private int flag;
    String shareUrl = "";
    String shareTitle = "";
    String shareImageUrl = "";
    String shareContent = "";
    private MsgBean msg;
    private TransMsgDetilsBean transMsg;

    public WebViewPresenter(Context context, WebViewContract view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        // A missing flag defaults to 0, the message detail case, which then expects a serialized
        // MsgBean under "msg".
        flag = intent.getIntExtra("flag", 0);
        String urlStr = "";
        // Flags other than 0, 2 and 8 fall through with an empty urlStr and no title update.
        if (flag == 0) {
            msg = (MsgBean) intent.getSerializableExtra("msg");
            view.updateTitle(flag, msg.getTitle());
            urlStr = msg.getLinkUrl();
        } else if (flag == 2) {
            urlStr = intent.getStringExtra("url");
            view.updateTitle(flag, null);
        } else if (flag == 8) {
            transMsg = (TransMsgDetilsBean) intent.getSerializableExtra("msg");
            // The logistics address is the API address with the operation number as a query, e.g.
            // operation number 42 gives <address>?orderNo=42.
            urlStr = ApiFactory.getAPI("sbase", "appfatTeacherlogisticsInformation")+ "?orderNo="+transMsg.getOperationNo();
            view.updateTitle(flag, "物流详情");
        }

        view.getWebView().getSettings().setJavaScriptEnabled(true);
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page and calls a hideTitle function that the loaded
                // page is expected to define.
                view.loadUrl("javascript:hideTitle(true)");

            }
        });
        view.getWebView().setDownloadListener(this);
        view.getWebView().loadUrl(urlStr);

    }

    @Override
    protected void processMessage(Message msg) {

    }


    public void initDialog() {
        // Only message pages refresh the share fields; for other flags the fields keep their
        // current values, which are empty strings unless set elsewhere.
        if (flag == 0) {
            shareUrl = msg.getLinkUrl();
            shareTitle = msg.getTitle();
            shareImageUrl = msg.getImgUrl();
            shareContent = msg.getContent();
        }
        UMWeb web = new UMWeb(shareUrl);
        web.b(shareTitle);
        UMImage image = new UMImage(context, shareImageUrl);
        web.setThumb(image);
        web.a(shareContent);
        // The panel offers WeChat, WeChat Moments and QQ, and errors come back through
        // shareListener.
        new ShareAction(initListeners()).setDisplayList(SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ).withMedia(web)
                .setCallback(shareListener).open();
    }

    /**
     * 友盟分享监听
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Appending "" turns a null message into the text "null" instead of failing.
            showToast(throwable.getMessage() + "");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };


    public void onLikeClick() {

    }

    public void onCollectClick() {

    }

    /**
     * 处理下载
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only http and https links open in an external viewer; null and other schemes are
        // ignored, so those downloads do nothing.
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(browser);
        }
    }
}
