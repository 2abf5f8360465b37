package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.AndroidColorManager;
import com.beldebex.knext.managers.AndroidColorManager_Factory;
import com.beldebex.knext.managers.CrashManager_Factory;
import com.beldebex.knext.managers.IntelliQoSManager;
import com.beldebex.knext.managers.IntelliQoSManager_Factory;
import com.beldebex.knext.models.connectedDevice.ConnectedDevice;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.refactored.connectedDevices.archive.ConnectedDevicesArchiveFragment;
import com.beldebex.knext.ui.refactored.connectedDevices.archive.ConnectedDevicesArchiveFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.connectedDevices.archive.ConnectedDevicesArchivePresenter;
import com.beldebex.knext.ui.refactored.connectedDevices.archive.ConnectedDevicesArchivePresenter_Factory;
import com.beldebex.knext.ui.refactored.connectedDevices.archive.di.ConnectedDevicesArchiveComponent;
import com.beldebex.knext.ui.refactored.connectedDevices.card.ConnectedDeviceCardFragment;
import com.beldebex.knext.ui.refactored.connectedDevices.card.ConnectedDeviceCardFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.connectedDevices.card.ConnectedDeviceCardPresenter;
import com.beldebex.knext.ui.refactored.connectedDevices.card.ConnectedDeviceCardPresenter_Factory;
import com.beldebex.knext.ui.refactored.connectedDevices.card.di.ConnectedDeviceCardComponent;
import com.beldebex.knext.ui.refactored.connectedDevices.card.di.ConnectedDeviceCardModule;
import com.beldebex.knext.ui.refactored.connectedDevices.card.di.ConnectedDeviceCardModule_GetDeviceModelFactory;
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.CdSettingsFragment;
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.CdSettingsFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.di.CdSettingsComponent;
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.di.CdSettingsModule;
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.di.CdSettingsModule_CdPreferenceViewModelFactoryFactory;
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation.CdSettingsViewModelFactory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.di.ComponentsComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment.ComponentsFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment.ComponentsFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment.ComponentsPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment.ComponentsPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.ChangeUserPasswordBottomSheet;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.ChangeUserPasswordBottomSheet_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.ChangeUserPasswordPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.ChangeUserPasswordPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.di.ChangeUserPasswordComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class DaggerAppDependencyGraph {
  /**
   * Child of the authorized flow. It reads app-wide providers from appDependencyGraphImpl and the
   * router provider from authorizedFlowComponentImpl.
   */
  private static final class ConnectedDevicesArchiveComponentImpl
      implements ConnectedDevicesArchiveComponent {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private Provider<ConnectedDevicesArchivePresenter> connectedDevicesArchivePresenterProvider;

    private ConnectedDevicesArchiveComponentImpl(
        AppDependencyGraphImpl appDependencyGraphImpl, MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {


      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;

      // Runs after both parent references are assigned, because initialize reads providers from
      // them.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      this.connectedDevicesArchivePresenterProvider =
          ConnectedDevicesArchivePresenter_Factory.create(appDependencyGraphImpl.deviceControlManagerProvider, appDependencyGraphImpl.provideConnectedDevicesManagerProvider, appDependencyGraphImpl.provideDeviceRepositoryProvider, appDependencyGraphImpl.provideCurrentNetworkStorageProvider, authorizedFlowComponentImpl.routerProvider, appDependencyGraphImpl.provideStorageProvider);

    }

    @Override
    public void inject(ConnectedDevicesArchiveFragment connectedDevicesArchiveFragment) {
      injectConnectedDevicesArchiveFragment(connectedDevicesArchiveFragment);
    }

    private ConnectedDevicesArchiveFragment injectConnectedDevicesArchiveFragment(
        ConnectedDevicesArchiveFragment instance) {
      // DoubleCheck.lazy defers building the presenter until the fragment first calls get(), then
      // returns that same instance from this Lazy. Each inject call wraps a new Lazy around an
      // unscoped provider, so injecting again yields a different presenter.
      ConnectedDevicesArchiveFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(connectedDevicesArchivePresenterProvider));
      return instance;
    }
  }

  /**
   * Keeps references to the parent components. Each create() builds a separate child component
   * with its own provider fields.
   */
  private static final class ConnectedDevicesArchiveComponentFactory implements ConnectedDevicesArchiveComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private ConnectedDevicesArchiveComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
    }

    @Override
    public ConnectedDevicesArchiveComponent create() {
      return new ConnectedDevicesArchiveComponentImpl(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }
  }

  /**
   * One component per ConnectedDevice. Device-specific providers are created here, while shared
   * managers come from the app graph.
   */
  private static final class ConnectedDeviceCardComponentImpl implements ConnectedDeviceCardComponent {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private final ConnectedDeviceCardComponentImpl connectedDeviceCardComponentImpl = this;

    private Provider<ConnectedDevice> connectedDeviceProvider;

    private Provider<AndroidColorManager> androidColorManagerProvider;

    private Provider<DeviceModel> getDeviceModelProvider;

    private Provider<IntelliQoSManager> intelliQoSManagerProvider;

    private Provider<ConnectedDeviceCardPresenter> connectedDeviceCardPresenterProvider;

    private ConnectedDeviceCardComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl,
        ConnectedDeviceCardModule connectedDeviceCardModuleParam,
        ConnectedDevice connectedDevice) {


      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;

      // Called after the parent fields are set, since the providers built in initialize read from
      // appDependencyGraphImpl and authorizedFlowComponentImpl.
      initialize(connectedDeviceCardModuleParam, connectedDevice);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ConnectedDeviceCardModule connectedDeviceCardModuleParam,
        final ConnectedDevice connectedDevice) {

      // Binds the caller's ConnectedDevice as-is. Every consumer in this component gets this same
      // object, not a copy.
      this.connectedDeviceProvider = InstanceFactory.create(connectedDevice);
      this.androidColorManagerProvider = AndroidColorManager_Factory.create(appDependencyGraphImpl.provideContextProvider);
      // Wrapped in DoubleCheck.provider, so the module's getDeviceModel runs at most once per
      // component. The IntelliQoSManager and the presenter therefore receive the same DeviceModel
      // instance for this connected device.
      this.getDeviceModelProvider = DoubleCheck.provider(ConnectedDeviceCardModule_GetDeviceModelFactory.create(connectedDeviceCardModuleParam, connectedDeviceProvider, appDependencyGraphImpl.provideCurrentNetworkStorageProvider, appDependencyGraphImpl.provideDeviceRepositoryProvider));
      // Must be assigned after getDeviceModelProvider: the field is read here, and if it were
      // still null, null would be captured in place of a provider. This provider is unscoped, so
      // every get() builds a new IntelliQoSManager.
      this.intelliQoSManagerProvider = IntelliQoSManager_Factory.create(getDeviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.deviceSystemControlManagerProvider, appDependencyGraphImpl.provideGsonProvider);
      // Every provider field passed here must already be assigned above, so keep this line last in
      // initialize. The presenter provider itself is unscoped; a new presenter is built on each
      // get().
      this.connectedDeviceCardPresenterProvider = ConnectedDeviceCardPresenter_Factory.create(connectedDeviceProvider, androidColorManagerProvider, getDeviceModelProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.provideDeviceServiceControlManagerProvider, appDependencyGraphImpl.provideNetworksManagerProvider, appDependencyGraphImpl.provideFamilyProfilesManagerProvider, appDependencyGraphImpl.getFamilyProfileAvatarHelperProvider, appDependencyGraphImpl.provideScheduleManagerProvider, appDependencyGraphImpl.deviceControlManagerProvider, appDependencyGraphImpl.geRouterModeHelperProvider, appDependencyGraphImpl.provideCurrentNetworkStorageProvider, appDependencyGraphImpl.statisticManagerProvider, appDependencyGraphImpl.provideConnectedDevicesManagerProvider, authorizedFlowComponentImpl.routerProvider, appDependencyGraphImpl.provideNetworksManagerProvider, appDependencyGraphImpl.mwsManagerProvider, CrashManager_Factory.create(), appDependencyGraphImpl.provideStorageProvider, intelliQoSManagerProvider, appDependencyGraphImpl.provideResourcesProvider);

    }

    @Override
    public void inject(ConnectedDeviceCardFragment connectedDeviceCardFragment) {
      injectConnectedDeviceCardFragment(connectedDeviceCardFragment);
    }

    private ConnectedDeviceCardFragment injectConnectedDeviceCardFragment(
        ConnectedDeviceCardFragment instance) {
      ConnectedDeviceCardFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(connectedDeviceCardPresenterProvider));
      return instance;
    }
  }

  /**
   * Each create() call gets a new ConnectedDeviceCardModule and a new component. Scoped providers
   * are therefore never shared between two device cards.
   */
  private static final class ConnectedDeviceCardComponentFactory implements ConnectedDeviceCardComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private ConnectedDeviceCardComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
    }

    @Override
    public ConnectedDeviceCardComponent create(ConnectedDevice connectedDevice) {
      // Fails fast with a NullPointerException before any component state is built.
      Preconditions.checkNotNull(connectedDevice);
      // A fresh module per component, so getDeviceModel is invoked on an instance not shared with
      // other device cards.
      return new ConnectedDeviceCardComponentImpl(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl, new ConnectedDeviceCardModule(), connectedDevice);
    }
  }

  /**
   * Built per firmware components screen from three runtime values: the device, an optional
   * sandbox name and a connectivity flag.
   */
  private static final class ComponentsComponentImpl implements ComponentsComponent {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ComponentsComponentImpl componentsComponentImpl = this;

    private Provider<DeviceModel> deviceModelProvider;

    private Provider<String> currentSandboxProvider;

    private Provider<Boolean> isInternetAvailableProvider;

    private Provider<ComponentsPresenter> componentsPresenterProvider;

    private ComponentsComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        DeviceModel deviceModelParam, String currentSandboxParam, Boolean isInternetAvailableParam) {


      this.appDependencyGraphImpl = appDependencyGraphImpl;

      // Must follow the assignment of appDependencyGraphImpl, which initialize reads.
      initialize(deviceModelParam, currentSandboxParam, isInternetAvailableParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DeviceModel deviceModelParam, final String currentSandboxParam,
        final Boolean isInternetAvailableParam) {

      // device was checked non-null in the factory, so create cannot fail here. get() always
      // returns this exact instance.
      this.deviceModelProvider = InstanceFactory.create(deviceModelParam);
      // currentSandbox is the only argument allowed to be null. createNullable hands null through
      // to the presenter, whereas create on the neighbouring lines rejects it.
      this.currentSandboxProvider = InstanceFactory.createNullable(currentSandboxParam);
      this.isInternetAvailableProvider = InstanceFactory.create(isInternetAvailableParam);
      this.componentsPresenterProvider = ComponentsPresenter_Factory.create(appDependencyGraphImpl.provideDeviceFirmwareControlManagerProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, deviceModelProvider, currentSandboxProvider, isInternetAvailableProvider);

    }

    @Override
    public void inject(ComponentsFragment componentsFragment) {
      injectComponentsFragment(componentsFragment);
    }

    private ComponentsFragment injectComponentsFragment(ComponentsFragment instance) {
      ComponentsFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(componentsPresenterProvider));
      return instance;
    }
  }

  /**
   * Only the app graph is needed as a parent; every other input arrives through create().
   */
  private static final class ComponentsComponentFactory implements ComponentsComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private ComponentsComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    @Override
    public ComponentsComponent create(DeviceModel device, String currentSandbox,
        boolean isInternetAvailable) {
      // device must be non-null because it is bound with InstanceFactory.create. currentSandbox is
      // deliberately left unchecked.
      Preconditions.checkNotNull(device);
      Preconditions.checkNotNull(isInternetAvailable);
      return new ComponentsComponentImpl(appDependencyGraphImpl, device, currentSandbox, isInternetAvailable);
    }
  }

  /**
   * Per-device component for the change-password sheet. Its presenter is scoped to this component
   * instance.
   */
  private static final class ChangeUserPasswordComponentImpl implements ChangeUserPasswordComponent {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ChangeUserPasswordComponentImpl changeUserPasswordComponentImpl = this;

    private Provider<DeviceModel> deviceModelProvider;

    private Provider<ChangeUserPasswordPresenter> changeUserPasswordPresenterProvider;

    private ChangeUserPasswordComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        DeviceModel deviceModelParam) {


      this.appDependencyGraphImpl = appDependencyGraphImpl;

      initialize(deviceModelParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DeviceModel deviceModelParam) {

      this.deviceModelProvider = InstanceFactory.create(deviceModelParam);
      // Unlike the other presenters here, this one is scoped. Every bottom sheet injected through
      // one component instance shares a single presenter.
      this.changeUserPasswordPresenterProvider = DoubleCheck.provider(ChangeUserPasswordPresenter_Factory.create(deviceModelProvider, appDependencyGraphImpl.deviceControlManagerProvider));

    }

    @Override
    public void inject(ChangeUserPasswordBottomSheet changeUserPasswordBottomSheet) {
      injectChangeUserPasswordBottomSheet(changeUserPasswordBottomSheet);
    }

    private ChangeUserPasswordBottomSheet injectChangeUserPasswordBottomSheet(
        ChangeUserPasswordBottomSheet instance) {
      ChangeUserPasswordBottomSheet_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(changeUserPasswordPresenterProvider));
      return instance;
    }
  }

  /**
   * Builder-style entry point: deviceModel(...) must be called before build().
   */
  private static final class ChangeUserPasswordComponentBuilder implements ChangeUserPasswordComponent.Builder {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private DeviceModel deviceModel;

    private ChangeUserPasswordComponentBuilder(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    @Override
    public ChangeUserPasswordComponentBuilder deviceModel(DeviceModel model) {
      // Null is rejected at the setter, so a non-null model is the only way to satisfy the check
      // in build().
      this.deviceModel = Preconditions.checkNotNull(model);
      return this;
    }

    @Override
    public ChangeUserPasswordComponent build() {
      // Throws IllegalStateException if deviceModel(...) was never called before build().
      Preconditions.checkBuilderRequirement(deviceModel, DeviceModel.class);
      return new ChangeUserPasswordComponentImpl(appDependencyGraphImpl, deviceModel);
    }
  }

  /**
   * Child of the dashboard component. It holds one CdSettingsModule, created by the factory, for
   * its lifetime.
   */
  private static final class CdSettingsComponentImpl implements CdSettingsComponent {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private final DashboardComponentImpl dashboardComponentImpl;

    private final CdSettingsComponentImpl cdSettingsComponentImpl = this;

    private Provider<CdSettingsViewModelFactory> cdPreferenceViewModelFactoryProvider;

    private CdSettingsComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl,
        DashboardComponentImpl dashboardComponentImpl,
        CdSettingsModule cdSettingsModuleParam) {


      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
      this.dashboardComponentImpl = dashboardComponentImpl;

      initialize(cdSettingsModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CdSettingsModule cdSettingsModuleParam) {

      // Scoped, so the module method runs once per component even if several fragments are
      // injected.
      this.cdPreferenceViewModelFactoryProvider = DoubleCheck.provider(CdSettingsModule_CdPreferenceViewModelFactoryFactory.create(cdSettingsModuleParam, appDependencyGraphImpl.provideNetworksManagerProvider, appDependencyGraphImpl.providePreferenceConnectedDeviceDisplaySettingsStorageProvider, appDependencyGraphImpl.multimodesManagerProvider, appDependencyGraphImpl.deviceControlManagerProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.provideDeviceRepositoryProvider, appDependencyGraphImpl.provideRxSchedulersProvider));

    }

    @Override
    public void inject(CdSettingsFragment cdSettingsFragment) {
      injectCdSettingsFragment(cdSettingsFragment);
    }

    private CdSettingsFragment injectCdSettingsFragment(CdSettingsFragment instance) {
      // Resolved eagerly at injection time, not lazily. Because the provider is scoped, every
      // fragment injected through this component receives the same view model factory.
      CdSettingsFragment_MembersInjector.injectViewModelFactory(instance, cdPreferenceViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Each create() supplies a new CdSettingsModule, so the scoped view model factory is not shared
   * across components.
   */
  private static final class CdSettingsComponentFactory implements CdSettingsComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private final DashboardComponentImpl dashboardComponentImpl;

    private CdSettingsComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl,
        DashboardComponentImpl dashboardComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
      this.dashboardComponentImpl = dashboardComponentImpl;
    }

    @Override
    public CdSettingsComponent create() {
      return new CdSettingsComponentImpl(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl, dashboardComponentImpl, new CdSettingsModule());
    }
  }

  /**
   * Setters may be called in any order and more than once; the last value given wins. Each setter
   * rejects null.
   */
  public static final class Builder {
    private AppModule appModule;

    private DomainModule domainModule;

    private PresentersModule presentersModule;

    private RepositoriesModule repositoriesModule;

    private StorageModule storageModule;

    private NdmApiModule ndmApiModule;

    private HelpersModule helpersModule;

    private ProvidersModule providersModule;

    private AndroidManagersModule androidManagersModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder domainModule(DomainModule domainModule) {
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }

    public Builder presentersModule(PresentersModule presentersModule) {
      this.presentersModule = Preconditions.checkNotNull(presentersModule);
      return this;
    }

    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    public Builder ndmApiModule(NdmApiModule ndmApiModule) {
      this.ndmApiModule = Preconditions.checkNotNull(ndmApiModule);
      return this;
    }

    public Builder helpersModule(HelpersModule helpersModule) {
      this.helpersModule = Preconditions.checkNotNull(helpersModule);
      return this;
    }

    public Builder providersModule(ProvidersModule providersModule) {
      this.providersModule = Preconditions.checkNotNull(providersModule);
      return this;
    }

    public Builder androidManagersModule(AndroidManagersModule androidManagersModule) {
      this.androidManagersModule = Preconditions.checkNotNull(androidManagersModule);
      return this;
    }

    public AppDependencyGraph build() {
      // appModule is the only module with no default; build() throws IllegalStateException when it
      // was not supplied. Every other module falls back to a default-constructed instance below.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Modules set through the setters are kept; only ones left null are replaced here.
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      if (presentersModule == null) {
        this.presentersModule = new PresentersModule();
      }
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (ndmApiModule == null) {
        this.ndmApiModule = new NdmApiModule();
      }
      if (helpersModule == null) {
        this.helpersModule = new HelpersModule();
      }
      if (providersModule == null) {
        this.providersModule = new ProvidersModule();
      }
      if (androidManagersModule == null) {
        this.androidManagersModule = new AndroidManagersModule();
      }
      // All nine modules are non-null by this point. The first is required and the rest are
      // defaulted above.
      return new AppDependencyGraphImpl(appModule, domainModule, presentersModule, repositoriesModule, storageModule, ndmApiModule, helpersModule, providersModule, androidManagersModule);
    }
  }
}
