/*
 * Finds web addresses in a SpannableString with Android's WEB_URL pattern and attaches a click
 * span to each match that reports the matched text to a listener. It then puts the result in a
 * TextView with link movement turned on.
 */
package cn.sellazo.framework.utils.link;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;

/**
 * <pre>
 *     desc   : 文本中的网址高亮并可点击
 * </pre>
 */
public class LinkTextUtil {

    public interface LinkClickListener {
        void onLinkClick(String url);
    }

    /**
     * 找出文本中的网址，设为指定颜色并响应点击，再显示到 textView
     *
     * @param colorRes 链接颜色资源id
     */
    public static void setLinkText(SpannableString text, TextView textView, int colorRes, final LinkClickListener listener) {
        // The colour is resolved once, before the loop, and every span shares it.
        final int color = ContextCompat.getColor(textView.getContext(), colorRes);
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            // The matched text is passed on as found, so a bare host with no scheme reaches the
            // listener without one.
            final String url = matcher.group();
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The listener is called without a null check, so it must be non-null whenever
                    // a link can be tapped.
                    listener.onLinkClick(url);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpans, so the
        // links would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
