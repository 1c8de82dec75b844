/*
 * Turns UiModule.provideActivityHierarchyServer into a Factory. get() returns whatever the module
 * supplies, which is the ActivityHierarchyServer.NONE constant, and rejects null.
 */
package com.evdeto.di.modules;

import com.evdeto.ui.ActivityHierarchyServer;

import dagger.internal.Factory;

public final class UiModule_ProvideActivityHierarchyServerFactory implements Factory<ActivityHierarchyServer> {
  private final UiModule module;

  public UiModule_ProvideActivityHierarchyServerFactory(UiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ActivityHierarchyServer get() {
    // The module returns the same constant on every call, so repeated get() calls give one shared
    // object.
    ActivityHierarchyServer provided = module.provideActivityHierarchyServer();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ActivityHierarchyServer> create(UiModule module) {
    return new UiModule_ProvideActivityHierarchyServerFactory(module);
  }
}
