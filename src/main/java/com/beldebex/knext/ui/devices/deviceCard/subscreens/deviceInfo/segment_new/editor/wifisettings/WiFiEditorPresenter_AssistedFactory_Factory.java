/*
 * Dagger factory that supplies WiFiEditorPresenter_AssistedFactory instances. It holds the five
 * providers the assisted factory needs and passes them on as providers, never as resolved values.
 * The segment id, device model and managers are therefore looked up only when the assisted
 * factory's create is called. The static create builds this factory from providers, and the static
 * newInstance, which get delegates to, builds the assisted factory directly.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings;

import com.beldebex.knext.interactors.segments.SegmentsInteractor;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WiFiEditorPresenter_AssistedFactory_Factory
    implements Factory<WiFiEditorPresenter_AssistedFactory> {
  private final Provider<String> segmentIdProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<SegmentsInteractor> segmentsInteractorProvider;

  public WiFiEditorPresenter_AssistedFactory_Factory(
      Provider<String> segmentIdProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider) {
    this.segmentIdProvider = segmentIdProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.segmentsInteractorProvider = segmentsInteractorProvider;
  }

  @Override
  public WiFiEditorPresenter_AssistedFactory get() {
    // Each get returns a new assisted factory that wraps these same five providers, and no
    // provider's get is invoked here.
    return newInstance(segmentIdProvider, deviceModelProvider, stringManagerProvider, deviceControlManagerProvider, segmentsInteractorProvider);
  }

  public static WiFiEditorPresenter_AssistedFactory_Factory create(
      Provider<String> segmentIdProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider) {
    // Only wraps the providers; nothing is built or resolved until get is called.
    return new WiFiEditorPresenter_AssistedFactory_Factory(segmentIdProvider, deviceModelProvider, stringManagerProvider, deviceControlManagerProvider, segmentsInteractorProvider);
  }

  public static WiFiEditorPresenter_AssistedFactory newInstance(
      Provider<String> segmentIdProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider) {
    // The provider order matches the assisted factory constructor: segment id, device model,
    // string manager, device control manager, segments interactor.
    return new WiFiEditorPresenter_AssistedFactory(segmentIdProvider, deviceModelProvider, stringManagerProvider, deviceControlManagerProvider, segmentsInteractorProvider);
  }
}
