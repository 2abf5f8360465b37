/*
 * Supplies CreateSegmentDialogPresenter instances to Dagger: get() takes a SegmentsInteractor and
 * an AndroidStringManager from their providers and passes them to the presenter's constructor
 * through newInstance.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.createsegment;

import com.beldebex.knext.interactors.segments.SegmentsInteractor;
import com.beldebex.knext.managers.AndroidStringManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateSegmentDialogPresenter_Factory implements Factory<CreateSegmentDialogPresenter> {
  private final Provider<SegmentsInteractor> segmentsInteractorProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  public CreateSegmentDialogPresenter_Factory(Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    this.segmentsInteractorProvider = segmentsInteractorProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
  }

  @Override
  public CreateSegmentDialogPresenter get() {
    // Every call reads both providers again and builds a new presenter, because this class keeps
    // no instance.
    return newInstance(segmentsInteractorProvider.get(), androidStringManagerProvider.get());
  }

  /**
   * Only stores the providers; no dependency is fetched until get() is called.
   */
  public static CreateSegmentDialogPresenter_Factory create(
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    return new CreateSegmentDialogPresenter_Factory(segmentsInteractorProvider, androidStringManagerProvider);
  }

  /**
   * Bypasses the providers and takes ready-made dependencies in the constructor's order:
   * interactor first, then string manager.
   */
  public static CreateSegmentDialogPresenter newInstance(SegmentsInteractor segmentsInteractor,
      AndroidStringManager androidStringManager) {
    return new CreateSegmentDialogPresenter(segmentsInteractor, androidStringManager);
  }
}
