/*
 * Builds IpEditorAdditionalModePresenter from three providers: a segment id string, the segments
 * interactor and the string manager. get() pulls one value from each provider and hands them to
 * newInstance, which calls the constructor in that same argument order.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.additionamode;

import com.beldebex.knext.interactors.segments.SegmentsInteractor;
import com.beldebex.knext.managers.AndroidStringManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpEditorAdditionalModePresenter_Factory implements Factory<IpEditorAdditionalModePresenter> {
  private final Provider<String> segmentIdProvider;

  private final Provider<SegmentsInteractor> segmentsInteractorProvider;

  private final Provider<AndroidStringManager> stringsProvider;

  public IpEditorAdditionalModePresenter_Factory(Provider<String> segmentIdProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<AndroidStringManager> stringsProvider) {
    this.segmentIdProvider = segmentIdProvider;
    this.segmentsInteractorProvider = segmentsInteractorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public IpEditorAdditionalModePresenter get() {
    // Nothing is cached here: every call asks each provider again, in the order segment id,
    // interactor, strings, and returns a new presenter.
    return newInstance(segmentIdProvider.get(), segmentsInteractorProvider.get(), stringsProvider.get());
  }

  public static IpEditorAdditionalModePresenter_Factory create(Provider<String> segmentIdProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<AndroidStringManager> stringsProvider) {
    return new IpEditorAdditionalModePresenter_Factory(segmentIdProvider, segmentsInteractorProvider, stringsProvider);
  }

  /**
   * Lets a caller that already holds the three values build a presenter without any providers.
   */
  public static IpEditorAdditionalModePresenter newInstance(String segmentId,
      SegmentsInteractor segmentsInteractor, AndroidStringManager strings) {
    return new IpEditorAdditionalModePresenter(segmentId, segmentsInteractor, strings);
  }
}
