/*
 * Hands DlnaActivity the presenter provider itself rather than a presenter or a caching wrapper.
 * The activity therefore decides when, and how often, a DlnaPresenter is obtained.
 */
package com.beldebex.knext.ui.applications.subscreens.dlna;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DlnaActivity_MembersInjector implements MembersInjector<DlnaActivity> {
  private final  Provider<DlnaPresenter> presenterProvider;

  public DlnaActivity_MembersInjector(Provider<DlnaPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DlnaActivity> create(Provider<DlnaPresenter> presenterProvider) {
    return new DlnaActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DlnaActivity instance) {
    // No DoubleCheck wrapper is added here, so each get the activity makes may yield a new
    // DlnaPresenter unless the provider is scoped.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(DlnaActivity instance,
      Provider<DlnaPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
