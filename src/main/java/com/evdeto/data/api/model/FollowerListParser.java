/*
 * Holds followersList, a list of the same FollowerParser type that FollowListParser uses, under a
 * different field name. It stays null until setFollowersList is called.
 */
package com.evdeto.data.api.model;

import java.io.Serializable;
import java.util.List;

//我的关注

public class FollowerListParser extends SuperParser implements Serializable {

    private List<FollowerParser> followersList;

    public List<FollowerParser> getFollowersList() {
        return followersList;
    }

    public void setFollowersList(List<FollowerParser> followersList) {
        this.followersList = followersList;
    }


}
