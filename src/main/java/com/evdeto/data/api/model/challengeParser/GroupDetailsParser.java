/*
 * Holds one activity's details as accessor pairs on top of SuperParser. Most values are strings
 * stored as given; distance is a float and number and entryCount are longs, so those three read 0
 * rather than null when the reply leaves them out, which can't be told apart from a real zero.
 */
package com.evdeto.data.api.model.challengeParser;

import com.evdeto.data.api.model.SuperParser;

import java.io.Serializable;

//活动详情
public class GroupDetailsParser extends SuperParser implements Serializable {

    private String id;

    private String groupName;

    private String bgImage;

    /**
     * money is text, not a number; parse it before comparing or adding amounts.
     */
    private String money;

    /**
     * distance is a float here, while the nearby list keeps its distance as a string, so the two
     * can't be shared without conversion.
     */
    private float distance;

    private String days;

    /**
     * number and entryCount are longs, so counts above the int range still fit.
     */
    private long number;

    private long entryCount;

    //yyyy-MM-dd HH:mm:ss
    private String gmtStart;

    private String gmtEnd;

    /**
     * remainderTimes, days and the other counts kept as strings need a parse before any
     * arithmetic.
     */
    private String remainderTimes;

    /**
     * status is text as received; no allowed set of values is enforced here.
     */
    private String status;

    /**
     * isEntry is a string flag, not a boolean, so callers compare it to a text value rather than
     * testing it directly.
     */
    private String isEntry;

    private String goal;

    private String crowd;

    private String caloria;

    private String notice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public long getNumber() {
        return number;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public long getEntryCount() {
        return entryCount;
    }

    public void setEntryCount(long entryCount) {
        this.entryCount = entryCount;
    }

    public String getGmtStart() {
        return gmtStart;
    }

    public void setGmtStart(String gmtStart) {
        this.gmtStart = gmtStart;
    }

    public String getGmtEnd() {
        return gmtEnd;
    }

    public void setGmtEnd(String gmtEnd) {
        this.gmtEnd = gmtEnd;
    }

    public String getRemainderTimes() {
        return remainderTimes;
    }

    public void setRemainderTimes(String remainderTimes) {
        this.remainderTimes = remainderTimes;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsEntry() {
        return isEntry;
    }

    public void setIsEntry(String isEntry) {
        this.isEntry = isEntry;
    }

    public String getGoal() {
        return goal;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public String getCrowd() {
        return crowd;
    }

    public void setCrowd(String crowd) {
        this.crowd = crowd;
    }

    public String getCaloria() {
        return caloria;
    }

    public void setCaloria(String caloria) {
        this.caloria = caloria;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
