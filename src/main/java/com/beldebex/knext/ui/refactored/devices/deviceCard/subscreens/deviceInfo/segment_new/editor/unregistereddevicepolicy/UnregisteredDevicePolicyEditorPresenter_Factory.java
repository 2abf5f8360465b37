/*
 * Builds UnregisteredDevicePolicyEditorPresenter instances for Dagger from four providers: a
 * segment id string, a SegmentsInteractor, a DisplayStringHelper and an AndroidStringManager.
 * Unlike the other editor factories here, it takes no DeviceModel provider. The providers are kept
 * from construction. get reads each one and passes the results to newInstance, which calls the
 * presenter constructor, so every get produces a new presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.interactors.segments.SegmentsInteractor;
import com.beldebex.knext.managers.AndroidStringManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnregisteredDevicePolicyEditorPresenter_Factory implements Factory<UnregisteredDevicePolicyEditorPresenter> {
  private final Provider<String> segmentIdProvider;

  private final Provider<SegmentsInteractor> segmentsInteractorProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  public UnregisteredDevicePolicyEditorPresenter_Factory(Provider<String> segmentIdProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    this.segmentIdProvider = segmentIdProvider;
    this.segmentsInteractorProvider = segmentsInteractorProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
  }

  @Override
  public UnregisteredDevicePolicyEditorPresenter get() {
    // Each call reads the providers once, in constructor order. If a provider throws, the
    // exception propagates and no presenter is returned.
    return newInstance(segmentIdProvider.get(), segmentsInteractorProvider.get(), displayStringHelperProvider.get(), androidStringManagerProvider.get());
  }

  public static UnregisteredDevicePolicyEditorPresenter_Factory create(
      Provider<String> segmentIdProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    return new UnregisteredDevicePolicyEditorPresenter_Factory(segmentIdProvider, segmentsInteractorProvider, displayStringHelperProvider, androidStringManagerProvider);
  }

  /**
   * Builds a presenter straight from values, skipping providers. The argument order must stay in
   * step with the presenter constructor.
   */
  public static UnregisteredDevicePolicyEditorPresenter newInstance(String segmentId,
      SegmentsInteractor segmentsInteractor, DisplayStringHelper displayStringHelper,
      AndroidStringManager androidStringManager) {
    return new UnregisteredDevicePolicyEditorPresenter(segmentId, segmentsInteractor, displayStringHelper, androidStringManager);
  }
}
