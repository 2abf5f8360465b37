package com.beldebex.knext.dependencyInjection;
import com.beldebex.knext.interactors.dns.DnsInteractor;
import com.beldebex.knext.managers.connections.UsbDslManager;
import com.beldebex.knext.managers.connections.UsbDslManager_Factory;
import com.beldebex.knext.managers.contentFilters.DnsManager;
import com.beldebex.knext.managers.contentFilters.DnsManager_Factory;
import com.beldebex.knext.managers.contentFilters.PaidDnsManager;
import com.beldebex.knext.managers.contentFilters.PaidDnsManager_Factory;
import com.beldebex.knext.managers.contentFilters.PublicDnsManager;
import com.beldebex.knext.managers.contentFilters.PublicDnsManager_Factory;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.refactored.connectedDevices.archive.ConnectedDevicesArchivePresenter;
import com.beldebex.knext.ui.refactored.connectedDevices.archive.di.ConnectedDevicesArchiveComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.di.DslComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl.di.UsbDslComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.di.Ip6ToIp4TunnelComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.di.SmsComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.di.IKEv1Component;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.di.IKEv2Component;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.di.L2TPComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.di.L2TPIPSECComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect.di.OpenConnectComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.di.SSTPComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy.di.ProxyComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.di.WireguardComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.di.ConnectionsComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.di.ContentFilterComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.fragment.ContentFilterEditFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.fragment.ContentFilterEditFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.fragment.ContentFilterEditPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.fragment.ContentFilterEditPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.ContentFilterSelectFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.ContentFilterSelectFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.ContentFilterSelectPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.ContentFilterSelectPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.di.ContentFiltersComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.di.DnsModule;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.di.DnsModule_ProvideDnsInteractorFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the implementations of the app's child components. Each one keeps a reference to
 * AppDependencyGraphImpl and reads the app-wide providers from it when a dependency is requested,
 * not when the component is built.
 */
public final class DaggerAppDependencyGraph {
  /**
   * One instance is made per ContentFiltersComponent.Factory.create call. The select presenter and
   * the DnsInteractor are cached for the life of this instance. The DNS managers are built again
   * on every request.
   */
  private static final class ContentFiltersComponentImpl implements ContentFiltersComponent {
    private Provider<ContentFilterSelectPresenter> contentFilterSelectPresenterProvider;

    private Provider<DeviceModel> deviceModelProvider;

    private Provider<DnsManager> dnsManagerProvider;

    private Provider<String> fpUidProvider;

    private Provider<String> ifaceIdProvider;

    private Provider<String> macProvider;

    private Provider<PaidDnsManager> paidDnsManagerProvider;

    private Provider<String> profileOrPresetProvider;

    private Provider<DnsInteractor> provideDnsInteractorProvider;

    private Provider<PublicDnsManager> publicDnsManagerProvider;

    private final ContentFiltersComponentImpl contentFiltersComponentImpl = this;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final DeviceModel deviceModel;

    private final Boolean showSettingsButton;

