/*
 * Builds SegmentPPPoEEditorPresenter instances from six providers: segment id, device model,
 * DeviceInterfacesControlManager, SegmentsInteractor, DisplayStringHelper and
 * AndroidStringManager. get() asks each provider for a value once per call and passes the six
 * values to newInstance, which calls the presenter constructor in that same order. The factory
 * caches nothing, so repeated get() calls build separate presenters; whether the underlying
 * managers are shared depends on the providers. The create method and the public constructor are
 * equivalent ways to make the factory.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.interactors.segments.SegmentsInteractor;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SegmentPPPoEEditorPresenter_Factory implements Factory<SegmentPPPoEEditorPresenter> {
  private final Provider<String> segmentIdProvider;

  /**
   * Read on every get(), right after segmentIdProvider, so each presenter gets the DeviceModel
   * current at its construction time.
   */
  private final Provider<DeviceModel> deviceProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<SegmentsInteractor> segmentsInteractorProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  public SegmentPPPoEEditorPresenter_Factory(Provider<String> segmentIdProvider,
      Provider<DeviceModel> deviceProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    this.segmentIdProvider = segmentIdProvider;
    this.deviceProvider = deviceProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.segmentsInteractorProvider = segmentsInteractorProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
  }

  @Override
  public SegmentPPPoEEditorPresenter get() {
    // The value order follows newInstance, where the segment id comes before the device model.
    // IpEditorPresenter_Factory uses the reverse order, so moving a provider here must keep the
    // positions in line with this constructor.
    return newInstance(segmentIdProvider.get(), deviceProvider.get(), deviceInterfacesControlManagerProvider.get(), segmentsInteractorProvider.get(), displayStringHelperProvider.get(), androidStringManagerProvider.get());
  }

  public static SegmentPPPoEEditorPresenter_Factory create(Provider<String> segmentIdProvider,
      Provider<DeviceModel> deviceProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    return new SegmentPPPoEEditorPresenter_Factory(segmentIdProvider, deviceProvider, deviceInterfacesControlManagerProvider, segmentsInteractorProvider, displayStringHelperProvider, androidStringManagerProvider);
  }

  /**
   * Lets callers build the presenter from ready values without going through any provider.
   */
  public static SegmentPPPoEEditorPresenter newInstance(String segmentId, DeviceModel device,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      SegmentsInteractor segmentsInteractor, DisplayStringHelper displayStringHelper,
      AndroidStringManager androidStringManager) {
    return new SegmentPPPoEEditorPresenter(segmentId, device, deviceInterfacesControlManager, segmentsInteractor, displayStringHelper, androidStringManager);
  }
}
