/*
 * Holds one activity in the activity list: name, image, fee, target distance, duration, capacity,
 * entrants, status and time left. The setters store values unchecked.
 */
package com.evdeto.data.api.model.SportParser;

import java.io.Serializable;

//活动 列表项
public class GroupParser implements Serializable {

    private String id;

    private String groupName;

    private String bgImage;

    /**
     * The fee, kept as text.
     */
    private String money;

    private float distance;

    /**
     * Defaults to 0 when unset, as do the other int and long fields.
     */
    private int days;

    //人数上限
    private int number;

    //已报名人数
    private int entryCount;

    /**
     * A plain int with no constants in this class.
     */
    private int status;

    //剩余秒数
    private long remainderTimes;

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

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getEntryCount() {
        return entryCount;
    }

    public void setEntryCount(int entryCount) {
        this.entryCount = entryCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getRemainderTimes() {
        return remainderTimes;
    }

    public void setRemainderTimes(long remainderTimes) {
        this.remainderTimes = remainderTimes;
    }
}
