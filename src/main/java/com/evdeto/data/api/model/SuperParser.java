package com.evdeto.data.api.model;

import java.io.Serializable;

/**
 * Envelope of every response body: {code, info, pageNo, pageSize, totalCount}.
 * Success code is 1: failed bodies reach the ErrCallbacks with code 0 (e.g. register answers
 * code 0 with info "用户已存在", LoginActivity/MainActivity/RegisterActivity/GroupOrderActivity).
 */
public class SuperParser implements Serializable {

    public static final int CODE_SUCCEED = 1;

    private int code;

    private String info;

    //分页：当前页、每页条数、总条数 (read by data.rxjava.Pages)
    public int pageNo;

    public int pageSize;

    public int totalCount;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isSucceed() {
        return code == CODE_SUCCEED;
    }

    public boolean isFail() {
        return !isSucceed();
    }
}
