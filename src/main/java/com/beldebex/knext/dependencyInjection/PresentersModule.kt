/*
 * Builds the presenters for the app's screens, plus two shared helpers, from managers, storage and
 * Android services that Dagger resolves from its bindings. Each @Provides method receives its
 * dependencies as parameters, and Dagger calls it when an injection site asks for the method's
 * return type. Methods marked @Singleton run at most once per component, so that object and any
 * state it holds are shared by every site that injects it. Unmarked methods build a fresh
 * presenter on each injection. AndroidStringManager is provided here and fed to ten of the
 * presenters in this same module.
 */
package com.beldebex.knext.dependencyInjection

import android.content.Context
import android.content.SharedPreferences
import android.net.wifi.WifiManager

import com.beldebex.api.session.SessionStorage
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.ProtocolNameHelper
import com.beldebex.knext.helpers.SandboxNameHelper
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.infrastructure.storage.IStorage
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.DeviceServiceControlManager
import com.beldebex.knext.managers.ICurrentActiveDeviceModelStorage
import com.beldebex.knext.managers.MultipleNetworkManager
import com.beldebex.knext.managers.MwsManager
import com.beldebex.knext.managers.OldRoutersManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.managers.account.AuthenticationManager
import com.beldebex.knext.managers.account.ConnectedDevicesManager
import com.beldebex.knext.managers.account.DevicesManager
import com.beldebex.knext.managers.account.FamilyProfilesManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.ui.widgets.peerMismatchAlert.PeerMismatchAlertPresenter
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings.TorrentSettingsPresenter
import com.beldebex.knext.ui.refactored.dashboard.domain.ConnectedDeviceDisplaySettingsStorage
import com.beldebex.knext.ui.refactored.dashboard.domain.PreferenceConnectedDeviceDisplaySettingsStorage
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections.NatConnectionsPresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.FirmwarePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.FireWallPresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor.FireWallEditorPresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.InternetSafetyPresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.PortForwardingPresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor.PortForwardingEditorPresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.RoutingPresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor.RoutingEditorPresenter
import com.beldebex.knext.ui.refactored.devices.list.wrongLoginOrPassword.WrongLoginOrPasswordPresenter
import com.beldebex.knext.ui.refactored.devices.list.wrongPeerKeyActivity.WrongPeerKeyPresenter
import com.beldebex.knext.ui.refactored.devices.search.searchDevices.SearchDevicePresenter
import com.beldebex.knext.ui.refactored.devices.search.searchDevices.emptyPassword.EmptyPasswordPresenter
import com.beldebex.knext.ui.refactored.devices.search.setupMaster.SetupMasterWebViewPresenter
import com.beldebex.knext.ui.refactored.familyProfile.assignDevice.AssignDevicePresenter
import com.beldebex.knext.ui.refactored.familyProfile.devices.FamilyProfileDevicesPresenter
import com.beldebex.knext.ui.refactored.global.schedule.edit.ScheduleEditPresenter
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListPresenter
import com.beldebex.knext.ui.refactored.wifiSystem.transitionLog.TransitionLogPresenter

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Module which provides presenters
 */
@Module
class PresentersModule {

    /**
     * Singleton: every injection of AssignDevicePresenter gets the one instance built here, so any
     * state it keeps carries over between uses; the manager and storage are passed in constructor
     * order.
     */
    @Provides
    @Singleton
    fun provideAssignDevicePresenter(
        manager: FamilyProfilesManager,
        iStorage: IStorage
    ) =
            AssignDevicePresenter(manager, iStorage)

    /**
     * Shares FamilyProfilesManager with the assign-device presenter above; both receive the same
     * manager object only if that manager's own binding is scoped.
     */
    @Provides
    @Singleton
    fun provideFamilyProfileDevicesPresenter(
        manager: FamilyProfilesManager,
        connectedDevicesManager: ConnectedDevicesManager,
        iStorage: IStorage
    ) =
            FamilyProfileDevicesPresenter(manager, connectedDevicesManager, iStorage)

    /**
     * Six collaborators are passed by position, so their order must match SearchDevicePresenter's
     * constructor; WifiManager has to be bound in another module or the Dagger graph will not
     * compile.
     */
    @Provides
    @Singleton
    fun provideSearchDevicePresenter(
        manager: DeviceManager,
        wifiManager: WifiManager,
        authenticationManager: AuthenticationManager,
        oldRoutersManager: OldRoutersManager,
        multipleNetworkManager: MultipleNetworkManager,
        networksManager: NetworksManager
    ) =
            SearchDevicePresenter(
                    manager,
                    wifiManager,
                    authenticationManager,
                    oldRoutersManager,
                    multipleNetworkManager,
                    networksManager
            )


