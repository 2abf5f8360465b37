/*
 * Declares the application-wide Dagger graph, whose generated implementation merges the bindings
 * of the nine listed modules and exposes them in three ways. Read-only properties hand single
 * objects such as managers, presenters, helpers, storage and Gson to code that pulls its own
 * dependencies. Factory and builder accessors let callers create narrower graphs. The inject
 * overloads fill the injectable members of objects that Dagger does not construct itself. Objects
 * bound with @Singleton are created once per generated graph instance, so callers share them only
 * while they reuse the same graph, and that graph cannot be built until its builder receives an
 * AppModule.
 */
package com.beldebex.knext.dependencyInjection

import com.google.gson.Gson
import com.beldebex.api.balancer.GumServerCache
import com.beldebex.api.gum.GumService
import com.beldebex.api.interfaces.DeviceMetaDataProvider
import com.beldebex.api.session.SessionStorage
import com.beldebex.knext.ApplicationState
import com.beldebex.knext.dependencyInjection.segmentlist.SegmentsComponent
import com.beldebex.knext.dependencyInjection.unregDevicesSettings.UnregDevicesSettingsComponent
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.EventHelper
import com.beldebex.knext.helpers.ServerErrorHelper
import com.beldebex.knext.infrastructure.router.IConnectionsProvider
import com.beldebex.knext.infrastructure.router.IsComponentAvailable
import com.beldebex.knext.infrastructure.storage.IStorage
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.AppInitializeManager
import com.beldebex.knext.managers.DataServiceManager
import com.beldebex.knext.managers.DeepLinkManager
import com.beldebex.knext.managers.OldRoutersManager
import com.beldebex.knext.managers.account.AuthenticationManager
import com.beldebex.knext.managers.account.ICurrentNetworkStorage
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.account.RegionsManager
import com.beldebex.knext.managers.account.UserManager
import com.beldebex.knext.multipleFlavor.AppPerformance
import com.beldebex.knext.multipleFlavor.AppRemoteConfig
import com.beldebex.knext.ui.authentication.CloudEnterActivity
import com.beldebex.knext.ui.authentication.authmain.AuthMainFragment
import com.beldebex.knext.ui.authentication.eula.EulaFragment
import com.beldebex.knext.ui.authentication.internetWithoutLoginChecker.InternetWithoutLoginCheckerFragment
import com.beldebex.knext.ui.authentication.keycloakauth.KeyCloakAuthFragment
import com.beldebex.knext.ui.authentication.onboarding.OnboardingActivity
import com.beldebex.knext.ui.authentication.regionLegals.RegionLegalsFragment
import com.beldebex.knext.ui.refactored.applications.list.ApplicationsActivity
import com.beldebex.knext.ui.refactored.applications.list.ApplicationsPresenter
import com.beldebex.knext.ui.refactored.applications.subscreens.di.ApplicationsSubscreensComponent
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.DlnaActivity
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.di.PrivateCloudComponent
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.di.ApplicationStatComponent
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.add.TorrentAddPresenter
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings.SelectTorrentStorageDialog
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings.TorrentSettingsActivity
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings.TorrentSettingsPresenter
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.torrentsList.TorrentsListActivity
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.torrentsList.TorrentsListPresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.DeviceCardActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.devScreen.RciSendActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.InternetActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.di.DslDiagnosticsComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.di.ConnectionsComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.IpoeEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.ModemEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.di.AirScanComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.di.SignalInformationBottomSheetComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections.NatConnectionsActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn.OpenVpnActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.PppoeEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp.PptpEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.WispEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.ManagementActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.DeviceLogsActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.DeviceLogsPresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.FirmwareActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.di.ComponentsComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.di.FirmwareUpdateAlertComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.di.ChangeUserPasswordComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor.UserEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.NetworkRulesActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.di.DnsConfigurationComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.di.DnsServersComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.FireWallActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor.FireWallEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.di.IntelliQoSComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.InternetSafetyActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.di.ContentFilterComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.di.ContentFiltersComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.di.KeenDnsComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.PortForwardingActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor.PortForwardingEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.RoutingActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor.RoutingEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.di.WirelessAccessControlComponent
import com.beldebex.knext.ui.refactored.devices.list.wrongLoginOrPassword.WrongLoginOrPasswordPresenter
import com.beldebex.knext.ui.refactored.devices.list.wrongPeerKeyActivity.WrongPeerKeyPresenter
import com.beldebex.knext.ui.refactored.devices.search.findRemoteDevice.FindRemoteDeviceActivity
import com.beldebex.knext.ui.refactored.devices.search.loginDevice.LoginDeviceActivity
import com.beldebex.knext.ui.refactored.devices.search.loginDevice.LoginDevicePresenter
import com.beldebex.knext.ui.refactored.devices.search.searchDevices.SearchDevicePresenter
import com.beldebex.knext.ui.refactored.devices.search.searchDevices.emptyPassword.EmptyPasswordPresenter
import com.beldebex.knext.ui.refactored.devices.search.setupMaster.SetupMasterWebViewPresenter
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.NotificationsActivity
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.helper.NotificationsHelper
import com.beldebex.knext.ui.refactored.familyProfile.assignDevice.AssignDevicePresenter
import com.beldebex.knext.ui.refactored.familyProfile.card.FamilyProfileActivity
import com.beldebex.knext.ui.refactored.familyProfile.devices.FamilyProfileDevicesPresenter
import com.beldebex.knext.ui.refactored.familyProfile.list.FamilyProfilesActivity
import com.beldebex.knext.ui.refactored.global.schedule.edit.ScheduleEditActivity
import com.beldebex.knext.ui.refactored.global.schedule.edit.ScheduleEditPresenter
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListPresenter
import com.beldebex.knext.ui.refactored.mainactivity.di.MainComponent
import com.beldebex.knext.ui.refactored.startScreen.StartScreenActivity
import com.beldebex.knext.ui.refactored.stat.StatisticActivity
import com.beldebex.knext.ui.refactored.test.TestArqSpeedTestActivity
import com.beldebex.knext.ui.refactored.test.cmd.CmdTestActivity
import com.beldebex.knext.ui.refactored.test.testPage.TestPageActivity
import com.beldebex.knext.ui.refactored.wifiSystem.transitionLog.TransitionLogActivity
import com.beldebex.knext.ui.refactored.wifiSystem.transitionLog.TransitionLogPresenter
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.WifiSystemActivity
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.WifiSystemPresenter
import com.beldebex.knext.ui.widgets.peerMismatchAlert.PeerMismatchAlertPresenter

