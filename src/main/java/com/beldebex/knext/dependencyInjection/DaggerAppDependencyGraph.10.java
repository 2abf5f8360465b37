package com.beldebex.knext.dependencyInjection;
import com.beldebex.knext.managers.CryptoManager;
import com.beldebex.knext.managers.CryptoManager_Factory;
import com.beldebex.knext.managers.KeenDnsManager;
import com.beldebex.knext.managers.KeenDnsManager_Factory;
import com.beldebex.knext.managers.applications.AfpManager;
import com.beldebex.knext.managers.applications.AfpManager_Factory;
import com.beldebex.knext.managers.applications.CifsManager;
import com.beldebex.knext.managers.applications.CifsManager_Factory;
import com.beldebex.knext.managers.applications.IKEv2Manager;
import com.beldebex.knext.managers.applications.IKEv2Manager_Factory;
import com.beldebex.knext.managers.applications.IpsecL2tpManager;
import com.beldebex.knext.managers.applications.IpsecL2tpManager_Factory;
import com.beldebex.knext.managers.applications.IpsecManager;
import com.beldebex.knext.managers.applications.IpsecManager_Factory;
import com.beldebex.knext.managers.applications.OpenConnectManager;
import com.beldebex.knext.managers.applications.OpenConnectManager_Factory;
import com.beldebex.knext.managers.applications.PptpManager;
import com.beldebex.knext.managers.applications.PptpManager_Factory;
import com.beldebex.knext.managers.applications.SstpManager;
import com.beldebex.knext.managers.applications.SstpManager_Factory;
import com.beldebex.knext.managers.applications.UdpProxyManager;
import com.beldebex.knext.managers.applications.UdpProxyManager_Factory;
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.refactored.applications.subscreens.afp.AfpPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.afp.AfpPresenter_Factory;
import com.beldebex.knext.ui.refactored.applications.subscreens.di.ApplicationsSubscreensComponent;
import com.beldebex.knext.ui.refactored.applications.subscreens.ipsecL2tp.IpsecL2tpPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.ipsecL2tp.IpsecL2tpPresenter_Factory;
import com.beldebex.knext.ui.refactored.applications.subscreens.openConnect.OpenConnectPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.pptp.PptpPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.pptp.PptpPresenter_Factory;
import com.beldebex.knext.ui.refactored.applications.subscreens.smb.CifsPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.smb.CifsPresenter_Factory;
import com.beldebex.knext.ui.refactored.applications.subscreens.sstp.SstpPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.sstp.SstpPresenter_Factory;
import com.beldebex.knext.ui.refactored.applications.subscreens.udpProxy.UdpProxyPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.udpProxy.UdpProxyPresenter_Factory;
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.IpsecPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.IpsecPresenter_Factory;
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2.IKEv2Presenter;
import com.beldebex.knext.ui.refactored.authorizedflow.AuthorizedFlowFragment;
import com.beldebex.knext.ui.refactored.authorizedflow.AuthorizedFlowFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.authorizedflow.di.AuthorizedFlowComponent;
import com.beldebex.knext.ui.refactored.authorizedflow.di.AuthorizedFlowModule;
import com.beldebex.knext.ui.refactored.authorizedflow.di.AuthorizedFlowModule_AuthorizedFlowViewModelFactoryFactory;
import com.beldebex.knext.ui.refactored.authorizedflow.di.AuthorizedFlowNavigationModule;
import com.beldebex.knext.ui.refactored.authorizedflow.di.AuthorizedFlowNavigationModule_NavigatorHolderFactory;
import com.beldebex.knext.ui.refactored.authorizedflow.di.AuthorizedFlowNavigationModule_RouterFactory;
import com.beldebex.knext.ui.refactored.authorizedflow.presentation.AuthorizedFlowViewModelFactory;
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter;
import com.beldebex.knext.ui.refactored.connectedDevices.archive.di.ConnectedDevicesArchiveComponent;
import com.beldebex.knext.ui.refactored.connectedDevices.card.di.ConnectedDeviceCardComponent;
import com.beldebex.knext.ui.refactored.connectedDevices.icons.di.IconsComponent;
import com.beldebex.knext.ui.refactored.dashboard.screen.di.DashboardComponent;
import com.beldebex.knext.ui.refactored.events.di.EventsComponent;
import com.beldebex.knext.ui.refactored.networks.di.NetworksListComponent;
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.di.NetworkSettingsComponent;
import com.beldebex.knext.ui.refactored.networks.subscreen.technicalsupport.di.TechnicalSupportComponent;
import com.beldebex.knext.ui.refactored.networks.subscreen.telegram.di.TelegramComponent;
import com.beldebex.knext.ui.refactored.networks.subscreen.warranty.di.WarrantyComponent;
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.di.SelectDeviceForTorrentComponent;
import com.beldebex.knext.ui.refactored.usb.di.UsbComponent;
import com.beldebex.knext.ui.refactored.userprofile.di.UserProfileComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

