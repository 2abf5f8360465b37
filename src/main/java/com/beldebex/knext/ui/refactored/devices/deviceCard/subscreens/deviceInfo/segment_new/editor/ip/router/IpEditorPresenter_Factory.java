/*
 * Builds IpEditorPresenter instances from six providers: the device model, segment id, segments
 * interactor, string manager, device control manager and display string helper. get() resolves
 * every provider once per call, in that order, and hands the values to newInstance, which calls
 * the presenter constructor with the same argument order. No instance is remembered here, so two
 * get() calls give two presenters. Whether they share the DeviceModel or the managers depends on
 * the providers' own bindings.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.router;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.interactors.segments.SegmentsInteractor;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpEditorPresenter_Factory implements Factory<IpEditorPresenter> {
  /**
   * Consulted on every get(). The presenter receives whatever DeviceModel the binding supplies at
   * that moment, not one captured when the factory was created.
   */
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<String> segmentIdProvider;

  private final Provider<SegmentsInteractor> segmentsInteractorProvider;

  private final Provider<AndroidStringManager> stringsProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  public IpEditorPresenter_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<String> segmentIdProvider, Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<AndroidStringManager> stringsProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.segmentIdProvider = segmentIdProvider;
    this.segmentsInteractorProvider = segmentsInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
  }

  @Override
  public IpEditorPresenter get() {
    // A provider that throws aborts the call before the presenter is constructed. Values already
    // taken from earlier providers in the list are not undone.
    return newInstance(deviceModelProvider.get(), segmentIdProvider.get(), segmentsInteractorProvider.get(), stringsProvider.get(), deviceControlManagerProvider.get(), displayStringHelperProvider.get());
  }

  public static IpEditorPresenter_Factory create(
      Provider<DeviceModel> deviceModelProvider, Provider<String> segmentIdProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<AndroidStringManager> stringsProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider) {
    return new IpEditorPresenter_Factory(deviceModelProvider, segmentIdProvider, segmentsInteractorProvider, stringsProvider, deviceControlManagerProvider, displayStringHelperProvider);
  }

  public static IpEditorPresenter newInstance(DeviceModel deviceModel, String segmentId,
      SegmentsInteractor segmentsInteractor, AndroidStringManager strings,
      DeviceControlManager deviceControlManager, DisplayStringHelper displayStringHelper) {
    return new IpEditorPresenter(deviceModel, segmentId, segmentsInteractor, strings, deviceControlManager, displayStringHelper);
  }
}
