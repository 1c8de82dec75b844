/*
 * Holds one running count as a long, which reads 0 until setRunningCnt is called.
 */
package com.evdeto.data.api.model.PersonalParser;

import com.evdeto.data.api.model.SuperParser;

public class RunNumberParser extends SuperParser {

    private long runningCnt;

    public long getRunningCnt() {
        return runningCnt;
    }

    public void setRunningCnt(long runningCnt) {
        this.runningCnt = runningCnt;
    }

}
