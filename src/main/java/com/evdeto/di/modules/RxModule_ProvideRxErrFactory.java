/*
 * Exposes RxModule.provideRxErr as a Factory. Each get() obtains a Context from contextProvider,
 * lets the module construct an RxErr from it and returns it after checking for null.
 */
package com.evdeto.di.modules;

import android.content.Context;

import com.evdeto.data.rxjava.RxErr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxModule_ProvideRxErrFactory implements Factory<RxErr> {
  private final RxModule module;
  private final Provider<Context> contextProvider;

  public RxModule_ProvideRxErrFactory(RxModule module, Provider<Context> contextProvider) {
    // These asserts are skipped unless assertions are enabled; a null then fails later, in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxErr get() {
    // The module creates a new RxErr on each call, so repeated get() calls return distinct
    // objects.
    RxErr provided = module.provideRxErr(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RxErr> create(RxModule module, Provider<Context> contextProvider) {
    return new RxModule_ProvideRxErrFactory(module, contextProvider);
  }
}
