/*
 * Holds the signed-in user's profile in static fields shared across the process, so any class can
 * read it without passing a parser around. setUserCache copies every field from a UserParser in
 * one pass and overwrites what was there, including with nulls. The single setters change one
 * value at a time. RongConnectCallback.onSuccess compares its connected id against getId, so the
 * id must be set before a connection succeeds. It also reads the name and avatar from here.
 */
package com.evdeto.data.cache;

import com.evdeto.data.api.model.UserParser;

/**
 * 保持UserParser data类
 */
public class UserCache {

    /**
     * The user's id; RongConnectCallback.onSuccess disconnects when the id reported by the IM
     * server differs from this one.
     */
    private static String id;
    private static String sid;
    /**
     * Backs getGmtCreated and setGmtCreated despite its shorter name.
     */
    private static String created;
    private static String avatar;
    private static String sex;
    private static String gmtModified;
    private static String birthday;

    private static String custType;
    private static String unionType;
    private static String mobilephone;
    private static String custName;
    private static String address;
    private static String height;
    private static String weight;

    /**
     * IM token; set by setUserCache and replaced on its own by RongConnectCallback when the server
     * rejects the old token.
     */
    private static String mImToken;

    private static String availableBalance;

    public static String getMobilephone() {
        return mobilephone;
    }

    /**
     * Spelled setMobilphone, unlike getMobilephone; setUserCache writes the phone number through
     * this name.
     */
    public static void setMobilphone(String mobilephone) {
        UserCache.mobilephone = mobilephone;
    }

    public static String getGmtCreated() {
        return created;
    }

    public static void setGmtCreated(String gmtCreated) {
        UserCache.created = gmtCreated;
    }

    public static String getCustType() {
        return custType;
    }

    public static void setCustType(String custType) {
        UserCache.custType = custType;
    }

    public static String getUnionType() {
        return unionType;
    }

    public static void setUnionType(String unionType) {
        UserCache.unionType = unionType;
    }

    public static String getCustName() {
        return custName;
    }

    public static void setCustName(String custName) {
        UserCache.custName = custName;
    }

    public static String getAvailableBalance() {
        return availableBalance;
    }

    public static void setAvailableBalance(String availableBalance) {
        UserCache.availableBalance = availableBalance;
    }

    public static String getSid() {
        return sid;
    }

    public static void setSid(String sid) {
        UserCache.sid = sid;
    }

    public static String getHeight() {
        return height;
    }

    public static void setHeight(String height) {
        UserCache.height = height;
    }

    public static String getWeight() {
        return weight;
    }

    public static void setWeight(String weight) {
        UserCache.weight = weight;
    }

    public static String getAddress() {
        return address;
    }

    public static void setAddress(String address) {
        UserCache.address = address;
    }

    public static String getId() {
        return id;
    }

    public static void setId(String id) {
        UserCache.id = id;
    }

    public static String getAvatar() {
        return avatar;
    }

    public static void setAvatar(String avatar) {
        UserCache.avatar = avatar;
    }

    public static String getSex() {
        return sex;
    }

    public static void setSex(String sex) {
        UserCache.sex = sex;
    }

    public static String getGmtModified() {
        return gmtModified;
    }

    public static void setGmtModified(String gmtModified) {
        UserCache.gmtModified = gmtModified;
    }

    public static String getBirthday() {
        return birthday;
    }

    public static void setBirthday(String birthday) {
        UserCache.birthday = birthday;
    }

    public static String getImToken() {
        return mImToken;
    }

    public static void setImToken(String imToken) {
        UserCache.mImToken = imToken;
    }

    /**
     * Copies all sixteen fields from the parser, replacing each cached value. A null userParser
     * throws a NullPointerException at its first getter, before any field changes. Null values
     * inside the parser clear the matching cached fields.
     */
    public static void setUserCache(UserParser userParser) {
        UserCache.setId(userParser.getId());
        UserCache.setSid(userParser.getSid());
        UserCache.setAvatar(userParser.getAvatar());
        UserCache.setBirthday(userParser.getBirthday());
        UserCache.setGmtCreated(userParser.getGmtCreated());
        UserCache.setGmtModified(userParser.getGmtModified());
        UserCache.setSex(userParser.getSex());
        UserCache.setUnionType(userParser.getUnionType());
        UserCache.setMobilphone(userParser.getMobilephone());
        UserCache.setCustName(userParser.getCustName());
        UserCache.setCustType(userParser.getCustType());
        UserCache.setAddress(userParser.getAddress());
        UserCache.setHeight(userParser.getHeight());
        UserCache.setWeight(userParser.getWeight());
        // The IM token comes from the profile here; RongConnectCallback.onTokenIncorrect later
        // overwrites only this one field.
        UserCache.setImToken(userParser.getImToken());
        UserCache.setAvailableBalance(userParser.getAvailableBalance());
    }
}
