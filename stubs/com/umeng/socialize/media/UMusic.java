/* Stand-in for Umeng social's UMusic: a music link to share. */
package com.umeng.socialize.media;

public class UMusic {

    private final String url;

    public UMusic(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
