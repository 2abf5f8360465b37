/*
 * Dagger factory for ConnectedDeviceCardPresenter, the largest binding in this set. It holds
 * eleven providers and the module. Each get() resolves every provider once, in declaration order,
 * and passes the results positionally to the module's provide method. The static provide method
 * then checks for null. Nothing is cached, so each get() calls the module again and may resolve
 * fresh dependencies if the providers create new ones.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.helpers.FamilyProfileAvatar;
import com.beldebex.knext.helpers.parsing.ContentFilterParser;
import com.beldebex.knext.infrastructure.router.IsComponentAvailable;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DataServiceManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.DeviceServiceControlManager;
import com.beldebex.knext.managers.ICurrentActiveDeviceModelStorage;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.account.FamilyProfilesManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.ui.connectedDevices.card.ConnectedDeviceCardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideConnectedDeviceCardPresenterFactory implements Factory<ConnectedDeviceCardPresenter> {
  private final PresentersModule module;

  /**
   * The eleven providers below line up one to one, in the same order, with the parameters of the
   * module's provide method. To add a dependency, change the field list, the constructor,
   * create(), get() and the static provide method together.
   */
  private final Provider<AndroidStringManager> androidStringManagerProvider;

  private final Provider<DeviceServiceControlManager> serviceControlManagerProvider;

  private final Provider<NetworksManager> networksManagerProvider;

  private final Provider<DataServiceManager> dataServiceManagerProvider;

  private final Provider<FamilyProfilesManager> familyProfilesManagerProvider;

  /**
   * The name avatarProvider refers to the javax Provider of FamilyProfileAvatar, not to a helper
   * type of its own.
   */
  private final Provider<FamilyProfileAvatar> avatarProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  private final Provider<ICurrentActiveDeviceModelStorage> currentActiveDeviceModelStorageProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<ContentFilterParser> contentFilterParserProvider;

  /**
   * The component helper is typed IsComponentAvailable; its field name differs from the type name,
   * so match on type, not name, when editing.
   */
  private final Provider<IsComponentAvailable> componentHelperProvider;

  /**
   * The constructor only stores the providers. No dependency is resolved until get() runs, so
   * building the factory has no side effects on the managers.
   */
  public PresentersModule_ProvideConnectedDeviceCardPresenterFactory(PresentersModule module, Provider<AndroidStringManager> androidStringManagerProvider, Provider<DeviceServiceControlManager> serviceControlManagerProvider, Provider<NetworksManager> networksManagerProvider, Provider<DataServiceManager> dataServiceManagerProvider, Provider<FamilyProfilesManager> familyProfilesManagerProvider, Provider<FamilyProfileAvatar> avatarProvider, Provider<ScheduleManager> scheduleManagerProvider, Provider<ICurrentActiveDeviceModelStorage> currentActiveDeviceModelStorageProvider, Provider<DeviceControlManager> deviceControlManagerProvider, Provider<ContentFilterParser> contentFilterParserProvider, Provider<IsComponentAvailable> componentHelperProvider) {  
    this.module = module;
    this.androidStringManagerProvider = androidStringManagerProvider;
    this.serviceControlManagerProvider = serviceControlManagerProvider;
    this.networksManagerProvider = networksManagerProvider;
    this.dataServiceManagerProvider = dataServiceManagerProvider;
    this.familyProfilesManagerProvider = familyProfilesManagerProvider;
    this.avatarProvider = avatarProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.currentActiveDeviceModelStorageProvider = currentActiveDeviceModelStorageProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.contentFilterParserProvider = contentFilterParserProvider;
    this.componentHelperProvider = componentHelperProvider;
  }

  @Override
  public ConnectedDeviceCardPresenter get() {  
    // Providers are read left to right. For example, the string manager is resolved first and the
    // component helper last, so any provider with side effects runs in this fixed sequence on
    // every build.
    return provideConnectedDeviceCardPresenter(this.module, this.androidStringManagerProvider.get(), this.serviceControlManagerProvider.get(), this.networksManagerProvider.get(), this.dataServiceManagerProvider.get(), this.familyProfilesManagerProvider.get(), this.avatarProvider.get(), this.scheduleManagerProvider.get(), this.currentActiveDeviceModelStorageProvider.get(), this.deviceControlManagerProvider.get(), this.contentFilterParserProvider.get(), this.componentHelperProvider.get());
  }

  /**
   * The arguments must follow the constructor's order. All eleven provider types are distinct, so
   * the compiler rejects a swapped pair instead of wiring the wrong dependency.
   */
  public static PresentersModule_ProvideConnectedDeviceCardPresenterFactory create(PresentersModule module, Provider<AndroidStringManager> androidStringManagerProvider, Provider<DeviceServiceControlManager> serviceControlManagerProvider, Provider<NetworksManager> networksManagerProvider, Provider<DataServiceManager> dataServiceManagerProvider, Provider<FamilyProfilesManager> familyProfilesManagerProvider, Provider<FamilyProfileAvatar> avatarProvider, Provider<ScheduleManager> scheduleManagerProvider, Provider<ICurrentActiveDeviceModelStorage> currentActiveDeviceModelStorageProvider, Provider<DeviceControlManager> deviceControlManagerProvider, Provider<ContentFilterParser> contentFilterParserProvider, Provider<IsComponentAvailable> componentHelperProvider) {  
    return new PresentersModule_ProvideConnectedDeviceCardPresenterFactory(module, androidStringManagerProvider, serviceControlManagerProvider, networksManagerProvider, dataServiceManagerProvider, familyProfilesManagerProvider, avatarProvider, scheduleManagerProvider, currentActiveDeviceModelStorageProvider, deviceControlManagerProvider, contentFilterParserProvider, componentHelperProvider);
  }

  /**
   * This static method is the single place where the module method is called. It can also be used
   * directly with ready instances, and a null presenter from the module throws
   * NullPointerException with the message below.
   */
  public static ConnectedDeviceCardPresenter provideConnectedDeviceCardPresenter(PresentersModule instance, AndroidStringManager androidStringManager, DeviceServiceControlManager serviceControlManager, NetworksManager networksManager, DataServiceManager dataServiceManager, FamilyProfilesManager familyProfilesManager, FamilyProfileAvatar avatar, ScheduleManager scheduleManager, ICurrentActiveDeviceModelStorage currentActiveDeviceModelStorage, DeviceControlManager deviceControlManager, ContentFilterParser contentFilterParser, IsComponentAvailable componentHelper) {  
    return Preconditions.checkNotNull(
        instance.provideConnectedDeviceCardPresenter(androidStringManager, serviceControlManager, networksManager, dataServiceManager, familyProfilesManager, avatar, scheduleManager, currentActiveDeviceModelStorage, deviceControlManager, contentFilterParser, componentHelper), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
