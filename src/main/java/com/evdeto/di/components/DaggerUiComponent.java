/*
 * Creates UiComponent instances. The builder accepts an optional UiModule and substitutes a new
 * one when none is given, but the component keeps no providers and never reads the module.
 */
package com.evdeto.di.components;

import com.evdeto.di.modules.UiModule;

public final class DaggerUiComponent implements UiComponent {

  private DaggerUiComponent(Builder builder) {
    assert builder != null;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build() using the default UiModule.
   */
  public static UiComponent create() {
    return builder().build();
  }

  public static final class Builder {
    private UiModule uiModule;

    private Builder() {}

    public UiComponent build() {
      if (uiModule == null) {
        this.uiModule = new UiModule();
      }
      return new DaggerUiComponent(this);
    }

    public Builder uiModule(UiModule uiModule) {
      if (uiModule == null) {
        throw new NullPointerException("uiModule");
      }
      this.uiModule = uiModule;
      return this;
    }
  }
}
