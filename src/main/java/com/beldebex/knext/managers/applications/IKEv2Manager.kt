/*
 * Reads and writes the router's IKEv2 virtual-IP VPN server settings for one device. The read
 * properties combine or map device state from DeviceSystemControlManager and CryptoManager. The
 * write methods build one POST MultiCommandBuilder that switches the ipsec service, configures the
 * IKEv2 server and ends with a config save, then send it with a single sendCommand call. Each
 * write stream subscribes on the io scheduler, delivers on the Android main thread and becomes a
 * Completable once the first response arrives.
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
import com.beldebex.knext.models.show.rc.crypto.VirtualIpServerIKEv2Model
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.model.UserModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class IKEv2Manager @Inject internal constructor(
    private val deviceModel: DeviceModel,
    private val cryptoManager: CryptoManager,
    private val commandDispatchersPool: ICommandDispatchersPool,
    private val deviceSystemControlManager: DeviceSystemControlManager
) {

    /**
     * Each access builds a new stream. zip pairs one emission from each source, so it waits for
     * both. The result is true only when the rc service reports ipsec as true and the IKEv2 server
     * is enabled; a null ipsec counts as false.
     */
    val appEnableStatus: Observable<Boolean>
        get() = Observable.zip(
            deviceSystemControlManager.getRcService(deviceModel),
            cryptoManager.rcCryptoVirtualIpServerIKEv2,
            BiFunction { service: RcServiceModel, ikev2: VirtualIpServerIKEv2Model ->
                return@BiFunction (service.ipsec == true) && ikev2.isEnabled
            }
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * doOnError only prints the stack trace, and the error still reaches the subscriber.
     */
    val users: Observable<ArrayList<RouterUserInfo>>
        get() = deviceSystemControlManager.getUsers(deviceModel)
            .doOnError { it.printStackTrace() }

    /**
     * Short-circuit evaluation makes a null ttp yield false before isDirect is read. No schedulers
     * are set here, so this runs wherever getNdns emits.
     */
    val isKeenDnsIsDirectAndNameSetted: Observable<Boolean>
        get() = deviceSystemControlManager.getNdns(deviceModel)
            .map { return@map (it.ttp != null && it.ttp.isDirect && it.hasName()) }

    fun save(
        isActive: Boolean,
        multiLogin: Boolean,
        nat: Boolean,
        poolStart: String,
        poolSize: String,
        dnsServer: String,
        optimization: IpsecL2tpManager.Optimization,
        users: List<UserModel>
    ): Completable {
        // The whole request is rebuilt for each dispatcher emission. firstOrError keeps only the
        // first response, and if the dispatcher stream completes empty the Completable fails
        // instead.
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { commandDispatcher ->
                var req = MultiCommandBuilder(CommandType.POST)
                // The flag is inverted: isActive true sends no=false, and false sends no=true,
                // which switches the ipsec service off together with the server.
                req.addCommand(
                    CommandBuilder("service").addCommand(
                        CommandBuilder("ipsec").addParam("no", !isActive)
                    )
                )
                // The pool and DNS values are sent as given, without checks. sa-compat takes the
                // Optimization code shared with IpsecL2tpManager, so PERFORMANCE sends
                // "performance".
                req.addCommand(
                    CommandBuilder("crypto").addCommand(
                        CommandBuilder("virtual-ip-server-ikev2")
                            .addParam("enable", isActive)
                            .addParam("nat", nat)
                            .addParam("pool-start", poolStart)
                            .addParam("pool-size", poolSize)
                            .addParam("dns-server", dnsServer)
                            .addParam("sa-compat", optimization.code)
                    )
                )

                // One static-ip entry per user goes under the crypto map named
                // VirtualIPServerIKE2, and an empty list adds none. A non-empty address binds that
                // address to the user's name; an empty one sends the name with addNoTrueParam
                // instead.
                for (user in users) {
                    req.addCommand(
                        CommandBuilder("crypto").addCommand(
                            CommandBuilder("map")
                                .addCommand(
                                    CommandBuilder("virtual-ip")
                                        .addCommand(CommandBuilder("static-ip").addCommand((if (user.address.isNotEmpty()) CommandBuilder(user.user.name).addParam("address", user.address) else CommandBuilder(user.user.name).addNoTrueParam()).addParam("name", "VirtualIPServerIKE2"))))
                                .addParam("name", "VirtualIPServerIKE2"))
                    )
                }

                // multi-login is set on the map's virtual-ip node, after all user entries.
                req.addCommand(
                    CommandBuilder("crypto").addCommand(
                        CommandBuilder("map")
                            .addCommand(
                                CommandBuilder("virtual-ip")
                                    .addParam("multi-login", multiLogin))
                            .addParam("name", "VirtualIPServerIKE2"))
                )
                // The save is added last so it comes after every change in the same batch.
                req.addCommand(SystemConfigSaveCommand())

                commandDispatcher.sendCommand(req)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .firstOrError()
            .ignoreElement()
    }

    /**
     * Reads the current IKEv2 config first, so the other server fields keep their values while
     * only enable and the ipsec service follow isActive.
     */
    fun changeActiveStatus(isActive: Boolean): Completable {
        return cryptoManager.rcCryptoVirtualIpServerIKEv2
            .flatMap { ikev2 ->
                commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { commandDispatcher ->
                    var req = MultiCommandBuilder(CommandType.POST)
                    req.addCommand(
                        CommandBuilder("service").addCommand(
                            CommandBuilder("ipsec").addParam("no", !isActive)
                        )
                    )

                    var vips = CommandBuilder("virtual-ip-server-ikev2")
                        .addParam("enable", isActive)
                    // Each field is resent only when it is non-null; a null poolSize, for example,
                    // leaves pool-size out. Here multi-login goes on the server node, whereas save
                    // puts it on the crypto map's virtual-ip node.
                    ikev2.nat?.let { vips.addParam("nat", it) }
                    ikev2.poolStart?.let { vips.addParam("pool-start", it) }
                    ikev2.poolSize?.let { vips.addParam("pool-size", it) }
                    ikev2.dnsServer?.let { vips.addParam("dns-server", it) }
                    ikev2.saCompat?.let { vips.addParam("sa-compat", it) }
                    ikev2.multiLogin?.let { vips.addParam("multi-login", it) }

                    req.addCommand(CommandBuilder("crypto").addCommand(vips))
                    req.addCommand(SystemConfigSaveCommand())

                    commandDispatcher.sendCommand(req)
                } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .firstOrError()
            .ignoreElement()
    }
}
