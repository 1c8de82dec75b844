/*
 * Declares application-wide bindings: the AndroidApplication given to the constructor, plus
 * ThreadExecutor and PostExecutionThread. The last two are satisfied by injected JobExecutor and
 * UIThread instances, which are returned unchanged under the interface types.
 */
package com.evdeto.di.modules;

import com.evdeto.AndroidApplication;
import com.evdeto.util.UIThread;
import com.evdeto.util.executor.JobExecutor;
import com.evdeto.util.executor.PostExecutionThread;
import com.evdeto.util.executor.ThreadExecutor;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public final class ApplicationModule {
    private final AndroidApplication application;

    /**
     * There is no null check here; a null application surfaces later as a NullPointerException
     * from ApplicationModule_ProvideAndroidApplicationFactory.get.
     */
    public ApplicationModule(AndroidApplication application) {
        this.application = application;
    }

    @Provides @Singleton
    AndroidApplication provideAndroidApplication() {
        return application;
    }

    @Provides @Singleton
    ThreadExecutor provideThreadExecutor(JobExecutor jobExecutor) {
        return jobExecutor;
    }

    @Provides @Singleton
    PostExecutionThread providePostExecutionThread(UIThread uiThread) {
        return uiThread;
    }
}
