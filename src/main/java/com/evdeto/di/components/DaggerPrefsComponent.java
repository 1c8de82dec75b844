/*
 * Builds a PrefsComponent that holds no state. Its Builder takes an optional PrefsModule and
 * creates a default one when none was set.
 */
package com.evdeto.di.components;

import com.evdeto.di.modules.PrefsModule;

public final class DaggerPrefsComponent implements PrefsComponent {
  private DaggerPrefsComponent(Builder builder) {  
    assert builder != null;
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Shorthand for builder().build() using the default module.
   */
  public static PrefsComponent create() {  
    return builder().build();
  }

  public static final class Builder {
    private PrefsModule prefsModule;
  
    private Builder() {  
    }
  
    public PrefsComponent build() {  
      if (prefsModule == null) {
        this.prefsModule = new PrefsModule();
      }
      return new DaggerPrefsComponent(this);
    }
  
    public Builder prefsModule(PrefsModule prefsModule) {  
      if (prefsModule == null) {
        throw new NullPointerException("prefsModule");
      }
      this.prefsModule = prefsModule;
      return this;
    }
  }
}
