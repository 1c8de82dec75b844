package com.evdeto.data.api.model.ThirdParser;

import java.io.Serializable;
import java.util.Map;

/**
 * 新浪微博用户信息, filled from the info map of the Umeng platform-info callback
 * (keys uid, screen_name, gender "m" / "f", profile_image_url, location).
 */
public class SinaParser implements Serializable {

    private String uid;

    private String name;

    //M / F, as the app stores sex
    private String sex;

    private String headUrl;

    private String city;

    public void setSinaParser(Map<String, String> map) {
        uid = map.get("uid");
        name = map.get("screen_name");
        String gender = map.get("gender");
        sex = "m".equals(gender) ? "M" : ("f".equals(gender) ? "F" : "");
        headUrl = map.get("profile_image_url");
        city = map.get("location");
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
