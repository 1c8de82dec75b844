/*
 * Fills a ChallengeFragment's injected fields from providers, after first running the injector for
 * its MyFragment superclass. The providers are passed in once, through the constructor or create,
 * and kept. Each injectMembers call then draws a value from every provider and assigns it straight
 * to the fragment's package-visible fields.
 */
package com.evdeto.ui.module.personal;

import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.MyFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeFragment_MembersInjector
    implements MembersInjector<ChallengeFragment> {
  private final MembersInjector<MyFragment> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<ChallengeAPI> challengeAPIProvider;
  private final Provider<RxErr> rxErrProvider;

  public ChallengeFragment_MembersInjector(
      MembersInjector<MyFragment> supertypeInjector,
      Provider<Navigator> navigatorProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<ChallengeAPI> challengeAPIProvider,
      Provider<RxErr> rxErrProvider) {
    // These asserts run only when assertions are enabled. With them off, a null provider is stored
    // and fails only at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert challengeAPIProvider != null;
    this.challengeAPIProvider = challengeAPIProvider;
    assert rxErrProvider != null;
    this.rxErrProvider = rxErrProvider;
  }

  @Override
  public void injectMembers(ChallengeFragment instance) {
    // Rejects null before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, so MyFragment's fields are set before this class's
    // own four.
    supertypeInjector.injectMembers(instance);
    // get is called on every injection; whether the same instance comes back each time depends on
    // the provider.
    instance.navigator = navigatorProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.challengeAPI = challengeAPIProvider.get();
    instance.rxErr = rxErrProvider.get();
  }

  /**
   * Static factory taking the same arguments, with the same checks, as the constructor.
   */
  public static MembersInjector<ChallengeFragment> create(
      MembersInjector<MyFragment> supertypeInjector,
      Provider<Navigator> navigatorProvider, 
      Provider<RxCompenent> rxCompenentProvider, 
      Provider<ChallengeAPI> challengeAPIProvider, 
      Provider<RxErr> rxErrProvider) {  
    return new ChallengeFragment_MembersInjector(supertypeInjector, navigatorProvider, rxCompenentProvider, challengeAPIProvider, rxErrProvider);
  }
}
