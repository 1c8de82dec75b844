/*
 * Holds the session id returned on registration, with the inherited code and info.
 */
package com.evdeto.data.api.model;

import java.io.Serializable;

//注册
public class RegisterParser extends SuperParser implements Serializable {

    //会话编号
    private String sid;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
