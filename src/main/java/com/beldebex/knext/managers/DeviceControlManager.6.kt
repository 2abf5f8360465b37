package com.beldebex.knext.managers

import android.text.TextUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.commands.command.base.interfaceCmds.ChannelCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.DeleteInterfaceCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.GetCountryListCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.GetWpsPinCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.RebootModemCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveConfigurationCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.ShowChannelsCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.ShowInterfaceInfoCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.ShowInterfaceStatCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.ShowSiteSurveyCommand
import com.beldebex.knext.commands.command.router.segment.InterfaceIsegCommand
import com.beldebex.knext.commands.command.router.segment.LinkAggregationsCommand
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.models.connectionsInterface.AvailableWispNetwork
import com.beldebex.knext.models.connectionsInterface.ProfileStatInfo
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers.io
import java.util.Locale
import java.util.concurrent.TimeUnit

class DeviceControlManager(
        private val deviceControlManagerParser: DeviceControlManagerParser,
        private val commandDispatchersPool: ICommandDispatchersPool
) {

    private fun getDhcpCommandBuilder(oneSegment: OneSegment): CommandBuilder {
        val commandDhcp = CommandBuilder("dhcp")
        val dhcp = oneSegment.dhcpInfo
        val commandDhcpPool = CommandBuilder("pool")

        // The pool name takes a suffix from the segment: the main segment gives "_WEBADMIN", an
        // inner name of "guest" in any case gives "_WEBADMIN_GUEST_AP", and "home2" gives
        // "_WEBADMIN_HOME2". A non-main segment with a null innerName throws here.
        val webAdminStrSuffix = if (oneSegment.isMainSegment) "" else {
            val innerName: String = oneSegment.innerName!!
            when (innerName.lowercase(Locale.getDefault())) {
                "guest" -> "_GUEST_AP"
                else -> "_${innerName.uppercase(Locale.getDefault())}"
            }
        }

        commandDhcpPool.addParam("name", "_WEBADMIN$webAdminStrSuffix")

        if (dhcp != null) {
            if (dhcp.dhcpStatus == OneSegment.DhcpStatus.Enabled) {
                commandDhcpPool.addParam("enable", true)
                        .addCommand(CommandBuilder("bind")
                                .addParam("interface", oneSegment.getName())
                        )
                        .addParam("lease", dhcp.dhcpLease)
                        .addCommand(CommandBuilder("range")
                                .addParam("begin", dhcp.dhcpStartAddress
                                        ?: "192.168." + oneSegment.id + "1.33")
                                .addParam("size", dhcp.dhcpPoolSize)
                        )

                if (!TextUtils.isEmpty(dhcp.dhcpGateway)) {
                    commandDhcpPool.addCommand(CommandBuilder("default-router")
                            .addParam("address", dhcp.dhcpGateway)
                    )
                }

                if (!TextUtils.isEmpty(dhcp.dns1) || !TextUtils.isEmpty(dhcp.dns2)) {
                    val cmdDns = CommandBuilder("dns-server")
                    if (!TextUtils.isEmpty(dhcp.dns1)) cmdDns.addParam("address1", dhcp.dns1)
                    if (dhcp.dns2 != null) cmdDns.addParam("address2", dhcp.dns2)

                    commandDhcpPool.addCommand(cmdDns)
                }

                commandDhcp.addCommand(commandDhcpPool)

                // When the pool is enabled on an existing segment whose interface is in relay
                // mode, relay is switched off for that interface. isNewSegment is checked first,
                // so interfacesList is only dereferenced for existing segments.
                if (!oneSegment.isNewSegment && oneSegment.interfacesList!!.ipInfo.isRelay(oneSegment.interfaceName)) {
                    val relayCommand = CommandBuilder("relay")
                    relayCommand.addParams("lan",
                            CommandBuilder("")
                                    .addParam("interface", oneSegment.interfaceName)
                                    .addNoTrueParam()
                    )
                    commandDhcp.addCommand(relayCommand)
                }

            } else if (dhcp.dhcpStatus == OneSegment.DhcpStatus.Relay) {
                val relayCommand = CommandBuilder("relay")

                relayCommand.addCommand(CommandBuilder("lan")
                        .addParam("interface", oneSegment.innerName))

                if (dhcp.dhcpRelayInterface != null) {
                    relayCommand.addCommand(CommandBuilder("wan")
                            .addParam("interface", dhcp.dhcpRelayInterface)
                    )
                } else {
                    // With no relay interface chosen, the wan side is sent with no=true.
                    relayCommand.addCommand(CommandBuilder("wan").addParam("no", true))
                }

                if (dhcp.dhcpRelayServer != null) {
                    relayCommand.addCommand(CommandBuilder("server")
                            .addParam("address", dhcp.dhcpRelayServer))
                }

                commandDhcp.addCommand(relayCommand)

                // When switching an existing segment to relay while its pool is enabled, the pool
                // is disabled. It then carries only its name and the no flag.
                if (!oneSegment.isNewSegment && oneSegment.interfacesList!!.ipInfo.isEnabled(oneSegment.interfaceName)) {
                    commandDhcpPool.addNoTrueParam()
                    commandDhcp.addCommand(commandDhcpPool)
                }
            } else if (!oneSegment.isNewSegment) {
                if (oneSegment.interfacesList!!.ipInfo.isRelay(oneSegment.interfaceName)) {
                    val relayCommand = CommandBuilder("relay")
                    relayCommand.addParams("lan",
                            CommandBuilder("")
                                    .addParam("interface", oneSegment.interfaceName)
                                    .addNoTrueParam()
                    )
                    commandDhcp.addCommand(relayCommand)
                } else {
                    commandDhcpPool.addNoTrueParam()
                    commandDhcp.addCommand(commandDhcpPool)
                }
            }
        }
        // If dhcpInfo is null, this returns a bare "dhcp" builder and the pool builder is dropped.
        return commandDhcp
    }

    //region DEVICE_CONTROL
    fun saveSegmentsMainData(deviceModel: DeviceModel?, segmentList: List<OneSegment>,
                             linkAggregationForSave: Map<String, Boolean>?): Completable {
        // The segment command goes first and the config save second. Link aggregation is appended
        // after the save, and only when the map is non-empty. The 15 second timeout covers getting
        // the dispatcher and the reply. firstOrError fails if the stream completes without a
        // reply.
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { dispatcher ->
                    val cmdBuilder = MultiCommandBuilder()
                            .addCommand(InterfaceIsegCommand(segmentList))
                            .addCommand(SystemConfigSaveCommand())
                    if (linkAggregationForSave != null && linkAggregationForSave.isNotEmpty()) {
                        cmdBuilder.addCommand(LinkAggregationsCommand(linkAggregationForSave))
                    }
                    dispatcher.sendCommand(cmdBuilder)
                }
                .timeout(15, TimeUnit.SECONDS)
                .firstOrError()
                .ignoreElement()
                .observeOn(mainThread())
                .subscribeOn(io())
    }

    fun getProfileInfo(device: DeviceModel?, interfaceName: String): Observable<ProfileStatInfo> {
        // Each request gets its own dispatcher. Nothing is emitted until both replies arrive, and
        // an error in either fails the result.
        return Observable.zip(
                commandDispatchersPool.getDispatcher(device).flatMap { dispatcher ->
                    dispatcher.sendCommand(ShowInterfaceStatCommand(interfaceName))
                },
                commandDispatchersPool.getDispatcher(device).flatMap { dispatcher ->
                    dispatcher.sendCommand(ShowInterfaceInfoCommand(interfaceName))
                },
                io.reactivex.functions.BiFunction { statInfo: JsonObject, interfaceInfo: JsonObject ->
                    deviceControlManagerParser.parseProfileStatInfo(statInfo, interfaceInfo)
                }
        )
                .observeOn(mainThread())
                .subscribeOn(io())
    }

    fun getAvailableWispNetworks(deviceModel: DeviceModel?,
                                 interfaceName: String?): Observable<List<AvailableWispNetwork>> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { dispatcher ->
                    dispatcher.sendCommand(ShowSiteSurveyCommand(interfaceName))
                }
                .map { response -> deviceControlManagerParser.parseAvailableWispNetworks(response) }
                .observeOn(mainThread())
                .subscribeOn(io())
    }

    fun getWifiNetworkInfo(deviceModel: DeviceModel?,
                           type: String,
                           interfaceName: String): Observable<WifiNetworkInfo> {
        // Only these two exact names count as guest segments, and the match is case-sensitive.
        val isGuestSegment = "WifiMaster0" == interfaceName || "WifiMaster1" == interfaceName
        return Observable.zip(
                commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher ->
                    dispatcher.sendCommand(ShowChannelsCommand(type))
                },
                commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher ->
                    // Для WifiMaster0 и WifiMaster1 ВПС пин-код не запрашиваем
                    if (isGuestSegment) {
                        // The empty string keeps the second zip source emitting, so the three-way
                        // zip still completes. The parsed wpsPin then becomes "".
                        Observable.just("")
                    } else {
                        dispatcher.sendCommandGetString(GetWpsPinCommand(interfaceName))
                    }
                },
                commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher ->
                    dispatcher.sendCommandGetArray(GetCountryListCommand(type))
                },
                Function3 { channels: JsonObject, wpsPin: String?, countries: JsonArray ->
                    deviceControlManagerParser.parseWispChannels(channels)!!
                            .apply {
                                // Every double quote is removed from the raw string, not just the
                                // outer ones.
                                if (wpsPin != null) this.wpsPin = wpsPin.replace("\"", "")
                                this.countries = deviceControlManagerParser.parseCountries(countries)
                            }

                }
        )
                .observeOn(mainThread())
                .subscribeOn(io())
    }

    fun getWifiChannelInfo(deviceModel: DeviceModel?, type: String): Observable<JsonObject> {
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher ->
            dispatcher.sendCommand(ChannelCommand(type))
        }
                .observeOn(mainThread())
                .subscribeOn(io())
    }

    fun rebootModemInterface(device: DeviceModel?, interfaceName: String?): Observable<Int> {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap { dispatcher ->
                    dispatcher.sendCommand(RebootModemCommand(interfaceName))
                }
                .map { 0 }
                .observeOn(mainThread())
                .subscribeOn(io())
    }

    /**
     * The configuration is saved only after the delete command replies, once per reply, and
     * through a freshly fetched dispatcher.
     */
    fun deleteInterface(device: DeviceModel?, interfaceName: String?, isIpoe: Boolean): Observable<Int> {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap { dispatcher ->
                    dispatcher.sendCommand(DeleteInterfaceCommand(interfaceName, isIpoe))
                }
                .flatMap {
                    commandDispatchersPool.getDispatcher(device).flatMap { dispatcher ->
                        dispatcher.sendCommand(SaveConfigurationCommand())
                    }
                }
                .map { 0 }
                .observeOn(mainThread())
                .subscribeOn(io())
    }
//endregion
}
