/*
 * Fills the activity's presenter field from a Provider. injectMembers rejects a null activity with
 * a NullPointerException, while the static injectPresenter does the same assignment without that
 * check.
 */
package com.beldebex.knext.ui.devices.segments.segmentsEdit.advanced;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvancedSegmentEditActivity_MembersInjector implements MembersInjector<AdvancedSegmentEditActivity> {
  private final Provider<AdvancedSegmentEditPresenter> presenterProvider;

  public AdvancedSegmentEditActivity_MembersInjector(
      Provider<AdvancedSegmentEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdvancedSegmentEditActivity> create(
      Provider<AdvancedSegmentEditPresenter> presenterProvider) {
    return new AdvancedSegmentEditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdvancedSegmentEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes the value from provider.get(), so whether screens share one presenter
    // depends on the provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AdvancedSegmentEditActivity instance,
      Provider<AdvancedSegmentEditPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
