/*
 * Dagger member injector for the system notification list activity. It runs the base activity
 * injector, then fills the error handler field from its provider. The constructor only asserts
 * that both arguments are non-null, and injecting into a null activity throws a
 * NullPointerException.
 */
package com.evdeto.ui.module.social;

import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImSystemNotificationListActivity_MembersInjector implements MembersInjector<ImSystemNotificationListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<RxErr> rxErrProvider;

  public ImSystemNotificationListActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<RxErr> rxErrProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rxErrProvider != null;     
    this.rxErrProvider = rxErrProvider;
  }

  @Override
  public void injectMembers(ImSystemNotificationListActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
        supertypeInjector.injectMembers(instance);
    // Done after the base injection, so the base class fields are already in place when this field
    // is set.
    instance.rxErr = rxErrProvider.get();
  }

  public static MembersInjector<ImSystemNotificationListActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<RxErr> rxErrProvider) {   
    return new ImSystemNotificationListActivity_MembersInjector(supertypeInjector, rxErrProvider);
  }
}
