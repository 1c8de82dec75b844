/*
 * Exposes UiModule.provideAppContainer as a Factory. get() returns the module's result, the
 * AppContainer.DEFAULT constant, and rejects null.
 */
package com.evdeto.di.modules;

import com.evdeto.ui.AppContainer;

import dagger.internal.Factory;

public final class UiModule_ProvideAppContainerFactory implements Factory<AppContainer> {
  private final UiModule module;

  public UiModule_ProvideAppContainerFactory(UiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppContainer get() {
    // Each call yields that same constant, so caching makes no difference here.
    AppContainer provided = module.provideAppContainer();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AppContainer> create(UiModule module) {
    return new UiModule_ProvideAppContainerFactory(module);
  }
}
