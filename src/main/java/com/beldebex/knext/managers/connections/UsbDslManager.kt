/*
 * Reads and writes the settings of the UsbDsl0 interface on a device by turning screen data into
 * batched RCI commands. Each batch goes through a dispatcher that the pool returns for the
 * injected device. The read methods send GET or POST requests to RCI paths filtered by the UsbDsl0
 * parent and parse the JSON into maps whose keys are later used as interface names. save sends two
 * POST batches in order: firstCmd sets the line mode, the IPoE roots and the PVC channels, then
 * the PVC list is read again and secondCmd sets IP, authentication, MAP-T, ping-check and schedule
 * against those fresh names. setIpDataIface builds the IP block that both secondCmd and
 * clearSettings use, and clearSettings resets the interface in a single batch.
 */
package com.beldebex.knext.managers.connections

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.commands.CommandDispatcher
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveIpCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SavePppoeCommand
import com.beldebex.knext.helpers.ktExtensions.hasComponentIpv6
import com.beldebex.knext.helpers.ktExtensions.hasComponentPingCheck
import com.beldebex.knext.helpers.ktExtensions.ifNullOrEmptyReturnDefault
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getNextFreeIfaceId
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipoe
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OperatingMode
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.show.ShowPingcheckProfileModel
import com.beldebex.knext.models.show.iface.dsl.CapabilitiesModel
import com.beldebex.knext.models.show.rc.RcPingcheckModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.InetData
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.IptvData
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.VoipData
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Every request goes through a dispatcher that commandDispatchersPool returns for deviceModel. The
 * hasComponentIpv6 and hasComponentPingCheck checks are also called on deviceModel, so one
 * instance always works against one device.
 */
