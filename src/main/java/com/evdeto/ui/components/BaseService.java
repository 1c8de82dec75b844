/*
 * Base service that builds its dependency graph in onCreate and ends its subscription group in
 * onDestroy. The graph is made from the application component, an RxModule over that group and a
 * ServiceModule for itself. onBind returns null, so it hands no binder to clients and works as a
 * started service.
 */
package com.evdeto.ui.components;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.evdeto.AndroidApplication;
import com.evdeto.di.components.ApplicationComponent;
import com.evdeto.di.components.DaggerServiceComponent;
import com.evdeto.di.components.ServiceComponent;
import com.evdeto.di.modules.RxModule;
import com.evdeto.di.modules.ServiceModule;

import rx.subscriptions.CompositeSubscription;

public class BaseService extends Service {

    private ServiceComponent serviceComponent;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onCreate() {
        super.onCreate();

        initializeInjector();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void initializeInjector() {
        serviceComponent = DaggerServiceComponent.builder()
                .applicationComponent(getApplicationComponent())
                .rxModule(getRxModule())
                .serviceModule(new ServiceModule(this))
                .build();
    }

    protected ApplicationComponent getApplicationComponent() {
        return ((AndroidApplication) getApplication()).getApplicationComponent();
    }

    public ServiceComponent getServiceGraph() {
        return serviceComponent;
    }

    public CompositeSubscription getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(CompositeSubscription subscriptions) {
        this.subscriptions = subscriptions;
    }

    /**
     * A new RxModule is made over whatever group getSubscriptions returns when onCreate runs.
     */
    protected RxModule getRxModule() {
        return new RxModule(getSubscriptions());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // unsubscribe(), unlike clear(), also unsubscribes anything added to the group later. The
        // field is then set to null, so getSubscriptions returns null after destruction.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();

            subscriptions = null;
        }
    }
}
