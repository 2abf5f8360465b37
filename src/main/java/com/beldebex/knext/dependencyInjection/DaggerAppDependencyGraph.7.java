package com.beldebex.knext.dependencyInjection;
import com.beldebex.knext.managers.CrashManager_Factory;
import com.beldebex.knext.managers.DnsConfigurationManager;
import com.beldebex.knext.managers.DnsConfigurationManager_Factory;
import com.beldebex.knext.managers.DslManager;
import com.beldebex.knext.managers.DslManager_Factory;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.di.CdSettingsComponent;
import com.beldebex.knext.ui.refactored.dashboard.screen.DashboardFragment;
import com.beldebex.knext.ui.refactored.dashboard.screen.DashboardFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.dashboard.screen.di.DashboardComponent;
import com.beldebex.knext.ui.refactored.dashboard.screen.di.DashboardModule;
import com.beldebex.knext.ui.refactored.dashboard.screen.di.DashboardModule_DashboardViewModelFactoryFactory;
import com.beldebex.knext.ui.refactored.dashboard.screen.di.DashboardNavigationModule;
import com.beldebex.knext.ui.refactored.dashboard.screen.di.DashboardNavigationModule_RouterFactory;
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.DashboardViewModelFactory;
import com.beldebex.knext.ui.refactored.dashboard.screen.router.DashboardRouter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.DslDiagnosticsFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.DslDiagnosticsFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.DslDiagnosticsPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.DslDiagnosticsPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.di.DslDiagnosticsComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.DslFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.DslFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.DslPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.DslPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.di.DslComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.DnsConfigurationFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.DnsConfigurationFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.DnsConfigurationPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.DnsConfigurationPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.di.DnsConfigurationComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.DnsServersFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.DnsServersFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.DnsServersPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.DnsServersPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.di.DnsServersComponent;
import com.beldebex.knext.ui.refactored.events.EventListFragment;
import com.beldebex.knext.ui.refactored.events.EventListFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.events.EventListPresenter;
import com.beldebex.knext.ui.refactored.events.EventListPresenter_Factory;
import com.beldebex.knext.ui.refactored.events.di.EventsComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerAppDependencyGraph {
  /**
   * This is scoped to one network uid, which is fixed for the life of the component. Its
   * presenters also draw on the authorized-flow router and on app-wide managers.
   */
  private static final class EventsComponentImpl implements EventsComponent {
    private Provider<EventListPresenter> eventListPresenterProvider;

    private Provider<String> networkUidProvider;

    @Override
    public void inject(EventListFragment fragment) {
      injectEventListFragment(fragment);
    }

    /**
     * Each factory keeps the provider value it is handed, so the order of these assignments
     * matters. The uid provider must be assigned before the presenter provider, or the presenter
     * factory would hold null.
     */
    private void initialize(final String networkUid) {
      this.networkUidProvider = InstanceFactory.create(networkUid);
      this.eventListPresenterProvider =
          EventListPresenter_Factory.create(
              networkUidProvider,
              authorizedFlowComponentImpl.routerProvider,
              appDependencyGraphImpl.provideEventsManagerProvider,
              appDependencyGraphImpl.provideNetworksManagerProvider,
              appDependencyGraphImpl.deepLinkManagerProvider,
              appDependencyGraphImpl.provideAndroidStringManagerProvider);
    }

    private EventListFragment injectEventListFragment(EventListFragment instance) {
      // The presenter factory is unscoped, so each injection gets its own Lazy and its own
      // presenter. Within one Lazy, the presenter is built on the first get() and then reused.
      // Injecting the same fragment twice replaces its presenter with a fresh, unbuilt one.
      EventListFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(eventListPresenterProvider));
      return instance;
    }

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private EventsComponentImpl(
        AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl,
        String networkUid) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
      // initialize reads appDependencyGraphImpl and authorizedFlowComponentImpl, so both fields
      // must be assigned before this call. Otherwise the presenter factory receives null
      // providers.
      initialize(networkUid);
    }
  }

  private static final class EventsComponentFactory implements EventsComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private EventsComponentFactory(
        AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
    }

    @Override
    public EventsComponent create(String networkUid) {
      // Rejects a null uid with NullPointerException before any component is built, so a missing
      // uid fails here and not later when the presenter is first constructed.
      Preconditions.checkNotNull(networkUid);
      return new EventsComponentImpl(
          appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl, networkUid);
    }
  }

  /**
   * This is scoped to one device model. It builds its own DSL manager instead of borrowing one
   * from a parent component.
   */
  private static final class DslDiagnosticsComponentImpl implements DslDiagnosticsComponent {
    private Provider<DeviceModel> deviceModelProvider;

    private Provider<DslManager> dslManagerProvider;

    private Provider<DslDiagnosticsPresenter> dslDiagnosticsPresenterProvider;

    @Override
    public void inject(DslDiagnosticsFragment fragment) {
      injectDslDiagnosticsFragment(fragment);
    }

    private void initialize(final DeviceModel deviceModel) {
      this.deviceModelProvider = InstanceFactory.create(deviceModel);
      // This manager factory is unscoped and built from this component's own device model. Each
      // diagnostics presenter gets its own DslManager, separate from any built by the connections
      // component.
      this.dslManagerProvider =
          DslManager_Factory.create(
              deviceModelProvider,
              appDependencyGraphImpl
                  .provideCommandDispatcherPoolProvider,
              appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider,
              appDependencyGraphImpl
                  .deviceSystemControlManagerProvider,
              appDependencyGraphImpl.provideGsonProvider);
      this.dslDiagnosticsPresenterProvider =
          DslDiagnosticsPresenter_Factory.create(
              dslManagerProvider,
              appDependencyGraphImpl.provideAndroidStringManagerProvider,
              appDependencyGraphImpl.fileManagerProvider);
    }

    private DslDiagnosticsFragment injectDslDiagnosticsFragment(DslDiagnosticsFragment instance) {
      DslDiagnosticsFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(dslDiagnosticsPresenterProvider));
      return instance;
    }

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final DslDiagnosticsComponentImpl dslDiagnosticsComponentImpl = this;

    /**
     * Assign the graph field before initialize, which reads it to wire the manager factory.
     */
    private DslDiagnosticsComponentImpl(
        AppDependencyGraphImpl appDependencyGraphImpl, DeviceModel deviceModel) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;

      initialize(deviceModel);
    }
  }

  private static final class DslDiagnosticsComponentFactory
      implements DslDiagnosticsComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private DslDiagnosticsComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    @Override
    public DslDiagnosticsComponent create(DeviceModel deviceModel) {
      // A null device model fails here with NullPointerException, before the component or any
      // provider exists.
      Preconditions.checkNotNull(deviceModel);
      return new DslDiagnosticsComponentImpl(appDependencyGraphImpl, deviceModel);
    }
  }

  /**
   * This has no inputs of its own. It depends on a live ConnectionsComponentImpl for the device
   * model and the DSL manager.
   */
  private static final class DslComponentImpl implements DslComponent {
    private Provider<DslPresenter> dslPresenterProvider;

    @Override
    public void inject(DslFragment fragment) {
      injectDslFragment(fragment);
    }

    private void initialize() {
      // The device model and DSL manager come from the enclosing connections component, so that
      // component must have assigned both providers before this one is built. Only the provider
      // objects are passed here; what get() returns depends on how the connections component built
      // them.
      this.dslPresenterProvider =
          DslPresenter_Factory.create(
              connectionsComponentImpl.deviceModelProvider,
              appDependencyGraphImpl.provideAndroidStringManagerProvider,
              appDependencyGraphImpl.provideScheduleManagerProvider,
              connectionsComponentImpl.dslManagerProvider,
              appDependencyGraphImpl.deviceControlManagerProvider,
              appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider,
              appDependencyGraphImpl.provideAndroidStringManagerProvider,
              appDependencyGraphImpl.getInterfaceTypeHelperProvider,
              appDependencyGraphImpl.getDeviceControlManagerParserProvider);
    }

    private DslFragment injectDslFragment(DslFragment instance) {
      DslFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(dslPresenterProvider));
      return instance;
    }

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private final DslComponentImpl dslComponentImpl = this;

    /**
     * Both parents must be stored before initialize, which reads providers from each of them.
     */
    private DslComponentImpl(
        AppDependencyGraphImpl appDependencyGraphImpl,
        ConnectionsComponentImpl connectionsComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.connectionsComponentImpl = connectionsComponentImpl;

      initialize();
    }
  }

  private static final class DslComponentFactory implements DslComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private DslComponentFactory(
        AppDependencyGraphImpl appDependencyGraphImpl,
        ConnectionsComponentImpl connectionsComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.connectionsComponentImpl = connectionsComponentImpl;
    }

    @Override
    public DslComponent create() {
      // This takes no arguments because the device model and DSL manager come from the connections
      // component this factory was created with.
      return new DslComponentImpl(appDependencyGraphImpl, connectionsComponentImpl);
    }
  }

  /**
   * This is scoped to one device model and one profile id. It builds a DNS configuration manager
   * separate from the one DnsConfigurationComponentImpl builds.
   */
  private static final class DnsServersComponentImpl implements DnsServersComponent {
    private Provider<DeviceModel> deviceModelProvider;

    private Provider<DnsConfigurationManager> dnsConfigurationManagerProvider;

    private Provider<String> profileIdProvider;

    private Provider<DnsServersPresenter> dnsServersPresenterProvider;

    @Override
    public void inject(DnsServersFragment fragment) {
      injectDnsServersFragment(fragment);
    }

    /**
     * The profile id reaches only the presenter. The device model reaches only the DNS
     * configuration manager, not the presenter.
     */
    private void initialize(final DeviceModel deviceModel, final String profileId) {
      this.profileIdProvider = InstanceFactory.create(profileId);
      this.deviceModelProvider = InstanceFactory.create(deviceModel);
      // The manager reads deviceModelProvider, so that field must be assigned first. The presenter
      // provider below in turn needs this one to be assigned.
      this.dnsConfigurationManagerProvider =
          DnsConfigurationManager_Factory.create(
              deviceModelProvider,
              appDependencyGraphImpl
                  .provideCommandDispatcherPoolProvider,
              appDependencyGraphImpl
                  .provideDeviceServiceControlManagerProvider,
              appDependencyGraphImpl.getDeviceServiceControlManagerParserProvider,
              appDependencyGraphImpl.provideGsonProvider,
              appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider,
              appDependencyGraphImpl.deviceControlManagerProvider);
      this.dnsServersPresenterProvider =
          DnsServersPresenter_Factory.create(
              profileIdProvider,
              appDependencyGraphImpl.provideAndroidStringManagerProvider,
              dnsConfigurationManagerProvider,
              appDependencyGraphImpl.getInterfaceTypeHelperProvider);
    }

    private DnsServersFragment injectDnsServersFragment(DnsServersFragment instance) {
      DnsServersFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(dnsServersPresenterProvider));
      return instance;
    }

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final DnsServersComponentImpl dnsServersComponentImpl = this;

    /**
     * Assign the graph field first, because initialize wires the manager from its providers.
     */
    private DnsServersComponentImpl(
        AppDependencyGraphImpl appDependencyGraphImpl,
        DeviceModel deviceModel,
        String profileId) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;

      initialize(deviceModel, profileId);
    }
  }

  private static final class DnsServersComponentFactory implements DnsServersComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private DnsServersComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    @Override
    public DnsServersComponent create(DeviceModel deviceModel, String profileId) {
      // Both arguments are checked before construction. If either is null, no component is
      // created.
      Preconditions.checkNotNull(deviceModel);
      Preconditions.checkNotNull(profileId);
      return new DnsServersComponentImpl(appDependencyGraphImpl, deviceModel, profileId);
    }
  }

  /**
   * This is scoped to one device model. The presenter and its DNS configuration manager both read
   * that same model.
   */
  private static final class DnsConfigurationComponentImpl implements DnsConfigurationComponent {
    private Provider<DeviceModel> deviceModelProvider;

    private Provider<DnsConfigurationManager> dnsConfigurationManagerProvider;

    private Provider<DnsConfigurationPresenter> dnsConfigurationPresenterProvider;

    @Override
    public void inject(DnsConfigurationFragment fragment) {
      injectDnsConfigurationFragment(fragment);
    }

    private void initialize(final DeviceModel deviceModel) {
      this.deviceModelProvider = InstanceFactory.create(deviceModel);
      this.dnsConfigurationManagerProvider =
          DnsConfigurationManager_Factory.create(
              deviceModelProvider,
              appDependencyGraphImpl
                  .provideCommandDispatcherPoolProvider,
              appDependencyGraphImpl
                  .provideDeviceServiceControlManagerProvider,
              appDependencyGraphImpl.getDeviceServiceControlManagerParserProvider,
              appDependencyGraphImpl.provideGsonProvider,
              appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider,
              appDependencyGraphImpl.deviceControlManagerProvider);
      // The same device model instance goes to both the manager and the presenter, so both always
      // see the model passed to create.
      this.dnsConfigurationPresenterProvider =
          DnsConfigurationPresenter_Factory.create(
              deviceModelProvider,
              appDependencyGraphImpl.provideAndroidStringManagerProvider,
              dnsConfigurationManagerProvider);
    }

    private DnsConfigurationFragment injectDnsConfigurationFragment(
        DnsConfigurationFragment instance) {
      DnsConfigurationFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(dnsConfigurationPresenterProvider));
      return instance;
    }

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final DnsConfigurationComponentImpl dnsConfigurationComponentImpl = this;

    private DnsConfigurationComponentImpl(
        AppDependencyGraphImpl appDependencyGraphImpl, DeviceModel deviceModel) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;

      initialize(deviceModel);
    }
  }

  private static final class DnsConfigurationComponentFactory
      implements DnsConfigurationComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private DnsConfigurationComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    @Override
    public DnsConfigurationComponent create(DeviceModel deviceModel) {
      Preconditions.checkNotNull(deviceModel);
      return new DnsConfigurationComponentImpl(appDependencyGraphImpl, deviceModel);
    }
  }

  /**
   * This holds memoized dashboard objects. It is the parent for CdSettings components created
   * through plusCdSettings.
   */
  private static final class DashboardComponentImpl implements DashboardComponent {
    private Provider<DashboardViewModelFactory> dashboardViewModelFactoryProvider;

    private Provider<DashboardRouter> routerProvider;

    @Override
    public void inject(DashboardFragment fragment) {
      injectDashboardFragment(fragment);
    }

    /**
     * Each call returns a new factory. That factory holds this component, so the children it
     * creates can reach this component's memoized router and view model factory.
     */
    @Override
    public CdSettingsComponent.Factory plusCdSettings() {
      return new CdSettingsComponentFactory(
          appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl, dashboardComponentImpl);
    }

    private void initialize(
        final DashboardModule dashboardModule,
        final DashboardNavigationModule dashboardNavigationModule) {
      // The router is memoized, so this component keeps one DashboardRouter. That same router goes
      // to the view model factory. It has to be assigned before dashboardViewModelFactoryProvider,
      // which takes it as an argument.
      this.routerProvider =
          DoubleCheck.provider(
              DashboardNavigationModule_RouterFactory.create(
                  dashboardNavigationModule, authorizedFlowComponentImpl.routerProvider));
      // This is memoized per component, so every DashboardFragment injected through one
      // DashboardComponent shares one view model factory. CrashManager_Factory.create() is built
      // inline here, so no other holder shares this crash manager factory.
      this.dashboardViewModelFactoryProvider =
          DoubleCheck.provider(
              DashboardModule_DashboardViewModelFactoryFactory.create(
                  dashboardModule,
                  appDependencyGraphImpl.provideContextProvider,
                  appDependencyGraphImpl.provideStorageProvider,
                  appDependencyGraphImpl.provideNetworksManagerProvider,
                  appDependencyGraphImpl.provideDevicesManagerProvider,
                  appDependencyGraphImpl.provideFamilyProfilesManagerProvider,
                  appDependencyGraphImpl.provideEventsManagerProvider,
                  appDependencyGraphImpl.provideUsbManagerProvider,
                  appDependencyGraphImpl.provideDeviceManagerProvider,
                  appDependencyGraphImpl.provideDeviceRepositoryProvider,
                  appDependencyGraphImpl.multipleDeviceControlManagerProvider,
                  appDependencyGraphImpl.deviceControlManagerProvider,
                  appDependencyGraphImpl.deviceSystemControlManagerProvider,
                  appDependencyGraphImpl.getIConnectionsProvider,
                  appDependencyGraphImpl.multimodesManagerProvider,
                  appDependencyGraphImpl.sharedPrefManagerProvider,
                  appDependencyGraphImpl
                      .providePreferenceConnectedDeviceDisplaySettingsStorageProvider,
                  appDependencyGraphImpl.provideAndroidStringManagerProvider,
                  appDependencyGraphImpl.statisticManagerProvider,
                  appDependencyGraphImpl.provideConnectedDevicesManagerProvider,
                  routerProvider,
                  appDependencyGraphImpl.provideSessionStorageProvider,
                  appDependencyGraphImpl.provideOldRoutersManagerProvider,
                  appDependencyGraphImpl.provideRxSchedulersProvider,
                  appDependencyGraphImpl.mwsManagerProvider,
                  CrashManager_Factory.create(),
                  appDependencyGraphImpl.provideAppRemoteConfigProvider,
                  appDependencyGraphImpl.inAppUpdateManagerProvider,
                  appDependencyGraphImpl
                      .provideDeviceFirmwareControlManagerProvider,
                  appDependencyGraphImpl.keeneticLegalDocumentsManagerProvider,
                  appDependencyGraphImpl.provideAppPerformanceProvider));
    }

    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      // Unlike the other screens, this is resolved eagerly with get() during injection. The view
      // model factory and all of its providers are therefore built before inject returns.
      DashboardFragment_MembersInjector.injectDashboardViewModelFactory(
          instance, dashboardViewModelFactoryProvider.get());
      return instance;
    }

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private final DashboardComponentImpl dashboardComponentImpl = this;

    /**
     * All three parents must be stored before initialize, which reads from the graph and the
     * authorized flow. plusCdSettings also later passes mainComponentImpl on to its factory.
     */
    private DashboardComponentImpl(
        AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl,
        DashboardModule dashboardModule,
        DashboardNavigationModule dashboardNavigationModule) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;

      initialize(dashboardModule, dashboardNavigationModule);
    }
  }

  private static final class DashboardComponentFactory implements DashboardComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private DashboardComponentFactory(
        AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
    }

    @Override
    public DashboardComponent create() {
      // Every DashboardComponent gets fresh module instances. Nothing memoized in one dashboard
      // component is shared with another.
      return new DashboardComponentImpl(
          appDependencyGraphImpl,
          mainComponentImpl,
          authorizedFlowComponentImpl,
          new DashboardModule(),
          new DashboardNavigationModule());
    }
  }
}
