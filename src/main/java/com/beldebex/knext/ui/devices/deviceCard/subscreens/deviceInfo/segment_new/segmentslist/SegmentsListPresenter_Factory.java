/*
 * Creates SegmentsListPresenter instances for Dagger from five dependencies: a DeviceModel, a
 * SegmentsInteractor, an AndroidStringManager, a MultimodesManager and a DeviceControlManager. The
 * constructor and create store one provider per dependency. get resolves all five and forwards
 * them to newInstance, which calls the presenter constructor in the same positional order.
 * Provider lookups happen per get call, not when the factory is built.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist;

import com.beldebex.knext.interactors.segments.SegmentsInteractor;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.MultimodesManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SegmentsListPresenter_Factory implements Factory<SegmentsListPresenter> {
  /**
   * The device model comes from the graph, so the component building this factory must bind a
   * DeviceModel for the device being shown.
   */
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<SegmentsInteractor> segmentsInteractorProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  private final Provider<MultimodesManager> multimodesManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  public SegmentsListPresenter_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<MultimodesManager> multimodesManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.segmentsInteractorProvider = segmentsInteractorProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
    this.multimodesManagerProvider = multimodesManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
  }

  @Override
  public SegmentsListPresenter get() {
    // Five providers are resolved on every call, so each unscoped dependency is a new instance per
    // presenter. The order must stay aligned with newInstance, because swapping two arguments of
    // the same type would still compile.
    return newInstance(deviceModelProvider.get(), segmentsInteractorProvider.get(), androidStringManagerProvider.get(), multimodesManagerProvider.get(), deviceControlManagerProvider.get());
  }

  public static SegmentsListPresenter_Factory create(Provider<DeviceModel> deviceModelProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<MultimodesManager> multimodesManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    return new SegmentsListPresenter_Factory(deviceModelProvider, segmentsInteractorProvider, androidStringManagerProvider, multimodesManagerProvider, deviceControlManagerProvider);
  }

  /**
   * Static constructor path, usable wherever the dependencies are already in hand without
   * providers.
   */
  public static SegmentsListPresenter newInstance(DeviceModel deviceModel,
      SegmentsInteractor segmentsInteractor, AndroidStringManager androidStringManager,
      MultimodesManager multimodesManager, DeviceControlManager deviceControlManager) {
    return new SegmentsListPresenter(deviceModel, segmentsInteractor, androidStringManager, multimodesManager, deviceControlManager);
  }
}
