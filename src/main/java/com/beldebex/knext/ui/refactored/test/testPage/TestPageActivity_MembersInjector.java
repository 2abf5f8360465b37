/*
 * Gives TestPageActivity the presenter provider itself rather than a value or a Lazy. The activity
 * decides when and how often to call get(), and nothing here caches the result.
 */
package com.beldebex.knext.ui.refactored.test.testPage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestPageActivity_MembersInjector implements MembersInjector<TestPageActivity> {
  private final Provider<TestPagePresenter> presenterProvider;

  public TestPageActivity_MembersInjector(Provider<TestPagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TestPageActivity instance) {
    // Passing the raw provider means each get() follows that provider's own binding, so repeated
    // calls may yield distinct presenters.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static MembersInjector<TestPageActivity> create(
      Provider<TestPagePresenter> presenterProvider) {
    return new TestPageActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenterProvider(TestPageActivity instance,
      Provider<TestPagePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
