package com.evdeto.di;

/**
 * interface of use the component
 */
public interface HasComponent<C> {
    /**
     * Returns the component of type C that the implementer holds.
     */
    C getComponent();
}
