/*
 * Fills a fans activity's injected fields from one Provider per field. Each injection sets the
 * base activity's members first and then this class's six fields. The static create method builds
 * the injector from the same providers.
 */
package com.evdeto.ui.module.mycenter;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFansListActivity_MembersInjector implements MembersInjector<MyFansListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PersonalAPI> personalAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxErr> rxErrProvider;
  private final Provider<Preference<Integer>> pref_fansNumProvider;
  private final Provider<Preference<Integer>> pref_focusNumProvider;

  /**
   * The asserts reject null arguments only when the JVM runs with assertions enabled; otherwise a
   * null provider shows up later as a NullPointerException in injectMembers.
   */
  public MyFansListActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<PersonalAPI> personalAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider,
      Provider<RxErr> rxErrProvider,
      Provider<Preference<Integer>> pref_fansNumProvider,
      Provider<Preference<Integer>> pref_focusNumProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert personalAPIProvider != null;
    this.personalAPIProvider = personalAPIProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert rxErrProvider != null;
    this.rxErrProvider = rxErrProvider;
    assert pref_fansNumProvider != null;
    this.pref_fansNumProvider = pref_fansNumProvider;
    assert pref_focusNumProvider != null;
    this.pref_focusNumProvider = pref_focusNumProvider;
  }

  @Override
  public void injectMembers(MyFansListActivity instance) {
    // A null activity fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members go first, so BaseActivity's fields are set before the subclass fields.
    supertypeInjector.injectMembers(instance);
    // Each field takes a fresh get() from its provider on every call; whether that returns a new
    // or a shared object depends on the provider's binding.
    instance.personalAPI = personalAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.rxErr = rxErrProvider.get();
    instance.pref_fansNum = pref_fansNumProvider.get();
    instance.pref_focusNum = pref_focusNumProvider.get();
  }

  /**
   * Factory that only forwards its arguments to the constructor, in the same order.
   */
  public static MembersInjector<MyFansListActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<PersonalAPI> personalAPIProvider, Provider<RxCompenent> rxCompenentProvider, Provider<Navigator> navigatorProvider, Provider<RxErr> rxErrProvider, Provider<Preference<Integer>> pref_fansNumProvider, Provider<Preference<Integer>> pref_focusNumProvider) {  
      return new MyFansListActivity_MembersInjector(supertypeInjector, personalAPIProvider, rxCompenentProvider, navigatorProvider, rxErrProvider, pref_fansNumProvider, pref_focusNumProvider);
  }
}
