/*
 * Dagger module for one scope's Rx helpers. It binds an RxErr built from the Context, and an
 * RxCompenent built from that Context, the RxErr and the CompositeSubscription passed to the
 * constructor.
 */
package com.evdeto.di.modules;

import android.content.Context;

import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.di.PerActivity;

import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

@dagger.Module
public final class RxModule {
    private final CompositeSubscription subscriptions;

    /** @param subscriptions the owner's subscriptions, handed to the RxCompenent */
    public RxModule(CompositeSubscription subscriptions) {
        this.subscriptions = subscriptions;
    }

    /**
     * Context is not bound in this module, so the component must get it from another module, such
     * as ServiceModule.
     */
    @Provides @PerActivity
    RxErr provideRxErr(Context context) {
        return new RxErr(context);
    }

    @Provides @PerActivity
    RxCompenent provideRxComponent(Context context, RxErr rxErr) {
        // Every RxCompenent this module instance builds shares the same subscriptions object.
        return new RxCompenent(context, rxErr, subscriptions);
    }
}
