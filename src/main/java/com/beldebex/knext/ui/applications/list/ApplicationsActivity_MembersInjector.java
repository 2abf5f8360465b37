/*
 * Fills the presenterProvider field of an ApplicationsActivity with the provider this injector was
 * built with, not with a presenter, so the activity decides when and how often to call get on it.
 */
package com.beldebex.knext.ui.applications.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationsActivity_MembersInjector implements MembersInjector<ApplicationsActivity> {
  private final Provider<ApplicationsPresenter> presenterProvider;

  public ApplicationsActivity_MembersInjector(Provider<ApplicationsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ApplicationsActivity> create(
      Provider<ApplicationsPresenter> presenterProvider) {
    return new ApplicationsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ApplicationsActivity instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(ApplicationsActivity instance,
      Provider<ApplicationsPresenter> presenterProvider) {
    // Writes the field directly, so presenterProvider must be visible from this package, not
    // private.
    instance.presenterProvider = presenterProvider;
  }
}
