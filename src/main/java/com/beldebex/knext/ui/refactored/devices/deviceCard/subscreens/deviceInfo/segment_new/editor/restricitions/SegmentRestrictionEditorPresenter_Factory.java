/*
 * Builds SegmentRestrictionEditorPresenter instances for Dagger from five providers: a segment id
 * string, a DeviceModel, a SegmentsInteractor, an AndroidStringManager and a ScheduleManager. The
 * constructor or create only stores the providers. get pulls one value from each and passes them
 * to newInstance, which calls the presenter constructor. Nothing is cached here, so any sharing
 * comes only from the providers themselves.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.restricitions;

import com.beldebex.knext.interactors.segments.SegmentsInteractor;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SegmentRestrictionEditorPresenter_Factory implements Factory<SegmentRestrictionEditorPresenter> {
  private final Provider<String> segmentIdProvider;

  private final Provider<DeviceModel> deviceProvider;

  private final Provider<SegmentsInteractor> segmentsInteractorProvider;

  private final Provider<AndroidStringManager> stringsProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  public SegmentRestrictionEditorPresenter_Factory(Provider<String> segmentIdProvider,
      Provider<DeviceModel> deviceProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<AndroidStringManager> stringsProvider,
      Provider<ScheduleManager> scheduleManagerProvider) {
    this.segmentIdProvider = segmentIdProvider;
    this.deviceProvider = deviceProvider;
    this.segmentsInteractorProvider = segmentsInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
  }

  @Override
  public SegmentRestrictionEditorPresenter get() {
    // Each call queries all five providers again in constructor order and returns a new presenter.
    // Two calls give two distinct presenters even when every provider returns the same objects.
    return newInstance(segmentIdProvider.get(), deviceProvider.get(), segmentsInteractorProvider.get(), stringsProvider.get(), scheduleManagerProvider.get());
  }

  public static SegmentRestrictionEditorPresenter_Factory create(
      Provider<String> segmentIdProvider, Provider<DeviceModel> deviceProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<AndroidStringManager> stringsProvider,
      Provider<ScheduleManager> scheduleManagerProvider) {
    return new SegmentRestrictionEditorPresenter_Factory(segmentIdProvider, deviceProvider, segmentsInteractorProvider, stringsProvider, scheduleManagerProvider);
  }

  /**
   * Takes plain values, so a presenter can be built without any Provider wrappers. The argument
   * order must match the presenter constructor.
   */
  public static SegmentRestrictionEditorPresenter newInstance(String segmentId,
      DeviceModel device, SegmentsInteractor segmentsInteractor, AndroidStringManager strings,
      ScheduleManager scheduleManager) {
    return new SegmentRestrictionEditorPresenter(segmentId, device, segmentsInteractor, strings, scheduleManager);
  }
}
