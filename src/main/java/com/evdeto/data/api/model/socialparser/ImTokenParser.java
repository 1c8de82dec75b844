/*
 * Carries the IM token string that RongConnectCallback reads after requesting a fresh token.
 */
package com.evdeto.data.api.model.socialparser;

import com.evdeto.data.api.model.SuperParser;

public class ImTokenParser extends SuperParser {
    private String imToken;

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }
}
