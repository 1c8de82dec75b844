/*
 * Carries the version-update reply as plain accessor pairs on top of SuperParser: title and
 * content text, the app name and version label, the server build number, a download address and a
 * force-update flag. Nothing is checked or converted on set, so fields the reply leaves out stay
 * null, and buildVersion stays 0.
 */
package com.evdeto.data.api.model;

import java.io.Serializable;

//版本更新
public class UpdateInfoParser extends SuperParser implements Serializable {

    private String title;

    private String content;

    private String appName;

    private String appVersion;

    //服务端版本号，与本地 versionCode 比较
    private int buildVersion;

    private String downloadUrl;

    //强制更新，BeileCST.TRUE 为是
    private String forceUpdate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getBuildVersion() {
        return buildVersion;
    }

    /**
     * A reply without a build number leaves 0 here, which is below any positive local version
     * number.
     */
    public void setBuildVersion(int buildVersion) {
        this.buildVersion = buildVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
