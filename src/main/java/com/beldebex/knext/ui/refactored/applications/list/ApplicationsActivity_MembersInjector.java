/*
 * Hands ApplicationsActivity the Provider of its presenter rather than a built presenter, so the
 * activity itself decides when to call get(). A caller builds the injector with create() and then
 * calls injectMembers() on each activity instance.
 */
package com.beldebex.knext.ui.refactored.applications.list;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes"})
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
    // This is a plain field write, so presenterProvider must stay non-private and the activity
    // must stay in this package.
    instance.presenterProvider = presenterProvider;
  }
}
