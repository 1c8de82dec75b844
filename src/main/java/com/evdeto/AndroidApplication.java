/*
 * Runs once at process start in onCreate. It sets up logging, builds the dependency graph, injects
 * this object, hooks activity lifecycle callbacks, then initializes image loading, the Baidu map
 * SDK and RongIM with the app's custom message types. The component kept here is handed out
 * through getApplicationComponent.
 */
package com.evdeto;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.evdeto.data.im.messages.CommentMessage;
import com.evdeto.data.im.messages.FollowerMessage;
import com.evdeto.data.im.messages.PraiseMessage;
import com.evdeto.data.im.messages.RunGroupEnrollMessage;
import com.evdeto.data.im.messages.RunGroupExpireMessage;
import com.evdeto.data.im.messages.RunGroupInviteMessage;
import com.evdeto.data.im.messages.RunGroupStartMessage;
import com.evdeto.data.im.messages.RunGroupSuccessMessage;
import com.evdeto.data.im.messages.SystemDefaultMessage;
import com.evdeto.data.im.messages.WithdrawalsEnrollMessage;
import com.evdeto.data.im.messages.WithdrawalsErrorMessage;
import com.evdeto.data.im.messages.WithdrawalsSuccessMessage;
import com.evdeto.di.ObjectGraph;
import com.evdeto.di.components.ApplicationComponent;
import com.evdeto.ui.misc.ViewOnLifecycle;
import com.facebook.drawee.backends.pipeline.Fresco;

import io.rong.imkit.RongIM;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Builds the application graph and sets up the SDKs the screens use.
 */
public class AndroidApplication extends Application {

    /**
     * Set by applicationComponent.inject, so it is null until that call in onCreate.
     */
    @Inject ViewOnLifecycle viewOnLifecycle;

    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Planted first so that log calls in the later setup steps are printed.
        Timber.plant(new Timber.DebugTree());

        // The component must exist before inject, and inject must run before
        // registerActivityLifecycleCallbacks. Otherwise a null viewOnLifecycle would be
        // registered.
        applicationComponent = ObjectGraph.create(this);
        applicationComponent.inject(this);
        // BaseView callbacks registered with viewOnLifecycle follow every activity.
        registerActivityLifecycleCallbacks(viewOnLifecycle);

        Fresco.initialize(this);
        SDKInitializer.initialize(this);

        // Each message type is registered only after RongIM.init in this method.
        RongIM.init(this);
        RongIM.registerMessageType(CommentMessage.class);
        RongIM.registerMessageType(FollowerMessage.class);
        RongIM.registerMessageType(PraiseMessage.class);
        RongIM.registerMessageType(RunGroupEnrollMessage.class);
        RongIM.registerMessageType(RunGroupExpireMessage.class);
        RongIM.registerMessageType(RunGroupInviteMessage.class);
        RongIM.registerMessageType(RunGroupStartMessage.class);
        RongIM.registerMessageType(RunGroupSuccessMessage.class);
        RongIM.registerMessageType(SystemDefaultMessage.class);
        RongIM.registerMessageType(WithdrawalsEnrollMessage.class);
        RongIM.registerMessageType(WithdrawalsErrorMessage.class);
        RongIM.registerMessageType(WithdrawalsSuccessMessage.class);
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
