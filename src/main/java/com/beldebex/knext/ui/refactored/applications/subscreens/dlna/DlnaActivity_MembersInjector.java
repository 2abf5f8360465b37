/*
 * Injects DlnaActivity with the Provider of its presenter itself, leaving the activity to call
 * get() whenever it needs a DlnaPresenter.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.dlna;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes"})
public final class DlnaActivity_MembersInjector implements MembersInjector<DlnaActivity> {
  private final Provider<DlnaPresenter> presenterProvider;

  public DlnaActivity_MembersInjector(Provider<DlnaPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DlnaActivity> create(Provider<DlnaPresenter> presenterProvider) {
    return new DlnaActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DlnaActivity instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(DlnaActivity instance,
      Provider<DlnaPresenter> presenterProvider) {
    // This is a plain field write, so presenterProvider must be visible to this package. Injecting
    // the same activity twice replaces the earlier provider.
    instance.presenterProvider = presenterProvider;
  }
}
