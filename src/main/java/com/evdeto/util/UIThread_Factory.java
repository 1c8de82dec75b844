/*
 * Dagger factory for UIThread: one enum instance, and each get builds a new UIThread.
 */
package com.evdeto.util;

import dagger.internal.Factory;

public enum UIThread_Factory implements Factory<UIThread> {
  INSTANCE;

  @Override
  public UIThread get() {
    return new UIThread();
  }

  public static Factory<UIThread> create() {
    return INSTANCE;
  }
}
