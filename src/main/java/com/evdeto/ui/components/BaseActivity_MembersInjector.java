/*
 * Fills the injectable fields of a BaseActivity from one Provider per field, after first handing
 * the same instance to the injector for AppCompatActivity. The constructor and the static create
 * factory take the same twenty-one arguments in the same order and keep them in final fields.
 * injectMembers then reads each of the twenty providers once per call and writes the result
 * straight into the activity. Sixteen targets are string preferences and two are integer
 * preferences; the others are the app container and the view lifecycle helper.
 */
package com.evdeto.ui.components;

import android.support.v7.app.AppCompatActivity;

import com.evdeto.ui.AppContainer;
import com.evdeto.ui.misc.ViewOnLifecycle;
import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Injector for the superclass, applied before any of the providers below are read.
   */
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<AppContainer> appContainerProvider;
  private final Provider<ViewOnLifecycle> viewOnLifecycleProvider;
  private final Provider<Preference<String>> userIdProvider;
  private final Provider<Preference<String>> unionTypeProvider;
  private final Provider<Preference<String>> availableBalanceProvider;
  private final Provider<Preference<String>> sidProvider;
  private final Provider<Preference<String>> userTypeProvider;
  private final Provider<Preference<String>> userNameProvider;
  private final Provider<Preference<String>> avatarProvider;
  private final Provider<Preference<String>> prefSexProvider;
  private final Provider<Preference<String>> mobilePhoneProvider;
  private final Provider<Preference<String>> heightProvider;
  private final Provider<Preference<String>> weightProvider;
  private final Provider<Preference<String>> birthdayProvider;
  private final Provider<Preference<String>> imTokenProvider;
  private final Provider<Preference<String>> prefAddressProvider;
  private final Provider<Preference<String>> gmtCreatedProvider;
  private final Provider<Preference<String>> gmtModifiedProvider;
  private final Provider<Preference<Integer>> fansNumProvider;
  private final Provider<Preference<Integer>> focusNumProvider;

  public BaseActivity_MembersInjector(MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<AppContainer> appContainerProvider,
      Provider<ViewOnLifecycle> viewOnLifecycleProvider,
      Provider<Preference<String>> userIdProvider,
      Provider<Preference<String>> unionTypeProvider,
      Provider<Preference<String>> availableBalanceProvider,
      Provider<Preference<String>> sidProvider,
      Provider<Preference<String>> userTypeProvider,
      Provider<Preference<String>> userNameProvider,
      Provider<Preference<String>> avatarProvider,
      Provider<Preference<String>> prefSexProvider,
      Provider<Preference<String>> mobilePhoneProvider,
      Provider<Preference<String>> heightProvider,
      Provider<Preference<String>> weightProvider,
      Provider<Preference<String>> birthdayProvider,
      Provider<Preference<String>> imTokenProvider,
      Provider<Preference<String>> prefAddressProvider,
      Provider<Preference<String>> gmtCreatedProvider,
      Provider<Preference<String>> gmtModifiedProvider,
      Provider<Preference<Integer>> fansNumProvider,
      Provider<Preference<Integer>> focusNumProvider) {
    // Java checks assert statements only when assertions are enabled at run time. With them off, a
    // null argument is stored as is and fails later as a NullPointerException at that provider's
    // get() call in injectMembers, after the fields before it are already set.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert appContainerProvider != null;
    this.appContainerProvider = appContainerProvider;
    assert viewOnLifecycleProvider != null;
    this.viewOnLifecycleProvider = viewOnLifecycleProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert unionTypeProvider != null;
    this.unionTypeProvider = unionTypeProvider;
    assert availableBalanceProvider != null;
    this.availableBalanceProvider = availableBalanceProvider;
    assert sidProvider != null;
    this.sidProvider = sidProvider;
    assert userTypeProvider != null;
    this.userTypeProvider = userTypeProvider;
    assert userNameProvider != null;
    this.userNameProvider = userNameProvider;
    assert avatarProvider != null;
    this.avatarProvider = avatarProvider;
    assert prefSexProvider != null;
    this.prefSexProvider = prefSexProvider;
    assert mobilePhoneProvider != null;
    this.mobilePhoneProvider = mobilePhoneProvider;
    assert heightProvider != null;
    this.heightProvider = heightProvider;
    assert weightProvider != null;
    this.weightProvider = weightProvider;
    assert birthdayProvider != null;
    this.birthdayProvider = birthdayProvider;
    assert imTokenProvider != null;
    this.imTokenProvider = imTokenProvider;
    assert prefAddressProvider != null;
    this.prefAddressProvider = prefAddressProvider;
    assert gmtCreatedProvider != null;
    this.gmtCreatedProvider = gmtCreatedProvider;
    assert gmtModifiedProvider != null;
    this.gmtModifiedProvider = gmtModifiedProvider;
    assert fansNumProvider != null;
    this.fansNumProvider = fansNumProvider;
    assert focusNumProvider != null;
    this.focusNumProvider = focusNumProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Checked before anything else, so a null instance fails with this message before the
    // supertype injector or any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members come first, then this class's fields, in the same order as the
    // constructor's parameters.
    supertypeInjector.injectMembers(instance);
    // get() is called again on every injection, so whether two activities receive the same
    // AppContainer or Preference object depends on how each provider is scoped, not on this class.
    instance.appContainer = appContainerProvider.get();
    instance.viewOnLifecycle = viewOnLifecycleProvider.get();
    // The preference providers yield Preference objects, not the stored strings, so the activity
    // reads and writes the values through them later. Assigning the fields directly from this
    // class needs them to be non-private in BaseActivity.
    instance.userId = userIdProvider.get();
    instance.unionType = unionTypeProvider.get();
    instance.availableBalance = availableBalanceProvider.get();
    instance.sid = sidProvider.get();
    instance.userType = userTypeProvider.get();
    instance.userName = userNameProvider.get();
    instance.avatar = avatarProvider.get();
    instance.prefSex = prefSexProvider.get();
    instance.mobilePhone = mobilePhoneProvider.get();
    instance.height = heightProvider.get();
    instance.weight = weightProvider.get();
    instance.birthday = birthdayProvider.get();
    instance.imToken = imTokenProvider.get();
    instance.prefAddress = prefAddressProvider.get();
    instance.gmtCreated = gmtCreatedProvider.get();
    instance.gmtModified = gmtModifiedProvider.get();
    instance.fansNum = fansNumProvider.get();
    instance.focusNum = focusNumProvider.get();
  }

  /**
   * Static factory that only forwards its arguments to the constructor and returns the result
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<BaseActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<AppContainer> appContainerProvider,
      Provider<ViewOnLifecycle> viewOnLifecycleProvider,
      Provider<Preference<String>> userIdProvider,
      Provider<Preference<String>> unionTypeProvider,
      Provider<Preference<String>> availableBalanceProvider,
      Provider<Preference<String>> sidProvider,
      Provider<Preference<String>> userTypeProvider,
      Provider<Preference<String>> userNameProvider,
      Provider<Preference<String>> avatarProvider,
      Provider<Preference<String>> prefSexProvider,
      Provider<Preference<String>> mobilePhoneProvider,
      Provider<Preference<String>> heightProvider,
      Provider<Preference<String>> weightProvider,
      Provider<Preference<String>> birthdayProvider,
      Provider<Preference<String>> imTokenProvider,
      Provider<Preference<String>> prefAddressProvider,
      Provider<Preference<String>> gmtCreatedProvider,
      Provider<Preference<String>> gmtModifiedProvider,
      Provider<Preference<Integer>> fansNumProvider,
      Provider<Preference<Integer>> focusNumProvider) {
    // Arguments are matched purely by position. Sixteen of them share the type
    // Provider<Preference<String>>, so swapping two would still compile but would inject one
    // preference into the other's field.
    return new BaseActivity_MembersInjector(supertypeInjector, appContainerProvider,
        viewOnLifecycleProvider, userIdProvider, unionTypeProvider, availableBalanceProvider,
        sidProvider, userTypeProvider, userNameProvider, avatarProvider, prefSexProvider,
        mobilePhoneProvider, heightProvider, weightProvider, birthdayProvider, imTokenProvider,
        prefAddressProvider, gmtCreatedProvider, gmtModifiedProvider, fansNumProvider,
        focusNumProvider);
  }
}
