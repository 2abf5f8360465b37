/*
 * Assembles a FamilyProfilePresenter from twelve collaborators, covering networks, devices,
 * profiles, avatars, schedules, content filters, statistics and device control. The constructor
 * only stores one provider per collaborator, and nothing is resolved until get() runs. get() pulls
 * one value from every provider and passes them positionally through newInstance to the presenter
 * constructor. The static create and newInstance entry points mirror the constructor and get() for
 * callers that hold either providers or ready objects.
 */
package com.beldebex.knext.ui.refactored.familyProfile.card;

import com.beldebex.knext.helpers.FamilyProfileAvatarHelper;
import com.beldebex.knext.helpers.parsing.ContentFilterParser;
import com.beldebex.knext.infrastructure.router.IsComponentAvailable;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceServiceControlManager;
import com.beldebex.knext.managers.ICurrentActiveDeviceModelStorage;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.StatisticManager;
import com.beldebex.knext.managers.account.FamilyProfilesManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FamilyProfilePresenter_Factory implements Factory<FamilyProfilePresenter> {
  private final Provider<NetworksManager> networksManagerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  /**
   * Feeds the serviceControlManager argument of newInstance.
   */
  private final Provider<DeviceServiceControlManager> serviceControlManagerProvider;

  /**
   * Supplies the FamilyProfilesManager, which newInstance receives as familyProfilesManager; the
   * field name differs from the parameter name.
   */
  private final Provider<FamilyProfilesManager> managerProvider;

  /**
   * Maps to the familyProfileAvatarHelper argument of newInstance.
   */
  private final Provider<FamilyProfileAvatarHelper> avatarHelperProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  /**
   * Declared by interface type, so the concrete storage the presenter receives depends on the
   * binding behind this provider.
   */
  private final Provider<ICurrentActiveDeviceModelStorage> currentActiveDeviceModelStorageProvider;

  private final Provider<ContentFilterParser> contentFilterParserProvider;

  /**
   * Supplies the value passed as isComponentAvailable in newInstance.
   */
  private final Provider<IsComponentAvailable> componentHelperProvider;

  private final Provider<StatisticManager> statisticManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  /**
   * The parameter order here matches create and the order in which get() reads the providers.
   * Adding or removing a presenter dependency means updating the field list, this constructor,
   * create, get() and newInstance together.
   */
  public FamilyProfilePresenter_Factory(Provider<NetworksManager> networksManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<DeviceServiceControlManager> serviceControlManagerProvider,
      Provider<FamilyProfilesManager> managerProvider,
      Provider<FamilyProfileAvatarHelper> avatarHelperProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<ICurrentActiveDeviceModelStorage> currentActiveDeviceModelStorageProvider,
      Provider<ContentFilterParser> contentFilterParserProvider,
      Provider<IsComponentAvailable> componentHelperProvider,
      Provider<StatisticManager> statisticManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    this.networksManagerProvider = networksManagerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
    this.serviceControlManagerProvider = serviceControlManagerProvider;
    this.managerProvider = managerProvider;
    this.avatarHelperProvider = avatarHelperProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.currentActiveDeviceModelStorageProvider = currentActiveDeviceModelStorageProvider;
    this.contentFilterParserProvider = contentFilterParserProvider;
    this.componentHelperProvider = componentHelperProvider;
    this.statisticManagerProvider = statisticManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
  }

  @Override
  public FamilyProfilePresenter get() {
    // Reads the twelve providers in field order and builds a new presenter on every call. Whether
    // the collaborators themselves are shared between presenters depends on how each provider is
    // bound, not on this factory.
    return newInstance(networksManagerProvider.get(), deviceRepositoryProvider.get(), androidStringManagerProvider.get(), serviceControlManagerProvider.get(), managerProvider.get(), avatarHelperProvider.get(), scheduleManagerProvider.get(), currentActiveDeviceModelStorageProvider.get(), contentFilterParserProvider.get(), componentHelperProvider.get(), statisticManagerProvider.get(), deviceControlManagerProvider.get());
  }

  /**
   * Wraps the given providers without calling them, so building the factory creates none of the
   * collaborators.
   */
  public static FamilyProfilePresenter_Factory create(
      Provider<NetworksManager> networksManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<DeviceServiceControlManager> serviceControlManagerProvider,
      Provider<FamilyProfilesManager> managerProvider,
      Provider<FamilyProfileAvatarHelper> avatarHelperProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<ICurrentActiveDeviceModelStorage> currentActiveDeviceModelStorageProvider,
      Provider<ContentFilterParser> contentFilterParserProvider,
      Provider<IsComponentAvailable> componentHelperProvider,
      Provider<StatisticManager> statisticManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    return new FamilyProfilePresenter_Factory(networksManagerProvider, deviceRepositoryProvider, androidStringManagerProvider, serviceControlManagerProvider, managerProvider, avatarHelperProvider, scheduleManagerProvider, currentActiveDeviceModelStorageProvider, contentFilterParserProvider, componentHelperProvider, statisticManagerProvider, deviceControlManagerProvider);
  }

  /**
   * Builds a presenter from objects already in hand, skipping the providers; the argument order is
   * the presenter constructor's own order.
   */
  public static FamilyProfilePresenter newInstance(NetworksManager networksManager,
      DeviceRepository deviceRepository, AndroidStringManager androidStringManager,
      DeviceServiceControlManager serviceControlManager, FamilyProfilesManager familyProfilesManager,
      FamilyProfileAvatarHelper familyProfileAvatarHelper, ScheduleManager scheduleManager,
      ICurrentActiveDeviceModelStorage currentActiveDeviceModelStorage,
      ContentFilterParser contentFilterParser, IsComponentAvailable isComponentAvailable,
      StatisticManager statisticManager, DeviceControlManager deviceControlManager) {
    return new FamilyProfilePresenter(networksManager, deviceRepository, androidStringManager, serviceControlManager, familyProfilesManager, familyProfileAvatarHelper, scheduleManager, currentActiveDeviceModelStorage, contentFilterParser, isComponentAvailable, statisticManager, deviceControlManager);
  }
}
