/*
 * Reads and writes the router's IPsec virtual IP server settings for one device through its
 * command dispatcher. The enabled state comes from combining the router's service flag with the
 * crypto server model. Each write builds one POST multi-command that ends in a system config save
 * and passes it to a single sendCommand call. Status and write chains run on the io scheduler and
 * deliver on the Android main thread. Writes complete on the first response and discard its body.
 */
package com.beldebex.knext.managers.applications

import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.managers.CryptoManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.show.rc.RcServiceModel
import com.beldebex.knext.models.show.rc.crypto.VirtualIpServerModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.model.UserModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class IpsecManager @Inject constructor(
        private val deviceModel: DeviceModel,
        private val cryptoManager: CryptoManager,
        private val commandDispatchersPool: ICommandDispatchersPool,
        private val deviceSystemControlManager: DeviceSystemControlManager
) {
    fun getAppEnableStatus(): Observable<Boolean> =
            Observable.zip(
                    deviceSystemControlManager.getRcService(deviceModel),
                    cryptoManager.getRcCryptoVirtualIpServer(),
                    BiFunction<RcServiceModel, VirtualIpServerModel, Boolean> {
                        // Enabled only when both sources agree, and a null ipsec flag counts as
                        // false. For example, ipsec=true with isEnabled=false yields false. zip
                        // pairs the two sources' emissions by index, so nothing is emitted until
                        // both have emitted.
                        service, virtualIpServerModel -> (service.ipsec ?: false) && virtualIpServerModel.isEnabled
                    }
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * Errors are printed and still passed on to the subscriber. No scheduler is set here, unlike
     * the other methods.
     */
    fun getUsers(): Observable<ArrayList<RouterUserInfo>> = deviceSystemControlManager.getUsers(deviceModel).doOnError { it.printStackTrace() }

    fun save(isActive: Boolean,
             ipsecKey: String,
             multiLogin: Boolean,
             nat: Boolean,
             poolStart: String,
             poolSize: String,
             dnsServer: String,
             optimization: IpsecL2tpManager.Optimization,
             users: List<UserModel>
             ): Completable =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap {
                        // Every setting below is added to this single POST batch, which goes out
                        // through one sendCommand call.
                        val multiCommand = MultiCommandBuilder(CommandType.POST)
                        // "no" is the negation of isActive. Activating sends no=false and
                        // deactivating sends no=true.
                        multiCommand.addCommand(CommandBuilder("service").addCommand(CommandBuilder("ipsec").addParam("no", !isActive)))
                        // All form fields share one virtual-ip-server node, and enable mirrors
                        // isActive. Pool start and size are forwarded as the given strings,
                        // unchecked here, and sa-compat carries the optimization's code.
                        multiCommand.addCommand(CommandBuilder("crypto")
                                .addCommand(CommandBuilder("virtual-ip-server")
                                        .addParam("enable", isActive)
                                        .addParam("psk", ipsecKey)
                                        .addParam("nat", nat)
                                        .addParam("pool-start", poolStart)
                                        .addParam("pool-size", poolSize)
                                        .addParam("dns-server", dnsServer)
                                        .addParam("sa-compat", optimization.code)))
                        // Adds one static-ip entry per user, keyed by the user's name, under the
                        // crypto map named VirtualIPServer.
                        users.forEach {
                            multiCommand.addCommand(CommandBuilder("crypto")
                                    .addCommand(CommandBuilder("map")
                                            .addCommand(CommandBuilder("virtual-ip")
                                                    .addCommand(CommandBuilder("static-ip")
                                                            .addCommand(CommandBuilder(it.user.name)
                                                                    .addParam("name", "VirtualIPServer")
                                                                    .apply {
                                                                        // A non-empty address is assigned. An empty address
                                                                        // adds the builder's no-true parameter to that
                                                                        // user's entry instead of sending an empty value.
                                                                        if (it.address.isNotEmpty()) {
                                                                            addParam("address", it.address)
                                                                        } else {
                                                                            addNoTrueParam()
                                                                        }
                                                                    }
                                                            )
                                                    )
                                            )
                                            .addParam("name", "VirtualIPServer")
                                    )
                            )
                        }
                        // multi-login sits on the same VirtualIPServer map and is added after all
                        // per-user entries.
                        multiCommand.addCommand(CommandBuilder("crypto")
                                .addCommand(CommandBuilder("map")
                                        .addCommand(CommandBuilder("virtual-ip")
                                                .addParam("multi-login", multiLogin)
                                        )
                                        .addParam("name", "VirtualIPServer")
                                )
                        )
                        // The save command is added last, after every change in the batch.
                        multiCommand.addCommand(SystemConfigSaveCommand())
                        // firstOrError below keeps only the first response from this chain and
                        // fails if the stream ends without one.
                        it.sendCommand(multiCommand)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .firstOrError()
                    .ignoreElement()

    /**
     * Toggles the server without the form's values. It first reads the current virtual IP server
     * model so the stored PSK can be sent again alongside the enable flag.
     */
    fun changeActiveStatus(isActive: Boolean)
    : Completable = cryptoManager.getRcCryptoVirtualIpServer()
            .flatMap { model ->
                commandDispatchersPool.getDispatcher(deviceModel)
                        .flatMap {
                            val multiCommand = MultiCommandBuilder(CommandType.POST)
                            // Unlike save, this always sends no=false, so the ipsec service is
                            // left on even when isActive is false. Only the crypto server's enable
                            // flag follows isActive.
                            multiCommand.addCommand(CommandBuilder("service").addCommand(CommandBuilder("ipsec").addParam("no", false)))
                            multiCommand.addCommand(CommandBuilder("crypto")
                                    .addCommand(CommandBuilder("virtual-ip-server")
                                            .addParam("enable", isActive)
                                            .apply {
                                                // psk is added only when the stored value is
                                                // non-null and non-empty; otherwise the parameter is
                                                // left out.
                                                if (!model.psk.isNullOrEmpty()) addParam("psk", model.psk)
                                            }
                                    ))
                            multiCommand.addCommand(SystemConfigSaveCommand())
                            it.sendCommand(multiCommand)
                        }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .firstOrError()
            .ignoreElement()
}
