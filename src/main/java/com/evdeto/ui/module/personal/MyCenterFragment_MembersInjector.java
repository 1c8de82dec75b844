/*
 * Fills the dependency fields of a MyCenterFragment for Dagger. injectMembers first lets the
 * MyFragment injector set the inherited fields, then takes one value from each of seven providers:
 * navigator, rxCompenent, personalAPI and four preferences for fan count, follow count, balance
 * and avatar. create is a static factory that passes its arguments straight to the constructor.
 */
package com.evdeto.ui.module.personal;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.MyFragment;
import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCenterFragment_MembersInjector
    implements MembersInjector<MyCenterFragment> {
  private final MembersInjector<MyFragment> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<PersonalAPI> personalAPIProvider;
  /**
   * Two providers share the type Preference<Integer>; only the constructor parameter order tells
   * them apart, matching the FansNum and FocusNum qualifiers on the fragment's fields.
   */
  private final Provider<Preference<Integer>> pref_fansNumProvider;
  private final Provider<Preference<Integer>> pref_focusNumProvider;
  private final Provider<Preference<String>> avaiableBalanceProvider;
  private final Provider<Preference<String>> avatarProvider;

  public MyCenterFragment_MembersInjector(
      MembersInjector<MyFragment> supertypeInjector,
      Provider<Navigator> navigatorProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<PersonalAPI> personalAPIProvider,
      Provider<Preference<Integer>> pref_fansNumProvider,
      Provider<Preference<Integer>> pref_focusNumProvider,
      Provider<Preference<String>> avaiableBalanceProvider,
      Provider<Preference<String>> avatarProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert personalAPIProvider != null;
    this.personalAPIProvider = personalAPIProvider;
    assert pref_fansNumProvider != null;
    this.pref_fansNumProvider = pref_fansNumProvider;
    assert pref_focusNumProvider != null;
    this.pref_focusNumProvider = pref_focusNumProvider;
    assert avaiableBalanceProvider != null;
    this.avaiableBalanceProvider = avaiableBalanceProvider;
    assert avatarProvider != null;
    this.avatarProvider = avatarProvider;
  }

  @Override
  public void injectMembers(MyCenterFragment instance) {
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    // MyFragment's fields are injected first, then the fragment's own; each provider's get() is
    // called once per injection, so a new instance may come from providers that are not scoped.
    supertypeInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.personalAPI = personalAPIProvider.get();
    // Swapping these two providers would compile, because both are Preference<Integer>, but would
    // put fan and follow preferences in each other's fields.
    instance.pref_fansNum = pref_fansNumProvider.get();
    instance.pref_focusNum = pref_focusNumProvider.get();
    instance.avaiableBalance = avaiableBalanceProvider.get();
    instance.avatar = avatarProvider.get();
  }

  /**
   * Arguments must follow the same order as the constructor, since providers of the same type
   * cannot be told apart by the compiler.
   */
  public static MembersInjector<MyCenterFragment> create(
      MembersInjector<MyFragment> supertypeInjector,
      Provider<Navigator> navigatorProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<PersonalAPI> personalAPIProvider,
      Provider<Preference<Integer>> pref_fansNumProvider,
      Provider<Preference<Integer>> pref_focusNumProvider,
      Provider<Preference<String>> avaiableBalanceProvider,
      Provider<Preference<String>> avatarProvider) {  
    return new MyCenterFragment_MembersInjector(supertypeInjector, navigatorProvider, rxCompenentProvider, personalAPIProvider, pref_fansNumProvider, pref_focusNumProvider, avaiableBalanceProvider, avatarProvider);
  }
}
