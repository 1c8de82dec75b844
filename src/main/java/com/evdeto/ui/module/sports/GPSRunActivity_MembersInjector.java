/*
 * Fills the injectable fields of a GPSRunActivity for Dagger. The constructor keeps one provider
 * per field plus an injector for the BaseActivity part. injectMembers runs the BaseActivity
 * injector first, then pulls a value from each provider into the activity's rxCompenent, navigator
 * and sportsAPI fields.
 */
package com.evdeto.ui.module.sports;

import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GPSRunActivity_MembersInjector implements MembersInjector<GPSRunActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<RxCompenent> rxCompenentProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<SportsAPI> sportsAPIProvider;

    public GPSRunActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<RxCompenent> rxCompenentProvider, Provider<Navigator> navigatorProvider, Provider<SportsAPI> sportsAPIProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
        // stored and only fails later, inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert rxCompenentProvider != null;
        this.rxCompenentProvider = rxCompenentProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert sportsAPIProvider != null;
        this.sportsAPIProvider = sportsAPIProvider;
    }

    @Override
    public void injectMembers(GPSRunActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The BaseActivity fields are filled first, so the subclass fields are set on an
            // already injected base.
            this.supertypeInjector.injectMembers(instance);
            instance.rxCompenent = this.rxCompenentProvider.get();
            instance.navigator = this.navigatorProvider.get();
            instance.sportsAPI = this.sportsAPIProvider.get();
        }
    }

    /**
     * Static factory that only forwards to the constructor with the same argument order.
     */
    public static MembersInjector<GPSRunActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<RxCompenent> rxCompenentProvider, Provider<Navigator> navigatorProvider, Provider<SportsAPI> sportsAPIProvider) {
        return new GPSRunActivity_MembersInjector(supertypeInjector, rxCompenentProvider, navigatorProvider, sportsAPIProvider);
    }
}
