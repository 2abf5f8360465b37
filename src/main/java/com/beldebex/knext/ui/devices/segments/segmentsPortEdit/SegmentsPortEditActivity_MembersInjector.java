/*
 * Supplies a SegmentsPortEditActivity with its presenter. The injector holds a Provider from
 * construction, and injectMembers writes one presenter from it into the activity's presenter
 * field.
 */
package com.beldebex.knext.ui.devices.segments.segmentsPortEdit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SegmentsPortEditActivity_MembersInjector implements MembersInjector<SegmentsPortEditActivity> {
  private final Provider<SegmentsPortEditPresenter> presenterProvider;

  public SegmentsPortEditActivity_MembersInjector(Provider<SegmentsPortEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SegmentsPortEditActivity> create(
      Provider<SegmentsPortEditPresenter> presenterProvider) {
    return new SegmentsPortEditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SegmentsPortEditActivity instance) {
    // A null activity is rejected before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same write as injectMembers, but the provider is passed on each call and instance is not
   * checked first.
   */
  public static void injectPresenter(
      SegmentsPortEditActivity instance, Provider<SegmentsPortEditPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