    /**
     * The fields must be assigned before initialize runs, because initialize reads
     * appDependencyGraphImpl. Calling it earlier would dereference a null reference.
     */
    private ContentFiltersComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl, DnsModule module,
        DeviceModel deviceModel, String mac, String ifaceId, String fpUid, String unusedValue,
        String profileOrPreset, Boolean showSettingsButton) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.deviceModel = deviceModel;
      this.showSettingsButton = showSettingsButton;
      initialize(module, deviceModel, mac, ifaceId, fpUid, unusedValue, profileOrPreset, showSettingsButton);
    }

    /**
     * Builds a new PaidDnsManager on every call, so each DnsManager from getDnsManager gets its
     * own instance.
     */
    private PaidDnsManager paidDnsManager() {
      return new PaidDnsManager(deviceModel, appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(),
          appDependencyGraphImpl.provideFamilyProfilesManagerProvider.get(),
          appDependencyGraphImpl.provideGsonProvider.get(), appDependencyGraphImpl.inRamStorageProvider.get());
    }

    /**
     * Order matters here. Each factory captures the provider objects it is given. A provider has
     * to be assigned before any later line passes it on. For example, dnsManagerProvider takes the
     * public and paid providers, and the presenter factory takes all of them. Moving a line up
     * past something it uses would capture null.
     */
    private void initialize(DnsModule module, DeviceModel deviceModelParam, String mac, String ifaceId,
        String fpUid, String unusedValue, String profileOrPreset, Boolean showSettingsButtonParam) {
      this.deviceModelProvider = InstanceFactory.create(deviceModelParam);
      this.publicDnsManagerProvider = PublicDnsManager_Factory.create(deviceModelProvider,
          appDependencyGraphImpl.provideCommandDispatcherPoolProvider,
          appDependencyGraphImpl.provideFamilyProfilesManagerProvider,
          appDependencyGraphImpl.provideGsonProvider, appDependencyGraphImpl.inRamStorageProvider);
      this.paidDnsManagerProvider = PaidDnsManager_Factory.create(deviceModelProvider,
          appDependencyGraphImpl.provideCommandDispatcherPoolProvider,
          appDependencyGraphImpl.provideFamilyProfilesManagerProvider,
          appDependencyGraphImpl.provideGsonProvider, appDependencyGraphImpl.inRamStorageProvider);
      // The public and paid providers passed in are not cached. A DnsManager built through this
      // provider therefore gets its own sub-managers, not the ones the presenter receives
      // directly.
      this.dnsManagerProvider = DnsManager_Factory.create(deviceModelProvider,
          appDependencyGraphImpl.provideCommandDispatcherPoolProvider,
          appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider,
          appDependencyGraphImpl.provideGsonProvider,
          appDependencyGraphImpl.provideAndroidStringManagerProvider, publicDnsManagerProvider,
          paidDnsManagerProvider, appDependencyGraphImpl.provideFamilyProfilesManagerProvider);
      // DoubleCheck creates the interactor once, under a lock, on the first get. The module is the
      // new DnsModule passed in by the factory, so no other component shares this interactor.
      this.provideDnsInteractorProvider = DoubleCheck.provider(DnsModule_ProvideDnsInteractorFactory.create(module));
      // Wraps plain argument values as providers. Each of them returns the same object on every
      // get.
      this.macProvider = InstanceFactory.create(mac);
      this.ifaceIdProvider = InstanceFactory.create(ifaceId);
      this.fpUidProvider = InstanceFactory.create(fpUid);
      this.profileOrPresetProvider = InstanceFactory.create(profileOrPreset);
      // Wrapped in DoubleCheck, so every fragment injected from this component receives the same
      // presenter instance.
      this.contentFilterSelectPresenterProvider = DoubleCheck.provider(ContentFilterSelectPresenter_Factory.create(
          appDependencyGraphImpl.provideAndroidStringManagerProvider, publicDnsManagerProvider,
          paidDnsManagerProvider, dnsManagerProvider, provideDnsInteractorProvider,
          appDependencyGraphImpl.dnsEngineChangeInteractorProvider, deviceModelProvider, macProvider,
          ifaceIdProvider, fpUidProvider, profileOrPresetProvider));
    }

    @Override
    public PublicDnsManager getPublicDnsManager() {
      // Goes around the providers and builds a new object on each call. Two calls return two
      // distinct managers.
      return new PublicDnsManager(deviceModel, appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(),
          appDependencyGraphImpl.provideFamilyProfilesManagerProvider.get(),
          appDependencyGraphImpl.provideGsonProvider.get(), appDependencyGraphImpl.inRamStorageProvider.get());
    }

    @Override
    public DnsManager getDnsManager() {
      // Also builds a new PublicDnsManager and PaidDnsManager for every DnsManager returned.
      return new DnsManager(deviceModel, appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(),
          appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider.get(),
          appDependencyGraphImpl.provideGsonProvider.get(),
          appDependencyGraphImpl.provideAndroidStringManagerProvider.get(), getPublicDnsManager(),
          paidDnsManager(), appDependencyGraphImpl.provideFamilyProfilesManagerProvider.get());
    }

    @Override
    public void inject(ContentFilterSelectFragment fragment) {
      injectContentFilterSelectFragment(fragment);
    }

    @Override
    public DnsInteractor getDnsInteractor() {
      // Returns the same cached interactor that the select presenter receives.
      return provideDnsInteractorProvider.get();
    }

    private ContentFilterSelectFragment injectContentFilterSelectFragment(ContentFilterSelectFragment instance) {
      // The fragment gets a Lazy, so the presenter is not created until the first get(). The
      // underlying provider is double-checked, so every Lazy made here resolves to the same
      // presenter.
      ContentFilterSelectFragment_MembersInjector.injectDaggerPresenter(instance,
          DoubleCheck.lazy(contentFilterSelectPresenterProvider));
      // The value comes from a primitive boolean in create, so it is never null here.
      ContentFilterSelectFragment_MembersInjector.injectSetShowSettingsButton(instance, showSettingsButton);
      return instance;
    }
  }

  private static final class ContentFiltersComponentFactory implements ContentFiltersComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private ContentFiltersComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    @Override
    public ContentFiltersComponent create(DeviceModel deviceModel, String mac, String ifaceId, String fpUid,
        String unusedValue, String profileOrPreset, boolean showSettingsButton) {
      // Rejects null arguments at creation with a NullPointerException, before any provider is
      // asked for a value.
      Preconditions.checkNotNull(deviceModel);
      Preconditions.checkNotNull(mac);
      Preconditions.checkNotNull(ifaceId);
      Preconditions.checkNotNull(fpUid);
      Preconditions.checkNotNull(unusedValue);
      Preconditions.checkNotNull(profileOrPreset);
      Preconditions.checkNotNull(Boolean.valueOf(showSettingsButton));
      // A new DnsModule is made per component, which keeps each component's DnsInteractor
      // separate.
      return new ContentFiltersComponentImpl(appDependencyGraphImpl, new DnsModule(), deviceModel, mac, ifaceId,
          fpUid, unusedValue, profileOrPreset, showSettingsButton);
    }
  }

  /**
   * Nothing in this component is cached. The managers and the edit presenter are built fresh for
   * each request.
   */
  private static final class ContentFilterComponentImpl implements ContentFilterComponent {
    private Provider<ContentFilterEditPresenter> contentFilterEditPresenterProvider;

    private Provider<DeviceModel> deviceModelProvider;

    private Provider<DnsManager> dnsManagerProvider;

    private Provider<PaidDnsManager> paidDnsManagerProvider;

    private Provider<PublicDnsManager> publicDnsManagerProvider;

    private final ContentFilterComponentImpl contentFilterComponentImpl = this;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private ContentFilterComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl, DeviceModel deviceModel) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      initialize(deviceModel);
    }

    /**
     * Same ordering rule as above: the device provider, then the public and paid managers, then
     * DnsManager, then the presenter that consumes them.
     */
    private void initialize(DeviceModel deviceModelParam) {
      this.deviceModelProvider = InstanceFactory.create(deviceModelParam);
      this.publicDnsManagerProvider = PublicDnsManager_Factory.create(deviceModelProvider,
          appDependencyGraphImpl.provideCommandDispatcherPoolProvider,
          appDependencyGraphImpl.provideFamilyProfilesManagerProvider,
          appDependencyGraphImpl.provideGsonProvider, appDependencyGraphImpl.inRamStorageProvider);
      this.paidDnsManagerProvider = PaidDnsManager_Factory.create(deviceModelProvider,
          appDependencyGraphImpl.provideCommandDispatcherPoolProvider,
          appDependencyGraphImpl.provideFamilyProfilesManagerProvider,
          appDependencyGraphImpl.provideGsonProvider, appDependencyGraphImpl.inRamStorageProvider);
      this.dnsManagerProvider = DnsManager_Factory.create(deviceModelProvider,
          appDependencyGraphImpl.provideCommandDispatcherPoolProvider,
          appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider,
          appDependencyGraphImpl.provideGsonProvider,
          appDependencyGraphImpl.provideAndroidStringManagerProvider, publicDnsManagerProvider,
          paidDnsManagerProvider, appDependencyGraphImpl.provideFamilyProfilesManagerProvider);
      // Not wrapped in DoubleCheck. Each injection creates its own presenter, at the time its Lazy
      // is first read.
      this.contentFilterEditPresenterProvider = ContentFilterEditPresenter_Factory.create(deviceModelProvider,
          dnsManagerProvider, paidDnsManagerProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider,
          appDependencyGraphImpl.deviceControlManagerProvider,
          appDependencyGraphImpl.dnsEngineChangeInteractorProvider);
    }

    @Override
    public void inject(ContentFilterEditFragment fragment) {
      injectContentFilterEditFragment(fragment);
    }

    private ContentFilterEditFragment injectContentFilterEditFragment(ContentFilterEditFragment instance) {
      // The Lazy caches only for itself. Injecting the same fragment twice replaces its presenter
      // with a new instance.
      ContentFilterEditFragment_MembersInjector.injectDaggerPresenter(instance,
          DoubleCheck.lazy(contentFilterEditPresenterProvider));
      return instance;
    }
  }

  private static final class ContentFilterComponentFactory implements ContentFilterComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private ContentFilterComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    @Override
    public ContentFilterComponent create(DeviceModel deviceModel) {
      Preconditions.checkNotNull(deviceModel);
      return new ContentFilterComponentImpl(appDependencyGraphImpl, deviceModel);
    }
  }

  /**
   * Parent for the per-connection-type child components. All of them share this component's
   * DeviceModel.
   */
  private static final class ConnectionsComponentImpl implements ConnectionsComponent {
    private Provider<DeviceModel> deviceModelProvider;

    private Provider<com.beldebex.knext.managers.connections.DslManager> dslManagerProvider;

    private Provider<UsbDslManager> usbDslManagerProvider;

    private final ConnectionsComponentImpl connectionsComponentImpl = this;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final DeviceModel deviceModel;

    /**
     * appDependencyGraphImpl must be set before initialize, which reads its providers.
     */
    private ConnectionsComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl, DeviceModel deviceModel) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.deviceModel = deviceModel;
      initialize(deviceModel);
    }

    private void initialize(DeviceModel deviceModelParam) {
      this.deviceModelProvider = InstanceFactory.create(deviceModelParam);
      this.dslManagerProvider = com.beldebex.knext.managers.connections.DslManager_Factory.create(deviceModelProvider,
          appDependencyGraphImpl.deviceControlManagerProvider,
          appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider,
          appDependencyGraphImpl.provideCommandDispatcherPoolProvider,
          appDependencyGraphImpl.provideGsonProvider);
      this.usbDslManagerProvider = UsbDslManager_Factory.create(deviceModelProvider,
          appDependencyGraphImpl.deviceControlManagerProvider,
          appDependencyGraphImpl.provideCommandDispatcherPoolProvider,
          appDependencyGraphImpl.provideGsonProvider);
    }

    @Override
    public IKEv1Component.Factory plusIKEv1() {
      // Each child factory receives both the app graph and this component, so the child can reach
      // bindings from both levels.
      return new IKEv1ComponentFactory(appDependencyGraphImpl, connectionsComponentImpl);
    }

    @Override
    public IKEv2Component.Factory plusIKEv2() {
      return new IKEv2ComponentFactory(appDependencyGraphImpl, connectionsComponentImpl);
    }

    @Override
    public SSTPComponent.Factory plusSSTP() {
      return new SSTPComponentFactory(appDependencyGraphImpl, connectionsComponentImpl);
    }

    @Override
    public L2TPComponent.Factory plusL2TP() {
      return new L2TPComponentFactory(appDependencyGraphImpl, connectionsComponentImpl);
    }

    @Override
    public L2TPIPSECComponent.Factory plusL2TPIPSEC() {
      return new L2TPIPSECComponentFactory(appDependencyGraphImpl, connectionsComponentImpl);
    }

    @Override
    public WireguardComponent.Factory plusWireguard() {
      return new WireguardComponentFactory(appDependencyGraphImpl, connectionsComponentImpl);
    }

    @Override
    public DslComponent.Factory plusDsl() {
      return new DslComponentFactory(appDependencyGraphImpl, connectionsComponentImpl);
    }

    @Override
    public UsbDslComponent.Factory plusUsbDsl() {
      return new UsbDslComponentFactory(appDependencyGraphImpl, connectionsComponentImpl);
    }

    @Override
    public com.beldebex.knext.managers.connections.DslManager provideDslManager() {
      // Builds a new DslManager on every call, reading the current app-level providers at that
      // moment.
      return new com.beldebex.knext.managers.connections.DslManager(deviceModel,
          appDependencyGraphImpl.deviceControlManagerProvider.get(),
          appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider.get(),
          appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(),
          appDependencyGraphImpl.provideGsonProvider.get());
    }

    @Override
    public UsbDslManager provideUsbDslManager() {
      // Builds a new UsbDslManager on every call, in the same way as provideDslManager.
      return new UsbDslManager(deviceModel, appDependencyGraphImpl.deviceControlManagerProvider.get(),
          appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(),
          appDependencyGraphImpl.provideGsonProvider.get());
    }

    @Override
    public SmsComponent.Factory plusSms() {
      return new SmsComponentFactory(appDependencyGraphImpl, connectionsComponentImpl);
    }

    @Override
    public OpenConnectComponent.Factory plusOpenConnect() {
      return new OpenConnectComponentFactory(appDependencyGraphImpl, connectionsComponentImpl);
    }

    @Override
    public ProxyComponent.Factory plusProxy() {
      return new ProxyComponentFactory(appDependencyGraphImpl, connectionsComponentImpl);
    }

    @Override
    public Ip6ToIp4TunnelComponent.Factory plusIp6ToIp4TunnelComponent() {
      return new Ip6ToIp4TunnelComponentFactory(appDependencyGraphImpl, connectionsComponentImpl);
    }
  }

  private static final class ConnectionsComponentFactory implements ConnectionsComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private ConnectionsComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    @Override
    public ConnectionsComponent create(DeviceModel deviceModel) {
      // Fails fast on a null device before the component is built.
      Preconditions.checkNotNull(deviceModel);
      return new ConnectionsComponentImpl(appDependencyGraphImpl, deviceModel);
    }
  }

  /**
   * Keeps references to all three enclosing levels so that its bindings can draw on any of them.
   */
  private static final class ConnectedDevicesArchiveComponentImpl implements ConnectedDevicesArchiveComponent {
    private Provider<ConnectedDevicesArchivePresenter> connectedDevicesArchivePresenterProvider;

    private final ConnectedDevicesArchiveComponentImpl connectedDevicesArchiveComponentImpl = this;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private ConnectedDevicesArchiveComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl, AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {
      // These references must be set before initialize runs.
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
      initialize();
    }
  }
}
