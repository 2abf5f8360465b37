/*
 * Creates RoamingEditorPresenter objects from four stored providers: segment id, device model,
 * segments interactor and an Android string manager. Construction and create only capture the
 * providers. get() resolves each provider once per call and forwards the values to newInstance,
 * the single spot that calls the presenter constructor.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.roaming;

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
    // Providers are resolved left to right, starting with segmentIdProvider. An exception from one
    // stops the rest, and each successful call returns a new presenter.
    return newInstance(segmentIdProvider.get(), deviceProvider.get(), segmentsInteractorProvider.get(), stringsProvider.get());
  }

  public static RoamingEditorPresenter_Factory create(
      Provider<String> segmentIdProvider, Provider<DeviceModel> deviceProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<AndroidStringManager> stringsProvider) {
    return new RoamingEditorPresenter_Factory(segmentIdProvider, deviceProvider, segmentsInteractorProvider, stringsProvider);
  }

  /**
   * The value from stringsProvider is received here as androidStringManager. This method also lets
   * a caller build a presenter from values it already has.
   */
  public static RoamingEditorPresenter newInstance(String segmentId, DeviceModel device,
      SegmentsInteractor segmentsInteractor, AndroidStringManager androidStringManager) {
    return new RoamingEditorPresenter(segmentId, device, segmentsInteractor, androidStringManager);
  }
}
