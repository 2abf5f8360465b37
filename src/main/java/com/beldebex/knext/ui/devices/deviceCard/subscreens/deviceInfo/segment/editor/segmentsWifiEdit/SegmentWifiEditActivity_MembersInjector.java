/*
 * A Dagger members injector that fills the activity's presenter field from a provider. create
 * wraps the provider; injectMembers asks it for a presenter on each call and assigns it through
 * injectPresenter. injectPresenter writes the field directly, so the field must not be private.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsWifiEdit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SegmentWifiEditActivity_MembersInjector implements MembersInjector<SegmentWifiEditActivity> {
  private final Provider<SegmentWifiEditPresenter> presenterProvider;

  public SegmentWifiEditActivity_MembersInjector(Provider<SegmentWifiEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SegmentWifiEditActivity> create(
      Provider<SegmentWifiEditPresenter> presenterProvider) {
    return new SegmentWifiEditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SegmentWifiEditActivity instance) {
    // Whether each call gets a new presenter depends on how the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SegmentWifiEditActivity instance, SegmentWifiEditPresenter presenter) {
    instance.presenter = presenter;
  }
}
