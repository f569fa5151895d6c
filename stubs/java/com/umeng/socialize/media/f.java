/* Stand-in for the Umeng share SDK's obfuscated media class f (not served by any registry), which the app uses as
   a web page to share: f(url), b(title), a(description) and a(UMImage) (thumbnail). */
package com.umeng.socialize.media;

public class f extends UMWeb {
    public f(String url) {
        super(url);
    }

    /** Obfuscated setThumb. */
    public void a(UMImage thumb) {
        setThumb(thumb);
    }
}
