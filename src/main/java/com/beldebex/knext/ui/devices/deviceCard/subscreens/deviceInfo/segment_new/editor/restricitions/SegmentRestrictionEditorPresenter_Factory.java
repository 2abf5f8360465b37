/*
 * Creates SegmentRestrictionEditorPresenter objects from four providers: segment id, device model,
 * segments interactor and an Android string manager. The constructor and create only keep the
 * providers. Each get() resolves them and calls newInstance, and newInstance is where the
 * presenter constructor is called.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.restricitions;

import com.beldebex.knext.interactors.segments.SegmentsInteractor;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SegmentRestrictionEditorPresenter_Factory implements Factory<SegmentRestrictionEditorPresenter> {
  private final Provider<String> segmentIdProvider;

  private final Provider<DeviceModel> deviceProvider;

  private final Provider<SegmentsInteractor> segmentsInteractorProvider;

  private final Provider<AndroidStringManager> stringsProvider;

  public SegmentRestrictionEditorPresenter_Factory(Provider<String> segmentIdProvider,
      Provider<DeviceModel> deviceProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<AndroidStringManager> stringsProvider) {
    this.segmentIdProvider = segmentIdProvider;
    this.deviceProvider = deviceProvider;
    this.segmentsInteractorProvider = segmentsInteractorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public SegmentRestrictionEditorPresenter get() {
    // Providers are resolved in argument order. Each get() builds a new presenter, and no
    // providers are touched before this call.
    return newInstance(segmentIdProvider.get(), deviceProvider.get(), segmentsInteractorProvider.get(), stringsProvider.get());
  }

  public static SegmentRestrictionEditorPresenter_Factory create(
      Provider<String> segmentIdProvider, Provider<DeviceModel> deviceProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<AndroidStringManager> stringsProvider) {
    return new SegmentRestrictionEditorPresenter_Factory(segmentIdProvider, deviceProvider, segmentsInteractorProvider, stringsProvider);
  }

  /**
   * The value from stringsProvider arrives here as androidStringManager. Callers holding resolved
   * values can use this method to skip the providers entirely.
   */
  public static SegmentRestrictionEditorPresenter newInstance(String segmentId,
      DeviceModel device, SegmentsInteractor segmentsInteractor,
      AndroidStringManager androidStringManager) {
    return new SegmentRestrictionEditorPresenter(segmentId, device, segmentsInteractor, androidStringManager);
  }
}
