/*
 * Supplies a TransitionLogActivity with its presenter. injectMembers pulls one presenter from the
 * provider and hands it to injectPresenter, which assigns the activity's presenter field.
 */
package com.beldebex.knext.ui.wifiSystem.transitionLog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransitionLogActivity_MembersInjector implements MembersInjector<TransitionLogActivity> {
  private final Provider<TransitionLogPresenter> presenterProvider;

  public TransitionLogActivity_MembersInjector(Provider<TransitionLogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransitionLogActivity> create(
      Provider<TransitionLogPresenter> presenterProvider) {
    return new TransitionLogActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransitionLogActivity instance) {
    // get() runs on every injection, so whether two activities share a presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TransitionLogActivity instance,
      TransitionLogPresenter presenter) {
    instance.presenter = presenter;
  }
}
