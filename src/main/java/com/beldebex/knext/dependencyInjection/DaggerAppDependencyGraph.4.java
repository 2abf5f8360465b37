package com.beldebex.knext.dependencyInjection;
import com.beldebex.knext.managers.applications.FtpManager;
import com.beldebex.knext.managers.applications.FtpManager_Factory;
import com.beldebex.knext.managers.applications.SFtpManager;
import com.beldebex.knext.managers.applications.SFtpManager_Factory;
import com.beldebex.knext.managers.applications.WebDavManager;
import com.beldebex.knext.managers.applications.WebDavManager_Factory;
import com.beldebex.knext.managers.connections.SSTPManager;
import com.beldebex.knext.managers.connections.SSTPManager_Factory;
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.ftp.FtpFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.ftp.FtpFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.ftp.FtpPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.ftp.FtpPresenter_Factory;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.sftp.SFtpFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.sftp.SFtpFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.sftp.SFtpPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.sftp.SFtpPresenter_Factory;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.webdav.WebDavFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.webdav.WebDavFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.webdav.WebDavPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.webdav.WebDavPresenter_Factory;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.di.PrivateCloudComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect.OpenConnectFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect.OpenConnectFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect.OpenConnectPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect.OpenConnectPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect.di.OpenConnectComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.SSTPFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.SSTPFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.SSTPPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.SSTPPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.di.SSTPComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy.ProxyFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy.ProxyFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy.ProxyPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy.ProxyPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy.di.ProxyComponent;
import com.beldebex.knext.ui.refactored.networks.NetworksListFragment;
import com.beldebex.knext.ui.refactored.networks.NetworksListFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.networks.di.NetworksListComponent;
import com.beldebex.knext.ui.refactored.networks.di.NetworksListModule;
import com.beldebex.knext.ui.refactored.networks.di.NetworksListModule_NetworksListViewModelFactoryFactory;
import com.beldebex.knext.ui.refactored.networks.di.NetworksListNavigationModule;
import com.beldebex.knext.ui.refactored.networks.di.NetworksListNavigationModule_RouterFactory;
import com.beldebex.knext.ui.refactored.networks.presentation.NetworksListViewModelFactory;
import com.beldebex.knext.ui.refactored.networks.router.NetworksListRouter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the component implementations for these screens. Each child component keeps references to
 * its parent components so it can reuse their shared providers instead of building its own.
 */
public final class DaggerAppDependencyGraph {

  /**
   * Component for one SSTP interface screen. The interface name is fixed when the component is
   * created, and the device model comes from the enclosing connections component.
   */
  private static final class SSTPComponentImpl implements SSTPComponent {
    private final ConnectionsComponentImpl connectionsComponentImpl;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private Provider<String> editIfaceProvider;

    private Provider<SSTPManager> sSTPManagerProvider;

    private Provider<SSTPPresenter> sSTPPresenterProvider;

    private SSTPComponentImpl(
        AppDependencyGraphImpl appDependencyGraphImpl,
        ConnectionsComponentImpl connectionsComponentImpl,
        String editIface) {

      // Both parent references must be assigned before initialize(), which reads providers from
      // them. Calling it first would throw a NullPointerException.
      this.connectionsComponentImpl = connectionsComponentImpl;
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      initialize(editIface);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final String editIface) {
      // Lets the plain interface name be passed where a provider is expected. Every get() returns
      // this same string.
      this.editIfaceProvider = InstanceFactory.create(editIface);
      // Built before the presenter provider below, which is handed this field's current value. If
      // the two steps were swapped, the presenter factory would receive null. This provider is not
      // cached, so each presenter gets its own SSTPManager.
      this.sSTPManagerProvider =
          SSTPManager_Factory.create(
              connectionsComponentImpl.deviceModelProvider,
              appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider,
              appDependencyGraphImpl.provideCommandDispatcherPoolProvider);
      this.sSTPPresenterProvider =
          SSTPPresenter_Factory.create(
              editIfaceProvider,
              connectionsComponentImpl.deviceModelProvider,
              appDependencyGraphImpl.provideAndroidStringManagerProvider,
              appDependencyGraphImpl.provideScheduleManagerProvider,
              sSTPManagerProvider,
              appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider,
              appDependencyGraphImpl.getInterfaceTypeHelperProvider,
              appDependencyGraphImpl.deviceControlManagerProvider);
    }