public final class DaggerAppDependencyGraph {

  /**
   * Scope for the authorized part of the app. It holds the app graph and the main component so
   * that it and every child component it creates can read their providers.
   */
  private static final class AuthorizedFlowComponentImpl implements AuthorizedFlowComponent {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    /**
     * A reference to this component, handed to child component factories so that their bindings
     * can use this component's router and other scoped objects.
     */
    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl = this;

    private Provider<AuthorizedFlowViewModelFactory> authorizedFlowViewModelFactoryProvider;

    private Provider<NavigatorHolder> navigatorHolderProvider;

    private Provider<AuthorizedFlowRouter> routerProvider;

    /**
     * Stores the parent graphs before initialize() runs, because initialize() reads providers from
     * both of them.
     */
    private AuthorizedFlowComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl, AuthorizedFlowModule authorizedFlowModuleParam,
        AuthorizedFlowNavigationModule authorizedFlowNavigationModuleParam) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      initialize(authorizedFlowModuleParam, authorizedFlowNavigationModuleParam);

    }

    /**
     * Order matters: routerProvider is assigned first because the view model factory provider
     * takes it as an argument, and swapping the two would hand that factory a null provider. Each
     * DoubleCheck wrapper keeps its first result, so within one component the router, view model
     * factory and navigator holder each exist only once.
     */
    private void initialize(final AuthorizedFlowModule authorizedFlowModuleParam,
        final AuthorizedFlowNavigationModule authorizedFlowNavigationModuleParam) {
      // The flow router is built from the main component's router provider, so it reaches the
      // outer navigation through that router.
      this.routerProvider = DoubleCheck.provider(AuthorizedFlowNavigationModule_RouterFactory.create(authorizedFlowNavigationModuleParam, mainComponentImpl.routerProvider));
      this.authorizedFlowViewModelFactoryProvider = DoubleCheck.provider(AuthorizedFlowModule_AuthorizedFlowViewModelFactoryFactory.create(authorizedFlowModuleParam, appDependencyGraphImpl.provideDeviceManagerProvider, appDependencyGraphImpl.provideNetworksManagerProvider, routerProvider, appDependencyGraphImpl.provideRxSchedulersProvider));
      // The navigator holder depends only on the navigation module, so it has no ordering
      // constraint against the other two providers.
      this.navigatorHolderProvider = DoubleCheck.provider(AuthorizedFlowNavigationModule_NavigatorHolderFactory.create(authorizedFlowNavigationModuleParam));
    }

    @Override
    public void inject(AuthorizedFlowFragment frag) {
      injectAuthorizedFlowFragment(frag);
    }

    @Override
    public UserProfileComponent.Factory plusUserProfile() {
      return new UserProfileComponentFactory(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }

    @Override
    public NetworksListComponent.Factory plusNetworksList() {
      return new NetworksListComponentFactory(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }

    @Override
    public DashboardComponent.Factory plusDashboard() {
      return new DashboardComponentFactory(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }

    @Override
    public EventsComponent.Factory plusEvents() {
      return new EventsComponentFactory(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }

    @Override
    public UsbComponent.Factory plusUsb() {
      return new UsbComponentFactory(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }

    @Override
    public SelectDeviceForTorrentComponent.Factory plusSelectDeviceForTorrent() {
      return new SelectDeviceForTorrentComponentFactory(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }

    @Override
    public NetworkSettingsComponent.Factory plusNetworkSettings() {
      return new NetworkSettingsComponentFactory(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }

    @Override
    public ConnectedDeviceCardComponent.Factory plusConnectedDeviceCard() {
      return new ConnectedDeviceCardComponentFactory(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }

    @Override
    public ConnectedDevicesArchiveComponent.Factory plusConnectedDevicesArchiveCard() {
      return new ConnectedDevicesArchiveComponentFactory(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }

    @Override
    public IconsComponent.Factory plusIcons() {
      return new IconsComponentFactory(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }

    @Override
    public WarrantyComponent.Factory plusWarranty() {
      return new WarrantyComponentFactory(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }

    @Override
    public TelegramComponent.Factory plusTelegram() {
      return new TelegramComponentFactory(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }

    @Override
    public TechnicalSupportComponent.Factory plusTechnicalSupport() {
      return new TechnicalSupportComponentFactory(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }

    /**
     * The view model factory is taken first. The first get() also creates the scoped router it
     * depends on.
     */
    private AuthorizedFlowFragment injectAuthorizedFlowFragment(AuthorizedFlowFragment instance) {
      AuthorizedFlowFragment_MembersInjector.injectViewModelFactory(instance, authorizedFlowViewModelFactoryProvider.get());
      AuthorizedFlowFragment_MembersInjector.injectNavigatorHolder(instance, navigatorHolderProvider.get());
      return instance;
    }
  }

  /**
   * Creates authorized flow components on top of one main component.
   */
  private static final class AuthorizedFlowComponentFactory implements AuthorizedFlowComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private AuthorizedFlowComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
    }

    @Override
    public AuthorizedFlowComponent create() {
      return new AuthorizedFlowComponentImpl(appDependencyGraphImpl, mainComponentImpl, new AuthorizedFlowModule(), new AuthorizedFlowNavigationModule());
    }
  }

  /**
   * Scope for the application subscreens of a single device. The device model and application info
   * are fixed at construction and passed into every manager and presenter built here.
   */
  private static final class ApplicationsSubscreensComponentImpl implements ApplicationsSubscreensComponent {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    /**
     * Kept as a plain field for the provide methods, which build managers directly instead of
     * going through deviceModelProvider. Both refer to the same object.
     */
    private final DeviceModel deviceModel;

    private final ApplicationsSubscreensComponentImpl applicationsSubscreensComponentImpl = this;

    private Provider<CryptoManager> cryptoManagerProvider;

    private Provider<DeviceModel> deviceModelProvider;

    private Provider<IpsecManager> ipsecManagerProvider;

    private Provider<ApplicationInfo> applicationInfoProvider;

    private Provider<IpsecPresenter> ipsecPresenterProvider;

    private Provider<IKEv2Manager> iKEv2ManagerProvider;

    private Provider<IKEv2Presenter> iKEv2PresenterProvider;

    private Provider<IpsecL2tpManager> ipsecL2tpManagerProvider;

    private Provider<IpsecL2tpPresenter> ipsecL2tpPresenterProvider;

    private Provider<SstpManager> sstpManagerProvider;

    private Provider<SstpPresenter> sstpPresenterProvider;

    private Provider<PptpManager> pptpManagerProvider;

    private Provider<PptpPresenter> pptpPresenterProvider;

    private Provider<CifsManager> cifsManagerProvider;

    private Provider<CifsPresenter> cifsPresenterProvider;

    private Provider<AfpManager> afpManagerProvider;

    private Provider<AfpPresenter> afpPresenterProvider;

    private Provider<UdpProxyManager> udpProxyManagerProvider;

    private Provider<UdpProxyPresenter> udpProxyPresenterProvider;

    private Provider<KeenDnsManager> keenDnsManagerProvider;

    private Provider<OpenConnectManager> openConnectManagerProvider;

    private Provider<OpenConnectPresenter> openConnectPresenterProvider;

    /**
     * Stores the app graph and device model before initialize(), since the provide methods read
     * these fields.
     */
    private ApplicationsSubscreensComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        DeviceModel deviceModelParam, ApplicationInfo applicationInfoParam) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.deviceModel = deviceModelParam;
      initialize(deviceModelParam, applicationInfoParam);

    }

    private KeenDnsManager keenDnsManager() {
      return new KeenDnsManager(deviceModel, appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(), appDependencyGraphImpl.provideGsonProvider.get());
    }

    /**
     * Assignment order follows the dependencies: every provider has to be set before any later
     * factory that takes it. This means deviceModelProvider comes before the managers,
     * cryptoManagerProvider before the IPsec, IKEv2 and IPsec/L2TP managers,
     * applicationInfoProvider before the first presenter, and keenDnsManagerProvider before the
     * OpenConnect manager. None of these providers is wrapped in DoubleCheck, so repeated get()
     * calls are not cached and may build new objects.
     */
    private void initialize(final DeviceModel deviceModelParam,
        final ApplicationInfo applicationInfoParam) {
      // InstanceFactory always returns the one instance it was given and rejects null. A null
      // device model or application info therefore fails here, when the component is constructed,
      // rather than later during injection.
      this.deviceModelProvider = InstanceFactory.create(deviceModelParam);
      this.cryptoManagerProvider = CryptoManager_Factory.create(deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.provideGsonProvider);
      this.ipsecManagerProvider = IpsecManager_Factory.create(deviceModelProvider, cryptoManagerProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.deviceSystemControlManagerProvider);
      this.applicationInfoProvider = InstanceFactory.create(applicationInfoParam);
      // The presenter and its IpsecManager each receive a CryptoManager through the same unscoped
      // provider, so they are not guaranteed to share one instance.
      this.ipsecPresenterProvider = IpsecPresenter_Factory.create(ipsecManagerProvider, appDependencyGraphImpl.deviceControlManagerProvider, cryptoManagerProvider, deviceModelProvider, applicationInfoProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
      this.iKEv2ManagerProvider = IKEv2Manager_Factory.create(deviceModelProvider, cryptoManagerProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.deviceSystemControlManagerProvider);
      this.iKEv2PresenterProvider = com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2.IKEv2Presenter_Factory.create(iKEv2ManagerProvider, appDependencyGraphImpl.deviceControlManagerProvider, cryptoManagerProvider, deviceModelProvider, applicationInfoProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
      this.ipsecL2tpManagerProvider = IpsecL2tpManager_Factory.create(deviceModelProvider, cryptoManagerProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.deviceSystemControlManagerProvider);
      this.ipsecL2tpPresenterProvider = IpsecL2tpPresenter_Factory.create(ipsecL2tpManagerProvider, appDependencyGraphImpl.provideDeviceFirmwareControlManagerProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, cryptoManagerProvider, deviceModelProvider, applicationInfoProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
      this.sstpManagerProvider = SstpManager_Factory.create(deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.deviceSystemControlManagerProvider, appDependencyGraphImpl.provideGsonProvider);
      this.sstpPresenterProvider = SstpPresenter_Factory.create(sstpManagerProvider, appDependencyGraphImpl.provideDeviceFirmwareControlManagerProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, deviceModelProvider, applicationInfoProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
      this.pptpManagerProvider = PptpManager_Factory.create(deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.deviceSystemControlManagerProvider, appDependencyGraphImpl.provideGsonProvider);
      this.pptpPresenterProvider = PptpPresenter_Factory.create(pptpManagerProvider, appDependencyGraphImpl.provideDeviceFirmwareControlManagerProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, deviceModelProvider, applicationInfoProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
      this.cifsManagerProvider = CifsManager_Factory.create(deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.deviceSystemControlManagerProvider, appDependencyGraphImpl.provideGsonProvider);
      this.cifsPresenterProvider = CifsPresenter_Factory.create(cifsManagerProvider, appDependencyGraphImpl.deviceControlManagerProvider, deviceModelProvider, applicationInfoProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
      this.afpManagerProvider = AfpManager_Factory.create(deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.deviceSystemControlManagerProvider, appDependencyGraphImpl.provideGsonProvider);
      this.afpPresenterProvider = AfpPresenter_Factory.create(afpManagerProvider, appDependencyGraphImpl.deviceControlManagerProvider, deviceModelProvider, applicationInfoProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
      this.udpProxyManagerProvider = UdpProxyManager_Factory.create(deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, appDependencyGraphImpl.deviceSystemControlManagerProvider, appDependencyGraphImpl.provideGsonProvider);
      this.udpProxyPresenterProvider = UdpProxyPresenter_Factory.create(udpProxyManagerProvider, appDependencyGraphImpl.deviceControlManagerProvider, deviceModelProvider, applicationInfoProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.provideContextProvider);
      this.keenDnsManagerProvider = KeenDnsManager_Factory.create(deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.provideGsonProvider);
      // The OpenConnect manager is the only manager here that depends on another manager from this
      // component, the KeenDNS manager.
      this.openConnectManagerProvider = OpenConnectManager_Factory.create(deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, appDependencyGraphImpl.deviceSystemControlManagerProvider, appDependencyGraphImpl.provideGsonProvider, keenDnsManagerProvider);
      // The OpenConnect presenter receives no ApplicationInfo, unlike the other presenters built
      // in this component.
      this.openConnectPresenterProvider = com.beldebex.knext.ui.refactored.applications.subscreens.openConnect.OpenConnectPresenter_Factory.create(openConnectManagerProvider, appDependencyGraphImpl.deviceControlManagerProvider, deviceModelProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
    }

    /**
     * A new CryptoManager is built on every call, bound to the device model given to this
     * component.
     */
    @Override
    public CryptoManager provideCryptoManager() {
      return new CryptoManager(deviceModel, appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(), appDependencyGraphImpl.provideGsonProvider.get());
    }

    /**
     * Calls provideCryptoManager(), so every IpsecManager gets its own new CryptoManager rather
     * than one shared with callers of provideCryptoManager().
     */
    @Override
    public IpsecManager provideIpsecManager() {
      return new IpsecManager(deviceModel, provideCryptoManager(), appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(), appDependencyGraphImpl.deviceSystemControlManagerProvider.get());
    }

    /**
     * Like provideIpsecManager(), each call builds a fresh IKEv2Manager together with a fresh
     * CryptoManager.
     */
    @Override
    public com.beldebex.knext.managers.applications.IKEv2Manager provideIKEv2Manager() {
      return new com.beldebex.knext.managers.applications.IKEv2Manager(deviceModel, provideCryptoManager(), appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(), appDependencyGraphImpl.deviceSystemControlManagerProvider.get());
    }
  }
}
