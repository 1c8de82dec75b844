/*
 * Holds a list of FollowerParser entries for the fans list. The setter stores the given list and
 * the getter returns that same reference, which is null until set.
 */
package com.evdeto.data.api.model;

import java.io.Serializable;
import java.util.List;

//我的粉丝 列表
public class FollowListParser extends SuperParser implements Serializable {

    private List<FollowerParser> followList;

    public List<FollowerParser> getFollowList() {
        return followList;
    }

    public void setFollowList(List<FollowerParser> followList) {
        this.followList = followList;
    }
}
