/*
 * Holds one of the user's own activities: the target distance beside the user's own distance,
 * start and end dates, a success flag and seconds remaining.
 */
package com.evdeto.data.api.model.SportParser;

import java.io.Serializable;
import java.util.Date;

//我的活动 列表项
public class MyGroupParser implements Serializable {

    private String id;

    private String groupName;

    private String bgImage;

    /**
     * The activity's target distance, compared with myDistance for the user's progress.
     */
    private float distance;

    private float myDistance;

    private int days;

    /**
     * The Date objects are stored and returned by reference, so a caller who changes one changes
     * this bean's value.
     */
    private Date gmtStart;

    private Date gmtEnd;

    /**
     * A plain int flag with no constants in this class.
     */
    private int isSuccess;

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

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getMyDistance() {
        return myDistance;
    }

    public void setMyDistance(float myDistance) {
        this.myDistance = myDistance;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public Date getGmtStart() {
        return gmtStart;
    }

    /**
     * Stores the given reference itself, not a copy.
     */
    public void setGmtStart(Date gmtStart) {
        this.gmtStart = gmtStart;
    }

    public Date getGmtEnd() {
        return gmtEnd;
    }

    public void setGmtEnd(Date gmtEnd) {
        this.gmtEnd = gmtEnd;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public long getRemainderTimes() {
        return remainderTimes;
    }

    public void setRemainderTimes(long remainderTimes) {
        this.remainderTimes = remainderTimes;
    }
}