import dagger.Component

import javax.inject.Singleton

@Component(modules = [
    (AppModule::class),
    (DomainModule::class),
    (PresentersModule::class),
    (RepositoriesModule::class),
    (StorageModule::class),
    (NdmApiModule::class),
    (HelpersModule::class),
    (ProvidersModule::class),
    (AndroidManagersModule::class)
])
@Singleton
interface AppDependencyGraph {

    /* Components */
    val signalInformationBottomSheetComponentFactory: SignalInformationBottomSheetComponent.Factory
    /**
     * This and the other accessors in the group return a factory rather than a ready graph,
     * including those whose property names lack a Factory suffix. Each use of a factory gives the
     * caller a fresh graph built from the inputs it passes, so anything scoped to that graph lives
     * only as long as the caller keeps it.
     */
    val firmwareUpdateAlertComponent: FirmwareUpdateAlertComponent.Factory
    val contentFiltersComponent: ContentFiltersComponent.Factory
    val componentsComponent: ComponentsComponent.Factory
    val dnsConfigurationComponent: DnsConfigurationComponent.Factory
    val dnsServersComponent: DnsServersComponent.Factory
    val keenDnsComponent: KeenDnsComponent.Factory
    val privateCloudComponent: PrivateCloudComponent.Factory
    val applicationStatComponent: ApplicationStatComponent.Factory
    val applicationsSubscreensComponent: ApplicationsSubscreensComponent.Factory
    val intelliQoSComponent: IntelliQoSComponent.Factory
    val wirelessAccessControlComponent: WirelessAccessControlComponent.Factory
    val contentFilterComponent: ContentFilterComponent.Factory
    val airScanComponent: AirScanComponent.Factory
    val connectionsComponent: ConnectionsComponent.Factory
    val dslDiagnosticsComponent: DslDiagnosticsComponent.Factory
    /**
     * Unlike its neighbours, this exposes a Builder: the caller sets the inputs one by one and
     * then builds. If a required input is left unset, the generated build step throws instead of
     * returning a graph.
     */
    val changeUserPasswordComponent: ChangeUserPasswordComponent.Builder
    val segmentsListComponent: SegmentsComponent.Factory
    val unregDevicesSettingsFactory: UnregDevicesSettingsComponent.Factory

