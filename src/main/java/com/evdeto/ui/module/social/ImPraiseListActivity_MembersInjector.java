/*
 * Dagger member injector for the praise list activity. It first runs the base activity injector,
 * then sets the error handler field from its provider. The constructor checks both collaborators
 * only with assertions, and injecting into a null instance throws an exception.
 */
package com.evdeto.ui.module.social;

import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImPraiseListActivity_MembersInjector implements MembersInjector<ImPraiseListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<RxErr> rxErrProvider;

  public ImPraiseListActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<RxErr> rxErrProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rxErrProvider != null;     
    this.rxErrProvider = rxErrProvider;
  }

  @Override
  public void injectMembers(ImPraiseListActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
        // The base class fields are filled first, so the subclass field is set on an activity
        // whose base is already injected.
        supertypeInjector.injectMembers(instance);
    instance.rxErr = rxErrProvider.get();
  }

  public static MembersInjector<ImPraiseListActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<RxErr> rxErrProvider) {   
    return new ImPraiseListActivity_MembersInjector(supertypeInjector, rxErrProvider);
  }
}
