/*
 * Fills the presenter field of SegmentEditActivity from a Provider. injectMembers asks the
 * provider for a presenter on each call and assigns it to the package-visible field through
 * injectPresenter.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SegmentEditActivity_MembersInjector implements MembersInjector<SegmentEditActivity> {
  private final Provider<SegmentEditPresenter> presenterProvider;

  public SegmentEditActivity_MembersInjector(Provider<SegmentEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SegmentEditActivity> create(
      Provider<SegmentEditPresenter> presenterProvider) {
    return new SegmentEditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SegmentEditActivity instance) {
    // A fresh get() runs on each injection, so whether activities share one presenter depends on
    // the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SegmentEditActivity instance,
      SegmentEditPresenter presenter) {
    instance.presenter = presenter;
  }
}
