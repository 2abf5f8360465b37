/*
 * Builds RoamingEditorPresenter instances for Dagger from four providers: a segment id string, a
 * DeviceModel, a SegmentsInteractor and an AndroidStringManager. The providers are stored at
 * construction. get reads each one once and forwards the values to newInstance, which calls the
 * presenter constructor directly.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.roaming;

import com.beldebex.knext.interactors.segments.SegmentsInteractor;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoamingEditorPresenter_Factory implements Factory<RoamingEditorPresenter> {
  private final Provider<String> segmentIdProvider;

  private final Provider<DeviceModel> deviceProvider;

  private final Provider<SegmentsInteractor> segmentsInteractorProvider;

  private final Provider<AndroidStringManager> stringsProvider;

  public RoamingEditorPresenter_Factory(Provider<String> segmentIdProvider,
      Provider<DeviceModel> deviceProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<AndroidStringManager> stringsProvider) {
    this.segmentIdProvider = segmentIdProvider;
    this.deviceProvider = deviceProvider;
    this.segmentsInteractorProvider = segmentsInteractorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public RoamingEditorPresenter get() {
    // Nothing is cached: every call re-reads all four providers in constructor order and returns a
    // new presenter. Any scoping lives in the providers.
    return newInstance(segmentIdProvider.get(), deviceProvider.get(), segmentsInteractorProvider.get(), stringsProvider.get());
  }

  public static RoamingEditorPresenter_Factory create(Provider<String> segmentIdProvider,
      Provider<DeviceModel> deviceProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<AndroidStringManager> stringsProvider) {
    return new RoamingEditorPresenter_Factory(segmentIdProvider, deviceProvider, segmentsInteractorProvider, stringsProvider);
  }

  /**
   * Takes plain values instead of providers, so a presenter can be built without any Provider
   * wrappers. The parameter order mirrors the presenter constructor.
   */
  public static RoamingEditorPresenter newInstance(String segmentId, DeviceModel device,
      SegmentsInteractor segmentsInteractor, AndroidStringManager strings) {
    return new RoamingEditorPresenter(segmentId, device, segmentsInteractor, strings);
  }
}