    /* Managers and presenters */
    val oldRoutersManager: OldRoutersManager
    /**
     * Properties like this are generated as getters. Whether two reads return the same object
     * depends on the binding's scope in the modules: a scoped binding is cached in the graph, and
     * an unscoped one is constructed again on every read.
     */
    val dataServiceManager: DataServiceManager
    val authenticationManager: AuthenticationManager
    val appPerformanceManager: AppPerformance
    val appRemoteConfig: AppRemoteConfig
    val networksManager: NetworksManager
    val regionsManager: RegionsManager
    val userManager: UserManager
    val deepLinkManager: DeepLinkManager
    /**
     * Presenters listed here are pulled from the graph by callers rather than injected. If a
     * presenter's binding is unscoped, each read of the property yields a new presenter with its
     * own state. A caller that needs one presenter across calls has to keep the instance it first
     * received.
     */
    val wrongLoginOrPasswordPresenter: WrongLoginOrPasswordPresenter
    val wrongPeerKeyPresenter: WrongPeerKeyPresenter
    val peerMismatchAlertPresenter: PeerMismatchAlertPresenter
    val searchDevicesPresenter: SearchDevicePresenter
    val loginDevicePresenter: LoginDevicePresenter
    val setupMasterWebViewPresenter: SetupMasterWebViewPresenter
    val applicationPresenter: ApplicationsPresenter
    val torrentsListPresenter: TorrentsListPresenter
    val torrentAddPresenter: TorrentAddPresenter
    val torrentSettingsPresenter: TorrentSettingsPresenter
    val deviceLogsPresenter: DeviceLogsPresenter
    val displayStringHelper: DisplayStringHelper
    val familyProfileDevicesPresenter: FamilyProfileDevicesPresenter
    val assignDevicePresenter: AssignDevicePresenter
    val schedulesListPresenter: SchedulesListPresenter
    val emptyPasswordPresenter: EmptyPasswordPresenter
    val scheduleEditPresenter: ScheduleEditPresenter
    val transitionLogPresenter: TransitionLogPresenter
    val wifiSystemPresenter: WifiSystemPresenter

    /* Managers */
    val appInitializeManager: AppInitializeManager
    val androidStringManager: AndroidStringManager

    /* Repositories */
    val gumServerCache: GumServerCache
    /**
     * Typed as the interface, so callers receive whatever implementation a module binds to
     * ICurrentNetworkStorage. Changing that binding swaps the implementation for every caller
     * without touching them.
     */
    val currentNetworkStorage: ICurrentNetworkStorage

    /* ndm API layer */
    val gumService: GumService
    val sessionStorage: SessionStorage

    /* Storage */
    val storage: IStorage

    /* Application state */
    val applicationState: ApplicationState

    /* Json adapter */
    val gson: Gson

    /* Helpers */
    val errorHelper: ServerErrorHelper
    val notificationsHelper: NotificationsHelper
    val componentHelper: IsComponentAvailable
    val eventHelper: EventHelper

    /**
     * Callers see only the DeviceMetaDataProvider interface; the Impl in the property name does
     * not narrow the type they get.
     */
    val deviceMetaProviderImpl: DeviceMetaDataProvider
    val iConnectionsProvider: IConnectionsProvider

