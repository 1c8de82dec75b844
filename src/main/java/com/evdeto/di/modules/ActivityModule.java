/*
 * Dagger module that hands out one Activity, in per-activity scope, as both Activity and Context,
 * and builds a Navigator from it.
 */
package com.evdeto.di.modules;

import android.app.Activity;
import android.content.Context;

import com.evdeto.di.PerActivity;
import com.evdeto.ui.misc.Navigator;

import dagger.Provides;

@dagger.Module
public final class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides @PerActivity
    Activity provideActivity() {
        return activity;
    }

    @Provides @PerActivity
    Context provideContext() {
        return activity;
    }

    /**
     * Scoped per activity, so every injection in the same graph shares one Navigator.
     */
    @Provides @PerActivity
    Navigator provideNavigator(Activity activity) {
        return new Navigator(activity);
    }
}
