package com.beldebex.knext.dependencyInjection;

import android.net.ConnectivityManager;
import com.beldebex.knext.ApplicationState;
import com.beldebex.knext.helpers.EventHelper;
import com.beldebex.knext.helpers.FamilyProfileAvatarHelper;
import com.beldebex.knext.helpers.ServerErrorHelper;
import com.beldebex.knext.helpers.parsing.DataServiceManagerParser;
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser;
import com.beldebex.knext.helpers.parsing.DeviceFirmwareControlManagerParser;
import com.beldebex.knext.helpers.parsing.DeviceInterfaceControlManagerParser;
import com.beldebex.knext.helpers.parsing.DeviceServiceControlManagerParser;
import com.beldebex.knext.helpers.parsing.DeviceSystemControlManagerParser;
import com.beldebex.knext.helpers.parsing.DlnaManagerParser;
import com.beldebex.knext.infrastructure.router.IConnectionsProvider;
import com.beldebex.knext.infrastructure.router.IsComponentAvailable;
import com.beldebex.knext.interactors.dns.DnsEngineChangeInteractor;
import com.beldebex.knext.managers.AndroidPermissionsManager;
import com.beldebex.knext.managers.AppDataManager;
import com.beldebex.knext.managers.DeepLinkManager;
import com.beldebex.knext.managers.FileManager;
import com.beldebex.knext.managers.KeenDnsManager;
import com.beldebex.knext.managers.KeenDnsManager_Factory;
import com.beldebex.knext.managers.TimeStringManager;
import com.beldebex.knext.managers.TimeStringManager_Factory;
import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.managers.applications.AfpManager;
import com.beldebex.knext.managers.applications.ApplicationStatisticManager;
import com.beldebex.knext.managers.applications.ApplicationStatisticManager_Factory;
import com.beldebex.knext.managers.applications.CifsManager;
import com.beldebex.knext.managers.applications.IpsecL2tpManager;
import com.beldebex.knext.managers.applications.OpenConnectManager;
import com.beldebex.knext.managers.applications.OpenConnectManager_Factory;
import com.beldebex.knext.managers.applications.PptpManager;
import com.beldebex.knext.managers.applications.SstpManager;
import com.beldebex.knext.managers.applications.SstpManager_Factory;
import com.beldebex.knext.managers.applications.UdpProxyManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo;
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.authentication.authmain.AuthMainPresenter;
import com.beldebex.knext.ui.refactored.applications.list.ApplicationsPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.afp.AfpFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.afp.AfpFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.subscreens.afp.AfpPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.di.ApplicationsSubscreensComponent;
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.DlnaPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.ipsecL2tp.IpsecL2tpFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.ipsecL2tp.IpsecL2tpFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.subscreens.ipsecL2tp.IpsecL2tpPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.pptp.PptpFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.pptp.PptpFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.subscreens.pptp.PptpPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.smb.CifsFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.smb.CifsFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.subscreens.smb.CifsPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.sstp.SstpFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.sstp.SstpFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.subscreens.sstp.SstpPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.ApplicationStatBottomSheet;
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.ApplicationStatBottomSheet_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.ApplicationStatPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.ApplicationStatPresenter_Factory;
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.di.ApplicationStatComponent;
import com.beldebex.knext.ui.refactored.applications.subscreens.udpProxy.UdpProxyFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.udpProxy.UdpProxyFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.subscreens.udpProxy.UdpProxyPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.IpsecFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.IpsecFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.IpsecPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.DeviceCardPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.DeviceLogsPresenter;
import com.beldebex.knext.ui.refactored.devices.search.findRemoteDevice.FindRemoteDevicePresenter;
import com.beldebex.knext.ui.refactored.familyProfile.card.FamilyProfilePresenter;
import com.beldebex.knext.ui.refactored.familyProfile.list.FamilyProfilesPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the app-wide graph and the two per-screen components built on top of it. The nested
 * components read the graph's private provider fields directly, so renaming or retyping one of
 * those fields means changing every component that uses it.
 */
public final class DaggerAppDependencyGraph {

  /**
   * A component tied to one router, given as deviceModel. It outlives no more than the screen that
   * built it. Managers from it always act on that router and never on another.
   */
  private static final class ApplicationsSubscreensComponentImpl implements ApplicationsSubscreensComponent {
    private final DeviceModel deviceModel;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private Provider<IpsecPresenter> ipsecPresenterProvider;

    private Provider<com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2.IKEv2Presenter> iKEv2PresenterProvider;

    private Provider<IpsecL2tpPresenter> ipsecL2tpPresenterProvider;

    private Provider<SstpPresenter> sstpPresenterProvider;

