package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.TorrentManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.authentication.CloudEnterActivity;
import com.beldebex.knext.ui.authentication.authmain.AuthMainFragment;
import com.beldebex.knext.ui.authentication.authmain.AuthMainFragment_MembersInjector;
import com.beldebex.knext.ui.authentication.authmain.AuthMainPresenter;
import com.beldebex.knext.ui.authentication.internetWithoutLoginChecker.InternetWithoutLoginCheckerFragment;
import com.beldebex.knext.ui.authentication.internetWithoutLoginChecker.InternetWithoutLoginCheckerFragment_MembersInjector;
import com.beldebex.knext.ui.authentication.internetWithoutLoginChecker.InternetWithoutLoginCheckerPresenter;
import com.beldebex.knext.ui.authentication.onboarding.OnboardingActivity;
import com.beldebex.knext.ui.authentication.onboarding.OnboardingActivity_MembersInjector;
import com.beldebex.knext.ui.authentication.regionLegals.RegionLegalsFragment;
import com.beldebex.knext.ui.authentication.regionLegals.RegionLegalsFragment_MembersInjector;
import com.beldebex.knext.ui.authentication.regionLegals.RegionLegalsPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings.SelectTorrentStorageDialog;
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings.SelectTorrentStorageDialog_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings.TorrentSettingsActivity;
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.torrentsList.TorrentsListActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.devScreen.RciSendActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.devScreen.RciSendActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.InternetActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.InternetActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.InternetPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.AirScanFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.AirScanFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.AirScanPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.AirScanPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.di.AirScanComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.ManagementActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.ManagementActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.ManagementPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.NetworkRulesActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.NetworkRulesActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.NetworkRulesPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.FireWallActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.FireWallActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor.FireWallEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor.FireWallEditorActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor.FireWallEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.InternetSafetyActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.InternetSafetyActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.InternetSafetyPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.PortForwardingActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.PortForwardingActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor.PortForwardingEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor.PortForwardingEditorActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor.PortForwardingEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.RoutingActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.RoutingActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.RoutingPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor.RoutingEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor.RoutingEditorActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor.RoutingEditorPresenter;
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.NotificationsActivity;
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.NotificationsActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.NotificationsPresenter;
import com.beldebex.knext.ui.refactored.startScreen.StartScreenActivity;
import com.beldebex.knext.ui.refactored.startScreen.StartScreenActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.startScreen.StartScreenPresenter;
import com.beldebex.knext.ui.refactored.stat.StatisticActivity;
import com.beldebex.knext.ui.refactored.stat.StatisticActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.stat.StatisticPresenter;
import com.beldebex.knext.ui.refactored.test.cmd.CmdTestActivity;
import com.beldebex.knext.ui.refactored.test.testPage.TestPageActivity;
import com.beldebex.knext.ui.refactored.test.testPage.TestPageActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.test.testPage.TestPagePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point for the app's object graph; the nested classes below hold the wiring for each
 * injected screen.
 */
public final class DaggerAppDependencyGraph {
  /**
   * Component bound to one device model and one interface name. Each create call builds a new
   * instance, so its memoized presenter is shared only inside that instance, never across
   * components.
   */
  private static final class AirScanComponentImpl implements AirScanComponent {
    private Provider<AirScanPresenter> airScanPresenterProvider;

    private Provider<DeviceModel> deviceModelProvider;

    private Provider<String> ifaceNameProvider;

    private final AirScanComponentImpl airScanComponentImpl = this;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    /**
     * The parent graph is passed in so this component can reuse the app-wide managers instead of
     * building its own.
     */
    private AirScanComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        DeviceModel deviceModelParam, String ifaceNameParam) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      // Must run after appDependencyGraphImpl is assigned, because initialize reads the parent's
      // providers; swapping the two lines would fail with a NullPointerException.
      initialize(deviceModelParam, ifaceNameParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DeviceModel deviceModelParam, final String ifaceNameParam) {
      // The create arguments are wrapped as providers so the presenter factory can take them like
      // any other dependency; every get() returns the same object that was passed in.
      this.deviceModelProvider = InstanceFactory.create(deviceModelParam);
      this.ifaceNameProvider = InstanceFactory.create(ifaceNameParam);
      // DoubleCheck.provider builds the presenter on the first get() and returns that same
      // instance afterwards, with locking, so every fragment injected through this component
      // shares one presenter.
      this.airScanPresenterProvider =
          DoubleCheck.provider(
              AirScanPresenter_Factory.create(
                  deviceModelProvider,
                  ifaceNameProvider,
                  appDependencyGraphImpl.usbModemManagerProvider,
                  appDependencyGraphImpl.deviceSystemControlManagerProvider,
                  appDependencyGraphImpl.provideAndroidStringManagerProvider));
    }

