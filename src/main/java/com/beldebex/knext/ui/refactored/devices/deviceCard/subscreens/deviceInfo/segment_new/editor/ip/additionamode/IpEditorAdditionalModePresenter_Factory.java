/*
 * Builds IpEditorAdditionalModePresenter instances from four providers: a segment id string, a
 * SegmentsInteractor, an AndroidStringManager and a DisplayStringHelper. get() pulls one value
 * from each provider and passes them to newInstance in the order the presenter constructor takes
 * them. The factory keeps no cache, so every get() call yields a new presenter. Whether those
 * presenters share dependencies depends on what each provider returns.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.additionamode;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.interactors.segments.SegmentsInteractor;
import com.beldebex.knext.managers.AndroidStringManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpEditorAdditionalModePresenter_Factory implements Factory<IpEditorAdditionalModePresenter> {
  private final Provider<String> segmentIdProvider;

  private final Provider<SegmentsInteractor> segmentsInteractorProvider;

  private final Provider<AndroidStringManager> stringsProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  public IpEditorAdditionalModePresenter_Factory(Provider<String> segmentIdProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<AndroidStringManager> stringsProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider) {
    this.segmentIdProvider = segmentIdProvider;
    this.segmentsInteractorProvider = segmentsInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
  }

  @Override
  public IpEditorAdditionalModePresenter get() {
    // Providers are read left to right on each call. A provider that throws stops construction
    // before the presenter exists.
    return newInstance(segmentIdProvider.get(), segmentsInteractorProvider.get(), stringsProvider.get(), displayStringHelperProvider.get());
  }

  public static IpEditorAdditionalModePresenter_Factory create(
      Provider<String> segmentIdProvider, Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<AndroidStringManager> stringsProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider) {
    return new IpEditorAdditionalModePresenter_Factory(segmentIdProvider, segmentsInteractorProvider, stringsProvider, displayStringHelperProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers that already hold the four
   * values.
   */
  public static IpEditorAdditionalModePresenter newInstance(String segmentId,
      SegmentsInteractor segmentsInteractor, AndroidStringManager strings,
      DisplayStringHelper displayStringHelper) {
    return new IpEditorAdditionalModePresenter(segmentId, segmentsInteractor, strings, displayStringHelper);
  }
}
