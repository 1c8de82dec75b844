/*
 * Exposes DataModule's Moshi, with DateAdapter registered, as a Factory. get calls provideMoshi
 * each time, and that method builds a new Moshi per call.
 */
package com.evdeto.di.modules;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

public final class DataModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final DataModule module;

  public DataModule_ProvideMoshiFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Moshi get() {
    Moshi provided = module.provideMoshi();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Moshi> create(DataModule module) {
    return new DataModule_ProvideMoshiFactory(module);
  }
}
