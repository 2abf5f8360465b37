/*
 * Supplies SegmentEditActivity with its presenter. injectMembers and the static injectPresenter
 * both take a value from the Provider and store it in the activity's presenter field, and create
 * wraps a Provider in a new injector. injectMembers rejects a null activity with a
 * NullPointerException.
 */
package com.beldebex.knext.ui.devices.segments.segmentsEdit;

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
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check on the activity.
   */
  public static void injectPresenter(SegmentEditActivity instance,
      Provider<SegmentEditPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
