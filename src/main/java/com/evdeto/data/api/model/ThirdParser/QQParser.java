package com.evdeto.data.api.model.ThirdParser;

import java.io.Serializable;
import java.util.Map;

/**
 * QQ用户信息, filled from the info map of the Umeng platform-info callback
 * (keys openid, screen_name, gender "男" / "女", profile_image_url, city).
 */
public class QQParser implements Serializable {

    private String uid;

    private String name;

    //M / F, as the app stores sex
    private String sex;

    private String headUrl;

    private String city;

    public void setQQParser(Map<String, String> map) {
        uid = map.get("openid");
        name = map.get("screen_name");
        String gender = map.get("gender");
        sex = "男".equals(gender) ? "M" : ("女".equals(gender) ? "F" : "");
        headUrl = map.get("profile_image_url");
        city = map.get("city");
    }

    public String getUid() {
        return uid;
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
