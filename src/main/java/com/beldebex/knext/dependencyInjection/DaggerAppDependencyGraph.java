package com.beldebex.knext.dependencyInjection;
import com.beldebex.knext.dependencyInjection.unregDevicesSettings.UnregDevicesSettingsComponent;
import com.beldebex.knext.managers.account.WarrantyManager;
import com.beldebex.knext.managers.account.WarrantyManager_Factory;
import com.beldebex.knext.managers.connections.WireguardManager;
import com.beldebex.knext.managers.connections.WireguardManager_Factory;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.refactored.connectedDevices.unregDevicesSettings.fragment.UnregDevicesSettingsFragment;
import com.beldebex.knext.ui.refactored.connectedDevices.unregDevicesSettings.fragment.UnregDevicesSettingsPresenter;
import com.beldebex.knext.ui.refactored.connectedDevices.unregDevicesSettings.fragment.UnregDevicesSettingsPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl.UsbDslFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl.UsbDslFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl.UsbDslPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl.UsbDslPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl.di.UsbDslComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.WireguardFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.WireguardFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.WireguardPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.WireguardPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.di.WireguardComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.WirelessAccessControlActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.WirelessAccessControlActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.WirelessAccessControlPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.WirelessAccessControlPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.di.WirelessAccessControlComponent;
import com.beldebex.knext.ui.refactored.networks.subscreen.warranty.WarrantyFragment;
import com.beldebex.knext.ui.refactored.networks.subscreen.warranty.WarrantyFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.networks.subscreen.warranty.WarrantyPresenter;
import com.beldebex.knext.ui.refactored.networks.subscreen.warranty.WarrantyPresenter_Factory;
import com.beldebex.knext.ui.refactored.networks.subscreen.warranty.di.WarrantyComponent;
import com.beldebex.knext.ui.refactored.usb.UsbListFragment;
import com.beldebex.knext.ui.refactored.usb.UsbListFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.usb.UsbListPresenter;
import com.beldebex.knext.ui.refactored.usb.UsbListPresenter_Factory;
import com.beldebex.knext.ui.refactored.usb.di.UsbComponent;
import com.beldebex.knext.ui.refactored.userprofile.UserProfileFragment;
import com.beldebex.knext.ui.refactored.userprofile.UserProfileFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.userprofile.di.UserProfileComponent;
import com.beldebex.knext.ui.refactored.userprofile.di.UserProfileModule;
import com.beldebex.knext.ui.refactored.userprofile.di.UserProfileModule_UserProfileViewModelFactoryFactory;
import com.beldebex.knext.ui.refactored.userprofile.di.UserProfileNavigationModule;
import com.beldebex.knext.ui.refactored.userprofile.di.UserProfileNavigationModule_RouterFactory;
import com.beldebex.knext.ui.refactored.userprofile.presentation.UserProfileViewModelFactory;
import com.beldebex.knext.ui.refactored.userprofile.router.UserProfileRouter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Root of the dependency graph. The constructor is private, so instances come only through
 * builder(); the nested classes below share the providers held by the top-level graph.
 */
public final class DaggerAppDependencyGraph {
  private DaggerAppDependencyGraph() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Per-device child scope for the wireless access control screen. The DeviceModel given at
   * creation is the only value it binds itself; all other presenter inputs come from the app
   * graph.
   */
  private static final class WirelessAccessControlComponentImpl implements WirelessAccessControlComponent {
    private Provider<DeviceModel> deviceModelProvider;

    private Provider<WirelessAccessControlPresenter> wirelessAccessControlPresenterProvider;

