/*
 * Sets the presenter field of an activity from a presenter provider. injectMembers asks the
 * provider for a presenter on each call and hands it to the static injectPresenter, which can also
 * be called directly with a presenter already in hand.
 */
package com.beldebex.knext.ui.test.testPage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestPageActivity_MembersInjector implements MembersInjector<TestPageActivity> {
  private final Provider<TestPagePresenter> presenterProvider;

  public TestPageActivity_MembersInjector(Provider<TestPagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TestPageActivity> create(
      Provider<TestPagePresenter> presenterProvider) {
    return new TestPageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TestPageActivity instance) {
    // Pulls a value from the provider on every call; whether it is a new presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TestPageActivity instance, TestPagePresenter presenter) {
    instance.presenter = presenter;
  }
}
