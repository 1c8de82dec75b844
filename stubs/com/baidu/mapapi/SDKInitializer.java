/* Stand-in for the Baidu Map SDK's SDKInitializer: the map stand-ins have no engine to start, so there is nothing to set up. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
