/*
 * Holds four account binding statuses as shorts, one per field, each with a plain getter and
 * setter. Unlike several classes here, it does not implement Serializable.
 */
package com.evdeto.data.api.model.PersonalParser;

import com.evdeto.data.api.model.SuperParser;

public class BindCustParser extends SuperParser{

    //	手机号码
    private short mobileNumStatus;

    //	微信
    private short weChatStatus;

    //	新浪微博
    private short weiboStatus;

    //	QQ
    private short QQStatus;


    public short getMobileNumStatus() {
        return mobileNumStatus;
    }

    public void setMobileNumStatus(short mobileNumStatus) {
        this.mobileNumStatus = mobileNumStatus;
    }

    public short getWeChatStatus() {
        return weChatStatus;
    }

    public void setWeChatStatus(short weChatStatus) {
        this.weChatStatus = weChatStatus;
    }

    public short getWeiboStatus() {
        return weiboStatus;
    }

    public void setWeiboStatus(short weiboStatus) {
        this.weiboStatus = weiboStatus;
    }

    public short getQQStatus() {
        return QQStatus;
    }

    /**
     * The getQQStatus and setQQStatus pair gives the bean property QQStatus, matching the field
     * name, because a name whose first two letters are capitals is not lowercased.
     */
    public void setQQStatus(short QQStatus) {
        this.QQStatus = QQStatus;
    }

}
