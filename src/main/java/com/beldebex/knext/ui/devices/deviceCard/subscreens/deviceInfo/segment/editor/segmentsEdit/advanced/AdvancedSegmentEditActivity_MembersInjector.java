/*
 * Assigns the presenter field of the segment editor screen from a provider. injectMembers asks the
 * provider for a presenter on each call and writes it straight into the package-visible field
 * through injectPresenter.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced;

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
    // A fresh provider lookup happens per injected instance; whether it returns a shared presenter
    // depends on the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AdvancedSegmentEditActivity instance,
      AdvancedSegmentEditPresenter presenter) {
    instance.presenter = presenter;
  }
}
