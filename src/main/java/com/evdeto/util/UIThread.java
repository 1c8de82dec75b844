/*
 * Supplies the Android main-thread scheduler as the PostExecutionThread, so work observed on it is
 * delivered on the UI thread. The class is marked @Singleton for the injector.
 */
package com.evdeto.util;

import com.evdeto.util.executor.PostExecutionThread;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Delivers results on the Android main thread.
 */
@Singleton
public class UIThread implements PostExecutionThread {

    @Inject
    public UIThread() {
    }

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
