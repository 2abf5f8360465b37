/*
 * Builds FirmwareUpdateAlertPresenter objects from seven providers: a device model, an
 * internet-availability flag, a file manager, a system control manager, a KeeneticAPI client, a
 * sandbox string and a Kotlin callback that takes no arguments. The constructor and create only
 * keep the providers; get() asks each one for a value in that order and forwards the results to
 * newInstance. Each get() yields a new presenter built from the values the providers return at
 * that moment.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert;

import com.beldebex.api.KeeneticAPI;
import com.beldebex.knext.managers.FileManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FirmwareUpdateAlertPresenter_Factory implements Factory<FirmwareUpdateAlertPresenter> {
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<Boolean> isInternetAvailableProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  private final Provider<KeeneticAPI> keeneticAPIProvider;

  private final Provider<String> sandboxProvider;

  /**
   * Function0<Unit> is the Kotlin type of a function that takes no arguments and returns nothing,
   * so the presenter receives the start-update click action as a value it can invoke.
   */
  private final Provider<Function0<Unit>> onStartUpdateClickListenerProvider;

  public FirmwareUpdateAlertPresenter_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<Boolean> isInternetAvailableProvider, Provider<FileManager> fileManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<KeeneticAPI> keeneticAPIProvider, Provider<String> sandboxProvider,
      Provider<Function0<Unit>> onStartUpdateClickListenerProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.isInternetAvailableProvider = isInternetAvailableProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
    this.keeneticAPIProvider = keeneticAPIProvider;
    this.sandboxProvider = sandboxProvider;
    this.onStartUpdateClickListenerProvider = onStartUpdateClickListenerProvider;
  }

  @Override
  public FirmwareUpdateAlertPresenter get() {
    // The Boolean from isInternetAvailableProvider is unboxed for newInstance's boolean parameter,
    // so a provider that returns null makes this call throw NullPointerException before any
    // presenter exists.
    return newInstance(
        deviceModelProvider.get(),
        isInternetAvailableProvider.get(),
        fileManagerProvider.get(),
        deviceSystemControlManagerProvider.get(),
        keeneticAPIProvider.get(),
        sandboxProvider.get(),
        onStartUpdateClickListenerProvider.get());
  }

  public static FirmwareUpdateAlertPresenter_Factory create(
      Provider<DeviceModel> deviceModelProvider,
      Provider<Boolean> isInternetAvailableProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<KeeneticAPI> keeneticAPIProvider, Provider<String> sandboxProvider,
      Provider<Function0<Unit>> onStartUpdateClickListenerProvider) {
    return new FirmwareUpdateAlertPresenter_Factory(deviceModelProvider, isInternetAvailableProvider, fileManagerProvider, deviceSystemControlManagerProvider, keeneticAPIProvider, sandboxProvider, onStartUpdateClickListenerProvider);
  }

  /**
   * Direct path for callers that already hold all seven values; they go to the presenter
   * constructor unchanged and in the same order, with no caching or checks.
   */
  public static FirmwareUpdateAlertPresenter newInstance(DeviceModel deviceModel,
      boolean isInternetAvailable, FileManager fileManager,
      DeviceSystemControlManager deviceSystemControlManager, KeeneticAPI keeneticAPI,
      String sandbox, Function0<Unit> onStartUpdateClickListener) {
    return new FirmwareUpdateAlertPresenter(deviceModel, isInternetAvailable, fileManager, deviceSystemControlManager, keeneticAPI, sandbox, onStartUpdateClickListener);
  }
}
