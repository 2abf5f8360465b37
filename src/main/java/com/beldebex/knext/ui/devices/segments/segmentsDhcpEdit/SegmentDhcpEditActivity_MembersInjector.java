/*
 * Dagger member injector that assigns the activity's presenter field from a Provider, calling
 * get() once per injection; the field is protected, so this class in the same package can set it
 * directly.
 */
package com.beldebex.knext.ui.devices.segments.segmentsDhcpEdit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SegmentDhcpEditActivity_MembersInjector
    implements MembersInjector<SegmentDhcpEditActivity> {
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
    // A null target fails with NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that sets only the presenter, without the null check.
   */
  public static void injectPresenter(
      SegmentDhcpEditActivity instance, Provider<SegmentDhcpEditPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