    private final WirelessAccessControlComponentImpl wirelessAccessControlComponentImpl = this;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private WirelessAccessControlComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        DeviceModel model) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      initialize(model);
    }

    /**
     * deviceModelProvider has to be assigned before the presenter factory is created, because the
     * factory takes the field's current value; a reordering would pass null.
     */
    private void initialize(final DeviceModel model) {
      this.deviceModelProvider = InstanceFactory.create(model);
      // The presenter binding is unscoped, so every get() on this provider builds a new presenter
      // with the same device model.
      this.wirelessAccessControlPresenterProvider = WirelessAccessControlPresenter_Factory.create(deviceModelProvider, appDependencyGraphImpl.deviceControlManagerProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, appDependencyGraphImpl.mwsManagerProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
    }

    @Override
    public void inject(WirelessAccessControlActivity activity) {
      injectWirelessAccessControlActivity(activity);
    }

    /**
     * The activity receives the provider, not a presenter, so how many presenters exist depends on
     * how often the activity calls get(). This differs from the fragments below, which receive a
     * Lazy.
     */
    private WirelessAccessControlActivity injectWirelessAccessControlActivity(
        WirelessAccessControlActivity instance) {
      WirelessAccessControlActivity_MembersInjector.injectPresenterProvider(instance, wirelessAccessControlPresenterProvider);
      return instance;
    }
  }

  private static final class WirelessAccessControlComponentFactory implements WirelessAccessControlComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private WirelessAccessControlComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    /**
     * Rejects a null model here, at creation, rather than later when a presenter is first built.
     */
    @Override
    public WirelessAccessControlComponent create(DeviceModel model) {
      Preconditions.checkNotNull(model);
      return new WirelessAccessControlComponentImpl(appDependencyGraphImpl, model);
    }
  }

  /**
   * Child of the connections scope that binds one interface name. The device model comes from the
   * parent connections component, so every WireGuard screen opened under it works on that same
   * device.
   */
  private static final class WireguardComponentImpl implements WireguardComponent {
    private Provider<String> ifaceNameProvider;

    private Provider<WireguardManager> wireguardManagerProvider;

    private Provider<WireguardPresenter> wireguardPresenterProvider;

    private final WireguardComponentImpl wireguardComponentImpl = this;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private WireguardComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        ConnectionsComponentImpl connectionsComponentImpl, String ifaceName) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.connectionsComponentImpl = connectionsComponentImpl;
      initialize(ifaceName);
    }

    /**
     * Fields are assigned in dependency order: ifaceNameProvider and wireguardManagerProvider must
     * exist before the presenter factory reads them. The manager is unscoped, so each presenter
     * built here gets its own WireguardManager.
     */
    private void initialize(final String ifaceName) {
      this.ifaceNameProvider = InstanceFactory.create(ifaceName);
      this.wireguardManagerProvider = WireguardManager_Factory.create(connectionsComponentImpl.deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider);
      this.wireguardPresenterProvider = WireguardPresenter_Factory.create(appDependencyGraphImpl.provideContextProvider, connectionsComponentImpl.deviceModelProvider, ifaceNameProvider, wireguardManagerProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.provideScheduleManagerProvider, appDependencyGraphImpl.fileManagerProvider, appDependencyGraphImpl.deviceControlManagerProvider);
    }

    @Override
    public void inject(WireguardFragment fragment) {
      injectWireguardFragment(fragment);
    }

    /**
     * DoubleCheck.lazy defers building the presenter until the fragment first calls get() and then
     * returns that same instance for that Lazy. Each inject call makes a new Lazy, so each
     * fragment instance gets its own presenter.
     */
    private WireguardFragment injectWireguardFragment(WireguardFragment instance) {
      WireguardFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(wireguardPresenterProvider));
      return instance;
    }
  }

  private static final class WireguardComponentFactory implements WireguardComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private WireguardComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
        ConnectionsComponentImpl connectionsComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.connectionsComponentImpl = connectionsComponentImpl;
    }

    @Override
    public WireguardComponent create(String ifaceName) {
      Preconditions.checkNotNull(ifaceName);
      return new WireguardComponentImpl(appDependencyGraphImpl, connectionsComponentImpl, ifaceName);
    }
  }

  /**
   * Child of the authorized-flow scope. The presenter navigates through the authorized flow's
   * router, so it shares navigation with the other screens of that flow.
   */
  private static final class WarrantyComponentImpl implements WarrantyComponent {
    private Provider<WarrantyManager> warrantyManagerProvider;

    private Provider<WarrantyPresenter> warrantyPresenterProvider;

    private final WarrantyComponentImpl warrantyComponentImpl = this;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private WarrantyComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
      initialize();
    }

    /**
     * The manager provider has to be set before the presenter factory that takes it. Both are
     * unscoped, so every presenter gets a new WarrantyManager.
     */
    private void initialize() {
      this.warrantyManagerProvider = WarrantyManager_Factory.create(appDependencyGraphImpl.provideTokenStorageProvider, appDependencyGraphImpl.provideGsonProvider, appDependencyGraphImpl.provideUtilityServiceProvider);
      this.warrantyPresenterProvider = WarrantyPresenter_Factory.create(authorizedFlowComponentImpl.routerProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, warrantyManagerProvider);
    }

    @Override
    public void inject(WarrantyFragment fragment) {
      injectWarrantyFragment(fragment);
    }

    /**
     * The presenter is created lazily, once per injected fragment. A second fragment injected by
     * the same component gets a separate presenter.
     */
    private WarrantyFragment injectWarrantyFragment(WarrantyFragment instance) {
      WarrantyFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(warrantyPresenterProvider));
      return instance;
    }
  }

  private static final class WarrantyComponentFactory implements WarrantyComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private WarrantyComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
    }

    /**
     * There are no runtime arguments, so no null check is needed; each call returns an independent
     * component.
     */
    @Override
    public WarrantyComponent create() {
      return new WarrantyComponentImpl(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }
  }

  /**
   * Unlike the other child scopes, this one caches its bindings. The router and the view-model
   * factory are each built at most once per component instance.
   */
  private static final class UserProfileComponentImpl implements UserProfileComponent {
    private Provider<UserProfileRouter> routerProvider;

    private Provider<UserProfileViewModelFactory> userProfileViewModelFactoryProvider;

    private final UserProfileComponentImpl userProfileComponentImpl = this;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private UserProfileComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl,
        UserProfileModule userProfileModuleParam,
        UserProfileNavigationModule userProfileNavigationModuleParam) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
      initialize(userProfileModuleParam, userProfileNavigationModuleParam);
    }

    /**
     * routerProvider must be assigned first because the view-model factory binding takes it as an
     * input. Wrapping both in DoubleCheck.provider makes the view-model factory and every model it
     * creates use the same router instance within this component.
     */
    private void initialize(final UserProfileModule userProfileModuleParam,
        final UserProfileNavigationModule userProfileNavigationModuleParam) {
      this.routerProvider = DoubleCheck.provider(UserProfileNavigationModule_RouterFactory.create(userProfileNavigationModuleParam, appDependencyGraphImpl.servicesUrlProvider, authorizedFlowComponentImpl.routerProvider));
      this.userProfileViewModelFactoryProvider = DoubleCheck.provider(UserProfileModule_UserProfileViewModelFactoryFactory.create(userProfileModuleParam, appDependencyGraphImpl.provideUserManagerProvider, appDependencyGraphImpl.authenticationManagerProvider, appDependencyGraphImpl.sharedPrefManagerProvider, appDependencyGraphImpl.provideDeviceMetaDataProvider, routerProvider, appDependencyGraphImpl.provideRxSchedulersProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.provideContextProvider));
    }

    @Override
    public void inject(UserProfileFragment fragment) {
      injectUserProfileFragment(fragment);
    }

    /**
     * The factory is resolved eagerly with get() at injection time, not lazily. Fragments injected
     * from the same component therefore share one UserProfileViewModelFactory.
     */
    private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
      UserProfileFragment_MembersInjector.injectUserProfileViewModelFactory(instance, userProfileViewModelFactoryProvider.get());
      return instance;
    }
  }

  private static final class UserProfileComponentFactory implements UserProfileComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private UserProfileComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
    }

    /**
     * Fresh module instances are created on every call, so no module state carries over between
     * two user profile components.
     */
    @Override
    public UserProfileComponent create() {
      return new UserProfileComponentImpl(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl, new UserProfileModule(), new UserProfileNavigationModule());
    }
  }

  /**
   * Child of the connections scope with no arguments of its own. Both the device model and the USB
   * DSL manager come from the parent, so they are shared with the parent's other screens in
   * whatever scope the parent gives them.
   */
  private static final class UsbDslComponentImpl implements UsbDslComponent {
    private Provider<UsbDslPresenter> usbDslPresenterProvider;

    private final UsbDslComponentImpl usbDslComponentImpl = this;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private UsbDslComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        ConnectionsComponentImpl connectionsComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.connectionsComponentImpl = connectionsComponentImpl;
      initialize();
    }

    /**
     * Only the presenter binding is local; it is unscoped, so each get() builds a new presenter
     * over the parent's shared manager.
     */
    private void initialize() {
      this.usbDslPresenterProvider = UsbDslPresenter_Factory.create(connectionsComponentImpl.deviceModelProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, connectionsComponentImpl.usbDslManagerProvider, appDependencyGraphImpl.deviceControlManagerProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, appDependencyGraphImpl.getInterfaceTypeHelperProvider, appDependencyGraphImpl.getDeviceControlManagerParserProvider);
    }

    @Override
    public void inject(UsbDslFragment fragment) {
      injectUsbDslFragment(fragment);
    }

    /**
     * The presenter is built on first access through the Lazy, one per injected fragment.
     */
    private UsbDslFragment injectUsbDslFragment(UsbDslFragment instance) {
      UsbDslFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(usbDslPresenterProvider));
      return instance;
    }
  }

  private static final class UsbDslComponentFactory implements UsbDslComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private UsbDslComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
        ConnectionsComponentImpl connectionsComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.connectionsComponentImpl = connectionsComponentImpl;
    }

    @Override
    public UsbDslComponent create() {
      return new UsbDslComponentImpl(appDependencyGraphImpl, connectionsComponentImpl);
    }
  }

  /**
   * Child of the authorized-flow scope that binds one network identifier. The USB list presenter
   * uses it together with the flow's router.
   */
  private static final class UsbComponentImpl implements UsbComponent {
    private Provider<String> networkUidProvider;

    private Provider<UsbListPresenter> usbListPresenterProvider;

    private final UsbComponentImpl usbComponentImpl = this;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private UsbComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl, String networkUid) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
      initialize(networkUid);
    }

    /**
     * networkUidProvider has to exist before the presenter factory is created, since the factory
     * holds that provider rather than the string.
     */
    private void initialize(final String networkUid) {
      this.networkUidProvider = InstanceFactory.create(networkUid);
      this.usbListPresenterProvider = UsbListPresenter_Factory.create(authorizedFlowComponentImpl.routerProvider, networkUidProvider, appDependencyGraphImpl.provideUsbManagerProvider, appDependencyGraphImpl.provideDeviceRepositoryProvider);
    }

    @Override
    public void inject(UsbListFragment fragment) {
      injectUsbListFragment(fragment);
    }

    /**
     * Deferred creation gives one presenter per fragment instance, created when the fragment first
     * asks for it.
     */
    private UsbListFragment injectUsbListFragment(UsbListFragment instance) {
      UsbListFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(usbListPresenterProvider));
      return instance;
    }
  }

  private static final class UsbComponentFactory implements UsbComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private UsbComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
    }

    @Override
    public UsbComponent create(String networkUid) {
      Preconditions.checkNotNull(networkUid);
      return new UsbComponentImpl(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl, networkUid);
    }
  }

  /**
   * Child scope keyed by a device identifier string. The settings presenter reads this identifier
   * together with the shared device repository.
   */
  private static final class UnregDevicesSettingsComponentImpl implements UnregDevicesSettingsComponent {
    private Provider<String> deviceCidProvider;

    private Provider<UnregDevicesSettingsPresenter> unregDevicesSettingsPresenterProvider;

    private final UnregDevicesSettingsComponentImpl unregDevicesSettingsComponentImpl = this;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private UnregDevicesSettingsComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        String deviceCid) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      initialize(deviceCid);
    }

    /**
     * deviceCidProvider is assigned before the presenter factory that depends on it. The presenter
     * binding is unscoped, so each get() creates a new presenter for the same identifier.
     */
    private void initialize(final String deviceCid) {
      this.deviceCidProvider = InstanceFactory.create(deviceCid);
      this.unregDevicesSettingsPresenterProvider = UnregDevicesSettingsPresenter_Factory.create(deviceCidProvider, appDependencyGraphImpl.provideDeviceRepositoryProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.deviceControlManagerProvider);
    }

    @Override
    public void inject(UnregDevicesSettingsFragment fragment) {
      injectUnregDevicesSettingsFragment(fragment);
    }
  }
}