    /**
     * Although declared as a function, this resolves exactly like the properties above, because
     * Dagger treats any zero-argument abstract method as a provision. Each use of the returned
     * factory produces a separate MainComponent instance.
     */
    fun plusMainComponent(): MainComponent.Factory

    /* Start Activity */
    fun inject(target: StartScreenActivity)

    /* Onboarding Activity */
    fun inject(target: OnboardingActivity)
    fun inject(target: CloudEnterActivity)

    /* Auth main */
    fun inject(target: AuthMainFragment)
    /**
     * Injection happens only when this is called, so an injected member read before the call is
     * still unset and the call has to come first. Calling it again re-resolves every member, which
     * yields new instances for unscoped bindings.
     */
    fun inject(target: EulaFragment)
    fun inject(target: KeyCloakAuthFragment)
    fun inject(target: InternetWithoutLoginCheckerFragment)

    /* Region legals */
    fun inject(target: RegionLegalsFragment)

    /* Find remote device */
    fun inject(target: FindRemoteDeviceActivity)

    /* Login Device */
    fun inject(target: LoginDeviceActivity)

    /* Applications */
    fun inject(target: ApplicationsActivity)

    /* DLNA Activity */
    fun inject(target: DlnaActivity)

    /* DeviceCard */
    fun inject(target: DeviceCardActivity)

    /* Internet */
    fun inject(target: InternetActivity)

    /* Torrents */
    fun inject(target: TorrentsListActivity)

    /**
     * This overload sits under the torrents heading, but Dagger matches overloads by parameter
     * type alone, so the grouping has no effect on what gets injected.
     */
    fun inject(target: RciSendActivity)

    /* TorrentSettings */
    fun inject(target: TorrentSettingsActivity)

    /* Editors */
    fun inject(target: IpoeEditorActivity)
    /**
     * A target type can appear in only one overload, because a second inject with the same
     * parameter type would be a conflicting Kotlin signature.
     */
    fun inject(target: PppoeEditorActivity)
    fun inject(target: PptpEditorActivity)
    fun inject(target: ModemEditorActivity)
    fun inject(target: WispEditorActivity)
    fun inject(target: NatConnectionsActivity)
    fun inject(target: OpenVpnActivity)

    /* Management */
    fun inject(target: ManagementActivity)
    fun inject(target: FirmwareActivity)
    fun inject(target: UsersListActivity)
    fun inject(target: UserEditorActivity)
    fun inject(target: DeviceLogsActivity)

    /* Select torrent storage dialog */
    fun inject(target: SelectTorrentStorageDialog)

    /* Network selector */

    /* Network Rules */
    fun inject(target: NetworkRulesActivity)
    /**
     * Targets injected here draw everything from this root graph. A member that is bound only in
     * one of the factory-built graphs above cannot be satisfied by these overloads and fails the
     * build.
     */
    fun inject(target: PortForwardingActivity)
    fun inject(target: PortForwardingEditorActivity)
    fun inject(target: RoutingActivity)
    fun inject(target: RoutingEditorActivity)
    fun inject(target: FireWallActivity)
    fun inject(target: FireWallEditorActivity)
    fun inject(target: InternetSafetyActivity)

    /* Families profiles */
    fun inject(target: FamilyProfilesActivity)
    fun inject(target: FamilyProfileActivity)

    /* Events */
    fun inject(target: NotificationsActivity)

    /* Schedules */
    fun inject(target: SchedulesListActivity)
    fun inject(target: ScheduleEditActivity)

    /* StatisticActivity */
    fun inject(target: StatisticActivity)

    /* CMD Test Activity */
    fun inject(target: CmdTestActivity)
    /**
     * Test screens are injected from the same graph as the other screens, so they share its
     * singleton instances whenever the same graph instance is used.
     */
    fun inject(target: TestArqSpeedTestActivity)

    /* TestPageActivity */
    fun inject(target: TestPageActivity)

    /* Transition log */
    fun inject(target: TransitionLogActivity)
    fun inject(target: WifiSystemActivity)
}
