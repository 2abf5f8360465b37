/*
 * Manages one named VPN interface on the device: reading its statistics, deleting it, and writing
 * its full configuration. Stats and deletion delegate to DeviceInterfacesControlManager with the
 * fixed deviceModel. save assembles one POST batch locally: first an authentication reset, then
 * the interface's description, role, IP, authentication, up state, IPsec, tunnel and schedule
 * settings, and last a config-save command. The batch is built when save is called, before any
 * dispatcher is requested.
 */
package com.beldebex.knext.managers.connections

import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.show.iface.IFaceStatModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class IKEv1Manager @Inject constructor(
    private val deviceModel: DeviceModel,
    private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
    private val commandDispatchersPool: ICommandDispatchersPool
) {
    /**
     * singleOrError fails if the stat stream emits none or more than one item, so callers receive
     * exactly one model.
     */
    fun getStat(ifaceId: String): Single<IFaceStatModel> {
        return deviceInterfacesControlManager.getInterfaceStat(deviceModel, ifaceId).singleOrError()
    }

    /**
     * The false argument is passed through to deleteInterface unchanged, and only the first
     * emission is awaited before completing.
     */
    fun deleteIface(ifaceId: String): Completable {
        return deviceInterfacesControlManager.deleteInterface(deviceModel, ifaceId, false)
                .firstOrError()
                .ignoreElement()
                .composeBase()
    }

    /**
     * useForInternetOldState must match the router's current state, because the global command is
     * sent only when it differs from useForInternet. With the default false, useForInternet = true
     * adds global auto and false sends nothing.
     */
    fun save(
        isActive: Boolean, ifaceName: String, useForInternetOldState: Boolean = false, useForInternet: Boolean,
        connectionName: String, address: String, userName: String, password: String, secretKey: String, mtu: String,
        tcpMss: Boolean, schedule: String
    ): Completable {
        val multiCommandBuilder = MultiCommandBuilder(CommandType.POST)
        // Clear the interface authentication before the new settings are applied
        val webvpn = CommandBuilder("interface").addCommand(
                CommandBuilder(ifaceName).addCommand(
                        CommandBuilder("authentication").addNoTrueParam()
                )
        )
        multiCommandBuilder.addCommand(webvpn)

        val ikevTwoParamsBuilder = CommandBuilder("interface")
        val builder = CommandBuilder(ifaceName)
        builder.addParam("description", connectionName)
        builder.addParams("role", listOf("misc"))
        val ipBuilder = CommandBuilder("ip")
        val tcpBuilder = CommandBuilder("tcp")
        val mssCommandBuilder = CommandBuilder("adjust-mss")
        // With tcpMss set, the interface gets adjust-mss pmtu; otherwise adjust-mss is sent with
        // addNoTrueParam.
        if (tcpMss) mssCommandBuilder.addParam(
            "pmtu", true
        ) else mssCommandBuilder.addNoTrueParam()
        tcpBuilder.addCommand(mssCommandBuilder)
        ipBuilder.addCommand(tcpBuilder)

        // Old true and new false sends global with addNoTrueParam. Old false and new true sends
        // global auto. Equal values add no global command, so whatever is set stays.
        if (useForInternetOldState && !useForInternet)
            ipBuilder.addCommand(CommandBuilder("global").addNoTrueParam()) else if (!useForInternetOldState && useForInternet)
            ipBuilder.addCommand(CommandBuilder("global").addParam("auto", true))

        // A non-empty mtu such as "1400" is sent as a raw string with no validation here, while an
        // empty string sends the mtu subcommand with addNoTrueParam.
        if (mtu.isNotEmpty()) ipBuilder.addParam(
            "mtu", mtu
        ) else ipBuilder.addCommand(CommandBuilder("mtu").addNoTrueParam())

        builder.addCommand(ipBuilder)

        // Credentials are placed into the request exactly as passed, including empty strings.
        val authenticationCommand = CommandBuilder("authentication")
        authenticationCommand.addParam("eap-mschapv2", true)
        authenticationCommand.addParam("identity", userName)
        authenticationCommand.addParam("password", password)
        builder.addCommand(authenticationCommand)

        val isUpCommand = CommandBuilder("up")
        // isActive = false yields up with no = true.
        isUpCommand.addParam("no", !isActive)
        builder.addCommand(isUpCommand)

        val ipsecCommand = CommandBuilder("ipsec")
        ipsecCommand.addCommand(CommandBuilder("preshared-key").addParam("key", secretKey))
        // The ikev2 parameter is set to false next to the preshared key.
        ipsecCommand.addParam("ikev2", false)
        builder.addCommand(ipsecCommand)

        builder.addCommand(CommandBuilder("tunnel").addParam("destination", address))

        // Uses the same empty-string rule as mtu: a non-empty schedule is set directly, and an
        // empty one sends schedule with addNoTrueParam.
        if (schedule.isNotEmpty()) builder.addParam(
            "schedule", schedule
        ) else builder.addCommand(CommandBuilder("schedule").addNoTrueParam())

        ikevTwoParamsBuilder.addCommand(builder)
        multiCommandBuilder.addCommand(ikevTwoParamsBuilder)
        multiCommandBuilder.addCommand(SystemConfigSaveCommand())

        // Each subscription gets a dispatcher and resends the same prebuilt batch, then completes
        // on the first reply or errors if none arrives.
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { dispatcher ->
                    dispatcher.sendCommand(
                        multiCommandBuilder
                    )
                }
                .firstOrError()
                .ignoreElement()
                .composeBase()
    }
}
