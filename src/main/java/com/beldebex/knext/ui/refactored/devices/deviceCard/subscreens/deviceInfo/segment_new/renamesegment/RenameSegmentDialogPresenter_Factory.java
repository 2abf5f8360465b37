/*
 * Builds RenameSegmentDialogPresenter instances for Dagger from three providers: a segment id
 * string, a SegmentsInteractor and an AndroidStringManager. get() takes one value from each and
 * passes them to the presenter's constructor through newInstance.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.renamesegment;

import com.beldebex.knext.interactors.segments.SegmentsInteractor;
import com.beldebex.knext.managers.AndroidStringManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenameSegmentDialogPresenter_Factory implements Factory<RenameSegmentDialogPresenter> {
  /**
   * The segment id is resolved through the injection graph like any other dependency, so a String
   * binding must be reachable wherever this factory is used.
   */
  private final Provider<String> segmentIdProvider;

  private final Provider<SegmentsInteractor> segmentsInteractorProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  public RenameSegmentDialogPresenter_Factory(Provider<String> segmentIdProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    this.segmentIdProvider = segmentIdProvider;
    this.segmentsInteractorProvider = segmentsInteractorProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
  }

  @Override
  public RenameSegmentDialogPresenter get() {
    // All three providers are read again on each call and a new presenter is built, since no
    // instance is kept here.
    return newInstance(segmentIdProvider.get(), segmentsInteractorProvider.get(), androidStringManagerProvider.get());
  }

  public static RenameSegmentDialogPresenter_Factory create(
      Provider<String> segmentIdProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    return new RenameSegmentDialogPresenter_Factory(segmentIdProvider, segmentsInteractorProvider, androidStringManagerProvider);
  }

  /**
   * The id comes first, then the interactor, then the string manager, matching the constructor;
   * nothing here checks the id, so an empty or null value is passed on as it is.
   */
  public static RenameSegmentDialogPresenter newInstance(String segmentId,
      SegmentsInteractor segmentsInteractor, AndroidStringManager androidStringManager) {
    return new RenameSegmentDialogPresenter(segmentId, segmentsInteractor, androidStringManager);
  }
}
