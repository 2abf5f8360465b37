/*
 * Reads and writes the DSL uplink setup of one device by sending command trees through a
 * dispatcher from the shared pool for the injected deviceModel. The read calls fetch interface
 * statistics, line capabilities, ping-check state and the current PVC map, and parse each into
 * models. save writes in two dependent batches. firstCmd sets line-level options and rebuilds the
 * PVCs, then the PVC map is read again from the device. secondCmd uses that fresh map to configure
 * IP, IPv6, authentication, ping-check, descriptions, roles and the schedule, and ends with a
 * config save. setIpDataIface builds the per-interface IP block used by the second batch.
 */
package com.beldebex.knext.managers.connections

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.beldebex.knext.commands.CommandDispatcher
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveIpCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SavePppoeCommand
import com.beldebex.knext.commands.command.router.iFace.InterfaceIpv6Command
import com.beldebex.knext.helpers.ktExtensions.hasComponentIpv6
import com.beldebex.knext.helpers.ktExtensions.hasComponentPingCheck
import com.beldebex.knext.helpers.ktExtensions.commandBuilder.addIpv6cpParamOrRemoveCommand
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OperatingMode
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.show.iface.IFaceStatModel
import com.beldebex.knext.models.show.iface.dsl.CapabilitiesModel
import com.beldebex.knext.models.show.rc.RcPingcheckModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.InetData
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.IptvData
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.VoipData
import io.reactivex.Single
import javax.inject.Inject

/**
 * Holds no mutable state of its own, and every method acts on the single deviceModel given at
 * construction, so one instance serves one device.
 */
