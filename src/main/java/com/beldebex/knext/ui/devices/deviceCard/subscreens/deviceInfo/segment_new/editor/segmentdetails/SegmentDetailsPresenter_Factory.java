/*
 * Creates SegmentDetailsPresenter objects from providers of a segment id, a boxed Boolean flag, a
 * device model and a segments interactor. The constructor and create only store the providers, and
 * get() resolves them and passes them to newInstance. newInstance takes the flag as a primitive
 * boolean.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails;

import com.beldebex.knext.interactors.segments.SegmentsInteractor;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SegmentDetailsPresenter_Factory implements Factory<SegmentDetailsPresenter> {
  private final Provider<String> segmentIdProvider;

  private final Provider<Boolean> isRunBandSteeringAtStartProvider;

  private final Provider<DeviceModel> deviceProvider;

  private final Provider<SegmentsInteractor> segmentsInteractorProvider;

  public SegmentDetailsPresenter_Factory(Provider<String> segmentIdProvider,
      Provider<Boolean> isRunBandSteeringAtStartProvider, Provider<DeviceModel> deviceProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider) {
    this.segmentIdProvider = segmentIdProvider;
    this.isRunBandSteeringAtStartProvider = isRunBandSteeringAtStartProvider;
    this.deviceProvider = deviceProvider;
    this.segmentsInteractorProvider = segmentsInteractorProvider;
  }

  @Override
  public SegmentDetailsPresenter get() {
    // The Boolean is unboxed with booleanValue(), so a provider returning null makes get() throw
    // NullPointerException before any presenter is built. Providers are resolved left to right,
    // and each call creates a new presenter.
    return newInstance(segmentIdProvider.get(), isRunBandSteeringAtStartProvider.get().booleanValue(), deviceProvider.get(), segmentsInteractorProvider.get());
  }

  public static SegmentDetailsPresenter_Factory create(Provider<String> segmentIdProvider,
      Provider<Boolean> isRunBandSteeringAtStartProvider, Provider<DeviceModel> deviceProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider) {
    return new SegmentDetailsPresenter_Factory(segmentIdProvider, isRunBandSteeringAtStartProvider, deviceProvider, segmentsInteractorProvider);
  }

  /**
   * A caller with resolved values can build the presenter directly here. Passing a primitive
   * boolean avoids the null case that get() has.
   */
  public static SegmentDetailsPresenter newInstance(String segmentId,
      boolean isRunBandSteeringAtStart, DeviceModel device,
      SegmentsInteractor segmentsInteractor) {
    return new SegmentDetailsPresenter(segmentId, isRunBandSteeringAtStart, device, segmentsInteractor);
  }
}