    /**
     * Takes the Android Context directly; because this presenter is a singleton held by the
     * component, the bound Context stays referenced for as long as the component lives.
     */
    @Provides
    @Singleton
    fun provideNatConnectionsPresenter(
        deviceControlManager: DeviceControlManager,
        deviceSystemControlManager: DeviceSystemControlManager,
        deviceInterfacesControlManager: DeviceInterfacesControlManager,
        parser: DeviceControlManagerParser,
        ctx: Context,
        deviceManager: DeviceManager
    ) =
            NatConnectionsPresenter(
                    deviceControlManager,
                    deviceSystemControlManager,
                    deviceInterfacesControlManager,
                    parser,
                    ctx,
                    deviceManager
            )

    /**
     * Not scoped, so each injection builds a new FirmwarePresenter, and no state carries over from
     * an earlier instance.
     */
    @Provides
    fun provideFirmwarePresenter(
        deviceControlManager: DeviceControlManager,
        deviceFirmwareControlManager: DeviceFirmwareControlManager,
        sandboxNameHelper: SandboxNameHelper,
        scheduleManager: ScheduleManager,
        stringManager: AndroidStringManager,
        deviceRepository: DeviceRepository,
        deviceManager: DeviceManager
    ) = FirmwarePresenter(
        deviceControlManager,
        deviceFirmwareControlManager,
        sandboxNameHelper,
        scheduleManager,
        stringManager,
        deviceRepository,
        deviceManager
    )

    /**
     * Unscoped like the firmware presenter: each injection gets a fresh TorrentSettingsPresenter,
     * sharing only the objects Dagger hands to its constructor.
     */
    @Provides
    fun provideTorrentSettingsPresenter(
        torrentManager: TorrentManager,
        stringManager: AndroidStringManager,
        deviceControlManager: DeviceControlManager
    ) = TorrentSettingsPresenter(
        torrentManager,
        stringManager,
        deviceControlManager
    )

    /**
     * Receives the schedule manager, the active-device storage and the string manager; as a
     * singleton it is created once and then reused.
     */
    @Provides
    @Singleton
    fun provideSchedulesListPresenter(
        scheduleManager: ScheduleManager,
        currentActiveDeviceModelStorage: ICurrentActiveDeviceModelStorage,
        stringManager: AndroidStringManager
    ) = SchedulesListPresenter(scheduleManager, currentActiveDeviceModelStorage, stringManager)

    /**
     * Pairs with the list presenter above: both get ScheduleManager and the active-device storage,
     * and both are singletons.
     */
    @Provides
    @Singleton
    fun provideScheduleEditPresenter(
        scheduleManager: ScheduleManager,
        currentActiveDeviceModelStorage: ICurrentActiveDeviceModelStorage
    ) = ScheduleEditPresenter(scheduleManager, currentActiveDeviceModelStorage)

    /**
     * The MwsManager parameter is named wifiSystemManager here; Dagger matches by type, so the
     * parameter name has no effect on which object is injected.
     */
    @Provides
    @Singleton
    fun provideTransitionLogPresenter(
        networksManager: NetworksManager,
        wifiSystemManager: MwsManager,
        deviceControlManager: DeviceControlManager,
        deviceManager: DeviceManager
    ) = TransitionLogPresenter(networksManager, wifiSystemManager, deviceControlManager, deviceManager)

    /**
     * DeviceRepository comes from RepositoriesModule as a singleton, so when both modules sit in
     * one component this presenter works on the same repository as the others here.
     */
    @Provides
    @Singleton
    fun provideWrongLoginOrPasswordPresenter(
        deviceManager: DeviceManager,
        devicesManager: DevicesManager,
        deviceRepository: DeviceRepository
    ) =
            WrongLoginOrPasswordPresenter(deviceManager, devicesManager, deviceRepository)

    /**
     * Same inputs as WrongLoginOrPasswordPresenter, plus SessionStorage, whose binding lies
     * outside this module.
     */
    @Provides
    @Singleton
    fun provideWrongPeerKeyPresenter(
        deviceManager: DeviceManager,
        devicesManager: DevicesManager,
        deviceRepository: DeviceRepository,
        sessionStorage: SessionStorage
    ) =
            WrongPeerKeyPresenter(deviceManager, devicesManager, deviceRepository, sessionStorage)

    /**
     * Unscoped and needs only DeviceRepository, so each injection costs just a constructor call
     * while the repository itself stays shared.
     */
    @Provides
    fun providePeerMismatchAlertPresenter(deviceRepository: DeviceRepository) =
            PeerMismatchAlertPresenter(deviceRepository)

    /**
     * Singleton; its five dependencies are passed in the order of SetupMasterWebViewPresenter's
     * constructor.
     */
    @Provides
    @Singleton
    fun provideSetupMasterWebViewPresenter(
        authenticationManager: AuthenticationManager,
        deviceControlManager: DeviceControlManager,
        multipleNetworkManager: MultipleNetworkManager,
        devicesManager: DevicesManager,
        deviceRepository: DeviceRepository
    ) =
            SetupMasterWebViewPresenter(authenticationManager, deviceControlManager, multipleNetworkManager, devicesManager, deviceRepository)

