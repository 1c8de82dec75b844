/*
 * Fills the injected fields of SportTargetActivity. The constructor stores an injector for
 * BaseActivity and one provider per field, asserting each is non-null. injectMembers rejects a
 * null instance, lets the BaseActivity injector fill the inherited fields, then takes one value
 * from each provider per call. create is a static shortcut to the constructor.
 */
package com.evdeto.ui.module.sports;

import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportTargetActivity_MembersInjector
    implements MembersInjector<SportTargetActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SportsAPI> sportsAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;

  public SportTargetActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SportsAPI> sportsAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored
    // without complaint.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sportsAPIProvider != null;
    this.sportsAPIProvider = sportsAPIProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(SportTargetActivity instance) {
    // Fails fast with a message instead of an uninformative failure on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider anew, so whether the instance is shared depends on how the
    // provider is bound.
    instance.sportsAPI = sportsAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<SportTargetActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SportsAPI> sportsAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider) {
    return new SportTargetActivity_MembersInjector(
        supertypeInjector, sportsAPIProvider, rxCompenentProvider, navigatorProvider);
  }
}
