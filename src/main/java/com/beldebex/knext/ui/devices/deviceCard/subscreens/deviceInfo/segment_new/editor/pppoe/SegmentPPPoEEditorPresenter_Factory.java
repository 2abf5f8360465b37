/*
 * Builds SegmentPPPoEEditorPresenter objects from six providers: a segment id string, a device
 * model, a device control manager, a segments interactor, a display string helper and an Android
 * string manager. The constructor and create only store the providers, and nothing is resolved
 * until get(). get() pulls one value from each provider and hands them to newInstance, which is
 * the only place here that calls the presenter constructor. If that constructor's parameters
 * change, newInstance, get, create and this constructor must all change with it.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.interactors.segments.SegmentsInteractor;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SegmentPPPoEEditorPresenter_Factory implements Factory<SegmentPPPoEEditorPresenter> {
  private final Provider<String> segmentIdProvider;

  private final Provider<DeviceModel> deviceProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<SegmentsInteractor> segmentsInteractorProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  public SegmentPPPoEEditorPresenter_Factory(Provider<String> segmentIdProvider,
      Provider<DeviceModel> deviceProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    this.segmentIdProvider = segmentIdProvider;
    this.deviceProvider = deviceProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.segmentsInteractorProvider = segmentsInteractorProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
  }

  @Override
  public SegmentPPPoEEditorPresenter get() {
    // Java evaluates arguments left to right, so segmentIdProvider is asked first and
    // androidStringManagerProvider last. If any provider throws, the later ones are not called and
    // no presenter is built. Every call to get() makes a new presenter. Whether the inputs are
    // shared between presenters depends on how each provider behaves.
    return newInstance(segmentIdProvider.get(), deviceProvider.get(), deviceControlManagerProvider.get(), segmentsInteractorProvider.get(), displayStringHelperProvider.get(), androidStringManagerProvider.get());
  }

  public static SegmentPPPoEEditorPresenter_Factory create(
      Provider<String> segmentIdProvider, Provider<DeviceModel> deviceProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    return new SegmentPPPoEEditorPresenter_Factory(segmentIdProvider, deviceProvider, deviceControlManagerProvider, segmentsInteractorProvider, displayStringHelperProvider, androidStringManagerProvider);
  }

  /**
   * A caller that already has the six values can build a presenter here without any providers. The
   * arguments are passed straight through in the same order.
   */
  public static SegmentPPPoEEditorPresenter newInstance(String segmentId, DeviceModel device,
      DeviceControlManager deviceControlManager, SegmentsInteractor segmentsInteractor,
      DisplayStringHelper displayStringHelper, AndroidStringManager androidStringManager) {
    return new SegmentPPPoEEditorPresenter(segmentId, device, deviceControlManager, segmentsInteractor, displayStringHelper, androidStringManager);
  }
}
