/*
 * Wraps ServiceModule.provideNavigator as a Factory. get() takes a Context from contextProvider,
 * lets the module build a Navigator from it and returns it, failing on null.
 */
package com.evdeto.di.modules;

import android.content.Context;

import com.evdeto.ui.misc.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final ServiceModule module;
  private final Provider<Context> contextProvider;

  public ServiceModule_ProvideNavigatorFactory(ServiceModule module, Provider<Context> contextProvider) {
    // Assertions must be enabled for these null checks to do anything.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Navigator get() {
    // The module constructs a new Navigator on each call and this class keeps none, so two get()
    // calls yield two distinct Navigators.
    Navigator provided = module.provideNavigator(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Navigator> create(ServiceModule module, Provider<Context> contextProvider) {
    return new ServiceModule_ProvideNavigatorFactory(module, contextProvider);
  }
}
