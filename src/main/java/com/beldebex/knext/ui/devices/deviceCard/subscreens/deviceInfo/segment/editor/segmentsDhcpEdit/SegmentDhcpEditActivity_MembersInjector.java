/*
 * Dagger members injector that sets the presenter field of SegmentDhcpEditActivity. injectMembers
 * takes one instance from the provider per call and passes it to injectPresenter, which writes the
 * protected field directly because both classes share a package.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsDhcpEdit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SegmentDhcpEditActivity_MembersInjector implements MembersInjector<SegmentDhcpEditActivity> {
  private final Provider<SegmentDhcpEditPresenter> presenterProvider;

  public SegmentDhcpEditActivity_MembersInjector(
      Provider<SegmentDhcpEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SegmentDhcpEditActivity> create(
      Provider<SegmentDhcpEditPresenter> presenterProvider) {
    return new SegmentDhcpEditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SegmentDhcpEditActivity instance) {
    // Whether each get() gives a new presenter depends on how the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SegmentDhcpEditActivity instance,
      SegmentDhcpEditPresenter presenter) {
    instance.presenter = presenter;
  }
}