    @Override
    public void inject(SSTPFragment fragment) {
      injectSSTPFragment(fragment);
    }

    private SSTPFragment injectSSTPFragment(SSTPFragment instance) {
      // DoubleCheck.lazy defers building the presenter until the fragment first calls get(), and
      // that Lazy returns the same presenter on later calls. Each inject() call wraps a new Lazy,
      // so two fragments injected through one component get separate presenters.
      SSTPFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(sSTPPresenterProvider));
      return instance;
    }
  }

  /**
   * Several SSTP components with different interface names can be created from one factory. They
   * all share the same connections component and therefore the same device model.
   */
  private static final class SSTPComponentFactory implements SSTPComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private SSTPComponentFactory(
        AppDependencyGraphImpl appDependencyGraphImpl,
        ConnectionsComponentImpl connectionsComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.connectionsComponentImpl = connectionsComponentImpl;
    }

    @Override
    public SSTPComponent create(String editIface) {
      // Rejects a null name here with a NullPointerException, before any provider is built.
      Preconditions.checkNotNull(editIface);
      return new SSTPComponentImpl(appDependencyGraphImpl, connectionsComponentImpl, editIface);
    }
  }

  /**
   * Component for one proxy interface screen. Unlike SSTP it has no manager of its own; the
   * presenter takes the device interfaces control manager directly.
   */
  private static final class ProxyComponentImpl implements ProxyComponent {
    private final ConnectionsComponentImpl connectionsComponentImpl;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ProxyComponentImpl proxyComponentImpl = this;

    private Provider<String> editIfaceProvider;

    private Provider<ProxyPresenter> proxyPresenterProvider;

    private ProxyComponentImpl(
        AppDependencyGraphImpl appDependencyGraphImpl,
        ConnectionsComponentImpl connectionsComponentImpl,
        String editIface) {

      // Parent references must be set before initialize() reads them.
      this.connectionsComponentImpl = connectionsComponentImpl;
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      initialize(editIface);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final String editIface) {
      // Must be created before the presenter provider, which receives it.
      this.editIfaceProvider = InstanceFactory.create(editIface);
      this.proxyPresenterProvider =
          ProxyPresenter_Factory.create(
              appDependencyGraphImpl.provideAndroidStringManagerProvider,
              connectionsComponentImpl.deviceModelProvider,
              editIfaceProvider,
              appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider,
              appDependencyGraphImpl.provideScheduleManagerProvider,
              appDependencyGraphImpl.getInterfaceTypeHelperProvider);
    }

    @Override
    public void inject(ProxyFragment fragment) {
      injectProxyFragment(fragment);
    }

    private ProxyFragment injectProxyFragment(ProxyFragment instance) {
      // Presenter creation is deferred to the fragment's first get(). Each injection gets its own
      // Lazy and so its own presenter.
      ProxyFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(proxyPresenterProvider));
      return instance;
    }
  }

  private static final class ProxyComponentFactory implements ProxyComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private ProxyComponentFactory(
        AppDependencyGraphImpl appDependencyGraphImpl,
        ConnectionsComponentImpl connectionsComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.connectionsComponentImpl = connectionsComponentImpl;
    }

    @Override
    public ProxyComponent create(String editIface) {
      Preconditions.checkNotNull(editIface);
      return new ProxyComponentImpl(appDependencyGraphImpl, connectionsComponentImpl, editIface);
    }
  }

  /**
   * Component bound to one device model and one application. Both are fixed for the component's
   * life.
   */
  private static final class PrivateCloudComponentImpl implements PrivateCloudComponent {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final DeviceModel deviceModel;

    private final PrivateCloudComponentImpl privateCloudComponentImpl = this;

    private Provider<DeviceModel> deviceModelProvider;

    private Provider<ApplicationInfo> applicationInfoProvider;

    private Provider<WebDavManager> webDavManagerProvider;

    private Provider<FtpManager> ftpManagerProvider;

    private Provider<SFtpManager> sFtpManagerProvider;

    private Provider<WebDavPresenter> webDavPresenterProvider;

    private Provider<FtpPresenter> ftpPresenterProvider;

    private Provider<SFtpPresenter> sFtpPresenterProvider;

    private PrivateCloudComponentImpl(
        AppDependencyGraphImpl appDependencyGraphImpl,
        DeviceModel deviceModel,
        ApplicationInfo application) {

      this.appDependencyGraphImpl = appDependencyGraphImpl;
      // Kept as a field for the provide*Manager() methods. They use this exact object, which is
      // also the one wrapped in deviceModelProvider.
      this.deviceModel = deviceModel;
      initialize(deviceModel, application);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DeviceModel deviceModel, final ApplicationInfo application) {
      // Must come first, since every manager and presenter provider below takes it.
      this.deviceModelProvider = InstanceFactory.create(deviceModel);
      this.webDavManagerProvider =
          WebDavManager_Factory.create(
              deviceModelProvider,
              appDependencyGraphImpl.provideCommandDispatcherPoolProvider,
              appDependencyGraphImpl.deviceSystemControlManagerProvider,
              appDependencyGraphImpl.provideGsonProvider);
      // Only the presenters use the application info. It must be set before the first presenter
      // provider reads it.
      this.applicationInfoProvider = InstanceFactory.create(application);
      this.webDavPresenterProvider =
          WebDavPresenter_Factory.create(
              webDavManagerProvider,
              appDependencyGraphImpl.deviceControlManagerProvider,
              appDependencyGraphImpl.provideAndroidStringManagerProvider,
              deviceModelProvider,
              applicationInfoProvider);
      this.ftpManagerProvider =
          FtpManager_Factory.create(
              deviceModelProvider,
              appDependencyGraphImpl.provideCommandDispatcherPoolProvider,
              appDependencyGraphImpl.deviceSystemControlManagerProvider,
              appDependencyGraphImpl.provideGsonProvider);
      this.ftpPresenterProvider =
          FtpPresenter_Factory.create(
              ftpManagerProvider,
              appDependencyGraphImpl.deviceControlManagerProvider,
              appDependencyGraphImpl.provideAndroidStringManagerProvider,
              deviceModelProvider,
              applicationInfoProvider);
      this.sFtpManagerProvider =
          SFtpManager_Factory.create(
              deviceModelProvider,
              appDependencyGraphImpl.provideCommandDispatcherPoolProvider,
              appDependencyGraphImpl.deviceSystemControlManagerProvider,
              appDependencyGraphImpl.provideGsonProvider);
      this.sFtpPresenterProvider =
          SFtpPresenter_Factory.create(
              sFtpManagerProvider,
              appDependencyGraphImpl.deviceControlManagerProvider,
              appDependencyGraphImpl.provideAndroidStringManagerProvider,
              deviceModelProvider,
              applicationInfoProvider);
    }

    /**
     * Builds a new WebDavManager on every call and does not go through webDavManagerProvider. A
     * caller therefore never gets the instance a presenter holds. The shared dependencies are read
     * from the app graph at call time.
     */
    @Override
    public WebDavManager provideWebDavManager() {
      return new WebDavManager(
          deviceModel,
          appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(),
          appDependencyGraphImpl.deviceSystemControlManagerProvider.get(),
          appDependencyGraphImpl.provideGsonProvider.get());
    }

    @Override
    public FtpManager provideFtpManager() {
      // Same as provideWebDavManager(): a new FtpManager on each call, separate from any
      // presenter's manager.
      return new FtpManager(
          deviceModel,
          appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(),
          appDependencyGraphImpl.deviceSystemControlManagerProvider.get(),
          appDependencyGraphImpl.provideGsonProvider.get());
    }

    @Override
    public SFtpManager provideSFtpManager() {
      // Same as provideWebDavManager(): a new SFtpManager on each call, separate from any
      // presenter's manager.
      return new SFtpManager(
          deviceModel,
          appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(),
          appDependencyGraphImpl.deviceSystemControlManagerProvider.get(),
          appDependencyGraphImpl.provideGsonProvider.get());
    }

    @Override
    public void inject(WebDavFragment fragment) {
      injectWebDavFragment(fragment);
    }

    @Override
    public void inject(FtpFragment fragment) {
      injectFtpFragment(fragment);
    }

    @Override
    public void inject(SFtpFragment fragment) {
      injectSFtpFragment(fragment);
    }

    private WebDavFragment injectWebDavFragment(WebDavFragment instance) {
      // Each injected fragment gets its own lazily built presenter, and that presenter gets its
      // own manager because the manager provider is not cached.
      WebDavFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(webDavPresenterProvider));
      return instance;
    }

    private FtpFragment injectFtpFragment(FtpFragment instance) {
      FtpFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(ftpPresenterProvider));
      return instance;
    }

    private SFtpFragment injectSFtpFragment(SFtpFragment instance) {
      SFtpFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(sFtpPresenterProvider));
      return instance;
    }
  }

  private static final class PrivateCloudComponentFactory implements PrivateCloudComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private PrivateCloudComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    @Override
    public PrivateCloudComponent create(DeviceModel deviceModel, ApplicationInfo application) {
      // Both arguments are required. A null device model or application fails here rather than
      // inside a presenter later.
      Preconditions.checkNotNull(deviceModel);
      Preconditions.checkNotNull(application);
      return new PrivateCloudComponentImpl(appDependencyGraphImpl, deviceModel, application);
    }
  }

  /**
   * Component for one OpenConnect interface screen. The presenter is given the interface name, the
   * device model from the connections component, and the app-wide managers.
   */
  private static final class OpenConnectComponentImpl implements OpenConnectComponent {
    private final ConnectionsComponentImpl connectionsComponentImpl;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final OpenConnectComponentImpl openConnectComponentImpl = this;

    private Provider<String> ifaceNameProvider;

    private Provider<OpenConnectPresenter> openConnectPresenterProvider;

    private OpenConnectComponentImpl(
        AppDependencyGraphImpl appDependencyGraphImpl,
        ConnectionsComponentImpl connectionsComponentImpl,
        String ifaceName) {

      // Parent references must be set before initialize() reads them.
      this.connectionsComponentImpl = connectionsComponentImpl;
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      initialize(ifaceName);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final String ifaceName) {
      // Must be created before the presenter provider, which receives it.
      this.ifaceNameProvider = InstanceFactory.create(ifaceName);
      this.openConnectPresenterProvider =
          OpenConnectPresenter_Factory.create(
              ifaceNameProvider,
              connectionsComponentImpl.deviceModelProvider,
              appDependencyGraphImpl.provideAndroidStringManagerProvider,
              appDependencyGraphImpl.provideScheduleManagerProvider,
              appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider,
              appDependencyGraphImpl.getInterfaceTypeHelperProvider,
              appDependencyGraphImpl.deviceControlManagerProvider);
    }

    @Override
    public void inject(OpenConnectFragment fragment) {
      injectOpenConnectFragment(fragment);
    }

    private OpenConnectFragment injectOpenConnectFragment(OpenConnectFragment instance) {
      // Presenter creation is deferred to the fragment's first get(). A new Lazy per injection
      // means a new presenter per fragment.
      OpenConnectFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(openConnectPresenterProvider));
      return instance;
    }
  }

  private static final class OpenConnectComponentFactory implements OpenConnectComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private OpenConnectComponentFactory(
        AppDependencyGraphImpl appDependencyGraphImpl,
        ConnectionsComponentImpl connectionsComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.connectionsComponentImpl = connectionsComponentImpl;
    }

    @Override
    public OpenConnectComponent create(String ifaceName) {
      Preconditions.checkNotNull(ifaceName);
      return new OpenConnectComponentImpl(
          appDependencyGraphImpl, connectionsComponentImpl, ifaceName);
    }
  }

  /**
   * Component for the networks list. The router and the view model factory are each created once
   * per component and then shared.
   */
  private static final class NetworksListComponentImpl implements NetworksListComponent {
    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final NetworksListComponentImpl networksListComponentImpl = this;

    private Provider<NetworksListRouter> routerProvider;

    private Provider<NetworksListViewModelFactory> networksListViewModelFactoryProvider;

    private final Boolean isNeedShowProfileAtStart;

    private NetworksListComponentImpl(
        AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl,
        NetworksListModule networksListModule,
        NetworksListNavigationModule networksListNavigationModule,
        Boolean isNeedShowProfileAtStart) {
      // authorizedFlowComponentImpl and appDependencyGraphImpl must be assigned before
      // initialize(), which reads their providers.
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      // Stored because injection reads it after initialize() has returned.
      this.isNeedShowProfileAtStart = isNeedShowProfileAtStart;
      initialize(networksListModule, networksListNavigationModule, isNeedShowProfileAtStart);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final NetworksListModule networksListModule,
        final NetworksListNavigationModule networksListNavigationModule,
        final Boolean isNeedShowProfileAtStart) {
      // DoubleCheck.provider builds the router once per component and returns it on every later
      // get(). It must be assigned before the view model factory provider, which is given
      // routerProvider.
      this.routerProvider = DoubleCheck.provider(NetworksListNavigationModule_RouterFactory.create(
          networksListNavigationModule,
          authorizedFlowComponentImpl.routerProvider));
      // One factory per component, built on first get(). Later injections through this component
      // receive the same factory, which holds the same router.
      this.networksListViewModelFactoryProvider =
          DoubleCheck.provider(
              NetworksListModule_NetworksListViewModelFactoryFactory.create(
                  networksListModule,
                  appDependencyGraphImpl.provideEventsManagerProvider,
                  appDependencyGraphImpl.provideNetworksManagerProvider,
                  appDependencyGraphImpl.provideDeviceManagerProvider,
                  appDependencyGraphImpl.provideRegionsManagerProvider,
                  appDependencyGraphImpl.mwsManagerProvider,
                  appDependencyGraphImpl.androidPermissionsManagerProvider,
                  appDependencyGraphImpl.provideStorageProvider,
                  routerProvider,
                  appDependencyGraphImpl.provideAppRemoteConfigProvider,
                  appDependencyGraphImpl.provideRxSchedulersProvider));
    }

    @Override
    public void inject(NetworksListFragment fragment) {
      injectNetworksListFragment(fragment);
    }

    private NetworksListFragment injectNetworksListFragment(NetworksListFragment instance) {
      // Unlike the presenter screens, get() is called here immediately. The factory and its router
      // are therefore built during the first injection, not deferred.
      NetworksListFragment_MembersInjector.injectNetworksListViewModelFactory(
          instance, networksListViewModelFactoryProvider.get());
      // The flag is fixed when the component is created. Every fragment injected through this
      // component receives the same value.
      NetworksListFragment_MembersInjector.injectIsNeedShowProfileAtStart(
          instance, isNeedShowProfileAtStart);
      return instance;
    }
  }

  private static final class NetworksListComponentFactory implements NetworksListComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private NetworksListComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
    }

    @Override
    public NetworksListComponent create(boolean isNeedShowProfileAtStart) {
      Preconditions.checkNotNull(isNeedShowProfileAtStart);
      // Each component gets its own module instances, so separate network list components do not
      // share them.
      return new NetworksListComponentImpl(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl,
          new NetworksListModule(), new NetworksListNavigationModule(), isNeedShowProfileAtStart);
    }
  }
}
