/*
 * Builds RenameSegmentDialogPresenter instances for Dagger from three dependencies. The
 * constructor and create only store the providers, and nothing is resolved until get runs. get
 * pulls the segment id, the SegmentsInteractor and the AndroidStringManager from their providers
 * and passes them to newInstance, which calls the presenter constructor in that same order.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.renamesegment;

import com.beldebex.knext.interactors.segments.SegmentsInteractor;
import com.beldebex.knext.managers.AndroidStringManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenameSegmentDialogPresenter_Factory implements Factory<RenameSegmentDialogPresenter> {
  /**
   * The segment id comes from a plain String binding, so the component owning this factory must
   * bind a String here.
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
    // Every call resolves all three providers again, so unscoped dependencies differ between
    // presenters. The argument order must match newInstance's parameters.
    return newInstance(segmentIdProvider.get(), segmentsInteractorProvider.get(), androidStringManagerProvider.get());
  }

  public static RenameSegmentDialogPresenter_Factory create(
      Provider<String> segmentIdProvider, Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    return new RenameSegmentDialogPresenter_Factory(segmentIdProvider, segmentsInteractorProvider, androidStringManagerProvider);
  }

  /**
   * Static path that builds the presenter from ready values without going through providers.
   */
  public static RenameSegmentDialogPresenter newInstance(String segmentId,
      SegmentsInteractor segmentsInteractor, AndroidStringManager androidStringManager) {
    return new RenameSegmentDialogPresenter(segmentId, segmentsInteractor, androidStringManager);
  }
}
