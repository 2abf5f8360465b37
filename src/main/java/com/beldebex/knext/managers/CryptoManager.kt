/*
 * Fetches VPN crypto settings from a device as typed models. Each accessor gets a command
 * dispatcher for the injected device from the pool, sends a GET for one /rci/rc/crypto path and
 * parses the reply with Gson. Work is subscribed on the io scheduler, and results arrive on the
 * Android main thread. Functions and custom getters alike build a new chain on every access, and
 * nothing is cached. The three map requests differ from the others only in replacing errors with
 * empty models.
 */
package com.beldebex.knext.managers

import com.google.gson.Gson
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.models.show.rc.crypto.L2tpServerModel
import com.beldebex.knext.models.show.rc.crypto.MapVirtualIpServerIKEv2Model
import com.beldebex.knext.models.show.rc.crypto.MapVirtualIpServerModel
import com.beldebex.knext.models.show.rc.crypto.MapVpnL2tpServerModel
import com.beldebex.knext.models.show.rc.crypto.VirtualIpServerIKEv2Model
import com.beldebex.knext.models.show.rc.crypto.VirtualIpServerModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CryptoManager @Inject constructor(
        private val deviceModel: DeviceModel,
        private val commandDispatchersPool: ICommandDispatchersPool,
        private val gson: Gson
) {
    /**
     * Errors from the dispatcher lookup, the request or the JSON parsing all reach the subscriber,
     * unlike the map requests below.
     */
    fun getRcCryptoVirtualIpServer(): Observable<VirtualIpServerModel> = commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(
                        CommandBuilder("", "/rci/rc/crypto/virtual-ip-server", CommandType.GET)
                )
            }
            .map { gson.fromJson(it, VirtualIpServerModel::class.java) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * This is a custom getter, so each read of the property builds a new request chain rather than
     * returning a stored Observable.
     */
    val rcCryptoVirtualIpServerIKEv2: Observable<VirtualIpServerIKEv2Model> get() = commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(
                        CommandBuilder(
                                "",
                                "/rci/rc/crypto/virtual-ip-server-ikev2",
                                CommandType.GET
                        )
                )
            }
            .map { gson.fromJson(it, VirtualIpServerIKEv2Model::class.java) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Same pattern for the L2TP server settings, so a reply Gson cannot parse ends the stream with
     * an error.
     */
    val rcCryptoL2tpServer: Observable<L2tpServerModel> get() = commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(
                        CommandBuilder(
                                "",
                                "/rci/rc/crypto/l2tp-server",
                                CommandType.GET
                        )
                )
            }
            .map { gson.fromJson(it, L2tpServerModel::class.java) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    // The map requests fall back to an empty model on error
    fun getRcCryptoMapVirtualSpServer(): Observable<MapVirtualIpServerModel> = commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                // onErrorReturn sits after map, so a failed dispatcher lookup, request or parse
                // each emit a default-constructed model, and subscribers cannot tell a failure
                // from an empty configuration.
                it.sendCommand(CommandBuilder("", "/rci/rc/crypto/map/VirtualIPServer", CommandType.GET))
            }
            .map { gson.fromJson(it, MapVirtualIpServerModel::class.java) }
            .onErrorReturn { MapVirtualIpServerModel() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Reads the map at VirtualIPServerIKE2. Any failure yields an empty
     * MapVirtualIpServerIKEv2Model, after which the stream completes normally.
     */
    val rcCryptoMapVirtualSpServerIKEv2: Observable<MapVirtualIpServerIKEv2Model> get() = commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(
                        CommandBuilder(
                                "",
                                "/rci/rc/crypto/map/VirtualIPServerIKE2",
                                CommandType.GET
                        )
                )
            }
            .map { gson.fromJson(it, MapVirtualIpServerIKEv2Model::class.java) }
            .onErrorReturn { MapVirtualIpServerIKEv2Model() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Same fallback for the VPNL2TPServer map. Because observeOn follows onErrorReturn, the
     * default model is also delivered on the main thread, and no error reaches the subscriber.
     */
    val rcCryptoMapVpnL2tpServer: Observable<MapVpnL2tpServerModel> get() = commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(CommandBuilder("", "/rci/rc/crypto/map/VPNL2TPServer", CommandType.GET))
            }
            .map { gson.fromJson(it, MapVpnL2tpServerModel::class.java) }
            .onErrorReturn { MapVpnL2tpServerModel() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
