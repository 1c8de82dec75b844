/*
 * Carries two counts as strings, so no parsing or arithmetic happens here; a count such as "12"
 * stays text until a caller converts it.
 */
package com.evdeto.data.api.model;

import java.io.Serializable;

//我的关注 我的粉丝 数量
public class FollowsNumParser extends SuperParser implements Serializable {

    /**
     * followersCount and followerCount differ by one letter and each has its own getter and
     * setter, so mixing them up swaps the two totals.
     */
    private String followersCount;

    private String followerCount;


    public String getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(String followersCount) {
        this.followersCount = followersCount;
    }


    public String getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(String followerCount) {
        this.followerCount = followerCount;
    }

}
