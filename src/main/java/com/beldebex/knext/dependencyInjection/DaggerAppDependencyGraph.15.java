package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.helpers.FamilyProfileAvatarHelper;
import com.beldebex.knext.ui.authentication.authmain.AuthMainFragment;
import com.beldebex.knext.ui.authentication.internetWithoutLoginChecker.InternetWithoutLoginCheckerFragment;
import com.beldebex.knext.ui.authentication.onboarding.OnboardingActivity;
import com.beldebex.knext.ui.authentication.regionLegals.RegionLegalsFragment;
import com.beldebex.knext.ui.refactored.applications.list.ApplicationsActivity;
import com.beldebex.knext.ui.refactored.applications.list.ApplicationsActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.list.ApplicationsPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.DlnaActivity;
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.DlnaActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.DlnaPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings.SelectTorrentStorageDialog;
import com.beldebex.knext.ui.refactored.devices.deviceCard.DeviceCardActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.DeviceCardActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.DeviceCardPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.devScreen.RciSendActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.InternetActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.IpoeEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.IpoeEditorActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.IpoeEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.ModemEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.ModemEditorActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.ModemEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections.NatConnectionsActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections.NatConnectionsActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections.NatConnectionsPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn.OpenVpnActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn.OpenVpnActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn.OpenVpnPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.PppoeEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.PppoeEditorActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.PppoeEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp.PptpEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp.PptpEditorActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp.PptpEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.WispEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.WispEditorActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.WispEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.ManagementActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.DeviceLogsActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.DeviceLogsActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.DeviceLogsPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.FirmwareActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.FirmwareActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.FirmwarePresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor.UserEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor.UserEditorActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor.UserEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.NetworkRulesActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.FireWallActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor.FireWallEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.InternetSafetyActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.PortForwardingActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor.PortForwardingEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.RoutingActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor.RoutingEditorActivity;
import com.beldebex.knext.ui.refactored.devices.search.findRemoteDevice.FindRemoteDeviceActivity;
import com.beldebex.knext.ui.refactored.devices.search.findRemoteDevice.FindRemoteDeviceActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.search.findRemoteDevice.FindRemoteDevicePresenter;
import com.beldebex.knext.ui.refactored.devices.search.loginDevice.LoginDeviceActivity;
import com.beldebex.knext.ui.refactored.devices.search.loginDevice.LoginDeviceActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.NotificationsActivity;
import com.beldebex.knext.ui.refactored.familyProfile.card.FamilyProfileActivity;
import com.beldebex.knext.ui.refactored.familyProfile.card.FamilyProfileActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.familyProfile.card.FamilyProfilePresenter;
import com.beldebex.knext.ui.refactored.familyProfile.list.FamilyProfilesActivity;
import com.beldebex.knext.ui.refactored.familyProfile.list.FamilyProfilesActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.familyProfile.list.FamilyProfilesPresenter;
import com.beldebex.knext.ui.refactored.global.schedule.edit.ScheduleEditActivity;
import com.beldebex.knext.ui.refactored.global.schedule.edit.ScheduleEditActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.global.schedule.edit.ScheduleEditPresenter;
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListActivity;
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListPresenter;
import com.beldebex.knext.ui.refactored.startScreen.StartScreenActivity;
import com.beldebex.knext.ui.refactored.stat.StatisticActivity;
import com.beldebex.knext.ui.refactored.test.testPage.TestPageActivity;
import com.beldebex.knext.ui.refactored.wifiSystem.transitionLog.TransitionLogActivity;
import com.beldebex.knext.ui.refactored.wifiSystem.transitionLog.TransitionLogActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.wifiSystem.transitionLog.TransitionLogPresenter;
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.WifiSystemActivity;
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.WifiSystemActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.WifiSystemPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Holds the object graph for the screens listed in the imports. The implementation is a private
 * nested class, so it can only be instantiated from inside this class.
 */
public final class DaggerAppDependencyGraph {

  /**
   * Each inject overload forwards to a private method that writes that screen's members through
   * its _MembersInjector. Presenters reach screens in three forms: a Lazy built with DoubleCheck,
   * the raw Provider, or an instance taken with get() during injection. Moving a screen from one
   * form to another changes when its presenter is built and how many are built.
   */
  private static final class AppDependencyGraphImpl implements AppDependencyGraph {
    /**
     * Every provider field below must be assigned before an inject call that reads it. For screens
     * injected with get(), a null field throws during inject(). For screens handed a Lazy or a
     * Provider, the failure comes later, on first use.
     */
    private Provider<ApplicationsPresenter> applicationsPresenterProvider;

