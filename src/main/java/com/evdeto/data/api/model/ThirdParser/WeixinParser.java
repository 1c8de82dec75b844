package com.evdeto.data.api.model.ThirdParser;

import java.io.Serializable;
import java.util.Map;

/**
 * 微信用户信息, filled from the info map of the Umeng platform-info callback
 * (keys openid, nickname, sex "1" male / "2" female, headimgurl, city).
 */
public class WeixinParser implements Serializable {

    private String openid;

    private String name;

    //M / F, as the app stores sex
    private String sex;

    private String headUrl;

    private String city;

    public void setWeiXinParser(Map<String, String> map) {
        openid = map.get("openid");
        name = map.get("nickname");
        String gender = map.get("sex");
        sex = "1".equals(gender) ? "M" : ("2".equals(gender) ? "F" : "");
        headUrl = map.get("headimgurl");
        city = map.get("city");
    }

    public String getOpenid() {
        return openid;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getCity() {
        return city;
    }
}
