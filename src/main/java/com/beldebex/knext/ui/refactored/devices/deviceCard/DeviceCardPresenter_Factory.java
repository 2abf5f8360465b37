/*
 * Builds DeviceCardPresenter objects for Dagger from fifteen dependencies. The constructor, or the
 * static create that forwards to it, keeps one Provider per dependency. Each get() pulls one value
 * from every Provider in declaration order and passes them to newInstance, which calls the
 * DeviceCardPresenter constructor. The factory keeps no presenter, so every get() returns a new
 * one; any reuse has to come from the caller, for example through a DoubleCheck Lazy. newInstance
 * can also be called directly with ready-made objects, leaving the providers out.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard;

import com.beldebex.api.session.SessionStorage;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DataServiceManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.MultimodesManager;
import com.beldebex.knext.managers.OldRoutersManager;
import com.beldebex.knext.managers.StatisticManager;
import com.beldebex.knext.managers.account.DevicesManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.managers.sharedPref.SharedPrefManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceCardPresenter_Factory implements Factory<DeviceCardPresenter> {
  /**
   * The providers appear in the same order in the fields, the constructor, create, get and
   * newInstance, so each list can be checked against the others by position.
   */
  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceInterfacesControlManager>
      deviceInterfacesControlManagerProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  private final Provider<DeviceFirmwareControlManager>
      deviceFirmwareControlManagerProvider;

  private final Provider<DataServiceManager> dataServiceManagerProvider;

  /**
   * DevicesManager comes from the account package and is a different type from the DeviceManager
   * held below; each goes to its own constructor parameter.
   */
  private final Provider<DevicesManager> devicesManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  /**
   * DeviceRepository is a model-layer type rather than a manager, but it is supplied and passed on
   * exactly like the managers.
   */
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<SessionStorage> sessionStorageProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<OldRoutersManager> oldRoutersManagerProvider;

  private final Provider<MultimodesManager> multimodesManagerProvider;

  private final Provider<StatisticManager> statisticManagerProvider;

  private final Provider<NetworksManager> networksManagerProvider;

  /**
   * Supplies the AndroidStringManager that reaches the presenter as its last argument, named
   * stringsManager.
   */
  private final Provider<AndroidStringManager> stringsManagerProvider;

  /**
   * Stores the fifteen providers without calling or checking them, so a null provider shows up
   * only as a NullPointerException at the first get().
   */
  public DeviceCardPresenter_Factory(
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<DataServiceManager> dataServiceManagerProvider,
      Provider<DevicesManager> devicesManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<OldRoutersManager> oldRoutersManagerProvider,
      Provider<MultimodesManager> multimodesManagerProvider,
      Provider<StatisticManager> statisticManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<AndroidStringManager> stringsManagerProvider) {
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
    this.deviceFirmwareControlManagerProvider = deviceFirmwareControlManagerProvider;
    this.dataServiceManagerProvider = dataServiceManagerProvider;
    this.devicesManagerProvider = devicesManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.sessionStorageProvider = sessionStorageProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.oldRoutersManagerProvider = oldRoutersManagerProvider;
    this.multimodesManagerProvider = multimodesManagerProvider;
    this.statisticManagerProvider = statisticManagerProvider;
    this.networksManagerProvider = networksManagerProvider;
    this.stringsManagerProvider = stringsManagerProvider;
  }

  /**
   * Java evaluates the arguments left to right, so each provider's get() runs exactly once, from
   * top to bottom; if one throws, the providers before it have already been asked and no presenter
   * is made.
   */
  @Override
  public DeviceCardPresenter get() {
    return newInstance(
        deviceControlManagerProvider.get(),
        deviceInterfacesControlManagerProvider.get(),
        deviceSystemControlManagerProvider.get(),
        deviceFirmwareControlManagerProvider.get(),
        dataServiceManagerProvider.get(),
        devicesManagerProvider.get(),
        deviceManagerProvider.get(),
        deviceRepositoryProvider.get(),
        sessionStorageProvider.get(),
        sharedPrefManagerProvider.get(),
        oldRoutersManagerProvider.get(),
        multimodesManagerProvider.get(),
        statisticManagerProvider.get(),
        networksManagerProvider.get(),
        stringsManagerProvider.get());
  }

  /**
   * Static alternative to the constructor with the same parameter order; it only forwards the
   * providers.
   */
  public static DeviceCardPresenter_Factory create(
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<DataServiceManager> dataServiceManagerProvider,
      Provider<DevicesManager> devicesManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<OldRoutersManager> oldRoutersManagerProvider,
      Provider<MultimodesManager> multimodesManagerProvider,
      Provider<StatisticManager> statisticManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<AndroidStringManager> stringsManagerProvider) {
    // Returns a new factory on each call, and two factories built from the same providers still
    // produce separate presenters.
    return new DeviceCardPresenter_Factory(
        deviceControlManagerProvider,
        deviceInterfacesControlManagerProvider,
        deviceSystemControlManagerProvider,
        deviceFirmwareControlManagerProvider,
        dataServiceManagerProvider,
        devicesManagerProvider,
        deviceManagerProvider,
        deviceRepositoryProvider,
        sessionStorageProvider,
        sharedPrefManagerProvider,
        oldRoutersManagerProvider,
        multimodesManagerProvider,
        statisticManagerProvider,
        networksManagerProvider,
        stringsManagerProvider);
  }

  /**
   * Used by get() and open to direct calls, for example with hand-built managers; it does no
   * checks of its own, so null arguments reach the presenter constructor unchanged.
   */
  public static DeviceCardPresenter newInstance(
      DeviceControlManager deviceControlManager,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      DeviceSystemControlManager deviceSystemControlManager,
      DeviceFirmwareControlManager deviceFirmwareControlManager,
      DataServiceManager dataServiceManager,
      DevicesManager devicesManager,
      DeviceManager deviceManager,
      DeviceRepository deviceRepository,
      SessionStorage sessionStorage,
      SharedPrefManager sharedPrefManager,
      OldRoutersManager oldRoutersManager,
      MultimodesManager multimodesManager,
      StatisticManager statisticManager,
      NetworksManager networksManager,
      AndroidStringManager stringsManager) {
    // Constructs directly with no caching, so every call yields a distinct object even for
    // identical arguments.
    return new DeviceCardPresenter(
        deviceControlManager,
        deviceInterfacesControlManager,
        deviceSystemControlManager,
        deviceFirmwareControlManager,
        dataServiceManager,
        devicesManager,
        deviceManager,
        deviceRepository,
        sessionStorage,
        sharedPrefManager,
        oldRoutersManager,
        multimodesManager,
        statisticManager,
        networksManager,
        stringsManager);
  }
}