    private Provider<DeviceCardPresenter> deviceCardPresenterProvider;

    private Provider<DeviceLogsPresenter> deviceLogsPresenterProvider;

    private Provider<DlnaPresenter> dlnaPresenterProvider;

    private Provider<FamilyProfilePresenter> familyProfilePresenterProvider;

    private Provider<FamilyProfilesPresenter> familyProfilesPresenterProvider;

    private Provider<FindRemoteDevicePresenter> findRemoteDevicePresenterProvider;

    private Provider<FamilyProfileAvatarHelper> getFamilyProfileAvatarHelperProvider;

    private Provider<IpoeEditorPresenter> ipoeEditorPresenterProvider;

    private Provider<ModemEditorPresenter> modemEditorPresenterProvider;

    private Provider<OpenVpnPresenter> openVpnPresenterProvider;

    private Provider<PppoeEditorPresenter> pppoeEditorPresenterProvider;

    private Provider<PptpEditorPresenter> pptpEditorPresenterProvider;

    private Provider<FirmwarePresenter> provideFirmwarePresenterProvider;

    private Provider<NatConnectionsPresenter> provideNatConnectionsPresenterProvider;

    private Provider<ScheduleEditPresenter> provideScheduleEditPresenterProvider;

    private Provider<SchedulesListPresenter> provideSchedulesListPresenterProvider;

    private Provider<TransitionLogPresenter> provideTransitionLogPresenterProvider;

    private Provider<UserEditorPresenter> userEditorPresenterProvider;

    private Provider<UsersListPresenter> usersListPresenterProvider;

    private Provider<WifiSystemPresenter> wifiSystemPresenterProvider;

    private Provider<WispEditorPresenter> wispEditorPresenterProvider;

    /**
     * Java picks the overload by the argument's static type at compile time. A subclass instance
     * passed here is injected only with the members declared for IpoeEditorActivity.
     */
    @Override
    public void inject(IpoeEditorActivity activity) {
      injectIpoeEditorActivity(activity);
    }

    @Override
    public void inject(PppoeEditorActivity activity) {
      injectPppoeEditorActivity(activity);
    }

    @Override
    public void inject(ModemEditorActivity activity) {
      injectModemEditorActivity(activity);
    }

    @Override
    public void inject(PptpEditorActivity activity) {
      injectPptpEditorActivity(activity);
    }

    @Override
    public void inject(WispEditorActivity activity) {
      injectWispEditorActivity(activity);
    }

    @Override
    public void inject(NatConnectionsActivity activity) {
      injectNatConnectionsActivity(activity);
    }

    @Override
    public void inject(UsersListActivity activity) {
      injectUsersListActivity(activity);
    }

    @Override
    public void inject(UserEditorActivity activity) {
      injectUserEditorActivity(activity);
    }

    @Override
    public void inject(FirmwareActivity activity) {
      injectFirmwareActivity(activity);
    }

    @Override
    public void inject(OpenVpnActivity activity) {
      injectOpenVpnActivity(activity);
    }

    @Override
    public void inject(ApplicationsActivity activity) {
      injectApplicationsActivity(activity);
    }

    @Override
    public void inject(SchedulesListActivity activity) {
      injectSchedulesListActivity(activity);
    }

    @Override
    public void inject(ScheduleEditActivity activity) {
      injectScheduleEditActivity(activity);
    }

    @Override
    public void inject(DlnaActivity activity) {
      injectDlnaActivity(activity);
    }

    @Override
    public void inject(WifiSystemActivity activity) {
      injectWifiSystemActivity(activity);
    }

    @Override
    public void inject(TransitionLogActivity activity) {
      injectTransitionLogActivity(activity);
    }

    @Override
    public void inject(InternetSafetyActivity activity) {
      injectInternetSafetyActivity(activity);
    }

    @Override
    public void inject(ManagementActivity activity) {
      injectManagementActivity(activity);
    }

    @Override
    public void inject(InternetActivity activity) {
      injectInternetActivity(activity);
    }

    @Override
    public void inject(NetworkRulesActivity activity) {
      injectNetworkRulesActivity(activity);
    }

    @Override
    public void inject(PortForwardingActivity activity) {
      injectPortForwardingActivity(activity);
    }

    @Override
    public void inject(FireWallActivity activity) {
      injectFireWallActivity(activity);
    }