    private Provider<PptpPresenter> pptpPresenterProvider;

    private Provider<CifsPresenter> cifsPresenterProvider;

    private Provider<AfpPresenter> afpPresenterProvider;

    private Provider<UdpProxyPresenter> udpProxyPresenterProvider;

    private Provider<com.beldebex.knext.ui.refactored.applications.subscreens.openConnect.OpenConnectPresenter> openConnectPresenterProvider;

    private ApplicationsSubscreensComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        DeviceModel deviceModelParam, ApplicationInfo applicationInfoParam) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.deviceModel = deviceModelParam;
    }

    /**
     * Each provide method builds a new manager on every call and keeps no copy. Two callers
     * therefore get two separate managers. They share only the device model and whatever the
     * graph-wide providers hand out, such as the command dispatcher pool, the system control
     * manager and Gson.
     */
    @Override
    public IpsecL2tpManager provideIpsecL2tpManager() {
      return new IpsecL2tpManager(deviceModel, provideCryptoManager(), appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(), appDependencyGraphImpl.deviceSystemControlManagerProvider.get());
    }

    @Override
    public SstpManager provideSstpManager() {
      return new SstpManager(deviceModel, appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(), appDependencyGraphImpl.deviceSystemControlManagerProvider.get(), appDependencyGraphImpl.provideGsonProvider.get());
    }

    @Override
    public PptpManager providePptpManager() {
      return new PptpManager(deviceModel, appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(), appDependencyGraphImpl.deviceSystemControlManagerProvider.get(), appDependencyGraphImpl.provideGsonProvider.get());
    }

    @Override
    public CifsManager provideCifsManager() {
      return new CifsManager(deviceModel, appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(), appDependencyGraphImpl.deviceSystemControlManagerProvider.get(), appDependencyGraphImpl.provideGsonProvider.get());
    }

    @Override
    public AfpManager provideAfpManager() {
      return new AfpManager(deviceModel, appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(), appDependencyGraphImpl.deviceSystemControlManagerProvider.get(), appDependencyGraphImpl.provideGsonProvider.get());
    }

    @Override
    public UdpProxyManager provideUdpProxyManager() {
      // Unlike the managers above, this one also needs the interface control manager, which comes
      // from the graph.
      return new UdpProxyManager(deviceModel, appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(), appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider.get(), appDependencyGraphImpl.deviceSystemControlManagerProvider.get(), appDependencyGraphImpl.provideGsonProvider.get());
    }

    @Override
    public OpenConnectManager provideOpenConnectManager() {
      // This one also takes the interface control manager. Its KeenDNS manager is requested afresh
      // each time this method runs.
      return new OpenConnectManager(deviceModel, appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(), appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider.get(), appDependencyGraphImpl.deviceSystemControlManagerProvider.get(), appDependencyGraphImpl.provideGsonProvider.get(), keenDnsManager());
    }

    /**
     * Each inject overload forwards to a private helper for the same fragment type. Adding a
     * screen means adding both the overload and its helper.
     */
    @Override
    public void inject(IpsecFragment ipsecFragment) {
      injectIpsecFragment(ipsecFragment);
    }

    @Override
    public void inject(com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2.IKEv2Fragment iKEv2Fragment) {
      injectIKEv2Fragment(iKEv2Fragment);
    }

    @Override
    public void inject(IpsecL2tpFragment ipsecL2tpFragment) {
      injectIpsecL2tpFragment(ipsecL2tpFragment);
    }

    @Override
    public void inject(SstpFragment sstpFragment) {
      injectSstpFragment(sstpFragment);
    }

    @Override
    public void inject(PptpFragment pptpFragment) {
      injectPptpFragment(pptpFragment);
    }

    @Override
    public void inject(CifsFragment cifsFragment) {
      injectCifsFragment(cifsFragment);
    }

    @Override
    public void inject(AfpFragment afpFragment) {
      injectAfpFragment(afpFragment);
    }

    @Override
    public void inject(UdpProxyFragment udpProxyFragment) {
      injectUdpProxyFragment(udpProxyFragment);
    }

    @Override
    public void inject(com.beldebex.knext.ui.refactored.applications.subscreens.openConnect.OpenConnectFragment openConnectFragment) {
      injectOpenConnectFragment(openConnectFragment);
    }

    /**
     * The fragment receives a Lazy rather than a presenter, so nothing is built until the fragment
     * first calls get(). After that, the same Lazy keeps returning the presenter it got the first
     * time.
     */
    private IpsecFragment injectIpsecFragment(IpsecFragment instance) {
      IpsecFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(ipsecPresenterProvider));
      return instance;
    }

    private com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2.IKEv2Fragment injectIKEv2Fragment(com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2.IKEv2Fragment instance) {
      com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2.IKEv2Fragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(iKEv2PresenterProvider));
      return instance;
    }

    private IpsecL2tpFragment injectIpsecL2tpFragment(IpsecL2tpFragment instance) {
      IpsecL2tpFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(ipsecL2tpPresenterProvider));
      return instance;
    }

    private SstpFragment injectSstpFragment(SstpFragment instance) {
      SstpFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(sstpPresenterProvider));
      return instance;
    }

    private PptpFragment injectPptpFragment(PptpFragment instance) {
      PptpFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(pptpPresenterProvider));
      return instance;
    }

    private CifsFragment injectCifsFragment(CifsFragment instance) {
      CifsFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(cifsPresenterProvider));
      return instance;
    }

    private AfpFragment injectAfpFragment(AfpFragment instance) {
      AfpFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(afpPresenterProvider));
      return instance;
    }

    private UdpProxyFragment injectUdpProxyFragment(UdpProxyFragment instance) {
      UdpProxyFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(udpProxyPresenterProvider));
      return instance;
    }

    private com.beldebex.knext.ui.refactored.applications.subscreens.openConnect.OpenConnectFragment injectOpenConnectFragment(com.beldebex.knext.ui.refactored.applications.subscreens.openConnect.OpenConnectFragment instance) {
      com.beldebex.knext.ui.refactored.applications.subscreens.openConnect.OpenConnectFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(openConnectPresenterProvider));
      return instance;
    }
  }

  private static final class ApplicationsSubscreensComponentFactory implements ApplicationsSubscreensComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private ApplicationsSubscreensComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    /**
     * Both arguments are required. A null fails here with a NullPointerException before any
     * component exists, so a component never holds a null device or application.
     */
    @Override
    public ApplicationsSubscreensComponent create(DeviceModel deviceModelParam,
        ApplicationInfo applicationInfoParam) {
      Preconditions.checkNotNull(deviceModelParam);
      Preconditions.checkNotNull(applicationInfoParam);
      return new ApplicationsSubscreensComponentImpl(appDependencyGraphImpl, deviceModelParam, applicationInfoParam);
    }
  }

  /**
   * A component for one application's statistics on one router. Every binding is wired once, in
   * initialize, when the component is created.
   */
  private static final class ApplicationStatComponentImpl implements ApplicationStatComponent {
    private final ApplicationStatComponentImpl applicationStatComponentImpl = this;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private Provider<KeeneticRouterApplications> applicationProvider;

    private Provider<DeviceModel> deviceModelProvider;

    private Provider<SstpManager> sstpManagerProvider;

    private Provider<KeenDnsManager> keenDnsManagerProvider;

    private Provider<OpenConnectManager> openConnectManagerProvider;

    private Provider<ApplicationStatisticManager> applicationStatisticManagerProvider;

    private Provider<TimeStringManager> timeStringManagerProvider;

    private Provider<ApplicationStatPresenter> applicationStatPresenterProvider;

    private ApplicationStatComponentImpl(
        AppDependencyGraphImpl appDependencyGraphImpl, DeviceModel deviceModelParam,
        KeeneticRouterApplications applicationParam) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;

      // initialize runs inside the constructor, so all providers are assigned before inject can be
      // called.
      initialize(deviceModelParam, applicationParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DeviceModel deviceModelParam,
        final KeeneticRouterApplications applicationParam) {
      // These wrap the exact objects passed to the factory, so every get() returns those same two
      // instances.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.deviceModelProvider = InstanceFactory.create(deviceModelParam);
      // The order of these assignments matters. Each factory captures the provider references it
      // is given at the moment it is created. If keenDnsManagerProvider were assigned after
      // openConnectManagerProvider, the OpenConnect factory would hold a null provider and fail on
      // first use. For the same reason, the SSTP and OpenConnect providers must exist before the
      // statistic manager provider, and the time string provider must exist before the presenter
      // provider. The graph's own provider fields must also already be set when this component is
      // built.
      this.sstpManagerProvider = SstpManager_Factory.create(deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.deviceSystemControlManagerProvider, appDependencyGraphImpl.provideGsonProvider);
      // Not cached. Each OpenConnect manager built from this provider gets its own KeenDNS
      // manager.
      this.keenDnsManagerProvider = KeenDnsManager_Factory.create(deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.provideGsonProvider);
      this.openConnectManagerProvider = OpenConnectManager_Factory.create(deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, appDependencyGraphImpl.deviceSystemControlManagerProvider, appDependencyGraphImpl.provideGsonProvider, keenDnsManagerProvider);
      // Not cached. Each get() builds a new statistic manager, with a new SSTP and OpenConnect
      // manager inside it.
      this.applicationStatisticManagerProvider = ApplicationStatisticManager_Factory.create(applicationProvider, deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.provideGsonProvider, sstpManagerProvider, openConnectManagerProvider);
      this.timeStringManagerProvider = TimeStringManager_Factory.create(appDependencyGraphImpl.provideAndroidStringManagerProvider);
      // DoubleCheck.provider makes the presenter a single instance per component. The first get()
      // builds it, together with its statistic and time string managers, and later calls return
      // the same object.
      this.applicationStatPresenterProvider = DoubleCheck.provider(ApplicationStatPresenter_Factory.create(applicationProvider, applicationStatisticManagerProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, timeStringManagerProvider));
    }

    @Override
    public void inject(ApplicationStatBottomSheet applicationStatBottomSheet) {
      injectApplicationStatBottomSheet(applicationStatBottomSheet);
    }

    private ApplicationStatBottomSheet injectApplicationStatBottomSheet(
        ApplicationStatBottomSheet instance) {
      // Because the presenter provider above already caches, every bottom sheet injected through
      // this component shares one presenter. A bottom sheet that needs its own presenter needs its
      // own component.
      ApplicationStatBottomSheet_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(applicationStatPresenterProvider));
      return instance;
    }
  }

  private static final class ApplicationStatComponentFactory implements ApplicationStatComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private ApplicationStatComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    @Override
    public ApplicationStatComponent create(DeviceModel deviceModelParam,
        KeeneticRouterApplications applicationParam) {
      Preconditions.checkNotNull(deviceModelParam);
      Preconditions.checkNotNull(applicationParam);
      return new ApplicationStatComponentImpl(appDependencyGraphImpl, deviceModelParam, applicationParam);
    }
  }

  /**
   * The app-wide graph. Components built from it read these provider fields in two ways.
   * ApplicationStatComponentImpl captures them while it is being built.
   * ApplicationsSubscreensComponentImpl calls get() on them in each provide method. A field must
   * therefore be assigned before the first component that uses it is created or asked for a
   * manager.
   */
  private static final class AppDependencyGraphImpl implements AppDependencyGraph {
    private Provider<ConnectivityManager> getConnectivityManagerProvider;

    private Provider<ServerErrorHelper> getErrorHelperProvider;

    private Provider<DeviceSystemControlManagerParser> getDeviceSystemControlManagerParserProvider;

    private Provider<DeviceInterfaceControlManagerParser> getDeviceInterfaceControlManagerParserProvider;

    private Provider<DeviceControlManagerParser> getDeviceControlManagerParserProvider;

    private Provider<DeviceServiceControlManagerParser> getDeviceServiceControlManagerParserProvider;

    private Provider<DeviceFirmwareControlManagerParser> getDeviceFirmwareControlManagerParserProvider;

    private Provider<DataServiceManagerParser> getDataServiceManagerParserHelperProvider;

    private Provider<DlnaManagerParser> getDlnaManagerParserProvider;

    private Provider<AppDataManager> appDataManagerProvider;

    private Provider<ApplicationState> getApplicationStateProvider;

    /**
     * Handed to every application manager in both components, so all of them see the same system
     * control manager that this provider returns.
     */
    private Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

    private Provider<DeviceLogsPresenter> deviceLogsPresenterProvider;

    private Provider<FileManager> fileManagerProvider;

    private Provider<AndroidPermissionsManager> androidPermissionsManagerProvider;

    private Provider<FindRemoteDevicePresenter> findRemoteDevicePresenterProvider;

    private Provider<DnsEngineChangeInteractor> dnsEngineChangeInteractorProvider;

    private Provider<FamilyProfileAvatarHelper> getFamilyProfileAvatarHelperProvider;

    private Provider<FamilyProfilesPresenter> familyProfilesPresenterProvider;

    private Provider<EventHelper> getEventHelperProvider;

    private Provider<FamilyProfilePresenter> familyProfilePresenterProvider;

    private Provider<AuthenticationManager> authenticationManagerProvider;

    private Provider<AuthMainPresenter> authMainPresenterProvider;

    private Provider<IsComponentAvailable> geRouterModeHelperProvider;

    private Provider<IConnectionsProvider> getIConnectionsProvider;

    private Provider<DeviceControlManager> deviceControlManagerProvider;

    private Provider<DeviceCardPresenter> deviceCardPresenterProvider;

    private Provider<DlnaPresenter> dlnaPresenterProvider;

    private Provider<ApplicationsPresenter> applicationsPresenterProvider;

    private Provider<DeepLinkManager> deepLinkManagerProvider;
  }
}
