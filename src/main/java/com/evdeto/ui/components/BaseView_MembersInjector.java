/*
 * Dagger members injector for BaseView that runs the injector supplied for the BetterViewAnimator
 * supertype on the instance and then fills the viewOnLifecycle field from its provider. Instances
 * come from the static create factory or the constructor.
 */
package com.evdeto.ui.components;

import com.evdeto.ui.misc.BetterViewAnimator;
import com.evdeto.ui.misc.ViewOnLifecycle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseView_MembersInjector implements MembersInjector<BaseView> {
    private final MembersInjector<BetterViewAnimator> supertypeInjector;
    private final Provider<ViewOnLifecycle> viewOnLifecycleProvider;

    public BaseView_MembersInjector(MembersInjector<BetterViewAnimator> supertypeInjector, Provider<ViewOnLifecycle> viewOnLifecycleProvider) {
        // These assert checks take effect only when the JVM runs with assertions enabled.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert viewOnLifecycleProvider != null;
        this.viewOnLifecycleProvider = viewOnLifecycleProvider;
    }

    @Override
    public void injectMembers(BaseView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Supertype members are injected first, so BaseView's own field is always set after
            // the inherited ones.
            this.supertypeInjector.injectMembers(instance);
            instance.viewOnLifecycle = viewOnLifecycleProvider.get();
        }
    }

    public static MembersInjector<BaseView> create(MembersInjector<BetterViewAnimator> supertypeInjector, Provider<ViewOnLifecycle> viewOnLifecycleProvider) {
        return new BaseView_MembersInjector(supertypeInjector, viewOnLifecycleProvider);
    }
}
