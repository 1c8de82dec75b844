/*
 * Fills CommentActivity's injected fields. The constructor keeps one injector for the BaseActivity
 * supertype plus one Provider per field. injectMembers lets the supertype injector fill the
 * inherited fields before assigning each of the activity's five @Inject fields from its provider.
 * create is a static factory that builds the same object.
 */
package com.evdeto.ui.module.rank;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.RankAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentActivity_MembersInjector implements MembersInjector<CommentActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<RankAPI> rankAPIProvider;
  private final Provider<RxErr> rxErrProvider;
  private final Provider<PersonalAPI> personalAPIProvider;

  public CommentActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<Navigator> navigatorProvider, Provider<RxCompenent> rxCompenentProvider,
      Provider<RankAPI> rankAPIProvider, Provider<RxErr> rxErrProvider,
      Provider<PersonalAPI> personalAPIProvider) {
    // These asserts are active only with assertions enabled. Otherwise a null provider surfaces
    // later, when injectMembers calls get() on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert rankAPIProvider != null;
    this.rankAPIProvider = rankAPIProvider;
    assert rxErrProvider != null;
    this.rxErrProvider = rxErrProvider;
    assert personalAPIProvider != null;
    this.personalAPIProvider = personalAPIProvider;
  }

  @Override
  public void injectMembers(CommentActivity instance) {
    // A null target fails here with a descriptive NullPointerException before any field is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection runs first, so BaseActivity's fields are set before these subclass
    // fields. Each get() call supplies the value for this one injection only.
    supertypeInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.rankAPI = rankAPIProvider.get();
    instance.rxErr = rxErrProvider.get();
    instance.personalAPI = personalAPIProvider.get();
  }

  /**
   * Same argument order as the constructor, so callers can build the injector through a static
   * factory.
   */
  public static MembersInjector<CommentActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<Navigator> navigatorProvider,
      Provider<RxCompenent> rxCompenentProvider, Provider<RankAPI> rankAPIProvider,
      Provider<RxErr> rxErrProvider, Provider<PersonalAPI> personalAPIProvider) {
    return new CommentActivity_MembersInjector(supertypeInjector, navigatorProvider,
        rxCompenentProvider, rankAPIProvider, rxErrProvider, personalAPIProvider);
  }
}
