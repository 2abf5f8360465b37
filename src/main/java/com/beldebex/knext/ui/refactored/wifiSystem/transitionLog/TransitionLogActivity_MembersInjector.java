/*
 * Gives a TransitionLogActivity its presenter by fetching one TransitionLogPresenter from the
 * provider and assigning it to the activity's presenter field.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.transitionLog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransitionLogActivity_MembersInjector implements MembersInjector<TransitionLogActivity> {
  private final Provider<TransitionLogPresenter> presenterProvider;

  public TransitionLogActivity_MembersInjector(
      Provider<TransitionLogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransitionLogActivity> create(
      Provider<TransitionLogPresenter> presenterProvider) {
    return new TransitionLogActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransitionLogActivity instance) {
    // The presenter is resolved at once during injection, so it already exists before the activity
    // first uses the field.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TransitionLogActivity instance,
      TransitionLogPresenter presenter) {
    instance.presenter = presenter;
  }
}
