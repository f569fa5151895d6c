/* Stand-in for the Umeng share SDK's UMWeb (not served by any registry): a web page to share, with its real
   setters and the obfuscated b(String) (title) and a(String) (description) the app also calls. */
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) { this.title = title; }
    public void setDescription(String description) { this.description = description; }
    public void setThumb(UMImage thumb) { this.thumb = thumb; }

    /** Obfuscated setTitle. */
    public void b(String title) { setTitle(title); }

    /** Obfuscated setDescription. */
    public void a(String description) { setDescription(description); }

    /** The text handed to the share intent: title, description and link, one a line. */
    public String shareText() {
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{title, description, url}) {
            if (s != null && s.trim().length() > 0) sb.append(sb.length() > 0 ? "\n" : "").append(s.trim());
        }
        return sb.toString();
    }

    public String title() { return title; }
}
