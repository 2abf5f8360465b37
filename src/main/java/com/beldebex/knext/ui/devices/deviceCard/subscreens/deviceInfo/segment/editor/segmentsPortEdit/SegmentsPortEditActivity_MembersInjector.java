/*
 * Dagger members injector that fills the screen's presenter field from a provider. injectMembers
 * asks the provider for a presenter on every call. The static injectPresenter assigns it straight
 * to the field, which is why that field cannot be private.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsPortEdit;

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
    // Whether each call gets a new presenter or a shared one depends on the scope the provider was
    // built with.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SegmentsPortEditActivity instance,
      SegmentsPortEditPresenter presenter) {
    instance.presenter = presenter;
  }
}