class DslManager @Inject constructor(
        private val deviceModel: DeviceModel,
        private val deviceControlManager: DeviceControlManager,
        private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
        private val commandDispatchersPool: ICommandDispatchersPool,
        private val gson: Gson,
) {
    companion object {
        /**
         * Name of the DSL line interface. Every line-level command targets it, and IPTV and VoIP
         * PVCs are created under it as Dsl0/PvcN.
         */
        const val DSL_INTERFACE_NAME = "Dsl0"
        const val DSL_INTERFACE_TYPE = "Dsl"

        /**
         * Allowed SNR margin range and baseline per line type: ADSL spans -10 to 10 around 0, and
         * VDSL spans 0 to 30 with baseline 8. firstCmd sends the selected margins as given and
         * does not clamp them to these bounds.
         */
        enum class SnrMarginOptions(val min: Int, val max: Int, val baseline: Int) {
            ADSL(-10, 10, 0),
            VDSL(0, 30, 8),
        }
    }

    /**
     * Takes the statistics stream for ifaceId and turns it into a Single. singleOrError fails the
     * Single if the stream completes empty or emits more than one value.
     */
    fun getStat(ifaceId: String): Single<IFaceStatModel> =
            deviceInterfacesControlManager
                    .getInterfaceStat(deviceModel, ifaceId)
                    .singleOrError()

    /**
     * Posts a show request for the capabilities of Dsl0 and parses the JSON reply into
     * CapabilitiesModel values keyed by the reply's top-level keys. A reply that does not parse as
     * that map fails the Single.
     */
    fun getCapabilities(): Single<Map<String, CapabilitiesModel>> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { it.sendCommand(CommandBuilder("", "/rci/show/interface/dsl/capabilities?name=${DSL_INTERFACE_NAME}", CommandType.POST)) }
                    .map {
                        // The anonymous TypeToken subclass keeps the generic Map type at runtime,
                        // which Gson needs to build CapabilitiesModel values instead of untyped
                        // maps.
                        gson.fromJson<Map<String, CapabilitiesModel>>(it, object : TypeToken<Map<String, CapabilitiesModel>>() {}.type)
                    }
                    .singleOrError()
                    .composeBase()

    /**
     * Delegates to DeviceControlManager for the same device, with no parsing done here.
     */
    fun getShowRcPingcheck(): Single<RcPingcheckModel> = deviceControlManager.getShowRcPingcheck(deviceModel)

    /**
     * Reads the PVC interfaces whose parent is Dsl0 as a map keyed by interface name. save calls
     * it between its two batches. secondCmd treats each key as a PVC name, its bridge as the
     * interface that carries IP settings, and its role flags as the traffic type.
     */
    fun getIpvcParent(): Single<Map<String, InterfaceIpvcModel>> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { it.sendCommand(CommandBuilder("", "/rci/interface/ipvc?parent=$DSL_INTERFACE_NAME", CommandType.GET)) }
                    .map {
                        gson.fromJson<Map<String, InterfaceIpvcModel>>(it, object : TypeToken<Map<String, InterfaceIpvcModel>>() {}.type)
                    }
                    .singleOrError()
                    .composeBase()

    /**
     * Parameters ending in OnLoad hold the state read earlier; the rest are the values to write.
     * The returned Single emits the dispatcher's response to the second batch only. The first
     * batch's response is dropped once it succeeds.
     */
    fun save(
            //SETTINGS
            up: Boolean,
            dslMode: OperatingMode.DslMode,
            description: String,
            adslAnnex: String,
            adslOpMode: String,
            vdslCarrier: String,
            vdslProfiles: List<String>,
            vdslAllProfiles: List<String>,
            vdslOpMode: String,
            gVector: Boolean,
            isNonStd: Boolean,
            bitswap: Boolean,
            sra: Boolean,
            selectedSnrMarginAdsl: Int?,
            selectedSnrMarginVdsl: Int?,
            ginp: Boolean,
            vdslUpbo: Boolean,

            ipvcParentMapOnLoad: Map<String, InterfaceIpvcModel>,
            //INET
            inetIpv4Mode: Ip.IpConfigMode,
            iptvIpv4Mode: Ip.IpConfigMode,
            voipIpv4Mode: Ip.IpConfigMode,
            isIpv6SetupSupport: Boolean,
            inetIpv6Mode: Ipv6.MODE,
            iptvIpv6Mode: Ipv6.MODE,
            voipIpv6Mode: Ipv6.MODE,
            inetData: InetData,
            iptvData: IptvData?,
            voipData: VoipData?,

            voipAdslEncapsulation: InterfaceIpvcModel.Encapsulation,
            inetIpv4Mask: String,
            iptvIpv4Mask: String,
            voipIpv4Mask: String,
            inetAdslEncapsulation: InterfaceIpvcModel.Encapsulation,

            interfacesList: InterfacesList,
            inetPingCheck: RcPingcheckModel.PingCheck,
            authIfaceOnLoad: OneInterface?,
            authIface: OneInterface?,
            authPppoeProfile: PPPoEManagerProfile?,
            clearAuthIface: Boolean,
            order: Int,

            //SCHEDULES
            selectedScheduleId: String,

            //LANS
            switchPortList: List<Switch>
    ): Single<CommandDispatcher.MultiCommandResponse> {
        // Built once before subscription, so each retry resends the same first batch instead of
        // rebuilding it.
        val cmd = firstCmd(up, dslMode, description,
                adslAnnex, adslOpMode, vdslCarrier, vdslProfiles, vdslAllProfiles, vdslOpMode, gVector, isNonStd, bitswap, sra, selectedSnrMarginAdsl, selectedSnrMarginVdsl, ginp, vdslUpbo,
                ipvcParentMapOnLoad,
                inetData, iptvData, voipData,
                inetAdslEncapsulation, voipAdslEncapsulation,
                switchPortList
        )
        // retry(3) resubscribes from getDispatcher on failure, so the first batch may be sent up
        // to four times in total. Only after it succeeds is the PVC map read again. firstCmd
        // removes non-inet PVCs and creates new numbered ones, so secondCmd must address the names
        // and bridges the device now reports rather than ipvcParentMapOnLoad.
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(cmd) }
                .retry(3)
                .flatMapSingle{ getIpvcParent() }
                .flatMap { parent ->
                    commandDispatchersPool.getDispatcher(deviceModel)
                            .flatMap {
                                // Built inside the flatMap so it uses the freshly read parent map.
                                // A retry of this step runs the lambda again and rebuilds the
                                // batch from the same map.
                                val scmd = secondCmd(description,
                                        inetIpv4Mode, iptvIpv4Mode, voipIpv4Mode,
                                        isIpv6SetupSupport,
                                        inetIpv6Mode, iptvIpv6Mode, voipIpv6Mode,
                                        inetData, iptvData, voipData, inetIpv4Mask, iptvIpv4Mask, voipIpv4Mask, interfacesList, inetPingCheck,
                                        authIfaceOnLoad, authIface, authPppoeProfile, clearAuthIface, order, selectedScheduleId,
                                        parent
                                )

                                // firstOrError below takes the first response of this send and
                                // fails if the stream ends without one.
                                it.sendCommand(scmd, true)
                            }
                            .retry(3)
                }
                .firstOrError()
                .composeBase()

    }

    /**
     * Builds the first POST batch in this order: line settings on Dsl0, removal of every non-inet
     * PVC from the loaded map, per-mode bitswap and SRA, G.vector, SNR margins, G.INP, UPBO, the
     * inet PVC, and then freshly numbered IPTV and VoIP PVCs. No IP addressing is written here;
     * that waits for the second batch.
     */
    private fun firstCmd(
            up: Boolean,
            dslMode: OperatingMode.DslMode,
            description: String,
            adslAnnex: String,
            adslOpMode: String,
            vdslCarrier: String,
            vdslProfiles: List<String>,
            vdslAllProfiles: List<String>,
            vdslOpMode: String,
            gVector: Boolean,
            isNonStd: Boolean,
            bitswap: Boolean,
            sra: Boolean,
            selectedSnrMarginAdsl : Int?,
            selectedSnrMarginVdsl : Int?,
            ginp: Boolean,
            vdslUpbo: Boolean,

            ipvcParentMapOnLoad: Map<String, InterfaceIpvcModel>,
            inetData: InetData,
            iptvData: IptvData?,
            voipData: VoipData?,

            inetAdslEncapsulation: InterfaceIpvcModel.Encapsulation,
            voipAdslEncapsulation: InterfaceIpvcModel.Encapsulation,

            switchPortList: List<Switch>

    ): MultiCommandBuilder {
        // Children are queued in the order added below. The removals of loaded non-inet PVCs are
        // queued before the new IPTV and VoIP PVCs are created.
        val commands = MultiCommandBuilder(CommandType.POST)

        //SETTINGS
        val settings = CommandBuilder(DSL_INTERFACE_NAME)

        // up is sent inverted as the no flag, so up=true yields no=false.
        settings.addCommand(CommandBuilder("up").addParam("no", !up))
        settings.addParam("description", description)
        // Clears any schedule on the line here. secondCmd sets it again at the end when
        // selectedScheduleId is not empty.
        settings.addCommand(CommandBuilder("schedule").addNoTrueParam())

        settings.addCommand(CommandBuilder("operating-mode").apply {
            // AUTO sends only mode=auto. ADSL sends the chosen mode and annex. VDSL sends its mode
            // and also adds the VDSL carrier and profile settings.
            when (dslMode) {
                OperatingMode.DslMode.AUTO -> {
                    addParam("mode", "auto")
                }

                OperatingMode.DslMode.ADSL -> {
                    addParam("mode", adslOpMode)
                    addParam("annex", adslAnnex)
                }
                OperatingMode.DslMode.VDSL -> {
                    addParam("mode", vdslOpMode)

                    // This VDSL block is added to settings, the outer Dsl0 builder, not to the
                    // operating-mode builder it is written inside. It therefore becomes a sibling
                    // of operating-mode.
                    settings.addCommand(CommandBuilder(OperatingMode.DslMode.VDSL.code).apply {
                        // An empty vdslCarrier removes the carrier setting instead of sending an
                        // empty value.
                        if (vdslCarrier.isEmpty()) addNoTrueCommand("carrier") else {
                            addParam("carrier", vdslCarrier)
                        }

                        // Every known profile is sent, each with a no flag set when it is not
                        // among the selected ones, so unselected profiles are switched off
                        // explicitly. Example: all [a, b, c] with selected [b] yields a no=true, b
                        // no=false and c no=true.
                        addParamsList("profile", vdslAllProfiles.map { profile ->
                            CommandBuilder().apply {
                                addParam("profile", profile)
                                addParam("no", !vdslProfiles.contains(profile))
                            }
                        })
                    })
                }
            }
        })

        // The settings block is wrapped under interface and queued first in the batch.
        commands.addCommand(CommandBuilder("interface").addCommand(settings))

        //IPVC
        ipvcParentMapOnLoad.filterValues { !it.isInet }.forEach { (key, v) ->
            commands
                    .addCommand(CommandBuilder("interface")
                            .addCommand(CommandBuilder(key).addNoTrueCommand("ipvc")))
        }

        //ADSL
        if (dslMode == OperatingMode.DslMode.ADSL || dslMode == OperatingMode.DslMode.AUTO) {
            // ADSL line options are sent when the mode can run ADSL, that is ADSL or AUTO. In AUTO
            // both this block and the VDSL one below go out with the same bitswap and sra values.
            commands
                    .addCommand(CommandBuilder("interface")
                            .addCommand(CommandBuilder(DSL_INTERFACE_NAME)
                                    .addCommand(CommandBuilder(OperatingMode.DslMode.ADSL.code)
                                            .apply {
                                                addParam("bitswap", bitswap)
                                                addParam("sra", sra)
                                            }))
                    )
        }

        //VDSL
        if (dslMode == OperatingMode.DslMode.VDSL || dslMode == OperatingMode.DslMode.AUTO) {
            // Sent for VDSL or AUTO, mirroring the ADSL block above but under the VDSL subcommand.
            commands
                    .addCommand(CommandBuilder("interface")
                            .addCommand(CommandBuilder(DSL_INTERFACE_NAME)
                                    .addCommand(CommandBuilder(OperatingMode.DslMode.VDSL.code).apply {
                                        addParam("bitswap", bitswap)
                                        addParam("sra", sra)
                                    }))
                    )
        }

        //GVECTOR
        commands
                .addCommand(CommandBuilder("interface")
                        .addCommand(CommandBuilder(DSL_INTERFACE_NAME)
                                .addCommand(CommandBuilder(OperatingMode.DslMode.VDSL.code)
                                        .addCommand(CommandBuilder("gvector").apply {
                                            // non-std is sent only when G.vector is enabled; when
                                            // it is disabled, only enabled=false goes out. This
                                            // block is queued whatever the line mode.
                                            addParam("enabled", gVector)
                                            if (gVector) addParam("non-std", isNonStd)
                                        })))
                )

        //SNR-MARGIN ADSL
        commands
                .addCommand(CommandBuilder("interface")
                        .addCommand(CommandBuilder(DSL_INTERFACE_NAME)
                                .addCommand(CommandBuilder(OperatingMode.DslMode.ADSL.code).apply {
                                    // A null ADSL margin removes snr-margin-offset; otherwise the
                                    // value is sent unchanged. Both margin blocks are queued
                                    // whatever the line mode, and the ADSL key is
                                    // snr-margin-offset while VDSL uses snr-margin.
                                    if (selectedSnrMarginAdsl == null) {
                                        addNoTrueCommand("snr-margin-offset")
                                    } else {
                                        addParam("snr-margin-offset", selectedSnrMarginAdsl)
                                    }
                                }))
                )

        //SNR-MARGIN VDSL
        commands
                .addCommand(CommandBuilder("interface")
                        .addCommand(CommandBuilder(DSL_INTERFACE_NAME)
                                .addCommand(CommandBuilder(OperatingMode.DslMode.VDSL.code).apply {
                                    // A null VDSL margin removes snr-margin; otherwise the value
                                    // is sent unchanged.
                                    if (selectedSnrMarginVdsl == null) {
                                        addNoTrueCommand("snr-margin")
                                    } else {
                                        addParam("snr-margin", selectedSnrMarginVdsl)
                                    }
                                }))
                )

        //GINP
        commands
                .addCommand(CommandBuilder("interface")
                        .addCommand(CommandBuilder(DSL_INTERFACE_NAME)
                                .addCommand(CommandBuilder("dsl")
                                        .addParam("ginp", ginp))))

        //UPBO
        commands
                .addCommand(CommandBuilder("interface")
                        .addCommand(CommandBuilder(DSL_INTERFACE_NAME)
                                .addCommand(CommandBuilder(OperatingMode.DslMode.VDSL.code)
                                        .addParam("upbo", vdslUpbo))))

        //INET PVC
        ipvcParentMapOnLoad.entries.firstOrNull { it.value.isInet }?.let { entry ->

            commands.addCommand(CommandBuilder("interface")
                    .addCommand(CommandBuilder(entry.key)
                            .addCommand(CommandBuilder("ipvc").apply {
                                // Only the first entry flagged isInet in the loaded map is
                                // rewritten, and it keeps its existing interface name. Values
                                // start from the ADSL set and are then overridden per mode. AUTO
                                // keeps vpi, vci and encapsulation but takes the VDSL vlan and
                                // sameVlanForAdslPvc. ADSL takes the ADSL vlan. VDSL blanks vpi,
                                // vci and encapsulation.
                                var vpi = inetData.param.vpi
                                var vci = inetData.param.vci
                                var encapsulation = inetAdslEncapsulation.code
                                val vlan: String
                                val pvcVlan: Boolean

                                when (dslMode) {
                                    OperatingMode.DslMode.AUTO -> {
                                        vlan = inetData.param.vlanVdsl
                                        pvcVlan = inetData.sameVlanForAdslPvc
                                    }
                                    OperatingMode.DslMode.ADSL -> {
                                        vci = inetData.param.vci
                                        vpi = inetData.param.vpi
                                        vlan = inetData.param.vlanAdsl
                                        encapsulation = inetAdslEncapsulation.code
                                        // In ADSL, pvc-vlan is on exactly when an ADSL vlan is
                                        // given; VDSL below forces it off.
                                        pvcVlan = inetData.param.vlanAdsl.isNotEmpty()
                                    }
                                    OperatingMode.DslMode.VDSL -> {
                                        vpi = ""
                                        vci = ""
                                        vlan = inetData.param.vlanVdsl
                                        encapsulation = ""
                                        pvcVlan = false
                                    }
                                }

                                addParam("role", "inet")
                                addParam("vpi", vpi)
                                addParam("vci", vci)
                                addParam("encapsulation", encapsulation)
                                // The inet PVC is always sent with an empty port list, unlike IPTV
                                // and VoIP, which carry their switch ports.
                                addParam("port", "")
                                addParam("vlan", vlan)
                                addParam("pvc-vlan", pvcVlan)
                            })
                    ))
        }

        //IPTV PVC
        var pvcNumber = 1
        // Each IPTV parameter set becomes its own PVC named Dsl0/PvcN, numbered from 1 in list
        // order, and pvcNumber is shared with VoIP below. Example: two IPTV entries produce Pvc1
        // and Pvc2, and VoIP then gets Pvc3; with no IPTV data, VoIP gets Pvc1.
        iptvData?.let {
            it.params.forEach { param ->
                commands.addCommand(CommandBuilder("interface")
                        .addCommand(CommandBuilder("$DSL_INTERFACE_NAME/Pvc$pvcNumber")
                                .addCommand(CommandBuilder("ipvc").apply {
                                    // Same per-mode rule as the inet PVC, except pvc-vlan is
                                    // always false and encapsulation comes from each parameter
                                    // set.
                                    var vpi = param.vpi
                                    var vci = param.vci
                                    var encapsulation = param.encapsulation.code
                                    val vlan: String
                                    when (dslMode) {
                                        OperatingMode.DslMode.AUTO -> {
                                            vlan = param.vlanVdsl
                                        }
                                        OperatingMode.DslMode.ADSL -> {
                                            vci = param.vci
                                            vpi = param.vpi
                                            vlan = param.vlanAdsl
                                            encapsulation = param.encapsulation.code
                                        }
                                        OperatingMode.DslMode.VDSL -> {
                                            vpi = ""
                                            vci = ""
                                            vlan = param.vlanVdsl
                                            encapsulation = ""
                                        }
                                    }
                                    addParam("role", "iptv")
                                    addParam("vpi", vpi)
                                    addParam("vci", vci)
                                    addParam("encapsulation", encapsulation)
                                    // Ports are taken from switch entries of type IPTV that are
                                    // used and have a non-empty port, joined by commas. For
                                    // example, used IPTV ports 1 and 3 give "1,3", and no such
                                    // entry gives an empty string.
                                    addParam("port", switchPortList.filter { s -> s.type == Switch.TYPE.IPTV && s.isUsed && s.port.isNotEmpty() }.joinToString (",") { s -> s.port })
                                    addParam("vlan", vlan)
                                    addParam("pvc-vlan", false)
                                })))
                // Incremented after each IPTV PVC so the next one, or VoIP, takes the following
                // number.
                pvcNumber++
            }
        }

        //VOIP
        voipData?.let {
            // VoIP takes the number left by the IPTV loop. In ADSL and AUTO its encapsulation
            // comes from voipAdslEncapsulation rather than from voipData.
            commands.addCommand(CommandBuilder("interface")
                    .addCommand(CommandBuilder("$DSL_INTERFACE_NAME/Pvc$pvcNumber")
                            .addCommand(CommandBuilder("ipvc").apply {
                                var vpi = voipData.param.vpi
                                var vci = voipData.param.vci
                                var encapsulation = voipAdslEncapsulation.code
                                val vlan: String
                                when (dslMode) {
                                    OperatingMode.DslMode.AUTO -> {
                                        vlan = voipData.param.vlanVdsl
                                    }
                                    OperatingMode.DslMode.ADSL -> {
                                        vci = voipData.param.vci
                                        vpi = voipData.param.vpi
                                        vlan = voipData.param.vlanAdsl
                                        encapsulation = voipAdslEncapsulation.code
                                    }
                                    OperatingMode.DslMode.VDSL -> {
                                        vpi = ""
                                        vci = ""
                                        vlan = voipData.param.vlanVdsl
                                        encapsulation = ""
                                    }
                                }
                                addParam("role", "voip")
                                addParam("vpi", vpi)
                                addParam("vci", vci)
                                addParam("encapsulation", encapsulation)
                                // Port list built as for IPTV, but from used VOIP switch entries.
                                addParam("port", switchPortList.filter { s -> s.type == Switch.TYPE.VOIP && s.isUsed && s.port.isNotEmpty() }.joinToString (",") { s -> s.port })
                                addParam("vlan", vlan)
                                addParam("pvc-vlan", false)
                            })))
        }

        return commands
    }

    /**
     * Builds the second POST batch from the PVC map read after the first batch. It covers an
     * optional authentication interface or PPPoE profile, IP and IPv6 per carrying interface, inet
     * route order and MAP-T, descriptions, bridge roles, ping-check and the line schedule, ending
     * with a config save command. authIfaceId tracks which interface carries internet traffic and
     * is the target of the ping-check section.
     */
    private fun secondCmd(
            description: String,
            inetIpv4Mode: Ip.IpConfigMode,
            iptvIpv4Mode: Ip.IpConfigMode,
            voipIpv4Mode: Ip.IpConfigMode,

            isIpv6SetupSupport: Boolean,
            inetIpv6Mode: Ipv6.MODE,
            iptvIpv6Mode: Ipv6.MODE,
            voipIpv6Mode: Ipv6.MODE,

            inetData: InetData,
            iptvData: IptvData?,
            voipData: VoipData?,

            inetIpv4Mask: String,
            iptvIpv4Mask: String,
            voipIpv4Mask: String,

            interfacesList: InterfacesList,
            inetPingCheck: RcPingcheckModel.PingCheck,
            authIfaceOnLoad: OneInterface?,
            authIface: OneInterface?,
            authPppoeProfile: PPPoEManagerProfile?,
            clearAuthIface: Boolean,
            order: Int,

            selectedScheduleId: String,
            ipvcParent: Map<String, InterfaceIpvcModel>
    ): MultiCommandBuilder {
        val commands = MultiCommandBuilder(CommandType.POST)

        //PREPARE AUTH
        var authIfaceId: String? = ipvcParent.entries.firstOrNull { it.value.isInet }?.let {
            // Starts as the bridge of the first inet PVC, or the PVC itself when it has no bridge.
            // The !! makes a map without any isInet entry throw here, so the device must report an
            // inet PVC after the first batch.
            if (!it.value.bridge.isNullOrEmpty()) it.value.bridge else it.key
        }!!
        // When true, setIpDataIface skips the static DNS list on the PVC interfaces, because the
        // authentication interface branch writes those servers itself. Only that branch sets it.
        var isOnlyPppoeAuthType = false
        // set when an auth interface or a PPPoE profile carries the internet connection
        var isAuthConfigured = false

        // An interface configured on load is disconnected with a no flag when none is chosen now
        // or clearing is requested. An old interface without a name is skipped.
        authIfaceOnLoad?.let { oldIface ->
            if (authIface == null || clearAuthIface) {
                oldIface.interfaceName?.let {
                    commands.addCommand(CommandBuilder("interface")
                            .addCommand(CommandBuilder(it)
                                    .addCommand(CommandBuilder("connect")
                                            .addNoTrueParam())))
                }
            }
        }

        // A chosen authentication interface is brought up with the inet role and connected via
        // authIfaceId, the carrying DSL interface computed above.
        if (authIface != null) {
            val auth = authIface

            commands.addCommand(CommandBuilder("interface")
                    .addCommand(CommandBuilder(auth.interfaceName).apply {
                        addParam("up", true)
                        addParam("role", "inet")
                        addParam("description", description)

                        addCommand(CommandBuilder("connect").apply {
                            addParam("enabled", true)
                            addParam("via", authIfaceId)
                        })

                        addCommand(CommandBuilder("ip").apply {
                            // The name-server list starts with a reset entry, then re-adds each
                            // non-empty address unless inet IPv4 is DISABLED.
                            addParamsList("name-server", mutableListOf<CommandBuilder>().apply {
                                add(CommandBuilder().addNoTrueParam())

                                if (inetIpv4Mode != Ip.IpConfigMode.DISABLED) {
                                    inetData.ipv4Data.dnsList.filter { s -> s.isNotEmpty() }.forEach { dnsAddress ->
                                        add(CommandBuilder().addParam("name-server", dnsAddress))
                                    }
                                }
                            })

                            // An order of -1 or lower sends no global command; any value from 0 up
                            // enables global with that order.
                            if (order > -1) {
                                this.addCommand(CommandBuilder("global").apply {
                                    addParam("enabled", true)
                                    addParam("order", order)
                                })
                            }
                        })

                        addCommand(CommandBuilder("ipcp").apply {
                            // ignoreDnsV4 switches off name servers taken over IPCP; otherwise the
                            // opposite form of the name-servers command is sent.
                            if (inetData.ipv4Data.ignoreDnsV4) {
                                this.addNoTrueCommand("name-servers")
                            } else {
                                this.addNoFalseCommand("name-servers")
                            }
                        })

                        // The automatic IPv6 block is written only on devices with the IPv6
                        // component when isIpv6SetupSupport is false. Address and prefix follow
                        // enableIpv6, and IPv6 name servers are also off when IPv4 DNS is ignored.
                        if (deviceModel.hasComponentIpv6() && !isIpv6SetupSupport) {
                            this.addCommand(CommandBuilder("ipv6").apply {
                                this.addCommand(CommandBuilder("address")
                                        .apply {
                                            addParam("auto", true)
                                            addParam("no", !inetData.enableIpv6)
                                        })
                                this.addCommand(CommandBuilder("prefix")
                                        .apply {
                                            addParam("auto", true)
                                            addParam("no", !inetData.enableIpv6)
                                        })
                                this.addCommand(CommandBuilder("name-servers")
                                        .apply {
                                            addParam("auto", true)
                                            addParam("no", inetData.ipv4Data.ignoreDnsV4 || !inetData.enableIpv6)
                                        })
                            })

                            // Passes AUTOMATIC to the shared extension when enableIpv6 is set, and
                            // DISABLED otherwise.
                            addIpv6cpParamOrRemoveCommand(
                                    true,
                                    if (inetData.enableIpv6) Ipv6.MODE.AUTOMATIC else Ipv6.MODE.DISABLED
                            )
                        }

                    }))

            // From here on the authentication interface, not the PVC, is treated as the internet
            // interface, so ping-check is bound to it.
            authIfaceId = auth.interfaceName
            isOnlyPppoeAuthType = true
            isAuthConfigured = true
        } else {
            // Without an interface, a PPPoE profile is saved instead. Its via is set in place on
            // the passed object to the carrying DSL interface. Both the PPPoE and IP parts are
            // then written under the profile name, each with the global order when order is above
            // -1.
            authPppoeProfile?.let { profile ->
                commands
                        .addCommand(CommandBuilder("interface")
                                .addCommand(
                                        SavePppoeCommand(
                                                profile.apply { via = OneInterface(authIfaceId!!) }
                                        ).apply {
                                            setCommandName(profile.name)
                                            addCommand(CommandBuilder("ip").apply {
                                                if (order > -1) {
                                                    this.addCommand(CommandBuilder("global").apply {
                                                        addParam("enabled", true)
                                                        addParam("order", order)
                                                    })
                                                }
                                            })
                                        }))

                commands
                        .addCommand(CommandBuilder("interface")
                                .addCommand(
                                        SaveIpCommand(
                                                profile = profile
                                        ).apply {
                                            setCommandName(profile.name)
                                            addCommand(CommandBuilder("ip").apply {
                                                if (order > -1) {
                                                    this.addCommand(CommandBuilder("global").apply {
                                                        addParam("enabled", true)
                                                        addParam("order", order)
                                                    })
                                                }
                                            })
                                        }))

                // Ping-check then targets the profile's interface. isOnlyPppoeAuthType stays
                // false, so the PVC interface still receives its own DNS list.
                authIfaceId = profile.name
                isOnlyPppoeAuthType = false
                isAuthConfigured = true
            }
        }

        // pvcToRoleMap maps bridge to role for non-inet bridged PVCs. fixedNames collects every
        // PVC and bridge name for the description step. configuredIfaces stops a bridge shared by
        // several PVCs from getting its IP block twice.
        val pvcToRoleMap = mutableMapOf<String, String>()
        val fixedNames = mutableListOf<String>()
        val configuredIfaces = mutableListOf<String>()
        ipvcParent.forEach { (parent, it) ->
            fixedNames.add(parent)
            if (!it.bridge.isNullOrEmpty()) fixedNames.add(it.bridge!!)
            // role!! requires every bridged non-inet PVC to report a role, or this line throws.
            if (!it.bridge.isNullOrEmpty() && !it.isInet) pvcToRoleMap[it.bridge!!] = it.role!!

            // IP settings go on the bridge when the PVC has one, otherwise on the PVC itself.
            val ifaceName = if (!it.bridge.isNullOrEmpty()) it.bridge!! else parent
            if (!configuredIfaces.contains(ifaceName)) {
                // Each value below is picked by traffic type. IPTV and VoIP take their own data,
                // or empty values when that data is null, and any other PVC is treated as inet.
                val ipMode = when {
                    it.isIptv -> iptvIpv4Mode
                    it.isVoip -> voipIpv4Mode
                    else -> inetIpv4Mode
                }

                val ipAddress = when {
                    it.isIptv -> iptvData?.ipv4Data?.address ?: ""
                    it.isVoip -> voipData?.ipv4Data?.address ?: ""
                    else -> inetData.ipv4Data.address
                }

                val mask = when {
                    it.isIptv -> iptvIpv4Mask
                    it.isVoip -> voipIpv4Mask
                    else -> inetIpv4Mask
                }

                val gateway = when {
                    it.isIptv -> iptvData?.ipv4Data?.defaultGateway ?: ""
                    it.isVoip -> voipData?.ipv4Data?.defaultGateway ?: ""
                    else -> inetData.ipv4Data.defaultGateway
                }

                // Only inet uses the user MTU. A blank inet MTU and every other role fall back to
                // 1500.
                val mtu = when {
                    it.isInet -> if (inetData.mtu.isNotBlank()) inetData.mtu else "1500"
                    else -> "1500"
                }

                // DNS ignoring, hostname, the static DNS list and IPv6 enabling apply only to
                // inet; other roles get false, empty or an empty list.
                val ignoreDnsV4 = when {
                    it.isInet -> inetData.ipv4Data.ignoreDnsV4
                    else -> false
                }

                val hostname = when {
                    it.isInet -> inetData.hostName
                    else -> ""
                }

                val dnsSet = when {
                    it.isInet -> inetData.ipv4Data.dnsList
                    else -> emptyList()
                }

                val enableIpv6 = when {
                    it.isInet -> inetData.enableIpv6
                    else -> false
                }

                // dnsSet receives isOnlyPppoeAuthType, not a DNS value; the addresses travel in
                // dnsList.
                commands.addCommand(setIpDataIface(
                        inetInterfaceId = ifaceName,
                        configMode = ipMode,
                        ipAddress = ipAddress,
                        ipMask = mask,
                        ipDefGateway = gateway,
                        mtu = mtu,
                        ignoreDns = ignoreDnsV4,
                        hostName = hostname,
                        dnsSet = isOnlyPppoeAuthType,
                        dnsList = dnsSet,
                        enableIpv6 = enableIpv6,
                        isIpv6SetupSupport = isIpv6SetupSupport
                ))

                // With isIpv6SetupSupport, an InterfaceIpv6Command is added using the role's IPv6
                // data and mode. Null IPTV or VoIP data adds nothing.
                if (isIpv6SetupSupport) {
                    val ipv6Data = when {
                        it.isIptv -> iptvData?.ipv6Data
                        it.isVoip -> voipData?.ipv6Data
                        else -> inetData.ipv6Data
                    }

                    ipv6Data?.let { data ->
                        commands.addCommand(InterfaceIpv6Command(
                                isInet = it.isInet,
                                iFace = ifaceName,
                                ipv6Mode = when {
                                    it.isIptv -> iptvIpv6Mode
                                    it.isVoip -> voipIpv6Mode
                                    else -> inetIpv6Mode
                                },
                                ipv6Param = data
                        ))
                    }
                }


                // Marked after configuring, so a later PVC sharing this bridge skips the IP block
                // but still runs the inet step below.
                configuredIfaces.add(ifaceName)
            }

            //INET global order and MAP-T interface
            if (it.isInet) {
                // An ip command is always queued for the inet interface. It carries global order
                // only when no authentication interface or profile was set up and order is above
                // -1; otherwise the order was already written on the authentication side.
                commands
                        .addCommand(CommandBuilder("interface")
                                .addCommand(CommandBuilder(ifaceName)
                                        .addCommand(CommandBuilder("ip").apply {
                                            if (!isAuthConfigured && order > -1) {
                                                this.addCommand(CommandBuilder("global").apply {
                                                    addParam("enabled", true)
                                                    addParam("order", order)
                                                })
                                            }
                                        })
                                ))
                // MAP-T presence is detected by an interface named ifaceName/MapT0 in the loaded
                // list.
                val isMapTExists = interfacesList.interfacesList.find { iface -> iface.interfaceName == "$ifaceName/MapT0" } != null

                // drop an existing MAP-T interface when it is turned off, create it when it is turned on
                if (isMapTExists && (!inetData.useMapt || !inetData.enableIpv6) ||
                        deviceModel.hasComponentIpv6() && inetData.useMapt && inetData.enableIpv6 && !isIpv6SetupSupport) {
                    // The condition groups as (exists and off) or (IPv6 component, MAP-T on, IPv6
                    // on and no isIpv6SetupSupport), since && binds tighter than ||. The no flag
                    // is true when MAP-T or IPv6 is off. Example: an existing MAP-T with useMapt
                    // false sends no=true and removes it, while both flags on sends no=false. With
                    // isIpv6SetupSupport and MAP-T on, nothing is sent.
                    commands.addCommand(CommandBuilder("interface").apply {
                        addParam("name", "$ifaceName/MapT0")
                        addParam("no", !inetData.useMapt || !inetData.enableIpv6)
                    })
                }

            }
        }

        //PVC description
        fixedNames.distinct().forEach {
            // distinct drops repeated bridge names, so each interface gets the description once.
            commands
                    .addCommand(CommandBuilder("interface")
                            .addCommand(CommandBuilder(it).addParam("description", description)))
        }

        //IPVC role
        pvcToRoleMap.forEach { (key, value) ->
            commands
                    .addCommand(CommandBuilder("interface")
                            .addCommand(CommandBuilder(key).addParam("role", value)))
        }

        //INTERNET PING CHECK
        if (deviceModel.hasComponentPingCheck()) {
            // Profile currently bound to authIfaceId, which by now names the authentication
            // interface, the PPPoE profile or the carrying DSL interface. It is null when that
            // interface is absent from the loaded list or has no profile.
            val interfacePingCheckProfile = interfacesList.interfacesList.firstOrNull { it.interfaceName == authIfaceId }?.pingCheck?.profile

            //disable
            if (inetPingCheck == RcPingcheckModel.PingCheck.NONE) {
                // NONE unbinds any profile from the interface.
                commands.addCommand(CommandBuilder("interface").addCommand(CommandBuilder(authIfaceId!!).addCommand(CommandBuilder("ping-check").addNoTrueCommand("profile"))))
            }

            // For NONE and DEFAULT, the previously bound profile is deleted unless another
            // interface still uses it. Example: profile P bound only to this interface is deleted,
            // but if a second interface also names P, it is kept.
            if (inetPingCheck == RcPingcheckModel.PingCheck.NONE || inetPingCheck == RcPingcheckModel.PingCheck.DEFAULT) {
                val currentPingCheckProfileName = interfacePingCheckProfile

                if (!currentPingCheckProfileName.isNullOrEmpty()) {
                    //check whether another interface uses the same profile
                    val isShared = interfacesList.interfacesList.find { it.interfaceName != authIfaceId && it.pingCheck?.profile == currentPingCheckProfileName } != null

                    //if we have one iface and need to switch to other profile
                    if (!isShared) {
                        commands.addCommand(CommandBuilder("ping-check")
                                .addCommand(CommandBuilder("profile")
                                        .addNoTrueCommand(currentPingCheckProfileName)))
                    }
                }
            }

            if (inetPingCheck == RcPingcheckModel.PingCheck.DEFAULT) {
                // DEFAULT binds the interface to the default profile code, after any removal of
                // the old profile above.
                commands.addCommand(CommandBuilder("interface")
                        .addCommand(CommandBuilder(authIfaceId!!).addCommand(CommandBuilder("ping-check").addParam("profile", RcPingcheckModel.PingCheck.DEFAULT.code))))
                //enable
            } else if (inetPingCheck != RcPingcheckModel.PingCheck.NONE) {
                // Other modes reuse the bound profile, or name a new one from authIfaceId. The
                // settings below are written into that profile, so any other interface bound to
                // the same profile sees them too.
                val currentPingCheckProfileName = interfacePingCheckProfile ?: "_WEBADMIN_$authIfaceId"

                commands.addCommand(CommandBuilder("ping-check").apply {
                    addCommand(CommandBuilder("profile").apply {
                        addCommand(CommandBuilder(currentPingCheckProfileName).apply {
                            addParams("host", inetData.pingCheckAddress)
                            // Intervals and fail counts that do not parse as Int fall back to 5
                            // and 3. For example, interval "abc" sends 5 seconds.
                            addCommand(CommandBuilder("update-interval")
                                    .addParam("seconds", inetData.pingCheckInterval.toIntOrNull() ?: 5))
                            addParam("mode", inetPingCheck.code)
                            addCommand(CommandBuilder("max-fails")
                                    .addParam("count", inetData.pingCheckFails.toIntOrNull() ?: 3))

                            if (inetPingCheck == RcPingcheckModel.PingCheck.TCP) {
                                // For TCP, the port is sent only when pingCheckPort parses as an
                                // Int.
                                inetData.pingCheckPort.toIntOrNull()?.let { addParam("port", it) }
                            }
                        })
                    })
                })

                // After the profile is written, it is bound to the interface.
                commands
                        .addCommand(CommandBuilder("interface")
                                .addCommand(CommandBuilder(authIfaceId!!).apply {
                                    addCommand(CommandBuilder("ping-check").addParam("profile", currentPingCheckProfileName))
                                }))
            }
        }

        //SCHEDULES
        if (selectedScheduleId.isNotEmpty()) {
            // A selected schedule is set on Dsl0, which firstCmd cleared earlier; an empty id
            // removes it again.
            commands.addCommand(CommandBuilder("interface")
                    .addCommand(CommandBuilder(DSL_INTERFACE_NAME).addParam("schedule", selectedScheduleId)))
        } else {
            commands.addCommand(CommandBuilder("interface")
                    .addCommand(CommandBuilder(DSL_INTERFACE_NAME).addNoTrueCommand("schedule")))
        }

        //SAVE
        commands.addCommand(SystemConfigSaveCommand())

        // Returned with SystemConfigSaveCommand as its final child, after every setting of both
        // sections.
        return commands
    }

    /**
     * Builds the IP block for one interface under interface inetInterfaceId: addressing, gateway,
     * static DNS, MTU, DHCP client options, TCP MSS and, when applicable, automatic IPv6. Each
     * setting is either sent or explicitly removed, so values left from earlier configuration are
     * cleared.
     */
    private fun setIpDataIface(
            inetInterfaceId: String,
            configMode: Ip.IpConfigMode,
            ipAddress: String,
            ipMask: String,
            ipDefGateway: String,
            mtu: String,
            ignoreDns: Boolean,
            hostName: String,
            dnsSet: Boolean,
            dnsList: List<String>,
            enableIpv6: Boolean,
            isIpv6SetupSupport: Boolean
    ): CommandBuilder {
        val command = CommandBuilder("interface").addCommand(CommandBuilder(inetInterfaceId).apply {
            //IP settings
            addCommand(CommandBuilder("ip").apply {
                //static conf
                if (configMode == Ip.IpConfigMode.STATIC && ipAddress.isNotEmpty() && ipMask.isNotEmpty()) {
                    // Reached only in STATIC mode with both address and mask set; this also
                    // removes dhcp. STATIC with an empty mask falls to the else branch.
                    addCommand(CommandBuilder("address").apply {
                        addNoTrueCommand("dhcp")
                        addParam("address", ipAddress)
                        addParam("mask", ipMask)
                    })

                    // An empty gateway removes the default gateway rather than sending an empty
                    // one.
                    if (ipDefGateway.isNotEmpty()) {
                        addParam("gateway", ipDefGateway)
                    } else {
                        addNoTrueCommand("gateway")
                    }
                } else {
                    // Non-static modes remove any static address and set dhcp only for AUTO.
                    // Example: DISABLED, or STATIC without a mask, sends dhcp=false. The gateway
                    // is always dropped here.
                    addCommand(CommandBuilder("address").apply {
                        addNoTrueParam()
                        addParam("dhcp", configMode == Ip.IpConfigMode.AUTO)
                    })
                    addNoTrueCommand("gateway")
                }

                // The list opens with a reset entry. Static servers are added only when the mode
                // is not DISABLED and dnsSet is false.
                addParamsList("name-server", mutableListOf<CommandBuilder>().apply {
                    add(CommandBuilder("name-servers").addNoTrueParam())
                    if (configMode != Ip.IpConfigMode.DISABLED && !dnsSet) {
                        dnsList.filter { s -> s.isNotEmpty() }.forEach { dnsAddress ->
                            add(CommandBuilder().addParam("name-server", dnsAddress))
                        }
                    }
                })

                //mtu
                if (configMode != Ip.IpConfigMode.DISABLED && mtu.isNotEmpty()) {
                    // MTU is removed instead when the mode is DISABLED or mtu is empty.
                    addParam("mtu", mtu)
                } else {
                    addNoTrueCommand("mtu")
                }

                addCommand(CommandBuilder("dhcp").addCommand(CommandBuilder("client").apply {
                    // ignoreDns turns off name servers learned via DHCP. The hostname follows the
                    // same DISABLED and empty rule as the MTU.
                    if (ignoreDns) {
                        addNoTrueCommand("name-servers")
                    } else {
                        addNoFalseCommand("name-servers")
                    }

                    if (configMode != Ip.IpConfigMode.DISABLED && hostName.isNotEmpty()) {
                        addParam("hostname", hostName)
                    } else {
                        addNoTrueCommand("hostname")
                    }
                }))

                // For any mode other than DISABLED, MSS adjustment is switched off.
                if (configMode != Ip.IpConfigMode.DISABLED) {
                    addCommand(CommandBuilder("tcp").apply {
                        addNoTrueCommand("adjust-mss")
                    })
                }
            })

            // Same automatic IPv6 rule as for the authentication interface: only with the IPv6
            // component and without isIpv6SetupSupport. The caller passes enableIpv6 false for
            // non-inet roles, so those interfaces get IPv6 address, prefix and name servers
            // switched off.
            if (deviceModel.hasComponentIpv6() && !isIpv6SetupSupport) {
                this.addCommand(CommandBuilder("ipv6").apply {
                    this.addCommand(CommandBuilder("address")
                            .apply {
                                addParam("auto", true)
                                addParam("no", !enableIpv6)
                            })
                    this.addCommand(CommandBuilder("prefix")
                            .apply {
                                addParam("auto", true)
                                addParam("no", !enableIpv6)
                            })
                    this.addCommand(CommandBuilder("name-servers")
                            .apply {
                                addParam("auto", true)
                                addParam("no", ignoreDns || !enableIpv6)
                            })
                })
            }
        })

        return command
    }
}
