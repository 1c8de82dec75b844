/*
 * Fans Activity lifecycle events out to callbacks grouped by the class name of the activity they
 * were registered for. register and unRegister keep a map from class name to a set of callbacks,
 * and each lifecycle method looks up the firing activity's class name and forwards the same event
 * to every callback in that set. The platform only calls these dispatch methods once this object
 * itself is registered as an Application lifecycle callback.
 */
package com.evdeto.ui.misc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewOnLifecycle implements Application.ActivityLifecycleCallbacks {


    //Activity的class和这个Activity上面要执行的操作的map
    private Map<String, Set<Application.ActivityLifecycleCallbacks>> viewMap = new HashMap<>();

    /**
     * The context supplies only its class name, so callbacks registered from one FooActivity
     * instance fire for every FooActivity; adding one callback twice keeps a single entry because
     * the set is a HashSet.
     */
    public void register(Context context, Application.ActivityLifecycleCallbacks view) {
        Set<Application.ActivityLifecycleCallbacks> views = viewMap.get(context.getClass().getName());
        if (views == null)
            views = new HashSet<>();
        views.add(view);
        synchronized (viewMap) {
            this.viewMap.put(context.getClass().getName(), views);
        }
    }

    /**
     * Does nothing when the class has no set; an emptied set stays in the map, so later events for
     * that class iterate over nothing.
     */
    public void unRegister(Context context, Application.ActivityLifecycleCallbacks view) {
        Set<Application.ActivityLifecycleCallbacks> views = viewMap.get(context.getClass().getName());
        if (views != null)
            views.remove(view);
    }

    /**
     * Each dispatch method repeats this lookup and forwards the original activity and bundle
     * unchanged; classes with no registrations are skipped.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Set<Application.ActivityLifecycleCallbacks> views = viewMap.get(activity.getClass().getName());
        if (views != null)
            for ( Application.ActivityLifecycleCallbacks view : views)
                view.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Set<Application.ActivityLifecycleCallbacks> views = viewMap.get(activity.getClass().getName());
        if (views != null)
            for ( Application.ActivityLifecycleCallbacks view : views)
                view.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Set<Application.ActivityLifecycleCallbacks> views = viewMap.get(activity.getClass().getName());
        if (views != null)
            for ( Application.ActivityLifecycleCallbacks view : views)
                view.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Set<Application.ActivityLifecycleCallbacks> views = viewMap.get(activity.getClass().getName());
        if (views != null)
            for ( Application.ActivityLifecycleCallbacks view : views)
                view.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Set<Application.ActivityLifecycleCallbacks> views = viewMap.get(activity.getClass().getName());
        if (views != null)
            for ( Application.ActivityLifecycleCallbacks view : views)
                view.onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Set<Application.ActivityLifecycleCallbacks> views = viewMap.get(activity.getClass().getName());
        if (views != null)
            for ( Application.ActivityLifecycleCallbacks view : views)
                view.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Set<Application.ActivityLifecycleCallbacks> views = viewMap.get(activity.getClass().getName());
        if (views != null)
            for ( Application.ActivityLifecycleCallbacks view : views)
                view.onActivityDestroyed(activity);
    }
}