class UsbDslManager @Inject constructor(
    private val deviceModel: DeviceModel,
    private val deviceControlManager: DeviceControlManager,
    private val commandDispatchersPool: ICommandDispatchersPool,
    private val gson: Gson,
) {

    companion object{
        /**
         * This name is the command node for the interface and the parent filter in the ipvc and
         * ipoe queries. Sub-interface names are built from it, such as UsbDsl0/Pvc1 or
         * UsbDsl0/Vlan10.
         */
        const val USB_DSL_INTERFACE_NAME = "UsbDsl0"
        const val USB_DSL_INTERFACE_TYPE = "UsbDsl"
    }

    /**
     * Delegates to deviceControlManager for the same deviceModel and parses nothing itself.
     */
    fun getShowPingcheckProfile(profileName: String): Single<List<ShowPingcheckProfileModel>> {
        return deviceControlManager.getShowPingcheckProfile(deviceModel, profileName)
    }

    /**
     * Loads the PVC sub-interfaces whose parent is UsbDsl0. The keys are later used as interface
     * names, and the values tell the inet, iptv and voip roles apart. singleOrError fails the
     * Single if the dispatcher stream emits no response or more than one. save calls this again
     * after its first batch, so it sees the names as they exist at that point.
     */
    fun getIpvcParent(): Single<Map<String, InterfaceIpvcModel>> {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                // The command name is empty because the URL already holds the full path, and the
                // query string does the filtering.
                it.sendCommand(CommandBuilder("", "/rci/interface/ipvc?parent=${USB_DSL_INTERFACE_NAME}", CommandType.GET))
            }.map {
                // An anonymous TypeToken subclass keeps the generic map type at runtime, so Gson
                // builds InterfaceIpvcModel values rather than plain maps.
                gson.fromJson<Map<String, InterfaceIpvcModel>>(it, object : TypeToken<Map<String, InterfaceIpvcModel>>() {}.type)
            }.singleOrError()
            .composeBase()
    }

    /**
     * Unlike the other reads, the capabilities request is sent as POST. Its response is parsed the
     * same way, into a map keyed as in the JSON.
     */
    fun getCapabilities(): Single<Map<String, CapabilitiesModel>> {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(CommandBuilder("", "/rci/show/interface/dsl/capabilities?name=${USB_DSL_INTERFACE_NAME}", CommandType.POST))
            }.map {
                gson.fromJson<Map<String, CapabilitiesModel>>(it, object : TypeToken<Map<String, CapabilitiesModel>>() {}.type)
            }.singleOrError()
            .composeBase()
    }

    /**
     * Delegates to deviceControlManager and returns the ping-check settings for deviceModel.
     */
    fun getShowRcPingcheck(): Single<RcPingcheckModel> {
        return deviceControlManager.getShowRcPingcheck(deviceModel)
    }

    /**
     * Returns the IPoE entries under UsbDsl0. save and clearSettings take this map to blank or
     * rebuild IPoE settings when the DSL mode is VDSL or AUTO.
     */
    fun getIpoe(): Single<Map<String, Ipoe>> {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(CommandBuilder("", "/rci/interface/ipoe?parent=${USB_DSL_INTERFACE_NAME}", CommandType.GET))
            }.map {
                gson.fromJson<Map<String, Ipoe>>(it, object : TypeToken<Map<String, Ipoe>>() {}.type)
            }.singleOrError()
            .composeBase()
    }


    /**
     * Applies the whole screen state in two batches. The first batch is built eagerly, before
     * anything subscribes, from the values loaded with the screen. The second batch is built only
     * after the first succeeds and the ipvc list is fetched again. This matters because firstCmd
     * can create a PVC under a new name, and secondCmd must address the inet interface as it then
     * exists. The returned Single carries the response to the second batch.
     */
    fun save(
        up: Boolean,
        dslMode: OperatingMode.DslMode,
        description: String,
        adslAnnex: String,
        adslOpMode: String,
        vdslProfiles: List<String>,
        vdslAllProfiles: List<String>,
        vdslOpMode: String,
        ipvcParentMapOnLoad: Map<String, InterfaceIpvcModel>,
        inetConfigMode: Ip.IpConfigMode,
        inetData: InetData,
        iptvData: IptvData?,
        voipData: VoipData?,
        voipAdslEncapsulation: InterfaceIpvcModel.Encapsulation,
        inetIpv4Mask: String,
        inetAdslEncapsulation: InterfaceIpvcModel.Encapsulation,
        interfacesList: InterfacesList,
        inetPingCheck: RcPingcheckModel.PingCheck,
        authIfaceOnLoad: OneInterface?,
        authIface: OneInterface?,
        authPppoeProfile: PPPoEManagerProfile?,
        clearAuthIface: Boolean,
        order: Int,
        selectedScheduleId: String,
        switchPortList: List<Switch>,
        wasDslMode: OperatingMode.DslMode,
        ipoe: Map<String, Ipoe>?,
    ): Single<CommandDispatcher.MultiCommandResponse> {

        val editFirst: MultiCommandBuilder = firstCmd(
            up,
            dslMode,
            description,
            adslAnnex,
            adslOpMode,
            vdslProfiles,
            vdslAllProfiles,
            vdslOpMode,
            ipvcParentMapOnLoad,
            inetData,
            iptvData,
            voipData,
            inetAdslEncapsulation,
            voipAdslEncapsulation,
            switchPortList,
            wasDslMode,
            ipoe,
            interfacesList
        )

        // build() is called here only to log the first batch; the builder itself is what gets
        // sent.
        LogHelper.d("SaveSend1: ${editFirst.build().command}")
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(editFirst)
            }
            .retry(3)
            .flatMapSingle {
                // Each response to the first batch triggers a fresh read of the UsbDsl0 ipvc list,
                // and that result becomes inetIpvcParentOnSaveMap for secondCmd.
                getIpvcParent()
            }
            .flatMap { inetIpvcParentOnSaveMap ->
                commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap {
                        // The second batch is assembled inside the subscription, so each retry
                        // rebuilds it from the same reloaded map. secondCmd throws while building
                        // if that map has no inet entry.
                        val editSecond = secondCmd(
                            description,
                            inetData,
                            interfacesList,
                            inetPingCheck,
                            authIfaceOnLoad,
                            authIface,
                            authPppoeProfile,
                            clearAuthIface,
                            order,
                            selectedScheduleId,
                            inetIpvcParentOnSaveMap,
                            inetConfigMode,
                            inetIpv4Mask
                        )
                        LogHelper.d("SaveSend2: ${editSecond.build().command}")
                        it.sendCommand(editSecond)
                    }
                    .retry(3)
            }
            .firstOrError()
            .composeBase()
    }

    /**
     * Builds the first POST batch in this order: line state and operating mode of UsbDsl0, OLR
     * cleared, IPoE entries blanked or rebuilt for VDSL, non-inet PVCs removed, PVCs recreated for
     * ADSL or AUTO, and IP settings of the loaded inet interface cleared. Commands follow the
     * order in which they are added, so wipes precede rebuilds on the same names. oldMode is the
     * mode loaded with the screen and decides whether old IPoE settings are dropped.
     */
    private fun firstCmd(
        internetEnabled: Boolean,
        selectedMode: OperatingMode.DslMode,
        selectedModeDescription: String,
        adslModulation: String,
        adslVariant: String,
        vdslProfiles: List<String>,
        allVdslProfiles: List<String>,
        vdslVariant: String,
        inetIpvcParentOnLoadMap: Map<String, InterfaceIpvcModel>,
        inetData: InetData,
        iptvData: IptvData?,
        voipData: VoipData?,
        adslInetEncapsulation: InterfaceIpvcModel.Encapsulation,
        adslVoipEncapsulation: InterfaceIpvcModel.Encapsulation,
        switchPortList: List<Switch>,
        oldMode: OperatingMode.DslMode,
        nowIpoeList: Map<String, Ipoe>?,
        oldIfaceList: InterfacesList
    ): MultiCommandBuilder {

        val editFirst = MultiCommandBuilder(CommandType.POST)
        val iface =
            CommandBuilder("interface").addCommand(CommandBuilder(USB_DSL_INTERFACE_NAME).apply usbDsl@{
                // The up command carries no=!internetEnabled, so turning the connection off still
                // sends up, with no=true.
                addCommand(CommandBuilder("up").addParam("no", !internetEnabled))
                addParam("description", selectedModeDescription)
                // The schedule is always cleared here. secondCmd ends by setting it again when a
                // schedule id is chosen.
                addCommand(CommandBuilder("schedule").addNoTrueParam())
                // operatingMode is built completely before it is attached. Any VDSL profile
                // command is added to the parent through this@usbDsl during that build, so under
                // UsbDsl0 the vdsl command lands before operating-mode.
                val operatingMode = CommandBuilder("operating-mode").apply {
                    when (selectedMode) {
                        OperatingMode.DslMode.AUTO -> {
                            addParam("mode", "auto")
                        }
                        OperatingMode.DslMode.VDSL -> {
                            // In VDSL mode every known profile is sent, and each one is flagged no
                            // unless it is selected. For example, with allVdslProfiles [a, b, c]
                            // and vdslProfiles [b], a and c get no=true and b gets no=false.
                            addParam("mode", vdslVariant)
                            this@usbDsl.addCommand(
                                CommandBuilder(OperatingMode.DslMode.VDSL.code).addParamsList(
                                    "profile", allVdslProfiles.map {
                                        CommandBuilder().apply {
                                            addParam("profile", it)
                                            addParam("no", !vdslProfiles.contains(it))
                                        }
                                    }
                                )
                            )
                        }
                        OperatingMode.DslMode.ADSL -> {
                            // ADSL sends both the mode variant and the annex, while AUTO sends
                            // only mode=auto.
                            addParam("mode", adslVariant)
                            addParam("annex", adslModulation)
                        }
                    }
                }
                    addCommand(operatingMode)
                }
            )
        editFirst.addCommand(iface)

        // OLR is cleared on every save, in a separate interface command after the mode block.
        editFirst.addCommand(
            CommandBuilder("interface").addCommand(
                CommandBuilder(USB_DSL_INTERFACE_NAME).addNoTrueCommand("olr")
            )
        )


        // delOldIpoe is set in two cases. The first is leaving VDSL or AUTO for ADSL. The second
        // is staying in or entering VDSL or AUTO while the first loaded IPoE entry has VoIP or
        // IPTV ports. Only the first entry's ports are checked, and a change from ADSL to ADSL
        // never deletes anything.
        var delOldIpoe = false
        //Удаляем старый ipoe при смене режима
        if (
        ((oldMode == OperatingMode.DslMode.VDSL || oldMode == OperatingMode.DslMode.AUTO) && selectedMode != OperatingMode.DslMode.VDSL && selectedMode != OperatingMode.DslMode.AUTO)
        ) {
            delOldIpoe = true
        } else if (
        //Удаляем, если у ipoe заданы порты
            selectedMode == OperatingMode.DslMode.VDSL || selectedMode == OperatingMode.DslMode.AUTO
        ) {
            val firstIpoe = nowIpoeList?.entries?.firstOrNull()?.value
            if (firstIpoe != null && (firstIpoe.getVoipPortList().isNotEmpty() || firstIpoe.getIptvPortList().isNotEmpty())) {
                delOldIpoe = true
            }
        }


        // Deletion sends each loaded IPoE entry with its parent and with every VLAN and port field
        // set to an empty string. A null map adds nothing.
        if (delOldIpoe) {
            nowIpoeList?.forEach {
                editFirst.addCommand(
                    CommandBuilder("interface").addCommand(
                        CommandBuilder(it.key).addCommand(
                            CommandBuilder("ipoe").apply {
                                addParam("parent", USB_DSL_INTERFACE_NAME)
                                addParam("inet-vlan", "")
                                addParam("voip-vlan", "")
                                addParam("iptv-vlan", "")
                                addParam("voip-port", "")
                                addParam("iptv-port", "")
                            }

                        )
                    )
                )
            }
        }
        // Добавляем корень ipoe если это VDSL
        if (selectedMode == OperatingMode.DslMode.VDSL) {
            // The IPoE root is UsbDsl0/Vlan plus the inet VDSL VLAN when the first loaded IPoE
            // name contains Bridge and that VLAN is set. Otherwise it is the first loaded name, or
            // UsbDsl0 when nothing was loaded. For example, a Bridge entry with vlanVdsl 10 gives
            // UsbDsl0/Vlan10.
            val rootIpoid =
                if (nowIpoeList?.entries?.firstOrNull()?.key?.contains("Bridge") == true && inetData.param.vlanVdsl.length > 0) {
                    "${USB_DSL_INTERFACE_NAME}/Vlan${inetData.param.vlanVdsl}"
                } else {
                    nowIpoeList?.entries?.firstOrNull()?.key ?: USB_DSL_INTERFACE_NAME
                }

            editFirst.addCommand(
                CommandBuilder("interface").addCommand(
                    CommandBuilder(rootIpoid).addCommand(
                        CommandBuilder("ipoe").apply {
                            addParam("parent", USB_DSL_INTERFACE_NAME)
                            addParam("inet-vlan", inetData.param.vlanVdsl)
                            // The VoIP and IPTV VLANs fall back to empty strings when that service
                            // is absent, and IPTV uses only its first param set.
                            addParam("voip-vlan", voipData?.param?.vlanVdsl ?: "")
                            addParam("iptv-vlan", iptvData?.params?.firstOrNull()?.vlanVdsl ?: "")
                            // Ports are joined with commas from the switch entries of the matching
                            // type, so VoIP ports 1 and 3 become 1,3. Unlike the PVC commands
                            // further down, isUsed is not checked here.
                            addParam("voip-port", switchPortList.filter { it.type == Switch.TYPE.VOIP}.joinToString(",") { it.port })
                            addParam("iptv-port", switchPortList.filter { it.type == Switch.TYPE.IPTV }.joinToString(",") { it.port })
                        }
                    )
                )
            )
        }

        //Сбрасываем IPVC
        inetIpvcParentOnLoadMap.entries.filter { !it.value.isInet }.forEach {
            // Only the non-inet entries of the loaded map lose their ipvc, which leaves the loaded
            // inet PVC to be rewritten in place below.
            editFirst.addCommand(
                CommandBuilder("interface").addCommand(
                    CommandBuilder(it.key).addNoTrueCommand("ipvc")
                )
            )
        }

        //Добавляем ipvc
        if (selectedMode == OperatingMode.DslMode.ADSL || selectedMode == OperatingMode.DslMode.AUTO) {
            // pvcIndex numbers new PVCs in ADSL mode. IPTV entries take UsbDsl0/Pvc1, Pvc2 and so
            // on, with the index rising per entry, and VoIP takes the next number without raising
            // it.
            var pvcIndex = 1

            // In AUTO mode IPTV is not given a numbered PVC but is attached to one fixed name.
            // That name is UsbDsl0/Vlan plus the inet VDSL VLAN if the loaded IPTV entry is a
            // Bridge and the VLAN is set, and UsbDsl0 otherwise. In ADSL mode the value is null,
            // which selects the numbered name below.
            val iptvParrentNow = if (selectedMode == OperatingMode.DslMode.AUTO) {
                val rootIpoid = inetIpvcParentOnLoadMap.entries.firstOrNull{it.value.isIptv}
                if (rootIpoid?.key?.contains("Bridge") == true && inetData.param.vlanVdsl.length > 0) {
                    "${USB_DSL_INTERFACE_NAME}/Vlan${inetData.param.vlanVdsl}"
                } else {
                    USB_DSL_INTERFACE_NAME
                }
            } else {
                null
            }

            // Makes the same choice as for IPTV, but uses the loaded entry with the voip role.
            val voipParrentNow = if (selectedMode == OperatingMode.DslMode.AUTO) {
                val rootIpoid = inetIpvcParentOnLoadMap.entries.firstOrNull{it.value.isVoip}
                if (rootIpoid?.key?.contains("Bridge") == true && inetData.param.vlanVdsl.length > 0) {
                    "${USB_DSL_INTERFACE_NAME}/Vlan${inetData.param.vlanVdsl}"
                } else {
                    USB_DSL_INTERFACE_NAME
                }
            } else {
                null
            }


            val connectToUsbDsl0 = mutableListOf<String>()


            // Only the first loaded inet entry is rewritten. If no inet entry was loaded, no inet
            // PVC is created here.
            inetIpvcParentOnLoadMap.entries.firstOrNull { it.value.isInet }?.let { ipvc->
                connectToUsbDsl0.add(ipvc.key)
                editFirst.addCommand(
                    CommandBuilder("interface").addCommand(
                        CommandBuilder(if (ipvc.value.vci == null && ipvc.value.vpi == null) oldIfaceList.getNextFreeIfaceId("${USB_DSL_INTERFACE_NAME}/Pvc") else ipvc.key).apply {
                            addParam("up", true)
                            addCommand(
                                CommandBuilder("ipvc").apply {
                                    addParam("role", "inet")
                                    addParam("vpi", inetData.param.vpi)
                                    addParam("vci", inetData.param.vci)
                                    addParam("encapsulation", adslInetEncapsulation.code)
                                    addParam("port", "")
                                    // AUTO sends the VDSL VLAN as vlan, and ADSL sends the ADSL
                                    // VLAN. In either mode, pvc-vlan is true only when an ADSL
                                    // VLAN is filled in.
                                    addParam("vlan", if (selectedMode == OperatingMode.DslMode.AUTO) inetData.param.vlanVdsl else inetData.param.vlanAdsl)
                                    addParam("pvc-vlan", inetData.param.vlanAdsl.length > 0)
                                    // In AUTO mode the parent is set to UsbDsl0, unless the entry
                                    // is UsbDsl0 itself.
                                    if (selectedMode == OperatingMode.DslMode.AUTO && !(ipvc.key == USB_DSL_INTERFACE_NAME)) {
                                        addParam("parent", USB_DSL_INTERFACE_NAME)
                                    }
                                }
                            )
                        }

                    )
                )
            }

            // Each IPTV param set becomes its own ipvc command. In AUTO mode a set missing either
            // vci or vpi is skipped. In ADSL mode every set is sent, including any empty values.
            iptvData?.let { it ->
                it.params.filter { !(selectedMode == OperatingMode.DslMode.AUTO && (it.vci.length <= 0 || it.vpi.length <= 0)) }.forEach { iptv->
                    editFirst.addCommand(
                        CommandBuilder("interface").addCommand(
                            CommandBuilder(iptvParrentNow ?: "${USB_DSL_INTERFACE_NAME}/Pvc${pvcIndex++}").apply {
                                addCommand(
                                    CommandBuilder("ipvc").apply {
                                        addParam("role", "iptv")
                                        addParam("vpi", iptv.vpi)
                                        addParam("vci", iptv.vci)
                                        addParam("encapsulation", iptv.encapsulation.code)
                                        // Only used IPTV switch entries with a non-empty port are
                                        // listed. When none match, the port string is empty.
                                        addParam("port", switchPortList.filter { it.type == Switch.TYPE.IPTV && it.isUsed && it.port.length > 0 }.joinToString(",") { it.port })
                                        addParam("vlan", if (selectedMode == OperatingMode.DslMode.AUTO) iptv.vlanVdsl else iptv.vlanAdsl)
                                        addParam("pvc-vlan", false)
                                        if (selectedMode == OperatingMode.DslMode.AUTO) {
                                            addParam("parent", USB_DSL_INTERFACE_NAME)
                                        }
                                    }
                                )
                            }

                        )
                    )
                }
            }

            // A non-null voipData is enough to send a voip PVC. In ADSL mode it takes pvcIndex as
            // the IPTV loop left it, so with two IPTV sets, VoIP goes to UsbDsl0/Pvc3.
            voipData?.let {
                editFirst.addCommand(
                    CommandBuilder("interface").addCommand(
                        CommandBuilder(voipParrentNow ?: "${USB_DSL_INTERFACE_NAME}/Pvc${pvcIndex}").apply {
                            addCommand(
                                CommandBuilder("ipvc").apply {
                                    addParam("role", "voip")
                                    addParam("vpi", it.param.vpi)
                                    addParam("vci", it.param.vci)
                                    addParam("encapsulation", adslVoipEncapsulation.code)
                                    addParam("port", switchPortList.filter { it.type == Switch.TYPE.VOIP && it.isUsed && it.port.length > 0 }.joinToString(",") { it.port })
                                    addParam("vlan", if (selectedMode == OperatingMode.DslMode.AUTO) it.param.vlanVdsl else it.param.vlanAdsl)
                                    addParam("pvc-vlan", false)
                                    if (selectedMode == OperatingMode.DslMode.AUTO) {
                                        addParam("parent", USB_DSL_INTERFACE_NAME)
                                    }
                                }
                            )
                        }

                    )
                )
            }
        }

        //Сбрасываем настройки сетей
        (inetIpvcParentOnLoadMap.entries.firstOrNull { it.value.isInet }?.let {
            // The target is the bridge of the first loaded inet entry, or that entry's own key
            // when it has no bridge. An empty result, or no inet entry at all, skips this reset.
            if (it.value.bridge.isNullOrEmpty()) it.key else it.value.bridge
        })?.takeIf { it.isNotEmpty() }?.let { iface ->
                editFirst.addCommand(
                    CommandBuilder("interface").addCommand(
                        CommandBuilder(iface).apply {
                            addCommand(
                                CommandBuilder("ip").apply {

                                    // Name servers are always cleared. The address is cleared only
                                    // when the interface is not found by name among the loaded
                                    // segments. The gateway is cleared only when the new settings
                                    // carry a default gateway.
                                    if (oldIfaceList.segments.find { it.name == iface } == null){
                                        addNoTrueCommand("address")
                                    }
                                    addNoTrueCommand("name-server")
                                    if (inetData.ipv4Data.defaultGateway.isNotEmpty()) addNoTrueCommand("gateway")

                                }
                            )
                            // The IPv6 address, prefix and name servers are cleared only on
                            // devices that report the IPv6 component.
                            if (deviceModel.hasComponentIpv6()) {
                                addCommand(
                                    CommandBuilder("ipv6").apply {
                                        addNoTrueCommand("address")
                                        addNoTrueCommand("prefix")
                                        addNoTrueCommand("name-servers")
                                    }
                                )
                            }
                        }
                    )
                )
            }

        return editFirst
    }

    /**
     * Builds the second POST batch against the ipvc map read after the first batch. It disconnects
     * a replaced authentication interface, connects the chosen interface or PPPoE profile through
     * the inet interface, and writes IP data, MAP-T, descriptions, ping-check and schedule. It
     * ends with SystemConfigSaveCommand. connectedTo starts as the inet interface, switches to the
     * authentication interface or profile name, and ping-check is applied to whichever it ends on.
     */
    private fun secondCmd(
        selectedModeDescription: String,
        inetData: InetData,
        oldIfaceList: InterfacesList,
        inetPingCheckType: RcPingcheckModel.PingCheck,
        pppProfileInterfaceOnLoad: OneInterface?,
        pppProfileInterface: OneInterface?,
        pppProfile: PPPoEManagerProfile?,
        pppProfileInterfaceNew: Boolean,
        order: Int,
        schedulePosition: String,
        inetIpvcParentOnSaveMap: Map<String, InterfaceIpvcModel>,
        configType: Ip.IpConfigMode,
        inetIpv4Mask: String
    ): MultiCommandBuilder {

        val editSecond = MultiCommandBuilder(CommandType.POST)

        // The inet interface id is the bridge of the first inet entry, or its key when there is no
        // bridge. Because of !!, a reloaded map with no inet entry throws a NullPointerException
        // while the batch is being built.
        val inetInterfaceId = inetIpvcParentOnSaveMap.entries.firstOrNull { it.value.isInet }?.let {
            if (it.value.bridge.isNullOrEmpty()) it.key else it.value.bridge
        }!!

        var connectedTo: String? = inetInterfaceId
        // Подключение идёт через интерфейс авторизации или PPPoE-профиль
        var authIfaceConfigured = false

        // The interface loaded with the screen is disconnected when no authentication interface is
        // chosen now, or when pppProfileInterfaceNew is set. A loaded interface without a name
        // adds nothing.
        if (pppProfileInterface == null || pppProfileInterfaceNew) {
            // Отключаем предыдущий интерфейс
            if (pppProfileInterfaceOnLoad != null) {
                pppProfileInterfaceOnLoad.interfaceName?.let {
                    editSecond.addCommand(
                        CommandBuilder("interface").addCommand(
                            CommandBuilder(it).addCommand(
                                CommandBuilder("connect").addNoTrueParam()
                            )
                        )
                    )
                }
            }

        }

        // A chosen authentication interface is brought up with the inet role and connected via the
        // inet interface. It then takes the global order, and the ping-check steps below target
        // it.
        if (pppProfileInterface != null) {

            editSecond.addCommand(
                CommandBuilder("interface").addCommand(
                    CommandBuilder(
                        pppProfileInterface.interfaceName
                    ).apply {
                        addParam("up", true)
                        addParam("role", "inet")
                        addParam("description", selectedModeDescription)
                        addCommand(
                            CommandBuilder("connect").apply {
                                addParam("enabled", true)
                                addParam("via", inetInterfaceId)
                            }
                        )
                        addCommand(
                            CommandBuilder("ip").apply {
                                // An order below 0 means no priority is set. For example, order 0
                                // sends global enabled with order 0, while order -1 sends an empty
                                // ip command.
                                if (order > -1) {
                                    addCommand(
                                        CommandBuilder("global").apply {
                                            addParam("enabled", true)
                                            addParam("order", order)
                                        }
                                    )
                                }
                            }
                        )
                    }
                )
            )

            connectedTo = pppProfileInterface.interfaceName
            authIfaceConfigured = true
        } else {

            pppProfile?.let {
                editSecond.addCommand(
                    CommandBuilder("interface").addCommand(
                        SavePppoeCommand(it.apply { via = OneInterface(inetInterfaceId) }).apply {
                            setCommandName(it.name)
                            addCommand(
                                CommandBuilder("ip").apply {
                                    if (order > -1) {
                                        addCommand(
                                            CommandBuilder("global").apply {
                                                addParam("enabled", true)
                                                addParam("order", order)
                                            }
                                        )
                                    }
                                }
                            )

                        }
                    )
                )

                // SaveIpCommand builds a second command for the same profile name from the same
                // profile, with the same order block.
                editSecond.addCommand(
                    CommandBuilder("interface").addCommand(
                        SaveIpCommand(it).apply {
                            setCommandName(it.name)
                            addCommand(
                                CommandBuilder("ip").apply {
                                    if (order > -1) {
                                        addCommand(
                                            CommandBuilder("global").apply {
                                                addParam("enabled", true)
                                                addParam("order", order)
                                            }
                                        )
                                    }
                                }
                            )
                        }
                    )
                )


                connectedTo = it.name
                authIfaceConfigured = true
            }

        }

        // usedIpvcInterfacesSet collects each inet PVC name and its bridge, so descriptions can be
        // written once per name after the loop.
        val usedIpvcInterfacesSet = mutableListOf<String>()
        val usedIpvcInterfacesBridgesMap = mutableMapOf<String, String>()

        //Устанавливаем настройки в inet bridge
        inetIpvcParentOnSaveMap.entries.filter { it.value.isInet }
            .forEach { inetIpvcParentSave ->


                val ifaceId = inetIpvcParentSave.value.bridge.ifNullOrEmptyReturnDefault(inetIpvcParentSave.key)

                editSecond.addCommand(
                    setIpDataIface(
                        ifaceId,
                        configType,
                        inetData.ipv4Data.address,
                        inetIpv4Mask,
                        inetData.ipv4Data.defaultGateway,
                        inetData.mtu,
                        inetData.ipv4Data.ignoreDnsV4,
                        inetData.hostName,
                        false,
                        inetData.ipv4Data.dnsList,
                        inetData.enableIpv6

                    )
                )


                usedIpvcInterfacesSet.add(inetIpvcParentSave.key)

                val bridge =
                    if (inetIpvcParentSave.value.bridge.isNullOrEmpty()) null
                    else inetIpvcParentSave.value.bridge

                if (!bridge.isNullOrEmpty()) {
                    usedIpvcInterfacesSet.add(bridge)
                }

                if (!bridge.isNullOrEmpty() && !inetIpvcParentSave.value.isInet) {
                    usedIpvcInterfacesBridgesMap[bridge] = inetIpvcParentSave.value.role!!

                }

                val inetBridgeId = bridge ?: inetIpvcParentSave.key


                if (inetIpvcParentSave.value.isInet) {


                    // The inet interface takes the global order only when no authentication
                    // interface or PPPoE profile took it already, so only one interface gets the
                    // priority.
                    editSecond.addCommand(
                        CommandBuilder("interface").addCommand(CommandBuilder(inetBridgeId).addCommand(
                            CommandBuilder("ip").apply {
                                if (!authIfaceConfigured && order > -1) {
                                    addCommand(
                                        CommandBuilder("global").apply {
                                            addParam("enabled", true)
                                            addParam("order", order)
                                        }
                                    )
                                }
                            }
                        ))
                    )

                    // MAP-T lives on a child interface named after the inet interface with /MapT0
                    // appended.
                    val isMaptExisted =
                        oldIfaceList.interfacesList.any { it.interfaceName == "$inetBridgeId/MapT0" }

                    // The MapT0 command is sent in two cases. It removes an existing MapT0 when
                    // MAP-T or IPv6 is off. It keeps or creates MapT0 when the device has the IPv6
                    // component and both flags are on. no=true means remove. With MAP-T off and no
                    // existing MapT0, nothing is sent.
                    if (isMaptExisted && (!inetData.useMapt || !inetData.enableIpv6) || (deviceModel.hasComponentIpv6() && inetData.useMapt && inetData.enableIpv6)) {
                        editSecond.addCommand(
                            CommandBuilder("interface").apply {
                                addParam("name", "$inetBridgeId/MapT0")
                                addParam("no", !inetData.useMapt || !inetData.enableIpv6)
                            }
                        )
                    }

                }
            }

        // Descriptions are set once per distinct name, and names found among the loaded segments
        // are skipped.
        usedIpvcInterfacesSet.distinct().forEach { iface ->
            if (oldIfaceList.segments.find { it.name == iface } == null) {
                editSecond.addCommand(
                    CommandBuilder("interface").addCommand(
                        CommandBuilder(iface).addParam("description", selectedModeDescription)
                    )
                )
            }

        }

        usedIpvcInterfacesBridgesMap.forEach {iface ->
            editSecond.addCommand(
                CommandBuilder("interface").addCommand(
                    CommandBuilder(iface.key).addParam("role", iface.value)
                )
            )
        }



        // ping check
        if (deviceModel.hasComponentPingCheck()) {

            // profileName is the ping-check profile the connected interface had when the screen
            // loaded. It is null when connectedTo is not in the loaded list.
            val selectedOneInterface =
                oldIfaceList.interfacesList.find { it.interfaceName == connectedTo }
            val profileName = selectedOneInterface?.pingCheck?.profile

            // NONE detaches any profile from the connected interface.
            if (inetPingCheckType == RcPingcheckModel.PingCheck.NONE) {
                editSecond.addCommand(
                    CommandBuilder("interface").addCommand(
                        CommandBuilder(
                            connectedTo!!
                        ).addCommand(
                            CommandBuilder("ping-check").addNoTrueCommand("profile")
                        )
                    )
                )
            }

            // With NONE or DEFAULT, the old named profile is deleted, but only if no other loaded
            // interface uses the same profile name. A shared profile therefore survives.
            if (
                (inetPingCheckType == RcPingcheckModel.PingCheck.NONE || inetPingCheckType == RcPingcheckModel.PingCheck.DEFAULT)
                &&
                !profileName.isNullOrEmpty()
                &&
                oldIfaceList.interfacesList.any { it.interfaceName != connectedTo && it.pingCheck?.profile == profileName } != true
            ) {
                editSecond.addCommand(
                    CommandBuilder("ping-check").addCommand(
                        CommandBuilder("profile").addCommand(
                            CommandBuilder(profileName).addNoTrueParam()
                        )
                    )
                )
            }


            // DEFAULT assigns the profile named by the DEFAULT code. Every type other than NONE
            // and DEFAULT writes its own profile and then assigns it.
            if (inetPingCheckType == RcPingcheckModel.PingCheck.DEFAULT) {
                editSecond.addCommand(
                    CommandBuilder("interface").addCommand(
                        CommandBuilder(
                            connectedTo!!
                        ).addCommand(
                            CommandBuilder("ping-check").addParam(
                                "profile",
                                RcPingcheckModel.PingCheck.DEFAULT.code
                            )
                        )
                    )
                )
            } else if (inetPingCheckType != RcPingcheckModel.PingCheck.NONE) {

                editSecond.addCommand(
                    CommandBuilder("ping-check").addCommand(
                        CommandBuilder("profile").addCommand(
                            CommandBuilder(profileName ?: "_WEBADMIN_${connectedTo}").apply {
                                addParams(
                                    "host",
                                    inetData.pingCheckAddress,
                                )
                                // An interval that does not parse as a number falls back to 5
                                // seconds, and a fail count that does not parse falls back to 3.
                                addCommand(
                                    CommandBuilder("update-interval").addParam(
                                        "seconds",
                                        inetData.pingCheckInterval.toIntOrNull() ?: 5
                                    )
                                )
                                addParam("mode", inetPingCheckType.code)
                                addCommand(
                                    CommandBuilder("max-fails").addParam(
                                        "count",
                                        inetData.pingCheckFails.toIntOrNull() ?: 3
                                    )
                                )

                                // For TCP, the port is sent only when pingCheckPort parses as an
                                // Int.
                                if (inetPingCheckType == RcPingcheckModel.PingCheck.TCP) {
                                    inetData.pingCheckPort.toIntOrNull()?.let { addParam("port", it) }
                                }
                            }
                        )
                    )
                )

                editSecond.addCommand(
                    CommandBuilder("interface").addCommand(
                        CommandBuilder(
                            connectedTo!!
                        ).addCommand(
                            CommandBuilder("ping-check").addParam(
                                "profile",
                                profileName ?: "_WEBADMIN_${connectedTo}"
                            )
                        )
                    )
                )

            }
        }



        // A chosen schedule id is set on UsbDsl0. An empty one clears the schedule, which matches
        // the clear already sent in the first batch.
        if (schedulePosition.isEmpty().not()) {
            editSecond.addCommand(
                CommandBuilder("interface").addCommand(
                    CommandBuilder(USB_DSL_INTERFACE_NAME).addParam(
                        "schedule",
                        schedulePosition
                    )
                )
            )

        } else {

            editSecond.addCommand(
                CommandBuilder("interface").addCommand(
                    CommandBuilder(USB_DSL_INTERFACE_NAME).addNoTrueCommand("schedule")
                )
            )

        }


        // This command is added last, after every configuration command in the batch.
        editSecond.addCommand(
            SystemConfigSaveCommand()

        )

        return editSecond
    }

    /**
     * Builds one interface command with IPv4 settings, plus IPv6 settings on devices with the IPv6
     * component. secondCmd uses it for each inet interface, and clearSettings uses it for UsbDsl0.
     */
    private fun setIpDataIface(
        inetInterfaceId: String,
        configType: Ip.IpConfigMode,
        inetIpAddress: String,
        inetIpMask: String,
        defaultIpGateway: String,
        mtu: String,
        ignoreDNSSelected: Boolean,
        hostName: String,
        dnsSelected: Boolean,
        dnsListWithoutAutomatic: List<String>,
        enableIpv6: Boolean
    ): CommandBuilder {

        return CommandBuilder("interface").addCommand(
            CommandBuilder(inetInterfaceId).apply {
                addCommand(
                    CommandBuilder("ip").apply {
                        // Static addressing needs both an address and a mask. If either is empty,
                        // the else branch runs: STATIC then sends address no=true with dhcp=false,
                        // and only AUTO sends dhcp=true.
                        if (configType == Ip.IpConfigMode.STATIC && inetIpAddress.isNotEmpty() && inetIpMask.isNotEmpty()) {
                            addCommand(
                                CommandBuilder("address").apply {
                                    addNoTrueCommand("dhcp")
                                    addParam("address", inetIpAddress)
                                    addParam("mask", inetIpMask)
                                }
                            )
                            // In static mode an empty gateway is cleared. In every other mode the
                            // gateway is always cleared.
                            if (defaultIpGateway.isNotEmpty()) {
                                addParam("gateway", defaultIpGateway)
                            } else {
                                addNoTrueCommand("gateway")
                            }

                        } else {
                            addCommand(
                                CommandBuilder("address").apply {
                                    addNoTrueParam()
                                    addParam("dhcp", configType == Ip.IpConfigMode.AUTO)
                                }
                            )
                            addNoTrueCommand("gateway")
                        }
                        // The name-server list always starts with a clearing entry. It then adds
                        // each non-empty address, unless the mode is DISABLED or dnsSelected is
                        // true. For example, servers [x, blank] give the clearing entry plus x.
                        val nameServersCmds = mutableListOf<CommandBuilder>()
                        nameServersCmds.add(CommandBuilder().addNoTrueParam())
                        if (configType != Ip.IpConfigMode.DISABLED && !dnsSelected) {
                            nameServersCmds.addAll(dnsListWithoutAutomatic.filter { addr -> addr.isNotEmpty() }
                                .map { addr -> CommandBuilder().addParam("name-server", addr) })
                        }
                        addParamsList("name-server", nameServersCmds)

                        // DISABLED mode, or an empty MTU, clears the MTU instead of sending it.
                        if (configType == Ip.IpConfigMode.DISABLED || mtu.isEmpty()) {
                            addNoTrueCommand("mtu")
                        } else {
                            addParam("mtu", mtu)
                        }

                        addCommand(
                            CommandBuilder("dhcp").apply {
                                addCommand(
                                    CommandBuilder("client").apply {
                                        // ignoreDNSSelected turns off DHCP-supplied name servers
                                        // with no=true. Otherwise they are turned on with
                                        // no=false.
                                        if (ignoreDNSSelected) {
                                            addNoTrueCommand("name-servers")
                                        } else {
                                            addNoFalseCommand("name-servers")
                                        }
                                        if (configType == Ip.IpConfigMode.DISABLED || hostName.isEmpty()) {
                                            addNoTrueCommand("hostname")
                                        } else {
                                            addParam("hostname", hostName)
                                        }
                                    }
                                )
                            }
                        )

                        // The TCP adjust-mss command is added for every mode except DISABLED.
                        if (configType != Ip.IpConfigMode.DISABLED) {
                            addCommand(
                                CommandBuilder("tcp").addNoTrueCommand("adjust-mss")
                            )
                        }

                    }
                )

                // All three IPv6 auto settings are switched off when enableIpv6 is false. Name
                // servers are also switched off when ignoreDNSSelected is set.
                if (deviceModel.hasComponentIpv6()){
                    addCommand(
                        CommandBuilder("ipv6").apply {
                            addCommand(
                                CommandBuilder("address").apply {
                                    addParam("auto", true)
                                    addParam("no", !enableIpv6)
                                }
                            )
                            addCommand(
                                CommandBuilder("prefix").apply {
                                    addParam("auto", true)
                                    addParam("no", !enableIpv6)
                                }
                            )
                            addCommand(
                                CommandBuilder("name-servers").apply {
                                    addParam("auto", true)
                                    addParam("no", ignoreDNSSelected || !enableIpv6)
                                }
                            )
                        }
                    )
                }
            }

        )
    }


    /**
     * Resets UsbDsl0 in one batch and returns a Completable that ignores the response. The batch
     * detaches ping-check profiles and deletes an unshared one, returns UsbDsl0 to DHCP defaults,
     * and undoes VDSL and IPoE or PVC settings according to wasDslMode. It also clears global
     * order and OLR, removes the authentication interface, and ends with SystemConfigSaveCommand.
     */
    fun clearSettings(
        authIfaceOnLoad: OneInterface?,
        ipvcParentMapOnLoad: Map<String, InterfaceIpvcModel>,
        interfacesList: InterfacesList,
        wasDslMode: OperatingMode.DslMode,
        ipoe: Map<String, Ipoe>?
    ): Completable {

        val multiCmd = MultiCommandBuilder()

        if (deviceModel.hasComponentPingCheck()) {
            // Ping-check cleanup runs only on devices with the ping-check component. The profile
            // is detached first from UsbDsl0, then from every loaded PVC, then from the
            // authentication interface.
            multiCmd.addCommand(
                CommandBuilder("interface").addCommand(
                    CommandBuilder(
                        "$USB_DSL_INTERFACE_NAME"
                    ).addCommand(
                        CommandBuilder("ping-check").addCommand(
                            CommandBuilder("profile").addNoTrueParam()
                        )
                    )
                )
            )

            // Keys are matched by substring, so both UsbDsl0 and names such as UsbDsl0/Pvc1 are
            // included.
            ipvcParentMapOnLoad.keys.filter { it.contains(USB_DSL_INTERFACE_NAME) }.forEach {
                multiCmd.addCommand(
                    CommandBuilder("interface").addCommand(
                        CommandBuilder(
                            it
                        ).addCommand(
                            CommandBuilder("ping-check").addCommand(
                                CommandBuilder("profile").addNoTrueParam()
                            )
                        )
                    )
                )
            }

            if (authIfaceOnLoad != null) {
                authIfaceOnLoad.interfaceName?.let {
                    multiCmd.addCommand(
                        CommandBuilder("interface").addCommand(
                            CommandBuilder(
                                it
                            ).addCommand(
                                CommandBuilder("ping-check").addCommand(
                                    CommandBuilder("profile").addNoTrueParam()
                                )
                            )
                        )
                    )
                }
            }


            // The interface whose profile may be deleted is the authentication interface if one
            // was loaded. Otherwise it is the inet bridge or key, and failing both, an empty name.
            val interfaceName = authIfaceOnLoad?.interfaceName ?: run {
                val inetIpvcParentOnLoad = ipvcParentMapOnLoad.entries.find {
                    it.value.isInet
                }
                val connectedTo = inetIpvcParentOnLoad?.let {
                    if (it.value.bridge.isNullOrEmpty()) it.key else it.value.bridge
                } ?: ""
                connectedTo
            }
            val selectedOneInterface =
                interfacesList.interfacesList.find { it.interfaceName == interfaceName }

            val profileName = selectedOneInterface?.pingCheck?.profile

            // The profile is deleted only when no other loaded interface refers to it.
            if (!profileName.isNullOrEmpty() && !interfacesList.interfacesList.any { it.interfaceName != interfaceName && it.pingCheck?.profile == profileName }) {
                multiCmd.addCommand(
                    CommandBuilder("ping-check").addCommand(
                        CommandBuilder("profile").addCommand(
                            CommandBuilder(profileName).addNoTrueParam()
                        )
                    )
                )
            }


        }

        // UsbDsl0 returns to DHCP with every optional value empty and dnsSelected true. This
        // clears the gateway, name-server list, MTU and hostname while keeping DHCP name servers
        // on. On IPv6 devices it also switches IPv6 autoconfiguration off.
        multiCmd.addCommand(
            setIpDataIface(USB_DSL_INTERFACE_NAME, Ip.IpConfigMode.AUTO, "","","","", false, "", true, emptyList(), false)
        )

        // Only interfaces of the four PVC types are collected, and only the non-VDSL branch below
        // uses them.
        val allInetIfaces =
            interfacesList.interfacesList.filter { listOf(InternetManagerProfile.InterfaceType.PVC_NO_ROLE, InternetManagerProfile.InterfaceType.PVC_VOIP, InternetManagerProfile.InterfaceType.PVC_IPTV, InternetManagerProfile.InterfaceType.PVC_MISC).contains(it.interfaceType) }

        // A loaded VDSL or AUTO mode is reset to all VDSL profiles with carrier auto and operating
        // mode vdsl2-cpe, and every loaded IPoE entry is blanked. For any other loaded mode, each
        // PVC-type interface from the list loses its ipvc instead.
        if ((wasDslMode == OperatingMode.DslMode.VDSL || wasDslMode == OperatingMode.DslMode.AUTO)) {
            multiCmd.addCommand(
                CommandBuilder("interface").addCommand(
                    CommandBuilder(USB_DSL_INTERFACE_NAME).apply {
                        addCommand(
                            CommandBuilder("vdsl").addParam("profile", "all").addParam("carrier", "auto")
                        )
                        addCommand(
                            CommandBuilder("operating-mode").addParam("mode", "vdsl2-cpe")
                        )
                    }
                )
            )

            ipoe?.forEach {
                multiCmd.addCommand(
                    CommandBuilder("interface").addCommand(
                        CommandBuilder(it.key).addCommand(
                            CommandBuilder("ipoe").apply {
                                addParam("parent", USB_DSL_INTERFACE_NAME)
                                addParam("inet-vlan", "")
                                addParam("voip-vlan", "")
                                addParam("iptv-vlan", "")
                                addParam("voip-port", "")
                                addParam("iptv-port", "")
                            }

                        )
                    )
                )
            }
        } else {

            allInetIfaces.forEach {
                multiCmd.addCommand(
                    CommandBuilder("interface").addCommand(
                        CommandBuilder(it.interfaceName).addNoTrueCommand("ipvc")
                    )
                )
            }

        }

        // Global priority and OLR on UsbDsl0 are cleared whatever the previous mode was.
        multiCmd.addCommand(
            CommandBuilder("interface").addCommand(
                CommandBuilder(USB_DSL_INTERFACE_NAME).addCommand(
                    CommandBuilder("ip").addCommand(
                        CommandBuilder("global").addNoTrueParam()
                    )
                )
            )
        )

        multiCmd.addCommand(
            CommandBuilder("interface").addCommand(
                CommandBuilder(USB_DSL_INTERFACE_NAME).addNoTrueCommand("olr")
            )
        )

        // The authentication interface itself is removed, after its ping-check profile was
        // detached above.
        authIfaceOnLoad?.interfaceName?.let {
            multiCmd.addCommand(
                CommandBuilder("interface").addNoTrueCommand(it)
            )
        }

        multiCmd.addCommand(
            SystemConfigSaveCommand()

        )

        // ignoreElements drops the response, so the Completable completes when the dispatcher
        // stream completes and fails on its error. Unlike save, there is no retry here.
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(multiCmd)
            }
            .ignoreElements()
            .composeBase()

    }

}
