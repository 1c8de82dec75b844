/* Stand-in for the Alipay SDK's PayTask: a billing stand-in with no Alipay behind it, so every payment comes back unpaid.
 *
 * pay() answers in Alipay's result form "resultStatus={..};memo={..};result={..}" with status 6001
 * (cancelled by the user). Test hook: tests alone may set nextResult to the full string the next
 * pay() call returns (e.g. "resultStatus={9000};memo={};result={...}" for paid); it is cleared
 * once used. App code never sets it.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** Test-only: the answer of the next pay() call, or null for the normal unpaid answer. */
    public static volatile String nextResult;

    private static final String CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";

    public PayTask(Activity activity) {
    }

    /** Runs on the caller's (background) thread in the real SDK; here it answers at once. */
    public String pay(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            String result = nextResult;
            nextResult = null;
            return result != null ? result : CANCELLED;
        }
    }
}
