/*
 * Builds an RxComponent that keeps nothing from its builder, yet build() still demands an
 * RxModule.
 */
package com.evdeto.di.components;

import com.evdeto.di.modules.RxModule;

@SuppressWarnings("unchecked")
public final class DaggerRxComponent implements RxComponent {
  private DaggerRxComponent(Builder builder) {  
    assert builder != null;
  }

  public static Builder builder() {  
    return new Builder();
  }

  public static final class Builder {
    private RxModule rxModule;
  
    private Builder() {  
    }
  
    /**
     * Throws IllegalStateException when rxModule was never set, since this builder, unlike the
     * prefs one, has no default module.
     */
    public RxComponent build() {  
      if (rxModule == null) {
        throw new IllegalStateException("rxModule must be set");
      }
      return new DaggerRxComponent(this);
    }
  
    public Builder rxModule(RxModule rxModule) {  
      if (rxModule == null) {
        throw new NullPointerException("rxModule");
      }
      this.rxModule = rxModule;
      return this;
    }
  }
}
