/* Stand-in for Umeng analytics' UMPlatformData: the platform, user id and gender of a social event. */
package com.umeng.analytics.social;

public class UMPlatformData {

    public enum GENDER {
        MALE, FEMALE
    }

    public enum UMedia {
        SINA_WEIBO, WEIXIN_FRIENDS, WEIXIN_CIRCLE
    }

    private final UMedia media;
    private final String usid;
    private GENDER gender;

    public UMPlatformData(UMedia media, String usid) {
        this.media = media;
        this.usid = usid;
    }

    public void setGender(GENDER gender) {
        this.gender = gender;
    }

    @Override
    public String toString() {
        return media + " usid=" + usid + " gender=" + gender;
    }
}
