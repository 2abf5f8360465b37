/*
 * Builds ConnectedDeviceCardPresenter instances from twenty-one dependencies, each held as a
 * javax.inject Provider. create stores the providers. get reads each provider in turn and passes
 * the values to newInstance, which calls the presenter constructor with them unchanged. Only
 * position ties a provider to its constructor parameter, so the fields, constructor, create, get
 * and newInstance all keep one order, and two of the providers share the type NetworksManager.
 * Nothing is cached here, so each get asks every provider again and builds a new presenter.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card;

import android.content.res.Resources;

import com.beldebex.knext.helpers.FamilyProfileAvatarHelper;
import com.beldebex.knext.infrastructure.router.IsComponentAvailable;
import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.AndroidColorManager;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.CrashManager;
import com.beldebex.knext.managers.DeviceServiceControlManager;
import com.beldebex.knext.managers.IntelliQoSManager;
import com.beldebex.knext.managers.MwsManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.StatisticManager;
import com.beldebex.knext.managers.account.ConnectedDevicesManager;
import com.beldebex.knext.managers.account.FamilyProfilesManager;
import com.beldebex.knext.managers.account.ICurrentNetworkStorage;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.models.connectedDevice.ConnectedDevice;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so callers need only get(). The static create and newInstance let
 * code build the factory or the presenter without holding an instance.
 */
public final class ConnectedDeviceCardPresenter_Factory implements Factory<ConnectedDeviceCardPresenter> {
  /**
   * Supplies the ConnectedDevice the card shows. Like every field here it is fetched afresh on
   * each get, so the new presenter receives whatever this provider returns at call time.
   */
  private final Provider<ConnectedDevice> connectedDeviceProvider;

  private final Provider<AndroidColorManager> androidColorManagerProvider;

  /**
   * DeviceModel goes third to the presenter, between the colour and string managers. get and
   * newInstance must keep that position, because nothing but order ties a provider to its
   * constructor parameter.
   */
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  private final Provider<DeviceServiceControlManager> serviceControlManagerProvider;

  /**
   * First of two NetworksManager providers. Since the types are identical, only argument position
   * separates them: get passes this one sixth and otherNetworksManagerProvider sixteenth, matching
   * the presenter constructor. Swapping either position would silently swap which manager the
   * presenter treats as which.
   */
  private final Provider<NetworksManager> networksManagerProvider;

  private final Provider<FamilyProfilesManager> familyProfilesManagerProvider;

  private final Provider<FamilyProfileAvatarHelper> avatarHelperProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<IsComponentAvailable> componentHelperProvider;

  private final Provider<ICurrentNetworkStorage> currentNetworkStorageProvider;

  private final Provider<StatisticManager> statisticManagerProvider;

  private final Provider<ConnectedDevicesManager> connectedDevicesManagerProvider;

  private final Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider;

  /**
   * Second NetworksManager provider. get reads it after authorizedFlowRouterProvider and before
   * mwsManagerProvider, which places its value sixteenth.
   */
  private final Provider<NetworksManager> otherNetworksManagerProvider;

  private final Provider<MwsManager> mwsManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<IntelliQoSManager> intelliQoSManagerProvider;