    @Override
    public void inject(AirScanFragment airScanFragment) {
      injectAirScanFragment(airScanFragment);
    }

    private AirScanFragment injectAirScanFragment(AirScanFragment instance) {
      // The presenter is wrapped in a Lazy, so it is not built until the fragment first calls
      // get(). Because the Lazy sits on the memoized provider above, repeated injections still
      // reach the same presenter.
      AirScanFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(airScanPresenterProvider));
      return instance;
    }
  }

  /**
   * Factory for AirScanComponent; it holds the parent graph so every new component shares the
   * app-wide managers.
   */
  private static final class AirScanComponentFactory implements AirScanComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private AirScanComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    @Override
    public AirScanComponent create(DeviceModel deviceModel, String ifaceName) {
      // Null arguments fail here with a NullPointerException, before any component exists, so the
      // instance providers never hold null.
      Preconditions.checkNotNull(deviceModel);
      Preconditions.checkNotNull(ifaceName);
      return new AirScanComponentImpl(appDependencyGraphImpl, deviceModel, ifaceName);
    }
  }

  /**
   * App-wide graph. Screens get either a Provider, a Lazy, or a ready instance, and which one
   * decides when their dependencies are built.
   */
  private static final class AppDependencyGraphImpl implements AppDependencyGraph {
    private Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

    private Provider<AuthMainPresenter> authMainPresenterProvider;

    private Provider<FireWallEditorPresenter> provideFireWallEditorPresenterProvider;

    private Provider<InternetSafetyPresenter> provideInternetSafetyPresenterProvider;

    private Provider<RoutingEditorPresenter> provideRoutingEditorPresenterProvider;

    private Provider<PortForwardingEditorPresenter> providePortForwardingEditorPresenterProvider;

    private Provider<AndroidStringManager> provideAndroidStringManagerProvider;

    private Provider<DisplayStringHelper> getInterfaceTypeHelperProvider;

    private Provider<ManagementPresenter> managementPresenterProvider;

    private Provider<InternetPresenter> internetPresenterProvider;

    private Provider<NetworkRulesPresenter> networkRulesPresenterProvider;

    private Provider<RoutingPresenter> provideRoutingPresenterProvider;

    private Provider<TestPagePresenter> testPagePresenterProvider;

    private Provider<NotificationsPresenter> notificationsPresenterProvider;

    private Provider<DeviceManager> provideDeviceManagerProvider;

    private Provider<TorrentManager> provideTorrentManagerProvider;

    private Provider<StatisticPresenter> statisticPresenterProvider;

    private Provider<StartScreenPresenter> startScreenPresenterProvider;

    private Provider<RegionLegalsPresenter> regionLegalsPresenterProvider;

    private Provider<InternetWithoutLoginCheckerPresenter>
        internetWithoutLoginCheckerPresenterProvider;

    /**
     * The activity receives the Provider itself rather than a presenter, so it decides when and
     * how often get() is called.
     */
    private InternetSafetyActivity injectInternetSafetyActivity(InternetSafetyActivity instance) {
      InternetSafetyActivity_MembersInjector.injectPresenterProvider(
          instance, provideInternetSafetyPresenterProvider);
      return instance;
    }

    private ManagementActivity injectManagementActivity(ManagementActivity instance) {
      // A Lazy caches the first value it gets, so this activity sees one presenter for its
      // lifetime, built only on first use.
      ManagementActivity_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(managementPresenterProvider));
      return instance;
    }

    private InternetActivity injectInternetActivity(InternetActivity instance) {
      InternetActivity_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(internetPresenterProvider));
      // Unlike the presenter, these two helpers are fetched right away, during injection.
      InternetActivity_MembersInjector.injectDisplayStringHelper(
          instance, getInterfaceTypeHelperProvider.get());
      InternetActivity_MembersInjector.injectAndroidStringManager(
          instance, provideAndroidStringManagerProvider.get());
      return instance;
    }

    private NetworkRulesActivity injectNetworkRulesActivity(NetworkRulesActivity instance) {
      NetworkRulesActivity_MembersInjector.injectPresenterProvider(
          instance, networkRulesPresenterProvider);
      return instance;
    }

    private PortForwardingActivity injectPortForwardingActivity(PortForwardingActivity instance) {
      // The presenter is built during injection, not deferred, so its construction cost is paid
      // before the activity uses it.
      PortForwardingActivity_MembersInjector.injectPresenter(instance, portForwardingPresenter());
      return instance;
    }

    private FireWallActivity injectFireWallActivity(FireWallActivity instance) {
      FireWallActivity_MembersInjector.injectPresenter(instance, fireWallPresenter());
      return instance;
    }

    private RoutingActivity injectRoutingActivity(RoutingActivity instance) {
      RoutingActivity_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(provideRoutingPresenterProvider));
      return instance;
    }

    private FireWallEditorActivity injectFireWallEditorActivity(FireWallEditorActivity instance) {
      // The editor screens below receive Providers, not instances, and control when each presenter
      // is created.
      FireWallEditorActivity_MembersInjector.injectPresenterProvider(
          instance, provideFireWallEditorPresenterProvider);
      return instance;
    }

    private RoutingEditorActivity injectRoutingEditorActivity(RoutingEditorActivity instance) {
      RoutingEditorActivity_MembersInjector.injectPresenterProvider(
          instance, provideRoutingEditorPresenterProvider);
      return instance;
    }

    private PortForwardingEditorActivity injectPortForwardingEditorActivity(
        PortForwardingEditorActivity instance) {
      PortForwardingEditorActivity_MembersInjector.injectPresenterProvider(
          instance, providePortForwardingEditorPresenterProvider);
      return instance;
    }

    private TestPageActivity injectTestPageActivity(TestPageActivity instance) {
      TestPageActivity_MembersInjector.injectPresenterProvider(
          instance, testPagePresenterProvider);
      return instance;
    }

    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      // The shared preference manager is set directly during injection; nothing is deferred.
      OnboardingActivity_MembersInjector.injectSharedPrefManager(instance, sharedPrefManager());
      return instance;
    }

    private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
      // The presenter is lazy, but the notifications helper is fetched eagerly during the same
      // call.
      NotificationsActivity_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(notificationsPresenterProvider));
      NotificationsActivity_MembersInjector.injectNotificationsHelper(
          instance, getNotificationsHelper());
      return instance;
    }

    private AuthMainFragment injectAuthMainFragment(AuthMainFragment instance) {
      AuthMainFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(authMainPresenterProvider));
      return instance;
    }

    private SelectTorrentStorageDialog injectSelectTorrentStorageDialog(
        SelectTorrentStorageDialog instance) {
      // The torrent manager is fetched during injection, so the dialog has it before any of its
      // own setup runs.
      SelectTorrentStorageDialog_MembersInjector.injectTorrentManager(
          instance, provideTorrentManagerProvider.get());
      return instance;
    }

    private RciSendActivity injectRciSendActivity(RciSendActivity instance) {
      // Both managers are fetched eagerly here; this screen gets no presenter from the graph.
      RciSendActivity_MembersInjector.injectDeviceSystemControlManager(
          instance, deviceSystemControlManagerProvider.get());
      RciSendActivity_MembersInjector.injectDeviceManager(
          instance, provideDeviceManagerProvider.get());
      return instance;
    }

    private StatisticActivity injectStatisticActivity(StatisticActivity instance) {
      StatisticActivity_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(statisticPresenterProvider));
      return instance;
    }

    private RegionLegalsFragment injectRegionLegalsFragment(RegionLegalsFragment instance) {
      RegionLegalsFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(regionLegalsPresenterProvider));
      return instance;
    }

    private InternetWithoutLoginCheckerFragment injectInternetWithoutLoginCheckerFragment(
        InternetWithoutLoginCheckerFragment instance) {
      InternetWithoutLoginCheckerFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(internetWithoutLoginCheckerPresenterProvider));
      return instance;
    }

    private StartScreenActivity injectStartScreenActivity(StartScreenActivity instance) {
      StartScreenActivity_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(startScreenPresenterProvider));
      return instance;
    }

    /**
     * Required by AppDependencyGraph; no fields of this activity are set here, so the call has no
     * effect.
     */
    @Override
    public void inject(CloudEnterActivity cloudEnterActivity) {
    }

    /**
     * Same as above: declared by the interface, sets nothing on the activity.
     */
    @Override
    public void inject(TorrentSettingsActivity torrentSettingsActivity) {
    }

    /**
     * Declared by the interface; no fields of this activity are set here.
     */
    @Override
    public void inject(TorrentsListActivity torrentsListActivity) {
    }

    /**
     * Declared by the interface; calling it leaves the activity unchanged.
     */
    @Override
    public void inject(CmdTestActivity cmdTestActivity) {
    }
  }
}
