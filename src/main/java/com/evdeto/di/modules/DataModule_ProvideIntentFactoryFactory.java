/*
 * Hands out the IntentFactory from DataModule.provideIntentFactory. That method creates a new
 * anonymous instance on each call, so every get here returns a different object.
 */
package com.evdeto.di.modules;

import com.evdeto.data.IntentFactory;

import dagger.internal.Factory;

public final class DataModule_ProvideIntentFactoryFactory implements Factory<IntentFactory> {
  private final DataModule module;

  public DataModule_ProvideIntentFactoryFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IntentFactory get() {
    IntentFactory provided = module.provideIntentFactory();
    // This check cannot trigger with the shown module, because it always returns a new instance.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IntentFactory> create(DataModule module) {
    return new DataModule_ProvideIntentFactoryFactory(module);
  }
}
