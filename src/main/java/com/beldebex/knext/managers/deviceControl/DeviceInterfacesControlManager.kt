/*
 * Wraps the router's interface configuration and status requests as RxJava streams. Each method
 * gets the device's CommandDispatcher from the pool and sends one or more requests, built with
 * CommandBuilder, MultiCommandBuilder or dedicated command classes. It then either maps the JSON
 * reply through DeviceInterfaceControlManagerParser or drops it. Read methods that need several
 * sources combine them with zip, so one result is emitted per matched set of replies and an error
 * in any source fails the whole stream. Save methods chain steps with flatMap, so each request is
 * sent only after the previous one emitted, and many end with a configuration save command. Most
 * methods subscribe on the io scheduler and observe on the main thread; the rest use composeBase
 * instead.
 */
package com.beldebex.knext.managers.deviceControl

import android.util.Pair
import com.google.gson.JsonObject
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.commands.CommandDispatcher
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.commands.command.base.interfaceCmds.ClearWispSettingsCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.DeleteInterfaceCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.RebootModemCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveConfigurationCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveIpoeCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveModemCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveOpenVpnCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SavePppoeCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SavePptpCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveWispCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SetPriorityCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.ShowInterfaceInfoCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.ShowInterfaceStatCommand
import com.beldebex.knext.commands.command.complex.ShowInterfaceCommand
import com.beldebex.knext.commands.command.router.iFace.InterfaceIpv6Command
import com.beldebex.knext.commands.command.router.segment.GetPPPoEPassthroughCommand
import com.beldebex.knext.commands.command.router.segment.SetPPPoEPassthroughCommand
import com.beldebex.knext.helpers.ktExtensions.hasComponentIgmp
import com.beldebex.knext.helpers.ktExtensions.hasComponentPingCheck
import com.beldebex.knext.helpers.ktExtensions.isSupportDetailsParamOnRciShowInterfaceCommand
import com.beldebex.knext.helpers.ktExtensions.isInterfaceStandbyTimeoutSupport
import com.beldebex.knext.helpers.ktExtensions.getScOrRcRequestPartByDeviceVersion
import com.beldebex.knext.helpers.ktExtensions.rx.retryOnError
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.helpers.parsing.DeviceInterfaceControlManagerParser
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.models.connectionsInterface.Dot1x
import com.beldebex.knext.models.connectionsInterface.ProfileStatInfo
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.connectionsInterface.capability.Capability
import com.beldebex.knext.models.connectionsInterface.profiles.EthernetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.ModemManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.OpenVpnManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPTPManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.AntennasModel
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.models.deviceControl.segmentInfo.IgmpInfo
import com.beldebex.knext.models.show.crypto.map.CryptoMapModel
import com.beldebex.knext.models.show.iface.IFaceStatModel
import com.beldebex.knext.models.show.sc.crypto.IPSecModel
import com.beldebex.knext.models.show.sc.crypto.ScCryptoMapModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.designItems.forms.connections.standbyForm.model.StandbyMode
import com.beldebex.knext.ui.designItems.forms.connections.standbyForm.model.StandbyModeData
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv4Data
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv6Data
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.model.MacMode
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SwitchModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Holds no mutable state of its own. The parser turns raw JSON into models, and the pool supplies
 * a dispatcher for whichever DeviceModel a call passes in, so one instance can serve requests for
 * several devices.
 */
class DeviceInterfacesControlManager(private val deviceInterfaceControlManagerParser: DeviceInterfaceControlManagerParser, private val commandDispatchersPool: ICommandDispatchersPool) {

