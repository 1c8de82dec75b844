/*
 * Turns RxModule.provideRxComponent into a Factory. get() takes a Context and an RxErr from their
 * providers, passes both to the module and returns the built RxCompenent. A null result is
 * rejected, and this class caches nothing.
 */
package com.evdeto.di.modules;

import android.content.Context;

import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxModule_ProvideRxComponentFactory implements Factory<RxCompenent> {
  private final RxModule module;
  private final Provider<Context> contextProvider;
  private final Provider<RxErr> rxErrProvider;

  public RxModule_ProvideRxComponentFactory(RxModule module, Provider<Context> contextProvider, Provider<RxErr> rxErrProvider) {
    // All three checks are plain asserts, active only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert rxErrProvider != null;
    this.rxErrProvider = rxErrProvider;
  }

  @Override
  public RxCompenent get() {
    // Java evaluates the arguments left to right, so the Context provider is queried before the
    // RxErr provider.
    RxCompenent provided = module.provideRxComponent(contextProvider.get(), rxErrProvider.get());
    // A null result contradicts the module's non-@Nullable contract and is thrown immediately.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RxCompenent> create(RxModule module, Provider<Context> contextProvider, Provider<RxErr> rxErrProvider) {
    return new RxModule_ProvideRxComponentFactory(module, contextProvider, rxErrProvider);
  }
}
