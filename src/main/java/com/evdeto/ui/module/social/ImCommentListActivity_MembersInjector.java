/*
 * Fills the injectable fields of ImCommentListActivity for Dagger. injectMembers rejects a null
 * instance, runs the BaseActivity injector first and then sets rxErr from its provider, so base
 * fields are ready before the subclass field. create is the static factory that builds the
 * injector from the two dependencies.
 */
package com.evdeto.ui.module.social;

import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImCommentListActivity_MembersInjector implements MembersInjector<ImCommentListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<RxErr> rxErrProvider;

  public ImCommentListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<RxErr> rxErrProvider) {
    // These null checks run only when assertions are enabled, so otherwise a null dependency
    // surfaces later, at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rxErrProvider != null;
    this.rxErrProvider = rxErrProvider;
  }

  @Override
  public void injectMembers(ImCommentListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected before rxErr, keeping superclass state set first.
    supertypeInjector.injectMembers(instance);
    instance.rxErr = rxErrProvider.get();
  }

  public static MembersInjector<ImCommentListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<RxErr> rxErrProvider) {
    return new ImCommentListActivity_MembersInjector(supertypeInjector, rxErrProvider);
  }
}