    @Override
    public void inject(RoutingActivity activity) {
      injectRoutingActivity(activity);
    }

    @Override
    public void inject(FireWallEditorActivity activity) {
      injectFireWallEditorActivity(activity);
    }

    @Override
    public void inject(RoutingEditorActivity activity) {
      injectRoutingEditorActivity(activity);
    }

    @Override
    public void inject(PortForwardingEditorActivity activity) {
      injectPortForwardingEditorActivity(activity);
    }

    @Override
    public void inject(TestPageActivity activity) {
      injectTestPageActivity(activity);
    }

    @Override
    public void inject(OnboardingActivity activity) {
      injectOnboardingActivity(activity);
    }

    @Override
    public void inject(NotificationsActivity activity) {
      injectNotificationsActivity(activity);
    }

    @Override
    public void inject(AuthMainFragment fragment) {
      injectAuthMainFragment(fragment);
    }

    @Override
    public void inject(SelectTorrentStorageDialog dialog) {
      injectSelectTorrentStorageDialog(dialog);
    }

    @Override
    public void inject(RciSendActivity activity) {
      injectRciSendActivity(activity);
    }

    @Override
    public void inject(StatisticActivity activity) {
      injectStatisticActivity(activity);
    }

    @Override
    public void inject(RegionLegalsFragment fragment) {
      injectRegionLegalsFragment(fragment);
    }

    @Override
    public void inject(InternetWithoutLoginCheckerFragment fragment) {
      injectInternetWithoutLoginCheckerFragment(fragment);
    }

    @Override
    public void inject(StartScreenActivity activity) {
      injectStartScreenActivity(activity);
    }

    /**
     * DoubleCheck.lazy wraps the provider in a Lazy that calls get() at most once and then caches
     * the result. The presenter is built on first access, not during injection. A new Lazy is made
     * on every call, so the caching applies to one activity instance, not across instances.
     */
    private DeviceCardActivity injectDeviceCardActivity(DeviceCardActivity instance) {
      DeviceCardActivity_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.<DeviceCardPresenter>lazy(deviceCardPresenterProvider));
      // The same instance is returned so the call can be chained. The inject overloads ignore the
      // return value.
      return instance;
    }

    private FindRemoteDeviceActivity injectFindRemoteDeviceActivity(
        FindRemoteDeviceActivity instance) {
      FindRemoteDeviceActivity_MembersInjector
          .injectDaggerPresenter(
              instance, DoubleCheck.<FindRemoteDevicePresenter>lazy(findRemoteDevicePresenterProvider));
      return instance;
    }

    private FamilyProfileActivity injectFamilyProfileActivity(FamilyProfileActivity instance) {
      // Same lazy form as the device card screen: nothing is built until the activity first reads
      // its presenter.
      FamilyProfileActivity_MembersInjector
          .injectDaggerPresenter(
              instance, DoubleCheck.<FamilyProfilePresenter>lazy(familyProfilePresenterProvider));
      return instance;
    }

    private FamilyProfilesActivity injectFamilyProfilesActivity(FamilyProfilesActivity instance) {
      // The presenter is deferred here, but the avatar helper on the next statement is not.
      FamilyProfilesActivity_MembersInjector
          .injectDaggerPresenter(
              instance,
              DoubleCheck.<FamilyProfilesPresenter>lazy(familyProfilesPresenterProvider));
      // Resolved immediately with get(), so this provider is read on every injection, even if the
      // screen never uses the avatar. Errors from building the helper surface inside inject().
      FamilyProfilesActivity_MembersInjector.injectFamilyProfileAvatar(
          instance, getFamilyProfileAvatarHelperProvider.get());
      return instance;
    }

    private DeviceLogsActivity injectDeviceLogsActivity(DeviceLogsActivity instance) {
      // The raw Provider is handed over, and the activity decides when to call get(). Each call
      // may return a new presenter unless the binding behind the provider caches one. Screens that
      // keep one presenter across calls must hold on to the first result themselves.
      DeviceLogsActivity_MembersInjector.injectPresenterProvider(
          instance, deviceLogsPresenterProvider);
      return instance;
    }

    private LoginDeviceActivity injectLoginDeviceActivity(LoginDeviceActivity instance) {
      // The presenter comes from getLoginDevicePresenter(), called once per injection and before
      // this method returns. It is not deferred like the lazy screens.
      LoginDeviceActivity_MembersInjector.injectPresenter(
          instance, getLoginDevicePresenter());
      return instance;
    }

