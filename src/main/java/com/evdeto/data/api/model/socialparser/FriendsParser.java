/*
 * One nearby person: id, name, avatar, sex, address, a distance, a follow relation and
 * coordinates, stored as given without SuperParser. Coordinates and followRelation are primitives,
 * so a missing value reads 0 and a point at 0,0 can't be told from no position.
 */
package com.evdeto.data.api.model.socialparser;

import java.io.Serializable;

//附近的人
public class FriendsParser implements Serializable {

    private String id;

    private String custName;

    private String avatar;

    //M / F
    private String sex;

    private String address;

    /**
     * distance is a string here, while latitude and longitude are doubles; no distance is computed
     * from the coordinates in this class.
     */
    private String distance;

    /**
     * An int code with no named constants here; 0 is also what a missing value gives.
     */
    private int followRelation;

    private double latitude;

    private double longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getFollowRelation() {
        return followRelation;
    }

    public void setFollowRelation(int followRelation) {
        this.followRelation = followRelation;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
