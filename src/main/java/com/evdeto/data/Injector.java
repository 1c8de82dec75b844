/*
 * Hands out Dagger components: the application-wide one kept by AndroidApplication, and an
 * activity-level one that a BaseActivity supplies itself or that is built fresh for any other
 * Activity.
 */
package com.evdeto.data;

import android.app.Activity;
import android.content.Context;

import com.evdeto.AndroidApplication;
import com.evdeto.di.components.ActivityComponent;
import com.evdeto.di.components.ApplicationComponent;
import com.evdeto.di.components.DaggerActivityComponent;
import com.evdeto.di.modules.ActivityModule;
import com.evdeto.di.modules.RxModule;
import com.evdeto.ui.components.BaseActivity;

public final class Injector {

    /**
     * The cast throws ClassCastException if the application object is not an AndroidApplication.
     */
    public static ApplicationComponent obtain(Context context) {
        return ((AndroidApplication) context.getApplicationContext()).getApplicationComponent();
    }

    public static ActivityComponent obtainActivityGraph(Context context){
        if(context instanceof  BaseActivity){
            return ((BaseActivity) context).getActivityGraph();
        }
        // Each call builds a new component, so plain activities never share one, and the RxModule
        // is given null.
        if(context instanceof Activity){
            return DaggerActivityComponent.builder()
                    .applicationComponent(((AndroidApplication)context.getApplicationContext()).getApplicationComponent())
                    .rxModule(new RxModule(null))
                    .activityModule(new ActivityModule((Activity) context))
                    .build();
        }
        // Contexts that are not an Activity, such as the application context, are rejected.
        throw   new RuntimeException("Injector obtainActivityGraph参数context必须来自于Activity");
    }

    private Injector() {
        throw new AssertionError("No instances.");
    }
}
