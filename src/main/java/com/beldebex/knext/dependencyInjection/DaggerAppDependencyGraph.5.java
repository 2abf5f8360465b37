package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.KeenDnsManager;
import com.beldebex.knext.managers.KeenDnsManager_Factory;
import com.beldebex.knext.managers.connections.L2TPIPSECManager;
import com.beldebex.knext.managers.connections.L2TPIPSECManager_Factory;
import com.beldebex.knext.managers.connections.L2TPManager;
import com.beldebex.knext.managers.connections.L2TPManager_Factory;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.refactored.authorizedflow.di.AuthorizedFlowComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.Ip6ToIp4TunnelFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.Ip6ToIp4TunnelPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.Ip6ToIp4TunnelPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.di.Ip6ToIp4TunnelComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.L2TPFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.L2TPFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.L2TPPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.L2TPPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.di.L2TPComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.L2TPIPSECFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.L2TPIPSECFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.L2TPIPSECPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.L2TPIPSECPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.di.L2TPIPSECComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.KeenDnsFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.KeenDnsFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.KeenDnsPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.KeenDnsPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.BookKeenDnsNamePresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.BookKeenDnsNamePresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.BookKeenDnsNameSheetDialog;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.BookKeenDnsNameSheetDialog_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.di.KeenDnsComponent;
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity;
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.mainactivity.di.MainComponent;
import com.beldebex.knext.ui.refactored.mainactivity.di.MainModule;
import com.beldebex.knext.ui.refactored.mainactivity.di.MainModule_MainScreenViewModelFactoryFactory;
import com.beldebex.knext.ui.refactored.mainactivity.di.MainNavigationModule;
import com.beldebex.knext.ui.refactored.mainactivity.di.MainNavigationModule_NavigatorHolderFactory;
import com.beldebex.knext.ui.refactored.mainactivity.di.MainNavigationModule_RouterFactory;
import com.beldebex.knext.ui.refactored.mainactivity.presentation.MainScreenViewModelFactory;
import com.beldebex.knext.ui.refactored.mainactivity.router.MainRouter;
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.NetworkSettingsFragment;
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.NetworkSettingsFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.NetworkSettingsPresenter;
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.NetworkSettingsPresenter_Factory;
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.di.NetworkSettingsComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

/**
 * Holds the object graph as nested component classes. Each child component keeps references to its
 * parents and reads their provider fields directly. A parent's providers must therefore be
 * initialized before any child is created from it.
 */
public final class DaggerAppDependencyGraph {

  /**
   * Component scoped to one network, keyed by the uid given to its factory. The uid reaches both
   * the presenter and the fragment.
   */
  private static final class NetworkSettingsComponentImpl implements NetworkSettingsComponent {
    private final NetworkSettingsComponentImpl networkSettingsComponentImpl = this;

    private Provider<String> networkUidProvider;

    private Provider<NetworkSettingsPresenter> networkSettingsPresenterProvider;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private final String networkUid;

    /**
     * The uid is stored as a field and also wrapped in a provider. The field is handed to the
     * fragment and the provider to the presenter factory, so both see the same string.
     */
    private NetworkSettingsComponentImpl(AppDependencyGraphImpl appDependencyGraphImplParam,
        MainComponentImpl mainComponentImplParam,
        AuthorizedFlowComponentImpl authorizedFlowComponentImplParam, String networkUidParam) {
      this.appDependencyGraphImpl = appDependencyGraphImplParam;
      this.mainComponentImpl = mainComponentImplParam;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImplParam;
      this.networkUid = networkUidParam;
      initialize(networkUidParam);
      
    }

