/*
 * Builds router commands, sends them through a per-device command dispatcher, and turns the JSON
 * replies into app models for device, network, Wi-Fi, firewall, routing and host screens. Almost
 * every method has the same flow: it takes a dispatcher for the given device model from the
 * injected pool, flat-maps it into one or more command sends, maps the reply through one of the
 * injected parsers or Gson, and then sets schedulers. Reads usually return an Observable or Single
 * of a parsed model. Writes return a Completable that keeps only the first reply, and several of
 * them follow the change with a configuration-save command. The class keeps no state of its own.
 * It only mutates a passed DeviceModel (in getAllDeviceInfo) and delegates firmware and interface
 * work to the injected managers.
 */
package com.beldebex.knext.managers.deviceControl

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.beldebex.api.exceptions.SessionThrowable
import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.knext.commands.CommandDispatcher
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.ShowCommand
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.commands.command.base.interfaceCmds.ChannelCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.GetCountryListCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.GetWpsPinCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveConfigurationCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.ShowChannelsCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.ShowSiteSurveyCommand
import com.beldebex.knext.commands.command.complex.ShowIdentificationCommand
import com.beldebex.knext.commands.command.complex.ShowInterfaceCommand
import com.beldebex.knext.commands.command.complex.ShowSystemCommand
import com.beldebex.knext.commands.command.complex.ShowVersionCommand
import com.beldebex.knext.commands.command.router.host.KnownHostCommand
import com.beldebex.knext.commands.command.router.internetSafety.FirewallRuleControlCommand
import com.beldebex.knext.commands.command.router.ip.ClearIpRouteCommand
import com.beldebex.knext.commands.command.router.ip.ClearIpStaticCommand
import com.beldebex.knext.commands.command.router.ip.DeleteIpStaticCommand
import com.beldebex.knext.commands.command.router.ip.SaveAccessSettingsCommand
import com.beldebex.knext.commands.command.router.ip.SaveIpRouteCommand
import com.beldebex.knext.commands.command.router.ip.SaveIpStaticCommand
import com.beldebex.knext.commands.command.router.ip.SetConnectedDeviceIpCommand
import com.beldebex.knext.commands.command.router.ip.TrafficShapeUnknownHostCommand
import com.beldebex.knext.commands.command.router.segment.GetConnectionPoliciesCommand
import com.beldebex.knext.commands.command.router.segment.SegmentSetEapRadiusCommand
import com.beldebex.knext.commands.command.router.segment.SegmentWifiAccessPointCommand
import com.beldebex.knext.commands.command.router.wifi.StartWpsCommand
import com.beldebex.knext.commands.command.router.wifi.StopWpsCommand
import com.beldebex.knext.helpers.ComponentHelper
import com.beldebex.knext.helpers.ConvertHelper
import com.beldebex.knext.helpers.ktExtensions.hasComponentMdns
import com.beldebex.knext.helpers.ktExtensions.hasComponentPingCheck
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.helpers.parsing.DeviceInterfaceControlManagerParser
import com.beldebex.knext.helpers.parsing.DeviceSystemControlManagerParser
import com.beldebex.knext.models.connectedDevice.SimpleConnectionPolicy
import com.beldebex.knext.models.connectedDevice.TrafficShapeTemp
import com.beldebex.knext.models.connectionsInterface.DeviceInfoForShown
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.deviceControl.DeviceInfo
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.IpInfo
import com.beldebex.knext.models.deviceControl.KnownHostInfo
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.PasswordValidationResult
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.deviceControl.segmentInfo.WpaEap
import com.beldebex.knext.models.deviceControl.segmentInfo.wacl.SegmentWirelessAccessControlData
import com.beldebex.knext.models.firmware.FirmwareCurrentInfo
import com.beldebex.knext.models.router.AccessListItem
import com.beldebex.knext.models.router.InternetStatus
import com.beldebex.knext.models.router.internetSafety.InternetSafetyAssignedHost
import com.beldebex.knext.models.router.internetSafety.InternetSafetyType
import com.beldebex.knext.models.router.ip.DhcpHostModel
import com.beldebex.knext.models.router.ip.HttpSslAcmeListModel
import com.beldebex.knext.models.router.ip.IpArp
import com.beldebex.knext.models.router.ip.IpHotspotHost
import com.beldebex.knext.models.router.ip.IpRouteModel
import com.beldebex.knext.models.router.ip.IpStaticModel
import com.beldebex.knext.models.router.ip.IpTrafficShapeUnknownHostModel
import com.beldebex.knext.models.router.ip.RcIpHotspotHostModel
import com.beldebex.knext.models.router.ip.ShowIpRouteModel
import com.beldebex.knext.models.router.ip.ShowIpv6AddressesModel
import com.beldebex.knext.models.router.ip.ShowIpv6PrefixesModel
import com.beldebex.knext.models.router.ip.ShowIpv6RouteModel
import com.beldebex.knext.models.router.ip.rc.RemoteAccessIpModels
import com.beldebex.knext.models.show.AcmeModel
import com.beldebex.knext.models.show.ShowLastChangeModel
import com.beldebex.knext.models.show.ShowPingcheckProfileModel
import com.beldebex.knext.models.show.ShowRcIpHotspotAutoregisterDisableModel
import com.beldebex.knext.models.show.ShowRcMdnsReflectorModel
import com.beldebex.knext.models.show.SiteSurveyModel
import com.beldebex.knext.models.show.ip.ServiceModel
import com.beldebex.knext.models.show.rc.RcPingcheckModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.wps.WpsStatus
import com.beldebex.knext.others.errors.NdmError
import com.beldebex.knext.ui.refactored.connectedDevices.card.model.WifiBandRestriction.WifiBandRestrictionMode
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.floor

/**
 * Singleton entry point that UI code uses to query and change a router. Each public method builds
 * a request from the dispatcher obtained from commandDispatchersPool for the given device. Where
 * observeOn and subscribeOn are set here, work is subscribed on the io scheduler and results are
 * delivered on the Android main thread. Parsing is delegated to the three parser collaborators,
 * and raw Gson is used only for a few endpoints that map straight to a model class.
 */
