/*
 * Dagger factory for DashboardPresenter. It holds the module and ten providers for managers and a
 * device repository. Each get() resolves all ten in declaration order and passes them positionally
 * to the module's provide method. A null result throws NullPointerException. The factory keeps no
 * presenter between calls, so every get() calls the module again.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.DataServiceManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.EventsManager;
import com.beldebex.knext.managers.MultipleDeviceControlManager;
import com.beldebex.knext.managers.UsbManager;
import com.beldebex.knext.managers.ZendeskManager;
import com.beldebex.knext.managers.account.DevicesManager;
import com.beldebex.knext.managers.account.FamilyProfilesManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;
import com.beldebex.knext.ui.dashboard.DashboardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideDashboardPresenterFactory implements Factory<DashboardPresenter> {
  private final PresentersModule module;

  /**
   * The field order matches the parameter order of the module's provide method: devices manager
   * first, USB manager tenth. get() reads them in this same order.
   */
  private final Provider<DevicesManager> devicesManagerProvider;

  private final Provider<FamilyProfilesManager> familyProfilesManagerProvider;

  private final Provider<NetworksManager> networksManagerProvider;

  /**
   * DeviceManager here is a different type from the DevicesManager above, and both are passed as
   * separate arguments.
   */
  private final Provider<DeviceManager> deviceManagerProvider;

  /**
   * The repository is the only non-manager dependency, and it is supplied through a provider like
   * the others.
   */
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<DataServiceManager> dataServiceManagerProvider;

  private final Provider<ZendeskManager> zendeskManagerProvider;

  private final Provider<MultipleDeviceControlManager> multipleDeviceControlManagerProvider;

  private final Provider<EventsManager> eventsManagerProvider;

  private final Provider<UsbManager> usbManagerProvider;

  /**
   * The constructor only stores the providers. None is resolved until get(), so creating the
   * factory does not build any manager.
   */
  public PresentersModule_ProvideDashboardPresenterFactory(PresentersModule module, Provider<DevicesManager> devicesManagerProvider, Provider<FamilyProfilesManager> familyProfilesManagerProvider, Provider<NetworksManager> networksManagerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<DeviceRepository> deviceRepositoryProvider, Provider<DataServiceManager> dataServiceManagerProvider, Provider<ZendeskManager> zendeskManagerProvider, Provider<MultipleDeviceControlManager> multipleDeviceControlManagerProvider, Provider<EventsManager> eventsManagerProvider, Provider<UsbManager> usbManagerProvider) {  
    this.module = module;
    this.devicesManagerProvider = devicesManagerProvider;
    this.familyProfilesManagerProvider = familyProfilesManagerProvider;
    this.networksManagerProvider = networksManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.dataServiceManagerProvider = dataServiceManagerProvider;
    this.zendeskManagerProvider = zendeskManagerProvider;
    this.multipleDeviceControlManagerProvider = multipleDeviceControlManagerProvider;
    this.eventsManagerProvider = eventsManagerProvider;
    this.usbManagerProvider = usbManagerProvider;
  }

  @Override
  public DashboardPresenter get() {  
    // Every provider is asked for its value once per build. For example, two get() calls cause
    // twenty provider lookups, and the presenters share managers only if those providers return
    // shared instances.
    return provideDashboardPresenter(this.module, this.devicesManagerProvider.get(), this.familyProfilesManagerProvider.get(), this.networksManagerProvider.get(), this.deviceManagerProvider.get(), this.deviceRepositoryProvider.get(), this.dataServiceManagerProvider.get(), this.zendeskManagerProvider.get(), this.multipleDeviceControlManagerProvider.get(), this.eventsManagerProvider.get(), this.usbManagerProvider.get());
  }

  /**
   * The arguments must match the constructor's order. The ten provider types are all distinct, so
   * a misordered call fails to compile rather than miswiring the dashboard.
   */
  public static PresentersModule_ProvideDashboardPresenterFactory create(PresentersModule module, Provider<DevicesManager> devicesManagerProvider, Provider<FamilyProfilesManager> familyProfilesManagerProvider, Provider<NetworksManager> networksManagerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<DeviceRepository> deviceRepositoryProvider, Provider<DataServiceManager> dataServiceManagerProvider, Provider<ZendeskManager> zendeskManagerProvider, Provider<MultipleDeviceControlManager> multipleDeviceControlManagerProvider, Provider<EventsManager> eventsManagerProvider, Provider<UsbManager> usbManagerProvider) {  
    return new PresentersModule_ProvideDashboardPresenterFactory(module, devicesManagerProvider, familyProfilesManagerProvider, networksManagerProvider, deviceManagerProvider, deviceRepositoryProvider, dataServiceManagerProvider, zendeskManagerProvider, multipleDeviceControlManagerProvider, eventsManagerProvider, usbManagerProvider);
  }

  /**
   * This static method is the only place where the module method is called. It can be used without
   * a factory, and a null presenter from the module throws NullPointerException with the message
   * below.
   */
  public static DashboardPresenter provideDashboardPresenter(PresentersModule instance, DevicesManager devicesManager, FamilyProfilesManager familyProfilesManager, NetworksManager networksManager, DeviceManager deviceManager, DeviceRepository deviceRepository, DataServiceManager dataServiceManager, ZendeskManager zendeskManager, MultipleDeviceControlManager multipleDeviceControlManager, EventsManager eventsManager, UsbManager usbManager) {  
    return Preconditions.checkNotNull(
        instance.provideDashboardPresenter(devicesManager, familyProfilesManager, networksManager, deviceManager, deviceRepository, dataServiceManager, zendeskManager, multipleDeviceControlManager, eventsManager, usbManager), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
