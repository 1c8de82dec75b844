/*
 * Dagger members injector that sets the navigator field of RongConversationBehaviorListener from a
 * Navigator provider each time injectMembers runs.
 */
package com.evdeto.data.im;

import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RongConversationBehaviorListener_MembersInjector implements MembersInjector<RongConversationBehaviorListener> {
  private final Provider<Navigator> navigatorProvider;

  public RongConversationBehaviorListener_MembersInjector(Provider<Navigator> navigatorProvider) {  
    // Checked only when Java assertions are enabled; otherwise a null provider fails at the get
    // call during injection.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<RongConversationBehaviorListener> create(Provider<Navigator> navigatorProvider) {  
    return new RongConversationBehaviorListener_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(RongConversationBehaviorListener instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
  }
}
