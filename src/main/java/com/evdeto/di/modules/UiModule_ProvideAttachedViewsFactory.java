/*
 * Adapts UiModule.provideAttachedViews into a Factory of ViewOnLifecycle. get() returns the
 * module's result and throws on null.
 */
package com.evdeto.di.modules;

import com.evdeto.ui.misc.ViewOnLifecycle;

import dagger.internal.Factory;

public final class UiModule_ProvideAttachedViewsFactory implements Factory<ViewOnLifecycle> {
  private final UiModule module;

  public UiModule_ProvideAttachedViewsFactory(UiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ViewOnLifecycle get() {
    // This class does not cache, and the module builds a new object each time, so two get() calls
    // return two distinct instances.
    ViewOnLifecycle provided = module.provideAttachedViews();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ViewOnLifecycle> create(UiModule module) {
    return new UiModule_ProvideAttachedViewsFactory(module);
  }
}
