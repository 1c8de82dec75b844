package com.evdeto.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity lifecycle callbacks that follow the activity hierarchy (BaseView registers itself as
 * one with ViewOnLifecycle).
 */
public interface ActivityHierarchyServer extends Application.ActivityLifecycleCallbacks {

    /** Does nothing on any callback. */
    ActivityHierarchyServer NONE = new ActivityHierarchyServer() {
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        @Override public void onActivityStarted(Activity activity) {}
        @Override public void onActivityResumed(Activity activity) {}
        @Override public void onActivityPaused(Activity activity) {}
        @Override public void onActivityStopped(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        @Override public void onActivityDestroyed(Activity activity) {}
    };
}
