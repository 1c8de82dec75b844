/*
 * Application-wide @Singleton Dagger module for UI helpers. AppContainer and
 * ActivityHierarchyServer are bound to fixed constants from those types, and ViewOnLifecycle to a
 * newly built instance.
 */
package com.evdeto.di.modules;

import com.evdeto.ui.ActivityHierarchyServer;
import com.evdeto.ui.AppContainer;
import com.evdeto.ui.misc.ViewOnLifecycle;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public final class UiModule {

    @Provides @Singleton
    AppContainer provideAppContainer() {
        return AppContainer.DEFAULT;
    }

    @Provides @Singleton
    ViewOnLifecycle provideAttachedViews() {
        return new ViewOnLifecycle();
    }

    @Provides @Singleton
    ActivityHierarchyServer provideActivityHierarchyServer() {
        return ActivityHierarchyServer.NONE;
    }
}
