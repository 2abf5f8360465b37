/*
 * Manages one IKEv2 VPN interface on the router held in deviceModel. It can read the interface's
 * statistics, delete it, import a ready-made configuration blob, or write every setting in one
 * POST batch that ends with a config save. Stats and deletion go through
 * DeviceInterfacesControlManager. Import and save build a command tree, get this device's
 * dispatcher from the pool and send the tree through it, keeping only the first emission. Every
 * method targets the same injected DeviceModel, so one instance always works on one device.
 */
package com.beldebex.knext.managers.connections

import android.util.Base64

import com.google.gson.JsonObject
import com.beldebex.knext.commands.CommandDispatcher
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

class IKEv2Manager @Inject constructor(
        private val deviceModel: DeviceModel,
        private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
        private val commandDispatchersPool: ICommandDispatchersPool
) {
    companion object {
        /**
         * Certificate file size limit: 16384 bytes, which is 16 × 1024. As a companion const it
         * can be read without an instance.
         */
        const val MAX_CERT_FILE_SIZE_BYTE = 16384
    }

    /**
     * singleOrError makes the Single fail if the stat stream emits nothing, or if it emits more
     * than one item, instead of picking one.
     */
    fun getStat(ifaceId: String): Single<IFaceStatModel> =
            deviceInterfacesControlManager
            .getInterfaceStat(deviceModel, ifaceId)
            .singleOrError()

    /**
     * firstOrError keeps the first result of the delete call, and ignoreElement drops its value,
     * so callers see only completion or an error. The false argument is passed through unchanged.
     */
    fun deleteIface(ifaceId: String): Completable =
            deviceInterfacesControlManager
            .deleteInterface(deviceModel, ifaceId, false)
            .firstOrError()
            .ignoreElement()
            .composeBase()

    /**
     * Sends raw file bytes as the "import" value under interface > ifaceId > ipsec. Base64.NO_WRAP
     * leaves no line breaks in the string. Unlike save, this adds no SystemConfigSaveCommand, and
     * the reply comes back as a raw JsonObject.
     */
    fun saveByImport(ifaceId: String, data: ByteArray): Single<JsonObject> {
        val builder = CommandBuilder("interface").addCommand(
                CommandBuilder(ifaceId).addCommand(
                        CommandBuilder("ipsec")
                            .addParam("import", Base64.encodeToString(data, Base64.NO_WRAP))
                )
        )
        // The dispatcher is looked up per call, and the builder is sent only once a dispatcher is
        // emitted. firstOrError turns the first reply into the Single's value.
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(builder)
            }
            .firstOrError()
            .composeBase()
    }

    /**
     * useForInternetOldState has a default but comes before required parameters, so a caller can
     * only skip it by passing every argument by name. Only the pair of old and new internet flags
     * decides whether a "global" entry is written.
     */
    fun save(isActive: Boolean,
             ifaceName: String,
             useForInternetOldState: Boolean = false,
             useForInternet: Boolean,
             connectionName: String,
             certificateBase64: String,
             address: String,
             userName: String,
             password: String,
             mtu: String,
             tcpMss: Boolean,
             schedule: String

    ): Single<CommandDispatcher.MultiCommandResponse> {
        // One POST batch holds three entries in a fixed order: clear authentication, write all
        // settings, then save the system config.
        val builder = MultiCommandBuilder(CommandType.POST)

        // The first entry applies addNoTrueParam to the interface's authentication node. The
        // second entry then writes eap-mschapv2, identity and password, so the clearing step
        // always comes ahead of the new credentials in the batch.
        builder
                .addCommand(
                        CommandBuilder("interface").addCommand(
                                CommandBuilder(ifaceName).addCommand(
                                        CommandBuilder("authentication").addNoTrueParam()))
                ).addCommand(
                        CommandBuilder("interface").addCommand(
                                CommandBuilder(ifaceName)
                                        .addParam("description", connectionName)
                                        .addParams("role", listOf("misc"))
                                        .addCommand(
                                                CommandBuilder("ip")
                                                        .addCommand(
                                                                CommandBuilder("tcp")
                                                                        .addCommand(
                                                                                CommandBuilder("adjust-mss")
                                                                                        .apply {
                                                                                            // With tcpMss true, adjust-mss gets pmtu=true.
                                                                                            // Otherwise the adjust-mss node itself gets
                                                                                            // addNoTrueParam.
                                                                                            if (tcpMss) {
                                                                                                addParam("pmtu", true)
                                                                                            } else {
                                                                                                addNoTrueParam()
                                                                                            }
                                                                                        }
                                                                        )
                                                        )
                                                        .apply {
                                                            // A "global" entry is added only when the flag
                                                            // changes. Old true and new false gives global with
                                                            // addNoTrueParam. Old false and new true gives
                                                            // global auto=true. If both are false or both are
                                                            // true, no global entry is sent.
                                                            if (useForInternetOldState && !useForInternet) {
                                                                addCommand(
                                                                        CommandBuilder("global").addNoTrueParam()
                                                                )
                                                            } else if (!useForInternetOldState && useForInternet) {
                                                                addCommand(
                                                                        CommandBuilder("global").addParam("auto", true)
                                                                )
                                                            }

                                                            // mtu is sent as given, even if it is an empty
                                                            // string. The L2TP manager handles an empty value
                                                            // differently.
                                                            addParam("mtu", mtu)
                                                        }
                                        )
                                        .addCommand(
                                                CommandBuilder("authentication")
                                                        .addParam("eap-mschapv2", true)
                                                        .addParam("identity", userName)
                                                        .addParam("password", password)
                                        )
                                        .addCommand(CommandBuilder("up").addParam("no", !isActive))
                                        .addCommand(
                                                CommandBuilder("ipsec")
                                                        .addParam("ikev2", true)
                                                        .apply {
                                                            // An empty certificateBase64 leaves out
                                                            // server-certificate, so nothing certificate-related
                                                            // is written. Only ikev2=true is set under ipsec.
                                                            if (certificateBase64.isNotEmpty())
                                                                addParam("server-certificate", certificateBase64)
                                                        }
                                        )
                                        .addCommand(
                                                CommandBuilder("tunnel")
                                                        .addParam("destination", address)
                                        )
                                        .apply {
                                            // A non-empty schedule id is set as a parameter. An
                                            // empty one becomes a "schedule" child with
                                            // addNoTrueParam.
                                            if (schedule.isNotEmpty()) {
                                                addParam("schedule", schedule)
                                            } else {
                                                addCommand(
                                                        CommandBuilder("schedule").addNoTrueParam()
                                                )
                                            }
                                        }
                        )
                ).addCommand(
                        SystemConfigSaveCommand()
                )

        // The batch goes through this device's dispatcher. The first MultiCommandResponse is
        // returned without being examined here.
        return commandDispatchersPool
                .getDispatcher(deviceModel)
                .flatMap {
                    it.sendCommand(builder)
                }
                .firstOrError()
                .composeBase()
    }
}
