/*
 * Carries one list of FriendsParser entries, named nearbyPersonList, on top of SuperParser's
 * fields; the list stays null until the setter is called.
 */
package com.evdeto.data.api.model.socialparser;

import com.evdeto.data.api.model.SuperParser;

import java.io.Serializable;
import java.util.List;

public class FriendsListParser extends SuperParser implements Serializable {

    private List<FriendsParser> nearbyPersonList;

    public List<FriendsParser> getNearbyPersonList() {
        return nearbyPersonList;
    }

    public void setNearbyPersonList(List<FriendsParser> nearbyPersonList) {
        this.nearbyPersonList = nearbyPersonList;
    }
}
