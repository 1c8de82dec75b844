/*
 * Adapts ServiceModule.provideBaseService into a Factory. get() returns the service held by the
 * module and throws if it is null.
 */
package com.evdeto.di.modules;

import com.evdeto.ui.components.BaseService;

import dagger.internal.Factory;

public final class ServiceModule_ProvideBaseServiceFactory implements Factory<BaseService> {
  private final ServiceModule module;

  public ServiceModule_ProvideBaseServiceFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseService get() {
    // The module only returns its constructor argument, so a null service given to ServiceModule
    // fails here, at get(), not when the module is built.
    BaseService provided = module.provideBaseService();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BaseService> create(ServiceModule module) {
    return new ServiceModule_ProvideBaseServiceFactory(module);
  }
}