    private IpoeEditorActivity injectIpoeEditorActivity(IpoeEditorActivity instance) {
      // Provider form, as for device logs: the editor controls when presenters are created and how
      // many.
      IpoeEditorActivity_MembersInjector.injectPresenterProvider(
          instance, ipoeEditorPresenterProvider);
      return instance;
    }

    private PppoeEditorActivity injectPppoeEditorActivity(PppoeEditorActivity instance) {
      PppoeEditorActivity_MembersInjector.injectPresenterProvider(
          instance, pppoeEditorPresenterProvider);
      return instance;
    }

    private ModemEditorActivity injectModemEditorActivity(ModemEditorActivity instance) {
      ModemEditorActivity_MembersInjector.injectPresenterProvider(
          instance, modemEditorPresenterProvider);
      return instance;
    }

    private PptpEditorActivity injectPptpEditorActivity(PptpEditorActivity instance) {
      PptpEditorActivity_MembersInjector.injectPresenterProvider(
          instance, pptpEditorPresenterProvider);
      return instance;
    }

    private WispEditorActivity injectWispEditorActivity(WispEditorActivity instance) {
      // Lazy form, unlike the other connection editors, which receive a Provider. This editor gets
      // one cached presenter per activity instance.
      WispEditorActivity_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.<WispEditorPresenter>lazy(wispEditorPresenterProvider));
      return instance;
    }

    private NatConnectionsActivity injectNatConnectionsActivity(NatConnectionsActivity instance) {
      // Eager form: the presenter is built while inject() runs. Any exception from its
      // construction is thrown here, before the activity's own setup continues.
      NatConnectionsActivity_MembersInjector.injectPresenter(
          instance, provideNatConnectionsPresenterProvider.get());
      return instance;
    }

    private UsersListActivity injectUsersListActivity(UsersListActivity instance) {
      // Lazy form: the list presenter is built on first access and then reused for this activity
      // instance.
      UsersListActivity_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.<UsersListPresenter>lazy(usersListPresenterProvider));
      return instance;
    }

    private UserEditorActivity injectUserEditorActivity(UserEditorActivity instance) {
      UserEditorActivity_MembersInjector.injectPresenterProvider(
          instance, userEditorPresenterProvider);
      return instance;
    }

    private FirmwareActivity injectFirmwareActivity(FirmwareActivity instance) {
      // The provider is passed on without calling get(), so no presenter exists until the activity
      // asks for one.
      FirmwareActivity_MembersInjector.injectPresenterProvider(
          instance, provideFirmwarePresenterProvider);
      return instance;
    }

    private OpenVpnActivity injectOpenVpnActivity(OpenVpnActivity instance) {
      OpenVpnActivity_MembersInjector.injectPresenterProvider(instance, openVpnPresenterProvider);
      return instance;
    }

    private ApplicationsActivity injectApplicationsActivity(ApplicationsActivity instance) {
      ApplicationsActivity_MembersInjector.injectPresenterProvider(
          instance, applicationsPresenterProvider);
      return instance;
    }

    private SchedulesListActivity injectSchedulesListActivity(SchedulesListActivity instance) {
      // Eager form, as for NAT connections: the presenter is built during injection, and a failure
      // surfaces in inject().
      SchedulesListActivity_MembersInjector.injectPresenter(
          instance, provideSchedulesListPresenterProvider.get());
      return instance;
    }

    private ScheduleEditActivity injectScheduleEditActivity(ScheduleEditActivity instance) {
      // Also eager. Each injection calls get() once and stores that single result on the activity.
      ScheduleEditActivity_MembersInjector.injectPresenter(
          instance, provideScheduleEditPresenterProvider.get());
      return instance;
    }

    private DlnaActivity injectDlnaActivity(DlnaActivity instance) {
      DlnaActivity_MembersInjector.injectPresenterProvider(instance, dlnaPresenterProvider);
      return instance;
    }

    private WifiSystemActivity injectWifiSystemActivity(WifiSystemActivity instance) {
      // Eager form. The WiFi system list gets its presenter at injection time, not on first use.
      WifiSystemActivity_MembersInjector.injectPresenter(
          instance, wifiSystemPresenterProvider.get());
      return instance;
    }

    private TransitionLogActivity injectTransitionLogActivity(TransitionLogActivity instance) {
      // Eager form. Unlike the lazy screens, a new call to inject() on the same activity replaces
      // the stored presenter with whatever get() returns.
      TransitionLogActivity_MembersInjector.injectPresenter(
          instance, provideTransitionLogPresenterProvider.get());
      return instance;
    }
  }
}
