/*
 * Dagger members injector for FriendsDialogAdapter, a RecyclerView adapter over
 * FriendsDialogAdapter.ViewHolder. injectMembers runs the supertype injector for
 * RecyclerView.Adapter<FriendsDialogAdapter.ViewHolder> and then sets the navigator field from its
 * provider. create only wraps the constructor. The constructor's asserts reject null arguments
 * only when Java assertions are enabled.
 */
package com.evdeto.ui.module.social.adapter;

import android.support.v7.widget.RecyclerView;

import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsDialogAdapter_MembersInjector implements MembersInjector<FriendsDialogAdapter> {
  private final MembersInjector<RecyclerView.Adapter<FriendsDialogAdapter.ViewHolder>> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;

  public FriendsDialogAdapter_MembersInjector(MembersInjector<RecyclerView.Adapter<FriendsDialogAdapter.ViewHolder>> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(FriendsDialogAdapter instance) {
    // Rejects a null adapter before either dependency is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector is typed to the generic RecyclerView.Adapter with this adapter's
    // ViewHolder, matching the class the adapter extends.
    supertypeInjector.injectMembers(instance);
    // One provider get() per injection; the field is assigned only after the supertype injection
    // returns.
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<FriendsDialogAdapter> create(MembersInjector<RecyclerView.Adapter<FriendsDialogAdapter.ViewHolder>> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    return new FriendsDialogAdapter_MembersInjector(supertypeInjector, navigatorProvider);
  }
}
