/*
 * Builds SegmentIgmpEditorPresenter objects from a segment id string, a SegmentsInteractor and an
 * AndroidStringManager. get() reads each stored provider once and passes the three values to
 * newInstance, which calls the presenter constructor. The constructor and create only store the
 * providers.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.igmp;

import com.beldebex.knext.interactors.segments.SegmentsInteractor;
import com.beldebex.knext.managers.AndroidStringManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SegmentIgmpEditorPresenter_Factory implements Factory<SegmentIgmpEditorPresenter> {
  /**
   * A plain String binding: the id it yields goes to the presenter unchanged, so the segment the
   * editor works on is whatever this provider returns at get() time.
   */
  private final Provider<String> segmentIdProvider;

  private final Provider<SegmentsInteractor> segmentsInteractorProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  public SegmentIgmpEditorPresenter_Factory(Provider<String> segmentIdProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    this.segmentIdProvider = segmentIdProvider;
    this.segmentsInteractorProvider = segmentsInteractorProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
  }

  @Override
  public SegmentIgmpEditorPresenter get() {
    // Each call re-reads all three providers and builds a new presenter.
    return newInstance(segmentIdProvider.get(), segmentsInteractorProvider.get(), androidStringManagerProvider.get());
  }

  public static SegmentIgmpEditorPresenter_Factory create(Provider<String> segmentIdProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    return new SegmentIgmpEditorPresenter_Factory(segmentIdProvider, segmentsInteractorProvider, androidStringManagerProvider);
  }

  public static SegmentIgmpEditorPresenter newInstance(String segmentId,
      SegmentsInteractor segmentsInteractor, AndroidStringManager androidStringManager) {
    return new SegmentIgmpEditorPresenter(segmentId, segmentsInteractor, androidStringManager);
  }
}
