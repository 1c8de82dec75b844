/*
 * Dagger module that publishes one BaseService under two bindings, as BaseService and as Context.
 * It also builds a Navigator from that Context, all in the @PerActivity scope.
 */
package com.evdeto.di.modules;

import android.content.Context;

import com.evdeto.di.PerActivity;
import com.evdeto.ui.components.BaseService;
import com.evdeto.ui.misc.Navigator;

import dagger.Provides;

@dagger.Module
public final class ServiceModule {
    private final BaseService service;

    public ServiceModule(BaseService service) {
        this.service = service;
    }

    @Provides @PerActivity
    BaseService provideBaseService() {
        return service;
    }

    @Provides @PerActivity
    Context provideContext() {
        // The same object is returned as for BaseService, so any Context injected in this scope is
        // the service itself.
        return service;
    }

    @Provides @PerActivity
    Navigator provideNavigator(Context context) {
        return new Navigator(context);
    }
}