    @SuppressWarnings("unchecked")
    private void initialize(final String networkUidParam) {
      // The uid is wrapped once here, so every presenter this component builds gets the same
      // value.
      this.networkUidProvider = InstanceFactory.create(networkUidParam);
      // This provider is not scoped, so each get() builds a new presenter. The router comes from
      // the authorized-flow component, and the managers come from the app graph.
      this.networkSettingsPresenterProvider = NetworkSettingsPresenter_Factory.create(authorizedFlowComponentImpl.routerProvider, appDependencyGraphImpl.provideNetworksManagerProvider, appDependencyGraphImpl.provideDevicesManagerProvider, appDependencyGraphImpl.provideUserManagerProvider, appDependencyGraphImpl.provideFamilyProfilesManagerProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, networkUidProvider);
    }

    @Override
    public void inject(NetworkSettingsFragment networkSettingsFragment) {
      injectNetworkSettingsFragment(networkSettingsFragment);
    }

    /**
     * The presenter is wrapped in DoubleCheck.lazy on each injection. Each fragment instance gets
     * its own presenter, created on its first get() and reused after that. The presenter is not
     * built during injection.
     */
    private NetworkSettingsFragment injectNetworkSettingsFragment(
        NetworkSettingsFragment instance) {
      NetworkSettingsFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(networkSettingsPresenterProvider));
      NetworkSettingsFragment_MembersInjector.injectNetworkUid(instance, networkUid);
      return instance;
    }
  }

  private static final class NetworkSettingsComponentFactory implements NetworkSettingsComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private NetworkSettingsComponentFactory(AppDependencyGraphImpl appDependencyGraphImplParam,
        MainComponentImpl mainComponentImplParam,
        AuthorizedFlowComponentImpl authorizedFlowComponentImplParam) {
      this.appDependencyGraphImpl = appDependencyGraphImplParam;
      this.mainComponentImpl = mainComponentImplParam;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImplParam;
    }

    @Override
    public NetworkSettingsComponent create(String networkUid) {
      // A null uid fails here with a NullPointerException, before any provider wiring runs.
      Preconditions.checkNotNull(networkUid);
      return new NetworkSettingsComponentImpl(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl, networkUid);
    }
  }

  /**
   * Main screen component. Its router, navigator holder and view model factory are each created
   * once per component instance.
   */
  private static final class MainComponentImpl implements MainComponent {
    private final MainComponentImpl mainComponentImpl = this;

    private Provider<MainRouter> routerProvider;

    private Provider<NavigatorHolder> navigatorHolderProvider;

    private Provider<MainScreenViewModelFactory> mainScreenViewModelFactoryProvider;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private MainComponentImpl(AppDependencyGraphImpl appDependencyGraphImplParam,
        MainNavigationModule mainNavigationModuleParam, MainModule mainModuleParam) {
      this.appDependencyGraphImpl = appDependencyGraphImplParam;
      initialize(mainNavigationModuleParam, mainModuleParam);
      
    }

    /**
     * Order matters. routerProvider is passed into the view model factory, so it must be assigned
     * first. If it were still null here, the factory would hold a null provider and fail on its
     * first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainNavigationModule mainNavigationModuleParam,
        final MainModule mainModuleParam) {
      this.routerProvider = DoubleCheck.provider(MainNavigationModule_RouterFactory.create(mainNavigationModuleParam));
      this.mainScreenViewModelFactoryProvider = DoubleCheck.provider(MainModule_MainScreenViewModelFactoryFactory.create(mainModuleParam, appDependencyGraphImpl.authenticationManagerProvider, routerProvider, appDependencyGraphImpl.provideRxSchedulersProvider));
      // The navigator holder comes from the same module instance as the router. Both belong to
      // this component's navigation setup.
      this.navigatorHolderProvider = DoubleCheck.provider(MainNavigationModule_NavigatorHolderFactory.create(mainNavigationModuleParam));
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * A new child factory is returned on every call. Every child it creates still shares this
     * component's single router and the app graph.
     */
    @Override
    public AuthorizedFlowComponent.Factory plusAuthorizedFlow() {
      return new AuthorizedFlowComponentFactory(appDependencyGraphImpl, mainComponentImpl);
    }

    /**
     * Both values come from scoped providers. Repeated injections through the same component hand
     * out the same factory and holder instances.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectViewModelFactory(instance, mainScreenViewModelFactoryProvider.get());
      MainActivity_MembersInjector.injectNavigationHolder(instance, navigatorHolderProvider.get());
      return instance;
    }
  }

  private static final class MainComponentFactory implements MainComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private MainComponentFactory(AppDependencyGraphImpl appDependencyGraphImplParam) {
      this.appDependencyGraphImpl = appDependencyGraphImplParam;
    }

    @Override
    public MainComponent create() {
      // Fresh modules are made for each component. Every MainComponent gets its own router and
      // navigator holder, not shared with other MainComponents.
      return new MainComponentImpl(appDependencyGraphImpl, new MainNavigationModule(), new MainModule());
    }
  }

  /**
   * Component for one L2TP/IPsec interface, named by the editIface string. The device model comes
   * from the connections component.
   */
  private static final class L2TPIPSECComponentImpl implements L2TPIPSECComponent {
    private final L2TPIPSECComponentImpl l2TPIPSECComponentImpl = this;

    private Provider<String> editIfaceProvider;

    private Provider<L2TPIPSECManager> l2TPIPSECManagerProvider;

    private Provider<L2TPIPSECPresenter> l2TPIPSECPresenterProvider;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private L2TPIPSECComponentImpl(AppDependencyGraphImpl appDependencyGraphImplParam,
        ConnectionsComponentImpl connectionsComponentImplParam, String editIfaceParam) {
      this.appDependencyGraphImpl = appDependencyGraphImplParam;
      this.connectionsComponentImpl = connectionsComponentImplParam;
      initialize(editIfaceParam);
      
    }

    /**
     * The manager provider must be assigned before the presenter provider, because the presenter
     * factory takes it as a dependency.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final String editIfaceParam) {
      this.editIfaceProvider = InstanceFactory.create(editIfaceParam);
      // Not scoped: every presenter built here gets its own manager instance.
      this.l2TPIPSECManagerProvider = L2TPIPSECManager_Factory.create(connectionsComponentImpl.deviceModelProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider);
      this.l2TPIPSECPresenterProvider = L2TPIPSECPresenter_Factory.create(editIfaceProvider, connectionsComponentImpl.deviceModelProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.provideScheduleManagerProvider, l2TPIPSECManagerProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, appDependencyGraphImpl.getInterfaceTypeHelperProvider, appDependencyGraphImpl.deviceControlManagerProvider);
    }

    @Override
    public void inject(L2TPIPSECFragment l2TPIPSECFragment) {
      injectL2TPIPSECFragment(l2TPIPSECFragment);
    }

    /**
     * Each injected fragment gets its own lazily created presenter.
     */
    private L2TPIPSECFragment injectL2TPIPSECFragment(L2TPIPSECFragment instance) {
      L2TPIPSECFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(l2TPIPSECPresenterProvider));
      return instance;
    }
  }

  private static final class L2TPIPSECComponentFactory implements L2TPIPSECComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private L2TPIPSECComponentFactory(AppDependencyGraphImpl appDependencyGraphImplParam,
        ConnectionsComponentImpl connectionsComponentImplParam) {
      this.appDependencyGraphImpl = appDependencyGraphImplParam;
      this.connectionsComponentImpl = connectionsComponentImplParam;
    }

    @Override
    public L2TPIPSECComponent create(String editIface) {
      // A null interface name fails here with a NullPointerException.
      Preconditions.checkNotNull(editIface);
      return new L2TPIPSECComponentImpl(appDependencyGraphImpl, connectionsComponentImpl, editIface);
    }
  }

  /**
   * Component for one L2TP interface. It is wired the same way as the L2TP/IPsec component, with
   * L2TPManager in place of the IPsec manager.
   */
  private static final class L2TPComponentImpl implements L2TPComponent {
    private final L2TPComponentImpl l2TPComponentImpl = this;

    private Provider<String> editIfaceProvider;

    private Provider<L2TPManager> l2TPManagerProvider;

    private Provider<L2TPPresenter> l2TPPresenterProvider;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private L2TPComponentImpl(AppDependencyGraphImpl appDependencyGraphImplParam,
        ConnectionsComponentImpl connectionsComponentImplParam, String editIfaceParam) {
      this.appDependencyGraphImpl = appDependencyGraphImplParam;
      this.connectionsComponentImpl = connectionsComponentImplParam;
      initialize(editIfaceParam);
      
    }

    /**
     * The manager provider is assigned before the presenter provider, which depends on it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final String editIfaceParam) {
      this.editIfaceProvider = InstanceFactory.create(editIfaceParam);
      // Not scoped, so each presenter gets a separate manager. All of them share the connections
      // component's device model.
      this.l2TPManagerProvider = L2TPManager_Factory.create(connectionsComponentImpl.deviceModelProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider);
      this.l2TPPresenterProvider = L2TPPresenter_Factory.create(editIfaceProvider, connectionsComponentImpl.deviceModelProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.provideScheduleManagerProvider, l2TPManagerProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, appDependencyGraphImpl.getInterfaceTypeHelperProvider, appDependencyGraphImpl.deviceControlManagerProvider);
    }

    @Override
    public void inject(L2TPFragment l2TPFragment) {
      injectL2TPFragment(l2TPFragment);
    }

    /**
     * Each injected fragment gets its own presenter, created on first access.
     */
    private L2TPFragment injectL2TPFragment(L2TPFragment instance) {
      L2TPFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(l2TPPresenterProvider));
      return instance;
    }
  }

  private static final class L2TPComponentFactory implements L2TPComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private L2TPComponentFactory(AppDependencyGraphImpl appDependencyGraphImplParam,
        ConnectionsComponentImpl connectionsComponentImplParam) {
      this.appDependencyGraphImpl = appDependencyGraphImplParam;
      this.connectionsComponentImpl = connectionsComponentImplParam;
    }

    @Override
    public L2TPComponent create(String editIface) {
      // A null interface name fails here with a NullPointerException.
      Preconditions.checkNotNull(editIface);
      return new L2TPComponentImpl(appDependencyGraphImpl, connectionsComponentImpl, editIface);
    }
  }

  /**
   * Component for the KeenDNS screens of one device. The device model given to the factory is used
   * by the manager, the presenters and provideKeenDnsManager.
   */
  private static final class KeenDnsComponentImpl implements KeenDnsComponent {
    private final KeenDnsComponentImpl keenDnsComponentImpl = this;

    private Provider<DeviceModel> deviceModelProvider;

    private Provider<KeenDnsManager> keenDnsManagerProvider;

    private Provider<KeenDnsPresenter> keenDnsPresenterProvider;

    private Provider<BookKeenDnsNamePresenter> bookKeenDnsNamePresenterProvider;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final DeviceModel deviceModel;

    private KeenDnsComponentImpl(AppDependencyGraphImpl appDependencyGraphImplParam,
        DeviceModel deviceModelParam) {
      this.appDependencyGraphImpl = appDependencyGraphImplParam;
      this.deviceModel = deviceModelParam;
      initialize(deviceModelParam);
      
    }

    /**
     * Order matters. deviceModelProvider feeds the manager, and the manager provider feeds both
     * presenter providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DeviceModel deviceModelParam) {
      this.deviceModelProvider = InstanceFactory.create(deviceModelParam);
      // Not scoped: each get() builds a new manager. A KeenDnsPresenter and the
      // BookKeenDnsNamePresenter therefore never share a manager through this provider.
      this.keenDnsManagerProvider = KeenDnsManager_Factory.create(deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.provideGsonProvider);
      // Not scoped. Each fragment injection gets its own presenter through DoubleCheck.lazy.
      this.keenDnsPresenterProvider = KeenDnsPresenter_Factory.create(appDependencyGraphImpl.provideAndroidStringManagerProvider, keenDnsManagerProvider, deviceModelProvider);
      // Scoped with DoubleCheck.provider, unlike the other presenters. Every
      // BookKeenDnsNameSheetDialog injected by this component shares one presenter and one
      // manager, for the component's lifetime.
      this.bookKeenDnsNamePresenterProvider = DoubleCheck.provider(BookKeenDnsNamePresenter_Factory.create(appDependencyGraphImpl.provideAndroidStringManagerProvider, keenDnsManagerProvider));
    }

    @Override
    public void inject(KeenDnsFragment keenDnsFragment) {
      injectKeenDnsFragment(keenDnsFragment);
    }

    @Override
    public void inject(BookKeenDnsNameSheetDialog bookKeenDnsNameSheetDialog) {
      injectBookKeenDnsNameSheetDialog(bookKeenDnsNameSheetDialog);
    }

    /**
     * Builds a new manager on every call, outside keenDnsManagerProvider. The result is never the
     * instance any presenter holds, though it uses the same device model, dispatcher pool and
     * Gson.
     */
    @Override
    public KeenDnsManager provideKeenDnsManager() {
      return new KeenDnsManager(deviceModel, appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(), appDependencyGraphImpl.provideGsonProvider.get());
    }

    private KeenDnsFragment injectKeenDnsFragment(KeenDnsFragment instance) {
      KeenDnsFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(keenDnsPresenterProvider));
      return instance;
    }

    /**
     * The lazy wraps the scoped provider. Every dialog from this component resolves to the same
     * presenter on first get().
     */
    private BookKeenDnsNameSheetDialog injectBookKeenDnsNameSheetDialog(
        BookKeenDnsNameSheetDialog instance) {
      BookKeenDnsNameSheetDialog_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(bookKeenDnsNamePresenterProvider));
      return instance;
    }
  }

  private static final class KeenDnsComponentFactory implements KeenDnsComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private KeenDnsComponentFactory(AppDependencyGraphImpl appDependencyGraphImplParam) {
      this.appDependencyGraphImpl = appDependencyGraphImplParam;
    }

    @Override
    public KeenDnsComponent create(DeviceModel deviceModel) {
      // A null device model fails here with a NullPointerException.
      Preconditions.checkNotNull(deviceModel);
      return new KeenDnsComponentImpl(appDependencyGraphImpl, deviceModel);
    }
  }

  /**
   * Component for one IPv6-over-IPv4 tunnel interface, named by ifaceName. The device model comes
   * from the connections component.
   */
  private static final class Ip6ToIp4TunnelComponentImpl implements Ip6ToIp4TunnelComponent {
    private final Ip6ToIp4TunnelComponentImpl ip6ToIp4TunnelComponentImpl = this;

    private Provider<String> ifaceNameProvider;

    private Provider<Ip6ToIp4TunnelPresenter> ip6ToIp4TunnelPresenterProvider;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private Ip6ToIp4TunnelComponentImpl(AppDependencyGraphImpl appDependencyGraphImplParam,
        ConnectionsComponentImpl connectionsComponentImplParam, String ifaceName) {
      this.appDependencyGraphImpl = appDependencyGraphImplParam;
      this.connectionsComponentImpl = connectionsComponentImplParam;
      initialize(ifaceName);
      
    }

    @SuppressWarnings("unchecked")
    private void initialize(final String ifaceName) {
      this.ifaceNameProvider = InstanceFactory.create(ifaceName);
      // Not scoped: each get() builds a new presenter for the same interface name and device
      // model.
      this.ip6ToIp4TunnelPresenterProvider = Ip6ToIp4TunnelPresenter_Factory.create(ifaceNameProvider, connectionsComponentImpl.deviceModelProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
    }

    @Override
    public void inject(Ip6ToIp4TunnelFragment ip6ToIp4TunnelFragment) {
      injectIp6ToIp4TunnelFragment(ip6ToIp4TunnelFragment);
    }

  }
}
