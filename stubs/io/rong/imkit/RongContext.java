package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Stand-in for the Rong kit's RongContext: the application context as seen by the kit, created by
 * RongIM.init.
 */
public class RongContext extends ContextWrapper {

    private static RongContext sContext;

    private RongContext(Context base) {
        super(base);
    }

    static void init(Context context) {
        sContext = new RongContext(context.getApplicationContext());
    }

    public static RongContext getInstance() {
        return sContext;
    }
}
