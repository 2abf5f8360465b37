/*
 * Builds SegmentDetailsPresenter instances for Dagger from six providers: a segment id string, a
 * Boolean flag, a DeviceModel, a SegmentsInteractor, an AndroidStringManager and a
 * ScheduleManager. The constructor or create only stores the providers. get reads each one and
 * hands the values to newInstance, which calls the presenter constructor. Nothing is cached, so
 * each get yields a new presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails;

import com.beldebex.knext.interactors.segments.SegmentsInteractor;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SegmentDetailsPresenter_Factory implements Factory<SegmentDetailsPresenter> {
  private final Provider<String> segmentIdProvider;

  /**
   * Supplies a boxed Boolean that newInstance receives as a primitive boolean, so this provider
   * must not return null. Auto-unboxing a null Boolean in get throws NullPointerException before
   * the presenter is created.
   */
  private final Provider<Boolean> isRunBandSteeringAtStartProvider;

  private final Provider<DeviceModel> deviceProvider;

  private final Provider<SegmentsInteractor> segmentsInteractorProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  public SegmentDetailsPresenter_Factory(Provider<String> segmentIdProvider,
      Provider<Boolean> isRunBandSteeringAtStartProvider, Provider<DeviceModel> deviceProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider) {
    this.segmentIdProvider = segmentIdProvider;
    this.isRunBandSteeringAtStartProvider = isRunBandSteeringAtStartProvider;
    this.deviceProvider = deviceProvider;
    this.segmentsInteractorProvider = segmentsInteractorProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
  }

  @Override
  public SegmentDetailsPresenter get() {
    // The providers are read left to right in constructor order. For example, Boolean.TRUE from
    // the flag provider arrives as isRunBandSteeringAtStart equal to true.
    return newInstance(segmentIdProvider.get(), isRunBandSteeringAtStartProvider.get(), deviceProvider.get(), segmentsInteractorProvider.get(), androidStringManagerProvider.get(), scheduleManagerProvider.get());
  }

  public static SegmentDetailsPresenter_Factory create(Provider<String> segmentIdProvider,
      Provider<Boolean> isRunBandSteeringAtStartProvider, Provider<DeviceModel> deviceProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider) {
    return new SegmentDetailsPresenter_Factory(segmentIdProvider, isRunBandSteeringAtStartProvider, deviceProvider, segmentsInteractorProvider, androidStringManagerProvider, scheduleManagerProvider);
  }

  /**
   * Accepts plain values, so a presenter can be built without Provider wrappers. The flag is a
   * primitive boolean here.
   */
  public static SegmentDetailsPresenter newInstance(String segmentId,
      boolean isRunBandSteeringAtStart, DeviceModel device, SegmentsInteractor segmentsInteractor,
      AndroidStringManager androidStringManager, ScheduleManager scheduleManager) {
    return new SegmentDetailsPresenter(segmentId, isRunBandSteeringAtStart, device, segmentsInteractor, androidStringManager, scheduleManager);
  }
}
