/*
 * Holds an app key and secret for each of three platforms (weixin, qq, weibo) with the inherited
 * response code. The setters and getters store and return them without checks or transformation.
 */
package com.evdeto.data.api.model;

import java.io.Serializable;

//第三方平台 key / secret
public class SafeParser extends SuperParser implements Serializable {

    /**
     * Each platform has a key field paired with a secret field below.
     */
    private String weixinKey;

    private String weixinSecret;

    private String qqKey;

    private String qqSecret;

    private String weiboKey;

    private String weiboSecret;

    /**
     * Returns the stored value as is, or null if it was never set.
     */
    public String getWeixinKey() {
        return weixinKey;
    }

    public void setWeixinKey(String weixinKey) {
        this.weixinKey = weixinKey;
    }

    public String getWeixinSecret() {
        return weixinSecret;
    }

    public void setWeixinSecret(String weixinSecret) {
        this.weixinSecret = weixinSecret;
    }

    public String getQqKey() {
        return qqKey;
    }

    public void setQqKey(String qqKey) {
        this.qqKey = qqKey;
    }

    public String getQqSecret() {
        return qqSecret;
    }

    public void setQqSecret(String qqSecret) {
        this.qqSecret = qqSecret;
    }

    public String getWeiboKey() {
        return weiboKey;
    }

    public void setWeiboKey(String weiboKey) {
        this.weiboKey = weiboKey;
    }

    public String getWeiboSecret() {
        return weiboSecret;
    }

    public void setWeiboSecret(String weiboSecret) {
        this.weiboSecret = weiboSecret;
    }
}
