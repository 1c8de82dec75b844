/*
 * Dagger factory that returns ApiModule's base URL string on each get, rejecting null.
 */
package com.evdeto.di.modules;

import dagger.internal.Factory;

public final class ApiModule_ProvideBaseUrlFactory implements Factory<String> {
  private final ApiModule module;

  public ApiModule_ProvideBaseUrlFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    String provided = module.provideBaseUrl();
    // provideBaseUrl is not @Nullable, so null ends in a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Wraps the module in a new factory.
   */
  public static Factory<String> create(ApiModule module) {
    return new ApiModule_ProvideBaseUrlFactory(module);
  }
}