@Singleton
class DeviceControlManager @Inject constructor(
    private val deviceFirmwareControlManager: DeviceFirmwareControlManager,
    private val deviceControlManagerParser: DeviceControlManagerParser,
    private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
    private val deviceInterfaceControlManagerParser: DeviceInterfaceControlManagerParser,
    private val deviceSystemControlManagerParser: DeviceSystemControlManagerParser,
    private val commandDispatchersPool: ICommandDispatchersPool,
    private val gson: Gson
) {

    /**
     * Reads the IP configuration tree with a GET on /rci/ip and converts it with parseIpDhcp. The
     * second argument to sendCommand is passed as true here, as in getPingCheckInfo.
     */
    fun getIp(deviceModel: DeviceModel?): Observable<IpInfo> {

        return commandDispatchersPool.getDispatcher(deviceModel).flatMap {
            it.sendCommand(CommandBuilder("", "/rci/ip", CommandType.GET), true)
        }.map {
            deviceControlManagerParser.parseIpDhcp(it)
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

    }

    /**
     * Lists the device's services. firstOrError turns the dispatcher stream into a Single that
     * fails if no reply arrives. The parsed services are copied into a List before they are
     * emitted.
     */
    fun getDeviceService(device: DeviceModel): Single<List<ApplicationInfo>> {
        return commandDispatchersPool.getDispatcher(device).flatMap {
            it.sendCommand(CommandBuilder("", "/rci/service", CommandType.GET))
        }.firstOrError().map {
            deviceControlManagerParser.parseServices(it).toList()
        }.composeBase()
    }

    /**
     * Collects the data for the device overview screen in one round trip. Four show commands
     * (version, system, identification, interface) are batched into a MultiCommandBuilder. Each
     * reply is then picked out by its command class, so the order in which they were added does
     * not matter for parsing.
     */
    fun getAllDeviceInfo(deviceModel: DeviceModel): Observable<DeviceInfoForShown> {

        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(
                    MultiCommandBuilder()
                        .addCommand(ShowVersionCommand())
                        .addCommand(ShowSystemCommand())
                        .addCommand(ShowIdentificationCommand())
                        .addCommand(ShowInterfaceCommand())
                )
            }
            .map {
                // Each getResponseForCommand lookup uses the same class that was added to the
                // batch above. If a class is removed from the batch, its lookup here must be
                // removed too.
                val deviceInfo = deviceControlManagerParser.parseDeviceInfo(it.getResponseForCommand(ShowVersionCommand::class.java))
                val systemDeviceInfo = deviceSystemControlManagerParser.parseSystemDeviceInfo(it.getResponseForCommand(ShowSystemCommand::class.java))
                val identificationInfo = deviceControlManagerParser.parseDeviceIdentificationInfo(it.getResponseForCommand(ShowIdentificationCommand::class.java))
                val interfacesListInit = deviceInterfaceControlManagerParser.parseInterfacesListFromShowInterface(deviceModel, it.getResponseForCommand(ShowInterfaceCommand::class.java))
                // Fills a fresh DeviceInfoForShown with display strings derived from the four
                // parsed replies.
                DeviceInfoForShown().apply {

                    this.deviceInfo = deviceInfo

                    modelString = deviceInfo.model

                    // The title is preferred over the version only when it is non-null and
                    // non-empty. For example, a title of "" falls back to the version string.
                    versionString = if (deviceInfo.title != null && deviceInfo.title!!.isNotEmpty()) deviceInfo.title else deviceInfo.version

                    // Side effect: the caller's DeviceModel gets its component list replaced by
                    // the one reported in show version. Component checks such as
                    // hasComponentPingCheck on that model depend on this.
                    deviceModel.setComponents(deviceInfo.components)

                    // The uptime must be present in the system reply; a null value throws here and
                    // the stream errors.
                    uptimeString = ConvertHelper.getHumanReadableUptimeString(systemDeviceInfo.uptime!!, true)

                    cpuString = systemDeviceInfo.getCpu().toString()

                    // Memory use is computed as a whole percentage rounded down. For example, a
                    // total of 1000 and free of 250 gives (750 * 100) / 1000.0 = 75.0, so "75".
                    val memVal: Int = floor((systemDeviceInfo.getMemTotal() - systemDeviceInfo.getMemFree()) * 100 / systemDeviceInfo.getMemTotal().toDouble()).toInt()
                    memString = memVal.toString()

                    serviceTagString = identificationInfo.serviceTag

                    // Interface data parsed from show interface is added last, after the scalar
                    // fields are set.
                    addInterfacesListData(interfacesListInit)

                }
            }.composeBase()

    }

    /**
     * Fetches only the show version reply and parses it into DeviceInfo. Unlike getAllDeviceInfo,
     * it does not touch the DeviceModel's components.
     */
    fun getDeviceInfo(deviceModel: DeviceModel?): Observable<DeviceInfo> {
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap {
            it.sendCommand(ShowVersionCommand())
        }.map {
            deviceControlManagerParser.parseDeviceInfo(it)
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Returns the raw ping-check status JSON. It never fails: an empty JsonObject stands for both
     * "component not installed" and "request failed", so callers must treat an empty object as no
     * data.
     */
    fun getPingCheckInfo(device: DeviceModel): Observable<JsonObject> {
        // The component check uses the model's current component list, so it is only as fresh as
        // the last setComponents call.
        return if(!device.hasComponentPingCheck()){
            Observable.just(JsonObject())
        }else{
            commandDispatchersPool.getDispatcher(device)
                .flatMap {
                    it.sendCommand(
                        CommandBuilder("", "/rci/show/ping-check", CommandType.GET),
                        true
                    )
                }
                .onErrorResumeNext { e: Throwable ->
                    when {
                        // A CoAP NotFound wrapped in a SessionThrowable means the endpoint is
                        // absent; this case is logged only as a warning.
                        e is SessionThrowable
                                && e.cause != null
                                && e.cause is CoAPException
                                && (e.cause as CoAPException).code == CoAPMessageCode.CoapCodeNotFound -> {
                            LogHelper.w("Ping check not found")
                        }
                        // Only NdmErrors flagged critical are logged at error level; every other
                        // failure is logged as a warning.
                        e is NdmError && e.isCritical -> LogHelper.e("Get ping check error: $e")
                        else -> LogHelper.w("Get ping check error: $e")
                    }
                    // Whichever branch logged, the stream continues with an empty object instead
                    // of an error.
                    Observable.just(JsonObject())
                }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        }
    }

    /**
     * Sends the connection-policy query and parses the first reply into simple policy entries. The
     * result is a Single that errors if no reply comes.
     */
    fun getConnectionPolicies(deviceModel: DeviceModel?): Single<List<SimpleConnectionPolicy>> {
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap {
            it.sendCommand(GetConnectionPoliciesCommand())
        }.firstOrError().map {
            SimpleConnectionPolicy.parseConnectionPolicies(it)
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /*
     * save interface as working access point
     * copy the SSID of another band's interface
     * reset fast transition if mesh is not identical
     * save configuration
     */
    fun saveAccessPoint(
        deviceModel: DeviceModel?,
        segment: OneSegment,
        wpaEap: WpaEap?,
        iFace: OneInterface,
        isSupportWpa3: Boolean
    ): Completable {

        // Commands are appended in the order written below, with the configuration save added last
        // so it follows every change in the same batch.
        val command = MultiCommandBuilder()

        // set EAP RADIUS settings
        wpaEap?.let {
            // EAP RADIUS settings are only added when a WpaEap is supplied; null skips them.
            command.addCommand(SegmentSetEapRadiusCommand(segment, it))
        }

        // set new AP
        command.addCommand(
            SegmentWifiAccessPointCommand(
                iFace,
                isSupportWpa3,
                deviceModel?.isExtenderOnly
            )
        )

        // find another band's interface with an SSID
        var namedWifiInterface: OneInterface? = null
        // Scans the segment's two main band interfaces for one that is not the interface being
        // saved and already has an SSID. That SSID is re-applied below. Example: if iFace is
        // mainWifi2Interface, it is skipped, and mainWifi5Interface is taken when its ssid is
        // non-empty.
        for (interfaceForCheck in listOf(
            segment.mainWifi2Interface,
            segment.mainWifi5Interface
        )) {
            // A null band interface compares its null name against iFace's name, and then fails
            // the ssid check, so nulls are never chosen.
            if (interfaceForCheck?.interfaceName == iFace.interfaceName) {
                continue
            }
            // The first match wins; the loop stops, so at most one SSID command is added.
            if (!interfaceForCheck?.ssid.isNullOrEmpty()) {
                namedWifiInterface = interfaceForCheck
                break
            }
        }

        // set named interface
        if (namedWifiInterface != null) {
            // Writes the found interface's current SSID back to that interface. interfaceName is
            // asserted non-null, so a named interface without a name throws while the batch is
            // being built.
            command.addCommand(
                CommandBuilder("interface").addCommand(
                    CommandBuilder(namedWifiInterface.interfaceName!!).addCommand(
                        CommandBuilder("ssid").addParam("ssid", namedWifiInterface.ssid)
                    )
                )
            )
        }

        // disable fast transition on both bands if mesh not identical
        val bandsForReset = listOf(
            segment.mainWifi2Interface,
            segment.mainWifi5Interface
        )
        // Fast transition is reset only when the segment is not identically configured across
        // bands and both band interfaces exist. If either is null, nothing is reset.
        if (!segment.isIdenticallyWifi() && bandsForReset.all { it != null }) {
            // For each band, ft is disabled and the mdid sub-command is passed to
            // addNoTrueCommand.
            bandsForReset.forEach {
                if (it == null) return@forEach
                command.addCommand(
                    CommandBuilder("interface").addCommand(
                        CommandBuilder(it.interfaceName!!).addCommand(
                            CommandBuilder("ft")
                                .addParam("enable", false)
                                .addNoTrueCommand("mdid")
                        )
                    )
                )
            }
        }

        // multi-link operation
        iFace.mlo?.let {
            // Multi-link operation is set only when iFace.mlo is non-null. Its value goes out as
            // the enable parameter for the interface named by iFace.
            command.addCommand(
                CommandBuilder("interface")
                    .addParam("name", iFace.interfaceName)
                    .addCommand(
                        CommandBuilder("mlo")
                            .addParam("enable", it)
                    )
            )
        }

        // save configuration
        command.addCommand(SystemConfigSaveCommand())

        // The whole batch is sent as one command. Only the first reply is awaited, and its content
        // is discarded, so the Completable reports only success or error.
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap {
            it.sendCommand(command)
        }.firstOrError().ignoreElement().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Runs a site survey on the given interface and parses the visible networks into
     * SiteSurveyModel entries.
     */
    fun getAvailableWiFiNetworks(deviceModel: DeviceModel?, interfaceName: String?):
            Observable<List<SiteSurveyModel>> {

        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(ShowSiteSurveyCommand(interfaceName))
            }
            .map {
                deviceControlManagerParser.parseAvailableWiFiNetworks(it)
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

    }

    fun getWifiNetworkInfo(
        deviceModel: DeviceModel?,
        type: String,
        interfaceName: String
    ): Observable<WifiNetworkInfo> {

        // WifiMaster0 and WifiMaster1 are treated as the extender case, and for them no WPS PIN is
        // requested.
        val isExtender =
            "WifiMaster0" == interfaceName || "WifiMaster1" == interfaceName

        // Each of the three requests gets its own dispatcher lookup. Zip subscribes to all three
        // and combines their first, second and later emissions pairwise.
        val showChannels = commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { it.sendCommand(ShowChannelsCommand(type)) }

        val showWpsPin = commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                // For the extender case, an empty string stands in for the PIN reply so that zip
                // still receives a value from all three sources.
                if (isExtender) Observable.just("")
                else it.sendCommandGetString(GetWpsPinCommand(interfaceName))
            }

        val getCountryList = commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { it.sendCommandGetArray(GetCountryListCommand(type)) }

        // The channel reply supplies the base WifiNetworkInfo, and the PIN and country list are
        // written onto it. parseWispChannels must not return null, because it is asserted with !!.
        return Observable.zip(
            showChannels, showWpsPin, getCountryList
        ) { bodyObj, wpsPinObj, band2GCountries: JsonArray ->
            deviceControlManagerParser.parseWispChannels(bodyObj)!!.apply {
                // All double quotes are removed from the PIN reply. For example, "\"abc\"" becomes
                // abc, and an empty string stays empty.
                wpsPinObj?.let { wpsPin = it.replace("\"", "") }
                // The country array reply is parsed into the countries field for the band given by
                // type.
                countries = deviceControlManagerParser.parseCountries(band2GCountries)
            }
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

    }

    /**
     * Returns the raw channel JSON for the given band type, with no parsing.
     */
    fun getWifiChannelInfo(deviceModel: DeviceModel?, type: String): Observable<JsonObject> {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(ChannelCommand(type))
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Returns the raw DHCP bindings JSON from a GET on /rci/show/ip/dhcp/bindings, without
     * parsing.
     */
    fun showIpDhcpBindings(device: DeviceModel?): Observable<JsonObject> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(
                    CommandBuilder(
                        "",
                        "/rci/show/ip/dhcp/bindings",
                        CommandType.GET
                    )
                )
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Returns the NAT table as a raw JSON array. sendCommandGetArray is used because this
     * endpoint's reply is an array.
     */
    fun showIpNat(device: DeviceModel?): Observable<JsonArray> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommandGetArray(
                    CommandBuilder(
                        "",
                        "/rci/show/ip/nat",
                        CommandType.GET
                    )
                )
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Lists the channels available on one Wi-Fi interface for one country code. Both values are
     * placed into the query string.
     */
    fun getWifiMasterChannels(
        device: DeviceModel?,
        iFaceName: String?,
        countryCode: String?
    ): Observable<ArrayList<WifiNetworkInfo.WifiChannel>> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                var url = "/rci/show/interface/channels/channel"
                url += "?name=%s"
                url += "&country-code=%s"
                // String.format fills the two %s slots in order. For example, WifiMaster0 and RU
                // give "/rci/show/interface/channels/channel?name=WifiMaster0&country-code=RU". A
                // null argument is written as the text "null".
                url = String.format(url, iFaceName, countryCode)
                it.sendCommandGetArray(
                    CommandBuilder(
                        "",
                        url,
                        CommandType.GET
                    )
                )
            }
            .map { json -> deviceControlManagerParser.parseGetWifiMasterChannels(json) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Reads the hotspot host list, parses it into KnownHostInfo entries, and then collapses
     * entries that share both MAC and IP.
     */
    fun getAllHosts(deviceModel: DeviceModel?): Observable<ArrayList<KnownHostInfo>> {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(
                    CommandBuilder(
                        "",
                        "/rci/show/ip/hotspot",
                        CommandType.GET
                    )
                )
            }
            .map { body -> deviceControlManagerParser.parseKnownHosts(body) }
            .map(this::mergeDevicesWithSameMacAndIp)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Returns a new list with one entry per distinct MAC and IP pair, in the order in which each
     * pair first appears; the input list is not modified. The search is quadratic in the list
     * size.
     */
    fun mergeDevicesWithSameMacAndIp(
        list: ArrayList<KnownHostInfo>
    ): ArrayList<KnownHostInfo> {
        val resultList = ArrayList<KnownHostInfo>()
        // An entry whose pair is already in the result is skipped. This is what removes the later
        // duplicates.
        for (knownHostInfo in list) {
            // Matching uses equality on both mac and ip, so two null IPs with the same MAC count
            // as the same pair.
            val finded: KnownHostInfo? = resultList.find {
                it.mac == knownHostInfo.mac &&
                        it.ip == knownHostInfo.ip
            }
            if (finded == null) {
                // All entries of the input with this pair are collected, including the current
                // one, so the right member can be chosen.
                val sameElements = list.filter {
                    it.mac == knownHostInfo.mac &&
                            it.ip == knownHostInfo.ip
                }
                // A pair seen only once is kept as it is.
                if (sameElements.size <= 1) resultList.add(knownHostInfo)
                else {
                    // Among duplicates, the first entry whose mac differs from its via field is
                    // preferred. Example: A (mac m, via m) and B (mac m, via x) with the same IP
                    // produce only B.
                    val finded2 = sameElements.find { it.mac != it.via }
                    // If every duplicate has mac equal to via, the current entry (the first with
                    // that pair) is kept and the case is logged as an error.
                    if (finded2 == null) {
                        LogHelper.e(
                            "No element for mac ${knownHostInfo.mac} with mac != via, with same elements size ${sameElements.size}"
                        )
                        resultList.add(knownHostInfo)
                    } else {
                        LogHelper.d(
                            "Same elements and main finded, mac ${knownHostInfo.mac}, same elements size ${sameElements.size}"
                        )
                        resultList.add(finded2)
                    }

                }
            }
        }
        // Each pair is represented exactly once, either by its only entry or by the chosen
        // duplicate.
        return resultList
    }

    /**
     * Asks the dispatcher pool whether a dispatcher is already registered for the given cid.
     */
    fun haveDispatcherForCid(cid: String): Boolean {
        return commandDispatchersPool.haveDispatcherForCid(cid)
    }

    /**
     * Sends a wake-on-LAN POST for the given MAC. The reply body is replaced by 0, so subscribers
     * only learn that the request completed.
     */
    fun wol(device: DeviceModel?, mac: String?): Observable<Int> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(
                    CommandBuilder("", "/rci/ip/hotspot/wake", CommandType.POST)
                        .addParam("mac", mac)
                )
            }
            .flatMap { Observable.just(0) }
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Queries the assigned hosts of every internet-safety service whose component is installed,
     * all in a single POST to /rci/show/rc.
     */
    fun getInternetSafetyAssignedHosts(
        device: DeviceModel
    ): Observable<List<InternetSafetyAssignedHost>> {
        val mergedCommand = CommandBuilder("", "/rci/show/rc", CommandType.POST)
        // Types with an empty componentName are always skipped. The others add their serviceName
        // as a sub-command only when the model reports that component as installed.
        InternetSafetyType.values().forEach { type->
            if (type.componentName.isNotEmpty() && device.isComponentInstalled(type.componentName)) {
                mergedCommand.addCommand(CommandBuilder(type.serviceName))
            }
        }
        // The merged command is sent once, and its combined reply is parsed into assigned hosts.
        return commandDispatchersPool.getDispatcher(device).flatMap {
            it.sendCommand(mergedCommand)
        }.map {
            deviceControlManagerParser.parseISAssignedHosts(it)
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Reads the internet connection status with a POST to /rci/show/internet/status and parses it
     * into an InternetStatus.
     */
    fun getInternetStatus(device: DeviceModel?): Observable<InternetStatus> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(
                    CommandBuilder(
                        "",
                        "/rci/show/internet/status",
                        CommandType.POST
                    )
                )
            }
            .map { body ->
                // pick internet status
                deviceControlManagerParser.parseIntenetStatus(body)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Lists static NAT entries from /rci/ip/static. Any error, including a parse failure, is
     * replaced by an empty list, so callers cannot tell "none" from "failed".
     */
    fun getIpStatic(device: DeviceModel?): Observable<ArrayList<IpStaticModel>> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommandGetArray(
                    CommandBuilder(
                        "", "/rci/ip/static",
                        CommandType.GET
                    )
                )
            }
            .map { body -> deviceControlManagerParser.parseIpStatic(body) }
            .onErrorResumeNext(Observable.just(ArrayList()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Lists UPnP redirects as IpStaticModel entries. As with getIpStatic, errors collapse to an
     * empty list.
     */
    fun getUpnpRedirectEntry(device: DeviceModel?): Observable<ArrayList<IpStaticModel>> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(
                    CommandBuilder(
                        "", "/rci/show/upnp/redirect",
                        CommandType.GET
                    )
                )
            }
            .map { body -> deviceControlManagerParser.parseUpnpRedirectEntry(body) }
            .onErrorResumeNext(Observable.just(ArrayList()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Lists runtime hotspot hosts; errors collapse to an empty list.
     */
    fun getShowIpHotspotHost(device: DeviceModel?): Observable<ArrayList<IpHotspotHost>> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommandGetArray(
                    CommandBuilder(
                        "", "/rci/show/ip/hotspot/host",
                        CommandType.GET
                    )
                )
            }
            .map { body -> deviceControlManagerParser.parseShowIpHotspotHost(body) }
            .onErrorResumeNext(Observable.just(ArrayList()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Lists the configured (rc) hotspot host entries; errors collapse to an empty list.
     */
    fun getShowRcIpHotspotHost(device: DeviceModel?): Observable<ArrayList<RcIpHotspotHostModel>> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommandGetArray(
                    CommandBuilder(
                        "",
                        "/rci/show/rc/ip/hotspot/host",
                        CommandType.GET
                    )
                )
            }
            .map { body -> deviceControlManagerParser.parseShowRcIpHotspotHost(body) }
            .onErrorResumeNext(Observable.just(ArrayList()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Reads the ARP table; errors collapse to an empty list.
     */
    fun getShowIpArp(device: DeviceModel?): Observable<ArrayList<IpArp>> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommandGetArray(
                    CommandBuilder(
                        "",
                        "/rci/show/ip/arp",
                        CommandType.GET
                    )
                )
            }
            .map { body -> deviceControlManagerParser.parseShowIpArp(body) }
            .onErrorResumeNext(Observable.just(ArrayList()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Reads the firewall access lists; errors collapse to an empty list.
     */
    fun getAccessList(device: DeviceModel?): Observable<ArrayList<AccessListItem>> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommandGetArray(
                    CommandBuilder(
                        "", "/rci/access-list",
                        CommandType.GET
                    )
                )
            }
            .map { body -> deviceControlManagerParser.parseAccessList(body) }
            .onErrorResumeNext(Observable.just(ArrayList()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Reads configured static routes from /rci/ip/route; errors collapse to an empty list.
     */
    fun getIpRoute(device: DeviceModel?): Observable<ArrayList<IpRouteModel>> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommandGetArray(
                    CommandBuilder(
                        "", "/rci/ip/route",
                        CommandType.GET
                    )
                )
            }
            .map { body -> deviceControlManagerParser.parseIpRoute(body) }
            .onErrorResumeNext(Observable.just(ArrayList()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Reads the runtime IPv4 routing table from the show branch; errors collapse to an empty list.
     */
    fun getShowIpRoute(device: DeviceModel?): Observable<ArrayList<ShowIpRouteModel>> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommandGetArray(
                    CommandBuilder(
                        "", "/rci/show/ip/route",
                        CommandType.GET
                    )
                )
            }
            .map { body -> deviceControlManagerParser.parseShowIpRoute(body) }
            .onErrorResumeNext(Observable.just(ArrayList()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Reads the IPv6 routing table. Unlike the IPv4 version, the reply is fetched as an object
     * rather than an array. Errors collapse to an empty list.
     */
    fun getShowIpv6Route(device: DeviceModel?): Observable<ArrayList<ShowIpv6RouteModel>> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(
                    CommandBuilder(
                        "", "/rci/show/ipv6/route",
                        CommandType.GET
                    )
                )
            }
            .map { body -> deviceControlManagerParser.parseShowIpv6Route(body) }
            .onErrorResumeNext(Observable.just(ArrayList()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Deserialises the "prefix" array straight into models with Gson, returning an empty list when
     * the key is absent. firstOrError makes the Single fail if no reply arrives.
     */
    fun getShowIpv6Prefixes(device: DeviceModel): Single<List<ShowIpv6PrefixesModel>> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap { it.sendCommand(CommandBuilder("", "/rci/show/ipv6/prefixes", CommandType.GET)) }
            .map { if(it.has("prefix")) gson.fromJson<List<ShowIpv6PrefixesModel>>(it["prefix"].asJsonArray, object : TypeToken<List<ShowIpv6PrefixesModel>>() {}.type) else emptyList() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .firstOrError()
    }

    /**
     * Same pattern as getShowIpv6Prefixes, reading the "address" array instead.
     */
    fun getShowIpv6Addresses(device: DeviceModel): Single<List<ShowIpv6AddressesModel>> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap { it.sendCommand(CommandBuilder("", "/rci/show/ipv6/addresses", CommandType.GET)) }
            .map { if(it.has("address")) gson.fromJson<List<ShowIpv6AddressesModel>>(it["address"].asJsonArray, object : TypeToken<List<ShowIpv6AddressesModel>>() {}.type) else emptyList() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .firstOrError()
    }

    /**
     * Removes static NAT entries through ClearIpStaticCommand. Completion means the first reply
     * arrived without error.
     */
    fun clearIpStatic(device: DeviceModel?): Completable {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(ClearIpStaticCommand())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .ignoreElement()
    }

    /**
     * Sends one command that clears the given route models. The list is passed as is, so an empty
     * list is handed to ClearIpRouteCommand unchanged.
     */
    fun clearIpRoute(
        device: DeviceModel?, ipRouteModelList: ArrayList<IpRouteModel>
    ): Completable {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(ClearIpRouteCommand(ipRouteModelList))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .ignoreElement()
    }

    /**
     * Adds, edits or moves a firewall rule. All arguments go to FirewallRuleControlCommand, which
     * receives the device as well.
     */
    fun saveFirewallRule(
        device: DeviceModel?,
        accessListItem: AccessListItem,
        iFaceName: String?,
        isNew: Boolean,
        oldPos: Int?,
        newPos: Int?,
        editRuleAction: String
    ): Completable {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(
                    FirewallRuleControlCommand(
                        accessListItem,
                        iFaceName,
                        isNew,
                        oldPos,
                        newPos,
                        editRuleAction,
                        device
                    )
                )
            }
            .onErrorResumeNext { it: Throwable ->
                when {
                    // This one NdmError code is swallowed: an empty multi-command response is
                    // substituted, so the Completable completes. Every other error passes through.
                    it is NdmError && it.code == 7471107 -> Observable.just(CommandDispatcher.MultiCommandResponse(ArrayList(), JsonArray()))
                    else -> Observable.error(it)
                }
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .ignoreElement()
    }

    /**
     * Removes a rule using the single-argument form of FirewallRuleControlCommand.
     */
    fun removeFirewallRule(device: DeviceModel?, accessListItem: AccessListItem): Completable {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(FirewallRuleControlCommand(accessListItem))
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .ignoreElement()
    }

    /**
     * Replaces oldModel with newModel in one command. Either may be null, as removeIpRoute shows.
     */
    fun saveIpRoute(
        device: DeviceModel?, oldModel: IpRouteModel?, newModel: IpRouteModel?
    ): Completable {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(SaveIpRouteCommand(oldModel, newModel))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .ignoreElement()
    }

    fun removeIpRoute(
        device: DeviceModel?, oldModel: IpRouteModel?
    ): Completable {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                // Deletion is expressed as a save with no new model.
                it.sendCommand(SaveIpRouteCommand(oldModel, null))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .ignoreElement()
    }

    /**
     * Registers the host under the static entry's toHost MAC (registration forced on, fixed-IP
     * clearing off), and only then saves the static entry. andThen guarantees that order, and a
     * registration failure skips the save.
     */
    fun saveIpStatic(
        device: DeviceModel?, ipStaticModel: IpStaticModel, unregDeviceName: String?
    ) = saveKnownHost(device, unregDeviceName, ipStaticModel.toHost, true, false)
        .andThen(saveIpStatic(device, ipStaticModel))
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

    /**
     * Saves a single static NAT entry. ipStaticModel is asserted non-null when the command is
     * built, so null makes the Completable error.
     */
    fun saveIpStatic(
        device: DeviceModel?, ipStaticModel: IpStaticModel?
    ): Completable {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(SaveIpStaticCommand(ipStaticModel!!))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .ignoreElement()
    }

    /**
     * Registers or unregisters a known host by name and MAC. Optionally, the host's fixed IP is
     * cleared in the same step.
     */
    fun saveKnownHost(
        device: DeviceModel?,
        unregDeviceName: String?,
        unregDeviceMac: String?,
        isRegister: Boolean?,
        isNeedClearFixedIp: Boolean = false
    ): Completable {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                // isRegister is asserted non-null in both branches, so null fails the Completable
                // with an exception.
                return@flatMap if(isNeedClearFixedIp) {
                    val setConnectedIpDeviceClear = it.sendCommand(
                        SetConnectedDeviceIpCommand(
                            unregDeviceMac,
                            false,
                            null
                        )
                    )
                    val setConnectedDeviceRegisteredState = it.sendCommand(
                        KnownHostCommand(
                            unregDeviceName,
                            unregDeviceMac,
                            isRegister!!
                        )
                    )
                    // Both commands are subscribed by zip, and their replies are combined into a
                    // throwaway 0. Success means one pair of replies arrived.
                    Observable.zip(setConnectedIpDeviceClear, setConnectedDeviceRegisteredState , { _, _ -> 0 })
                } else {
                    // Without clearing, only the known-host command is sent.
                    it.sendCommand(
                        KnownHostCommand(
                            unregDeviceName,
                            unregDeviceMac,
                            isRegister!!
                        )
                    )
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .ignoreElement()
    }

    /**
     * Deletes the static NAT entry identified by index.
     */
    fun clearIpStatic(
        device: DeviceModel?, index: String?
    ): Completable {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(DeleteIpStaticCommand(index))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .ignoreElement()
    }

    /**
     * Lists DHCP static host bindings; errors collapse to an empty list.
     */
    fun getIpDhcpHost(device: DeviceModel?): Observable<ArrayList<DhcpHostModel>> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommandGetArray(
                    CommandBuilder(
                        "",
                        "/rci/ip/dhcp/host",
                        CommandType.GET
                    )
                )
            }
            .map { body ->
                deviceControlManagerParser.parseIpDhcpHost(
                    body
                )
            }
            .onErrorResumeNext(Observable.just(ArrayList()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Starts WPS for the given station ids. isSend is asserted non-null, so null errors the
     * Completable.
     */
    fun startWps(
        deviceModel: DeviceModel?, stationIds: List<String>,
        isSend: Boolean?
    ): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { it.sendCommand(StartWpsCommand(stationIds, isSend!!)) }
            .firstOrError()
            .ignoreElement().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Stops WPS for the given station ids; only the first reply is awaited.
     */
    fun stopWps(
        deviceModel: DeviceModel?, stationIds: List<String>
    ): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { it.sendCommand(StopWpsCommand(stationIds)) }
            .firstOrError()
            .ignoreElement().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Reads the WPS status of one interface. The station id is placed directly into the name query
     * parameter.
     */
    fun getWpsStatus(
        deviceModel: DeviceModel?, stationId: String
    ): Observable<WpsStatus> {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(
                    CommandBuilder(
                        "",
                        "/rci/show/interface/wps/status/wps?name=$stationId",
                        CommandType.GET
                    )
                )
            }
            .map { json -> deviceControlManagerParser.parseWpsStatus(json) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Sets only the unknown-host download limit. Upload is sent as 0 and the reset flag as false.
     */
    fun setIpTrafficShapeUnknownHostRx(deviceModel: DeviceModel?, rx: Long): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(
                    TrafficShapeUnknownHostCommand(
                        rx,
                        0,
                        false
                    )
                )
            }
            .firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Sets both download and upload limits for unknown hosts in one command.
     */
    fun setIpTrafficShapeUnknownHostRxTx(
        deviceModel: DeviceModel?,
        rx: Long,
        tx: Long
    ): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(
                    TrafficShapeUnknownHostCommand(
                        rx,
                        tx,
                        false
                    )
                )
            }
            .firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Resets the unknown-host limit: both rates are 0 and the reset flag is true.
     */
    fun setIpTrafficShapeUnknownHostReset(deviceModel: DeviceModel?): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { it.sendCommand(TrafficShapeUnknownHostCommand(0, 0, true)) }
            .firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Reads the current unknown-host traffic-shape settings and parses them into a model.
     */
    fun getIpTrafficShapeUnknownHost(deviceModel: DeviceModel?): Observable<IpTrafficShapeUnknownHostModel> {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(
                    CommandBuilder("", "/rci/ip/traffic-shape/unknown-host",
                        CommandType.GET)
                )
            }
            .map { json -> deviceControlManagerParser.parseIpTrafficShapeUnknownHost(json) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Reads remote access settings for http, telnet and, if present, ssh. First, the firmware info
     * is reloaded, which also updates the model; this decides whether ssh can be queried.
     */
    fun getRemoteAccessSettings(deviceModel: DeviceModel?): Observable<RemoteAccessIpModels> {
        return deviceFirmwareControlManager.loadCurrentFirmwareAndUpdateDeviceModel(
            deviceModel
        )
            .flatMap {
                val showIp = CommandBuilder("ip")

                showIp.addCommand(CommandBuilder("http"))
                showIp.addCommand(CommandBuilder("telnet"))

                // ssh is only added when the freshly loaded firmware lists that component, so a
                // missing component never produces an ssh query.
                if (it.haveComponentByName("ssh")) {
                    showIp.addCommand(CommandBuilder("ssh"))
                }

                // The show command wraps the ip branch under rc. It is sent once per firmware
                // emission, because it is flat-mapped.
                commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap {
                        it.sendCommand(
                            ShowCommand()
                                .addCommand(CommandBuilder("rc").addCommand(showIp))
                        )
                    }
            }
            .map { json -> deviceControlManagerParser.getRemoteAccessSettings(json) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Saves the remote access settings and the HTTPS port in one SaveAccessSettingsCommand.
     * Completion follows the first reply.
     */
    fun saveRemoteAccessSettings(
        deviceModel: DeviceModel,
        settings: RemoteAccessIpModels,
        httpsPort: String?
    ): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(
                    SaveAccessSettingsCommand(settings, httpsPort)
                )
            }
            .firstOrError()
            .ignoreElement()
            .composeBase()

    }

    /**
     * Reads ACME status from /rci/show/acme and parses it into an AcmeModel.
     */
    fun getAcme(device: DeviceModel?): Observable<AcmeModel> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(
                    CommandBuilder("", "/rci/show/acme",
                    CommandType.GET)
                )
            }
            .map { json -> deviceControlManagerParser.parseShowAcme(json) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Reads the ACME certificate list used for HTTPS and parses it into HttpSslAcmeListModel.
     */
    fun getHttpSslAcme(device: DeviceModel?): Observable<HttpSslAcmeListModel> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(
                    CommandBuilder(
                        "", "/rci/ip/http/ssl/acme/list",
                        CommandType.GET
                    )
                )
            }
            .map { json -> deviceControlManagerParser.parseHttpSslAcme(json) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Restricts a client MAC to one Wi-Fi band on the given segment, or removes the restriction.
     * The configuration is then saved.
     */
    fun setWifiBandRestriction(
        device: DeviceModel?,
        mac: String?,
        segmentInnerName: String,
        checkedBand: WifiBandRestrictionMode?
    ): Completable {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(
                    CommandBuilder("interface", "/rci/", CommandType.POST).addCommand(
                        CommandBuilder(segmentInnerName)
                            .addCommand(
                                CommandBuilder("mac")
                                    .addCommand(
                                        CommandBuilder("band").addParam("mac", mac)
                                            .apply {
                                                // Null and BOTH are treated alike: no band value is
                                                // sent, and addNoTrueParam is applied to the band
                                                // command.
                                                if (checkedBand == null || checkedBand == WifiBandRestrictionMode.BOTH) {
                                                    this.addNoTrueParam()
                                                } else {
                                                    // WIFI2 maps to band 0; any other single-band mode
                                                    // maps to 1.
                                                    this.addParam(
                                                        "band",
                                                        if (checkedBand == WifiBandRestrictionMode.WIFI2) 0 else 1
                                                    )
                                                }
                                            }
                                    )
                            )
                    )
                )
            }
            .flatMap { commandDispatchersPool.getDispatcher(device).flatMap { it.sendCommand(
                SaveConfigurationCommand()) } }
            .firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Lists IP services from /rci/show/ip/service; errors collapse to an empty list.
     */
    fun getIpService(device: DeviceModel?): Observable<List<ServiceModel>> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommandGetArray(
                    CommandBuilder(
                        "", "/rci/show/ip/service",
                        CommandType.GET
                    )
                )
            }
            .map { json -> deviceControlManagerParser.parseGetIpService(json) }
            .onErrorResumeNext(Observable.just(ArrayList()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Tells whether the MAC appears in the vht40 list of WifiMaster1. The list is parsed, then
     * checked with contains. Any error yields false, which looks the same as "not listed".
     */
    fun getVht40Status(
        device: DeviceModel?,
        mac: String
    ): Observable<Boolean> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommandGetArray(
                    CommandBuilder(
                        "",
                        "/rci/show/rc/interface/WifiMaster1/mac/vht40",
                        CommandType.GET
                    )
                )
            }
            .map { json -> deviceControlManagerParser.parseVht40(json) }
            .map { it.contains(mac) }
            .onErrorResumeNext(Observable.just(false))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Adds or removes the MAC in WifiMaster1's vht40 list, then saves the configuration. The save
     * runs only after the first command emits.
     */
    fun setVhtStatus(
        device: DeviceModel?,
        mac: String?,
        newVhtValue: Boolean
    ): Completable {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(
                    CommandBuilder(
                        "",
                        "/rci/interface/WifiMaster1/mac/vht40",
                        CommandType.POST
                    ).addParam("vht40", mac).apply {
                        // true applies addNoFalseParam and false applies addNoTrueParam. The MAC
                        // parameter is sent in both cases.
                        if (newVhtValue) {
                            this.addNoFalseParam()
                        } else {
                            this.addNoTrueParam()
                        }
                    }
                )
            }
            .flatMap { commandDispatchersPool.getDispatcher(device)
                .flatMap { it.sendCommand(
                    SaveConfigurationCommand()) } }
            .firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Reads traffic-shape rules. If the model reports that the traffic control component is
     * missing, it returns an empty list without any request.
     */
    fun getTrafficShape(device: DeviceModel?): Observable<List<TrafficShapeTemp>> {
        // A null device skips the component check and still sends the request. Errors then
        // collapse to an empty list.
        if (device != null) {
            if (!device.isComponentInstalled(ComponentHelper.COMPONENTS.TRAFFICCONTROL.code)) {
                LogHelper.d("Traffic shape components is not installed")
                return Observable.just(ArrayList())
            }
        }
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(
                    CommandBuilder("", "/rci/show/rc/ip/traffic-shape",
                    CommandType.GET)
                )
            }
            .map { json -> deviceControlManagerParser.parseTrafficShapeTemp(json) }
            .onErrorResumeNext(Observable.just(ArrayList()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Reads the rc ip branch and extracts the ports in use as ServiceModel entries.
     */
    fun getUsingPorts(device: DeviceModel?): Observable<List<ServiceModel>> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap { it.sendCommand(CommandBuilder("", "/rci/show/rc/ip", CommandType.GET)) }
            .map { json -> deviceControlManagerParser.parseGetUsingPorts(json) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Brings an interface up or down, then saves the configuration. The interface name is placed
     * directly in the request path.
     */
    fun changeConnectionActiveStatus(
        deviceModel: DeviceModel,
        interfaceName: String,
        enabled: Boolean
    ): Completable {

        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(
                    CommandBuilder(
                        "",
                        "/rci/interface/$interfaceName/up",
                        CommandType.POST
                    )
                        .apply {
                            // Enabling applies addNoFalseParam and disabling applies
                            // addNoTrueParam to the up command.
                            if (enabled) {
                                this.addNoFalseParam()
                            } else {
                                this.addNoTrueParam()
                            }
                        }
                )
            }
            .flatMap {
                // A new dispatcher lookup is made for the save, which is sent after each reply of
                // the up command. firstOrError then keeps only the first.
                commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { commandDispatcher ->
                        commandDispatcher.sendCommand(SaveConfigurationCommand())
                    }
            }
            .firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * POSTs to /rci/show/last-change and maps the reply to ShowLastChangeModel with Gson.
     */
    fun getLastChange(deviceModel: DeviceModel): Single<ShowLastChangeModel> {
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap {
            it.sendCommand(CommandBuilder(
                "", "/rci/show/last-change",
                CommandType.POST
            ))
        }.map {
            gson.fromJson(it, ShowLastChangeModel::class.java)
        }.firstOrError().composeBase()
    }

    /**
     * Sends the fail-safe command to the system configuration, passing timer to addNoTrueCommand.
     * Unlike the other writers, no configuration-save command follows.
     */
    fun disableFailSafe(deviceModel: DeviceModel?): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap {
            it.sendCommand(CommandBuilder(
                    "",
                    "/rci/system/configuration",
                    CommandType.POST
                )
                    .addCommand(CommandBuilder("fail-safe")
                        .addNoTrueCommand("timer"))
            )
        }.firstOrError().ignoreElement().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Reads the ping-check configuration and parses it into an RcPingcheckModel. singleOrError
     * fails if the stream completes empty or emits more than once.
     */
    fun getShowRcPingcheck(device: DeviceModel): Single<RcPingcheckModel> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap{
                it.sendCommand(CommandBuilder(
                    "",
                    "/rci/show/rc/ping-check",
                    CommandType.GET
                ))
            }
            .map { deviceControlManagerParser.parseRcPingcheck(it) }
            .singleOrError()
            .composeBase()
    }

    /**
     * Reads the status of one ping-check profile. The profile name is placed directly into the
     * query string.
     */
    fun getShowPingcheckProfile(
        device: DeviceModel, profileName: String
    ): Single<List<ShowPingcheckProfileModel>> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap{
                it.sendCommand(
                    CommandBuilder("", "/rci/show/ping-check?profile=$profileName", CommandType.GET))
            }
            .map {
                // The list is parsed only when "pingcheck" exists and is an array. Any other shape
                // gives an empty list instead of an error.
                if(it.has("pingcheck") && it["pingcheck"].isJsonArray)
                    gson.fromJson<List<ShowPingcheckProfileModel>>(it["pingcheck"].asJsonArray, object : TypeToken<List<ShowPingcheckProfileModel>>() {}.type)
                else
                    listOf()
            }
            .singleOrError()
            .composeBase()
    }

    /**
     * Delegates to the firmware manager, which refreshes the model from show version.
     */
    fun updateCurrentDeviceModelByShowVersion(deviceModel: DeviceModel?): Observable<DeviceModel> {
        return deviceFirmwareControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
    }


    /**
     * Delegates to the firmware manager, which loads current firmware info and updates the model
     * with it.
     */
    fun loadCurrentFirmwareAndUpdateDeviceModel(deviceModel: DeviceModel?)
                : Observable<FirmwareCurrentInfo> = deviceFirmwareControlManager.loadCurrentFirmwareAndUpdateDeviceModel(deviceModel)


    /**
     * Delegates interface loading to the interfaces manager.
     */
    fun getInterfaces(deviceModel: DeviceModel): Observable<InterfacesList> {
        return deviceInterfacesControlManager.getInterfaces(deviceModel)
    }


    /**
     * Builds a map from each top-level key of the known-host reply to that entry's MAC. Entries
     * that are not objects, or that have no "mac" field, are left out.
     */
    fun getKnownHost(deviceModel: DeviceModel?): Observable<HashMap<String, String>> {
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap {
            it.sendCommand(CommandBuilder("", "/rci/show/rc/known/host", CommandType.GET))
        }.map { json ->
            HashMap<String, String>().apply {
                for ((key, value) in json.entrySet()) {
                    // For example, "h1": {"mac": "x"} adds h1 → x, while "h2": 5 is ignored.
                    if (value.isJsonObject && value.asJsonObject.has("mac"))
                        put(key, value.asJsonObject["mac"].asString)
                }
            }
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Sets a segment's MAC access-control type and address list, then saves the configuration.
     */
    fun saveWirelessAccessControlData(
        deviceModel: DeviceModel?,
        segmentName: String,
        segmentWirelessAccessControl: SegmentWirelessAccessControlData
    ): Completable{

        // The address parameter is sent as the MAC list, or as false when the list is empty. The
        // type is converted with toParamString.
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { dispatcher ->
                dispatcher.sendCommand(
                    CommandBuilder("", "/rci/interface/$segmentName/mac/access-list", CommandType.POST)
                        .addParam("type", segmentWirelessAccessControl.type.toParamString())
                        .addParam("address", segmentWirelessAccessControl.macsList.ifEmpty { false })
                )
            }
            .flatMap { commandDispatchersPool.getDispatcher(deviceModel).flatMap { it.sendCommand(
                SaveConfigurationCommand()) } }
            .firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Reads the mDNS reflector settings, or returns a model built with (false, false) without a
     * request when the mDNS component is absent.
     */
    fun getShowRcMdnsReflector(device: DeviceModel): Single<ShowRcMdnsReflectorModel> {
        // The check relies on the model's current components, which getAllDeviceInfo updates.
        if(!device.hasComponentMdns())
            return Single.just(ShowRcMdnsReflectorModel(false, false))
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(CommandBuilder(
                    "",
                    "/rci/show/rc/mdns/reflector",
                    CommandType.GET
                ))
            }
            .map { gson.fromJson(it, ShowRcMdnsReflectorModel::class.java) }
            .singleOrError()
            .composeBase()
    }

    /**
     * Reads whether auto-registration of new hotspot clients is disabled. Gson maps the reply
     * straight into the model.
     */
    fun getShowHotspotAutoRegister(deviceModel: DeviceModel): Single<ShowRcIpHotspotAutoregisterDisableModel> {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap{
                it.sendCommand(CommandBuilder(
                    "",
                    "/rci/show/rc/ip/hotspot/auto-register",
                    CommandType.GET
                ))
            }
            .map { gson.fromJson(it, ShowRcIpHotspotAutoregisterDisableModel::class.java) }
            .singleOrError()
            .composeBase()
    }

    /**
     * Turns auto-registration on or off, then saves the configuration. The flag is inverted for
     * the disable parameter, so true sends disable=false.
     */
    fun saveHotspotAutoRegister(
        deviceModel: DeviceModel,
        isAutoRegisterNewClients: Boolean
    ): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap{
                it.sendCommand(CommandBuilder(
                    "",
                    "/rci/ip/hotspot/auto-register",
                    CommandType.POST
                ).addParam("disable", !isAutoRegisterNewClients))
            }
            .flatMap {
                commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap {
                        it.sendCommand(SaveConfigurationCommand())
                    }
            }
            .firstOrError()
            .ignoreElement()
            .composeBase()
    }

    /**
     * Asks the router to validate a candidate password for the given user, sending the name and
     * value parameters. The reply is deserialised into a PasswordValidationResult, and
     * singleOrError requires exactly one reply.
     */
    fun validateUserPassword(
        deviceModel: DeviceModel,
        userName: String,
        password: String
    ): Single<PasswordValidationResult> {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(
                    CommandBuilder("", "/rci/user/password/validate", CommandType.POST)
                        .addParam("name", userName)
                        .addParam("value", password)
                )
            }
            .map {
                val responseType = object : TypeToken<PasswordValidationResult>() {}.type
                gson.fromJson<PasswordValidationResult>(it, responseType)
            }
            .singleOrError()
            .composeBase()
    }


}
