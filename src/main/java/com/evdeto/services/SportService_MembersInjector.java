/*
 * Injects SportService's two fields. It runs the BoundService injector first, then takes sportsAPI
 * and rxCompenent from their providers, calling get once per injection, so whether each call
 * yields a shared or new instance is up to the providers.
 */
package com.evdeto.services;

import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.rxjava.RxCompenent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportService_MembersInjector implements MembersInjector<SportService> {
  private final MembersInjector<BoundService> supertypeInjector;
  private final Provider<SportsAPI> sportsAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;

  public SportService_MembersInjector(
      MembersInjector<BoundService> supertypeInjector,
      Provider<SportsAPI> sportsAPIProvider,
      Provider<RxCompenent> rxCompenentProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sportsAPIProvider != null;
    this.sportsAPIProvider = sportsAPIProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
  }

  @Override
  public void injectMembers(SportService instance) {
    // Fails fast with a message instead of a later, unexplained null dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled first, so BoundService's members are ready before this class's
    // own.
    supertypeInjector.injectMembers(instance);
    instance.sportsAPI = sportsAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
  }

  public static MembersInjector<SportService> create(
      MembersInjector<BoundService> supertypeInjector,
      Provider<SportsAPI> sportsAPIProvider,
      Provider<RxCompenent> rxCompenentProvider) {
    return new SportService_MembersInjector(supertypeInjector, sportsAPIProvider, rxCompenentProvider);
  }
}