    /**
     * AndroidStringManager is bound as a singleton over the injected Context, so the ten
     * presenters here that take it all share this one instance.
     */
    @Provides
    @Singleton
    fun provideAndroidStringManager(context: Context) = AndroidStringManager(context)

    /**
     * The cast makes the inferred return type ConnectedDeviceDisplaySettingsStorage, so Dagger
     * binds the interface; without it the binding key would be the concrete class, and requests
     * for the interface would not resolve.
     */
    @Provides
    @Singleton
    fun providePreferenceConnectedDeviceDisplaySettingsStorage(sharedPreferences: SharedPreferences) =
        PreferenceConnectedDeviceDisplaySettingsStorage(sharedPreferences) as ConnectedDeviceDisplaySettingsStorage

    /**
     * Unscoped; combines the service-control and device-control managers with the two display-text
     * helpers.
     */
    @Provides
    fun provideInternetSafetyPresenter(
        deviceServiceControlManager: DeviceServiceControlManager,
        deviceControlManager: DeviceControlManager,
        displayStringHelper: DisplayStringHelper,
        stringManager: AndroidStringManager
    ) =
            InternetSafetyPresenter(deviceServiceControlManager, deviceControlManager, displayStringHelper, stringManager)

    /**
     * Dagger keys this binding by its return type, EmptyPasswordPresenter, so the method name does
     * not affect injection; the eight dependencies must stay in constructor order.
     */
    @Provides
    @Singleton
    fun provideSetupMasterWebViewEmptyPasswordPresenter(
        oldRoutersManager: OldRoutersManager,
        authenticationManager: AuthenticationManager,
        deviceControlManager: DeviceControlManager,
        deviceManager: DeviceManager,
        sessionStorage: SessionStorage,
        multipleNetworkManager: MultipleNetworkManager,
        devicesManager: DevicesManager,
        deviceRepository: DeviceRepository
    ) =
            EmptyPasswordPresenter(
                    oldRoutersManager,
                    authenticationManager,
                    deviceControlManager,
                    deviceManager,
                    sessionStorage,
                    multipleNetworkManager,
                    devicesManager,
                    deviceRepository
            )

    /**
     * Unscoped; unlike the firewall and routing presenters, the string manager comes before
     * DisplayStringHelper, because arguments are passed by position and must follow this
     * constructor.
     */
    @Provides
    fun providePortForwardingPresenter(
        deviceControlManager: DeviceControlManager,
        androidStringManager: AndroidStringManager,
        displayStringHelper: DisplayStringHelper
    ) =
            PortForwardingPresenter(deviceControlManager, androidStringManager, displayStringHelper)

    /**
     * Unscoped, so a new FireWallPresenter is built on each injection.
     */
    @Provides
    fun provideFireWallPresenter(
        deviceControlManager: DeviceControlManager,
        displayStringHelper: DisplayStringHelper,
        stringManager: AndroidStringManager
    ) =
            FireWallPresenter(deviceControlManager, displayStringHelper, stringManager)

    /**
     * Takes exactly the same three dependencies, in the same order, as FireWallPresenter and the
     * routing editor.
     */
    @Provides
    fun provideRoutingPresenter(
        deviceControlManager: DeviceControlManager,
        displayStringHelper: DisplayStringHelper,
        stringManager: AndroidStringManager
    ) =
            RoutingPresenter(deviceControlManager, displayStringHelper, stringManager)


    /**
     * The editor adds ProtocolNameHelper and ScheduleManager to the list presenter's three
     * dependencies; since it is unscoped, each injection starts from a new instance.
     */
    @Provides
    fun provideFireWallEditorPresenter(
        deviceControlManager: DeviceControlManager,
        displayStringHelper: DisplayStringHelper,
        stringManager: AndroidStringManager,
        protocolNameHelper: ProtocolNameHelper,
        scheduleManager: ScheduleManager
    ) =
            FireWallEditorPresenter(
                    deviceControlManager,
                    displayStringHelper,
                    stringManager,
                    protocolNameHelper,
                    scheduleManager
            )

    /**
     * Unlike the firewall and port-forwarding editors, it needs no protocol or schedule helpers.
     */
    @Provides
    fun provideRoutingEditorPresenter(
        deviceControlManager: DeviceControlManager,
        displayStringHelper: DisplayStringHelper,
        stringManager: AndroidStringManager
    ) =
            RoutingEditorPresenter(
                    deviceControlManager,
                    displayStringHelper,
                    stringManager
            )

    /**
     * Same five dependencies, in the same order, as FireWallEditorPresenter; unscoped, so each
     * injection gets a new instance.
     */
    @Provides
    fun providePortForwardingEditorPresenter(
        deviceControlManager: DeviceControlManager,
        displayStringHelper: DisplayStringHelper,
        stringManager: AndroidStringManager,
        protocolNameHelper: ProtocolNameHelper,
        scheduleManager: ScheduleManager
    ) =
            PortForwardingEditorPresenter(
                    deviceControlManager,
                    displayStringHelper,
                    stringManager,
                    protocolNameHelper,
                    scheduleManager
            )
}
