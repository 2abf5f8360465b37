/*
 * Reads and writes the router's L2TP/IPsec server settings for one device, following the same
 * pattern as IKEv2Manager. Status and user lists come from DeviceSystemControlManager and
 * CryptoManager. save and changeActiveStatus each build one POST MultiCommandBuilder that ends
 * with a config save and send it through the device's dispatcher. Each write stream runs on the io
 * scheduler, delivers on the main thread and completes after the first response. The nested
 * Optimization enum maps sa-compat codes to display strings and is also used by IKEv2Manager.
 */
package com.beldebex.knext.managers.applications

import com.beldebex.knext.R
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.managers.CryptoManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.model.UserModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@Suppress("unused")
class IpsecL2tpManager @Inject internal constructor(
    private val deviceModel: DeviceModel,
    private val cryptoManager: CryptoManager,
    private val commandDispatchersPool: ICommandDispatchersPool,
    private val deviceSystemControlManager: DeviceSystemControlManager
) {

    /**
     * zip waits for one emission from each source. The result is true only if the rc service has
     * ipsec set to true, with null counting as false, and the L2TP server reports isEnabled.
     */
    val appEnableStatus: Observable<Boolean>
        get() = Observable.zip(
            deviceSystemControlManager.getRcService(deviceModel),
            cryptoManager.rcCryptoL2tpServer,
            { service, l2tp ->
                return@zip (service.ipsec == true) && l2tp.isEnabled
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The error is printed but still propagated to the subscriber.
     */
    val users: Observable<ArrayList<RouterUserInfo>>
        get() = deviceSystemControlManager.getUsers(deviceModel)
            .doOnError { it.printStackTrace() }

    /**
     * The pre-shared key and interface go into the server node exactly as passed, and
     * customProposalSelected is always sent as false. If the dispatcher stream ends without
     * emitting, the Completable fails through firstOrError.
     */
    fun save(
        isActive: Boolean,
        ipsecKey: String,
        multiLogin: Boolean,
        nat: Boolean,
        poolStart: String,
        poolSize: String,
        iFace: String,
        optimization: Optimization,
        users: List<UserModel>
    ): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { commandDispatcher ->
                var req = MultiCommandBuilder(CommandType.POST)
                // no=!isActive, so disabling the server also switches the ipsec service off.
                req.addCommand(
                    CommandBuilder("service").addCommand(
                        CommandBuilder("ipsec")
                            .addParam("no", !isActive)
                    )
                )

                req.addCommand(
                    CommandBuilder("crypto").addCommand(
                        CommandBuilder("l2tp-server")
                            .addParam("enable", isActive)
                            .addParam("psk", ipsecKey)
                            .addParam("nat", nat)
                            .addParam("pool-start", poolStart)
                            .addParam("pool-size", poolSize)
                            .addParam("interface", iFace)
                            .addParam("multi-login", multiLogin)
                            .addParam("sa-compat", optimization.code)
                            .addParam("customProposalSelected", false))
                )

                // Each user gets a static-ip entry under the crypto map named VPNL2TPServer. A
                // non-empty address is bound to the user's name; an empty one sends the name with
                // addNoTrueParam. An empty users list adds nothing.
                for (user: UserModel in users) {
                    req.addCommand(
                        CommandBuilder("crypto").addCommand(
                            CommandBuilder("map")
                                .addParam("name", "VPNL2TPServer")
                                .addCommand(
                                    CommandBuilder("l2tp-server")
                                        .addCommand(
                                            CommandBuilder("static-ip")
                                                .addCommand(
                                                    (if (user.address.isNotEmpty())
                                                        CommandBuilder(user.user.name).addParam("address", user.address)
                                                    else
                                                        CommandBuilder(user.user.name).addNoTrueParam())
                                                        .addParam("name", "VPNL2TPServer")))))
                    )
                }

                // multi-login and interface are sent a second time, on the map's l2tp-server node,
                // in addition to the server node above.
                req.addCommand(
                    CommandBuilder("crypto").addCommand(
                        CommandBuilder("map")
                            .addParam("name", "VPNL2TPServer")
                            .addCommand(CommandBuilder("l2tp-server")
                                .addParam("multi-login", multiLogin)
                                .addParam("interface", iFace)))
                )

                req.addCommand(SystemConfigSaveCommand())

                commandDispatcher.sendCommand(req)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .firstOrError()
            .ignoreElement()
    }

    /**
     * The current L2TP config is read first so that its psk and interface can be resent with the
     * new enable flag. Each config emission would start a send, but firstOrError disposes upstream
     * after the first response.
     */
    fun changeActiveStatus(isActive: Boolean): Completable {
        return cryptoManager.rcCryptoL2tpServer
            .flatMap { l2tp ->
                commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { commandDispatcher ->
                        var req = MultiCommandBuilder(CommandType.POST)
                        // Here no is always false, so this call never switches the ipsec service
                        // off; only the server's enable flag follows isActive.
                        req.addCommand(
                            CommandBuilder("service").addCommand(
                                CommandBuilder("ipsec").addParam("no", false)
                            )
                        )

                        var vips = CommandBuilder("l2tp-server")
                            .addParam("enable", isActive)
                        // psk and interface are copied only when they are neither null nor empty,
                        // and no other server fields are resent.
                        if (!l2tp.psk.isNullOrEmpty()) vips.addParam("psk", l2tp.psk)
                        if (!l2tp.iFace.isNullOrEmpty()) vips.addParam("interface", l2tp.iFace)

                        req.addCommand(CommandBuilder("crypto").addCommand(vips))
                        req.addCommand(SystemConfigSaveCommand())

                        commandDispatcher.sendCommand(req)
                    }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .firstOrError()
            .ignoreElement()
    }

    /**
     * code is the sa-compat value sent to the router, and resId is the label string shown for it.
     */
    enum class Optimization constructor(val code: String, val resId: Int) {
        DEFAULT("default", R.string.fragment_vpn_ipsec_l2tp_optimization_def),
        LEGACY("legacy", R.string.fragment_vpn_ipsec_l2tp_optimization_legacy),
        PERFORMANCE("performance", R.string.fragment_vpn_ipsec_l2tp_optimization_perform);

        companion object {
            /**
             * Linear search by code. A null or unknown code falls back to DEFAULT, so
             * getByCode("legacy") returns LEGACY and getByCode(null) returns DEFAULT.
             */
            fun getByCode(code: String?): Optimization {
                values().forEach {
                    if (it.code == code) return it
                }
                return DEFAULT
            }

            /**
             * One shared description string for the whole setting, not one per constant.
             */
            val description: Int
                get() = R.string.fragment_vpn_ipsec_l2tp_optimization_desc
        }
    }
}
