/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.evdeto.di.modules;

@dagger.Module
public class FragmentModule {
}
