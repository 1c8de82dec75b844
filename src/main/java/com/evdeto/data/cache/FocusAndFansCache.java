/*
 * Keeps two lists of FollowerParser entries, one for fans and one for followed users, plus paging
 * values for each, all in static fields shared by every caller in the process. Pages are appended
 * with the add methods and removed only by clearFans or clearFocus. A caller reloading from the
 * first page must therefore clear the list first, or the same entries end up in it twice. The
 * getters return the stored lists themselves, so a caller that changes a returned list changes the
 * cache.
 */
package com.evdeto.data.cache;

import com.evdeto.data.api.model.FollowerParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存FollowerParser data类
 */
public class FocusAndFansCache {

    /**
     * Fan entries, filled only through addFollowersList; the field is never reassigned, so it is
     * never null.
     */
    private static List<FollowerParser> followersList = new ArrayList<>();

    private static List<FollowerParser> followsList = new ArrayList<>();

    private static String fansTotalCount;

    /**
     * Paging values are stored exactly as given; nothing here checks them against the list sizes.
     */
    private static String fansPageNo;

    private static String fansPageSize;

    private static String focusTotalCount;

    private static String focusPageNo;

    private static String focusPageSize;

    public static List<FollowerParser> getFollowersList() {
        return followersList;
    }

    /**
     * A null page is ignored rather than clearing the list, and entries are appended with no check
     * for duplicates.
     */
    public static void addFollowersList(List<FollowerParser> followers) {
        if (followers != null) {
            followersList.addAll(followers);
        }
    }

    public static List<FollowerParser> getFollowsList() {
        return followsList;
    }

    public static void addFollowsList(List<FollowerParser> follows) {
        if (follows != null) {
            followsList.addAll(follows);
        }
    }

    public static String getFansPageNo() {
        return fansPageNo;
    }

    public static void setFansPageNo(String fansPageNo) {
        FocusAndFansCache.fansPageNo = fansPageNo;
    }

    public static String getFansPageSize() {
        return fansPageSize;
    }

    public static void setFansPageSize(String fansPageSize) {
        FocusAndFansCache.fansPageSize = fansPageSize;
    }

    public static String getFansTotalCount() {
        return fansTotalCount;
    }

    public static void setFansTotalCount(String fansTotalCount) {
        FocusAndFansCache.fansTotalCount = fansTotalCount;
    }

    public static String getFocusPageNo() {
        return focusPageNo;
    }

    public static void setFocusPageNo(String focusPageNo) {
        FocusAndFansCache.focusPageNo = focusPageNo;
    }

    public static String getFocusPageSize() {
        return focusPageSize;
    }

    public static void setFocusPageSize(String focusPageSize) {
        FocusAndFansCache.focusPageSize = focusPageSize;
    }

    public static String getFocusTotalCount() {
        return focusTotalCount;
    }

    public static void setFocusTotalCount(String focusTotalCount) {
        FocusAndFansCache.focusTotalCount = focusTotalCount;
    }

    public static void clearFans() {
        followersList.clear();
    }

    public static void clearFocus() {
        followsList.clear();
    }
}