  /**
   * Resources comes last in every argument list of this class. Adding a dependency means extending
   * the fields, constructor, create, get and newInstance at the same position.
   */
  private final Provider<Resources> resourcesProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory does no work and
   * cannot fail because a dependency is not ready yet.
   */
  public ConnectedDeviceCardPresenter_Factory(
      Provider<ConnectedDevice> connectedDeviceProvider,
      Provider<AndroidColorManager> androidColorManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<DeviceServiceControlManager> serviceControlManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<FamilyProfilesManager> familyProfilesManagerProvider,
      Provider<FamilyProfileAvatarHelper> avatarHelperProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<IsComponentAvailable> componentHelperProvider,
      Provider<ICurrentNetworkStorage> currentNetworkStorageProvider,
      Provider<StatisticManager> statisticManagerProvider,
      Provider<ConnectedDevicesManager> connectedDevicesManagerProvider,
      Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider,
      Provider<NetworksManager> otherNetworksManagerProvider,
      Provider<MwsManager> mwsManagerProvider, Provider<CrashManager> crashManagerProvider,
      Provider<IStorage> storageProvider, Provider<IntelliQoSManager> intelliQoSManagerProvider,
      Provider<Resources> resourcesProvider) {
    this.connectedDeviceProvider = connectedDeviceProvider;
    this.androidColorManagerProvider = androidColorManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
    this.serviceControlManagerProvider = serviceControlManagerProvider;
    this.networksManagerProvider = networksManagerProvider;
    this.familyProfilesManagerProvider = familyProfilesManagerProvider;
    this.avatarHelperProvider = avatarHelperProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.componentHelperProvider = componentHelperProvider;
    this.currentNetworkStorageProvider = currentNetworkStorageProvider;
    this.statisticManagerProvider = statisticManagerProvider;
    this.connectedDevicesManagerProvider = connectedDevicesManagerProvider;
    this.authorizedFlowRouterProvider = authorizedFlowRouterProvider;
    this.otherNetworksManagerProvider = otherNetworksManagerProvider;
    this.mwsManagerProvider = mwsManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.storageProvider = storageProvider;
    this.intelliQoSManagerProvider = intelliQoSManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ConnectedDeviceCardPresenter get() {
    // Calls get on all twenty-one providers left to right, in Java's argument evaluation order,
    // then delegates to newInstance. Two calls yield two presenters unless the providers hand back
    // shared objects. An exception from any provider stops the chain before the constructor runs.
    return newInstance(connectedDeviceProvider.get(), androidColorManagerProvider.get(), deviceModelProvider.get(), androidStringManagerProvider.get(), serviceControlManagerProvider.get(), networksManagerProvider.get(), familyProfilesManagerProvider.get(), avatarHelperProvider.get(), scheduleManagerProvider.get(), deviceControlManagerProvider.get(), componentHelperProvider.get(), currentNetworkStorageProvider.get(), statisticManagerProvider.get(), connectedDevicesManagerProvider.get(), authorizedFlowRouterProvider.get(), otherNetworksManagerProvider.get(), mwsManagerProvider.get(), crashManagerProvider.get(), storageProvider.get(), intelliQoSManagerProvider.get(), resourcesProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor, taking the same twenty-one providers
   * in the same order.
   */
  public static ConnectedDeviceCardPresenter_Factory create(
      Provider<ConnectedDevice> connectedDeviceProvider,
      Provider<AndroidColorManager> androidColorManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<DeviceServiceControlManager> serviceControlManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<FamilyProfilesManager> familyProfilesManagerProvider,
      Provider<FamilyProfileAvatarHelper> avatarHelperProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<IsComponentAvailable> componentHelperProvider,
      Provider<ICurrentNetworkStorage> currentNetworkStorageProvider,
      Provider<StatisticManager> statisticManagerProvider,
      Provider<ConnectedDevicesManager> connectedDevicesManagerProvider,
      Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider,
      Provider<NetworksManager> otherNetworksManagerProvider,
      Provider<MwsManager> mwsManagerProvider, Provider<CrashManager> crashManagerProvider,
      Provider<IStorage> storageProvider, Provider<IntelliQoSManager> intelliQoSManagerProvider,
      Provider<Resources> resourcesProvider) {
    return new ConnectedDeviceCardPresenter_Factory(connectedDeviceProvider, androidColorManagerProvider, deviceModelProvider, androidStringManagerProvider, serviceControlManagerProvider, networksManagerProvider, familyProfilesManagerProvider, avatarHelperProvider, scheduleManagerProvider, deviceControlManagerProvider, componentHelperProvider, currentNetworkStorageProvider, statisticManagerProvider, connectedDevicesManagerProvider, authorizedFlowRouterProvider, otherNetworksManagerProvider, mwsManagerProvider, crashManagerProvider, storageProvider, intelliQoSManagerProvider, resourcesProvider);
  }

  /**
   * Builds the presenter from ready values rather than providers, so code that already holds the
   * dependencies can skip the Provider layer. It performs no null checks of its own.
   */
  public static ConnectedDeviceCardPresenter newInstance(ConnectedDevice connectedDevice,
      AndroidColorManager androidColorManager, DeviceModel deviceModel,
      AndroidStringManager androidStringManager,
      DeviceServiceControlManager serviceControlManager, NetworksManager networksManager,
      FamilyProfilesManager familyProfilesManager, FamilyProfileAvatarHelper avatarHelper,
      ScheduleManager scheduleManager, DeviceControlManager deviceControlManager,
      IsComponentAvailable componentHelper, ICurrentNetworkStorage currentNetworkStorage,
      StatisticManager statisticManager, ConnectedDevicesManager connectedDevicesManager,
      AuthorizedFlowRouter authorizedFlowRouter, NetworksManager otherNetworksManager,
      MwsManager mwsManager, CrashManager crashManager, IStorage storage,
      IntelliQoSManager intelliQoSManager, Resources resources) {
    // Arguments are forwarded unchanged and in declaration order: the presenter constructor
    // receives networksManager sixth and otherNetworksManager sixteenth.
    return new ConnectedDeviceCardPresenter(connectedDevice, androidColorManager, deviceModel, androidStringManager, serviceControlManager, networksManager, familyProfilesManager, avatarHelper, scheduleManager, deviceControlManager, componentHelper, currentNetworkStorage, statisticManager, connectedDevicesManager, authorizedFlowRouter, otherNetworksManager, mwsManager, crashManager, storage, intelliQoSManager, resources);
  }
}