    /**
     * Passes a prepared batch and isNeedIgnoreErrors to the device's dispatcher unchanged.
     * ignoreElements then drops every JSON reply, so the caller learns only whether the stream
     * completed or failed.
     */
    fun sendCommand(deviceModel: DeviceModel, mCmdBuilder: MultiCommandBuilder, isNeedIgnoreErrors: Boolean = false): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { mCommandDispatcher -> mCommandDispatcher.sendCommand(mCmdBuilder, isNeedIgnoreErrors) }
            .composeBase()
            .ignoreElements()
    }

    /**
     * Builds the full interface list in three stages: the raw /rci/interface configuration, zipped
     * with the parsed show-interface list, then zipped with the device-wide IGMP proxy protocol.
     * zipWith pairs emissions by position, so each stage waits for its partner before anything is
     * emitted. A failure in any of the three requests ends the stream with that error.
     */
    fun getInterfaces(deviceModel: DeviceModel): Observable<InterfacesList> {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { mCommandDispatcher ->
                mCommandDispatcher.sendCommand(
                    CommandBuilder("", "/rci/interface", CommandType.GET)
                )
            }
            .zipWith(getShowInterface(deviceModel)) { interfaceJsonObject, interfaceAdditionalInfo ->
                deviceInterfaceControlManagerParser.parseInterfacesListFromInterface(
                        deviceModel,
                        interfaceJsonObject,
                        interfaceAdditionalInfo
                )
            }
            .zipWith(getIgmpProtocol(deviceModel)) { interfacesList, igmpProtocol ->
                interfacesList.apply {
                    // Every segment gets the same protocol value, because the igmp-proxy request
                    // returns one setting for the whole device. On devices without the IGMP
                    // component, igmpInfo is cleared on every segment, so none of them carries
                    // IGMP data.
                    segments.forEach { segment ->
                        if (deviceModel.hasComponentIgmp()) {
                            // The !! requires the parser to have filled igmpInfo for every segment
                            // when the IGMP component is present. A segment left null throws
                            // NullPointerException inside the zip function, and the subscriber
                            // receives that as onError.
                            val igmpInfo = segment.igmpInfo!!
                            igmpInfo.igmpProtocol = igmpProtocol
                            segment.igmpInfo = igmpInfo
                        } else {
                            segment.igmpInfo = null
                        }
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Always returns a single-value source, so the zipWith in getInterfaces has a partner to pair
     * with in both branches. Only devices with the IGMP component trigger the igmp-proxy request
     * and parse its reply; the rest get a constant without any network call.
     */
    private fun getIgmpProtocol(deviceModel: DeviceModel) =
            if (deviceModel.hasComponentIgmp()) {
                commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { mCommandDispatcher ->
                        mCommandDispatcher.sendCommand(
                            CommandBuilder("",  "/rci/show/rc/igmp-proxy", CommandType.GET)
                        )
                    }
                    .map { jsonResponse ->
                        deviceInterfaceControlManagerParser.parseIgmpProxyProtocol(
                            jsonResponse
                        )
                    }
            } else {
                // getInterfaces never writes this value into a segment, because for the same
                // device condition it sets igmpInfo to null.
                Observable.just(IgmpInfo.IgmpProtocol.AUTO)
            }

    /**
     * Fetches one interface's configuration and its show-interface details in parallel, then
     * reshapes both replies into the layouts the full-list parsers expect. The result is an
     * InterfacesList holding that single interface, parsed by the same code path as getInterfaces
     * but without IGMP data.
     */
    fun getInterfaceByName(deviceModel: DeviceModel, ifaceName: String): Observable<InterfacesList> {
        return Observable.zip(
            getInterfaceInfo(deviceModel, ifaceName),
            getShowInterfaceInfo(deviceModel, ifaceName),
            { jsonInterfaceResponse, jsonShowInterfaceResponse ->

                val mJsonInterfaceResponse = JsonObject().apply {
                    // Copies only the entry keyed by the interface name, so the parser sees the
                    // same shape as a full /rci/interface reply with one entry. If that key is
                    // missing, Gson's add stores JsonNull for it.
                    add(ifaceName, jsonInterfaceResponse[ifaceName])
                }

                // Nests the single show-interface reply under show, then interface, then the
                // interface name, matching the structure the show parser reads from a full reply.
                // For example, a reply {...} for "ISP" becomes
                // {"show":{"interface":{"ISP":{...}}}}.
                val dummyShowInterface = JsonObject().apply {
                    add("show", JsonObject().apply {
                        add("interface", JsonObject().apply {
                            add(ifaceName, jsonShowInterfaceResponse)
                        })
                    })
                }

                // The show data is parsed first and passed as the additional-info argument, in the
                // same order getInterfaces uses.
                deviceInterfaceControlManagerParser.parseInterfacesListFromInterface(
                        deviceModel,
                        mJsonInterfaceResponse,
                        deviceInterfaceControlManagerParser.parseInterfacesListFromShowInterface(
                            deviceModel,
                            dummyShowInterface
                        )
                )
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * The details flag for ShowInterfaceCommand depends on whether the device supports that
     * parameter. No schedulers are set here; the stream runs where the caller's chain subscribes
     * it, which is io when reached through getInterfaces.
     */
    private fun getShowInterface(deviceModel: DeviceModel): Observable<InterfacesList> {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { mCommandDispatcher ->
                mCommandDispatcher.sendCommand(
                        ShowInterfaceCommand(deviceModel.isSupportDetailsParamOnRciShowInterfaceCommand())
                )
            }
            .map { jsonResponse ->
                deviceInterfaceControlManagerParser.parseInterfacesListFromShowInterface(deviceModel, jsonResponse)
            }
    }

    //получает jsonResponse c информацией об интерфейсе
    fun getInterfaceInfo(device: DeviceModel?, interfaceName: String): Observable<JsonObject> {
        // Returns the reply to /rci/interface?name=... unparsed. getInterfaceByName expects this
        // reply to hold the interface under a key equal to interfaceName.
        return commandDispatchersPool.getDispatcher(device)
            .flatMap { mCommandDispatcher ->
                mCommandDispatcher.sendCommand(
                    CommandBuilder("", "/rci/interface?name=" + interfaceName, CommandType.GET)
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    //получает jsonReponse c информацией об интерфейсе подключения
    fun getShowInterfaceInfo(device: DeviceModel?, interfaceName: String): Observable<JsonObject> {
        // Returns the ShowInterfaceInfoCommand reply unparsed. getInterfaceByName wraps it for the
        // show parser, and the active-connection path in saveIpoe uses it to check the renamed
        // interface.
        return commandDispatchersPool.getDispatcher(device)
            .flatMap { mCommandDispatcher ->
                mCommandDispatcher.sendCommand(
                    ShowInterfaceInfoCommand(interfaceName)
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Unlike the other reads, this sends a POST to the dsl capabilities path and parses the reply
     * with the static InternetManagerProfileParser rather than the injected parser.
     */
    @Deprecated("Use dslManager::getCapabilities")
    fun getShowInterfaceCapabilitiesInfo(device: DeviceModel?, interfaceName: String): Observable<Map<String, Capability>> =
            commandDispatchersPool
                    .getDispatcher(device)
                    .flatMap { commandDispatcher ->
                        commandDispatcher.sendCommand(
                                CommandBuilder("",  "/rci/show/interface/dsl/capabilities?name=$interfaceName", CommandType.POST))
                    }
                    .map { response: JsonObject ->
                        InternetManagerProfileParser.parseCapabilities(response)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())

    /**
     * Saves an IPoE connection in two phases. The first POST sends only the name and the port and
     * VLAN assignment, and the device replies with next-name. That name is written into
     * profile.name, and a second batch then sends the full settings, the optional IPv6 setup and
     * SystemConfigSaveCommand. The caller's profile object keeps the new name after the call, even
     * if a later step fails.
     */
    fun saveIpoe(
        deviceModel: DeviceModel,
        profile: EthernetManagerProfile,
        macMode: MacMode,
        dot1x: Dot1x?,
        dot1xIdentify: String?,
        dot1xPassword: String?,
        isIpv6SetupSupport: Boolean,
        inetIpv6Mode: Ipv6.MODE,
        ipv6Data: Ipv6Data,
        portList: List<SwitchModel>,
        vlanInternet: String,
        vlanVoip: String,
        vlanIptv: String,
        vlanIptvAdditional: String,
        ipv4Mode: Ip.IpConfigMode,
        ipv4Data: Ipv4Data,
        ipv4Mask: String,
        authIfaceOnLoad: OneInterface?,
        authIface: OneInterface?,
        authPppoeProfile: PPPoEManagerProfile?,
        clearAuthIface: Boolean,
        schedule: String,
        order: Int,
        isActiveConnection: Boolean
    ): Completable {
        val saveIpoeCmd = CommandBuilder("ipoe", "/rci/interface/ipoe", CommandType.POST)
        // This is the profile's name before the call; the device's next-name reply may replace it
        // before the second phase.
        saveIpoeCmd.addParam("name", profile.name)

        // Only the first free WAN port in the list becomes inet-port. With free WAN ports "1" and
        // "2", only "1" is sent. With none, an empty value is sent and a warning with the whole
        // port list is logged, and the save still continues.
        val wanPortMode = portList.firstOrNull { it.isFree && it.type == Switch.TYPE.WAN }
        if(wanPortMode!=null) saveIpoeCmd.addParam("inet-port", wanPortMode.port)
        else {
            saveIpoeCmd.addParam("inet-port", "")
            LogHelper.w("No inetPort it.isEditable && it.type == PortType.PROVIDER, portList size = ${portList.size}, portsList = ${portList.joinToString(",")}")
        }
        // IPTV and VoIP take every free port of their type, joined with commas. Free IPTV ports
        // "3" and "4" give "3,4"; no matching port gives an empty string.
        saveIpoeCmd.addParam("iptv-port", portList.filter { it.isFree && it.type == Switch.TYPE.IPTV }.joinToString(",") { it.port })
        saveIpoeCmd.addParam("voip-port", portList.filter { it.isFree && it.type == Switch.TYPE.VOIP }.joinToString(",") { it.port })

        saveIpoeCmd.addParam("inet-vlan", vlanInternet)
        // Empty VLAN strings are removed before joining. vlanIptv "10" with an empty additional
        // value sends "10"; "10" and "20" send "10,20"; two empty values send "".
        saveIpoeCmd.addParam(
            "iptv-vlan",
            listOf(vlanIptv, vlanIptvAdditional).filter { it.isNotEmpty() }.joinToString(",")
        )
        saveIpoeCmd.addParam("voip-vlan", vlanVoip)

        // The second phase is built inside flatMap, so nothing from it is sent until the first
        // reply has arrived.
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { mCommandDispatcher ->
                    mCommandDispatcher.sendCommand(
                        saveIpoeCmd
                    )
                }
                .flatMap {
                    // Without next-name the stream fails with an error that includes the reply,
                    // and no settings are sent. With it, profile.name is overwritten before
                    // SaveIpoeCommand and InterfaceIpv6Command are constructed, so both address
                    // the name the device chose.
                    if (it.has("next-name")) {
                        profile.name = it.get("next-name").asString
                        commandDispatchersPool.getDispatcher(deviceModel)
                            .flatMap { mCommandDispatcher ->
                                val saveCommands = MultiCommandBuilder()
                                    .addCommand(SaveIpoeCommand(
                                        profile,
                                        macMode,
                                        dot1x,
                                        dot1xIdentify,
                                        dot1xPassword,
                                        ipv4Mode,
                                        ipv4Data,
                                        ipv4Mask,
                                        authIfaceOnLoad,
                                        authIface,
                                        authPppoeProfile,
                                        clearAuthIface,
                                        schedule,
                                        order,
                                        deviceModel.hasComponentPingCheck(),
                                        false
                                    ))
                                    .apply {
                                        // The IPv6 command is added only when isIpv6SetupSupport
                                        // is true. It sits between the IPoE settings and
                                        // SystemConfigSaveCommand, which stays the last command of
                                        // the batch either way.
                                        if (isIpv6SetupSupport) {
                                            addCommand(
                                                InterfaceIpv6Command(
                                                    isInet = true,
                                                    iFace = profile.name,
                                                    ipv6Mode = inetIpv6Mode,
                                                    ipv6Param = ipv6Data
                                                )
                                            )
                                        }
                                    }
                                    .addCommand(SystemConfigSaveCommand())

                                // Built once, then either returned directly or zipped with the
                                // probe below.
                                val saveObservable = mCommandDispatcher.sendCommand(
                                    saveCommands
                                )

                                // For the active connection, wait for the interface to respond again; any outcome counts as done
                                if (isActiveConnection) {
                                    // zipWith waits for both the save batch and the probe. The
                                    // probe waits 200 ms, then requests show-interface info for
                                    // the new name with a 10 second timeout and retryOnError(1).
                                    // It then maps any reply to an error, so it never emits a
                                    // value. Whichever error ends the zip first, onErrorResumeNext
                                    // replaces it with one "" emission. That covers errors from
                                    // the save batch too, so on this path the returned Completable
                                    // completes even when the save fails.
                                    return@flatMap saveObservable.zipWith(
                                        Observable.timer(200, TimeUnit.MILLISECONDS)
                                            .flatMap {
                                                getShowInterfaceInfo(deviceModel, profile.name)
                                                    .timeout(10, TimeUnit.SECONDS)
                                                    .retryOnError(1)
                                                    .flatMap { Observable.error<JsonObject>(RuntimeException("GOOCHI")) }
                                            }
                                    ) { _, _ -> "" }
                                        .onErrorResumeNext(Observable.just(""))
                                }

                                // For a connection that is not active, completion and errors come
                                // straight from the save batch.
                                return@flatMap saveObservable
                            }
                    } else {
                        // Ends the stream before the second phase; ignoreElements still forwards
                        // this error to the Completable.
                        return@flatMap Observable.error(Throwable("Response has't next-name, response:$it"))
                    }
                }
                .ignoreElements()
                .composeBase()
    }

    /**
     * Sends the PPPoE profile as sequential requests, each started only after the previous one
     * emitted and each with its own dispatcher lookup. New profiles get four steps: the interface
     * request, the authentication request, SavePppoeCommand, then SystemConfigSaveCommand.
     * Existing profiles skip the first step. The final reply is mapped to 0, so the emitted value
     * signals only that the chain finished.
     */
    fun savePppoe(deviceModel: DeviceModel?, profile: PPPoEManagerProfile): Observable<Int> {
        // Carries no parameters beyond the name in the path, and is sent only when profile.isNew
        // is true.
        val upAndChangedIfaceCmd = CommandBuilder(
            "ipoe",
            "/rci/interface?name=" + profile.name,
            CommandType.POST
        )
        // Sends authentication with no=true for the named interface. This runs for both new and
        // existing profiles, always before SavePppoeCommand.
        val disableAuthCmd = CommandBuilder(
            "ipoe",
            "/rci/interface/authentication?name=" + profile.name,
            CommandType.POST
        ).addParam("no", true)
        val setSettingsCmd = SavePppoeCommand(profile)

        // isNew decides only whether the interface request runs first. The later steps are the
        // same in both branches, and an error at any step stops the chain there.
        return if (profile.isNew) {
            commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { mCommandDispatcher -> mCommandDispatcher.sendCommand(upAndChangedIfaceCmd) }
                .flatMap {
                    commandDispatchersPool.getDispatcher(deviceModel)
                        .flatMap { mCommandDispatcher -> mCommandDispatcher.sendCommand(disableAuthCmd) }
                }
                .flatMap {
                    commandDispatchersPool.getDispatcher(deviceModel)
                        .flatMap { mCommandDispatcher -> mCommandDispatcher.sendCommand(setSettingsCmd) }
                }
                .flatMap {
                    commandDispatchersPool.getDispatcher(deviceModel)
                        .flatMap { mCommandDispatcher -> mCommandDispatcher.sendCommand(SystemConfigSaveCommand()) }
                }
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        } else {
            commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { mCommandDispatcher -> mCommandDispatcher.sendCommand(disableAuthCmd) }
                .flatMap {
                    commandDispatchersPool.getDispatcher(deviceModel)
                        .flatMap { mCommandDispatcher -> mCommandDispatcher.sendCommand(setSettingsCmd) }
                }
                .flatMap {
                    commandDispatchersPool.getDispatcher(deviceModel)
                        .flatMap { mCommandDispatcher -> mCommandDispatcher.sendCommand(SystemConfigSaveCommand()) }
                }
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }
    }

    /**
     * Follows the same request order as savePppoe, with SavePptpCommand as the settings step. A
     * change to the sequence in one of the two methods has to be repeated in the other to keep
     * them alike.
     */
    fun savePptp(deviceModel: DeviceModel?, profile: PPTPManagerProfile): Observable<Int> {
        val upAndChangedIfaceCmd = CommandBuilder(
            "ipoe",
            "/rci/interface?name=" + profile.name,
            CommandType.POST
        )
        val disableAuthCmd = CommandBuilder(
            "ipoe",
            "/rci/interface/authentication?name=" + profile.name,
            CommandType.POST
        ).addParam("no", true)
        val setSettingsCmd = SavePptpCommand(profile)

        // As in savePppoe, only new profiles get the interface request before the authentication
        // step.
        return if (profile.isNew) {
            commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { mCommandDispatcher -> mCommandDispatcher.sendCommand(upAndChangedIfaceCmd) }
                .flatMap {
                    commandDispatchersPool.getDispatcher(deviceModel)
                        .flatMap { mCommandDispatcher -> mCommandDispatcher.sendCommand(disableAuthCmd) }
                }
                .flatMap {
                    commandDispatchersPool.getDispatcher(deviceModel)
                        .flatMap { mCommandDispatcher -> mCommandDispatcher.sendCommand(setSettingsCmd) }
                }
                .flatMap {
                    commandDispatchersPool.getDispatcher(deviceModel)
                        .flatMap { mCommandDispatcher -> mCommandDispatcher.sendCommand(SystemConfigSaveCommand()) }
                }
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        } else {
            commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { mCommandDispatcher -> mCommandDispatcher.sendCommand(disableAuthCmd) }
                .flatMap {
                    commandDispatchersPool.getDispatcher(deviceModel)
                        .flatMap { mCommandDispatcher -> mCommandDispatcher.sendCommand(setSettingsCmd) }
                }
                .flatMap {
                    commandDispatchersPool.getDispatcher(deviceModel)
                        .flatMap { mCommandDispatcher -> mCommandDispatcher.sendCommand(SystemConfigSaveCommand()) }
                }
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }
    }

    /**
     * Sends every WISP setting in one SaveWispCommand. The standby-timeout and ping-check flags
     * are derived from the device here, not passed in by the caller. Unlike saveIpoe, there is no
     * name round trip and no separate config save in this chain. Each reply is mapped to 0.
     */
    fun saveWisp(
        deviceModel: DeviceModel,
        profile: WispManagerProfile,
        isIpv6SetupSupport: Boolean,
        inetIpv6Mode: Ipv6.MODE,
        ipv6Data: Ipv6Data,
        ipv4Mode: Ip.IpConfigMode,
        ipv4Data: Ipv4Data,
        ipv4Mask: String,
        standbyMode: StandbyMode?,
        standbyData: StandbyModeData,
        schedule: String,
        bssid: String,
        order: Int
    ): Observable<Int> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { mCommandDispatcher ->
                    mCommandDispatcher.sendCommand(
                        SaveWispCommand(
                            deviceModel,
                            profile,
                            isIpv6SetupSupport,
                            inetIpv6Mode,
                            ipv6Data,
                            ipv4Mode,
                            ipv4Data,
                            ipv4Mask,
                            standbyMode,
                            standbyData,
                            deviceModel.isInterfaceStandbyTimeoutSupport(),
                            schedule,
                            bssid,
                            order,
                            deviceModel.hasComponentPingCheck()
                        )
                    )
                }
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Sends a single SaveModemCommand whose ping-check flag comes from the device. composeBase is
     * applied before the replies are dropped, so the caller gets a Completable.
     */
    fun saveModem(deviceModel: DeviceModel, profile: ModemManagerProfile, standbyMode: StandbyMode?, order: Int): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { mCommandDispatcher ->
                    mCommandDispatcher.sendCommand(
                        SaveModemCommand(
                            deviceModel,
                            profile,
                            standbyMode,
                            order,
                            deviceModel.hasComponentPingCheck()
                        )
                    )
                }
                .composeBase()
                .ignoreElements()
    }

    /**
     * A single SaveOpenVpnCommand request; the reply is mapped to 0.
     */
    fun saveOpenVpn(deviceModel: DeviceModel?, profile: OpenVpnManagerProfile): Observable<Int> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { mCommandDispatcher ->
                    mCommandDispatcher.sendCommand(
                            SaveOpenVpnCommand(profile))
                }
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * A single ClearWispSettingsCommand request, built with the device's ping-check flag; the
     * reply is mapped to 0.
     */
    fun clearWispSettings(deviceModel: DeviceModel, profile: WispManagerProfile): Observable<Int> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { mCommandDispatcher ->
                    mCommandDispatcher.sendCommand(
                        ClearWispSettingsCommand(profile, deviceModel.hasComponentPingCheck())
                    )
                }
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Sends the passthrough setting and the config save as one batch. firstOrError completes after
     * the first reply and fails with NoSuchElementException if the dispatcher stream ends without
     * one. srcInterface and dstInterface are passed through as given, nulls included.
     */
    fun savePPPoEConfig(deviceModel: DeviceModel?, srcInterface: String?, dstInterface: String?): Completable =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMapCompletable { commandDispatcher ->
                        commandDispatcher.sendCommand(
                                MultiCommandBuilder()
                                        .addCommand(SetPPPoEPassthroughCommand(srcInterface, dstInterface))
                                        .addCommand(SystemConfigSaveCommand())).firstOrError().ignoreElement()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())

    /**
     * Returns the first raw passthrough reply as a Single; an empty stream fails with
     * NoSuchElementException.
     */
    fun getPPPoEConfig(deviceModel: DeviceModel?): Single<JsonObject> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { commandDispatcher -> commandDispatcher.sendCommand(GetPPPoEPassthroughCommand()) }
                    .firstOrError()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())


    /**
     * Deletes the interface, then sends SaveConfigurationCommand only after the delete reply
     * arrives, so a failed delete skips the save. isIpoe is passed to DeleteInterfaceCommand
     * unchanged.
     */
    fun deleteInterface(device: DeviceModel?, interfaceName: String?, isIpoe: Boolean): Observable<Int> {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap { mCommandDispatcher ->
                    mCommandDispatcher.sendCommand(
                        DeleteInterfaceCommand(interfaceName, isIpoe)
                    )
                }
                .flatMap {
                    commandDispatchersPool.getDispatcher(device)
                            .flatMap { mCommandDispatcher -> mCommandDispatcher.sendCommand(SaveConfigurationCommand()) }
                }
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Sends only SetPriorityCommand, with no configuration save in this chain; the reply is mapped
     * to 0.
     */
    fun setInterfacePriority(device: DeviceModel?, interfaceName: String?, priority: Int): Observable<Int> {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap { mCommandDispatcher ->
                    mCommandDispatcher.sendCommand(
                        SetPriorityCommand(interfaceName, priority)
                    )
                }
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Uses ShowInterfaceCommand with its default arguments and returns the raw JSON, unlike
     * getShowInterface, which passes a device-dependent details flag and parses the reply.
     */
    fun showInterface(device: DeviceModel?): Observable<JsonObject> {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap { mCommandDispatcher ->
                    mCommandDispatcher.sendCommand(
                            ShowInterfaceCommand()
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Sends a POST to /rci/show/interface/stat with the name as a parameter. The parser reduces
     * the reply to a pair of longs, whereas getInterfaceStat parses the full IFaceStatModel from
     * ShowInterfaceStatCommand.
     */
    fun showInterfaceStat(device: DeviceModel?, iFaceName: String?): Observable<Pair<Long, Long>> {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap { mCommandDispatcher ->
                    mCommandDispatcher.sendCommand(
                            CommandBuilder("", "/rci/show/interface/stat", CommandType.POST)
                                    .addParam("name", iFaceName)
                    )
                }
                .map { jsonResponse ->
                    deviceInterfaceControlManagerParser.parseShowIFaceStat(jsonResponse)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Each reply from ShowInterfaceStatCommand is parsed into an IFaceStatModel.
     */
    fun getInterfaceStat(device: DeviceModel?, interfaceName: String): Observable<IFaceStatModel> {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap { mCommandDispatcher ->
                    mCommandDispatcher.sendCommand(
                            ShowInterfaceStatCommand(interfaceName)
                    )
                }
                .map { jsonResponse ->
                    deviceInterfaceControlManagerParser.parseIFaceStat(jsonResponse)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Sends a GET with the name in the query and parses the reply into a list of antenna models.
     */
    fun getInterfaceAntennas(deviceModel: DeviceModel?, ifaceName: String): Observable<ArrayList<AntennasModel>> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { mCommandDispatcher ->
                    mCommandDispatcher.sendCommand(
                        CommandBuilder(
                            "",
                            "/rci/show/interface/antennas?name=" + ifaceName,
                            CommandType.GET
                        )
                    )
                }
                .map { jsonResponse ->
                    deviceInterfaceControlManagerParser.parseInterfaceAntennas(jsonResponse)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * A single RebootModemCommand request; the reply is mapped to 0.
     */
    fun rebootModemInterface(device: DeviceModel?, interfaceName: String?): Observable<Int> {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap { mCommandDispatcher ->
                    mCommandDispatcher.sendCommand(
                        RebootModemCommand(interfaceName)
                    )
                }
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Requests statistics and info for the same interface in parallel, each through its own
     * dispatcher lookup. zip pairs one reply from each side, so the parser always receives a
     * matching stat and info pair, and an error from either request fails the stream.
     */
    fun getProfileInfo(device: DeviceModel?, interfaceName: String): Observable<ProfileStatInfo> {
        return Observable.zip(
            commandDispatchersPool.getDispatcher(device)
                .flatMap { mCommandDispatcher ->
                    mCommandDispatcher.sendCommand(
                        ShowInterfaceStatCommand(interfaceName)
                    )
                },
            commandDispatchersPool.getDispatcher(device)
                .flatMap { mCommandDispatcher ->
                    mCommandDispatcher.sendCommand(
                        ShowInterfaceInfoCommand(interfaceName)
                    )
                },
            BiFunction { responseStat, responseInfo ->
                deviceInterfaceControlManagerParser.parseProfileStatInfo(responseStat, responseInfo)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Sends two commands in one batch on the same interface/<name>/ip/address path:
     * addNoTrueCommand("dhcp") first, then addNoFalseCommand("dhcp"). The batch order decides
     * which of the two states is applied last, so swapping them would change the result. No
     * configuration save is sent here.
     */
    fun reloadDhcp(device: DeviceModel, interfaceName: String): Completable {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap { mCommandDispatcher ->
                    val cmd = MultiCommandBuilder()
                    cmd.addCommand(CommandBuilder("interface")
                            .addCommand(CommandBuilder(interfaceName)
                                    .addCommand(CommandBuilder("ip")
                                            .addCommand(CommandBuilder("address")
                                                    .addNoTrueCommand("dhcp")))))
                    cmd.addCommand(CommandBuilder("interface")
                            .addCommand(CommandBuilder(interfaceName)
                                    .addCommand(CommandBuilder("ip")
                                            .addCommand(CommandBuilder("address")
                                                    .addNoFalseCommand("dhcp")))))
                    mCommandDispatcher.sendCommand(cmd)
                }
                .ignoreElements()
                .composeBase()
    }

    /**
     * Sends up=false and then up=true for the same interface, so the batch leaves the interface
     * up. SystemConfigSaveCommand comes last in the same batch.
     */
    fun reloadTunnel(device: DeviceModel, interfaceName: String): Completable {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap { mCommandDispatcher ->
                    val cmd = MultiCommandBuilder()
                    cmd.addCommand(CommandBuilder("interface")
                            .apply {
                                addParam("up", false)
                                addParam("name", interfaceName)
                            })
                    cmd.addCommand(CommandBuilder("interface")
                            .apply {
                                addParam("up", true)
                                addParam("name", interfaceName)
                            })
                    cmd.addCommand(SystemConfigSaveCommand())
                    mCommandDispatcher.sendCommand(cmd)
                }
                .ignoreElements()
                .composeBase()
    }

    /**
     * The path segment after /rci/show/ comes from getScOrRcRequestPartByDeviceVersion, so the
     * same method covers both device request layouts. firstOrError keeps only the first parsed
     * reply.
     */
    fun getIPSecSiteToSite(device: DeviceModel): Single<IPSecModel> =
            commandDispatchersPool.getDispatcher(device)
                    .flatMap { it.sendCommand(
                            CommandBuilder("", "/rci/show/${device.getScOrRcRequestPartByDeviceVersion()}/crypto/ipsec", CommandType.GET))
                    }
                    .map { deviceInterfaceControlManagerParser.parseIPSecSiteToSite(it) }
                    .firstOrError()
                    .composeBase()

    /**
     * Sends a POST to the version-dependent crypto path with a nested map command, and parses the
     * first reply into ScCryptoMapModel.
     */
    fun getScCryptoMap(device: DeviceModel): Single<ScCryptoMapModel> =
            commandDispatchersPool.getDispatcher(device)
                    .flatMap {
                        it.sendCommand(
                                CommandBuilder(
                                        "",
                                        "/rci/show/${device.getScOrRcRequestPartByDeviceVersion()}/crypto",
                                        CommandType.POST)
                                        .addCommand(CommandBuilder("map")))
                    }
                    .map { deviceInterfaceControlManagerParser.parseScCryptoMap(it) }
                    .firstOrError()
                    .composeBase()

    /**
     * One batch sets enable on the crypto map named nameCode, sends service ipsec=true, then
     * SystemConfigSaveCommand. The ipsec service request is sent with true even when isEnabled is
     * false.
     */
    fun changeIPSecSiteToSiteEnabledStatus(device: DeviceModel, nameCode: String, isEnabled: Boolean): Completable =
            commandDispatchersPool.getDispatcher(device)
                    .flatMap {
                        it.sendCommand(
                                MultiCommandBuilder().apply {
                                    addCommand(CommandBuilder("crypto")
                                            .addCommand(CommandBuilder("map")
                                                    .addCommand(CommandBuilder(nameCode)
                                                            .addParam("enable", isEnabled))))
                                    addCommand(CommandBuilder("service")
                                            .addParam("ipsec", true))
                                    addCommand(SystemConfigSaveCommand())
                                })
                    }
                    .ignoreElements()
                    .composeBase()
    
    /**
     * Unlike getIPSecSiteToSite and getScCryptoMap, this path has no version-dependent segment.
     * The first reply is parsed into a map keyed by String.
     */
    fun getCryptoMapList(device: DeviceModel): Single<Map<String, CryptoMapModel>> {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap {
                    it.sendCommand(
                            CommandBuilder("", "/rci/show/crypto/map/crypto_map", CommandType.GET))
                }
                .map { deviceInterfaceControlManagerParser.getCryptoMapList(it) }
                .firstOrError()
                .composeBase()
    }
}
