/*
 * Fills the activity's presenter field from a Provider. The instance method rejects a null
 * activity with NullPointerException, while the static injectPresenter assigns without that check.
 * Each call takes a fresh value from the provider.
 */
package com.beldebex.knext.ui.devices.segments.segmentsWifiEdit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SegmentWifiEditActivity_MembersInjector implements MembersInjector<SegmentWifiEditActivity> {
  private final Provider<SegmentWifiEditPresenter> presenterProvider;

  public SegmentWifiEditActivity_MembersInjector(Provider<SegmentWifiEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SegmentWifiEditActivity> create(Provider<SegmentWifiEditPresenter> presenterProvider) {
    return new SegmentWifiEditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SegmentWifiEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SegmentWifiEditActivity instance, Provider<SegmentWifiEditPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
