/*
 * Dagger members injector for NearByFriendsActivity. injectMembers first runs the BaseActivity
 * injector, then sets socialAPI, rxCompenent, navigator and threadExecutor from their providers.
 * Each call asks every provider again, so whether instances are shared depends on the providers'
 * scopes. Instances are normally made through the static create factory.
 */
package com.evdeto.ui.module.social;

import com.evdeto.data.api.SocialAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.util.executor.ThreadExecutor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearByFriendsActivity_MembersInjector implements MembersInjector<NearByFriendsActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<SocialAPI> socialAPIProvider;
    private final Provider<RxCompenent> rxCompenentProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;

    public NearByFriendsActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
       Provider<SocialAPI> socialAPIProvider,
       Provider<RxCompenent> rxCompenentProvider,
       Provider<Navigator> navigatorProvider,
       Provider<ThreadExecutor> threadExecutorProvider) {  
        // These checks run only when Java assertions are enabled; otherwise a null provider fails
        // later, at injection time.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert socialAPIProvider != null;
        this.socialAPIProvider = socialAPIProvider;
        assert rxCompenentProvider != null;
        this.rxCompenentProvider = rxCompenentProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    @Override
    public void injectMembers(NearByFriendsActivity instance) {
        // A null activity is rejected before any provider is called, so nothing is partly
        // injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members are injected first so the superclass fields are set before this class's
        // fields.
        supertypeInjector.injectMembers(instance);
        // Each assignment needs field access from this package, which is why the injected fields
        // are not private.
        instance.socialAPI = socialAPIProvider.get();
        instance.rxCompenent = rxCompenentProvider.get();
        instance.navigator = navigatorProvider.get();
        instance.threadExecutor = threadExecutorProvider.get();
    }

    /**
     * Same as calling the constructor; it passes the arguments through unchanged.
     */
    public static MembersInjector<NearByFriendsActivity> create(MembersInjector<BaseActivity> supertypeInjector,
       Provider<SocialAPI> socialAPIProvider,
       Provider<RxCompenent> rxCompenentProvider,
       Provider<Navigator> navigatorProvider,
       Provider<ThreadExecutor> threadExecutorProvider) {  
        return new NearByFriendsActivity_MembersInjector(supertypeInjector, socialAPIProvider, rxCompenentProvider, navigatorProvider, threadExecutorProvider);
    }
}
